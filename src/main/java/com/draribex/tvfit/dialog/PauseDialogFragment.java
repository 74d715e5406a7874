/*
 * Full-screen pause screen with a play button and a row of recommended goods for the paused video.
 * newInstance packs the video id and source tag into the arguments. onCreateView reads them, wires
 * the list to a GoodsAdapter and sends the goods request. PauseGoodsCallback then fills or hides
 * the list through this fragment's package fields, and the play button calls the inherited
 * callback's onContinue and dismisses.
 */
package com.draribex.tvfit.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.GoodsAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.Group;
import com.draribex.tvfit.view.WukongHorizontalLinearLayout;
import com.draribex.tvfit.widget.HorizontalOverScrollView;
import com.torvizo.http.JsonCallback;

public class PauseDialogFragment extends FullscreenDialogFragment implements View.OnClickListener{

    WukongHorizontalLinearLayout goodsList;

    GoodsAdapter goodsAdapter;

    Group goodsData;

    HorizontalOverScrollView goodsScroll;

    /**
     * Built with the fragment, but it only touches views assigned in onCreateView, which runs
     * before the request is sent.
     */
    private JsonCallback goodsCallback = new PauseGoodsCallback(this);

    String from;

    public static PauseDialogFragment newInstance(String id, String from) {

        PauseDialogFragment f = new PauseDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("vid", id);
        bundle.putString("FROM",from);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_pause_btn:
                if (callback != null) {
                    callback.onContinue();
                }
                // dismissAllowingStateLoss lets the dismissal go through even after the activity
                // has saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pause, container, false);

        // Expects the arguments set by newInstance.
        Bundle bundle = getArguments();
        String vid = bundle.getString("vid");
        from = bundle.getString("FROM");
        ImageView playButton = (ImageView) view.findViewById(R.id.activity_pause_btn);

        goodsList = (WukongHorizontalLinearLayout) view.findViewById(R.id.activity_pause_goods_list);
        goodsScroll = (HorizontalOverScrollView) view.findViewById(R.id.activity_pause_goods);
        goodsData = new Group();
        goodsAdapter = new GoodsAdapter(getActivity(),from);
        goodsList.setAdapter(goodsAdapter);

        playButton.setOnClickListener(this);

        ApiClient.getInstance().requestGoods(vid, goodsCallback, getActivity());


        return view;
    }

}
