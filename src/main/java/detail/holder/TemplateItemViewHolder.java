package detail.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.activity.business.BusinessCreateActivity;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateListBean;

/**
 * A business bill template row: shows the template's name; a tap opens a new business bill made
 * from that template (BusinessCreateActivity reads the template under "id" and its title).
 */
public class TemplateItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView nameView;
    private BusinessTemplateListBean.Data.BusinBillListBean item;

    public TemplateItemViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(this);
    }

    public void bind(BusinessTemplateListBean.Data.BusinBillListBean item) {
        this.item = item;
        nameView.setText(item.getName());
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), BusinessCreateActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getName());
        view.getContext().startActivity(intent);
    }
}
