/*
 * Base for the SDK's screens. onCreate picks a theme style, inflates a shared shell layout with a
 * toolbar, inflates the subclass layout from getLayoutResId into the shell's container, records
 * screen metrics in DensityUtil and colors the toolbar from ThemeConfig. Subclasses supply the
 * layout and say whether closing needs confirmation, and can restyle the toolbar with the toolbar
 * style methods after onCreate. Each instance registers a local-broadcast receiver, so
 * finishAllActivities closes every live screen at once. Loading and error dialogs are held in
 * fields, so a new one replaces the old and onDestroy can dismiss whatever is still open.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;

import payment.flow.DensityUtil;

import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public abstract class PiBaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate after initViews, so it is still null while the views are
     * being set up.
     */
    protected Context context;
    /**
     * Created and registered in onCreate, unregistered in onDestroy; onDestroy checks for null in
     * case onCreate never got this far.
     */
    protected FinishReceiver finishReceiver;
    /**
     * At most one error dialog is tracked; showConnectionError dismisses the previous one before
     * creating the next.
     */
    protected MessageDialogBuilder errorDialog;
    protected ProgressDialog loadingDialog;

    /**
     * Toolbar views looked up in initViews; they stay null until onCreate has run, so applyTheme
     * and the toolbar style methods need onCreate first.
     */
    public TextView titleView;
    public ConstraintLayout toolbar;
    public LinearLayout backLayout;
    public LinearLayout closeLayout;

    public ImageView backIcon;
    public ImageView closeIcon;


    /**
     * A non-empty color goes through Color.parseColor, so "#FF0000" turns the title red and an
     * unrecognised string throws IllegalArgumentException; a null or empty color keeps the current
     * text color.
     */
    public void setTitle(CharSequence title, String color) {
        if (titleView != null) {
            titleView.setText(title);
            if (!TextUtils.isEmpty(color)) {
                titleView.setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * Uses the window token of the view that has focus in current; if nothing has focus, the
     * keyboard is left as it is.
     */
    public void hideKeyboard(Activity current) {

        final InputMethodManager imm = (InputMethodManager) current.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (current.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(current.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Insets listener that pads the top by the status bar height, e.g. a 24px bar gives top
     * padding 24, and resets left, right and bottom padding to 0; the insets are returned so
     * children still receive them.
     */
    public static WindowInsetsCompat applyStatusBarInsets(View view, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        view.setPadding(0, statusBars.top, 0, 0);
        return insets;
    }

    /**
     * Same pattern for the bottom edge, using the system bars' bottom inset and resetting the
     * other three sides to 0.
     */
    public static WindowInsetsCompat applyNavigationBarInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(0, 0, 0, systemBars.bottom);
        return insets;
    }


    /**
     * The reference is cleared even when the dialog is not showing, so an old builder is never
     * reused.
     */
    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismissDialog();
        }
        errorDialog = null;
    }

    private void initViews() {
        // Target Android 15
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On Android 15 and later the shell's outer views take the system bar sizes as
            // padding, so the toolbar sits below the status bar and the content ends above the
            // bottom bar.
            View ll_base = findViewById(R.id.ll_base);
            ViewCompat.setOnApplyWindowInsetsListener(ll_base, PiBaseActivity::applyStatusBarInsets);

            View ll_main_base = findViewById(R.id.ll_main_base);
            ViewCompat.setOnApplyWindowInsetsListener(ll_main_base, PiBaseActivity::applyNavigationBarInsets);
        }


        // These lookups need the shell layout, so this must run after setContentView.
        toolbar = (ConstraintLayout) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);

        backLayout = (LinearLayout) toolbar.findViewById(R.id.layout_back);
        closeLayout = (LinearLayout) toolbar.findViewById(R.id.layout_close);

        backIcon = (ImageView) toolbar.findViewById(R.id.iv_back);
        closeIcon = (ImageView) toolbar.findViewById(R.id.iv_close);

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        // A subclass that returns 0 or a negative id gets an empty container.
        if (getLayoutResId() > 0) {
            LayoutInflater.from(this).inflate(getLayoutResId(), container);
        }

        // Going through the back dispatcher means any OnBackPressedCallback a subclass registers
        // also handles the toolbar back button.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the subclass asks for confirmation, closing waits for OK in a dialog and
                // Cancel only dismisses it; otherwise the SDK closes at once.
                if (shouldConfirmClose()) {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog(PiBaseActivity.this, getResources().getString(R.string.dialog_close_pi_sdk));
                    confirmMessageDialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
                    confirmMessageDialog.setOkText(getResources().getString(R.string.ok));
                    confirmMessageDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                        }

                        @Override
                        public void onClose() {
                            // do nothing
                        }
                    });
                    confirmMessageDialog.show();
                } else {
                    LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                }
            }
        });
    }

    /**
     * Needs finishReceiver to exist first; it only hears broadcasts sent through this app's
     * LocalBroadcastManager.
     */
    private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVER_ACTION_FINISH_ALL_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    /**
     * Every PiBaseActivity still registered, this one included, receives the broadcast and
     * finishes.
     */
    public void finishAllActivities() {
        Intent intent = new Intent();
        intent.setAction("RECEIVER_ACTION_FINISH_ALL_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Layout inflated into the shell's container; return 0 to inflate nothing.
     */
    public abstract int getLayoutResId();

    /**
     * INVISIBLE rather than GONE, so the close area keeps its space in the layout.
     */
    public void hideCloseButton() {
        if (closeLayout != null) closeLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Gray background, back control hidden but still taking its space, and the close icon's tint
     * and color filter removed, which undoes the color applyTheme gave it.
     */
    public void setTransparentToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_gray));

        backIcon.setVisibility(View.INVISIBLE);
        ImageViewCompat.setImageTintList(closeIcon, null);
        closeIcon.clearColorFilter();

        backLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Gives the toolbar and the status bar the same navigation bar color and clears the
     * light-status-bar bit, so the status bar icons are drawn light.
     */
    public void applyTheme() {
        backIcon.setColorFilter(ThemeConfig.getInstance().getNavigationButtonColor(), PorterDuff.Mode.SRC_IN);
        closeIcon.setColorFilter(ThemeConfig.getInstance().getNavigationButtonColor(), PorterDuff.Mode.SRC_IN);

        titleView.setTextColor(ThemeConfig.getInstance().getNavigationTextColor());

        // Clear the light status bar flag
        View decorView = getWindow().getDecorView();
        // Only the light-status-bar bit is changed; every other flag is written back with its old
        // value.
        int flags = decorView.getSystemUiVisibility();
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        // toolbar background color
        toolbar.setBackgroundColor(ThemeConfig.getInstance().getNavigationBarColor());
        // Status bar background color
        getWindow().setStatusBarColor(ThemeConfig.getInstance().getNavigationBarColor());

        decorView.setSystemUiVisibility(flags);
    }

    /**
     * White background with the back button still visible: its theme filter is removed and a fixed
     * bold arrow is set, and the close icon goes back to its own colors.
     */
    public void setWhiteToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        backIcon.clearColorFilter();
        backIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_left_bold));
        ImageViewCompat.setImageTintList(closeIcon, null);
        closeIcon.clearColorFilter();

    }

    /**
     * Same as setTransparentToolbar except that the background is white.
     */
    public void setMinimalToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        backIcon.setVisibility(View.INVISIBLE);
        ImageViewCompat.setImageTintList(closeIcon, null);
        closeIcon.clearColorFilter();

        backLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * True makes the close button ask the user before closing the SDK.
     */
    public abstract boolean shouldConfirmClose();


    /**
     * Any earlier dialog is dropped first, so only one is ever held. Nothing is shown while the
     * activity is finishing, and loadingDialog is then left null. Back and outside touches cannot
     * cancel it, so only dismissLoading closes it.
     */
    public void showLoading() {
        dismissLoading();
        if (!this.isFinishing()) {
            loadingDialog = ProgressDialog.show(this, "讀取中", "請稍候");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showConnectionError() {
        dismissErrorDialog();
        errorDialog = new MessageDialogBuilder(this, R.string.connection_fail);
        errorDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // setTheme comes before super.onCreate and setContentView so the chosen style applies to
        // the inflated views. The montserrat font wins over the black-partner check, and if
        // neither matches the declared theme stays.
        if (ThemeConfig.getInstance().getFont().equals("montserrat")) {
            setTheme(R.style.Theme_Pi_NoActionBar_montserrat);
        } else if (ThemeConfig.getInstance().isPartnerBlack()) {
            setTheme(R.style.Theme_Pi_NoActionBar_Black);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pisdk_base);
        initViews();
        context = this;
        finishReceiver = new FinishReceiver();
        registerFinishReceiver();

        // The metrics go into DensityUtil's static fields, which every later activity overwrites.
        // For a 1080x2400 screen at density 3: wideWidth = (int)(1080*0.61333334) = 662, itemWidth
        // = (1080 - 90) / 3 = 330, offsetY = 2400 - 165 = 2235, narrowWidth = 307 and halfWidth =
        // 540.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DensityUtil.density = dm.density;
        DensityUtil.screenHeight = dm.heightPixels;
        DensityUtil.screenWidth = dm.widthPixels;
        DensityUtil.wideWidth = (int) (dm.widthPixels * 0.61333334f);
        DensityUtil.itemWidth = (dm.widthPixels - (int) (dm.density * 10 * 3)) / 3;
        DensityUtil.offsetY = DensityUtil.screenHeight - DensityUtil.itemWidth / 2;
        DensityUtil.narrowWidth = (int) (dm.widthPixels * 0.28502417f);
        DensityUtil.halfWidth = (int) (dm.widthPixels * 0.5f);

        applyTheme();
    }

    @Override
    public void onDestroy() {
        // Dialogs still held are closed and the receiver is unregistered before super.onDestroy,
        // so nothing stays attached to the destroyed activity.
        dismissLoading();
        dismissErrorDialog();
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }

        super.onDestroy();
    }

    /**
     * Inner class, so finish() ends the enclosing activity; with several screens open,
     * notifyPiClosed runs once for each screen that receives the broadcast.
     */
    public class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("RECEIVER_ACTION_FINISH_ALL_ACTIVITY".equals(intent.getAction())) {
                finish();
                LorsaTraUniversalSDK.notifyPiClosed();
            }
        }
    }

}
