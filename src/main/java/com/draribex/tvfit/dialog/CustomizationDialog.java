/*
 * Shows the third customization question as a full-screen dialog whose choices depend on the first
 * two answers. newInstance keeps those answers in static fields, and onCreateView builds one radio
 * button for each allowed choice. A click on any button writes all three answers and the
 * completion flags to the "config" preferences, posts a Flag event and closes the dialog. Checking
 * a button stores its id through AnswerCheckListener, and back reopens question two through
 * CustomizationKeyListener.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.lovesport.lc.ScreenScale;
import com.draribex.tvfit.activity.CustomizationActivity;
import com.draribex.tvfit.helper.PrefsUtils;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.view.CenteredRadioButton;
import com.draribex.tvfit.view.TabGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 定制问题三对话框
 */
public class CustomizationDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These fields are static, so every instance shares them and newInstance must run before the
     * dialog builds its view; a later newInstance call overwrites them for a dialog that is still
     * open.
     */
    private static String answerOne;
    private static int answerOneId;
    private static String answerTwo;
    private static int answerTwoId;
    /**
     * Assigned in onCreateView; while it is null, onClick does nothing.
     */
    SharedPreferences prefs;


    public static CustomizationDialog newInstance(String one, int oneId, String two, int twoId) {
        answerOne = one;
        answerOneId = oneId;
        answerTwo = two;
        answerTwoId = twoId;
        return new CustomizationDialog();
    }

    /**
     * Reopens question two with the first answer and both ids; the text of the second answer is
     * not passed on. Nothing is shown when no fragment manager is attached.
     */
    final void showQuestionTwo() {
        Customization2Dialog dialog = Customization2Dialog.newInstanceWithDefaults(answerOne, answerOneId, answerTwoId);
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), "question2");
        }
    }

    /**
     * Posts Flag(true) through the shared instance holder so that other parts of the app learn
     * customization has finished.
     */
    public void postCustomizedEvent() {
        InstanceHolder.getInstance().post(new Flag(true));
    }

    @Override
    public void onClick(View v) {
        if (prefs != null) {
            CenteredRadioButton button = (CenteredRadioButton) v;
            // Each put uses its own editor and apply, so every write is queued separately.
            prefs.edit().putString("answer_one", answerOne).apply();
            prefs.edit().putString("answer_two", answerTwo).apply();
            prefs.edit().putInt("answer_one_id", answerOneId).apply();
            prefs.edit().putInt("answer_two_id", answerTwoId).apply();
            // The third answer is stored as the button's visible text; its numeric id was already
            // saved by AnswerCheckListener when the button was checked.
            prefs.edit().putString("answer_three", button.getText().toString()).apply();
            prefs.edit().putString("CUSTOMIZED_PAGE", "1").apply();
            prefs.edit().putBoolean("customized", true).apply();
            // The analytics label joins the three answer texts with "...", so answers A, B and C
            // give "A...B...C".
            MobclickAgent.onEvent(getActivity(), "customization_answer", answerOne + "..." + answerTwo + "..." + button.getText().toString());
            Toast.makeText(getActivity(), getActivity().getString(R.string.customization_success), Toast.LENGTH_SHORT).show();
            // CustomizationActivity is started only when the host is a different activity, so
            // finishing inside it does not open a second copy.
            if (getActivity() != null && !(getActivity() instanceof CustomizationActivity)) {
                startActivity(new Intent(getActivity(), CustomizationActivity.class));
            }
            PrefsUtils.saveCustomizedTime(prefs);
            postCustomizedEvent();
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window win = dialog.getWindow();
        // The title bar is removed here, before any content view is set, because
        // requestWindowFeature must be called before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_customization3, parent, false);
        // A touch that reaches the root view closes the dialog, and back is routed to question
        // two.
        view.setOnTouchListener(new DismissTouchListener(CustomizationDialog.this));
        getDialog().setOnKeyListener(new CustomizationKeyListener(CustomizationDialog.this));
        // sex is true when the second answer equals the question2_answer1 string, and in that case
        // the "_boy" drawables are used.
        Boolean sex = getActivity().getString(R.string.question2_answer1).equals(answerTwo);
        final int thin = sex ? R.drawable.xml_thin_boy : R.drawable.xml_thin;
        final int normal = sex ? R.drawable.xml_normal_boy : R.drawable.xml_normal;
        final int fat = sex ? R.drawable.xml_fat_boy : R.drawable.xml_fat;
        TextView title = (TextView) view.findViewById(R.id.dialog_customization3_title_num);
        title.setText(Html.fromHtml(getString(R.string.dialog_customization3_title_num)));

        final ArrayList<String> answerList = new ArrayList<String>();
        final ArrayList<Integer> drawableList = new ArrayList<Integer>();
        final ArrayList<Integer> idList = new ArrayList<Integer>();

        // The three lists are parallel, so index i in each one describes the same button. A first
        // answer equal to btn1 or btn2 offers ids 2 and 3, btn3 offers ids 1 and 2, and any other
        // value, including null, offers all three. Example: when the first answer is the btn3
        // text, the buttons are question3_answer1 (thin, id 1) and question3_answer2 (normal, id
        // 2).
        if (getString(R.string.dialog_customization1_btn1).equals(answerOne) || getString(R.string.dialog_customization1_btn2).equals(answerOne)) {
            answerList.add(getActivity().getString(R.string.question3_answer2));
            answerList.add(getActivity().getString(R.string.question3_answer3));
            drawableList.add(normal);
            drawableList.add(fat);
            idList.add(2);
            idList.add(3);
        } else if (getString(R.string.dialog_customization1_btn3).equals(answerOne)) {
            answerList.add(getActivity().getString(R.string.question3_answer1));
            answerList.add(getActivity().getString(R.string.question3_answer2));
            drawableList.add(thin);
            drawableList.add(normal);
            idList.add(1);
            idList.add(2);
        } else {
            answerList.add(getActivity().getString(R.string.question3_answer1));
            answerList.add(getActivity().getString(R.string.question3_answer2));
            answerList.add(getActivity().getString(R.string.question3_answer3));
            drawableList.add(thin);
            drawableList.add(normal);
            drawableList.add(fat);
            idList.add(1);
            idList.add(2);
            idList.add(3);
        }

        final TabGroup tabGroup = (TabGroup) view.findViewById(R.id.dialog_customization3_tabgroup);
        // Tabs are added in list order, so child i of the group matches idList entry i.
        for (int i = 0; i < answerList.size(); i++) {
            CenteredRadioButton button = new CenteredRadioButton(getActivity());
            button.setText(answerList.get(i));
            // Sizes go through ScreenScale so they follow the screen's scale; text size is in raw
            // pixels.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScale.scale(22));
            button.setTextColor(getResources().getColorStateList(R.color.dialog_confirm_txt2));
            button.setPadding(0, ScreenScale.scale(15), 0, 0);
            // The body-shape drawable is placed above the text.
            button.setCompoundDrawablesWithIntrinsicBounds(0, drawableList.get(i), 0, 0);
            // Each button's click finishes customization, so a click stores whichever answer was
            // clicked.
            button.setOnClickListener(this);
            tabGroup.addTab(button);
        }
        tabGroup.setOnCheckedChangeListener(new AnswerCheckListener(CustomizationDialog.this, idList));

        // Assigning prefs here is what enables onClick.
        prefs = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The saved id, 0 by default, is used as a child index to choose the button that gets
        // focus, and focus is requested only when the index is below the child count. Example:
        // with two buttons, a saved 1 focuses the second button and a saved 2 focuses none.
        int id = prefs.getInt("answer_three_id", 0);
        if (tabGroup.getChildCount() > id) {
            tabGroup.getChildAt(id).requestFocus();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // FLAG_DIM_BEHIND is set, but with a dim amount of 0 nothing behind the dialog is
        // darkened.
        windowParams.dimAmount = 0.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

}
