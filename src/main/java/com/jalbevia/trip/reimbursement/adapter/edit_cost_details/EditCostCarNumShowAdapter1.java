/*
 * Read-only fee list on item_showcar_detail_view2 rows. Each row shows the entity's title and real
 * value. When the entity's own getElements list holds two or more elements, one small grey title
 * line per element is generated into extend_field_layouts.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Element;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;

import java.util.List;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

/**
 * 显示费用适配器
 */
public class EditCostCarNumShowAdapter1 extends BaseListAdapter<MainEntity> {

    private OtherpropBean otherProp;
    private Context context;

    public EditCostCarNumShowAdapter1(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_showcar_detail_view2;
    }

    public void setOtherProp(OtherpropBean prop) {
        otherProp = prop;
    }

    @Override
    public void bindItem(ItemViewHolder holder, MainEntity item, int position) {
        holder.setText2(R.id.t1, item.getItemTitle());
        holder.setText2(R.id.t2, item.getItemRealVal());

        // 元素属性和其他相关信息
        final List<Element> valueElements = item.getElements();
        // Extra titles appear only when there is more than one element. Exactly one element adds
        // nothing and hides the container.
        if (valueElements != null && valueElements.size() > 0) {
            LinearLayout viewGroup = holder.getView(R.id.extend_field_layouts);
            if (valueElements.size() > 1) {
                viewGroup.setVisibility(View.VISIBLE);
                // Views are removed each time the container is refilled, because a recycled row
                // would otherwise keep titles from its previous item.
                viewGroup.removeAllViews();
                for (Element element : valueElements) {
                    addDynamicView(viewGroup,element);
                }
            } else {
                // With exactly one element the container is hidden, and any views from an earlier
                // bind stay in it unseen.
                viewGroup.setVisibility(View.GONE);
            }

        } else {
            LinearLayout viewGroup = holder.getView(R.id.extend_field_layouts);
            viewGroup.setVisibility(View.GONE);
        }
    }
    /**
     * Adds one 10sp grey TextView holding the element's fee type title. generateViewId returns an
     * id that no other generated view in the process shares.
     */
    private void addDynamicView(LinearLayout containerLayout,Element element) {
        // 创建一个新的视图
        String feeTypeTitle =element.getFeeTypeTitle();
        TextView view = new TextView(context);

        // 添加自定义的视图属性
        view.setId(View.generateViewId());  // 生成唯一ID
        view.setText(feeTypeTitle);
        view.setTextColor(Color.parseColor("#666666")); // 设置文本颜色
        view.setTextSize(10);
        // 将新的视图添加到线性布局中
        containerLayout.addView(view);
    }
}
