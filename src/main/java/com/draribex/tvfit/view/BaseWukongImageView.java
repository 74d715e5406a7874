/*
 * Base class for the tile views. The constructor reads text, colour and size attributes into
 * protected fields, then calls the subclass's initViews. initViews must inflate the layout and
 * assign the view fields before any setter here is used. The setters fill the title, subtitle,
 * index and badges, and hide a subtitle, intensity or definition badge when its text is empty or
 * null. The image is loaded through Universal Image Loader, and each tile is clickable and
 * focusable so remote-control focus can land on it.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.lovesport.lc.AutoTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 组图View的基类：读取样式属性，由子类的initViews填充布局并查找控件
 *
 */
public abstract class BaseWukongImageView extends RelativeLayout {

  protected Context context;
  /**
   * The view fields are assigned by the subclass in initViews. The setters use them without null
   * checks, except fitnessIndex.
   */
  protected ImageView image;
  protected ViewGroup textContainer;
  protected AutoTextView albumTitle;
  protected AutoTextView otherDes;
  protected AutoTextView fitnessIndex;
  protected AutoTextView fitnessLabel;
  protected TextView downloadedBadge;
  protected TextView intensityBadge;
  protected ImageView definitionBadge;

  /**
   * Raw attribute values kept for initViews. Sizes are in pixels and 0 when the attribute is
   * missing; colours default to white.
   */
  protected String title;
  protected int titleColor;
  protected float titleSize;
  protected String subtitle;
  protected float subtitleSize;
  protected int subtitleColor;
  protected String tag;
  protected int tagColor;
  protected float tagSize;
  /**
   * The textContentHeight dimension, truncated to whole pixels (for example, 40.7 px becomes 40),
   * for subclasses to pass to setContainerHeight.
   */
  protected int extraSize;
  /**
   * Transparent when the layout gives no textContentBg.
   */
  protected int normalBgColor;

  /**
   * The attributes are read before initViews, because the subclasses style the inflated views
   * with them.
   */
  public BaseWukongImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseWukongImageView);
    title = a.getString(R.styleable.BaseWukongImageView_titleText);
    titleColor = a.getColor(R.styleable.BaseWukongImageView_titleColor, Color.WHITE);
    titleSize = a.getDimension(R.styleable.BaseWukongImageView_titleSize, 0);
    subtitle = a.getString(R.styleable.BaseWukongImageView_other);
    subtitleSize = a.getDimension(R.styleable.BaseWukongImageView_otherSize, 0);
    subtitleColor = a.getColor(R.styleable.BaseWukongImageView_otherColor, Color.WHITE);
    tag = a.getString(R.styleable.BaseWukongImageView_index);
    tagColor = a.getColor(R.styleable.BaseWukongImageView_indexColor, Color.WHITE);
    tagSize = a.getDimension(R.styleable.BaseWukongImageView_indexSize, 0);
    extraSize = (int) a.getDimension(R.styleable.BaseWukongImageView_textContentHeight, 0);
    normalBgColor = a.getColor(R.styleable.BaseWukongImageView_textContentBg, Color.TRANSPARENT);
    // Must come after the last read; a recycled TypedArray cannot be read again.
    a.recycle();
    initViews();
    // These apply to the tile itself, so focus and clicks land on it and not on the views inside
    // it.
    setClickable(true);
    setFocusable(true);
  }

  public abstract void initViews();

  /**
   * Changes only the height of the container's existing params. The container must already have
   * layout params, as an inflated child does, or getLayoutParams returns null and this throws.
   */
  protected void setContainerHeight(ViewGroup container, int height) {
    ViewGroup.LayoutParams params = container.getLayoutParams();
    params.height = height;
    container.setLayoutParams(params);
  }

  public void setAlbumTitle(String title) {
    albumTitle.setText(title);
  }

  public void setOtherDes(String des) {
    otherDes.setText(des);
    // Empty or null text removes the line so it takes no space.
    otherDes.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
  }

  /**
   * The centred variant has no index view, so there this does nothing.
   */
  public void setFitnessIndex(String index) {
    if (fitnessIndex != null) {
      fitnessIndex.setText(index);
    }
  }

  public void loadImage(String url, DisplayImageOptions options) {
    ImageLoader.getInstance().displayImage(url, image, options);
  }

  public void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
    ImageLoader.getInstance().displayImage(url, image, options, listener);
  }

  public void setImageViewResId(int resId) {
    image.setImageResource(resId);
  }

  public void clearImage() {
    // Cancels a pending load first, so a late result cannot put an image back after it has been
    // cleared.
    ImageLoader.getInstance().cancelDisplayTask(image);
    image.setImageDrawable(null);
  }

  public void setVideoDownloaded(boolean downloaded) {
    downloadedBadge.setVisibility(downloaded ? View.VISIBLE : View.GONE);
  }

  public void setVideoDefinition(String definition) {
    // Any non-empty definition shows the same badge; empty or null hides it.
    definitionBadge.setVisibility(TextUtils.isEmpty(definition) ? View.GONE : View.VISIBLE);
  }

  public void setVideoIntensity(String intensity) {
    intensityBadge.setText(intensity);
    intensityBadge.setVisibility(TextUtils.isEmpty(intensity) ? View.GONE : View.VISIBLE);
  }
}
