/*
 * RecyclerView adapter that shows each MCQ as a question card. The question and its correct option
 * are each rendered through WebImageView as HTML text with an optional image URL. The answer is
 * chosen from the bean's Ans letter. A tap on a card's share button passes the row position to the
 * OnAnswerClickListener.
 */
package com.pelnerex.mcqnotes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.beens.MCQDataBean;
import com.pelnerex.mcqnotes.utils.WebImageView;

import java.util.ArrayList;

public class McqAdapter extends RecyclerView.Adapter<McqAdapter.McqViewHolder> {
    private ArrayList<MCQDataBean> mcqList;
    private Context context;
    OnAnswerClickListener listener;

    public McqAdapter(ArrayList<MCQDataBean> mcqList, Context context, OnAnswerClickListener listener) {
        this.mcqList = mcqList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * getAns() must not be null here, since it is lower-cased before any comparison. For example,
     * Ans "B" picks getOptB() and getOptBImage(), giving " <strong>Ans : </strong>" followed by
     * option B's text.
     */
    private void loadAnswer(WebImageView imageView, MCQDataBean bean){
        String ans,imgUrl;
        // Ans is matched case-insensitively against a to d. Any other value clears the answer view,
        // so a recycled row does not keep the previous question's answer.
        if (bean.getAns().toLowerCase().equalsIgnoreCase("a")) {
            ans = " <strong>Ans : </strong>" + bean.getOptA();
            imgUrl = bean.getOptAImage();
        }else if (bean.getAns().toLowerCase().equalsIgnoreCase("b")) {
            ans = " <strong>Ans : </strong>" + bean.getOptB();
            imgUrl = bean.getOptBImage();
        }else  if (bean.getAns().toLowerCase().equalsIgnoreCase("c")) {
            ans = " <strong>Ans : </strong>" + bean.getOptC();
            imgUrl = bean.getOptCImage();
        }else if (bean.getAns().toLowerCase().equalsIgnoreCase("d")) {
            ans = " <strong>Ans : </strong>" + bean.getOptD();
            imgUrl = bean.getOptDImage();
        }else {
            ans = "";
            imgUrl = "";
        }
        // Uses the same trailing null and empty arguments as the question's setContent call in
        // onBindViewHolder.
        imageView.setContent(ans,imgUrl,context,null,"");
    }

    @Override
    public void onBindViewHolder(McqViewHolder holder, int position) {
        // Stored so the holder's click handler can report which row it belongs to; it is updated
        // on every rebind.
        holder.position=position;
        MCQDataBean bean = mcqList.get(position);

        holder.questionImage.setContent("<strong> Que : </strong>" + bean.getQue(),bean.getQueImage(),
                context,null,"");
        loadAnswer(holder.answerImage,bean);
    }

    @Override
    public int getItemCount() {
        return mcqList.size();
    }

    @Override
    public McqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_card, parent, false);
        return new McqViewHolder(view);
    }

    public interface OnAnswerClickListener {
        void onItemClick(int pos);
    }

    public class McqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        WebImageView questionImage, answerImage, optionImage;
        int position;

        public McqViewHolder(View view) {
            super(view);
            questionImage = view.findViewById(R.id.ques_desc_tv);
            answerImage = view.findViewById(R.id.ans_tv);
            optionImage = view.findViewById(R.id.option_tv);
            // Only the share button triggers the listener; taps elsewhere on the card do nothing
            // here.
            view.findViewById(R.id.wp_share_btn).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(position);
        }
    }
}
