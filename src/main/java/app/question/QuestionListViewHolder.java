/*
 * Binds one question-and-answer pair to a list row, and a tap anywhere on the row shows or hides
 * the answer text.
 */
package app.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.QuesListBean;

/**
 * A frequently asked question: shows the question; a tap shows or hides its answer.
 */
public class QuestionListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView questionView;
    private final TextView answerView;

    public QuestionListViewHolder(View itemView) {
        super(itemView);
        questionView = itemView.findViewById(R.id.tv_question);
        answerView = itemView.findViewById(R.id.tv_answer);
        itemView.setOnClickListener(this);
    }

    public void bind(QuesListBean.DataBean item) {
        questionView.setText(item.getQuestion());
        answerView.setText(item.getAnswer());
        // Every bind collapses the answer, so a recycled row never keeps the open state of the
        // item it showed before.
        answerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Switches between VISIBLE and GONE.
        answerView.setVisibility(answerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
