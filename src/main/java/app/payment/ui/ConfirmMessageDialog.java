/*
 * Extends the confirm dialog with an optional title row and a message row. Each row is inflated
 * from its own layout and appended, title first, to the parent's container. The title row is added
 * only for a non-empty title, so the message-only constructors produce no title. hideCloseButton
 * turns the dialog into a single-button box and returns it for chaining.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * The confirm message box with title, message and two buttons in style.
 */
public class ConfirmMessageDialog extends ConfirmDialog {
    public final LinearLayout messageLayout;
    public final TextView messageText;
    public final LinearLayout contentContainer;
    public final LinearLayout titleLayout;
    public final TextView titleText;

    public ConfirmMessageDialog(Context context, String message, String title) {
        super(context);
        setCancelable(false);
        this.contentContainer = getContainer();

        LayoutInflater inflater = LayoutInflater.from(context);
        messageLayout = (LinearLayout) inflater.inflate(R.layout.dialog_pisdk_confirm_message, null);
        messageText = messageLayout.findViewById(R.id.tv_message);
        messageText.setText(message);

        titleLayout = (LinearLayout) inflater.inflate(R.layout.dialog_pisdk_confirm_title, null);
        titleText = titleLayout.findViewById(R.id.tv_title);
        titleText.setText(title);

        // title must not be null here, since equals is called on it. An empty string skips the
        // title row.
        if (!title.equals("")) {
            contentContainer.addView(titleLayout);
        }
        contentContainer.addView(messageLayout);
    }

    public ConfirmMessageDialog(Context context, String message) {
        this(context, message, "");
        setCancelable(false);
    }

    public ConfirmMessageDialog(Context context, int messageId) {
        // The string is resolved through the SDK's application context, not through the context
        // passed in.
        this(context, LorsaTraUniversalSDK.getAppContext().getString(messageId));
    }

    public ConfirmMessageDialog hideCloseButton() {
        getCloseButton().setVisibility(View.GONE);
        getLineContainer().setVisibility(View.GONE);
        return this;
    }
}
