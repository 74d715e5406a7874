package com.draribex.tvfit.view;

/**
 * Once the tabs are laid out, sizes the indicator to the width of one tab.
 */
class ChildWidthUpdater implements Runnable {
    final TabGroup group;

    ChildWidthUpdater(TabGroup group) {
        this.group = group;
    }

	@Override
    public void run() {
        if (group.tabIndicator != null) {
            // Needs at least one tab; 1000px over 3 tabs gives 333px each, by integer division.
            group.tabIndicator.getLayoutParams().width = group.getWidth() / group.getChildCount();
            group.tabIndicator.requestLayout();
        }
    }
}
