/*
 * Holds the sizes, colours and paints for drawing a month calendar: a weekday header above 6 rows
 * of 7 day cells. A caller sets width, height and density on the public fields, then calls
 * initCalendar. initCalendar reads the weekday names and colours from resources and derives every
 * size from those three values. The paints and the grid path it builds are left in public fields
 * for drawing code, and nothing here draws.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.draribex.tvfit.R;

public class CalendarRenderer
{
  private Context context;
  public int width;
  public int height;
  public float weekHeaderHeight;
  public float cellWidth;
  public float cellHeight;
  public float borderWidth;
  public int bgColor;
  public int weekBgColor;
  public int lastMonthColor;
  public int currentDayBgColor;
  public int punchedColor;
  public Paint borderPaint;
  public Paint weekTextPaint;
  public Paint dateTextPaint;
  public Paint bgPaint;
  public Path gridPath;
  public Paint cellBgPaint;
  public Paint punchedTextPaint;
  public String[] weekNames = new String[7];
  public float density;
  
  public CalendarRenderer(Context context)
  {
    this.context = context;
  }
  
  /**
   * Must run after width, height and density are set, since every size is computed from them.
   * Calling it again rebuilds all paints and the path.
   */
  public void initCalendar() {
    int borderColor;
    int currentDayTextColor;
    float textSize;
    weekNames = new String[] { context.getString(R.string.sunday),
    		context.getString(R.string.monday), 
    		context.getString(R.string.tuesday),
    		context.getString(R.string.wednesday), 
    		context.getString(R.string.thursday),
    		context.getString(R.string.friday), 
    		context.getString(R.string.saturday) };

    this.bgColor = this.context.getResources().getColor(R.color.calendar_bg);
    this.weekBgColor = this.context.getResources().getColor(R.color.calendar_week_bg);
    this.lastMonthColor = this.context.getResources().getColor(R.color.calendar_lastMonth);
    this.currentDayBgColor = this.context.getResources().getColor(R.color.calendar_currentDayBg);

    borderColor = this.context.getResources().getColor(R.color.calendar_border);
    this.punchedColor = this.context.getResources().getColor(R.color.calendar_currentMonth_Punched);
    currentDayTextColor = this.context.getResources().getColor(R.color.calendar_currentMonth);
    
    this.weekHeaderHeight = this.height / 7.0F;
    // The header is a seventh of the height scaled by 1.3 and then 0.7, which is 0.91 of that
    // seventh. With height 700 the header is 91, and each of the 6 rows is (700 - 91) / 6 = 101.5
    // tall.
    this.weekHeaderHeight = ((float)((this.weekHeaderHeight + 0.3F * this.weekHeaderHeight) * 0.7D));
    this.cellHeight = ((this.height - this.weekHeaderHeight) / 6.0F);
    this.cellWidth = (this.width / 7.0F);
    this.borderPaint = new Paint();
    this.borderPaint.setColor(borderColor);
    this.borderPaint.setStyle(Paint.Style.STROKE);
    this.borderWidth = ((float)(this.density * 0.5D));
    // Half the density, but never below 1 pixel: density 1.5 gives 1, and density 3 gives 1.5.
    this.borderWidth = (this.borderWidth < 1.0F ? 1.0F : this.borderWidth);
    this.borderPaint.setStrokeWidth(this.borderWidth);
    
    this.weekTextPaint = new Paint();
    this.weekTextPaint.setColor(this.context.getResources().getColor(R.color.calendar_week));
    this.weekTextPaint.setAntiAlias(true);
    textSize = this.weekHeaderHeight * 0.5F;
    this.weekTextPaint.setTextSize(textSize);
    this.weekTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

    this.dateTextPaint = new Paint();
    this.dateTextPaint.setColor(currentDayTextColor);
    this.dateTextPaint.setAntiAlias(true);
    textSize = this.cellHeight * 0.5F;
    this.dateTextPaint.setTextSize(textSize);
    this.dateTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    

    this.punchedTextPaint = new Paint();
    this.punchedTextPaint.setColor(this.punchedColor);
    this.punchedTextPaint.setAntiAlias(true);
    // Reuses the date text size (half the cell height), so punched and ordinary dates differ only
    // in colour.
    this.punchedTextPaint.setTextSize(textSize);
    this.punchedTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    

    this.gridPath = new Path();
    // Each pass adds one horizontal line, from the top of row 0 to the bottom of row 5, and one
    // vertical line at column edges 0 to 6. The right edge is added after the loop. Vertical lines
    // start at the header's bottom, so the header has no column dividers.
    for (int week = 0; week < 7; week++)
    {
      this.gridPath.moveTo(0.0F, this.weekHeaderHeight + week * this.cellHeight);
      this.gridPath.rLineTo(this.width + 0.0F, 0.0F);
      this.gridPath.moveTo(week * this.cellWidth + 0.0F, this.weekHeaderHeight + 0.0F);
      this.gridPath.rLineTo(0.0F, this.height + 0.0F);
    }
    this.gridPath.moveTo(this.cellWidth * 7.0F + 0.0F, this.weekHeaderHeight + 0.0F);
    this.gridPath.rLineTo(0.0F, this.height + 0.0F);

    this.bgPaint = new Paint();
    this.bgPaint.setAntiAlias(true);
    this.bgPaint.setStyle(Paint.Style.FILL);
    this.cellBgPaint = new Paint();
    this.cellBgPaint.setAntiAlias(true);
    this.cellBgPaint.setStyle(Paint.Style.FILL);
  }
}
