/*
 * Routes audio focus changes to one static listener slot shared by all callers. requestAudioFocus
 * stores the listener and asks AudioManager for music-stream focus, using the single static
 * handler. That handler forwards gains and losses to whichever listener is stored at the time. A
 * later request replaces the earlier listener, and abandonAudioFocus releases focus and clears the
 * slot.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class OlisAudioFocusTool {
    // 取得焦點接口
    public static OnAudioFocusChangeListener focusListener;

    public static OnAudioFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public static void abandonAudioFocus(Activity activity) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // This is the same handler instance passed to requestAudioFocus, which AudioManager
            // uses to match the request being abandoned.
            audioManager.abandonAudioFocus(focusChangeHandler);
        }
        // The slot is cleared even when no AudioManager was returned.
        focusListener = null;
    }

    public static void requestAudioFocus(Activity activity, OnAudioFocusChangeListener listener) {
        // Stored before the request, so the handler already sees the new listener when callbacks
        // arrive.
        focusListener = listener;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusChangeHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    // 取得焦點接口
    public interface OnAudioFocusChangeListener {
        void onAudioFocusLoss();

        void onAudioFocusGain();
    }

    // 取得焦點處理
    public static final AudioManager.OnAudioFocusChangeListener focusChangeHandler = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient and permanent loss both become onAudioFocusLoss. Other values, such as
            // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, fall through and are ignored.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (getFocusListener() != null) {
                        getFocusListener().onAudioFocusGain();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (getFocusListener() != null) {
                        getFocusListener().onAudioFocusLoss();
                    }
                    break;
            }
        }
    };
}
