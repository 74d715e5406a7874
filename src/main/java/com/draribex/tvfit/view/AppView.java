/*
 * Shows one app tile: a picture loaded through Universal Image Loader, a name label, a
 * not-installed tag and a downloading overlay with a circular progress image, all inflated from
 * view_app_view into this layout. Styled attributes give the name's color and size before the
 * child views are looked up. Callers drive the overlays through updateState, which first asks
 * AppHelper for the package's install state and then switches on the download event's status.
 * Focus changes set the focused flag that drawChild reads to outline each drawn child in white,
 * and are also passed to an optional FocusChangeListener.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.lovesport.lc.AutoTextView;
import com.lovesport.lc.ScreenScale;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.helper.AppHelper;
import com.draribex.tvfit.model.AppDownloadEvent;

/**
 * 应用展示View
 *
 */
public class AppView extends RelativeLayout {

  public AutoTextView appNameView;
  public ImageView picView;
  public CircularProgressImageView progressView;
  public FrameLayout downloadingView;
  public FrameLayout notInstalledView;
  public FocusChangeListener focusChangeListener;
  public Context context;
  public int textColor;
  public float textSize;
  public String appName;
  /**
   * Reused by drawChild for every child's bounds lookup, so no Rect is allocated for that step on
   * each draw.
   */
  private Rect drawingRect = new Rect();
  /**
   * Set by onFocusChanged and read by drawChild; while true, every child the framework draws gets
   * a white outline.
   */
  public boolean focused = false;

  int strokeWidth;
  Paint paint = new Paint();

