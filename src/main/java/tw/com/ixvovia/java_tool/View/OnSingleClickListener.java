package tw.com.ixvovia.java_tool.View;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止連點的 OnClickListener：與上一次有效點擊相隔不到 {@link #MIN_CLICK_INTERVAL} 毫秒的點擊會被忽略，
 * 有效點擊才呼叫 {@link #onSingleClick(View)}。
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * 兩次有效點擊的最短間隔（毫秒）
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime = 0;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The first click always passes, whatever the clock reads.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
