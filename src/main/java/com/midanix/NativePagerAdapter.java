package com.midanix;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.midanix.nativead.NativeAdsUIUtil;

import java.util.List;

/**
 * Pager adapter that shows the ad layout for rows marked as ads (model id 1) and leaves every
 * other page to customInstantiateItem.
 */
public abstract class NativePagerAdapter extends PagerAdapter {
    private List list;
    private int adLayoutId;
    private Activity activity;

    public NativePagerAdapter(List list, int adLayoutId, Activity activity) {
        this.list = list;
        this.adLayoutId = adLayoutId;
        this.activity = activity;
    }

    protected abstract View customInstantiateItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // position must be within list. Rows that are not BaseAdModelClass always go to
        // customInstantiateItem.
        if (list.get(position) instanceof BaseAdModelClass
                && ((BaseAdModelClass) list.get(position)).getModelId() == 1) {
            // Inflated with attachToRoot false, because addView below attaches it. Adding a view
            // that already has a parent throws.
            view = LayoutInflater.from(activity).inflate(adLayoutId, container, false);
            // A full page has room for both the icon and the media view.
            NativeAdsUIUtil.bindUnifiedNativeAd(activity, new NativeUnifiedAdsFullViewHolder(view), false);
        } else {
            view = customInstantiateItem(container, position);
        }
        container.addView(view);
        return view;
    }
}
