/*
 * Variant of BaseWukongImageView that inflates view_wukongimageview_center into itself, finds its
 * image, text container, title and subtitle labels and badges, then applies the colors, sizes and
 * texts held by the base class. initViews must call findViews before bindData, since bindData
 * writes to the views findViews assigns.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.lovesport.lc.AutoTextView;
import com.draribex.tvfit.helper.StringUtils;

/**
 * 居中显示的组图标题
 *
 */
public class CenterWukongImageView extends BaseWukongImageView {
  public CenterWukongImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void findViews() {
    image = (ImageView) this.findViewById(R.id.album_details_pic);
    textContainer = (ViewGroup) this.findViewById(R.id.wkImageView_text_content);
    textContainer.setBackgroundColor(normalBgColor);
    // The container height is applied even when extraSize is 0, unlike the right-tagged variant.
    setContainerHeight(textContainer, extraSize);
    albumTitle = (AutoTextView) findViewById(R.id.album_name);
    otherDes = (AutoTextView) findViewById(R.id.album_num);
    downloadedBadge = (TextView) findViewById(R.id.downloaded);
    downloadedBadge.setVisibility(View.GONE);
    definitionBadge = (ImageView) findViewById(R.id.video_definition);
    definitionBadge.setVisibility(View.GONE);
  }

  private void bindData() {
    albumTitle.setTextColor(titleColor);
    albumTitle.setAutoTextSize(titleSize);
    otherDes.setAutoTextSize(subtitleSize);
    otherDes.setTextColor(subtitleColor);
    // The subtitle label is hidden regardless of subtitle; texts are set only when non-empty,
    // otherwise the layout's own text stays.
    otherDes.setVisibility(View.GONE);
    if (!StringUtils.isEmptyOrNull(title)) {
      albumTitle.setText(title);
    }
    if (!StringUtils.isEmptyOrNull(subtitle)) {
      otherDes.setText(subtitle);
    }

  }

  @Override
  public void initViews() {
    LayoutInflater inflater =
        (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_wukongimageview_center, this);
    setWillNotDraw(false);
    findViews();
    bindData();
  }
}
