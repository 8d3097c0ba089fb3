/*
 * Each bind clears the row's question area and adds one TextView per question title from the
 * adapter's own copy of the groups, then points the row's tap at ActivityJump with that group's
 * id. setList only swaps the copied contents and raises no change notice, so the caller refreshes
 * the list itself after calling it.
 */
package problem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.NewProblemBean;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;

/**
 * Customer-service FAQ groups: each row shows a group's name and its question titles; tapping a
 * row opens that group's question list.
 */
public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.GroupHolder> {

    private final List<NewProblemBean.DataBean.ListBean> list = new ArrayList<>();

    public void setList(List<NewProblemBean.DataBean.ListBean> groups) {
        // Clearing first means a null argument leaves the list empty instead of keeping the old
        // groups, and copying means later changes to the caller's list do not reach the adapter.
        list.clear();
        if (groups != null) {
            list.addAll(groups);
        }
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        NewProblemBean.DataBean.ListBean group = list.get(position);
        holder.titleView.setText(group.getName());
        // Rows are recycled, so the question views of whichever group was bound here before must
        // go first, or questions would pile up across binds.
        holder.questionLayout.removeAllViews();
        if (group.getQuestionList() != null) {
            for (NewProblemBean.DataBean.ListBean.QuestionListBean question : group.getQuestionList()) {
                TextView questionView = new TextView(holder.itemView.getContext());
                questionView.setText(question.getTitle());
                // These paddings are raw pixels, not dp.
                questionView.setPadding(0, 8, 0, 8);
                holder.questionLayout.addView(questionView);
            }
        }
        // The listener captures this bind's group, so it is set again on every bind to follow the
        // recycled row.
        holder.itemView.setOnClickListener(v -> ActivityJump.openQuestionList(v.getContext(), 0, group.getId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final LinearLayout questionLayout;

        GroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.problem_group_title);
            questionLayout = itemView.findViewById(R.id.problem_question_list);
        }
    }
}
