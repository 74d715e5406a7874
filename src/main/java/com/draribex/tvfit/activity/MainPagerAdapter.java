/*
 * ViewPager adapter for the main screen. It shows one page per sport source, and adds a final
 * app-recommendation page once data is fetched and there is at least one item. Each page is a
 * scroll layout whose BasePageLayout, stored as the view's tag, is driven by a PageAdapter chosen
 * in createPageView. Built page views are cached by position and reused when a page is reattached.
 * The layouts of attached pages are tracked so notifyDataSetChanged can resync them. createView
 * builds the tab labels from getPageTitle.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.AppListAdapter;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.widget.BasePageLayout;
import com.draribex.tvfit.widget.PageAdapter;
import com.draribex.tvfit.widget.ViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *首页
 */
public class MainPagerAdapter extends PagerAdapter implements ViewProvider {

	final MainActivity activity;
	/**
	 * Page views indexed by position, with null gaps until a page is first built. Entries are kept
	 * after destroyItem, so a page is built once and reattached later.
	 */
	private ArrayList pageViews = new ArrayList();
	/**
	 * Maps position to BasePageLayout for pages currently in the container; instantiateItem adds
	 * entries and destroyItem removes them.
	 */
	private Map pageWidgets = new HashMap();
	/**
	 * Adapter of page 0, used by refreshFocus; it is set only when page 0 is built.
	 */
	private PageAdapter currentPage;
	/**
	 * Gates refreshFocus. It starts false, and this class never changes it.
	 */
	private boolean focused = false;

	private Context context;
	//获取主界面上下文对象
	public MainPagerAdapter(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	/**
	 * Builds a single-line, centered tab label for the page at index.
	 */
	@Override
	public View createView(int index, ViewGroup parent) {
		TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tab, parent, false);
		view.setText(getPageTitle(index));
		view.setGravity(Gravity.CENTER);
		view.setSingleLine();
		return view;
	}
	//首页界面设置
	public View createPageView(ViewGroup container, int position) {
		Log.v("MainViewPagerAdapter", "generate item #" + position);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view;
		BasePageLayout page;
		// Page 0 uses the first-page layout only when both loading flags are set. Otherwise it is
		// built as an ordinary category page. The main package's first page has the customization
		// tile; other builds have the history list.
		if (position == 0 &&  activity.loadingDetails && activity.loadingVideos) {
			view = inflater.inflate(R.layout.scroll_main_page_layout, container, false);
			page = (BasePageLayout) view.findViewById(R.id.page);
			currentPage = MediaUtils.isMainPackage(activity) ? new HomeSectionAdapter(activity) : new MainPageAdapter(activity);
			page.setAdapter(currentPage);
			view.setTag(page);
		}  else if (position == activity.sportData.sources.size()) {
			view = inflater.inflate(R.layout.scroll_page_layout, container, false);
			page = (BasePageLayout) view.findViewById(R.id.page);
			activity.downloadStatusHandler = new AppListAdapter(activity.sportData.items, activity, activity.imageOptions);
			page.setAdapter(activity.downloadStatusHandler);
			view.setTag(page);
	     } else {
			view = inflater.inflate(R.layout.scroll_page_layout, container, false);
			page = (BasePageLayout) view.findViewById(R.id.page);
			PageAdapter adapter = new SportPageAdapter(activity, position);
			// When page 0 is built as an ordinary category page, its adapter still becomes
			// currentPage, so refreshFocus has a target.
			if (position == 0) {
				currentPage = adapter;
			}
			page.setAdapter(adapter);
			view.setTag(page);
		}
		// Pressing up from the page moves focus to the tabs.
		page.setNextfocusUp(R.id.tabs);
		pageWidgets.put(position, page);
		return view;
	}
	
	public void refreshFocus() {
		// Focuses page 0's first tile. It checks the concrete adapter type because each of the
		// three defines its own requestFocus.
		if (!focused && currentPage != null) {
			if (currentPage instanceof MainPageAdapter) {
				((MainPageAdapter) currentPage).requestFocus();
			}else if(currentPage instanceof SportPageAdapter){
				((SportPageAdapter) currentPage).requestFocus();
			}else if(currentPage instanceof HomeSectionAdapter){
				((HomeSectionAdapter) currentPage).requestFocus();
			}
		}
	}
   //如果界面不在内存中 移除界面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Log.v("MainViewPagerAdapter", "destroyItem #" + position);
		View page = (View) object;
		// The BasePageLayout is the tag set in createPageView. bindChildren runs before the view
		// is removed, and the view stays in pageViews for reuse.
		BasePageLayout layout = (BasePageLayout) page.getTag();
		if (pageWidgets != null && pageWidgets.containsKey(position)) {
			pageWidgets.remove(position);
		}
		layout.bindChildren();
		container.removeView(page);
	}
	//获取界面的数量
	@Override
	public int getCount() {
		// Example: 5 sources with fetched items give 6 pages, the last one being the
		// recommendation page.
		if (activity.dataFetched && activity.sportData.items.size() > 0) {
			return activity.sportData.sources.size() + 1;
		} else {
			return activity.sportData.sources.size();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The position one past the last source is the recommendation page.
		if (position == activity.sportData.sources.size()) {
			return activity.getString(R.string.app_recmd);
		} else {
			return activity.sportData.sources.get(position).type;
		}
	}

	//获取每个界面
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Log.v("MainViewPagerAdapter", "instantiate item #" + position);
		View view;
		// Reuses the cached view for this position, or builds one. The list is then padded with
		// nulls so set works at that position: building position 3 into an empty list adds four
		// nulls first.
		if (pageViews.size() > position) {
			view = (View) pageViews.get(position);
		} else {
			view = null;
		}
		if (view == null) {
			view = createPageView(container, position);
		} 
		while (pageViews.size() <= position) {
			pageViews.add(null);
		}
		pageViews.set(position, view);
		// The layout is registered again and resynced on every attach, before the view joins the
		// container.
		pageWidgets.put(position, view.getTag());
		((BasePageLayout) view.getTag()).syncChildren();
		container.addView(view);
		return view;
	}
		
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// After the base class notifies the pager, every attached page layout resyncs its
		// children.
		if (pageWidgets != null) {
			Iterator it = pageWidgets.keySet().iterator();
			while (it.hasNext()) {
				Integer index = (Integer) it.next();
				((BasePageLayout) pageWidgets.get(index)).syncChildren();
			}
		}
	}
}
