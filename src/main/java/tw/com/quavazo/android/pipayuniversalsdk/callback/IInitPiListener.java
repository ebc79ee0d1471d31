/*
 * Callback telling the caller whether SDK initialisation succeeded or failed, with a code.
 */
package tw.com.quavazo.android.pipayuniversalsdk.callback;

public interface IInitPiListener {
	void onInitPiSuccess();
	void onInitPiFail(int code);
}
