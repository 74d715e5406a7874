/*
 * Focus listener for AppListAdapter tiles: when an AppView tagged with an AppDownloadEvent gains
 * or loses focus, it stores that view as the adapter's current view and has it redraw its state
 * for the app and focus flag.
 */
package com.draribex.tvfit.adapter;

import android.view.View;

import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.view.AppView;
import com.draribex.tvfit.view.FocusChangeListener;

class AppFocusHandler implements FocusChangeListener {


    final AppListAdapter owner;


    AppFocusHandler(AppListAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onFocusChange(View view, boolean gainFocus) {

        if (view.getTag() instanceof AppDownloadEvent) {
            AppDownloadEvent app = (AppDownloadEvent) view.getTag();

            if (view instanceof AppView) {
                AppView appView = (AppView) view;

                // Set on loss as well as gain, so it holds the last view whose focus changed;
                // refreshApp and refreshCurrentApp act on it.
                owner.currentView = appView;

                appView.updateState(owner.context, app, gainFocus);
            }

        }

    }

}
