/*
 * Shows one category row and opens that category's question list when tapped. The constructor
 * registers the holder as the click listener for the whole row, once. Each call to bind replaces
 * the stored item, so a tap always uses the item bound most recently.
 */
package classify;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AllClassifyBean;

import navigation.ActivityJump;

/**
 * A customer-service question category: shows its name; a tap opens the category's questions.
 */
public class AllQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private AllClassifyBean.DataBean item;

    public AllQuestionViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_classify_name);
        itemView.setOnClickListener(this);
    }

    public void bind(AllClassifyBean.DataBean item) {
        this.item = item;
        nameView.setText(item.getName());
    }

    @Override
    public void onClick(View view) {
        // Before the first bind there is no item, so a tap does nothing.
        if (item != null) {
            ActivityJump.openQuestionList(view.getContext(), item.getMaxChoose(), item.getId());
        }
    }
}
