/*
 * Keeps a list of trip cards for one form component, each card being a list of field beans. On
 * bind, the component value, a JSON array with one object per card, is parsed into cards by
 * copying the component's field template and filling it in key order; later binds keep the
 * in-memory list. Cards come back from the trip-card screen as EventBus messages and are either
 * appended or put in place of the card being edited, as clickedPosition decides, and a swipe menu
 * item deletes one. Each change is written back into the component value by saveCards, and the
 * empty view and the list swap visibility to match.
 */
package app.viewholder2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.apply.TripCardAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.OrderBaseViewHolder;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注释:行程卡片
 */
public class CardListViewHolder extends OrderBaseViewHolder implements
        View.OnClickListener, ItemBinder, OnItemMenuClickListener {

    private ApplyDetailBean.DataBean.DtComponentListBean component;

    private SwipeRecyclerView recyclerView;
    private TripCardAdapter cardAdapter;
    private View emptyView;
    private TextView titleView;

    private BaseActivity activity;


    protected CardListViewHolder() {
        super(null);
    }

    @Override
    public void bindData(Object data) {
        if(data instanceof ApplyDetailBean.DataBean.DtComponentListBean){
            this.component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            titleView.setText(component.getLabel());
            restoreCards(component.getValue());
            updateEmptyState();
        }

    }

    /**
     * Null until the first restore or the first incoming card message; after that it is the
     * working copy, and the adapter is handed this same list.
     */
    private List<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>> cards;
    // -1 表示添加，否则为正在编辑的卡片位置
    private int clickedPosition = -1;

    /**
     * 保存行程卡片
     */
    private void saveCards() {
        // Each card becomes one JSON object keyed by each field's bizAlias with its data as the
        // value, e.g. two cards with fields from/to give
        // [{"from":"A","to":"B"},{"from":"C","to":"D"}]. Duplicate aliases within a card keep the
        // last data, and a field whose put fails is logged and left out.
        JSONArray array = new JSONArray();
        for (List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> one : cards) {
            JSONObject json = new JSONObject();
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean data : one) {
                try {
                    json.put(data.getBizAlias(), data.getData());
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
            array.put(json);
        }

        // Only the value is rewritten; the component data is left as it was.
        component.setValue(array.toString());
    }

    /**
     * 恢复行程卡片
     */
    private void restoreCards(String dataString) {
        // Once cards exist, later binds return here, so the in-memory cards win over whatever the
        // component value holds.
        if (cards != null) {
            return;
        }

        cards = new ArrayList<>();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> data = component.getOtherpropJsonObject();
        // With an empty value, cards stays an empty list and the adapter is not given it here.
        if (!TextUtils.isEmpty(dataString) && dataString.length() > 0) {
            try {
                JSONArray array = new JSONArray(dataString);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Iterator<String> iterator = jsonObject.keys();
                    // The template is serialised and parsed again for every card, so each card
                    // gets its own list built from the template.
                    String json = JsonUtils.toJson3(data);
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> newData = JsonUtils.fromJsonType(
                            json, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {
                            }.getType());
                    int index = 0;
                    // Keys fill template beans by position, not by name: the i-th key goes into
                    // the i-th bean, so an object must not have more keys than the template has
                    // fields, or get(index) throws.
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = jsonObject.getString(key);
                        newData.get(index).setValue(value);
                        newData.get(index).setData(value);
                        index++;
                    }

                    cards.add(newData);
                }

                // The adapter receives the cards list itself, not a copy.
                cardAdapter.setTrips(cards);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
    }

    private void updateEmptyState() {
        if (cards.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();

        // Only menu item 1 of the menu with direction -1 deletes; any other item just closes the
        // menu.
        int direction = menuBridge.getDirection();
        int position = menuBridge.getPosition();
        if (direction == -1) {
            if (position == 1) {
                // The card is removed from both the local list and the adapter, then the shorter
                // list is saved into the component value.
                cards.remove(adapterPosition);
                cardAdapter.removeTrip(adapterPosition);
                updateEmptyState();
                saveCards();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDataCard(Message msg) {
        // Only messages with what 65538 are handled; obj must be a String holding a JSON array of
        // field beans, the same shape that bindView and onClick send out.
        if (msg.what == 65538) {
            if (cards == null) {
                // The list is created here if no bind has created it yet.
                cards = new ArrayList<>();
            }
            String tripCard = (String) msg.obj;
            List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> trip = new Gson().fromJson(tripCard,
                    new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {}.getType());
            if (clickedPosition == -1) {// 添加
                cards.add(trip);
            } else {// 编辑
                // An edited card replaces the old one in place, so it keeps its position.
                // The position is reset so the next message counts as an add.
                cards.set(clickedPosition, trip);
                clickedPosition = -1;
            }

            // Saving before refreshing the adapter keeps the component value in step with what is
            // shown.
            saveCards();
            cardAdapter.setTrips(cards);
            updateEmptyState();
        }
    }

    @Override
    public void bindView(View view, int position) {
        // Remembering the position makes the next incoming card message replace this card instead
        // of appending.
        clickedPosition = position;
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> trip = cards.get(position);
        // The chosen card is serialised with Gson and sent to the trip-card screen for editing.
        String tripCard = new Gson().toJson(trip);
        ActivityJump.openTripCard(activity, tripCard);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Reset so the card coming back is appended.
            clickedPosition = -1;
            // A new card starts from the component's own field template.
            String tripCard = new Gson().toJson(component.getOtherpropJsonObject());
            ActivityJump.openTripCard(activity, tripCard);
        }

        // Tracking runs whether or not the screen was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
