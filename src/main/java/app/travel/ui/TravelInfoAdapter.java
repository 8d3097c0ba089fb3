/*
 * Shows the travel applications carried by one ChatBean as cards with start and end dates, the
 * travel city, the proposer name and the order number. Tapping a card passes its order number and
 * the whole ChatBean to the OrderClickListener, if one was given. The list is read from chatBean
 * on every count and bind, so the adapter holds no copy of its own.
 */
package app.travel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.TextUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tts.R;
import com.evtevia.tts.bean.ChatBean;
import com.evtevia.tts.bean.PostResultBean;

public class TravelInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OrderClickListener {
        void onOrderClick(String orderNo, ChatBean chatBean);
    }

    private ChatBean chatBean;
    private final Context context;
    private OrderClickListener listener;

    public TravelInfoAdapter(ChatBean bean, Context context, OrderClickListener listener) {
        this.chatBean = bean;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The click is tracked whether or not a listener exists; a null listener only skips the
     * callback.
     */
    @SensorsDataInstrumented
    private void onItemClicked(PostResultBean.DataBean.TravelApplyListBean bean, View view) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        listener.onOrderClick(bean.getOrderNo(), chatBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so onBindViewHolder is never called against a missing
        // list.
        if (chatBean.getTravelApplyListBean() == null || chatBean.getTravelApplyListBean().size() == 0) {
            return 0;
        }

        return chatBean.getTravelApplyListBean().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelatedInfoViewHolder viewHolder = (RelatedInfoViewHolder) holder;
        PostResultBean.DataBean.TravelApplyListBean bean = chatBean.getTravelApplyListBean().get(position);
        // Both dates go through TextUtil with the pattern yyyy/MM/dd, and the city name is passed
        // to truncateText with a limit of 19.
        viewHolder.startTimeView.setText(TextUtil.formatTimestamp(bean.getStartDate(), "yyyy/MM/dd"));
        viewHolder.endTimeView.setText(TextUtil.formatTimestamp(bean.getEndDate(), "yyyy/MM/dd"));
        viewHolder.startPositionView.setText(TextUtil.truncateText(bean.getTravelCityName(), 19));
        viewHolder.userNameView.setText(bean.getProposerName());
        viewHolder.numberView.setText(bean.getOrderNo());
        // The click listener is set again on every bind, so a recycled card reports the bean now
        // shown in it.
        viewHolder.cardView.setOnClickListener(v -> onItemClicked(bean, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type. The item is inflated against the parent but not attached,
        // as RecyclerView requires.
        return new RelatedInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_relatedinfo, parent, false));
    }

    /**
     * Looks up the six views once per inflated card, so binding only sets text and the click
     * listener.
     */
    static class RelatedInfoViewHolder extends RecyclerView.ViewHolder {
        private final View cardView;
        private final TextView startTimeView;
        private final TextView endTimeView;
        private final TextView startPositionView;
        private final TextView userNameView;
        private final TextView numberView;

        public RelatedInfoViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cardview);
            this.startTimeView = itemView.findViewById(R.id.tv_start_time);
            this.endTimeView = itemView.findViewById(R.id.tv_end_time);
            this.startPositionView = itemView.findViewById(R.id.tv_start_position);
            this.userNameView = itemView.findViewById(R.id.tv_user_name);
            this.numberView = itemView.findViewById(R.id.tv_number);
        }
    }
}
