/*
 * Binds one row of an approval flow list. Each slash-separated name in the first actor's owner
 * name becomes one circle, and the status icon on the last circle comes from that first actor. The
 * connector lines above and below are toggled by the row's adapter position. Other actors in the
 * list are not read.
 */
package approve.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.StyledTextUtils;
import com.approvalflow.viewholder.bean.ActorListBeanX;
import com.evtevia.ui.R;
import com.evtevia.ui.view.FlowApproveLayout;

import java.util.List;

public class ActorViewHolder extends RecyclerView.ViewHolder {
    private final FlowApproveLayout flowView;
    private final View topLine;
    private final View bottomLine;

    public ActorViewHolder(View itemView) {
        super(itemView);
        flowView = (FlowApproveLayout) itemView.findViewById(R.id.flowView);
        topLine = itemView.findViewById(R.id.topLine);
        bottomLine = itemView.findViewById(R.id.bottomLine);
    }

    @SuppressLint("WrongConstant")
    private void setActorIcon(ActorListBeanX actorListBeanX, ImageView statusIv) {
        switch (actorListBeanX.getStatus()) {
            case 3:
                statusIv.setImageResource(R.drawable.approve_pass_icon);
                break;
            case 4:
                statusIv.setImageResource(R.drawable.approve_refuse_icon);
                break;
            case 5:
                statusIv.setImageResource(R.drawable.approve_cancle_icon);
                break;
            case 8:
                statusIv.setImageResource(R.drawable.approve_refuse_icon);
                break;
            case 1:
            case 2:
            case 9:
                statusIv.setImageResource(R.drawable.approve_wait_icon);
                break;
        }
    }

    public void bindActors(List<ActorListBeanX> actors, int count) {
        if (actors == null || actors.size() == 0) return;
        // Holders are recycled, so circles from the previous bind must be removed before new ones
        // are added.
        flowView.removeAllViews();
        ActorListBeanX bean = actors.get(0);
        String names = actors.get(0).getTaskOwnerName();
        // For example, "A/B/C" gives three circles, each labelled with the last two characters of
        // its name.
        String[] nameArray = names.split("/");
        // Eleven or more names set a last height of 10; up to ten names set 0.
        if (nameArray.length > 10) {
            flowView.setLastHeight(10);
        } else {
            flowView.setLastHeight(0);
        }
        for (int i = 0; i < nameArray.length; i++) {
            //这里是每一个用户的节点
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.approve_circle_approve_merge_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(StyledTextUtils.lastTwoChars(nameArray[i]));
            tv.setSingleLine();

            ImageView statusIv = (ImageView) view.findViewById(R.id.statusIV);
            //仅最后一个节点显示状态图标
            if (i == nameArray.length - 1) {
                // Only the last circle is made visible here; the others keep whatever visibility
                // the inflated layout gives them.
                statusIv.setVisibility(View.VISIBLE);
            }
            //取第一个审批人的状态
            setActorIcon(bean, statusIv);
            // The icon is set on every circle, whether shown or not, always from the first actor's
            // status.
            flowView.addView(view);
        }
        //最后一项的位置
        int line = count - 1;
        //不是最后一项
        if (line != getBindingAdapterPosition()) {
            // With count 3, position 0 hides the top line, position 1 shows both lines, and
            // position 2 hides the bottom line. With count 1, position 0 is also the last row, so
            // its top line shows and its bottom line hides.
            if (getBindingAdapterPosition() == 0) {
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            //最后一项
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }
    }
}
