/*
 * Records one punch per day in shared preferences, shows a streak or gap message for it, and can
 * animate a star image toward a given point. onCreate runs initData before initViews, because
 * initViews ends in updatePunchText, which needs the preferences, the previous punch day and the
 * texts that initData sets. The "config" preferences hold the time of the day's first open, one
 * comma-separated list of punched days per month label, the list as it was before today's punch
 * under "lastLoginedDay", and the running "dayCount". The static firstLoginToday flag set in
 * initData decides in onResume whether a PunchCardPositionRunnable is posted after one second or
 * the star is hidden, and onStop drops any post still pending.
 */
package com.draribex.tvfit.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.view.WuKongCalendarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class PunchCardActivity extends BaseActivity {
    private FrameLayout rootLayout;
    private TextView statusText;
    WuKongCalendarView calendarView;
    private SharedPreferences prefs2;
    private SharedPreferences.Editor editor;
    private String currentMonthLabel;
    /**
     * Static, so it keeps its value across instances; true only when this open recorded the day's
     * first punch.
     */
    public static boolean firstLoginToday;
    /**
     * The day list as it was before today's punch: this month's list, or the previous month's list
     * when today is the month's first punch. Its last entry is the previous punch day.
     */
    private String lastLoginDays;
    /**
     * Day of month of the previous punch, taken from getPunchCount; 0 when none is known.
     */
    private int punchDays;
    private String loginText;
    private String inFiveDaysText;
    private String outFiveDaysText;
    ImageView starImage;

    private Handler handler;


    // 初始化数据
    private void initData() {
        // Every open sets "punched" to true, whatever the date checks below decide.
        prefs2 = getSharedPreferences("config", Context.MODE_PRIVATE);
        prefs2.edit().putBoolean("punched", true).apply();
        handler = new PunchCardHandler(this);

        // The label is year, year suffix, one-based month and month suffix. It is both the title
        // text and the preference key for this month's punched days, e.g. Calendar.MONTH 2 puts 3
        // in the label.
        currentMonthLabel = Calendar.getInstance().get(Calendar.YEAR)
                + getString(R.string.punchCard_year)
                + (Calendar.getInstance().get(Calendar.MONTH) + 1) + getString(R.string.punchCard_month);

        editor = prefs2.edit();
        long loginTime = System.currentTimeMillis();
        // 0 means no first-open time was ever saved.
        long lastLoginTime = prefs2.getLong("fristLoginInTime", 0);
        // Only the first launch of a day counts as a new punch
        if (lastLoginTime == 0 || !DateUtils.isToday(lastLoginTime)) {
            firstLoginToday = true;
            // Storing the current time makes every later open today take the else branch.
            editor.putLong("fristLoginInTime", loginTime);
            editor.apply();
        } else {
            firstLoginToday = false;
        }

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String previousMonthLabel;
        // Holds the one-based current month and is only compared with 1.
        int previousMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (previousMonth == 1) {
            // In the first month, the previous month is the twelfth month of the year before,
            // built from the twelve string.
            previousMonthLabel = Calendar.getInstance().get(Calendar.YEAR) - 1
                    + getString(R.string.punchCard_year) + getString(R.string.twelve)
                    + getString(R.string.punchCard_month);
        } else {
            // Otherwise the zero-based Calendar.MONTH already equals the previous month's
            // one-based number, e.g. 4 while Calendar.MONTH is 4.
            previousMonthLabel = Calendar.getInstance().get(Calendar.YEAR) + getString(R.string.punchCard_year)
                    + Calendar.getInstance().get(Calendar.MONTH) + getString(R.string.punchCard_month);
        }
        // This is the value used on later opens: the list saved by today's first open, so
        // punchDays stays the same all day.
        lastLoginDays = prefs2.getString("lastLoginedDay", null);
        String currentMonthDays = prefs2.getString(currentMonthLabel, null);
        StringBuilder loginedDays = new StringBuilder();
        // Only the day's first open appends today and moves the pre-punch list into
        // "lastLoginedDay".
        if (firstLoginToday) {
            if (currentMonthDays == null) {
                // There is no list for this month yet, so today is its first punch and the
                // previous punch comes from the previous month's list, or null if there is none.
                lastLoginDays = prefs2.getString(previousMonthLabel, null);
                loginedDays.append(currentDay);
            } else {
                lastLoginDays = currentMonthDays;
                // For example, a stored "3,4,9" and today the 10th give lastLoginDays "3,4,9" and
                // a new stored list "3,4,9,10".
                loginedDays.append(currentMonthDays).append(",").append(currentDay);
            }
            currentMonthDays = loginedDays.toString();
            editor.putString(currentMonthLabel, currentMonthDays);
            editor.putString("lastLoginedDay", lastLoginDays);
            editor.apply();
        }

        // Computed after the branch above so it reads the pre-punch list; in the example above it
        // is 9.
        punchDays = getPunchCount();
        // Each text goes through EventTracker.getConfigOr with the bundled string resource as the
        // fallback argument. The results are used as format strings in updatePunchText.
        loginText = EventTracker.getConfigOr(this, getString(R.string.TEXT_LOGIN), getString(R.string.text_login));
        inFiveDaysText  = EventTracker.getConfigOr(this, getString(R.string.TEXT_IN_FIVE_DAYS), getString(R.string.text_in_five_days));
        outFiveDaysText = EventTracker.getConfigOr(this, getString(R.string.TEXT_OUT_FIVE_DAYS), getString(R.string.text_out_five_days));

    }

    // 初始化View
    private void initViews() {
        setContentView(R.layout.activity_punch_card);
        rootLayout = (FrameLayout) findViewById(R.id.root);
        calendarView = (WuKongCalendarView) findViewById(R.id.calendar);

        statusText = (TextView) findViewById(R.id.tv_punchCardText);
        TextView punchCardTitle = (TextView) findViewById(R.id.punchCard_date);
        if (!com.draribex.tvfit.helper.StringUtils.isEmptyOrNull(currentMonthLabel)) {
            punchCardTitle.setText(currentMonthLabel);
        }

        starImage = (ImageView) findViewById(R.id.star);
        // Runs after statusText is looked up, because it writes into it.
        updatePunchText();
    }

    // 获取打卡数
    private int getPunchCount(){
        // Takes the last comma-separated entry of lastLoginDays as an int, which is the most
        // recent earlier punch day. A null list, or an entry that toIntOr cannot parse, gives 0.
        int punchCount = 0;
        if (lastLoginDays != null) {
            String[] punchedDays = lastLoginDays.split(",");
            if (punchedDays.length >= 1) {
                punchCount = com.draribex.tvfit.helper.StringUtils.toIntOr(punchedDays[punchedDays.length - 1], 0);
            }
        }

        return punchCount;
    }

    // 更新打卡文本
    private void updatePunchText() {
        // Yesterday's day of month is compared with punchDays. Equal means the streak goes on, a
        // difference of 5 or more shows the gap text, and anything else resets the count.
        Calendar beforeDate = Calendar.getInstance();
        Date now = new Date();
        beforeDate.setTime(now);
        beforeDate.add(Calendar.DAY_OF_MONTH, -1);
        String format;
        // The streak length is kept across opens and starts at 1 when nothing has been saved yet.
        int dayCount = prefs2.getInt("dayCount", 1);
        editor = prefs2.edit();
        // No earlier punch is known, so the stored count is shown unchanged.
        if (punchDays == 0) {
            format = String.format(loginText, String.valueOf(dayCount));
        }else if(beforeDate.get(Calendar.DAY_OF_MONTH) == punchDays){
            // Only the day's first open increments the count, so reopening the same day keeps it.
            // For example, a stored 3, a last punch on the 9th and today the 10th give 4.
            if (firstLoginToday) {
                dayCount++;
            }
            format = String.format(loginText, String.valueOf(dayCount));
        }else{
            // For example, yesterday the 9th and a last punch on the 3rd give 6, which is shown
            // through outFiveDaysText. A last punch from the previous month that is larger than
            // yesterday's day gives a negative difference, which lands in the reset branch.
            if(beforeDate.get(Calendar.DAY_OF_MONTH) - punchDays >= 5){
                try {
                    format = String.format(outFiveDaysText, String.valueOf(beforeDate.get(Calendar.DAY_OF_MONTH) - punchDays));
                } catch (Exception e) {
                    format = outFiveDaysText;
                }

            }else{
                // A gap under five days, or a negative one, restarts the streak at 1.
                dayCount = 1;
                format = inFiveDaysText;
            }
        }
        // Html.fromHtml lets the configured texts carry markup.
        statusText.setText(Html.fromHtml(format));
        // The count is written on every open, even when it is unchanged.
        editor.putInt("dayCount", dayCount);
        editor.apply();
    }

    /**
     * Chains seven animator sets on target. First it rises to a fifth of the screen height with
     * anticipation while spinning and shrinking to 0.6. Then it grows to 1.2 while fading to 0.3
     * alpha, grows to 1.6 while restoring alpha, and shrinks to 0.2 while moving. Last it pulses
     * and settles at scale 0.3, for about 11.5 s after a 200 ms delay.
     */
    public void playPunchAnimation(View target, float distanceX, float distanceY) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A single-value ofFloat animates from the current value to this one. "x" and "y" go
        // through View.setX and setY, which are positions within the parent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "y", dm.heightPixels / 5f);
        animator.setInterpolator(new AnticipateInterpolator());
        ObjectAnimator galleryFlowAnimX = ObjectAnimator.ofFloat(target, "rotation", 0.0f, 360.0f);

        ObjectAnimator largeX = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.3f);
        ObjectAnimator smallX = ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1.0f);
        ObjectAnimator largeXscaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, .6f);
        ObjectAnimator largeXscaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, .6f);

        ObjectAnimator smallXscaleX = ObjectAnimator.ofFloat(target, "scaleX", .6f, 1.2f);
        ObjectAnimator smallXscaleY = ObjectAnimator.ofFloat(target, "scaleY", .6f, 1.2f);

        ObjectAnimator largeYscaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1.6f);
        ObjectAnimator largeYscaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1.6f);

        ObjectAnimator smallYscaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.6f, 0.2f);
        ObjectAnimator smallYscaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.6f, 0.2f);
        // The end position centres the star image's size on (distanceX, distanceY), e.g. distanceX
        // 500 and a star 100 px wide give x 450. The size is read now, so the star must already be
        // laid out or it counts as 0.
        float targetH = starImage.getHeight();
        float targetY = distanceY - targetH / 2f;
        float targetW = starImage.getWidth();
        float targetX = distanceX - targetW / 2f;
        ObjectAnimator moveX = ObjectAnimator.ofFloat(target, "x", targetX);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(target, "y", targetY);
        ObjectAnimator smallMoveAnimX = ObjectAnimator.ofFloat(target, "scaleX", .2f, .3f);
        ObjectAnimator smallMoveAnimY = ObjectAnimator.ofFloat(target, "scaleY", .2f, .3f);
        ObjectAnimator backX = ObjectAnimator.ofFloat(target, "scaleX", .3f, .2f);
        ObjectAnimator backY = ObjectAnimator.ofFloat(target, "scaleY", .3f, .2f);
        ObjectAnimator bigMoveAnimX = ObjectAnimator.ofFloat(target, "scaleX", .3f);
        ObjectAnimator bigMoveAnimY = ObjectAnimator.ofFloat(target, "scaleY", .3f);

        AnimatorSet setUp = new AnimatorSet();
        setUp.playTogether(animator, galleryFlowAnimX, largeXscaleX, largeXscaleY);
        setUp.setDuration(2500);

        AnimatorSet setSmall = new AnimatorSet();
        setSmall.playTogether(smallXscaleX, smallXscaleY, largeX);
        setSmall.setDuration(1000);

        AnimatorSet setLarge = new AnimatorSet();
        setLarge.playTogether(largeYscaleX, largeYscaleY, smallX);
        setLarge.setDuration(1000);

        AnimatorSet setDown = new AnimatorSet();
        setDown.playTogether(smallYscaleX, smallYscaleY, moveX, moveY, galleryFlowAnimX);
        setDown.setDuration(1000);
        AnimatorSet setSmall2 = new AnimatorSet();
        setSmall2.playTogether(smallMoveAnimX, smallMoveAnimY);
        setSmall2.setDuration(500);


        AnimatorSet setback = new AnimatorSet();
        setback.playTogether(backX, backY);
        // CycleInterpolator(3) maps time t to sin(6πt). Over 5 s the scale swings three times
        // between 0.4 and 0.2 and ends back at 0.3, which setBigMove then holds.
        setback.setInterpolator(new CycleInterpolator(3));
        setback.setDuration(5 * 1000);

        AnimatorSet setBigMove = new AnimatorSet();
        setBigMove.playTogether(bigMoveAnimX, bigMoveAnimY);
        setBigMove.setDuration(500);


        AnimatorSet set = new AnimatorSet();
        // playSequentially starts each set when the previous one ends.
        set.playSequentially(setUp, setSmall, setLarge, setDown, setSmall2, setback, setBigMove);
        set.setStartDelay(200);
        set.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews reads the state that initData prepares.
        initData();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key closes the page and is consumed.
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics and push page tracking are paired with the calls in onResume.
        MobclickAgent.onPause(this);
        MiPushHelper.onPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstLoginToday) {
            PunchCardPositionRunnable calculatePositionRunnable = new PunchCardPositionRunnable(this);
            // Delayed by one second; onStop clears the handler so the runnable cannot run after
            // the page stops.
            handler.postDelayed(calculatePositionRunnable, 1000L);
        } else {
            starImage.setVisibility(View.GONE);
        }
        MobclickAgent.onResume(this);
        MiPushHelper.onPageStart(this, "\u6253\u5361\u9875");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The background bitmap is loaded on every start and recycled in onStop, so it is held
        // only while the page is visible.
        Bitmap bitmap = com.draribex.tvfit.helper.MediaUtils.loadRawBitmap(this, R.drawable.punchcardbg);
        rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.draribex.tvfit.helper.MediaUtils.recycleViewBackground(rootLayout);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
