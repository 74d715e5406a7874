/*
 * Supplies the views for the first page of the home screen. Position 0 is the customization tile,
 * position 1 is a row with the watch-history and punch-card buttons, and each later position is an
 * album tile for an episode of the first source. getView inflates or reuses each view, and
 * bindView then fills album tiles using position minus two as the episode index. The customization
 * tile is handed to the activity and refreshed there. Clicks on the tile and on both buttons come
 * back to onClick here.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppPreferences;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.dialog.ConfirmDialog;
import com.draribex.tvfit.view.RightWukongImageView;
import com.draribex.tvfit.widget.BasePageLayout;
import com.draribex.tvfit.widget.PageAdapter;

/**
 *首页
 */
public class HomeSectionAdapter extends PageAdapter implements View.OnClickListener{
	/**
	 * Last view given out for position 0; requestFocus moves focus to it.
	 */
	private View customizationView;
	private LayoutInflater inflater;
	MainActivity activity;

	public HomeSectionAdapter(MainActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		// Two fixed slots come before the episode tiles, so 10 episodes give 12 positions.
		return activity.sportData.sources.get(0).episodes.size()+2;
	}
	//设置界面
	@Override
	public View getView(int index, ViewGroup parent, View reuse) {
		
		if(index==1){
			View result=null;
			if(reuse==null){
				result=inflater.inflate(R.layout.layout_history_and_punchcard, parent, false);
				
			}else{
				result=reuse;
			}
			//设置观看历史和打卡界面的点击事件
			RelativeLayout punch=(RelativeLayout) result.findViewById(R.id.punch);
			RelativeLayout history=(RelativeLayout) result.findViewById(R.id.history);
			punch.setOnClickListener(this);
			history.setOnClickListener(this);
			// Each child of the row gets the page layout's focus listener, but only when the
			// parent is a BasePageLayout.
			for (int i = 0, count = ((LinearLayout) result).getChildCount(); i < count; i++) {
				View child = ((LinearLayout) result).getChildAt(i);
				if (parent instanceof BasePageLayout) {
					child.setOnFocusChangeListener(((BasePageLayout) parent).focusListener);
				}
			}
			return result;
		}else if(index==0){
			if(reuse==null){
				customizationView=inflater.inflate(R.layout.layout_customization, parent, false);
			}else{
				customizationView=reuse;
			}
			// Stored on the activity before the refresh call, so refreshCustomization works on the
			// view being returned.
			activity.customizationLayout =(RelativeLayout) customizationView;
			activity.refreshCustomization();
			//设置首页个性化界面点击事件
			((RelativeLayout) customizationView).setOnClickListener(this);
			return customizationView;
		}else{
			View result=null;
			if(reuse==null){
				result=inflater.inflate(R.layout.layout_item, parent, false);
			}else{
				result=reuse;
			}
			return result;
		}		
	}
	//设置图片点击事件
	@Override
	public void bindView(int position, View view) {
		// Only album tiles are bound; the views at positions 0 and 1 pass through untouched.
		// Position 2 maps to episode 0 and position 5 to episode 3, and the tag carries that
		// episode index for the activity's first-page click listener.
		if (view instanceof RightWukongImageView) {
			int tag=position-2;
			RightWukongImageView albumView = (RightWukongImageView) view;
			activity.fillAlbum(albumView, 0, tag, activity.sportData.getPlayUrl(0, tag));
			albumView.setTag(position-2);
			albumView.setOnClickListener(activity.firstPageClickListener);
		}
	}	
	public void requestFocus() {
		if (customizationView != null) {
			customizationView.requestFocus();
		}
	}
	
	@Override
	public void updateView(int position, View view) {
		// A reused album tile drops its image before it is bound again.
		if (view instanceof RightWukongImageView) {
			RightWukongImageView albumView = (RightWukongImageView) view;
			albumView.clearImage();
		}
	}
	//个性化界面，历史记录，打卡的点击事件
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_customization:
			// If the user has already customized, this reports an event and opens the
			// customization screen.
			if (AppPreferences.isCustomized(activity.prefs)) {
                EventTracker.reportEvent(activity, "layout_customized");

                Intent intent = new Intent(activity, CustomizationActivity.class);
                activity.startActivity(intent);

            } else {
                // When the user has not customized, the click works only while the activity is
                // resumed. In that case it reports the event, sets the reminder flag and shows the
                // confirm dialog; otherwise nothing happens.
                if (activity.resumed) {
                    EventTracker.reportEvent(activity, "layout_not_customized");
                    AppPreferences.setCustomizeReminding(activity.prefs, true);

                    ConfirmDialog.newInstance(
                            activity.getString(R.string.dialog_confirm_title),
                            activity.getString(R.string.dialog_confirm_msg),
                            activity.getString(R.string.dialog_confirm_ok),
                            activity.getString(R.string.dialog_confirm_cancel)).show(
                            activity.getFragmentManager(), "customization");
                }
            }
			break;
		// The history button starts the screen first and then reports its event; the punch-card
		// button reports first.
		case R.id.history:
			Intent intent = new Intent(activity, MoreSportsHistoryActivity.class);
            activity.startActivity(intent);
            EventTracker.reportEvent(activity, "main_more_sport");
			break;
		case R.id.punch:
			EventTracker.reportEvent(activity, "main_punchCard");
			// Reuses the intent variable declared in the history case, because a variable declared
			// in a switch stays in scope for the whole switch.
			intent = new Intent(activity, PunchCardActivity.class);
			activity.startActivity(intent);
			break;
			 default:
		}
		
	}
}
