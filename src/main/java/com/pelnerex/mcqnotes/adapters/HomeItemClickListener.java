/*
 * Click handler for one home-list row that routes by the item's imageId. Id 0 opens the
 * subcategory screen after the notes check. Id 1 opens the MCQ category through the adapter. Ids 2
 * to 5 open the speed test, difficulty test, calendar and play screens after the MCQ check. Any
 * other id only shows a toast. It reads items and context directly from the adapter it was built
 * with.
 */
package com.pelnerex.mcqnotes.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelnerex.mcqnotes.activities.DifficultyTestActivity;
import com.pelnerex.mcqnotes.activities.PlayActivity;
import com.pelnerex.mcqnotes.activities.SpeedTestActivity;
import com.pelnerex.mcqnotes.activities.SubActivity;
import com.pelnerex.mcqnotes.activities.calendar.CalendarNewActivity;

class HomeItemClickListener implements View.OnClickListener {

    /**
     * Row index captured when the row is bound; the item is looked up again on each click.
     */
    final int position;
    final HomeListAdapter adapter;

    HomeItemClickListener(HomeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getImageId() == 0) {
            // canOpenTests may request the missing data or show an offline toast and then return
            // false, in which case nothing opens.
            if (adapter.canOpenTests()) {
                Intent catIntent = new Intent(adapter.context, SubActivity.class);
                // The imageid extra is always 0 on this branch, because the branch is chosen by
                // imageId == 0.
                catIntent.putExtra("imageid", adapter.items.get(position).getImageId());
                catIntent.putExtra("parentid", adapter.items.get(position).getParentId());
                catIntent.putExtra("id", adapter.items.get(position).getId());
                catIntent.putExtra("title", adapter.items.get(position).getTitle());
                // is_fav is fixed to false for screens launched from the home list.
                catIntent.putExtra("is_fav", false);
                adapter.context.startActivity(catIntent);
            }
        } else if (adapter.items.get(position).getImageId() == 1) {
            adapter.openCategory(position);
        } else if (adapter.items.get(position).getImageId() == 2) {
            if (adapter.canOpenMcqContent()) {
                adapter.context.startActivity(new Intent(adapter.context, SpeedTestActivity.class));
            }
        } else if (adapter.items.get(position).getImageId() == 3) {
            if (adapter.canOpenMcqContent()) {
                adapter.context.startActivity(new Intent(adapter.context, DifficultyTestActivity.class));
            }
        } else if (adapter.items.get(position).getImageId() == 4) {
            if (adapter.canOpenMcqContent()) {
                adapter.context.startActivity(new Intent(adapter.context, CalendarNewActivity.class));
            }
        } else if (adapter.items.get(position).getImageId() == 5) {
            if (adapter.canOpenMcqContent()) {
                adapter.context.startActivity(new Intent(adapter.context, PlayActivity.class));
            }
        } else {
            // Ids above 5 or below 0 end here and start no activity.
            Toast.makeText(adapter.context, "Other ids", Toast.LENGTH_SHORT).show();//other id
        }
    }
}
