/*
 * Makes a ViewPager ignore finger drags and paging keys while it is disabled; page changes made in
 * code still work.
 */
package tw.com.ixvovia.java_tool.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * setEnabled(false) 時不能用手指（或方向鍵）切換頁面的 ViewPager；仍可用 setCurrentItem 切換。
 * 停用時觸控事件交給子 view 與父 view 處理。
 */
public class DisableSwipeViewPager extends ViewPager {
    public DisableSwipeViewPager(@NonNull Context context) {
        super(context);
    }

    public DisableSwipeViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the pager never takes a gesture away from
        // its children.
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An unconsumed touch goes back to the parent.
        return isEnabled() && super.onTouchEvent(ev);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        // Paging keys are left unhandled, so other key handling can act on them.
        return isEnabled() && super.executeKeyEvent(event);
    }
}
