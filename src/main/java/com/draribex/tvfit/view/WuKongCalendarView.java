/*
 * Draws a one-month calendar as a 6×7 grid of day cells under a weekday header row, and marks the
 * days recorded as punched with a star. At construction it reads comma-separated day lists for the
 * current and previous month from the "config" SharedPreferences, and loads the star bitmap.
 * onMeasure fixes the size at a share of the screen, and onLayout lets the CalendarRenderer in
 * metrics build its geometry. Each onDraw recomputes dayNumbers with computeCalendarDays, then
 * paints every cell through the shared helpers. Those helpers all read their paints, colors and
 * sizes from metrics.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.PunchCardActivity;
import com.draribex.tvfit.helper.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class WuKongCalendarView extends View {
    private Calendar calendar;
    private Date today;
    private Date displayDate; // any date in current displaying month.

    private CalendarRenderer metrics;

    private int firstDayOffset; // the index of first cell of month (0-41)
    private int monthEndIndex; // the index of last cell of month +1

    private int todayIndex;
    /**
     * Holds the day-of-month shown in each of the 42 cells, row by row; it is refilled on every
     * draw.
     */
    private int[] dayNumbers = new int[6 * 7];

    private String previousPunchedDays[];
    private String currentPunchedDays;
    private String previousPunchedDaysText;

    /**
     * The star is drawn centred over punched days by drawCellStar.
     */
    private Bitmap starBitmap;

    /**
     * This is a copy of PunchCardActivity.firstLoginToday taken at construction, so later changes
     * to that flag do not reach this view.
     */
    private Boolean punchEnabled;

    private SharedPreferences prefs;

    public WuKongCalendarView(Context context) {
        super(context);
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        initDates();
    }

    public WuKongCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        initDates();
    }

    private void initDates() {
        // Calendar.MONTH is zero-based, so adding 1 gives the month number used in the key: year,
        // year suffix string, month number, month suffix string.
        String currentMonthKey = "" + Calendar.getInstance().get(Calendar.YEAR) + getContext().getString(R.string.punchCard_year)
                + ((Calendar.getInstance().get(Calendar.MONTH)+1)) + getContext().getString(R.string.punchCard_month);
        // The zero-based MONTH of the current month is the 1-based number of the previous month,
        // so in May (MONTH 4) the key uses 4. In January the key moves back one year and uses the
        // R.string.twelve text instead of a number.
        String previousMonthKey = ((Calendar.getInstance().get(Calendar.MONTH)+1)) == 1
                ? (Calendar.getInstance().get(Calendar.YEAR) - 1) + getContext().getString(R.string.punchCard_year) + getContext().getString(R.string.twelve) +getContext().getString(R.string.punchCard_month)
                : Calendar.getInstance().get(Calendar.YEAR) + getContext().getString(R.string.punchCard_year) + Calendar.getInstance().get(Calendar.MONTH) + getContext().getString(R.string.punchCard_month);

        punchEnabled = PunchCardActivity.firstLoginToday;
        // Each value is a comma-separated list of day numbers, which onDraw splits; it is null
        // when no key exists for that month.
        currentPunchedDays = prefs.getString(currentMonthKey,null);
        previousPunchedDaysText = prefs.getString(previousMonthKey,null);

        starBitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.littlestar);//小星星

        // displayDate is assigned only here, so the view always shows the month that was current
        // when it was created.
        displayDate = today = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(displayDate);
        metrics = new CalendarRenderer(getContext());
        metrics.density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored. A 1920×1080 screen gives metrics 1536×648, and
        // super.onMeasure with the EXACTLY specs then sets the measured size to 1538×650.
        metrics.width = this.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        metrics.height = this.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(metrics.width + 2, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(metrics.height + 2, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // initCalendar runs after onMeasure has set metrics.width and height, and only when the
        // bounds change.
        if (changed) {
            metrics.initCalendar();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(metrics.gridPath, metrics.borderPaint);

        // The weekday baseline sits at 3/4 of the header height, and each name is centred in its
        // column.
        float y = metrics.weekHeaderHeight * 3 / 4;
        for (int i = 0; i < metrics.weekNames.length; i++) {
            float x = i * metrics.cellWidth + (metrics.cellWidth - metrics.weekTextPaint.measureText(metrics.weekNames[i])) / 2;

            metrics.cellBgPaint.setColor(metrics.weekBgColor);
            // The header background is inset by borderWidth on both sides, so it does not cover
            // the grid lines already drawn from gridPath.
            canvas
                    .drawRect(i * metrics.cellWidth + metrics.borderWidth, 0,
                            (i + 1) * metrics.cellWidth - metrics.borderWidth, metrics.weekHeaderHeight, metrics.cellBgPaint);

            canvas.drawText(metrics.weekNames[i], x, y, metrics.weekTextPaint);
        }

        computeCalendarDays();

        // todayIndex stays -1 unless the displayed year and month match today's. With
        // firstDayOffset 3 and day 15 it becomes 17. The calendar is left pointing at today.
        todayIndex = -1;
        calendar.setTime(displayDate);
        String current = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        calendar.setTime(today);
        String actualToday = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        if (current.equals(actualToday)) {
            todayIndex = firstDayOffset + calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }

        // If nothing is stored for the previous month, previousPunchedDays is left as it was, and
        // is null on the first draw.
        if (previousPunchedDaysText != null) {
            previousPunchedDays = previousPunchedDaysText.split(",");
        }

        // With no stored list, today's day becomes the only entry. That puts today's cell in the
        // last-entry case below, and the value stays in the field for later draws.
        if (StringUtils.isEmptyOrNull(currentPunchedDays)) {
            currentPunchedDays = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }

        String[] currentPunchedDaysSplit = currentPunchedDays.split(",");
        for (int i = 0; i < dayNumbers.length; i++) {
            int fontColor = this.getResources().getColor(R.color.calendar_currentMonth);
            if (isBeforeMonth(i)) {
                fontColor = metrics.lastMonthColor;
                if (previousPunchedDays != null) {
                    boolean punched = false;
                    for (String previousDay : previousPunchedDays) {
                        if (String.valueOf(dayNumbers[i]).equals(previousDay)) {
                            punched = true;
                            break;
                        }
                    }
                    if (punched) {
                        drawCellStar(canvas, i);
                        drawCellLabel(canvas, i, String.valueOf(dayNumbers[i]));
                    } else {
                        fillCellRect(canvas, i, metrics.bgColor); // 非当月日期底色
                        drawCellText(canvas, i, String.valueOf(dayNumbers[i]), fontColor);
                    }
                } else {
                    fillCellRect(canvas, i, metrics.bgColor); // 非当月日期底色
                    drawCellText(canvas, i, String.valueOf(dayNumbers[i]), fontColor);
                }
            } else if (isAfterMonth(i)) {
                fontColor = metrics.lastMonthColor;
                fillCellRect(canvas, i, metrics.bgColor); // 非当月日期底色
                drawCellText(canvas, i, String.valueOf(dayNumbers[i]), fontColor);
            } else {
                // flag keeps a star from being painted over. For the list "3,5,9" and the cell for
                // day 5: entry 3 paints the cell plain, entry 5 draws the star and sets flag to 5,
                // and entry 9 then passes the outer test with no branch firing. The last entry is
                // highlighted without a star when punchEnabled is true, and starred when it is
                // false.
                int flag = 0;
                for (int j = 0; j < currentPunchedDaysSplit.length; j++) {
                    int currentPunchedDay = Integer.valueOf(currentPunchedDaysSplit[j]);
                    if (currentPunchedDay == dayNumbers[i] || flag == dayNumbers[i]) {
                        if (j < currentPunchedDaysSplit.length - 1 && dayNumbers[i] == currentPunchedDay) {
                            drawCellStar(canvas, i);
                            drawCellLabel(canvas, i, String.valueOf(currentPunchedDay));
                            flag = currentPunchedDay;
                        } else if (punchEnabled && j == currentPunchedDaysSplit.length - 1 && dayNumbers[i] == currentPunchedDay) {
                            fillCellRect(canvas, i, metrics.currentDayBgColor); // 当天底色
                            drawCellLabel(canvas, i, String.valueOf(currentPunchedDay));
                        } else if (!punchEnabled && j == currentPunchedDaysSplit.length - 1 && dayNumbers[i] == currentPunchedDay) {
                            drawCellStar(canvas, i);
                            drawCellLabel(canvas, i, String.valueOf(currentPunchedDay));
                        }
                    } else {
                        fillCellRect(canvas, i, metrics.bgColor); // 当月日期底色
                        drawCellText(canvas, i, String.valueOf(dayNumbers[i]), fontColor);
                    }
                }
            }
            super.onDraw(canvas);
        }
    }

    private void drawCellText(Canvas canvas, int index, String text, int fontColor) {
        int col = getColumn(index);
        int row = getRow(index);

        metrics.dateTextPaint.setColor(fontColor);
        // row and col are 1-based, hence the -1. The baseline is at 3/4 of the cell height and the
        // text is centred horizontally.
        float y = metrics.weekHeaderHeight + (row - 1) * metrics.cellHeight + metrics.cellHeight * 3 / 4;
        canvas.drawText(text, (col - 1) * metrics.cellWidth + (metrics.cellWidth - metrics.dateTextPaint.measureText(text)) / 2,
                y, metrics.dateTextPaint);
    }

    private void computeCalendarDays() {
        // calculate the offset of first day of month in the array.
        calendar.setTime(displayDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Monday (DAY_OF_WEEK 2) gives offset 1, so column 0 is Sunday. A month starting on Sunday
        // gets offset 7 and begins on the second row. The offset therefore ranges from 1 to 7, and
        // the first row always holds previous-month days.
        firstDayOffset = day == Calendar.SUNDAY ? 8 - 1 : day - 1;

        // the first cell of this month is '1' for now.
        dayNumbers[firstDayOffset] = 1;

        // fill in the days of last month
        if (firstDayOffset > 0) {
            // A lenient Calendar turns day 0 into the last day of the previous month. With offset
            // 3 and a 30-day previous month, cells 0..2 get 28, 29, 30.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            int temp = calendar.get(Calendar.DAY_OF_MONTH);
            for (int i = firstDayOffset - 1; i >= 0; i--) {
                dayNumbers[i] = temp--;
            }
            // rollback calendar now
            calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[0]); // this
            // will roll back
            // calendar
        }

        // fill in the days of this month
        calendar.setTime(displayDate);
        // Moving to the next month and then to day 0 lands on the last day of the displayed month,
        // so daysCount is its length. Cell firstDayOffset already holds 1, so the loop fills days
        // 2..daysCount.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        int daysCount = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 1; i < daysCount; i++) {
            dayNumbers[firstDayOffset + i] = i + 1;
        }

        // With offset 3 and 30 days, monthEndIndex is 33, and cells 33..41 receive 1..9.
        monthEndIndex = firstDayOffset + daysCount;

        // fill in the days of next month
        for (int i = firstDayOffset + daysCount; i < dayNumbers.length; i++) {
            dayNumbers[i] = i - (firstDayOffset + daysCount) + 1;
        }

        // rollback calendar so that the calendar object can point to the
        // month the user is seeing.
        if (monthEndIndex < 42) {
            // The calendar sits on the last day of the displayed month; one more day moves it into
            // the next month. Setting the day to dayNumbers[41] then points it at the date in the
            // last cell. onDraw resets it with setTime before reading it again.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[41]);
    }

    private boolean isBeforeMonth(int index) {
        return index < firstDayOffset;
    }

    private boolean isAfterMonth(int index) {
        return index >= monthEndIndex;
    }


    /**
     * Columns run 1..7 and rows 1..6. Index 17 gives column 4 and row 3.
     */
    private int getColumn(int index) {
        return index % 7 + 1;
    }

    public int getRow(int index) {
        return index / 7 + 1;
    }

    public void drawCellStar(Canvas canvas, int index) {
        // getHeight()/2 is integer division done before the float conversion, so an odd bitmap
        // size is rounded down.
        float starBitmapY = starBitmap.getHeight() / 2;
        float starBitmapX = starBitmap.getWidth() / 2;

        // The highlight fill clears the cell first; the bitmap is then centred on the cell's
        // middle.
        fillCellRect(canvas, index, metrics.currentDayBgColor);
        canvas.drawBitmap(starBitmap, getCellX(index) - starBitmapX + metrics.cellWidth / 2, getCellY(index) - starBitmapY + metrics.cellHeight / 2, metrics.bgPaint);
    }

    public void fillCellRect(Canvas canvas, int index, int color) {
        int col = getColumn(index);
        int row = getRow(index);

        metrics.bgPaint.setColor(color);
        // Only the left and top edges are inset by borderWidth. The right and bottom edges end one
        // border short of the next cell's start.
        float left = (col - 1) * metrics.cellWidth + metrics.borderWidth;
        float top = metrics.weekHeaderHeight + (row - 1) * metrics.cellHeight + metrics.borderWidth;
        canvas.drawRect(left, top, left + metrics.cellWidth - metrics.borderWidth, top + metrics.cellHeight - metrics.borderWidth, metrics.bgPaint);
    }

    public void drawCellLabel(Canvas canvas, int index, String text) {
        metrics.punchedTextPaint.setColor(this.getResources().getColor((R.color.calendar_currentMonth_Punched)));
        // The punched-day label is drawn near the cell's top-left, 1/20 of the cell width from its
        // left edge, with its baseline at mid-height, so it does not hide the centred star.
        float y = metrics.weekHeaderHeight + (getRow(index) - 1) * metrics.cellHeight + metrics.cellHeight / 2;
        canvas.drawText(text, metrics.cellWidth * (getColumn(index) - 1) + metrics.cellWidth / 20, y, metrics.punchedTextPaint);
    }

    public float getCellX(int index) {
        // Returns the cell's top-left corner just inside the border, in the same coordinates
        // fillCellRect uses.
        return (getColumn(index) - 1) * metrics.cellWidth + metrics.borderWidth;
    }

    public float getCellY(int index) {
        int row = getRow(index);
        float cellY = metrics.weekHeaderHeight + (row - 1) * metrics.cellHeight;
        return cellY + metrics.borderWidth;
    }

    public float getCellHeight() {
        return metrics.cellHeight;
    }

    public float getCellWidth() {
        return metrics.cellWidth;
    }

    /**
     * Returns -1 before the first draw.
     */
    public int getTodayIndex() {
        return todayIndex;
    }
}
