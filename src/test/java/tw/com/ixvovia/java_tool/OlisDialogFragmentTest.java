/*
 * A full-screen dialog whose content alpha follows the spring value given to onSpringUpdate, so
 * the alpha shows how far the spring has run in either direction. Back presses are counted through
 * onKeyBack. The test shows the dialog, idles, presses back, dismisses, and idles again to let the
 * exit finish.
 */
package tw.com.ixvovia.java_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;
import androidx.fragment.app.FragmentActivity;

import com.facebook.rebound.Spring;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool;

/** The app's dialogs: a spring brings them in, back goes to the dialog, dismiss plays the exit first. */
@RunWith(RobolectricTestRunner.class)
public class OlisDialogFragmentTest {
    /**
     * content is created in onCreateView. backKeys counts the onKeyBack calls that the back
     * dispatcher routes to the listener.
     */
    public static class Dialog extends OlisDialogFragment {
        View content;
        int backKeys;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs after super.onCreate, on the dialog fragment that has just been created.
            DialogFragmentTool.setFullScreen(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            content = new FrameLayout(inflater.getContext());
            // The listener is installed before super.onCreateView is called.
            setDialogListener(new DialogListenerAdapter() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    content.setAlpha((float) spring.getCurrentValue());
                }

                @Override
                public void onKeyBack() {
                    backKeys++;
                }
            });
            // The view that super returns is discarded, and content is returned as the dialog's
            // view.
            super.onCreateView(inflater, container, savedInstanceState);
            return content;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void showsWithTheSpringAndClosesAfterTheExit() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Dialog dialog = new Dialog();
        dialog.show(activity);
        idle();
        // An alpha within 0.01 of 1 means the enter spring reached its end value.
        assertEquals(1f, dialog.content.getAlpha(), 0.01f);

        ((ComponentDialog) dialog.getDialog()).getOnBackPressedDispatcher().onBackPressed();
        // Back goes to onKeyBack and leaves the dialog added.
        assertEquals(1, dialog.backKeys);
        assertTrue(dialog.isAdded());

        dialog.dismissAllowingStateLoss();
        // Dismissal keeps the dialog added while the exit spring runs; it is removed only after
        // idling.
        assertTrue("still on screen while it animates out", dialog.isAdded());
        idle();
        assertFalse(dialog.isAdded());
        // An alpha near 0 shows the spring ran back down before the dialog was removed.
        assertTrue("faded out before closing", dialog.content.getAlpha() < 0.01f);
    }
}
