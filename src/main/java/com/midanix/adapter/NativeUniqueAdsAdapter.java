/*
 * Shows a list in which some rows are native ads and the rest are drawn by a subclass, with the
 * same row classification and holder creation as the activity-based adapter. Ad rows are filled
 * 100 ms after binding by constructing an AdsNativeUnique from the native ad object that AdsSDK
 * holds. When AdsSDK or its native ad object is absent at bind time, the ad holder is left as it
 * is. Binding the last position asks for more data.
 */
package com.midanix.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midanix.AdsNativeUnique;
import com.midanix.AdsSDK;
import com.midanix.BaseAdModelClass;
import com.midanix.NativeUnifiedAdsFullViewHolder;
import com.midanix.OnCustomLoadMore;

import java.util.List;

/**
 * Abstract class to show floor native ads between list items
 */
public abstract class NativeUniqueAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_NATIVE_AD = 1;
    /**
     * One handler, created on the thread that builds the adapter, carries the delayed ad binds of
     * all rows.
     */
    private Handler handler = new Handler();
    private List list;
    private int layoutInstall;
    private OnCustomLoadMore onLoadMore;

    /**
     * layoutId is the layout inflated for ad rows; onLoadMore may be null, which turns paging off.
     */
    public NativeUniqueAdsAdapter(List list, int layoutId, OnCustomLoadMore onLoadMore) {
        this.list = list;
        this.layoutInstall = layoutId;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // The size check keeps get() in range, and instanceof rejects null elements; only a
        // BaseAdModelClass with model id 1 becomes ITEM_NATIVE_AD.
        if (list != null && list.size() > position && list.get(position) instanceof BaseAdModelClass) {
            BaseAdModelClass bamc = (BaseAdModelClass) list.get(position);
            if (bamc != null) {
                if (bamc.getModelId() == 1)
                    return ITEM_NATIVE_AD;
            }
        }

        return ITEM_NORMAL;
    }


    /**
     * Receives every holder that is not a NativeUnifiedAdsFullViewHolder.
     */
    protected abstract void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so a NativeUnifiedAdsFullViewHolder returned by the
        // subclass would also be treated as an ad.
        if (holder instanceof NativeUnifiedAdsFullViewHolder) {
            final NativeUnifiedAdsFullViewHolder adsViewHolder = (NativeUnifiedAdsFullViewHolder) holder;
            // The check is made at bind time, but run() reads AdsSDK.getInstance().getAdsNative()
            // again 100 ms later.
            if (AdsSDK.getInstance() != null && AdsSDK.getInstance().getAdsNative() != null) {
                if (adsViewHolder != null)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new AdsNativeUnique(AdsSDK.getInstance().getAdsNative(), true, adsViewHolder, true);
                        }
                    }, 100);
            }
        } else
            onAbstractBindViewHolder(holder, position);
        // Runs on each bind of the last position, ad rows included, so rebinding it repeats the
        // request.
        if (onLoadMore != null) {
            //bottom of list!
            if (position == list.size() - 1) {
                onLoadMore.onLoadMore();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_NATIVE_AD)
            return onAbstractCreateViewHolder(parent, viewType);
        RelativeLayout frameLayout = new RelativeLayout(parent.getContext());
        // The ad layout is inflated without attaching and then wrapped in a RelativeLayout, which
        // becomes the holder's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutInstall, parent, false);
        frameLayout.removeAllViews();
        frameLayout.addView(view);
        return new NativeUnifiedAdsFullViewHolder(frameLayout);
    }
}
