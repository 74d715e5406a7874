/*
 * Shows a grid of goods, each a BaseVideo whose youkuId holds the picture URL and picName the
 * price text. Unlike the sibling adapters, getView binds the view itself. The list starts empty
 * until setGoods replaces it. A click opens GoodDetailsActivity with the item's fields as extras
 * and reports an analytics event tagged with the source name given at construction.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.GoodDetailsActivity;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.model.BaseVideo;
import com.draribex.tvfit.view.WukongRelativeLayout;

import java.util.ArrayList;

public class GoodsAdapter extends BaseListAdapter implements View.OnClickListener {
	private Context context;
	private ArrayList goods;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private String sourceName;

	public GoodsAdapter(Context context, String source) {

		this.context = context;
		goods = new ArrayList();
		sourceName = source;
		this.inflater = LayoutInflater.from(context);
		displayOptions = MediaUtils
				.buildDisplayOptions(R.drawable.goods_placeholder);
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public View getView(int position, ViewGroup parent, View convertView) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.goods_item, parent,
					false);
		}

		// Binding happens on every getView call, so a reused view is refilled straight away.
		bindView(position, convertView);
		return convertView;
	}

	@Override
	public void bindView(int position, View convertView) {
		if (convertView != null) {
			ImageView imageGood = (ImageView) convertView
					.findViewById(R.id.goods_pic);
			WukongRelativeLayout layout = (WukongRelativeLayout) convertView
					.findViewById(R.id.goods_pic_item);
			// Each tile gets the pressed-border colour from resources.
			layout.setBorderCorlor(context.getResources().getColor(
					R.color.goods_pic_border_pressed));
			BaseVideo good = (BaseVideo) goods.get(position);
			if (good != null) {
				ImageLoader.getInstance().displayImage(good.youkuId, imageGood, displayOptions);
				TextView priceText = (TextView) convertView
						.findViewById(R.id.goods_price);
				priceText.setText(good.picName);
			}
			// The tag is the item itself, or null when the list holds null; onClick then does
			// nothing.
			convertView.setTag(good);
			convertView.setOnClickListener(this);
		}
	}

	/**
	 * Stores the caller's list reference as given; the count follows it.
	 */
	public void setGoods(ArrayList list) {
		this.goods = list;
	}

	@Override
	public void refresh(int position, View convertView) {

	}

	@Override
	public void recycle(int position, View convertView) {

		if (convertView != null) {
			ImageView imageGood = (ImageView) convertView
					.findViewById(R.id.goods_pic);
			// Cancels any pending load first, so a late image cannot land on a view that was
			// already cleared.
			ImageLoader.getInstance().cancelDisplayTask(imageGood);
			imageGood.setImageDrawable(null);
		}

	}

	@Override
	public void onClick(View v) {
		BaseVideo good = (BaseVideo) v.getTag();
		if (good != null) {
			if (context != null) {
				EventTracker.reportEvent(context, "open_goods_details",
						sourceName);
				Intent goodDetails = new Intent(context,
						GoodDetailsActivity.class);
				// GoodDetailsActivity reads albumPos as "source", realLink as "source_pic" and
				// apiUrl as "good_pic".
				goodDetails.putExtra("source", good.albumPos);
				goodDetails.putExtra("source_pic", good.realLink);
				goodDetails.putExtra("good_pic", good.apiUrl);
				context.startActivity(goodDetails);
			}
		}

	}
}
