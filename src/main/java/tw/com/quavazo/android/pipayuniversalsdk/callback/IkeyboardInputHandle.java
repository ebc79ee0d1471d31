/*
 * Handler for keypad input: it receives one key's text or a delete request.
 */
package tw.com.quavazo.android.pipayuniversalsdk.callback;

public interface IkeyboardInputHandle {
    void inputKeyboardNum(String num);
    void delKeyNum();
}
