/*
 * Platform Dialog that prompts the user toward the punch-card screen, with a day count formatted
 * into its HTML prompt. Only the back key notifies the PunchCardListener; the button goes through
 * PunchCardClickListener instead.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;

public class PunchCardDialog  extends Dialog {

    private PunchCardListener listener;

    Context context;

    private long days;

    public PunchCardDialog(Context context, int theme, long days) {
        super(context, theme);
        this.context = context;
        this.days = days;
    }


    public void setListener(PunchCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // The base call closes the dialog first when it is cancelable; the analytics event and
        // onDismiss follow.
        super.onBackPressed();
        EventTracker.reportEvent(context, "punchCard_dialog_back");
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.dialog_punchcard);

        Button button = (Button) findViewById(R.id.jumpToPunchCard);
        button.requestFocus();
        EventTracker.reportEvent(context, "punchCard_dialog_show");

        button.setOnClickListener(new PunchCardClickListener(this));
        TextView promptView = (TextView) findViewById(R.id.dialog_punch_prompt);
        // days is turned into a string before formatting, so 7 becomes "7" in the placeholder, and
        // the result is parsed as HTML.
        promptView.setText(Html.fromHtml(context.getString(R.string.dialog_punch_prompt, String.valueOf(days))));
    }
}
