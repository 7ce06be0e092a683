/*
 * Grid of 21 numbered cells. A cell shows its number only if its index is at most unlockedCount,
 * and shows a lock icon otherwise. Every cell, locked or not, reports its position to the
 * OnNumberClickListener when tapped.
 */
package com.pelnerex.mcqnotes.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.R;

public class NumberGridAdapter extends RecyclerView.Adapter<NumberGridAdapter.NumberViewHolder> {
    private OnNumberClickListener listener;
    /**
     * Defaults to 0, so the first cell is shown unlocked before setUnlockedCount is called.
     */
    private int unlockedCount;

    public NumberGridAdapter( OnNumberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so bound cells change only after the caller refreshes them.
     */
    public void setUnlockedCount(int unlockedCount) {
        this.unlockedCount = unlockedCount;
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        holder.position=position;
        // The comparison is inclusive: with unlockedCount 2, positions 0 to 2 show 1 to 3 and
        // positions 3 to 20 show locks.
        if (position<=unlockedCount){
            holder.numberView.setText(""+(position+1));
            holder.lockView.setVisibility(View.GONE);
            holder.numberView.setVisibility(View.VISIBLE);
        }else{
            holder.numberView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 21 cells, regardless of unlockedCount.
        return 21;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        return new NumberViewHolder(view);
    }

    public interface OnNumberClickListener {
        void onNumberClick(int pos);
    }
    public class NumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView numberView;
        ImageView lockView;
        int position;

        public NumberViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.title);
            lockView=view.findViewById(R.id.lock_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Locked cells call through as well, so any lock check belongs to the listener.
            listener.onNumberClick(position);
        }
    }
}
