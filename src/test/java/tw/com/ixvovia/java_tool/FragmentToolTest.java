/*
 * Pushes Page fragments onto the activity's content with FragmentTool and the slide animators.
 * After each push the looper is idled for a second, so the animations can finish before the
 * checks. The tests check the animation-end callback, the sliding layout's fraction and the back
 * stack, and show that the tag check decides whether a second page of the same class is pushed.
 */
package tw.com.ixvovia.java_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.seltenia.v2.fragment.SelteniaFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixvovia.java_tool.Tool.FragmentTool;
import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/** The app's page navigation: SelteniaFragment pages pushed with FragmentTool and the slide animators. */
@RunWith(RobolectricTestRunner.class)
public class FragmentToolTest {
    /**
     * The root is a SlidingRelativeLayout whose x fraction the tests read afterwards.
     * animationEnds counts each onAnimationEnd call from SelteniaFragment.
     */
    public static class Page extends SelteniaFragment {
        int animationEnds;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new SlidingRelativeLayout(inflater.getContext());
        }

        @Override
        public void onAnimationEnd() {
            animationEnds++;
        }
    }

    private static void push(FragmentManager fm, Page page, boolean checkTag) {
        FragmentTool.addFragmentAddToBackStack(FragmentTool.Method.ADD, fm, android.R.id.content, page,
                R.animator.slide_right_in, R.animator.slide_left_out, R.animator.slide_left_in, R.animator.slide_right_out, checkTag);
        // One second of idling lets the enter animator run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pushedPageSlidesInOnceAndTopsTheBackStack() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        Page page = new Page();
        push(fm, page, true);

        // Exactly one animation end: the push fires the callback once.
        assertEquals(1, page.animationEnds);
        // A fraction of 0 means the page sits fully in place after sliding in.
        assertEquals(0f, ((SlidingRelativeLayout) page.getView()).getXFraction(), 0f);
        assertSame(page, FragmentTool.getLastFragmentFromBackEntry(fm));
    }

    @Test
    public void samePageIsPushedTwiceOnlyWithoutTheTagCheck() {
        FragmentManager fm = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        push(fm, new Page(), true);
        // A second, distinct Page is refused while the tag check is on. So the check matches pages
        // by something they share, not by the instance.
        push(fm, new Page(), true);
        assertEquals(1, fm.getBackStackEntryCount());

        Page second = new Page();
        // With the check off, the same kind of page is pushed again and becomes the top entry.
        push(fm, second, false);
        assertEquals(2, fm.getBackStackEntryCount());
        assertSame(second, FragmentTool.getLastFragmentFromBackEntry(fm));
    }
}
