/*
 * Drives the form for filling in a new application as a RecyclerView of DtComponentListBean
 * components. getItemViewType gives fixed row kinds to a few component ids and otherwise uses each
 * component's own style as the view type; onCreateViewHolder maps that type to a layout and
 * holder, attaching the ItemBinder to every holder, and onBindViewHolder gives file, suite and
 * normal rows extra data before binding while others use the base bindData. updateTrainingRemarks,
 * updateValueById and applyAutoValue edit the held components and redraw when they change
 * something. listener, callback and editable reach holders only at creation, so they must be set
 * before rows are created.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import app.approval2.FileSortViewHolder;

import app.util.LogUtils2;

import app.callback3.TextIndexCallback;

import app.viewholder.CopyableDetailHolder;

import app.invoice.ItemBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;

import app.trip.holder.OrderBaseViewHolder;

import app.viewholder2.DtEditViewHolder;
import app.viewholder2.DtNormalViewHolder;
import app.viewholder2.ComponentInputViewHolder;
import app.viewholder2.ExplainViewHolder;
import app.viewholder2.LinkRowViewHolder;
import app.viewholder2.SecureFeeViewHolder;
import app.viewholder2.SimpleFieldViewHolder;
import app.viewholder2.SuiteViewHolder;
import app.viewholder2.TripOrderListHolder;

/**
 * 申请单填写列表适配器，复杂的适配器，涉及到多种情况组合
 */
public class ApplyCreateAdapter extends RecyclerView.Adapter<OrderBaseViewHolder> {

    /**
     * Components in display order; addComponents appends to it and the update methods change its
     * beans in place.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();

    private final LayoutInflater inflater;

    public ApplyCreateAdapter(Context cx) {
        inflater = LayoutInflater.from(cx);
    }

    /**
     * Most recently created suite holder, kept only for refreshSuite.
     */
    private SuiteViewHolder suiteHolder;
    /**
     * Copied into the insurance row when it is created and returned by isEditable; changing it
     * later does not reach existing holders.
     */
    private boolean editable;

    /**
     * Writes a remark into data of component 25 while its value stays as is and feeds the first
     * format argument; with both options present the two-option string is used, with one present
     * the one-option string.
     */
    public void updateTrainingRemarks(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean early,
                                      ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean late,
                                      double budget, String bud) {
        // Stops at the first component 25 and returns; if none exists nothing is written or
        // notified.
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            if (bean.getComponentId() == 25) {
                if (early != null && late != null) {
                    String remarks = inflater.getContext().getString(R.string.label_training_remarks);
                    // dayCount sums both option values, each passed through round2 with an empty
                    // value counted as "0", plus budget, and formats the sum with toFixedString.
                    String dayCount = NumberUtils.toFixedString(NumberUtils.sumThree(
                            NumberUtils.round2(Double.parseDouble(TextUtils.isEmpty(early.getValue()) ?
                                    "0" : early.getValue())),
                            NumberUtils.round2(Double.parseDouble(TextUtils.isEmpty(late.getValue()) ? "0" :
                                    late.getValue())), budget));
                    String value = String.format(remarks, bean.getValue(), dayCount,
                            early.getLabel(), late.getLabel());
                    // The budget part appears only for a positive budget; a zero or negative
                    // budget adds no text but still counts in dayCount.
                    if (budget > 0) {
                        value += "+" + bud + "（" + NumberUtils.toFixedString(budget) + "/人）";
                    }
                    // The closing full-width parenthesis is appended in both branches, after the
                    // optional budget part.
                    value += "）";
                    bean.setData(value);
                } else {
                    ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean one;
                    // one is whichever of the two options is present.
                    if (early == null) {
                        one = late;
                    } else {
                        one = early;
                    }
                    String remarks = inflater.getContext().getString(R.string.label_training_one_remarks);
                    // With one option, an empty value counts as 0; a non-numeric value throws
                    // NumberFormatException.
                    String dayCount = NumberUtils.toFixedString(DecimalUtils.addHalfUp(Double.parseDouble(
                            TextUtils.isEmpty(one.getValue()) ? "0" : one.getValue()),
                            budget));
                    String value = String.format(remarks, bean.getValue(), dayCount, one.getLabel());
                    if (budget > 0) {
                        value += "+" + bud + "（" + NumberUtils.toFixedString(budget) + "/人）";
                    }
                    value += "）";
                    bean.setData(value);
                }
                // The whole list is redrawn even though only this component changed.
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void refreshSuite() {
        if (suiteHolder != null) {
            suiteHolder.unregisterBus();
        }
    }

    /**
     * Updates the first component with this id and redraws only that row.
     */
    public void updateValueById(int id, String data, String value) {
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean item = components.get(i);
            if (id == item.getComponentId()) {
                item.setValue(value);
                item.setData(data);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed ids win over style: component 17 or 19 becomes file row 23 whatever its style,
        // while an unlisted component with style 4 becomes the reason row.
        ApplyDetailBean.DataBean.DtComponentListBean item = components.get(position);
        int componentId = item.getComponentId();
        if (componentId == 19 || componentId == 17) {
            return 23;
        }
        if (componentId == 18) {
            return 28;
        }
        if (componentId == 25) {
            return 29;
        }
        //套件
        if (componentId == 7) {
            return 5;
        }
        //保险费
        if (componentId == 40) {
            return 38;
        }
        // The style must match a case in onCreateViewHolder; any other style, including 0, gets
        // the empty layout.
        return components.get(position).getStyle();
    }

    /**
     * Appends, so calling it twice shows the components twice; a null bean or null list is
     * ignored.
     */
    public void addComponents(ApplyDetailBean.DataBean data) {
        if (data != null && data.getDtComponentList() != null) {
            components.addAll(data.getDtComponentList());
            notifyDataSetChanged();
        }
    }

    private final List<LocalMedia> mediaList = new ArrayList<>();

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        notifyDataSetChanged();
    }

    /**
     * Clears the media and resets only the first attachment component (17 or 19) found; no notify
     * call is made here.
     */
    public void resetTravelType(String travelType) {
        mediaList.clear();
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean item = components.get(i);
            if (item.getComponentId() == 19 || item.getComponentId() == 17) {
                item.setSelectTravelType(travelType);
                item.setData(null);
                item.setValue(null);
                item.setFileSortBeans(null);
                new FormDataErrorHelper(inflater.getContext()).setupFileSorts(item, true);
                break;
            }
        }
    }

    /**
     * 应用自动计算后的结果
     */
    public void applyAutoValue(String value) {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : components) {
            if (item.getComponentId() == 12 || 10011 == item.getComponentId()) {
                // Starts false so a JSON failure leaves the component unchanged.
                boolean isautocal = false;
                try {
                    JSONArray jsonOps = new JSONArray(item.getOtherprop());
                    JSONObject jsonop = jsonOps.getJSONObject(0);
                    isautocal = jsonop.getBoolean("isautocal");
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                if (isautocal) {
                    item.setValue(value);
                    item.setData(value);
                    notifyDataSetChanged();
                }
                // The loop ends at the first component 12 or 10011, whether applied or not.
                break;
            }
        }
    }

    /**
     * Keeps the last match and returns a new empty bean, never null, when the id is absent.
     */
    public ApplyDetailBean.DataBean.DtComponentListBean findComponent(int componentId) {
        ApplyDetailBean.DataBean.DtComponentListBean bean =
                new ApplyDetailBean.DataBean.DtComponentListBean();
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean item = components.get(i);
            if (componentId == item.getComponentId()) {
                bean = item;
            }
        }
        return bean;
    }

