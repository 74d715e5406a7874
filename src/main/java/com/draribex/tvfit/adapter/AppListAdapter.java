/*
 * Shows a page of downloadable apps, each tile tagged with its AppDownloadEvent. All tiles share
 * one click handler (install) and one focus handler, which records the last focused tile in
 * currentView. Download or install events from outside reach that tile through refreshApp or
 * refreshCurrentApp, so only the focused tile is refreshed.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.view.AppView;
import com.draribex.tvfit.view.FocusChangeListener;
import com.draribex.tvfit.widget.PageAdapter;

import java.util.ArrayList;

public class AppListAdapter extends PageAdapter {

    /**
     * The empty list is replaced by the constructor's list.
     */
    private ArrayList apps = new ArrayList();
    Context context;
    AppView currentView;
    private DisplayImageOptions displayOptions;
    /**
     * Both handlers are created once per adapter and reach back into context and currentView.
     */
    private View.OnClickListener clickListener = new AppClickHandler(this);
    private FocusChangeListener focusListener = new AppFocusHandler(this);


    public AppListAdapter(ArrayList apps, Context context, DisplayImageOptions options) {

        this.apps = apps;
        this.context = context;
        this.displayOptions = options;
    }


    @Override
    public int getCount() {
        return apps.size();
    }


    @Override
    public View getView(int position, ViewGroup parent, View convertView) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_app_item, parent, false);
        }

        return convertView;
    }


    @Override
    public void bindView(int position, View convertView) {

        // Views that are not AppView are left unbound.
        if (convertView instanceof AppView) {
            AppView item = (AppView) convertView;
            AppDownloadEvent app = (AppDownloadEvent) apps.get(position);

            item.setAppName(app.appName);
            item.loadImage(app.iconUrl, displayOptions);

            item.setTag(app);
            item.setOnClickListener(this.clickListener);
            item.setFocusChangeListener(this.focusListener);
        }
    }


    /**
     * Here updateView only drops the tile's image.
     */
    @Override
    public void updateView(int position, View convertView) {
        if (convertView instanceof AppView) {
            ((AppView) convertView).clearImage();
        }
    }


    /**
     * Redraws currentView only when the event's non-empty package name equals the package of the
     * app tagged on that view; events for other apps are dropped.
     */
    public void refreshApp(AppDownloadEvent e) {

        if (currentView == null || context == null) {
            return;
        }

        AppDownloadEvent app = (AppDownloadEvent) currentView.getTag();

        if (app != null && e != null && !TextUtils.isEmpty(e.packageName) && e.packageName.equals(app.packageName)) {
            // Passes the view's own focused flag so the focus look is kept while the state
            // changes.
            currentView.updateState(context, e, currentView.focused);
        }
    }


    /**
     * Asks the current tile to re-check whether its tagged app is installed; does nothing before
     * any tile has changed focus.
     */
    public void refreshCurrentApp() {

        if (currentView == null || context == null) {
            return;
        }

        AppDownloadEvent app = (AppDownloadEvent) currentView.getTag();

        if (app != null) {
            currentView.checkInstallState(context, app);
        }

    }
}
