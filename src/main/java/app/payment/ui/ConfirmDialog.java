/*
 * Builds a non-cancelable, untitled confirm dialog with two buttons from the dialog_pisdk_confirm
 * layout. The constructor inflates both button-row stubs but wires only the rl variant through
 * bindViews, then shows that variant and hides the other. Each click dismisses the dialog first
 * and then calls the matching method on whichever ConfirmListener is current at click time.
 * Callers add content into the container returned by getContainer, as the subclass does.
 */
package app.payment.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * The confirm message box with two button in style.
 */
public class ConfirmDialog extends Dialog {
    public final LinearLayout container;
    public Button okButton;
    public Button closeButton;
    /**
     * Defaults to a no-op listener, so a click before setListener is called does nothing instead
     * of failing.
     */
    public ConfirmListener listener = new ConfirmListener() {
        @Override
        public void onOk() {
        }

        @Override
        public void onClose() {
        }
    };
    public LinearLayout lineContainer;
    public ViewStub lrStub;
    public ViewStub rlStub;
    public View lrView;
    public View rlView;
    public Context context;

    public Button getOkButton() {
        return okButton;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_pisdk_confirm);
        this.context = context;
        this.container = findViewById(R.id.ll_container);
        this.rlStub = findViewById(R.id.stub_import_rl);
        this.lrStub = findViewById(R.id.stub_import_lr);
        // Both stubs are inflated here. After inflation, a stub's setVisibility is passed on to
        // its inflated view, which is how the two lines below show rlView and hide lrView.
        rlView = rlStub.inflate();
        lrView = lrStub.inflate();

        bindViews(rlView);

        lrStub.setVisibility(View.GONE);
        rlStub.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the ok, close and line views inside the given inflated row. The text setters and
     * getters below act on whichever row was bound last.
     */
    public final void bindViews(View layout) {
        okButton = layout.findViewById(R.id.bt_ok);
        closeButton = layout.findViewById(R.id.bt_close);
        lineContainer = layout.findViewById(R.id.ll_line);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onOk();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onClose();
            }
        });
    }


    public Button getCloseButton() {
        return closeButton;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public LinearLayout getLineContainer() {
        return lineContainer;
    }

    public interface ConfirmListener {
        void onOk();

        void onClose();
    }

    public void setCloseText(String msg) {
        closeButton.setText(msg);
    }

    public void setOkText(String msg) {
        okButton.setText(msg);
    }
}
