/*
 * Variant of BaseWukongImageView that inflates view_wukongimageview into itself and adds a tag
 * area on the right, a fitness index value with its label, next to the title and subtitle.
 * initViews finds the views first and then binds the base class's colors, sizes and texts to them,
 * so findViews must run before bindData.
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
 * 右侧有tag的组图
 *
 */
public class RightWukongImageView extends BaseWukongImageView {

  public RightWukongImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void findViews() {
    image = (ImageView) this.findViewById(R.id.album_details_pic);
    textContainer = (ViewGroup) this.findViewById(R.id.wkImageView_text_content);
    textContainer.setBackgroundColor(normalBgColor);
    // An extraSize of 0 keeps the container height the layout gives it.
    if (extraSize != 0) {
      setContainerHeight(textContainer, extraSize);
    }
    albumTitle = (AutoTextView) findViewById(R.id.album_name);
    otherDes = (AutoTextView) findViewById(R.id.album_num);
    fitnessIndex = (AutoTextView) findViewById(R.id.album_index);
    fitnessLabel = (AutoTextView) findViewById(R.id.album_index_des);
    downloadedBadge = (TextView) findViewById(R.id.downloaded);
    // The downloaded, definition and intensity badges all start hidden.
    downloadedBadge.setVisibility(View.GONE);
    definitionBadge = (ImageView) findViewById(R.id.video_definition);
    definitionBadge.setVisibility(View.GONE);
    intensityBadge = (TextView) findViewById(R.id.video_intensity);
    intensityBadge.setVisibility(View.GONE);

  }

  private void bindData() {
    fitnessIndex.setTextColor(tagColor);
    fitnessIndex.setAutoTextSize(tagSize);
    fitnessLabel.setTextColor(subtitleColor);
    fitnessLabel.setAutoTextSize(subtitleSize);
    albumTitle.setTextColor(titleColor);
    albumTitle.setAutoTextSize(titleSize);
    otherDes.setAutoTextSize(subtitleSize);
    otherDes.setTextColor(subtitleColor);
    // The subtitle label is hidden regardless of subtitle; its text is set only when subtitle is
    // non-empty.
    otherDes.setVisibility(View.GONE);
    if (!StringUtils.isEmptyOrNull(title)) {
      albumTitle.setText(title);
    }
    if (!StringUtils.isEmptyOrNull(subtitle)) {
      otherDes.setText(subtitle);
    }

    // The index label gets R.string.jianfei_zhishu only together with a non-empty tag; otherwise
    // both tag views keep the layout's text.
    if (!StringUtils.isEmptyOrNull(tag)) {
      fitnessIndex.setText(tag);
      fitnessLabel.setText(getContext().getString(R.string.jianfei_zhishu));
    }

  }

  @Override
  public void initViews() {
    LayoutInflater inflater =
        (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_wukongimageview, this);
    setWillNotDraw(false);
    findViews();
    bindData();
  }

}
