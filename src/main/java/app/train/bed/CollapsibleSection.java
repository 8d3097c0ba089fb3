/*
 * Base for a titled section whose children sit in a container that the arrow shows or hides.
 * Subclasses supply the title, the child count and layout, and bind each inflated child by index.
 * init must run first: it keeps the context, inflates the frame, wires the arrow and fills the
 * container through addChildViews. Until then, addToGroup, attachTo, expand and collapse would hit
 * null views. collapse and expand update the flag, container visibility and arrow icon together,
 * and the arrow click picks one of them from the flag.
 */
package app.train.bed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import touch.DensityUtil;

/**
 * 可折叠区域的属性和行为的沉降
 */
public abstract class CollapsibleSection {
    private LinearLayout containerLayout;
    private ImageView arrowView;

    /**
     * Starts true, so the first arrow click collapses.
     */
    private boolean expanded = true;

    /**
     * 获取子 View 数量
     */
    public abstract int getChildCount();

    public abstract String getTitle();

    public abstract int getChildLayoutId();

    public abstract void bindChild(ViewGroup childLayout, int pos);

    private View itemView = null;
    private Context context;

    /**
     * Inflates one child per index from 0 to count minus 1 and binds it in order; a count of zero
     * leaves the container empty, and calling again appends a second set.
     */
    protected void addChildViews() {
        int children = getChildCount();
        for (int i = 0; i < children; i++) {
            ViewGroup childLayout = (ViewGroup) inflateItemView(context, getChildLayoutId());
            bindChild(childLayout, i);
            containerLayout.addView(childLayout);
        }
    }

    /**
     * Adds with full width, wrapped height and a top margin passed through DensityUtil.dp2px,
     * unlike attachTo, which uses the parent's default params.
     */
    public void addToGroup(ViewGroup parentView, int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = DensityUtil.dp2px(topMargin);
        parentView.addView(itemView, lp);
    }

    public void collapse() {
        setExpanded(false);
        containerLayout.setVisibility(View.GONE);
        arrowView.setImageResource(R.drawable.train_open_arrow);
    }

    public void init(Context context) {
        this.context = context;
        itemView = inflateItemView(context, R.layout.train_item_train_order_base_speard);
        containerLayout = itemView.findViewById(R.id.llAddView);
        arrowView = itemView.findViewById(R.id.ivItemArrow);
        TextView textView = itemView.findViewById(R.id.tvItemName);
        String title = getTitle();
        // A null title keeps whatever text the layout already has.
        if (title != null) {
            textView.setText(title);
        }
        arrowView.setOnClickListener(this::onArrowClick);
        addChildViews();
    }

    @SensorsDataInstrumented
    private void onArrowClick(View view) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void expand() {
        setExpanded(true);
        containerLayout.setVisibility(View.VISIBLE);
        arrowView.setImageResource(R.drawable.train_close_arrow);
    }

    private View inflateItemView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public void attachTo(ViewGroup container) {
        container.addView(itemView);
    }

    /**
     * Changes only the flag, not the views, so the next arrow click acts on this value:
     * setExpanded(false) on a shown section makes that click call expand.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
