/*
 * Shows the second customization question as a full-screen dialog whose two answers are
 * CenteredRadioButton tabs built in code and added to a TabGroup. Check changes record
 * selectedIndex; a click passes the first answer, its number, the clicked label and selectedIndex
 * to CustomizationDialog as question 3 and closes this dialog. The first answer arrives through
 * static fields that the factories set before construction. Back, through
 * Customization2KeyListener, reopens question 1 with the earlier answer focused.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.lovesport.lc.ScreenScale;
import com.draribex.tvfit.view.CenteredRadioButton;
import com.draribex.tvfit.view.TabGroup;

import java.util.ArrayList;
import java.util.List;

public class Customization2Dialog extends DialogFragment implements View.OnClickListener {

    /**
     * Written by Customization2CheckListener and 0 until the first check change.
     */
    int selectedIndex;
    /**
     * These static fields are shared by all instances and outlive dismissal; newInstance leaves
     * answerTwoDefault at whatever an earlier newInstanceWithDefaults call set.
     */
    private static String answerOne;
    private static int answerOneDefault = 0;
    private static int answerTwoDefault = 0;

    public static Customization2Dialog newInstance(String answerOne, int fromAnswerId) {
        Customization2Dialog.answerOne = answerOne;
        Customization2Dialog.answerOneDefault = fromAnswerId;
        return new Customization2Dialog();
    }

    public static Customization2Dialog newInstanceWithDefaults(String answerOne, int d1, int d2) {
        Customization2Dialog.answerOne = answerOne;
        Customization2Dialog.answerOneDefault = d1;
        Customization2Dialog.answerTwoDefault = d2;
        return new Customization2Dialog();
    }

    /**
     * Package-private so Customization2KeyListener can call it; it does not dismiss this dialog,
     * so the caller must.
     */
    final void showQuestionOne() {
        Customization1Dialog dialog = Customization1Dialog.newInstanceWithDefault(answerOneDefault);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            dialog.show(fm, "question1");
        }
    }

    private void showQuestionThree(String answer) {
        // selectedIndex is the checked tab's position, which the tab group reports instead of its id.
        CustomizationDialog dialog = CustomizationDialog.newInstance(answerOne, answerOneDefault, answer, selectedIndex);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            dialog.show(fm, "question3");
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // The cast holds because only the tab buttons created in onCreateView get this click
        // listener.
        String answer = ((CenteredRadioButton) view).getText().toString();
        showQuestionThree(answer);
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
        View rootView = inflater.inflate(R.layout.dialog_customization2, container, false);
        rootView.setOnTouchListener(new Customization2TouchListener(this));
        getDialog().setOnKeyListener(new Customization2KeyListener(this));
        TextView numTextView = (TextView) rootView.findViewById(R.id.dialog_customization2_title_num);
        numTextView.setText(Html.fromHtml(getString(R.string.dialog_customization2_title_num)));

        // answers and iconIds are paired by index, so both lists must keep the same length.
        String[] answers = new String[] {getActivity().getString(R.string.question2_answer1), getActivity().getString(R.string.question2_answer2)};
        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.drawable.xml_boy);
        iconIds.add(R.drawable.xml_girl);
        TabGroup tabGroup = (TabGroup) rootView.findViewById(R.id.dialog_customization2_tabgroup);
        for (int i = 0; i < answers.length; i++) {
            CenteredRadioButton button = new CenteredRadioButton(getActivity());
            button.setText(answers[i]);
            // ScreenScale.scale results are used as raw pixel values for the text size and the top
            // padding.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScale.scale(22));
            button.setTextColor(getResources().getColorStateList(R.color.dialog_confirm_txt2));
            button.setPadding(0, ScreenScale.scale(15), 0, 0);
            // The icon is placed above the text at its intrinsic size.
            button.setCompoundDrawablesWithIntrinsicBounds(0, iconIds.get(i), 0, 0);
            button.setOnClickListener(this);
            tabGroup.addTab(button);
        }
        tabGroup.setOnCheckedChangeListener(new Customization2CheckListener(this));
        SharedPreferences prefs = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        int answerTag = prefs.getInt("answer_two_id", 0);
        // A non-zero stored answer_two_id beats answerTwoDefault and serves as a child index: 1
        // focuses the second tab. With two tabs, any value of 2 or more focuses nothing.
        answerTag = (answerTag == 0) ? answerTwoDefault : answerTag;
        if (tabGroup.getChildCount() > answerTag) {
            tabGroup.getChildAt(answerTag).requestFocus();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dim flag with amount 0, as in the other question dialogs, so the screen behind stays at
        // full brightness.
        params.dimAmount = 0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }
}
