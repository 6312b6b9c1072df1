package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinning wait with an optional message. A persistent one stays when the driver taps outside
 * it.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 24dp in pixels; at density 3.0 the padding is 72.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        message = new TextView(context);
        content.addView(message);
        setContentView(content);
    }

    public void show(boolean cancel) {
        show(cancel, null);
    }

    public void show(boolean cancel, String msg) {
        setCancelable(cancel);
        // The same flag governs both back and a tap outside.
        setCanceledOnTouchOutside(cancel);
        showMessage(msg);
    }

    public void showPersistent(boolean cancel, String msg) {
        setCancelable(cancel);
        // Back still cancels when cancel is true, but a tap outside never does.
        setCanceledOnTouchOutside(false);
        showMessage(msg);
    }

    private void showMessage(String msg) {
        message.setText(msg);
        // A null or empty message hides the text, leaving the spinner alone.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        show();
    }
}
