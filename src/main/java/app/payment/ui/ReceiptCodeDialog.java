/*
 * Shows a non-cancelable, untitled dialog that displays a receipt number both as text and as a
 * CODE_39 barcode image, with themed buttons. The constructor inflates the layout, finds every
 * view and wires each button to dismiss the dialog and then call the ReceiptListener. showReceipt
 * later fills in the title, text, OK label and barcode.
 */
package app.payment.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import payment.flow.DensityUtil;
import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.R;

public class ReceiptCodeDialog extends Dialog {

    public final TextView okButton;
    public final TextView messageText;
    public LinearLayout buttonContainer;
    public ImageView codeImage;

    /**
     * Starts as a no-op, so button taps never need a null check; replace it to receive clicks.
     */
    public ReceiptListener listener = new ReceiptListener() {
        @Override
        public void onPrimaryClick() {

        }

        @Override
        public void onSecondaryClick() {

        }
    };

    public String receiptNo;

    public void showReceipt(final String receiptNo, boolean isLarge) {
        this.receiptNo = receiptNo;
        titleText.setText("電子發票載具");
        messageText.setText(receiptNo);
        okButton.setText("完成");
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix;
        try {
            if (isLarge) {
                // Large mode asks ZXing for a fixed 700 by 140 bitmap. Otherwise the width is 80%
                // of DensityUtil.density and the height is 20% of it minus 10 dp converted to
                // pixels.
                bitMatrix = multiFormatWriter.encode(receiptNo, BarcodeFormat.CODE_39, 700, 140);
            } else {
                bitMatrix = multiFormatWriter.encode(receiptNo, BarcodeFormat.CODE_39, (int)(DensityUtil.density * 0.8), (int)(DensityUtil.density * 0.2) - DensityUtil.dpToPx(10));
            }

            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            codeImage.setImageBitmap(bitmap);
            codeImage.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setMessageTextSize(float textSize) {
        messageText.setTextSize(textSize);
    }

    public void setOkText(String okText) {
        okButton.setText(okText);
    }

    public TextView secondButton;
    public TextView firstButton;
    public TextView titleText;

    public ReceiptCodeDialog(@NonNull final Context context) {
        super(context);

        // The window feature must be requested before setContentView, which is why this line comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pisdk_receipt_code);
        // Not cancelable, so the back key and outside taps do not close it; only the buttons do.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        messageText = (TextView) findViewById(R.id.tv_text);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        codeImage = (ImageView) findViewById(R.id.iv_code);

        firstButton = (TextView) findViewById(R.id.bt_one);
        secondButton = (TextView) findViewById(R.id.bt_two);
        okButton = (TextView) findViewById(R.id.bt_ok);
        titleText = (TextView) findViewById(R.id.tv_title);

        // Posted so it runs after layout, when getHeight returns the measured height that
        // ThemeConfig.createRoundedBackground uses.
        okButton.post(new Runnable() {
            @Override
            public void run() {
                okButton.setBackground(ThemeConfig.createRoundedBackground(context, okButton.getHeight()));
                okButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog first and then calls the listener.
                dismiss();
                listener.onPrimaryClick();
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPrimaryClick();
            }
        });

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSecondaryClick();
            }
        });
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public interface ReceiptListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
