/*
 * Shows up to six label/value slots from a list of prop beans: item i fills slot i+1, and a slot
 * is made visible only when its item's data is non-empty. Items past the sixth are ignored. A
 * click anywhere on the row is passed to the ItemBinder with the adapter position. The right arrow
 * is hidden when no binder is set at bind time, so setItemClickListener must come before bindItems
 * for the arrow not to be hidden.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.List;

public class SixTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    /**
     * Containers start with whatever visibility the layout gives them; bindItems only ever sets
     * them to VISIBLE.
     */
    private final View tab1Container;
    private final View tab2Container;
    private final View tab3Container;
    private final View tab4Container;
    private final View tab5Container;
    private final View tab6Container;

    /**
     * This class only ever hides the arrow and never shows it again.
     */
    final View rightArrow;

    final TextView tab1Head;
    final TextView tab1Content;
    final TextView tab2Head;
    final TextView tab2Content;
    final TextView tab3Head;
    final TextView tab3Content;
    final TextView tab4Head;
    final TextView tab4Content;
    final TextView tab5Head;
    final TextView tab5Content;
    final TextView tab6Head;
    final TextView tab6Content;
    private ItemBinder itemClickListener;

    public SixTabViewHolder(View itemView) {
        super(itemView);


        tab1Container = itemView.findViewById(R.id.tab_1);
        tab2Container = itemView.findViewById(R.id.tab_2);
        tab3Container = itemView.findViewById(R.id.tab_3);
        tab4Container = itemView.findViewById(R.id.tab_4);
        tab5Container = itemView.findViewById(R.id.tab_5);
        tab6Container = itemView.findViewById(R.id.tab_6);

        rightArrow = itemView.findViewById(R.id.right_iv);

        tab1Head = itemView.findViewById(R.id.tab_1_head);
        tab1Content = itemView.findViewById(R.id.tab_1_content);
        tab2Head = itemView.findViewById(R.id.tab_2_head);
        tab2Content = itemView.findViewById(R.id.tab_2_content);
        tab3Head = itemView.findViewById(R.id.tab_3_head);
        tab3Content = itemView.findViewById(R.id.tab_3_content);
        tab4Head = itemView.findViewById(R.id.tab_4_head);
        tab4Content = itemView.findViewById(R.id.tab_4_content);
        tab5Head = itemView.findViewById(R.id.tab_5_head);
        tab5Content = itemView.findViewById(R.id.tab_5_content);
        tab6Head = itemView.findViewById(R.id.tab_6_head);
        tab6Content = itemView.findViewById(R.id.tab_6_content);
        itemView.setOnClickListener(this);
    }

    public void bindItems(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> tabItems) {

        // Checked only at bind time; a binder set afterwards still handles clicks but does not
        // bring the arrow back.
        if (itemClickListener == null) {
            rightArrow.setVisibility(View.INVISIBLE);
        }

        // Each block below checks the size first, so a list shorter than six leaves the remaining
        // slots untouched. Example: three items with an empty data string on the second fill slots
        // 1 and 3 and leave slot 2 as it was.
        int itemCount = tabItems.size();

        String content;
        if (itemCount > 0) {
            content = tabItems.get(0).getData();
            // The label is written only when data is non-empty, so a slot never shows a head
            // without its content.
            if (content != null && content.length() > 0) {
                tab1Content.setText(content);

                content = tabItems.get(0).getLabel();

                tab1Head.setText(content);


                tab1Container.setVisibility(View.VISIBLE);
            }
        }
        if (itemCount > 1) {
            content = tabItems.get(1).getData();
            if (content != null && content.length() > 0) {
                tab2Content.setText(content);

                content = tabItems.get(1).getLabel();

                tab2Head.setText(content);


                tab2Container.setVisibility(View.VISIBLE);
            }
        }
        if (itemCount > 2) {
            content = tabItems.get(2).getData();
            if (content != null && content.length() > 0) {
                tab3Content.setText(content);

                content = tabItems.get(2).getLabel();

                tab3Head.setText(content);


                tab3Container.setVisibility(View.VISIBLE);
            }
        }
        if (itemCount > 3) {
            content = tabItems.get(3).getData();
            if (content != null && content.length() > 0) {
                tab4Content.setText(content);

                content = tabItems.get(3).getLabel();

                tab4Head.setText(content);


                tab4Container.setVisibility(View.VISIBLE);
            }
        }
        if (itemCount > 4) {
            content = tabItems.get(4).getData();
            if (content != null && content.length() > 0) {
                tab5Content.setText(content);

                content = tabItems.get(4).getLabel();

                tab5Head.setText(content);


                tab5Container.setVisibility(View.VISIBLE);
            }
        }
        if (itemCount > 5) {
            content = tabItems.get(5).getData();
            if (content != null && content.length() > 0) {
                tab6Content.setText(content);

                content = tabItems.get(5).getLabel();

                tab6Head.setText(content);


                tab6Container.setVisibility(View.VISIBLE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
        // bound to an adapter item, and that value is passed on as is.
        if (itemClickListener != null) {
            itemClickListener.bindView(v, getBindingAdapterPosition());
        }
        // Tracking runs on every click, with or without a binder.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
