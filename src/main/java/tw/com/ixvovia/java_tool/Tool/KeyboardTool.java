/*
 * Shows and hides the soft keyboard through the InputMethodManager, and reports the keyboard
 * opening, closing and changing height by measuring a view's window on each global layout. The
 * hide path needs only a window token, so a missing view falls back to the activity's focused view
 * and then to its decor view. setKeyboardListener ties one layout listener to the root's attach
 * state: it is added while the root is attached and removed on detach, and the same listener
 * instance is reused on every re-attach.
 */
package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 軟鍵盤工具
 */
public class KeyboardTool {
    /**
     * 可見區域比整個視窗少了超過此比例時，視為鍵盤已開啟（小於此值的差距是導覽列等系統列）
     */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    /**
     * 鍵盤狀態監聽
     */
    public interface KeyboardListener {
        /**
         * 鍵盤開啟
         */
        void OnOpen();

        /**
         * 鍵盤關閉
         */
        void OnClose();

        /**
         * 鍵盤高度改變（含開啟與關閉），關閉時為 0
         */
        void OnChange(int keypadHeight);
    }

    /**
     * 隱藏鍵盤
     *
     * @param view 目前取得輸入焦點的 view（或同一個視窗裡的任一 view）；null 時改用 activity 目前的焦點
     */
    public static void hideKeyboard(Activity activity, View view) {
        // A null activity does nothing and gives no error.
        if (activity == null) return;
        if (view == null) {
            // The one-argument overload finds a view itself, so a null view here still hides the
            // keyboard.
            hideKeyboard(activity);
            return;
        }
        InputMethodManager imm = getInputMethodManager(activity);
        if (imm != null) {
            // Flag 0 asks for an unconditional hide on whatever window the token names.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隱藏 activity 視窗的鍵盤
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's token still names the activity's window.
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = getInputMethodManager(activity);
        // The view can still be null when the activity has no window, and then nothing is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 讓 view 取得焦點並顯示鍵盤
     */
    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        // Focus is requested first so that this view is the one the keyboard is shown for.
        view.requestFocus();
        InputMethodManager imm = getInputMethodManager(activity);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 監聽鍵盤開關：每次 root 重新排版時，以 root 所在視窗的可見區域推算鍵盤高度。
     * root 離開視窗時自動移除監聽。
     *
     * @param root 畫面的根 view（所在視窗不可為 adjustNothing，否則可見區域不會隨鍵盤改變）
     */
    public static void setKeyboardListener(Activity activity, final View root, final KeyboardListener listener) {
        if (activity == null || root == null || listener == null) return;
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            // Starting at 0 means the first layout that already sees the keyboard reports OnOpen.
            private int lastKeypadHeight = 0;

            @Override
            public void onGlobalLayout() {
                View rootView = root.getRootView();
                int windowHeight = rootView.getHeight();
                // Before layout there is nothing to measure, and returning leaves lastKeypadHeight
                // as it was.
                if (windowHeight == 0) return;
                root.getWindowVisibleDisplayFrame(visibleFrame);
                int[] location = new int[2];
                rootView.getLocationOnScreen(location);
                // The part of the window below the visible frame is covered by the keyboard.
                int keypadHeight = Math.max(0, location[1] + windowHeight - visibleFrame.bottom);
                // Example: window top 0, height 2000, visible bottom 1880 gives 120, below 0.15 ×
                // 2000 = 300, so it counts as closed; a visible bottom of 1200 gives 800, which
                // counts as open.
                if (keypadHeight < windowHeight * KEYBOARD_MIN_RATIO) {
                    keypadHeight = 0;
                }
                // Layouts that do not change the height fire nothing, so a resize from 800 to 850
                // while open fires only OnChange.
                if (keypadHeight == lastKeypadHeight) return;
                boolean wasOpen = lastKeypadHeight > 0;
                lastKeypadHeight = keypadHeight;
                // OnOpen or OnClose always fires before OnChange for the same layout pass.
                if (!wasOpen && keypadHeight > 0) {
                    listener.OnOpen();
                } else if (wasOpen && keypadHeight == 0) {
                    listener.OnClose();
                }
                listener.OnChange(keypadHeight);
            }
        };
        // The attach callback fires only for later attaches, so an already attached root needs the
        // listener added here.
        if (root.isAttachedToWindow()) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        // This attach-state listener is never removed. Calling setKeyboardListener twice on the
        // same root registers two independent layout listeners, each with its own callbacks.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The observer is the window's, so the listener would outlive the screen otherwise.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    /**
     * The cast result can be null, and every caller checks it before use.
     */
    private static InputMethodManager getInputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
