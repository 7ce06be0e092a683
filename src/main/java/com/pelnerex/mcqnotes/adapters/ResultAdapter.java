/*
 * Lists test results. A completed result shows a block with its time taken and score; an
 * unfinished one shows a pending block. Each row has three click targets that share one handler.
 * The handler tells the listener, through two flags, whether the retake button, the share button
 * or the card itself was tapped.
 */
package com.pelnerex.mcqnotes.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.beens.ResultData;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    private ArrayList<ResultData> results;
    private OnResultClickListener listener;

    public ResultAdapter(ArrayList<ResultData> results, OnResultClickListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        holder.position=position;
        ResultData resultModel=results.get(position);
        holder.titleView.setText(resultModel.getTitle());
        holder.dateView.setText(resultModel.getTime());
        if(resultModel.isComplete()){
            holder.completedView.setVisibility(View.VISIBLE);
            holder.pendingView.setVisibility(View.GONE);
            holder.timeView.setText(resultModel.getTimeTaken());
            // Score is correct answers over the total of correct, wrong and skipped; for example,
            // 7 correct, 2 wrong and 1 skipped gives "7/10".
            holder.scoreView.setText(resultModel.getCorrect()+"/"+(resultModel.getCorrect() + resultModel.getWrong() + resultModel.getSkip()));
        }else{
            // For pending results, timeView and scoreView are not set here.
            holder.completedView.setVisibility(View.GONE);
            holder.pendingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new ResultViewHolder(view);
    }

    public interface OnResultClickListener {
        void onResultClick(int pos, boolean isCard, boolean isShare);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleView,dateView,timeView,scoreView;
        View completedView, pendingView;
        int position;

        public ResultViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            dateView = view.findViewById(R.id.date);
            timeView = view.findViewById(R.id.time);
            scoreView = view.findViewById(R.id.score);
            completedView = view.findViewById(R.id.completed);
            pendingView = view.findViewById(R.id.pending);
            view.findViewById(R.id.retake_btn).setOnClickListener(this);
            view.findViewById(R.id.wp_share_btn).setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Retake gives isCard false and isShare false, share gives true and true, and any
            // other tap on the row gives true and false.
            listener.onResultClick(position,view.getId()!=R.id.retake_btn,view.getId()==R.id.wp_share_btn);
        }
    }
}
