/*
 * A ViewPager that records the last requestDisallowInterceptTouchEvent value, so a child's block
 * does not stop the pager from intercepting multi-finger touches. When more than one pointer is
 * down and interception is disallowed, dispatch briefly allows it, lets ViewPager dispatch the
 * event, then disallows it again.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class MultiTouchViewPager extends ViewPager {
    public boolean interceptDisallowed = false;
    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (ev.getPointerCount() > 1 && interceptDisallowed) {
            //多指觸控且已禁止攔截時，暫時允許攔截再分派，之後恢復禁止
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // This call goes through the override, which sets interceptDisallowed back to true, so
            // the next multi-pointer event takes this branch again.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 記錄是否禁止攔截觸控
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        interceptDisallowed = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);

    }

}
