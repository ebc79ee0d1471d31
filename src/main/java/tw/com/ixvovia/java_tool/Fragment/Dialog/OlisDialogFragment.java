/*
 * A DialogFragment whose showing and closing follow one Rebound spring, with its state kept in a
 * few flags that the lifecycle, dismiss and back-key paths share. onCreateView resets the flags,
 * replaces any earlier spring and hooks up back handling. onStart then drives the spring to 1, and
 * each frame goes to the listener when one is set. A dismiss either closes at once, or sets
 * mIsExiting, blocks touches and drives the spring to 0, after which a spring callback calls
 * finishExit to run the real base-class dismiss.
 */
package tw.com.ixvovia.java_tool.Fragment.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import tw.com.ixvovia.java_tool.Tool.DialogTool;

/**
 * 以 Rebound 彈簧控制進出場動畫的 DialogFragment。
 * <p>
 * 用法（子類別的 onCreateView）：先 inflate 畫面、{@link #setDialogListener(DialogTool.DialogListenerAdapter)}，
 * 再呼叫 super.onCreateView（建立 {@link #mDialogSpring} 並呼叫監聽器的 initSpring），之後才能
 * {@link #setSpringConfig(double, double)} 或直接操作 mDialogSpring。
 * <ul>
 * <li>彈簧數值 0 = 隱藏，1 = 顯示；每一幀都會轉給監聽器的 onSpringUpdate，由它把數值對應到 view。</li>
 * <li>進場：dialog 顯示後（onStart）把彈簧送往 1；{@link #setIsAutoPlay(boolean)} 設 false 時不自動進場，
 * 由子類別自己設定 mDialogSpring 的 endValue。</li>
 * <li>出場：dismiss() / dismissAllowingStateLoss() 會先把彈簧送回 0，數值回到 0 後才真正關閉；
 * 出場期間 dialog 不再接收觸控與返回鍵。</li>
 * <li>返回鍵：轉給監聽器的 onKeyBack，dialog 本身不會因返回鍵關閉（沒有監聽器時才直接關閉）。</li>
 * </ul>
 */
public class OlisDialogFragment extends DialogFragment {
    /**
     * 彈簧的預設張力與摩擦力
     */
    private static final double DEFAULT_TENSION = 40;
    private static final double DEFAULT_FRICTION = 7;
    /**
     * 出場時數值低於此值即視為已隱藏
     */
    private static final double HIDDEN_THRESHOLD = 0.005;

    /**
     * 控制進出場的彈簧，於 onCreateView 建立；onDestroyView 後仍可讀取，但不再通知監聽器
     */
    protected Spring mDialogSpring;

    private DialogTool.DialogListenerAdapter mDialogListener;
    /**
     * Used when onCreateView creates the spring; setSpringConfig replaces it for springs created
     * later as well.
     */
    private SpringConfig mSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(DEFAULT_TENSION, DEFAULT_FRICTION);
    private boolean mIsAutoPlay = true;
    /**
     * 彈簧是否綁定在目前的畫面上（onCreateView 到 onDestroyView 之間）
     */
    private boolean mSpringAttached = false;
    /**
     * Set once the entrance has started, so a later onStart, such as after returning from the
     * background, does not send the spring to 1 again.
     */
    private boolean mEntranceStarted = false;
    /**
     * True from the start of an animated exit until the view is recreated; while set, a dismiss
     * call only updates a flag and back presses do nothing.
     */
    private boolean mIsExiting = false;
    /**
     * Guards finishExit, which both spring callbacks can reach during one exit, so the real
     * dismiss runs only once.
     */
    private boolean mExitFinished = false;
    /**
     * Decides whether the pending exit closes with dismissAllowingStateLoss; while exiting it can
     * only turn from false to true.
     */
    private boolean mExitAllowingStateLoss = false;

    public OlisDialogFragment() {
        super();
    }