    @Override
    public void onBindViewHolder(OrderBaseViewHolder holder, int position) {
        // Recomputed from the component id and style, which must still give the type the holder
        // was created with for the casts below to hold.
        int type = getItemViewType(position);
        ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(position);
        if (type == 23) {
            FileSortViewHolder fileSortViewHolder = (FileSortViewHolder) holder;
            fileSortViewHolder.bind(bean, mediaList);
        } else if (type == 5) {
            SuiteViewHolder sh_suite = (SuiteViewHolder) holder;
            ApplyDetailBean.DataBean.DtComponentListBean wbs = findComponent(14);
            // With no component 14 this reads from the empty bean findComponent returns.
            sh_suite.setWbsCode(wbs.getHasCanClockInReim());
            sh_suite.bindData(bean);
        } else if (type == 1) {
            DtNormalViewHolder itemHolder = (DtNormalViewHolder) holder;
            ApplyDetailBean.DataBean.DtComponentListBean component =
                    findComponent(14);
            // Equality on the literal gives false for a null value from that empty bean.
            itemHolder.setShowValue("18".equals(component.getValue()));
            itemHolder.bindData(bean);
        } else {
            // Every other type, including the empty fallback, binds through the base holder's
            // bindData.
            holder.bindData(bean);
        }
    }

    @Override
    public OrderBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderBaseViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.dt_create_normal_layout, parent,
                        false);
                viewHolder = new DtNormalViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.dt_create_no_select_layout, parent,
                        false);
                viewHolder = new SimpleFieldViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.dt_create_input_layout, parent,
                        false);
                viewHolder = new ComponentInputViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.dt_create_reason_layout, parent,
                        false);
                viewHolder = new DtEditViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.dt_create_suite_layout, parent, false);
                // Each new suite holder replaces the one refreshSuite will unregister.
                suiteHolder = new SuiteViewHolder(view, 1);
                viewHolder = suiteHolder;
                // The cast back to SuiteViewHolder gives access to setListener for the
                // TextIndexCallback.
                SuiteViewHolder suiteViewHolder = (SuiteViewHolder) viewHolder;
                suiteViewHolder.setListener(callback);
                break;
            case 23:
                view = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent,
                        false);
                viewHolder = new FileSortViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.dt_explain_layout, parent, false);
                viewHolder = new ExplainViewHolder(view);
                break;
            case 38:
                view = inflater.inflate(R.layout.dt_create_secure_layout, parent, false);
                SecureFeeViewHolder secureFeeViewHolder = new SecureFeeViewHolder(view);//保险
                secureFeeViewHolder.setListener(callback);
                viewHolder = secureFeeViewHolder;
                // editable is copied in now, so setEditable must be called before this row is
                // created.
                secureFeeViewHolder.setEditable(editable);
                break;
            case 28:
                view = inflater.inflate(R.layout.reimburse_payment_list, parent, false);
                viewHolder = new TripOrderListHolder(view, true);//支付工单
                break;
            case 29:
                view = inflater.inflate(R.layout.apply_create_more_text_layout, parent, false);
                viewHolder = new CopyableDetailHolder(view);
                break;
            case 36:
                view = inflater.inflate(R.layout.dt_create_link_layout, parent, false);
                viewHolder = new LinkRowViewHolder(view);
                break;
            // Unknown styles get an empty row instead of failing.
            default:
                view = inflater.inflate(R.layout.item_empty_layout, parent,
                        false);
                viewHolder = new ExtraViewHolder(view);
                break;
        }
        // Every holder, whatever its type, gets the same ItemBinder, so setListener must precede
        // creation.
        viewHolder.setCallback(listener);
        return viewHolder;
    }

    private ItemBinder listener;
    private TextIndexCallback callback;

    public void setCallback(TextIndexCallback callback) {
        this.callback = callback;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
