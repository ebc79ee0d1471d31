/*
 * Shows a full-screen dialog that lets the user collect what a scanned QR code offers.
 * showInstance packs the scan result and code into arguments, onCreate reads them back, and
 * onCreateView binds views, installs DialogAnimListener, sets the spring and fills in the brand,
 * privacy link and item rows. The scanner's camera is stopped when the view is created and
 * restarted when the view is destroyed unless OK was pressed. The resumeCamera flag, set by Cancel
 * or OK before dismissing, carries that choice between them.
 */
package com.seltenia.v2.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.model.QRCodeScanCollect;
import com.seltenia.v2.page.MainScannerPage;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.tool.WebViewTool;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class QRCodeScanCollectDialog extends OlisDialogFragment
{
    public QRCodeScanCollect scanCollect;
    public String code;
    /**
     * Stays true unless OK is chosen, and onDestroyView reads it to decide whether to restart the
     * camera.
     */
    public boolean resumeCamera = true;
    public Unbinder unbinder;
    /**
     * Set directly by showInstance rather than through arguments, so it is null in a fragment the
     * system recreates; every use checks for null.
     */
    public MainScannerPage scanner;

    @BindView(R.id.Mask)View mMask;
    @BindView(R.id.NestedScrollView)View mNestedScrollView;

    @BindView(R.id.CardView)CardView mCardView;
    @BindView(R.id.ImageLogo)ShapeableImageView mImageLogo;
    @BindView(R.id.CardLayout)View mCardLayout;
    @BindView(R.id.BrandName)TextView mBrandName;
    @BindView(R.id.ItemLayout)LinearLayout mItemLayout;
    @BindView(R.id.Privacy)TextView mPrivacy;
    @BindView(R.id.ButtonLayout)View mButtonLayout;
    @BindView(R.id.OK)TextView mOK;
    
    private void initData()
    {
        ImageToolGlide.loadImage(mImageLogo, scanCollect.brand.image_logo);
        mBrandName.setText(scanCollect.brand.name);
        mOK.setText(scanCollect.button_text);

        final String TITLE = "點按領取，即表示您接受同意該店之隱私權條款";
        SpannableString text = new SpannableString(TITLE);
        // Only the last five characters, the privacy-terms words, are clickable and open the
        // store's privacy URL in a web view.
        text.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                WebViewTool.goWebView(getActivity(), scanCollect.privacy_url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);

                ds.setColor(0xFF8E8E8E);
            }
        }, TITLE.length() - 5, TITLE.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacy.setText(text);
        mPrivacy.setMovementMethod(LinkMovementMethod.getInstance()); // 開始實現超連接功能

        addItems();
    }

    private void initDialogListener()
    {
        setDialogListener(new DialogAnimListener(this));
    }

    public static void showInstance(Activity activity, QRCodeScanCollect scanCollect,
                                    MainScannerPage scanner, String code)
    {
        Bundle bundle = new Bundle();
        // The keys must match the ones onCreate reads, and the scan result must be Parcelable to
        // travel in the bundle.
        bundle.putParcelable("qrCodeScanCollect", scanCollect);
        bundle.putString("code", code);

        QRCodeScanCollectDialog dialog = new QRCodeScanCollectDialog();
        dialog.setArguments(bundle);

        dialog.scanner = scanner;
        dialog.show(activity);
    }

    @OnClick(R.id.Cancel)
    public void Cancel()
    {
        // Cancel, and the back key through the listener, keep the camera resume, so scanning
        // continues after dismissal.
        resumeCamera = true;
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.OK)
    public void OK()
    {
        // The collect request is sent before dismissing, and the camera is left stopped.
        NewAPI.collect(getActivity(), code);
        resumeCamera = false;
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        DialogFragmentTool.setFullScreen(this);
        if (this.getArguments() != null)
        {
            scanCollect = this.getArguments().getParcelable("qrCodeScanCollect");
            code = this.getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_qrcode_scan_collent, container, false);
        DialogFragmentTool.setBehindStatusBar(this);
        unbinder = ButterKnife.bind(this, view);
        OlisNumber.initViewGroupFromXML(view);

        // The animation listener is installed before the base onCreateView runs, and the spring
        // uses tension 40 and friction 7, the same values as the VIP detail expansion.
        initDialogListener();
        super.onCreateView(inflater, container, savedInstanceState);
        setSpringConfig(40.0, 7.0);

        initData();

        // Scanning is paused while the dialog is shown; onDestroyView restarts it.
        if(scanner != null) scanner.stopCamera();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        if(scanner != null && resumeCamera) scanner.startCamera();
        super.onDestroyView();
        // Clears the bindings made in onCreateView; calling it a second time throws.
        unbinder.unbind();
    }

    /**
     * Inflates one row per item with a light grey rounded background and key and value text, and
     * attaches only rows whose type is "vip" or "text"; rows of any other type are built and then
     * dropped.
     */
    public final void addItems()
    {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        for(QRCodeScanCollect.Item item : scanCollect.item)
        {
            View v = inflater.inflate(R.layout.item_qrcode_scan_collect, mItemLayout, false);

            View itemLayout = v.findViewById(R.id.ItemLayout);
            itemLayout.setBackground(RectangleTool.getRectangleView(0xFFF5F5F5, OlisNumber.getPX(16.0F)));

            TextView mKey = v.findViewById(R.id.Key);
            mKey.setText(item.key);

            TextView mValue = v.findViewById(R.id.Value);
            mValue.setText(item.value);

            // VIP rows show an arrow and a collapsed detail holding goods and condition, which
            // expands once when tapped.
            if("vip".equals(item.type))
            {
                v.findViewById(R.id.Arrow).setVisibility(View.VISIBLE);
                v.setOnClickListener(new OnSingleClickListener()
                {
                    @Override
                    public void onSingleClick(View v)
                    {
                        // Here v is the tapped row itself, which holds the arrow and detail views.
                        View arrow = v.findViewById(R.id.Arrow);
                        View vipDetail = v.findViewById(R.id.VIPDetail);
                        // Only a collapsed detail reacts; once expanded, further taps do nothing.
                        if(vipDetail.getVisibility() == View.GONE)
                        {
                            vipDetail.setVisibility(View.VISIBLE);

                            // Measuring at the exact screen width with an unspecified height
                            // yields the detail's natural height, which becomes the spring's
                            // target.
                            int widthSpec = View.MeasureSpec.makeMeasureSpec(OlisNumber.getScreenWidth(), View.MeasureSpec.EXACTLY);
                            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            vipDetail.measure(widthSpec, heightSpec);
                            final int height = vipDetail.getMeasuredHeight();

                            // A new spring system and spring are created for each expansion;
                            // setEndValue(1) then drives it from its starting value of 0.
                            Spring springX = SpringSystem.create().createSpring();
                            springX.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 7));
                            springX.addListener(new SimpleSpringListener()
                            {
                                @Override
                                public void onSpringUpdate(Spring spring)
                                {
                                    // Stops updating once the dialog is no longer attached, since
                                    // the spring may still be running.
                                    if(!isAdded()) return;

                                    double value = spring.getCurrentValue();

                                    // As the value goes from 0 to 1, the arrow shrinks from full
                                    // size to nothing and the detail grows from 0 to its measured
                                    // height; for a 300 px detail, value 0.5 gives scale 0.5 and
                                    // height 150.
                                    arrow.setScaleX((float) (1-value));
                                    arrow.setScaleY((float) (1-value));
                                    vipDetail.getLayoutParams().height = (int) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, height);
                                    vipDetail.requestLayout();
                                }
                            });
                            springX.setEndValue(1);
                        }
                    }
                });

                TextView mGoods = v.findViewById(R.id.Goods);
                mGoods.setText(item.goods);

                TextView mCondition = v.findViewById(R.id.Condition);
                mCondition.setText(item.condition);
            }

            if("vip".equals(item.type) || "text".equals(item.type))
            {
                mItemLayout.addView(v);
                OlisNumber.initViewGroupFromXML(v);
            }
        }
    }
}
