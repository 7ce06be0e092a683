/*
 * Home-screen list adapter built on an ad-capable list base. It binds a title and icon for each
 * home item and wires each row's click to HomeItemClickListener. Icons are drawables named "code"
 * followed by the item's imageId. The two gate methods check AppPrefs flags for whether notes or
 * MCQ data is present. When something is missing, they either ask MainActivity to retry loading it
 * or report that the device is offline.
 */
package com.pelnerex.mcqnotes.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midanix.R;
import com.midanix.adapter.NativeAdsListAdapter;
import com.pelnerex.mcqnotes.activities.MCQCatActivity;
import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.beens.HomeListData;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.pelnerex.mcqnotes.utils.NetworkChecker;

import java.util.ArrayList;

public class HomeListAdapter extends NativeAdsListAdapter {
    /**
     * Package-private so that HomeItemClickListener in this package can read them. context must be
     * a MainActivity, or the casts in the gate methods fail.
     */
    Context context;
    ArrayList<HomeListData> items;
    private int layoutResId;

    public HomeListAdapter(Activity activity, ArrayList<HomeListData> items, int layoutResId) {
        // The layout passed to the base class comes from the ad library's R; home rows themselves
        // are inflated from layoutResId.
        super(activity, items, R.layout.ads_native_unified_card, null);
        this.items = items;
        this.context = activity;
        this.layoutResId = layoutResId;
    }

    final void openCategory(int position) {
        if (canOpenMcqContent()) {
            HomeListData item = items.get(position);
            Intent catIntent = new Intent(context, MCQCatActivity.class);
            // id is fixed at 0, and title and parent_title both carry the item's title.
            catIntent.putExtra("id", 0);
            catIntent.putExtra("title", item.getTitle());
            catIntent.putExtra("parent_title", item.getTitle());
            // The drawable id is found by name: imageId 1 gives "code1", and the result is 0 if no
            // such drawable exists.
            catIntent.putExtra("imageid", context.getResources().getIdentifier("code" + items.get(position).getImageId(), "drawable", context.getPackageName()));
            context.startActivity(catIntent);
        }
    }

    /**
     * Returns true only when both the MCQ list flag and the MCQ content flag are set; otherwise it
     * returns false on every path.
     */
    final boolean canOpenMcqContent() {
        if (AppPrefs.isMcqList(context) && AppPrefs.isMcqContent(context)) {
            return true;
        }
        if (NetworkChecker.getInstance(context).isOnline()) {
            // Sends 3 when the list flag is missing and 4 when the content flag is missing, and
            // both may be sent in one call. The method still returns false, so the user has to tap
            // again once loading is done.
            if (!AppPrefs.isMcqList(context)) {
                ((MainActivity) context).retryRequirement(3);
            }
            if (!AppPrefs.isMcqContent(context)) {
                ((MainActivity) context).retryRequirement(4);
            }
        } else {
            Toast.makeText(context, "Internet is not working...", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    final boolean canOpenTests() {
        if (AppPrefs.isNotesList(context) && AppPrefs.isNotesContent(context)) {
            return true;
        }
        if (NetworkChecker.getInstance(context).isOnline()) {
            // Same pattern as canOpenMcqContent, using codes 1 and 2 for the notes list and notes
            // content flags.
            if (!AppPrefs.isNotesList(context)) {
                ((MainActivity) context).retryRequirement(1);
            }
            if (!AppPrefs.isNotesContent(context)) {
                ((MainActivity) context).retryRequirement(2);
            }
        } else {
            Toast.makeText(context, "Internet is not working...", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only HomeViewHolder rows are bound here; holders of other types are not touched.
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder myHolder = (HomeViewHolder) holder;
            myHolder.titleView.setText(items.get(position).getTitle());
            myHolder.iconView.setImageResource(context.getResources().getIdentifier("code" + items.get(position).getImageId(), "drawable", context.getPackageName()));
            // A new listener is set on each bind, so a recycled row clicks through to the position
            // it currently shows.
            myHolder.container.setOnClickListener(new HomeItemClickListener(this, position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new HomeViewHolder(view);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private LinearLayout container;

        HomeViewHolder(View itemView) {
            super(itemView);
            // title is looked up in the ad library's R, while icon_view and container come from
            // the app's R, so the inflated layout must contain ids from both.
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(com.pelnerex.mcqnotes.R.id.icon_view);
            container = itemView.findViewById(com.pelnerex.mcqnotes.R.id.container);
        }
    }
}
