/*
 * Shows one collectable fee type and turns a tap into a request to flip its collect mark. bind
 * stores the item in a field, and the click lambda reads that field only when tapped, so a
 * recycled holder reports the item it currently shows. toggled builds a new CollectListBean that
 * copies code, name, icon, first-level cost and primary key with the mark inverted, leaving the
 * bound item untouched.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.CollectListBean;
import com.jalbevia.trip.reimbursement.bean.ListBean;

import listener.CollectItemClickListener;

/**
 * One fee type in the collection chooser: icon, name and a collect mark (selected when
 * collected). A tap reports a CollectListBean for the fee type carrying the mark it should get.
 */
public class ChooseCollectSecondFeeTypeItemHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final ImageView collectView;
    private final TextView nameView;
    private ListBean item;

    public ChooseCollectSecondFeeTypeItemHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.fee_icon);
        collectView = itemView.findViewById(R.id.iv_collect);
        nameView = itemView.findViewById(R.id.fee_name);
    }

    public static ChooseCollectSecondFeeTypeItemHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new ChooseCollectSecondFeeTypeItemHolder(inflater.inflate(R.layout.rts_choose_collect_sesond_fee_type_item_item_layout, parent, false));
    }

    public void bind(ListBean item) {
        this.item = item;
        nameView.setText(item.getName());
        FeeTypeIcons.load(iconView, item.getIcon());
        // Nothing here changes the selected state on tap; it follows isCollectionMark only when
        // the item is bound again.
        collectView.setSelected(item.isCollectionMark());
    }

    public void setOnItemClickListener(CollectItemClickListener listener) {
        // The mark and the whole row share one handler, so either tap reports the same thing; a
        // null listener clears both. The position is read at tap time and may be
        // RecyclerView.NO_POSITION while the row is being removed.
        View.OnClickListener click = listener == null ? null
                : v -> listener.onCollectItemClick(getBindingAdapterPosition(), v, toggled(item));
        collectView.setOnClickListener(click);
        itemView.setOnClickListener(click);
    }

    static CollectListBean toggled(ListBean item) {
        // A tap before any bind leaves item null, so the listener receives a null bean.
        if (item == null) {
            return null;
        }
        CollectListBean bean = new CollectListBean();
        bean.setCode(item.getCode());
        bean.setName(item.getName());
        bean.setIcon(item.getIcon());
        bean.setFirstCostCode(item.getFirstCostCode());
        bean.setFirstCostName(item.getFirstCostName());
        bean.setPrimaryKey(item.getPrimaryKey());
        // A collected item (mark true) yields false, a request to uncollect it; an uncollected one
        // yields true.
        bean.setCollectionMark(!item.isCollectionMark());
        return bean;
    }
}
