/*
 * Turns a list of Episode items into tiles for a paged grid, each showing a title, an optional
 * play-count label and a thumbnail fetched from the album's PlaySource. getView only inflates or
 * reuses the tile. bindView fills it and tags it with its position, and recycle hides it and drops
 * its image. onClick reads the tag back to open one of two detail screens. The page number given
 * to the constructor turns a position within the page into an index across the whole album.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.AlbumDetailsActivity;
import com.draribex.tvfit.activity.SubscribeAlbumDetailActivity;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.Episode;
import com.draribex.tvfit.model.PlaySource;
import com.draribex.tvfit.view.RightWukongImageView;

import java.util.List;

public class AlbumAdapter extends BaseListAdapter implements View.OnClickListener {

	private Context context;
	private List items;
	private DisplayImageOptions displayOptions;
	private PlaySource album;
	private String key;
	private int page;

	public AlbumAdapter(Context context, List items, PlaySource album, String key, int page) {
		super();
		this.context = context;
		this.items = items;
		this.album = album;
		this.key = key;
		this.page = page;

		// Placeholder for empty, loading and failed images; bitmaps are cached on disk but not in
		// memory.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder)
				.cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, ViewGroup parent, View convertView) {
		LayoutInflater inflater = LayoutInflater.from(context);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item, parent, false);
		}

		return convertView;
	}

	@Override
	public void bindView(int position, View convertView) {
		// The cast requires layout_item's root to be a RightWukongImageView; any other view throws
		// ClassCastException here.
		RightWukongImageView item = (RightWukongImageView) convertView;
		item.setVisibility(View.VISIBLE);

		Episode episode = (Episode) items.get(position);
		// The name is shown as the title and is later passed as the "name" extra.
		item.setAlbumTitle(episode.name);

		String count = episode.playCount;

		String expr = context.getString(R.string.video_playedCount);

		// The label appears only for a non-empty count that parses above 10000: "25000" is shown,
		// while "9000" or an unparsable value (read as 0) clears it.
		if (!TextUtils.isEmpty(count)
				&& StringUtils.toIntOr(episode.playCount, 0) > 10000) {

			item.setOtherDes(String.format(expr, count));
		} else {
			item.setOtherDes(null);
		}

		// 12 items per page
		item.loadImage(album.getThumbUrl(page * 12 + position), displayOptions);

		// The tag is the position within this page, unlike the album-wide thumbnail index (page 2,
		// position 3 loads thumbnail 27); onClick uses it to index items.
		item.setTag(position);
		item.setOnClickListener(this);

	}

	@Override
	public void refresh(int position, View convertView) {

	}

	@Override
	public void recycle(int position, View convertView) {

		if (convertView instanceof RightWukongImageView) {
			RightWukongImageView item = (RightWukongImageView) convertView;
			item.setVisibility(View.GONE);
			item.clearImage();
		}

	}

	@Override
	public void onClick(View v) {

		// Reads back the Integer position stored by bindView.
		int pos = (Integer) v.getTag();

		Intent intent = null;
		// A layout of "0" opens AlbumDetailsActivity, anything else the subscription screen; a null
		// layout fails on trim.
		if (((Episode) items.get(pos)).layout.trim().equals("0")) {
			intent = new Intent(context, AlbumDetailsActivity.class);
		} else {
			intent = new Intent(context, SubscribeAlbumDetailActivity.class);
		}

		// The receiving screens read these exact keys.
		intent.putExtra("pos", ((Episode) items.get(pos)).pos);
		// The album title travels as "type" and the constructor's key as "key".
		intent.putExtra("type", this.album.title);
		intent.putExtra("key", this.key);
		intent.putExtra("name", ((Episode) items.get(pos)).name);
		context.startActivity(intent);

	}
}
