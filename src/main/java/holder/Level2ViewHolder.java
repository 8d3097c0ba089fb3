package holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.List;

import app.business.adapter.BusinessDetailAdapter2;
import app.invoice.ItemBinder;

/**
 * One line item of a business document: its detail lines, listed in the row's container. When the
 * document is expanded every line shows highlighted, otherwise only the flagged ones. A tap on the
 * row goes to the listener with the row's position.
 */
public class Level2ViewHolder extends RecyclerView.ViewHolder {

    private final BusinessDetailAdapter2 detailAdapter = new BusinessDetailAdapter2();
    private ItemBinder listener;

    public Level2ViewHolder(View itemView) {
        super(itemView);
        RecyclerView detailView = new RecyclerView(itemView.getContext());
        detailView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        detailView.setNestedScrollingEnabled(false);
        detailView.setAdapter(detailAdapter);
        ((ViewGroup) itemView).addView(detailView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(this::onRowClick);
    }

    public void bind(List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> group, boolean expanded) {
        detailAdapter.updateItems(group, expanded, 0);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    private void onRowClick(View view) {
        if (listener != null) {
            listener.bindView(view, getBindingAdapterPosition());
        }
    }
}
