/*
 * A full-screen, title-less confirmation dialog whose title, HTML message and two button labels
 * travel in the argument Bundle built by newInstance and are applied in onCreateView. OK notifies
 * the optional ConfirmListener, dismisses, and then opens the first customization question on the
 * same FragmentManager; Cancel notifies and dismisses only. Touches that reach the root view
 * dismiss through ConfirmTouchListener without calling the listener. setListener must be called
 * before a click for the callbacks to fire, and the listener is not stored in the arguments, so a
 * recreated fragment has none.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draribex.tvfit.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {

    TextView okButton;
    TextView cancelButton;
    TextView titleView;
    TextView messageView;

    /**
     * Optional; both click branches check it for null, so an unset listener only skips the
     * callbacks.
     */
    ConfirmListener listener;

    public static ConfirmDialog newInstance(String title, String message, String yesBtnText, String cancelBtnText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes_btn_text", yesBtnText);
        args.putString("cancel_btn_text", cancelBtnText);
        // This factory always writes 0, so onCreateView shows the message and keeps the OK
        // button's drawables.
        args.putInt("flag", 0);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                // Confirming leads into the customization flow: question 1 is shown on this
                // fragment's manager under the tag question1.
                FragmentManager fm = getFragmentManager();
                Customization1Dialog questionOneDialog = Customization1Dialog.newInstance();
                questionOneDialog.show(fm, "question1");
                break;
            case R.id.dialog_confirm_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same full-screen theme is applied by every dialog that shows a customization
        // question.
        setStyle(STYLE_NORMAL, R.style.FullscreenTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // The title feature has to be requested before the dialog's content view is set, which is
        // why this happens in onCreateDialog and not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm, container, false);
        // A touch that no child consumes reaches the root and closes the dialog without onConfirm
        // or onCancel.
        rootView.setOnTouchListener(new ConfirmTouchListener(this));
        okButton = (TextView) rootView.findViewById(R.id.dialog_confirm_ok);
        cancelButton = (TextView) rootView.findViewById(R.id.dialog_confirm_cancel);
        titleView = (TextView) rootView.findViewById(R.id.dialog_confirm_title);
        messageView = (TextView) rootView.findViewById(R.id.dialog_confirm_msg);

        Bundle data = getArguments();
        if (data != null) {
            String title = data.getString("title");
            String message = data.getString("message");
            String yesBtnText = data.getString("yes_btn_text");
            String cancelBtnText = data.getString("cancel_btn_text");
            int flag = data.getInt("flag", 0);
            // Bit 0x02 of flag hides the message; with it clear, for example flag 0, the message
            // stays visible.
            if ((flag & 0x02) == 0) {
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
            // Bit 0x08 removes all compound drawables from the OK button.
            if ((flag & 0x08) > 0) {
                okButton.setCompoundDrawables(null, null, null, null);
            }
            // The message is parsed as HTML, so markup in it is rendered as styled text.
            messageView.setText(Html.fromHtml(message));
            titleView.setText(title);
            okButton.setText(yesBtnText);
            cancelButton.setText(cancelBtnText);
        }

        // Click handling is attached even without arguments, so the buttons still work with their
        // layout text.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND is set but with dimAmount 0, so the screen behind is not darkened.
        params.dimAmount = 0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }
}