    /**
     * 綁定在 dialog 上的監聽器，可在子類別中直接 new（Java 以 dialog.super() 建立）。
     */
    public class DialogListenerAdapter extends DialogTool.DialogListenerAdapter {
    }

    /* ==================== public ==================== */

    /**
     * 設定彈簧（origami 的張力與摩擦力）
     */
    public void setSpringConfig(double tension, double friction) {
        setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));
    }

    /**
     * 設定彈簧；彈簧尚未建立時會在建立時套用
     */
    public void setSpringConfig(SpringConfig springConfig) {
        if (springConfig == null) return;
        mSpringConfig = springConfig;
        // Before onCreateView the config is only stored here.
        if (mDialogSpring != null) {
            mDialogSpring.setSpringConfig(springConfig);
        }
    }

    /**
     * 設定監聽器。應在 super.onCreateView 之前設定；若彈簧已建立，會立即呼叫 initSpring 並套用目前數值。
     */
    public void setDialogListener(DialogTool.DialogListenerAdapter dialogListener) {
        mDialogListener = dialogListener;
        // A listener set after the spring exists gets initSpring and the current value right away,
        // so its views match the spring without waiting for it to move.
        if (mSpringAttached && dialogListener != null) {
            dialogListener.initSpring();
            dialogListener.onSpringUpdate(mDialogSpring);
        }
    }

    public DialogTool.DialogListenerAdapter getDialogListener() {
        return mDialogListener;
    }

    /**
     * 是否在 dialog 顯示後自動播放進場動畫（預設 true）。需在 super.onCreateView 之前設定。
     */
    public void setIsAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
    }

    /**
     * 顯示 dialog，tag 為類別名稱
     */
    public void show(Activity activity) {
        show(activity, getClass().getName());
    }

    /**
     * 把 dialog 加入 activity 的 FragmentManager 來顯示。
     * activity 需為 FragmentActivity（AppCompatActivity）；null、結束中或已加入時不做事。
     * activity 已儲存狀態時仍會以 allowing state loss 的方式加入。
     */
    public void show(Activity activity, String tag) {
        // Only a FragmentActivity has the support FragmentManager used here; any other activity,
        // or null, is ignored.
        if (!(activity instanceof FragmentActivity)) return;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) return;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // isAdded stops a second show of the same instance, for example after a double tap.
        if (fragmentManager.isDestroyed() || isAdded()) return;
        // After the activity has saved its state a normal commit would throw, so the fragment is
        // added with commitAllowingStateLoss instead of show.
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
    }

    /* ==================== lifecycle ==================== */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Resetting the flags lets a recreated view play its entrance again and drops any exit
        // left from the old view.
        mEntranceStarted = false;
        mIsExiting = false;
        mExitFinished = false;
        // The old spring loses its listeners before the new one is made, so it can no longer reach
        // the listener or finishExit.
        releaseSpring();
        mDialogSpring = SpringSystem.create().createSpring()
                .setSpringConfig(mSpringConfig)
                .setCurrentValue(0)
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        if (mDialogListener != null) {
                            mDialogListener.onSpringUpdate(spring);
                        }
                        // The exit ends as soon as the value falls to the threshold, without
                        // waiting for the spring to settle; a value falling from 1 finishes at the
                        // first frame at or below 0.005.
                        if (mIsExiting && spring.getEndValue() <= 0 && spring.getCurrentValue() <= HIDDEN_THRESHOLD) {
                            finishExit();
                        }
                    }

                    @Override
                    public void onSpringAtRest(Spring spring) {
                        // Fallback for an exit spring that comes to rest; if onSpringUpdate
                        // already finished the exit, finishExit returns at once.
                        if (mIsExiting && spring.getEndValue() <= 0) {
                            finishExit();
                        }
                    }
                });
        mSpringAttached = true;
        registerBackKey();
        if (mDialogListener != null) {
            mDialogListener.initSpring();
            // 先套用數值 0，讓畫面從隱藏狀態開始
            mDialogListener.onSpringUpdate(mDialogSpring);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // dialog 在 super.onStart 顯示後才開始進場
        if (mIsAutoPlay && !mEntranceStarted && !mIsExiting && mSpringAttached) {
            mEntranceStarted = true;
            // The spring starts at 0 from onCreateView, so this animates from hidden to shown.
            mDialogSpring.setEndValue(1);
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing before super.onDestroyView keeps spring frames off views being torn down. It
        // also clears mSpringAttached, so a later dismiss closes at once.
        releaseSpring();
        super.onDestroyView();
    }

    /* ==================== dismiss ==================== */

    /**
     * 播放出場動畫後關閉
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(false);
    }

    /**
     * 播放出場動畫後關閉（允許狀態遺失）
     */
    @Override
    public void dismissAllowingStateLoss() {
        dismissWithAnimation(true);
    }

    private void dismissWithAnimation(boolean allowStateLoss) {
        if (mIsExiting) {
            // 出場中再次要求關閉：只記下是否允許狀態遺失
            mExitAllowingStateLoss |= allowStateLoss;
            return;
        }
        // A spring still at 0 (its entrance not yet begun) would not move to 0 again, so it
        // never reports rest: nothing to animate, close at once.
        boolean hidden = !mSpringAttached || mDialogSpring.getCurrentValue() <= HIDDEN_THRESHOLD;
        // Without a view, when not added, or when already being removed, there is also nothing to
        // animate, so the request goes straight to the base class.
        if (hidden || getView() == null || !isAdded() || isRemoving()) {
            // 沒有可播放的出場動畫：直接關閉
            if (allowStateLoss) {
                super.dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
            return;
        }
        mIsExiting = true;
        mExitAllowingStateLoss = allowStateLoss;
        // Touches are blocked so that nothing in the closing dialog can be pressed during the
        // exit.
        setWindowTouchable(false);
        // Moving back to 0 drives the spring callbacks set up in onCreateView, which end in
        // finishExit.
        mDialogSpring.setEndValue(0);
    }

    /**
     * 出場動畫結束，真正關閉 dialog
     */
    private void finishExit() {
        if (mExitFinished) return;
        mExitFinished = true;
        // A fragment already removed elsewhere has nothing left to dismiss; the flag stays set, so
        // the other callback stops too.
        if (!isAdded()) return;
        // The state check is made here, at the end, because the activity may have saved its state
        // while the exit played, and a normal dismiss would then throw.
        if (mExitAllowingStateLoss || isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /* ==================== private ==================== */

    /**
     * 返回鍵轉給監聽器的 onKeyBack
     */
    private void registerBackKey() {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; then no back handling is
        // added.
        if (dialog == null) return;
        // ComponentDialog sends back presses through its dispatcher, and an enabled callback there
        // takes the press before the dialog's own cancel.
        if (dialog instanceof ComponentDialog) {
            ((ComponentDialog) dialog).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            });
        } else {
            // Other dialogs get a key listener that consumes every back event, down and up, so the
            // dialog never cancels itself. Only an up event that was not canceled calls onBackKey,
            // giving one call per press.
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    onBackKey();
                }
                return true;
            });
        }
    }

    private void onBackKey() {
        // Back presses during an exit are dropped so the listener cannot start a second close.
        if (mIsExiting) return;
        if (mDialogListener != null) {
            mDialogListener.onKeyBack();
        } else {
            // Without a listener, back still closes the dialog, with the exit animation and
            // allowing state loss.
            dismissAllowingStateLoss();
        }
    }

    private void setWindowTouchable(boolean touchable) {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        if (touchable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void releaseSpring() {
        mSpringAttached = false;
        if (mDialogSpring != null) {
            // Listeners are removed first so that setAtRest cannot fire onSpringAtRest into
            // finishExit.
            mDialogSpring.removeAllListeners();
            mDialogSpring.setAtRest();
            mDialogSpring.destroy();
        }
    }
}
