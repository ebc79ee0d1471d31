/*
 * Shows one story as a sequence of images in a pager the user cannot swipe, with a progress
 * segment that fills over 5 seconds per image and then moves to the next image. At the last or
 * first image it posts StoryNextEvent or StoryPreviousEvent instead. EventBus events fade the
 * progress bar while the outer pager scrolls, pause and resume on touch, and tell each page
 * whether it is the active one, which starts or resets it. Image details are either already in the
 * story or fetched by NewAPI.getStory before the pager is bound. Once the layout is measured, the
 * bar is sized to one segment. currentIndex, resetting and positionEvent are shared between the
 * click handlers, the event handlers and the animator listener.
 */
package com.seltenia.v2.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.CornerType;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.adapter.pagerAdapter.StoryImagePagerAdapter;
import com.seltenia.v2.event.StoryNextEvent;
import com.seltenia.v2.event.StoryPositionEvent;
import com.seltenia.v2.event.StoryPreviousEvent;
import com.seltenia.v2.event.StoryResumeEvent;
import com.seltenia.v2.event.StoryScrollEvent;
import com.seltenia.v2.event.StoryTouchEvent;
import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.model.ExploreStory;
import com.seltenia.v2.model.ExploreStoryDetail;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.OcoinClickTool;
import com.seltenia.v2.tool.RectangleTool;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.java_tool.View.DisableSwipeViewPager;
import tw.com.ixvovia.olis_number.OlisNumber;

public class StoryPage extends SelteniaFragment {

    @BindView(R.id.ImageLayout)
    View mImageLayout;
    @BindView(R.id.TopText)
    TextView mTopText;
    @BindView(R.id.ProgressLayout)
    View mProgressLayout;
    @BindView(R.id.ProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.RoundKornerRelativeLayout)
    RoundKornerRelativeLayout mRoundKornerRelativeLayout;
    @BindView(R.id.DisableSwipeViewPager)
    DisableSwipeViewPager mDisableSwipeViewPager;
    @BindView(R.id.Previous)
    View mPrevious;
    @BindView(R.id.Next)
    View mNext;
    @BindView(R.id.BottomMask)
    View mBottomMask;
    @BindView(R.id.LocName)
    TextView mLocName;
    @BindView(R.id.LoaderLayout)
    RoundKornerRelativeLayout mLoaderLayout;
    @BindView(R.id.LoaderImage)
    ShapeableImageView mLoaderImage;
    @BindView(R.id.Loader3)
    View mLoader3;

    /**
     * Released in onDestroyView; unbinding nulls every bound view, which is why the async
     * callbacks below check a view for null as well as isAdded().
     */
    private Unbinder binding;
    /**
     * Set once the bar width is computed and cleared when the view is destroyed, so each view's bar
     * is sized only once.
     */
    private AtomicBoolean progressReady = new AtomicBoolean(false);
    /**
     * One run covers one image: values 0 to 100 match the ProgressBar's progress range. The
     * animator outlives each view, so its listeners are added in setupViews and removed in
     * onDestroyView.
     */
    private final ValueAnimator progressAnimator = ValueAnimator.ofInt(0,100).setDuration(5000L);
    /**
     * Index of the shown image in both the detail list and the pager; it also multiplies the
     * segment width to place the bar.
     */
    private int currentIndex = 0;
    /**
     * Set while a position event resets this page, so the cancel does not advance the index.
     */
    private boolean resetting = false;
    private ExploreStory story;
    /**
     * This page's index among the stories, compared with the position carried by each event.
     */
    private int position;
    /**
     * Last non-negative position event; it defaults to 0, so the page at position 0 acts as active
     * before any event arrives.
     */
    private StoryPositionEvent positionEvent = new StoryPositionEvent(0);

    // EventBus - Start {{
    @Subscribe(sticky = true)
    public void onEventMainThread(StoryScrollEvent event) {
        // The page under the scroll fades its bar out as the offset grows, and its neighbours fade
        // theirs in. Example: event at position 3 with offset 0.25 gives page 3 alpha 0.75 and
        // pages 2 and 4 alpha 0.25.
        if(position == event.position) {
            mProgressLayout.setAlpha(1.0F - event.positionOffset);
        }
        else if(position == event.position + 1 || position == event.position - 1) {
            mProgressLayout.setAlpha(event.positionOffset);
        }
    }

