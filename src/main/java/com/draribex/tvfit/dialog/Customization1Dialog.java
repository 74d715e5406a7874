/*
 * Shows the first customization question as a full-screen dialog with five answer buttons. Answers
 * 1 to 4 pass the button text and number to Customization2Dialog and close this dialog. Answer 5
 * ends the flow here: it stores the answer in the config preferences, logs a MobclickAgent event,
 * shows a success toast, opens CustomizationActivity unless that activity is already the host,
 * saves the customized time and posts Flag(true) on the InstanceHolder instance. Focus starts on
 * the stored answer_one_id, or on the static default from newInstanceWithDefault when none is
 * stored.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.CustomizationActivity;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.helper.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

public class Customization1Dialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before any button can be clicked; answer 5 writes through it.
     */
    private SharedPreferences prefs;
    /**
     * Static, so every instance shares it and it outlives the dialog; newInstance does not reset
     * it, so a default set earlier still applies.
     */
    private static int defaultAnswer = 0;

    public static Customization1Dialog newInstance() {
        return new Customization1Dialog();
    }

    /**
     * Customization2Dialog calls this when Back returns to question 1, so focus lands on the
     * answer chosen before.
     */
    public static Customization1Dialog newInstanceWithDefault(int d) {
        defaultAnswer = d;
        return new Customization1Dialog();
    }

    /**
     * Shows question 2 and then dismisses this dialog; without a FragmentManager the dialog is
     * still dismissed and the flow stops.
     */
    private void showNextQuestion(String answer, int answerId) {
        Customization2Dialog dialog = Customization2Dialog.newInstance(answer, answerId);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            dialog.show(fm, "question2");
        }
        dismissAllowingStateLoss();
    }

    public void postCustomizationEvent() {
        // Back on this dialog posts Flag(false) instead, through Customization1KeyListener.
        InstanceHolder.getInstance().post(new Flag(true));
    }

    @Override
    public void onClick(View view) {
        // The answer is the button's visible label, so stored and forwarded answers follow the
        // displayed string resources.
        String answer = ((TextView) view).getText().toString();
        switch (view.getId()) {
            case R.id.dialog_customization1_btn1:
                showNextQuestion(answer, 1);
                break;
            case R.id.dialog_customization1_btn2:
                showNextQuestion(answer, 2);
                break;
            case R.id.dialog_customization1_btn3:
                showNextQuestion(answer, 3);
                break;
            case R.id.dialog_customization1_btn4:
                showNextQuestion(answer, 4);
                break;
            case R.id.dialog_customization1_btn5:
                // Answer 5 skips questions 2 and 3, storing its text, id 5, CUSTOMIZED_PAGE "1"
                // and customized=true, each in its own applied edit.
                prefs.edit().putString("answer_one", answer).apply();
                prefs.edit().putInt("answer_one_id", 5).apply();
                prefs.edit().putString("CUSTOMIZED_PAGE", "1").apply();
                prefs.edit().putBoolean("customized", true).apply();
                // The event value is the answer text followed by an ellipsis.
                MobclickAgent.onEvent(getActivity(), "customization_answer", answer + "...");
                Toast.makeText(getActivity(), getActivity().getString(R.string.customization_success), Toast.LENGTH_SHORT).show();
                // Starts CustomizationActivity only when the host is a different activity, so that
                // activity is not opened a second time.
                if (getActivity() != null && !(getActivity() instanceof CustomizationActivity)) {
                    Intent intent = new Intent(getActivity(), CustomizationActivity.class);
                    startActivity(intent);
                }
                PrefsUtils.saveCustomizedTime(prefs);
                postCustomizationEvent();
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_customization1, container, false);
        rootView.setOnTouchListener(new Customization1TouchListener(this));
        // The key listener goes on the Dialog so it sees Back before the dialog's default
        // handling; it returns false, so the dialog still closes.
        getDialog().setOnKeyListener(new Customization1KeyListener(this));
        prefs = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);

        TextView numTextView = (TextView) rootView.findViewById(R.id.dialog_customization1_title_num);
        // The numbered title string is parsed as HTML.
        numTextView.setText(Html.fromHtml(getString(R.string.dialog_customization1_title_num)));

        TextView answer1Btn = (TextView) rootView.findViewById(R.id.dialog_customization1_btn1);
        TextView answer2Btn = (TextView) rootView.findViewById(R.id.dialog_customization1_btn2);
        TextView answer3Btn = (TextView) rootView.findViewById(R.id.dialog_customization1_btn3);
        TextView answer4Btn = (TextView) rootView.findViewById(R.id.dialog_customization1_btn4);
        TextView answer5Btn = (TextView) rootView.findViewById(R.id.dialog_customization1_btn5);
        answer1Btn.setOnClickListener(this);
        answer2Btn.setOnClickListener(this);
        answer3Btn.setOnClickListener(this);
        answer4Btn.setOnClickListener(this);
        answer5Btn.setOnClickListener(this);
        SharedPreferences prefs = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        int answerTag = prefs.getInt("answer_one_id", 0);
        // A stored id takes priority, and 0 counts as none stored: stored 0 with defaultAnswer 3
        // focuses button 3. Any value outside 1 to 5 falls to button 1.
        answerTag = (answerTag == 0) ? defaultAnswer : answerTag;
        switch (answerTag) {
            case 1:
                answer1Btn.requestFocus();
                break;
            case 2:
                answer2Btn.requestFocus();
                break;
            case 3:
                answer3Btn.requestFocus();
                break;
            case 4:
                answer4Btn.requestFocus();
                break;
            case 5:
                answer5Btn.requestFocus();
                break;
            default:
                answer1Btn.requestFocus();
                break;
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 keeps the content behind the dialog undarkened.
        params.dimAmount = 0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }
}
