/*
 * The last requested fractions and the pending flags are shared by the setters, the pre-draw
 * listener and the attach callbacks. A setter called on an unsized view records its value and
 * registers at most one pre-draw listener, which calls the setters again once a size exists.
 * Detaching drops that listener, and attaching again re-registers it while a value is still
 * pending.
 */
package tw.com.ixvovia.java_tool.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 可以用「自身寬高的比例」來位移的 RelativeLayout，供 fragment 切換動畫（R.animator.slide_*）使用：
 * 動畫屬性 xFraction / yFraction，例如寬 400px 時 xFraction = 1 即向右移 400px。
 * <p>
 * 尚未排版（寬高為 0）時設定的比例會先記下，排版完成、第一次繪製前再套用，避免新頁面在原位閃一下。
 */
public class SlidingRelativeLayout extends RelativeLayout {
    /**
     * The last requested fractions; the getters return them only while the matching side is 0.
     */
    private float xFraction = 0;
    private float yFraction = 0;
    private boolean hasPendingXFraction = false;
    private boolean hasPendingYFraction = false;
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return X 方向位移佔寬度的比例
     */
    public float getXFraction() {
        int width = getWidth();
        // Once the view is sized, the value is derived from the real translation: width 400 and
        // translationX 200 give 0.5.
        return width == 0 ? xFraction : getTranslationX() / width;
    }

    /**
     * 以寬度的比例設定 X 方向位移（translationX = 寬度 × 比例）
     */
    public void setXFraction(float xFraction) {
        this.xFraction = xFraction;
        int width = getWidth();
        if (width == 0) {
            // The flag tells the pre-draw listener that this axis still needs applying.
            hasPendingXFraction = true;
            waitForLayout();
            return;
        }
        // Clearing the flag stops a waiting listener from applying this axis again later.
        hasPendingXFraction = false;
        setTranslationX(width * xFraction);
    }

    /**
     * @return Y 方向位移佔高度的比例
     */
    public float getYFraction() {
        int height = getHeight();
        return height == 0 ? yFraction : getTranslationY() / height;
    }

    /**
     * 以高度的比例設定 Y 方向位移（translationY = 高度 × 比例）
     */
    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;
        int height = getHeight();
        if (height == 0) {
            hasPendingYFraction = true;
            waitForLayout();
            return;
        }
        hasPendingYFraction = false;
        setTranslationY(height * yFraction);
    }

    /**
     * 等到有寬高後（下一次繪製前）再套用記下的比例
     */
    private void waitForLayout() {
        // One listener serves both axes.
        if (preDrawListener != null) return;
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only the case where both sides are 0 waits. A view with width but no height goes
                // on, and setYFraction then waits again on its own.
                if (getWidth() == 0 && getHeight() == 0) {
                    // Still not laid out: keep waiting, and let the frame draw.
                    return true;
                }
                // The listener is removed and nulled before the setters run, so a setter that
                // still sees a zero side can register a fresh listener.
                getViewTreeObserver().removeOnPreDrawListener(this);
                preDrawListener = null;
                if (hasPendingXFraction) setXFraction(xFraction);
                if (hasPendingYFraction) setYFraction(yFraction);
                // Returning true lets this frame draw with the new translation already set.
                return true;
            }
        };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The observer is replaced on the next attach, so a waiting listener is dropped here.
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A value still pending from before the detach waits again on the new observer.
        if (hasPendingXFraction || hasPendingYFraction) {
            waitForLayout();
        }
    }
}
