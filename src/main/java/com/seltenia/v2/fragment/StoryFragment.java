/*
 * Shows a full-screen pager of stories that slides up over a screenshot of the calling screen and
 * closes by sliding back down. newInstance grabs the screenshot into a static field and packs the
 * list and start index into arguments, onCreate reads them back, and onCreateView animates in and
 * calls initViews to wire the bounce decorator, pager and gesture detector. Touches on TouchMask
 * go either to the over-scroll view (vertical drag to dismiss) or to the pager, decided by
 * isVerticalDrag, isPageScrolling and totalScrollY, which reset on every ACTION_DOWN. Pager,
 * touch, resume and close states are posted on the EventBus, and previous/next events move the
 * pager.
 */
package com.seltenia.v2.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.databinding.FragmentStoryBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.adapter.pagerAdapter.StoryPagerAdapter;
import com.seltenia.v2.event.StoryCloseEvent;
import com.seltenia.v2.event.StoryNextEvent;
import com.seltenia.v2.event.StoryPositionEvent;
import com.seltenia.v2.event.StoryPreviousEvent;
import com.seltenia.v2.event.StoryResumeEvent;
import com.seltenia.v2.event.StoryScrollEvent;
import com.seltenia.v2.event.StoryTouchEvent;
import com.seltenia.v2.model.ExploreStory;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.ScreenTool;
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tw.com.ixvovia.android_http_tool.HttpTool;
import tw.com.ixvovia.java_tool.Tool.StatusBarTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class StoryFragment extends SelteniaFragment {

    /**
     * Becomes true once the summed vertical scroll passes OlisNumber.getPX(10) while the pager is
     * idle; from then on the rest of the gesture no longer reaches the pager.
     */
    public boolean isVerticalDrag = false;
    public boolean isPageScrolling = false;
    /**
     * Sum of the detector's distanceY since the last ACTION_DOWN; only its absolute value is
     * tested, so up and down drags both count.
     */
    public float totalScrollY = 0;
    /**
     * Guards against starting the close twice, and is what canBack hands back to its caller.
     */
    public boolean isClosing = false;
    public FragmentStoryBinding binding;
    /**
     * Raw list of ExploreStory parcels from the arguments; its size bounds next-event paging and
     * the offscreen page limit.
     */
    public ArrayList storyList;
    public int position;
    /**
     * Static so newInstance can capture it before the fragment exists; shown behind the sliding
     * content, and shared by every instance.
     */
    public static Bitmap screenShot;

    @Override
    public boolean canBack() {
        if (!isClosing) {
            animateClose();
        }
        return isClosing;
    }

    @Subscribe
    public void onEventMainThread(StoryPreviousEvent event) {
        // Clamped so a previous event on the first story stays there: position 0 gives max(0, -1)
        // = 0.
        int nextIndex = Math.max(0, event.position - 1);
        binding.ViewPager.setCurrentItem(nextIndex);
    }

    @Subscribe
    public void onEventMainThread(StoryNextEvent event) {
        int nextIndex = event.position + 1;
        // Past the last story, for example position 4 in a five-item list giving 5, back handling
        // runs instead of paging, which starts the close through canBack.
        if (nextIndex < storyList.size()) {
            binding.ViewPager.setCurrentItem(nextIndex);
        } else {
            if (getActivity() != null) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    public static Fragment newInstance(Activity activity, ArrayList<ExploreStory> storyList, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mExploreStoryList", storyList);
        bundle.putInt("position", position);
        Fragment fragment = new StoryFragment();
        fragment.setArguments(bundle);
        // Taken here, before this fragment covers the activity, so the preview shows the screen
        // the user came from.
        screenShot = ScreenTool.getScreenShot(activity);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // storyList is only set from these arguments, and initViews needs it, so the fragment has
        // to be built through newInstance.
        if (getArguments() != null) {
            storyList = getArguments().getParcelableArrayList("mExploreStoryList");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoryBinding.inflate(inflater, container, false);
        GATool.sendView("Story");
        OlisNumber.initViewGroupFromXML(binding.getRoot());
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        binding.PreView.setImageBitmap(screenShot);

        // Content starts one screen height below and slides to zero over 250 ms while the mask
        // fades in alongside.
        binding.OverScrollView.setTranslationY(OlisNumber.getScreenHeight());
        binding.Mask.animate().setDuration(250).alpha(1);
        binding.OverScrollView.animate().setInterpolator(new LinearInterpolator()).setDuration(250).translationY(0);
        initViews();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        HttpTool.cancel(getActivity(), NewAPI.getStory);

        // Read before binding is cleared below; without a binding the start position is reported
        // instead.
        int position = binding != null ? binding.ViewPager.getCurrentItem() : this.position;
        // Sticky so a subscriber that registers after this fragment is gone still receives the
        // closing page.
        EventBus.getDefault().postSticky(new StoryCloseEvent(position));
        EventBus.getDefault().unregister(this);

        if (getActivity() != null) {
            StatusBarTool.showStatusBar(getActivity());
        }

        binding = null;
        super.onDestroyView();
    }

    @Override
    public void resume() {
        super.resume();
        if (getActivity() != null) {
            EventBus.getDefault().postSticky(new StoryResumeEvent());
            // Hidden while a story is shown; onDestroyView shows it again.
            StatusBarTool.hideStatusBar(getActivity());
        }
    }

    public final void animateClose() {
        // The slide-out runs 250 ms, mask fading to 0 and content moving down one screen height.
        binding.OverScrollView.disableTranslationY();
        binding.Mask.animate().setDuration(250).alpha(0);
        binding.OverScrollView.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(250)
                .translationY(OlisNumber.getScreenHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The fragment may have been detached during the 250 ms, so back is only
                        // re-dispatched while still added.
                        if (isAdded() && getActivity() != null) {
                            isClosing = true;
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
    }

    public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        if (isAdded()) {
            // Mask fades with the pull: offset 0 gives alpha 1, half a screen height gives 0.5.
            float alpha = 1 - (offset / OlisNumber.getScreenHeight());
            binding.Mask.setAlpha(alpha);

            if (!isClosing && state == 3) {
                if (offset > OlisNumber.getPX(100) && getActivity() != null) {
                    // Set before animateClose so further over-scroll updates during the slide-out
                    // don't start it again.
                    isClosing = true;
                    animateClose();
                }
            }
        }
    }

    private void initViews() {
        NestedScrollViewOverScrollDecorAdapter adapter = new NestedScrollViewOverScrollDecorAdapter(binding.OverScrollView);
        adapter.disableOverScrollBottom();
        VerticalOverScrollBounceEffectDecorator decorator = new VerticalOverScrollBounceEffectDecorator(adapter, .9f, 1f, -2f);
        // Every over-scroll update from the decorator feeds the mask fade and drag-to-close check
        // in onOverScrollUpdate.
        decorator.setOverScrollUpdateListener((decor, state, offset) -> onOverScrollUpdate(decor, state, offset));

        StoryPagerAdapter adapter1 = new StoryPagerAdapter(getChildFragmentManager(), storyList);
        // A limit equal to the list size keeps every story page alive, so paging back and forth
        // never recreates them.
        binding.ViewPager.setOffscreenPageLimit(storyList.size());
        binding.ViewPager.setAdapter(adapter1);
        binding.ViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // True while dragging or settling; blocks vertical-drag detection in onScroll so a
                // sideways swipe isn't taken over.
                isPageScrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                EventBus.getDefault().postSticky(new StoryScrollEvent(position, positionOffset));
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                EventBus.getDefault().postSticky(new StoryPositionEvent(position));
            }
        });

        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(requireActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // distanceY is the previous Y minus the current Y, so a downward drag adds
                        // negative values.
                        totalScrollY += distanceY;

                        if (!isPageScrolling && Math.abs(totalScrollY) > OlisNumber.getPX(10)) {
                            isVerticalDrag = true;
                            // Once the drag is vertical, each further move goes to the over-scroll
                            // view so it can bounce and report offsets.
                            binding.OverScrollView.dispatchTouchEvent(e2);
                        }

                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        binding.OverScrollView.dispatchTouchEvent(e);
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // The long press is turned into a cancel so the over-scroll view drops any
                        // gesture it started from the down event.
                        e.setAction(MotionEvent.ACTION_CANCEL);
                        binding.OverScrollView.dispatchTouchEvent(e);
                        super.onLongPress(e);
                    }
                });

        binding.TouchMask.setOnTouchListener((v, event) -> onTouchEvent(gestureDetectorCompat, v, event));

        // Page 0 is the pager's default, so only other start positions need setting.
        if (position == 0) {
            return;
        }
        binding.ViewPager.setCurrentItem(position);
    }

    // Splits touches on the mask between the vertical over-scroll view and the pager
    public final boolean onTouchEvent(GestureDetectorCompat gestureDetectorCompat, View view, MotionEvent event) {
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new touch clears the last gesture's decision, and the down is forwarded so
                // the over-scroll view has a starting point.
                totalScrollY = 0;
                isVerticalDrag = false;
                isPageScrolling = false;
                binding.OverScrollView.dispatchTouchEvent(event);
                // StoryTouchEvent(-1) is posted on down and move, StoryTouchEvent(-2) on up and
                // cancel.
                EventBus.getDefault().post(new StoryTouchEvent(-1));
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                EventBus.getDefault().post(new StoryTouchEvent(-1));
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                EventBus.getDefault().post(new StoryTouchEvent(-2));
                // Only a vertical drag's release reaches the over-scroll view, letting it settle
                // or pass the close threshold.
                if (isVerticalDrag) {
                    binding.OverScrollView.dispatchTouchEvent(event);
                }
            }
            break;
            default:
                handled = false;
                break;
        }
        // The detector sees every event, including actions the switch leaves unhandled.
        gestureDetectorCompat.onTouchEvent(event);

        if (!isVerticalDrag) {
            // The pager gets each event until a vertical drag is decided; after that the gesture
            // belongs to the over-scroll view.
            binding.ViewPager.onTouchEvent(event);
        }

        // False only for actions outside down, move, up and cancel, such as a second finger's
        // pointer events.
        return handled;
    }

}
