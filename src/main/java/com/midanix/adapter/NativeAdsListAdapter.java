/*
 * Shows a list in which some rows are native ads and the rest are drawn by a subclass.
 * getItemViewType marks a row as an ad when its element is a BaseAdModelClass with model id 1.
 * onCreateViewHolder builds ad holders itself and hands every other type to the subclass.
 * onBindViewHolder fills ad holders 100 ms after binding through NativeAdsUIUtil, passing the
 * activity given to the constructor, sends other holders to the subclass, and asks for more data
 * whenever the last position binds.
 */
package com.midanix.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midanix.BaseAdModelClass;
import com.midanix.NativeUnifiedAdsFullViewHolder;
import com.midanix.OnCustomLoadMore;
import com.midanix.nativead.NativeAdsUIUtil;

import java.util.List;

/**
 * Abstract class to show floor native ads between list items
 */
public abstract class NativeAdsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_NATIVE_AD = 1;
    Handler handler = new Handler();
    private List list;
    private int layoutInstall;
    private OnCustomLoadMore onLoadMore;
    private Activity activity;
    private int layoutContent;


    /**
     * layoutId is the layout inflated for ad rows only; onLoadMore may be null, which turns paging
     * off.
     */
    public NativeAdsListAdapter(Activity activity, List list, int layoutId, OnCustomLoadMore onLoadMore) {
        this.list = list;
        this.layoutInstall = layoutId;
        this.onLoadMore = onLoadMore;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass result is discarded; the type comes only from the element at this
        // position.
        super.getItemViewType(position);
        // The size check keeps get() in range, and instanceof also rejects null elements. For
        // example, in a five-element list whose index 2 holds a BaseAdModelClass with model id 1,
        // position 2 gives ITEM_NATIVE_AD and positions 0, 1, 3 and 4 give ITEM_NORMAL.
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
     * Receives every holder that is not a NativeUnifiedAdsFullViewHolder, with the adapter
     * position unchanged.
     */
    protected abstract void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Called for every view type except ITEM_NATIVE_AD.
     */
    protected abstract RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, not on the view type, so any
        // NativeUnifiedAdsFullViewHolder is bound as an ad.
        if (holder instanceof NativeUnifiedAdsFullViewHolder) {
            final NativeUnifiedAdsFullViewHolder adsViewHolder = (NativeUnifiedAdsFullViewHolder) holder;
            Handler handler = new Handler();
            // A Handler created here posts to the looper of the binding thread, so the ad is
            // fetched and shown on that thread 100 ms after this bind returns.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each bind asks the manager for this activity's ad, which hands over any
                    // freshly cached ad and keeps the one previously shown for the activity.
                    NativeAdsUIUtil.bindUnifiedNativeAd(activity, adsViewHolder, true);
                }
            }, 100);

        } else
            onAbstractBindViewHolder(holder, position);
        // This runs for ad rows too, and on every rebind: with 20 elements, each bind of position
        // 19 calls onLoadMore again.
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
        // attachToRoot is false, so the inflated view takes LayoutParams from the RecyclerView and
        // is then placed inside the RelativeLayout wrapper that the holder wraps.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutInstall, parent, false);
        frameLayout.removeAllViews();
        frameLayout.addView(view);
        return new NativeUnifiedAdsFullViewHolder(frameLayout);
    }
}