    @Subscribe
    public void onEventMainThread(StoryTouchEvent event) {
        // -1: touch down, -2: touch released
        if(event.state == -1) {
            if(progressAnimator.isStarted()) {
                progressAnimator.pause();
            }
        }
        else if(event.state == -2) {
            if(progressAnimator.isPaused()) {
                progressAnimator.resume();
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(StoryPositionEvent event) {
        // A negative position is not stored, but it still goes through the comparison below and
        // resets this page.
        if(event.position >= 0) {
            positionEvent =  event;
        }
        if(event.position == position) {
            // A gone loader means the details were already shown, so this reloads and plays. While
            // it is visible, the pending load starts playback itself through bindPager.
            if(mLoader3.getVisibility() == View.GONE) {
                loadStoryData();
            }
        }
        else {
            // Cancelling here does not advance the index, because onAnimationEnd skips it while
            // resetting.
            resetting = true;
            resetProgress();
            resetting = false;
        }
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(StoryResumeEvent event) {
        // Resumes only if this page is the last one announced as active.
        if(positionEvent.position == position) {
            if(progressAnimator.isPaused()) {
                progressAnimator.resume();
            }
        }
    }
    // }} EventBus - End

    private void resetProgress() {
        // displayStory(false) cancels the run and keeps currentIndex, leaving the page stopped on
        // the same image with an empty bar.
        if(isAdded()) {
            mProgressBar.setProgress(0);
            displayStory(false);
        }
    }

    /**
     * The argument keys must match the ones read in onCreate.
     */
    public static StoryPage newInstance(ExploreStory story, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mExploreStory", story);
        bundle.putInt("position", position);

        StoryPage mStoryPage = new StoryPage();
        mStoryPage.setArguments(bundle);
        return mStoryPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            story = (ExploreStory) getArguments().getParcelable("mExploreStory");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_story, container, false);
        binding = ButterKnife.bind(this, view);

        OlisNumber.initViewGroupFromXML(view);

        // Registering delivers any sticky scroll, position and resume events at once, so the views
        // must already be bound here.
        EventBus.getDefault().register(this);

        setupViews();
        mTopText.setText(story.title);
        ImageToolGlide.loadImage(mLoaderImage, story.image_url);
        loadStoryData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before cancel(), so the cancel cannot run onAnimationEnd and
        // advance the index or post a StoryNextEvent from a dead view.
        if(progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        // Cleared so the next view created for this fragment sizes its bar again.
        progressReady.set(false);

        EventBus.getDefault().unregister(this);
        super.onDestroyView();

        binding.unbind();
    }

    private void setupViews() {
        // Disable Swipe
        mDisableSwipeViewPager.setEnabled(false);

        // Round
        mLoaderLayout.setCornerRadius(OlisNumber.getPX(10.0F), CornerType.ALL);

        // Position
        mProgressLayout.setBackground(RectangleTool.getRectangleView(1090519039, OlisNumber.getPX(2.0F)));

        // Round
        mRoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0F), CornerType.ALL);

        // pressed gradient on Previous
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-1305267405, 3355443}));
        // The empty state set matches every other state and gives no background, so the gradient
        // shows only while pressed. It fades out over 300 ms on release.
        states.addState(new int[]{}, null);
        states.setExitFadeDuration(300);
        mPrevious.setBackground(states);

        // Bottom mask
        mBottomMask.setBackground(RectangleTool.getGradientRectangleView(new int[]{3355443, -869059789}, 0.0F));