  public AppView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Width of the white focus border, taken from ScreenScale.scale(2).
    strokeWidth = ScreenScale.scale(2);
    this.context = context;
    // Attributes are read before initViews because setupText applies textColor and textSize; a
    // missing color falls back to white and a missing size to 0.
    TypedArray a =
        context.obtainStyledAttributes(attrs, com.draribex.tvfit.R.styleable.AppView);
    appName = a.getString(R.styleable.AppView_appTitle);
    textColor = a.getColor(R.styleable.AppView_appTitleColor, Color.WHITE);
    textSize = a.getDimension(R.styleable.AppView_appTitleSize, 0);
    a.recycle();
    initViews();
    setClipChildren(false);
    setClipToPadding(false);
    setClickable(true);
    setFocusable(true);
  }

  /**
   * 设置未安装标签可见性
   *
   * @param visibility
   */
  private void setNotInstallVisible(boolean visibility) {
    if (!visibility && notInstalledView != null)
      notInstalledView.setVisibility(View.GONE);
    else if (visibility && notInstalledView != null)
      notInstalledView.setVisibility(View.VISIBLE);
  }

  private void initViews() {
    LayoutInflater inflater =
        (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as the root attaches the layout's views directly under this RelativeLayout, so
    // findViews can look them up by id on this view.
    inflater.inflate(R.layout.view_app_view, this);
    setWillNotDraw(false);
    findViews();
    setupText();
  }

  private void findViews() {
    appNameView = (AutoTextView) findViewById(R.id.app_name);
    picView = (ImageView) findViewById(R.id.app_pic);
    notInstalledView = (FrameLayout) findViewById(R.id.app_not_install);
    // The not-installed tag starts hidden; within this class, only updateState and
    // checkInstallState show it again.
    notInstalledView.setVisibility(View.GONE);
    downloadingView = (FrameLayout) findViewById(R.id.app_downloading);
    progressView =
        (CircularProgressImageView) findViewById(R.id.app_downloading_progress);
    progressView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  /**
   * 设置名称文字的大小与颜色
   */
  private void setupText() {
    appNameView.setAutoTextSize(textSize);
    appNameView.setTextColor(textColor);
  }

  public void clearImage() {
    // Cancelling first keeps a pending load from filling the picture after it has been cleared.
    ImageLoader.getInstance().cancelDisplayTask(picView);
    if (picView != null) {
      picView.setImageDrawable(null);
    }
  }

  public void updateState(final Context context, AppDownloadEvent event,
                          boolean isInRedirect) {

    // Outside redirect mode both overlays are hidden, whatever the event's status.
    if (isInRedirect) {
      // 已安装时不再显示下载状态
      if (checkInstallState(context, event)) {
        return;
      }
      // Statuses other than 1, 2, 4 and 5 leave the overlays as they are; 2 and 5 show the
      // not-installed tag without the overlay, and 4 hides both.
      switch (event.status) {
      // 下载中
        case 1:
          setNotInstallVisible(false);
          showDownloading();
          // A progress of 0 or less keeps the previous arc; CircularProgressImageView uses the
          // value as a sweep angle in degrees.
          if (event.progress > 0)
            setProgress(event.progress);
          break;
        case 2:
          hideDownloading();
          setNotInstallVisible(true);
          break;
        case 4:
          setNotInstallVisible(false);
          hideDownloading();
          break;
        case 5:

          hideDownloading();
          setNotInstallVisible(true);
          break;
      }
    } else {
      setNotInstallVisible(false);
      hideDownloading();
    }
  }

  /**
   * 载入图片
   *
   * @param url
   * @param options
   */
  public void loadImage(String url, DisplayImageOptions options) {
    ImageLoader.getInstance().displayImage(url, picView, options);
  }

  /**
   * 判断应用安装状态，并显示
   *
   * @param context
   * @param event
   * @return
   */
  public boolean checkInstallState(final Context context,
                                   AppDownloadEvent event) {
    boolean isInstalled = true;
    // Only state 4 counts as installed. State 3 shows the not-installed tag and then falls through
    // to default, so like every other state it returns false without touching the downloading
    // overlay.
    switch (AppHelper.getInstallState(context, event.packageName)) {
      case 4:
        setNotInstallVisible(false);
        hideDownloading();
        break;
      case 3:
        setNotInstallVisible(true);
      default:
        isInstalled = false;
        break;

    }
    return isInstalled;
  }

  public void onFocusGained() {
    if (this.focusChangeListener != null)
      this.focusChangeListener.onFocusChange(this, true);
  }

  public void onFocusLost() {
    if (this.focusChangeListener != null)
      this.focusChangeListener.onFocusChange(this, false);
  }

  public void showDownloading() {
    if (this.downloadingView != null)
      this.downloadingView.setVisibility(View.VISIBLE);
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    boolean flag = super.drawChild(canvas, child, drawingTime);
    // The outline is drawn after the child so it sits on top. The child's drawing rect is in its
    // own coordinates and is moved into this view's space, e.g. an unscrolled 100x80 child at left
    // 20, top 10 becomes 20,10 to 120,90. The stroke is centered on those edges, so half its width
    // falls outside the child.
    if (focused) {
      paint.setColor(Color.WHITE);
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.strokeWidth);
      child.getDrawingRect(drawingRect);
      offsetDescendantRectToMyCoords(child, drawingRect);
      canvas
          .drawRect(new Rect(drawingRect.left, drawingRect.top,
              drawingRect.right, drawingRect.bottom), paint);
      canvas.save();
      canvas.restore();
    }
    return flag;
  }

  public void hideDownloading() {
    if (this.downloadingView != null)
      this.downloadingView.setVisibility(View.GONE);
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction,
                                Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    // The flag is updated before the listener runs, so a redraw triggered by the listener already
    // sees the new state.
    if (gainFocus) {
      focused = true;
      onFocusGained();
    } else {
      focused = false;
      onFocusLost();
    }
  }

  public void setAppName(String appName) {
    if (appNameView != null) {
      if (StringUtils.isEmptyOrNull(appName))
        appNameView.setVisibility(View.GONE);
      else
        appNameView.setText(appName);
    }
  }

  public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
    this.focusChangeListener = focusChangeListener;
  }

  public void setProgress(int progress) {
    // Progress is forwarded only when both the overlay and the progress image were found.
    if (this.downloadingView != null && this.progressView != null)
      this.progressView.setProgress(progress);
  }

}
