/*
 * Base class for a collapsible section of the train order screen. initView inflates a shell with
 * title, arrow and child container, then fills the container by asking the subclass for a child
 * count and layout and letting it bind each child. Clicking the arrow toggles between collapse and
 * expand, which switch the container's visibility and the arrow icon. initView must run before
 * addToGroup, attachTo, expand or collapse, because they use views set only there.
 */
package app.train.order;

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

public abstract class TrainOrderExpandItem {

    private Context context;
    private View itemView = null;
    private ImageView arrowView;
    private LinearLayout container;
    /**
     * Starts true, so the first arrow click collapses the section.
     */
    private boolean expanded = true;

    @SensorsDataInstrumented
    private void onArrowClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract String getTitle();

    public abstract int getChildCount();

    public abstract int getChildLayoutId();

    /**
     * Each child is inflated on its own, handed with its index to addChildView for binding, then
     * appended; a count of 3 gives children 0, 1, 2 from top to bottom. The child layout's root
     * must be a ViewGroup or the cast throws ClassCastException.
     */
    protected void addChildViews() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup childView = (ViewGroup) this.inflateView(this.context, this.getChildLayoutId());
            addChildView(childView, i);
            container.addView(childView);
        }
    }

    public abstract void addChildView(ViewGroup childLayout, int i);

    public void addToGroup(ViewGroup parent, int margin) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; margin is in dp and converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = DensityUtil.dp2px(margin);
        // itemView stays null until initView has run.
        parent.addView(this.itemView, params);
    }

    public void collapse() {
        setExpanded(false);
        container.setVisibility(View.GONE);
        arrowView.setImageResource(R.drawable.train_open_arrow);
    }

    public void initView(Context context) {
        this.context = context;
        View view = this.itemView = inflateView(context, R.layout.train_item_train_order_base_speard);
        container = view.findViewById(R.id.llAddView);
        arrowView = view.findViewById(R.id.ivItemArrow);
        TextView itemNameView = view.findViewById(R.id.tvItemName);

        String title = this.getTitle();
        if (title != null) {
            itemNameView.setText(title);
        }
        arrowView.setOnClickListener(this::onArrowClick);

        this.addChildViews();
    }

    public void expand() {
        setExpanded(true);
        container.setVisibility(View.VISIBLE);
        arrowView.setImageResource(R.drawable.train_close_arrow);
    }

    private View inflateView(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout_ attributes on the inflated root are not applied, which is
        // why addToGroup supplies its own params.
        return inflater.inflate(layoutId, null);
    }

    public void attachTo(ViewGroup group) {
        // Unlike addToGroup, this adds the view with the group's default layout params and no top
        // margin.
        group.addView(this.itemView);
    }

    /**
     * Changes only the flag, not the views; calling it alone makes the next arrow click do the
     * opposite of what is on screen.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
