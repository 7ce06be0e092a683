/*
 * Topic list adapter on the same ad-capable base as the home list. Each topic row shows its title
 * and one icon shared by all rows. A tap reports the row position to OnTopicClickListener.
 */
package com.pelnerex.mcqnotes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanix.R;
import com.midanix.adapter.NativeAdsListAdapter;
import com.pelnerex.mcqnotes.beens.HomeListData;

import java.util.ArrayList;

public class TopicAdapter extends NativeAdsListAdapter {

    private ArrayList<HomeListData> list;
    private OnTopicClickListener listener;
    /**
     * Applied once when each holder is created, so every row shows the same icon.
     */
    private int iconRes;

    public TopicAdapter(Activity activity, ArrayList<HomeListData> list, OnTopicClickListener listener, int iconRes) {
        super(activity, list, R.layout.ads_native_unified_card,null);
        this.list = list;
        this.listener = listener;
        this.iconRes=iconRes;
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only TopicViewHolder rows are bound. The position is stored so that a click reports the
        // row the holder currently shows.
        if(holder instanceof TopicViewHolder){
            TopicViewHolder vh = (TopicViewHolder) holder;
            vh.position=position;
            vh.titleView.setText(list.get(position).getTitle());
        }
    }


    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.pelnerex.mcqnotes.R.layout.item_topic_card, parent, false);
        return new TopicViewHolder(view);
    }

    public interface OnTopicClickListener {
        void onTopicClick(int pos);
    }
    public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleView;
        ImageView iconView;
        int position;

        public TopicViewHolder(View view) {
            super(view);
            // title is looked up in the ad library's R, while icon_view comes from the app's R.
            titleView = view.findViewById(R.id.title);
            iconView=view.findViewById(com.pelnerex.mcqnotes.R.id.icon_view);
            iconView.setImageResource(iconRes);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onTopicClick(position);
        }
    }
}
