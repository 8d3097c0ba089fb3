/*
 * Keeps a repeatable group of cards for one form component, each card being a copy of the
 * component's template items. The card list is read once from the component's value string,
 * changed by editor results, edit clicks and swipe deletes, and written back into that value as a
 * JSON array after every change. Edits leave through Navigator.openCardEditor and return as a
 * Message handled on the main thread, with editIndex telling the handler whether to add a card or
 * swap one out.
 */
package app.holder2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import navigation.ActivityJump;
import app.util.Logger;
import app.base.BaseViewHolder2;
import listener.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.apply.TripCardAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherPropCardFragment extends BaseViewHolder2 implements View.OnClickListener, OnItemClickListener, OnItemMenuClickListener {

    private BaseActivity activity;

    private View emptyView;

    private TextView titleView;

    private SwipeRecyclerView cardRecyclerView;
    private TripCardAdapter cardAdapter;

    /**
     * One inner list per card, in the order given to the adapter.
     */
    private List<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>> cardList;
    private ApplyDetailBean.DataBean.DtComponentListBean detailBean;
    /**
     * Card position handed to the editor; -1 makes addDataCard append, and the handler resets it
     * to -1 after a swap.
     */
    private int editIndex = -1;

    /**
     * Writes the shape loadCards reads: one object per card, keyed by each item's bizAlias with
     * its data, e.g. [{"a":"x"},{"a":"y"}]. No cards gives "[]", and a repeated bizAlias keeps the
     * last data.
     */
    private void saveCardsToValue() {
        JSONArray jsonArray = new JSONArray();
        for (List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> cardItemList : cardList) {
            JSONObject itemObj = new JSONObject();
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean dataBean : cardItemList) {
                try {
                    itemObj.put(dataBean.getBizAlias(), dataBean.getData());
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
            jsonArray.put(itemObj);
        }
        detailBean.setValue(jsonArray.toString());
    }

    /**
     * Runs only while cardList is null, so rebinding keeps the in-memory cards. Afterwards
     * cardList is never null, which updateVisibility relies on.
     */
    private void loadCards(String value) {
        if (cardList != null) {
            return;
        }
        cardList = new ArrayList<>();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropJsonObject = detailBean.getOtherpropJsonObject();
        if (!TextUtils.isEmpty(value) && value.length() > 0) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    Iterator<String> keys = jsonItem.keys();

                    // copy of the template items, filled with this card's values
                    String json = JsonUtils.toJson3(otherpropJsonObject);
                    // The JSON round trip yields fresh objects, so filling one card changes
                    // neither the template nor other cards.
                    Object o = JsonUtils.fromJsonType(json, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {
                    }.getType());
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> cardItem = (List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>) o;
                    // Keys map to template items by position, not by name: {"a":"x","b":"y"} puts
                    // x into the first item and y into the second, as both value and data.
                    int counter = 0;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String v = jsonItem.getString(key);
                        cardItem.get(counter).setValue(v);
                        cardItem.get(counter).setData(v);
                        counter++;
                    }
                    cardList.add(cardItem);
                }
                cardAdapter.setData(cardList);
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
    }

    private void updateVisibility() {
        if (cardList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            cardRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            cardRecyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDataCard(Message msg) {
        // message carrying a card's item list as JSON
        if (msg.what == 65538) {
            if (cardList == null) {
                cardList = new ArrayList<>();
            }
            String json = (String) msg.obj;
            List list = new Gson().fromJson(json, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {
            }.getType());

            // A swap replaces the old card in place, so an edited card keeps its position in the
            // list.
            if (editIndex == -1) {
                cardList.add(list);
            } else {
                cardList.set(editIndex, list);
                editIndex = -1;
            }
            // The value is saved before the adapter and visibility refresh, so it matches the list
            // about to be shown.
            saveCardsToValue();
            cardAdapter.setData(cardList);
            updateVisibility();
        }
    }

    @Override
    public void onEditClick(View view, int position) {
        // Set before opening the editor so that the card coming back replaces this one.
        editIndex = position;
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> cardItemList = cardList.get(position);
        String json = new Gson().toJson(cardItemList);
        ActivityJump.openTripCard(activity, json);
    }

    protected OtherPropCardFragment() {
        super(null);
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            detailBean = (ApplyDetailBean.DataBean.DtComponentListBean) object;

            titleView.setText(detailBean.getLabel());

            loadCards(detailBean.getValue());
            updateVisibility();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Sends the template items as a blank card; editIndex is reset so the result is appended.
            editIndex = -1;
            String json = new Gson().toJson(detailBean.getOtherpropJsonObject());
            ActivityJump.openTripCard(activity, json);
        }
    }

    @Override
    public void onSwipeDelete(SwipeMenuBridge menuBridge, int pos) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int actionPosition = menuBridge.getPosition();
        // Only this direction and action-position pair deletes. The list changes first, then the
        // adapter is told, and the value is rewritten to match.
        if (direction == -1 && actionPosition == 1) {
            cardList.remove(pos);
            cardAdapter.notifyRemoved(pos);
            updateVisibility();
            saveCardsToValue();
        }
    }
}
