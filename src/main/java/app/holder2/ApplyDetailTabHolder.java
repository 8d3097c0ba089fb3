/*
 * Shows one applied-form component as up to six label/value rows and reports taps on the whole
 * row. The adapter creates the holder with the inflated row, may attach an OnItemClickListener,
 * then calls bindTabs with the component's property list, where list index i fills tab i+1. The
 * listener field is read by bindTabs, which hides the right-hand arrow when it is null, and by
 * onClick, which forwards the tap with the adapter position.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.List;

import listener.OnItemClickListener;

public class ApplyDetailTabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Head and content pairs for tabs one to six; bindTabs writes entry i's label into the head
     * and its data into the content of tab i+1.
     */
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
    final View rightIcon;
    /**
     * Containers for each tab; bindTabs hides them all first, so a tab whose entry is missing or
     * empty stays hidden.
     */
    private final View tab1Layout;
    private final View tab2Layout;
    private final View tab3Layout;
    private final View tab4Layout;
    private final View tab5Layout;
    private final View tab6Layout;
    /**
     * Null until setClickListener is called; both bindTabs and onClick read it.
     */
    private OnItemClickListener clickListener;

    public ApplyDetailTabHolder(View view) {
        super(view);
        tab1Layout = view.findViewById(R.id.tab_1);
        tab2Layout = view.findViewById(R.id.tab_2);
        tab3Layout = view.findViewById(R.id.tab_3);
        tab4Layout = view.findViewById(R.id.tab_4);
        tab5Layout = view.findViewById(R.id.tab_5);
        tab6Layout = view.findViewById(R.id.tab_6);
        rightIcon = view.findViewById(R.id.right_iv);
        tab1Head = (TextView) view.findViewById(R.id.tab_1_head);
        tab1Content = (TextView) view.findViewById(R.id.tab_1_content);
        tab2Head = (TextView) view.findViewById(R.id.tab_2_head);
        tab2Content = (TextView) view.findViewById(R.id.tab_2_content);
        tab3Head = (TextView) view.findViewById(R.id.tab_3_head);
        tab3Content = (TextView) view.findViewById(R.id.tab_3_content);
        tab4Head = (TextView) view.findViewById(R.id.tab_4_head);
        tab4Content = (TextView) view.findViewById(R.id.tab_4_content);
        tab5Head = (TextView) view.findViewById(R.id.tab_5_head);
        tab5Content = (TextView) view.findViewById(R.id.tab_5_content);
        tab6Head = (TextView) view.findViewById(R.id.tab_6_head);
        tab6Content = (TextView) view.findViewById(R.id.tab_6_content);
        // The whole row, not the individual tabs, carries the click handler.
        view.setOnClickListener(this);
    }

    /**
     * Each of the first six entries is shown only if its data is non-null and non-empty, and
     * entries after the sixth are ignored. Example: three entries whose data are "A", "" and "C"
     * make tabs 1 and 3 visible with those values, while tab 2 is hidden.
     */
    public void bindTabs(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropJsonObjectBeans) {
        // The arrow is hidden when no listener is set, so setClickListener has to be called before
        // bindTabs for the arrow to stay as laid out.
        if (clickListener == null) {
            rightIcon.setVisibility(View.INVISIBLE);
        }
        int size = otherpropJsonObjectBeans.size();
        tab1Layout.setVisibility(View.GONE);
        tab2Layout.setVisibility(View.GONE);
        tab3Layout.setVisibility(View.GONE);
        tab4Layout.setVisibility(View.GONE);
        tab5Layout.setVisibility(View.GONE);
        tab6Layout.setVisibility(View.GONE);

        if (size > 0) {
            String content = otherpropJsonObjectBeans.get(0).getData();
            if (content != null && content.length() > 0) {
                tab1Content.setText(content);
                tab1Head.setText(otherpropJsonObjectBeans.get(0).getLabel());
                tab1Layout.setVisibility(View.VISIBLE);
            }
        }
        if (size > 1) {
            String content = otherpropJsonObjectBeans.get(1).getData();
            if (content != null && content.length() > 0) {
                tab2Content.setText(content);
                tab2Head.setText(otherpropJsonObjectBeans.get(1).getLabel());
                tab2Layout.setVisibility(View.VISIBLE);
            }
        }
        if (size > 2) {
            String content = otherpropJsonObjectBeans.get(2).getData();
            if (content != null && content.length() > 0) {
                tab3Content.setText(content);
                tab3Head.setText(otherpropJsonObjectBeans.get(2).getLabel());
                tab3Layout.setVisibility(View.VISIBLE);
            }
        }
        if (size > 3) {
            String content = otherpropJsonObjectBeans.get(3).getData();
            if (content != null && content.length() > 0) {
                tab4Content.setText(content);
                tab4Head.setText(otherpropJsonObjectBeans.get(3).getLabel());
                tab4Layout.setVisibility(View.VISIBLE);
            }
        }
        if (size > 4) {
            String content = otherpropJsonObjectBeans.get(4).getData();
            if (content != null && content.length() > 0) {
                tab5Content.setText(content);
                tab5Head.setText(otherpropJsonObjectBeans.get(4).getLabel());
                tab5Layout.setVisibility(View.VISIBLE);
            }
        }
        if (size > 5) {
            String content = otherpropJsonObjectBeans.get(5).getData();
            if (content != null && content.length() > 0) {
                tab6Content.setText(content);
                tab6Head.setText(otherpropJsonObjectBeans.get(5).getLabel());
                tab6Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards the tap with the holder's current adapter position, which RecyclerView reports as
     * NO_POSITION (-1) when the holder is not bound; the tracking call runs whether or not a
     * listener exists.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(OnItemClickListener mListener) {
        clickListener = mListener;
    }
}
