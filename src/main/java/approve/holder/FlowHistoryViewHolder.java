/*
 * Draws one node of an approval history as a row of name circles, one per actor, each with a
 * status icon picked from that actor's status. A bussType of 13 or 29 switches to the merge
 * layout, which shows the icon only on the last circle; otherwise every circle shows its icon. The
 * connector lines depend on the holder's binding position within listSize.
 */
package approve.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.evtevia.ui.R;
import com.evtevia.ui.view.FlowApproveLayout;

import java.util.List;

import app.util2.StyledTextUtils;

public class FlowHistoryViewHolder extends RecyclerView.ViewHolder {

    private final FlowApproveLayout flowLayout;
    private final View topLine;
    private final View bottomLine;

    public FlowHistoryViewHolder(View itemView) {
        super(itemView);
        this.flowLayout = itemView.findViewById(R.id.flowView);
        this.topLine = itemView.findViewById(R.id.topLine);
        this.bottomLine = itemView.findViewById(R.id.bottomLine);
    }

    /**
     * Old circles are always removed, but the lines are updated only when the actor list has
     * entries, so an empty list leaves the previous line state in place.
     */
    public void bind(NodeHisListBean pointBean, int listSize) {
        flowLayout.removeAllViews();
        boolean isMerge = pointBean.getBussType() == 13 || pointBean.getBussType() == 29;
        List<ActorListBeanX> actorList = pointBean.getActorList();
        if (actorList != null && actorList.size() > 0) {
            // More than ten actors passes 10 to setLastHeight; otherwise 0 is passed, resetting a
            // recycled layout.
            if (actorList.size() > 10) {
                flowLayout.setLastHeight(10);
            } else {
                flowLayout.setLastHeight(0);
            }
            for (int i = 0; i < actorList.size(); i++) {
                View view1 = LayoutInflater.from(itemView.getContext()).inflate(isMerge ? R.layout.approve_circle_approve_merge_item : R.layout.approve_circle_jointlly_merge_tv, null);
                TextView textView = view1.findViewById(R.id.tv);
                textView.setText(StyledTextUtils.lastTwoChars(actorList.get(i).getTaskOwnerName()));
                textView.setSingleLine();
                ImageView view = view1.findViewById(R.id.statusIV);
                if (isMerge) {
                    if (i == actorList.size() - 1) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                int status = actorList.get(i).getStatus();
                setStatusIcon(status, view);
                flowLayout.addView(view1);
            }
            // The last position is checked first, so with listSize 1 the only row shows the top
            // line and hides the bottom one. With listSize 3, position 0 hides the top line,
            // position 2 hides the bottom line, and position 1 shows both.
            if (listSize - 1 == getBindingAdapterPosition()) {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            } else if (getBindingAdapterPosition() == 0) {
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Statuses 1 and 2 map to the waiting icon, 5 to cancelled, 3 to pass, and 8 and 4 to refuse;
     * any other status keeps the image the inflated layout starts with.
     */
    private void setStatusIcon(int status, ImageView view) {
        switch (status) {
            case 1:
            case 2:
                view.setImageResource(R.drawable.approve_wait_icon);
                break;
            case 5:
                view.setImageResource(R.drawable.approve_cancle_icon);
                break;
            case 3:
                view.setImageResource(R.drawable.approve_pass_icon);
                break;
            case 8:
            case 4:
                view.setImageResource(R.drawable.approve_refuse_icon);
                break;
            default:
                break;
        }
    }
}
