package tw.com.ixvovia.java_tool.Tool;

import com.facebook.rebound.Spring;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;

/**
 * Dialog 相關工具
 */
public class DialogTool {
    /**
     * Dialog 的監聽器。所有方法預設都不做事，只覆寫需要的即可。
     * <p>
     * 這是不綁定 dialog 的版本，可以在任何地方 new 出來；{@link OlisDialogFragment.DialogListenerAdapter}
     * 是它的內部類別版本，兩者都能傳給 {@link OlisDialogFragment#setDialogListener(DialogListenerAdapter)}。
     */
    public static class DialogListenerAdapter {
        /**
         * 彈簧數值改變時呼叫（每一幀一次）：0 為完全隱藏，1 為完全顯示，依此設定 view 的位移、透明度等。
         */
        public void onSpringUpdate(Spring spring) {
        }

        /**
         * 實體按鈕 "返回鍵"：dialog 顯示中按下返回鍵時呼叫。預設不關閉 dialog，要關閉請自行 dismiss。
         */
        public void onKeyBack() {
        }

        /**
         * 彈簧建立後、進場動畫開始前呼叫一次（在 OlisDialogFragment 的 onCreateView 裡），
         * 適合設定 view 的初始樣式。
         */
        public void initSpring() {
        }
    }
}
