/*
 * Builds a non-cancelable message AlertDialog with one button from a custom view and keeps the
 * created dialog in a field. The constructor sets the message, wires the ok button and calls
 * create once. show, isShowing and dismissDialog then all work on that stored instance. Clicking
 * ok dismisses the dialog and then calls the current DismissListener.
 */
package app.payment.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * The AlertDialog.Builder with a message and one button in style.
 */
public class MessageDialogBuilder extends AlertDialog.Builder {
    public AlertDialog dialog;
    public final TextView messageText;
    public Context context;
    public final Button okButton;
    public DismissListener listener = new DismissListener() {
        @Override
        public void onOk() {
        }
    };

    public MessageDialogBuilder(final Context context, String message) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View messageView = inflater.inflate(R.layout.dialog_pisdk_message, null);
        messageText = messageView.findViewById(R.id.tv_message);
        okButton = messageView.findViewById(R.id.bt_ok);

        messageText.setText(message);

        // setView must run before create below, so that the custom view is part of the built
        // dialog.
        setView(messageView).setCancelable(false);

        messageText.setText(message);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                listener.onOk();
            }
        });

        dismissDialog();

        // The dialog is built only once, here. The show override below reuses this instance rather
        // than building a new one.
        dialog = create();
    }

    public MessageDialogBuilder(Context context, int messageId) {
        this(context, context.getString(messageId));
    }

    public void setOkText(String msg) {
        okButton.setText(msg);
    }

    /**
     * The field is cleared after dismissal, so a later show does nothing and returns null, and
     * isShowing reports false.
     */
    public void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public MessageDialogBuilder setListener(DismissListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public AlertDialog show() {
        // With an Activity context, the dialog is shown only while the activity is not finishing.
        // In every case nothing happens if the dialog is null or already showing.
        if (context instanceof Activity) {
            if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    public interface DismissListener {
        void onOk();
    }
}
