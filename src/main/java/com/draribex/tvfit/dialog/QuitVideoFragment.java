/*
 * Full-screen quit prompt with continue and quit buttons and a row of recommended goods for the
 * video. newInstance stores the video id and source tag as arguments. onCreateView reads them,
 * wires the goods list to a GoodsAdapter and requests goods, and QuitVideoGoodsCallback later
 * fills or hides that row through the package fields here. Each button calls the inherited
 * callback, if set, and then dismisses the dialog.
 */
package com.draribex.tvfit.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.GoodsAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.Group;
import com.draribex.tvfit.view.WukongHorizontalLinearLayout;
import com.draribex.tvfit.widget.HorizontalOverScrollView;
import com.torvizo.http.JsonCallback;

public class QuitVideoFragment extends FullscreenDialogFragment implements View.OnClickListener {

    WukongHorizontalLinearLayout goodsList;

    GoodsAdapter goodsAdapter;

    Group goodsData;

    HorizontalOverScrollView goodsScroll;

    /**
     * Created with the fragment; it only uses goodsScroll, goodsAdapter and goodsList, which
     * onCreateView sets before sending the request.
     */
    private JsonCallback goodsCallback = new QuitVideoGoodsCallback(this);

    String from;

    public static QuitVideoFragment newInstance(String id, String from) {

        QuitVideoFragment f = new QuitVideoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("vid", id);
        bundle.putString("FROM", from);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons notify before dismissing, and dismissAllowingStateLoss still works
            // after the activity has saved its state.
            case R.id.activity_quit_video_continue:
                if (callback != null) {
                    callback.onContinue();
                }
                dismissAllowingStateLoss();
                break;

            case R.id.activity_quit_video_quit:
                if (callback != null) {
                    callback.onQuit();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quit_video, container, false);

        // Expects the arguments written by newInstance.
        Bundle bundle = getArguments();
        String vid = bundle.getString("vid");
        from = bundle.getString("FROM");

        TextView continueButton = (TextView) view.findViewById(R.id.activity_quit_video_continue);
        TextView quitButton = (TextView) view.findViewById(R.id.activity_quit_video_quit);

        goodsList = (WukongHorizontalLinearLayout) view.findViewById(R.id.activity_quit_video_goods_list);
        goodsScroll = (HorizontalOverScrollView) view.findViewById(R.id.activity_quit_video_goods);
        // Starts empty; the callback replaces it with the parsed response.
        goodsData = new Group();
        goodsAdapter = new GoodsAdapter(getActivity(), from);
        goodsList.setAdapter(goodsAdapter);


        continueButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);

        ApiClient.getInstance().requestGoods(vid, goodsCallback, getActivity());
        return view;
    }
}