        // Safe to call for each new view because onDestroyView removed the previous listeners, so
        // they never stack up.
        addAnimationListeners();
    }

    private void bindPager() {
        // Playback starts only if this page is the active one; otherwise the first image is shown
        // with the bar stopped.
        mDisableSwipeViewPager.setAdapter(new StoryImagePagerAdapter(getChildFragmentManager(), story.mExploreStoryDetailList));
        displayStory(positionEvent.position == position);
    }

    /**
     * Splits the bar's full width evenly among the images. Example: a 300 px layout and 4 details
     * give a 75 px bar, stored in the tag as 75.0. If the layout is not yet measured, it retries
     * on the next posted frame.
     */
    private void layoutProgressBar() {
        if(isAdded() && mProgressLayout != null) {
            if(mProgressLayout.getMeasuredWidth() == 0) {
                postProgressLayout();
            }
            else {
                progressReady.set(true);

                // setting ProgressBar
                float width = (float)mProgressLayout.getMeasuredWidth() / story.mExploreStoryDetailList.size();

                mProgressBar.setTag(width);
                mProgressBar.getLayoutParams().width = (int) width;
                mProgressBar.requestLayout();

                updateProgressOffset();
            }
        }
    }

    /**
     * cancel() on a running animator calls onAnimationEnd, which can move currentIndex before the
     * rest of this method reads it. start() then restarts the bar from 0 for the current image.
     */
    private void displayStory(boolean shouldPlay) {
        if(!story.mExploreStoryDetailList.isEmpty()) {
            // setting Progress
            progressAnimator.cancel();

            if (shouldPlay) {
                progressAnimator.start();
            }
            updateProgressOffset();

            // setting LocName
            ExploreStoryDetail detail = story.mExploreStoryDetailList.get(currentIndex % story.mExploreStoryDetailList.size());
            mLocName.setText(detail.loc_name);

            // display
            mDisableSwipeViewPager.setCurrentItem(currentIndex, false);
        }
    }

    private void addAnimationListeners() {
        progressAnimator.addUpdateListener(this::onProgressUpdate);
        progressAnimator.addListener(
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if(isAdded() && mProgressBar != null) {
                        if(!resetting && positionEvent.position == position) {
                            if (currentIndex + 1 < story.mExploreStoryDetailList.size()) {
                                currentIndex++;
                                displayStory(true);
                            }
                            else {
                                EventBus.getDefault().post(new StoryNextEvent(position));
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * Posting defers measurement until after the layout pass; once the bar is sized, later calls
     * do nothing.
     */
    private void postProgressLayout() {
        if(progressReady.get() == false) {
            mProgressLayout.post(this::layoutProgressBar);
        }
    }

    private void onProgressUpdate(ValueAnimator animation) {
        if(isAdded() && mProgressBar != null) {
            // The animated value is the boxed int from ofInt, 0 to 100.
            int progress = (Integer) animation.getAnimatedValue();
            mProgressBar.setProgress(progress);
        }
    }

    @OnClick(R.id.Previous)
    public void previous() {
        // Clicks are ignored until the details are loaded and the loader is hidden.
        if(isAdded() && !story.mExploreStoryDetailList.isEmpty() && mLoader3.getVisibility() == View.GONE) {
            if(currentIndex - 1 >= 0) {
                // cancelling the running animator fires onAnimationEnd, which adds one back; a
                // stopped animator fires nothing, so it only drops by one
                currentIndex -= progressAnimator.isStarted() ? 2 : 1;
                displayStory(true);
            }
            else {
                EventBus.getDefault().post(new StoryPreviousEvent(position));
            }
        }
    }

    @OnClick(R.id.Next)
    public void next() {
        if(isAdded() && !story.mExploreStoryDetailList.isEmpty() && mLoader3.getVisibility() == View.GONE) {
            // Example: at index 1 of 3 with the bar running, the cancel inside displayStory moves
            // to index 2 and starts its run.
            if(currentIndex + 1 < story.mExploreStoryDetailList.size()) {
                // cancelling the running animator fires onAnimationEnd, which advances the index
                displayStory(true);
            }
            else {
                EventBus.getDefault().post(new StoryNextEvent(position));
            }
        }
    }

    /**
     * Opens the current image's target. The bar is paused first and continues only on a later
     * touch release or StoryResumeEvent for this page.
     */
    @OnClick(R.id.BottomMask)
    public void BottomMask() {
        if(!story.mExploreStoryDetailList.isEmpty()) {
            progressAnimator.pause();

            ExploreStoryDetail detail = story.mExploreStoryDetailList.get(currentIndex % story.mExploreStoryDetailList.size());
            // The analytics label is the detail's id, target and param joined by ", ".
            GATool.sendEvent("Story", "click", detail._id + ", " + detail.target + ", " + detail.param);
            OcoinClickTool.onClick(getActivity(), detail, detail.target);
        }
    }

    /**
     * The tag is set only by layoutProgressBar; until then the bar stays unshifted at the left.
     */
    private void updateProgressOffset() {
        if(mProgressBar.getTag() != null) {
            mProgressBar.setTranslationX(((Float)mProgressBar.getTag()) * currentIndex);
        }
    }

    // Story Loader
    private void loadStoryData() {
        // Fetches the details when the story has none, otherwise shows the stored ones at once.
        if(!isAdded()) {
            return;
        }

        if(story.mExploreStoryDetailList.isEmpty()) {
            NewAPI.getStory(getActivity(), story._story, new HttpListenerAdapter() {
                @Override
                public void onFinished() {
                    super.onFinished();

                    if(isAdded() && mLoader3 != null) {
                        // The loader is hidden 500 ms after the request finishes, using the view's
                        // handler.
                        mLoader3.postDelayed(this::revealImage, 500L);
                    }
                }

                private void revealImage() {
                    if(isAdded() && mLoader3 != null) {
                        mLoader3.setVisibility(View.GONE);
                        mImageLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(JSONObject jsonObject, String message) {
                    super.onSuccess(jsonObject, message);

                    // Parsing happens only when JsonTool.isJsonCode500 accepts the response. Each
                    // array element is read back as a string and mapped to ExploreStoryDetail with
                    // the shared Gson.
                    if(isAdded() && JsonTool.isJsonCode500(jsonObject) && mProgressBar != null) {
                        JSONArray jData = jsonObject.optJSONArray("data");

                        // Clearing first keeps a repeated load from duplicating the list.
                        story.mExploreStoryDetailList.clear();

                        for(int i = 0; i < jData.length(); i++) {
                            ExploreStoryDetail detail = SingletonTool.getGson().fromJson(jData.optString(i), ExploreStoryDetail.class);
                            story.mExploreStoryDetailList.add(detail);
                        }
                        // Sizing is queued before binding, and both need the list filled above.
                        postProgressLayout();
                        bindPager();
                    }
                }
            });
        }
        else {
            postProgressLayout();
            mLoader3.setVisibility(View.GONE);
            mImageLayout.setVisibility(View.VISIBLE);
            bindPager();
        }
    }
}
