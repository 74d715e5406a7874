/*
 * Applies the customization video list. On success it hides the progress bar, parses the response
 * and shows the ad banner when allowed. It then swaps in the course list, recomputes the page
 * count, and installs a pager adapter and page listener that read that state. Failures are
 * ignored, so the progress bar stays visible.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.JsonParser;
import com.draribex.tvfit.helper.StringUtils;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class CustomizationCallback extends JsonCallback {
    final CustomizationActivity activity;

    CustomizationCallback(CustomizationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String description) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean fromCache) {
        activity.progressBar.setVisibility(View.GONE);
        activity.videoModel = JsonParser.parseVideoList(response, activity);

        // The banner appears only when the global ad switch is "on" and the parsed ad has a
        // non-empty URL; otherwise adLayout keeps its earlier visibility.
        if(AppConfig.adSwitch.equals("on") && activity.videoModel.ad != null && !StringUtils.isEmptyOrNull(activity.videoModel.ad.url)){
            activity.adLayout.setVisibility(View.VISIBLE);
            activity.adText.setText(activity.videoModel.ad.title);
        }

        activity.courses.clear();
        activity.courses = activity.videoModel.videos;

        // This must run before the adapter is created, because the adapter's getCount returns the
        // activity's pageCount.
        activity.computePageCount();

        // More than 12 courses means a second page exists, so the first page shows only the right
        // arrow. For example, 13 courses split into pages of 12 and 1.
        if (activity.courses != null && activity.courses.size() > 12) {
            activity.rightImage.setVisibility(View.VISIBLE);
            activity.leftImage.setVisibility(View.INVISIBLE);
        }
        activity.viewPager.setAdapter(new CustomizationPagerAdapter(activity, activity));
        activity.viewPager.setOnPageChangeListener(new CustomizationPageListener(activity));

    }
}
