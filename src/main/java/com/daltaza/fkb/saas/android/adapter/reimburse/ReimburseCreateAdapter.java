/*
 * Drives the RecyclerView of a reimbursement creation form. The list holds a header row built from
 * the linked application result, then one row per form component in list order, then an optional
 * last row of system check results. Each component's id picks a view type, with the component's
 * style as the fallback, and onCreateViewHolder inflates a matching holder wired to the shared
 * callbacks. Edits arrive through methods that find components by id, write the value and display
 * text, and refresh the affected rows, while the FeeInfo and AmountManager singletons supply
 * sub-type, sheet type, payee and total figures. Adapter positions sit one past the component
 * index because the header takes position 0.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.adapter.ApplyViewHolder;
import app.reimburse.adapter.SupplementHeadHolder;
import app.reimburse.adapter.SystemCheckListViewHolder;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.TripReimbursementViewHolder;

import app.user.AmountManager;
import reimbursement.FeeInfo;

import picker.DateSelectCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.approval2.FileSortViewHolder;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.util2.NumberUtils;

import app.callback3.PositionCallback;
import app.callback3.TextIndexCallback;
import app.callback3.SubItemClickCallback;
import app.callback3.VisibilityCallback;

import app.invoice.ItemBinder;
import app.trip.holder.OrderBaseViewHolder;
import app.adapter2.ExtraViewHolder;
import approval.detail.DetailItemViewHolder;
import expense.PersonPickHelper;

import app.viewholder2.AmountHolder;
import app.viewholder2.AmountViewHolder2;
import app.viewholder2.ApplyAmountHolder;
import app.viewholder2.CompoundViewHolder;
import app.viewholder2.ComponentInputViewHolder;
import app.viewholder2.CostListHolder;
import app.viewholder2.DtEditViewHolder;
import app.viewholder2.DtNormalViewHolder;
import app.viewholder2.ExplainViewHolder;
import app.viewholder2.NumberInputViewHolder;
import app.viewholder2.PayeeHolder;
import app.viewholder2.PayeeListViewHolder;
import app.viewholder2.PaymentDocViewHolder;
import app.viewholder2.SecureFeeViewHolder;
import app.viewholder2.SimpleFieldViewHolder;
import app.viewholder2.SubsidyListHolder;
import app.viewholder2.SuiteViewHolder;
import app.viewholder2.TableRowViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens to suite rows through VisibilityCallback, registering itself on every suite holder
 * it creates.
 */
public class ReimburseCreateAdapter extends RecyclerView.Adapter<OrderBaseViewHolder>
        implements VisibilityCallback {

    private final LayoutInflater inflater;
    /**
     * Component at index i is shown at adapter position i + 1; the list is final, so the reference
     * handed out by getComponents stays valid when setDetailData replaces the contents.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components =
            new ArrayList<>();
    /**
     * Bound into the header only in supplement mode; setting it does not refresh anything.
     */
    private ReimburseListBean.DataBean.ResultBean reimburseResult;
    /**
     * Must be set through bindApplyResult before the header row binds, because binding the header
     * reads its order number.
     */
    private ApplyListBean.DataBean.ResultBean applyResult;
    /**
     * Holds only the most recently created suite holder, the one refreshSuiteView acts on.
     */
    private SuiteViewHolder suiteHolder;
    /**
     * Read both when the header holder is created and when it binds, so it must not change once
     * the header exists, or the cast in onBindViewHolder would not match the holder.
     */
    private boolean supplement;
    private SubItemClickCallback tripHandler;
    /**
     * Read only when a type-38 holder is created, so later changes do not reach rows that already
     * exist.
     */
    private boolean enabled;
    /**
     * Empty means no filter; rows 11030 and 11031 are shown only when this equals their label
     * exactly.
     */
    private String searchText = "";
    private ItemBinder handler;
    private TextIndexCallback secureListener;
    private PositionCallback presenter;
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * While false, filter components 11025 to 11027 are drawn through showContent with false, and
     * updateEditable clears them.
     */
    private boolean locked;
    private DateSelectCallback callback;
    // 系统检查结果
    private List<SystemCheckListBean> systemCheckList;
    /**
     * Passed to ApplyViewHolder at creation, so it must be set before the first layout.
     */
    private boolean headerEnabled = true;

    /**
     * The inflater comes from this context, while the header row later casts its own view context
     * to an Activity.
     */
    public ReimburseCreateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Binds an ordinary component row: a type-1 row gets the 11049 value as its rule flag and then
     * showContent with true, while other types use bindData. Type 31 is also a DtNormalViewHolder
     * but takes the bindData path.
     */
    private void bindComponentItem(OrderBaseViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        int viewType = getItemViewType(position);
        // Minus one skips the header row.
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = components.get(position - 1);
        int componentId = componentListBean.getComponentId();

        // These three filter ids are drawn through showContent with false while unlocked, whatever
        // their view type.
        boolean flag = componentId == 11025 || componentId == 11026
                || componentId == 11027;
        if (flag && !locked) {
            holder.showContent(componentListBean, false);
        } else {
            if (viewType == 1) {
                ((DtNormalViewHolder) holder).setRuleFlag(findComponent(11049).getValue());
                holder.showContent(componentListBean, true);
            } else {
                holder.bindData(componentListBean);
            }
        }
    }

    // 处理特殊筛选字段
    private boolean bindSpecialComponent(OrderBaseViewHolder holder) {
        // Returns true when it has bound the row itself, so onBindViewHolder skips
        // bindComponentItem. With a search text of 承保对象, for example, 11030 is shown and 11031 is
        // hidden.
        int position = holder.getBindingAdapterPosition();
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean =
                components.get(position - 1);
        int componentId = componentListBean.getComponentId();
        boolean filtered = !TextUtils.isEmpty(searchText);

        if (componentId == 11030) {
            // 承保对象
            holder.showContent(componentListBean, filtered && searchText.equals("承保对象"));
            return true;
        } else if (componentId == 11031) {
            // 贷款类型
            holder.showContent(componentListBean, filtered && searchText.equals("贷款类型"));
            return true;
        }
        return false;
    }

    // 自动填充常用申请单组件的值
    private void fillCommonFields(String publicApplyData) {
        // Receives the common application chosen in the suite row as JSON, and runs only for
        // reimbursement sub-type 1. Each name and code pair is written only when both halves are
        // non-empty and is cleared otherwise, and each update refreshes its own row.
        if (FeeInfo.getInstance().getReimSubType() != 1) {
            return;
        }

        // 数据为空的时候清空对应的字段内容
        if (publicApplyData == null) {
            // Clears only rows that currently hold a value, so untouched rows are not refreshed.
            if (!TextUtils.isEmpty(findComponent(11065).getValue())) {
                updateComponentValue(11065, "", "");
            }
            if (!TextUtils.isEmpty(findComponent(11061).getValue())) {
                updateComponentValue(11061, "", "");
            }
            return;
        }

        Gson gson = new Gson();
        // Gson throws on malformed JSON, and this method does not catch it.
        ApplyCommonBean.DataBean.ListBean commonApplyBean =
                gson.fromJson(publicApplyData, ApplyCommonBean.DataBean.ListBean.class);

        if (!TextUtils.isEmpty(commonApplyBean.getProdAndSerName()) &&
                !TextUtils.isEmpty(commonApplyBean.getProdAndSer())) {
            updateComponentValue(11065, commonApplyBean.getProdAndSerName(),
                    commonApplyBean.getProdAndSer());
        } else {
            updateComponentValue(11065, "", "");
        }
        if (!TextUtils.isEmpty(commonApplyBean.getDeptType()) &&
                !TextUtils.isEmpty(commonApplyBean.getDeptTypeCode())) {
            updateComponentValue(11061, commonApplyBean.getDeptType(),
                    commonApplyBean.getDeptTypeCode());
        } else {
            updateComponentValue(11061, "", "");
        }
        // 11049 takes the opposite of 11064 and is stored as a JSON object string: Y gives 11064 =
        // 是/Y and 11049 = {"value":"否"}/{"value":"N"}. Any value other than Y or N leaves both
        // untouched.
        if ("Y".equals(commonApplyBean.getIsDeducTax())) {
            updateComponentValue(11064, "是", "Y");
            updateComponentValue(11049, "{\"value\":\"否\"}",
                    "{\"value\":\"N\"}");
        } else if ("N".equals(commonApplyBean.getIsDeducTax())) {
            updateComponentValue(11064, "否", "N");
            updateComponentValue(11049, "{\"value\":\"是\"}",
                    "{\"value\":\"Y\"}");
        }
    }

    // 按组件ID查找组件，找不到时返回空组件
    public ApplyDetailBean.DataBean.DtComponentListBean findComponent(int componentId) {
        // Scans the whole list without stopping, so with duplicate ids the last match wins. When
        // the id is absent, writes to the returned bean reach no row.
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean =
                new ApplyDetailBean.DataBean.DtComponentListBean();
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(i);
            if (componentId == bean.getComponentId()) {
                componentListBean = bean;
            }
        }
        return componentListBean;
    }

    /**
     * Unlike findComponent, returns the first match, and null when the id is absent.
     */
    public String getComponentValue(int componentId) {
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            if (bean.getComponentId() == componentId) {
                return bean.getValue();
            }
        }
        return null;
    }

    /**
     * Writes the chosen option's value and label into every 11004 component from nameBean and
     * every 11005 component from idBean; a null bean leaves its components untouched.
     */
    public void applyOptionSelection(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean nameBean,
                                     ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean idBean) {
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            switch (bean.getComponentId()) {
                case 11004:
                    if (nameBean != null) {
                        bean.setValue(nameBean.getValue());
                        bean.setData(nameBean.getLabel());
                    }
                    break;
                case 11005:
                    if (idBean != null) {
                        bean.setValue(idBean.getValue());
                        bean.setData(idBean.getLabel());
                    }
                    break;
                default:
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Refreshes a single row, whichever of 11009 or 11017 comes first in the list, and then stops,
     * so a form with both refreshes only the earlier one.
     */
    public void notifyDateItemChanged() {
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(i);
            if (bean.getComponentId() == 11009) {
                notifyItemChanged(i + 1);
                return;
            }
            if (bean.getComponentId() == 11017) {
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    /**
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(OrderBaseViewHolder holder, int position) {
        // Uses the same type mapping as onCreateViewHolder, so each cast below matches the holder
        // created for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Besides binding, the header copies the order number into the host Activity's intent,
            // which needs the item view's context to be an Activity and applyResult to be set.
            case 0:
                if (supplement) {
                    ((SupplementHeadHolder) holder).bindReimburse(reimburseResult);
                    ((SupplementHeadHolder) holder).bindData(applyResult);
                } else {
                    ((ApplyViewHolder) holder).bindData(applyResult);
                }
                // 绑定申请单orderNo到intent
                ((Activity) holder.itemView.getContext()).getIntent()
                        .putExtra("orderNo", applyResult.getOrderNo());
                break;
            // Reached only when the check list is non-empty, since getItemCount leaves this row
            // out otherwise.
            case 30:
                ((SystemCheckListViewHolder) holder).setData(systemCheckList);
                break;
            case 23:
                ((FileSortViewHolder) holder).bind(components.get(position - 1), mediaList);
                break;
            default:
                // Filter rows 11030 and 11031 bind themselves; every other row takes the general
                // path.
                if(!bindSpecialComponent(holder)) {
                    bindComponentItem(holder);
                }
                break;
        }
    }

    /**
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     */
    @Override
    public OrderBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        OrderBaseViewHolder holder;
        // Types with no case here, such as 16 or an unmapped style value, get the empty layout.
        switch (viewType) {
            case 0:
                // Reads supplement at creation time, which is why it must stay fixed once the
                // header exists.
                if (supplement) {
                    view = inflater.inflate(R.layout.reimburse_supplement_head_item, parent, false);
                    holder = new SupplementHeadHolder(view);
                } else {
                    view = inflater.inflate(R.layout.reimburse_head_item, parent, false);
                    holder = new ApplyViewHolder(view, headerEnabled);
                }
                break;
            case 1:
                view = inflater.inflate(R.layout.dt_create_normal_layout, parent, false);
                holder = new DtNormalViewHolder(view);
                // Only type 1 receives the date callback; type 31 uses the same holder class
                // without it.
                holder.setClickHandler(callback);
                break;
            case 2:
                view = inflater.inflate(R.layout.dt_create_no_select_layout, parent, false);
                holder = new SimpleFieldViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.dt_create_input_layout, parent, false);
                holder = new ComponentInputViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.dt_create_reason_layout, parent, false);
                holder = new DtEditViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.dt_create_suite_layout, parent, false);
                // The adapter is the change listener, so visibility changes from this row reach
                // onVisibilityChanged, and a selection reaches onSuiteSelected and then
                // fillCommonFields.
                holder = suiteHolder = new SuiteViewHolder(view, 2);
                suiteHolder.setOrderId(FeeInfo.getInstance().getApplicantId());
                suiteHolder.setEnabled(true);
                suiteHolder.setChangeListener(this);
                suiteHolder.setListener(secureListener);
                suiteHolder.setClickHandler((o1, o2) -> onSuiteSelected(o1, o2));
                break;
            case 7:
                view = inflater.inflate(R.layout.dt_explain_layout, parent, false);
                holder = new ExplainViewHolder(view);
                break;
            case 17:
                view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new PaymentDocViewHolder(view);
                break;
            case 18:
                view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new CostListHolder(view);
                holder.setAdapter2(presenter);
                break;
            case 19:
                view = inflater.inflate(R.layout.reimburse_account_info, parent, false);
                holder = new AmountHolder(view);
                break;
            case 20:
                view = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
                // Sheet type 2 shows three columns and every other sheet type shows one; sheet
                // type 1 marks the budget view.
                int columns = FeeInfo.getInstance().getSheetType() == 2 ? 3 : 1;
                boolean isBudget = FeeInfo.getInstance().getSheetType() == 1;
                holder = new ApplyAmountHolder(view, columns, isBudget, supplement, false);
                holder.setAdapter2(presenter);
                break;
            case 22:
                view = inflater.inflate(R.layout.dt_create_input_layout, parent, false);
                holder = new NumberInputViewHolder(view);
                break;
            case 23:
                view = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);
                holder = new FileSortViewHolder(view);
                break;
            case 24:
                view = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
                holder = new SubsidyListHolder(view, 1, supplement, false);
                holder.setAdapter2(presenter);
                break;
            case 25:
                view = inflater.inflate(R.layout.dt_payee_item, parent, false);
                holder = new PayeeHolder(view);
                break;
            case 26:
                view = inflater.inflate(R.layout.sign_deduction_item, parent, false);
                holder = new AmountViewHolder2(view);
                holder.setAdapter2(presenter);
                break;
            case 27:
                view = inflater.inflate(R.layout.dt_payee_item, parent, false);
                holder = new PayeeListViewHolder(view);
                break;
            case 30:
                view = inflater.inflate(R.layout.system_item_layout, parent, false);
                holder = new SystemCheckListViewHolder(view);
                break;
            case 31:
                view = inflater.inflate(R.layout.dt_advance_dudec_normal_layout, parent, false);
                holder = new DtNormalViewHolder(view);
                break;
            case 32:
                view = inflater.inflate(R.layout.dt_trip_bursement_item, parent, false);
                // The trip card is a BaseViewHolder2; this row binds through it on the same view.
                TripReimbursementViewHolder tripHolder = new TripReimbursementViewHolder(view, true);
                tripHolder.setTripClickListener(tripHandler);
                // Only bindData is forwarded to the trip holder; other holder calls, such as
                // setCallback below, act on this wrapper.
                holder = new OrderBaseViewHolder(view) {
                    @Override
                    public void bindData(Object obj) {
                        tripHolder.bindData(obj);
                    }
                };
                break;
            case 33:
                view = inflater.inflate(R.layout.dt_create_compound_layout, parent, false);
                holder = new CompoundViewHolder(view);
                break;
            case 34:
                view = inflater.inflate(R.layout.item_dt_is_check_in_five_star_hotel_layout, parent, false);
                holder = new DetailItemViewHolder(view, false);
                break;
            case 35:
                view = inflater.inflate(R.layout.item_dt_long_text_control_layout, parent, false);
                holder = new PersonPickHelper(view);
                break;
            case 38:
                view = inflater.inflate(R.layout.dt_create_secure_layout, parent, false);
                holder = new SecureFeeViewHolder(view);
                holder.setListener(secureListener);
                ((SecureFeeViewHolder) holder).setEditable(enabled);
                break;
            case 39:
                view = inflater.inflate(R.layout.reimburse_lump_sum, parent, false);
                holder = new ExplainViewHolder(view);
                break;
            case 40:
                view = inflater.inflate(R.layout.dt_create_write_off_layout, parent, false);
                holder = new TableRowViewHolder(view);
                ((TableRowViewHolder) holder).setLeftAligned(false);
                break;
            default:
                view = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new ExtraViewHolder(view);
                break;
        }
        // Placed after the switch so every type, the fallback included, receives the shared
        // ItemBinder.
        holder.setCallback(handler);
        return holder;
    }

    public void setSearchText(String searchText) {
        // The full rebind that follows re-evaluates the 11030 and 11031 filters.
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    public void refreshSuiteView() {
        // Only unregisters the holder from its bus and does not rebind the row.
        if (suiteHolder != null) {
            suiteHolder.unregisterBus();
        }
    }

    /**
     * 更新组件的值和显示内容
     *
     * @param componentId    组件ID
     * @param dAdacOrSupTime 组件显示的内容
     * @param value          组件的值
     */
    public void updateComponentValue(int componentId, String dAdacOrSupTime, String value) {
        // Changes only the first component with the id and refreshes its row at i + 1; an absent
        // id changes nothing.
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(i);
            if (componentId != bean.getComponentId()) {
                continue;
            }
            bean.setValue(value);
            bean.setData(dAdacOrSupTime);
            notifyItemChanged(i + 1);
            break;
        }
    }

    /**
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // An empty component list hides the header as well.
        if (components.isEmpty()) {
            return 0;
        }
        // Header, components and check row: five components give 7 with checks and 6 without.
        int runSize = components.size() + 1 + 1;
        if (systemCheckList == null || systemCheckList.isEmpty()) {
            runSize--;
        }
        return runSize;
    }

    /**
     * @param position The position to query.
     * @return the view type of the item at position.
     */
    @Override
    public int getItemViewType(int position) {
        // Head
        if (position == 0) {
            return 0;
        } else if (position == components.size() + 1) {
            return 30;
        }
        int i = position - 1;
        int componentId = components.get(i).getComponentId();
        // Mapped ids get fixed view types; every other id falls back to its component's style
        // value as the view type.
        if (componentId == 7 || componentId == 11002) {
            return 5;
        } else if (componentId == 11038 || componentId == 11037) {
            return 33;
        } else if (componentId == 16) {
            return 16;
        } else if (componentId == 11054) {
            return 38;
        } else if (componentId == 11008) {
            return 19;
        } else if (componentId == 11006) {
            // Side effect of a type lookup: 11006 is marked modifiable each time its type is
            // queried.
            components.get(i).setCanModify(true);
            return 17;
        } else if (componentId == 11009) {
            return 20;
        } else if (componentId == 11017) {
            return 24;
        } else if (componentId == 11007) {
            return 18;
        } else if (componentId == 11003 || componentId == 11048) {
            return 22;
        } else if (componentId == 11014 || componentId == 11028) {
            return 23;
        } else if (componentId == 11018) {
            return 31;
        } else if (componentId == 11058) {
            return 39;
        } else if (componentId == 11016) {
            return 25;
        } else if (componentId == 11020) {
            return 26;
        } else if (componentId == 11022) {
            return 27;
        } else if (componentId == 11029) {
            return 1;
        }
        // 11011 gets the read-only type 2 only when the first entry of its otherprop array has
        // isautocal true. When that flag is false, or the JSON fails to parse, the id falls
        // through to its style.
        if (componentId == 11011) {
            // 自动计算的金额组件
            String otherprop = components.get(i).getOtherprop();
            try {
                if (new JSONArray(otherprop).getJSONObject(0).getBoolean("isautocal")) {
                    return 2;
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        if (componentId == 11036) {
            return 32;
        } else if (componentId == 11042) {
            return 2;
        } else if (componentId == 11043) {
            return 34;
        } else {
            return components.get(i).getStyle();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        updateEditable(visible);
        new Handler().postDelayed(this::notifyDataSetChanged, 100L);
    }

    public void bindApplyResult(ApplyListBean.DataBean.ResultBean result) {
        // Sets the split mode from the inclusive day count between the start and end timestamps,
        // then stores the result for the header.
        Date start = new Date(result.getStartDate());
        Date end = new Date(result.getEndDate());
        int day = DateUtils.getInclusiveDayCount(start, end);
        FeeInfo.getInstance().setSplitMode(day);
        applyResult = result;
        notifyDataSetChanged();
    }

    public void setDetailData(ApplyDetailBean.DataBean dataBean) {
        // A null bean or an empty list keeps the current components; otherwise the contents are
        // replaced in place.
        if (dataBean == null) {
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> beans =
                dataBean.getDtComponentList();
        if (beans == null || beans.isEmpty()) {
            return;
        }
        components.clear();
        components.addAll(beans);
        notifyDataSetChanged();
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Stores the caller's list itself, so later changes to it appear on the next bind.
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * Writes the personal total, rounded by NumberUtils.round2, into the first 11008 component as
     * both value and display text; each payee's row shows his share of it again (his subsidy and costs).
     */
    public void setCurrentDate() {
        // Recomputes every payee's amount from FeeInfo first, even when no 11008 component exists.
        for (PayeeBean payee : FeeInfo.getInstance().getPayees()) {
            payee.setAmount(FeeInfo.getInstance().calcPayeeTotal(Long.valueOf(payee.getUserId())));
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            // Only the first 11008 is updated, and the refresh runs only when one is found, so
            // payee amounts alone do not redraw rows.
            if (bean.getComponentId() == 11008) {
                String value = String.valueOf(
                        NumberUtils.round2(AmountManager.getInstance().calculatePersonalTotal()));
                bean.setValue(value);
                bean.setData(value);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 设置编辑状态，非锁定时清空相关组件的值
     */
    public void updateEditable(boolean editable) {
        // Nothing is refreshed here, so callers such as onVisibilityChanged must notify
        // afterwards.
        locked = editable;
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : components) {
            int type = bean.getComponentId();
            boolean flag = type == 11025
                    || type == 11026
                    || type == 11027
                    || type == 11030
                    || type == 11031;
            if (flag && !locked) {
                bean.setValue(null);
                bean.setData(null);
                // Clearing 11025 also drops the search filter, which hides 11030 and 11031 on the
                // next bind.
                if (type == 11025) {
                    searchText = "";
                }
            }
        }
    }

    /**
     * 重置状态后，将金额填入自动计算的金额组件
     *
     * @param data 计算得到的金额
     */
    public void setAutoCalcValue(String data) {
        // FeeInfo state is reset and every fee type is recomputed before the amount is written.
        FeeInfo.getInstance().setAmountFixed(false);
        FeeInfo.getInstance().recalcAllTypes();
        for (ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean : components) {
            if (dtComponentListBean.getComponentId() != 11011) {
                continue;
            }
            String otherprop = dtComponentListBean.getOtherprop();
            try {
                JSONArray jsonArray = new JSONArray(otherprop);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                boolean isAuto = jsonObject.getBoolean("isautocal");
                if (isAuto) {
                    dtComponentListBean.setValue(data);
                    dtComponentListBean.setData(data);
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
            // Stops after the first 11011 whether or not it is auto-calculated.
            break;
        }
        // The full refresh runs even when no 11011 exists.
        notifyDataSetChanged();
    }

    /**
     * Both id and style must match; returns the adapter position, one past the list index, or -1
     * when there is no match.
     */
    public int findPosition(int componentId, int sub) {
        int size = components.size();
        for (int i = 0; i < size; i++) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(i);
            if (componentId == bean.getComponentId() && sub == bean.getStyle()) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * The suite row passes the selected common application as a JSON string in the first argument;
     * the second argument is not used.
     */
    private void onSuiteSelected(Object o1, Object o2) {
        String applyC = (String) o1;
        fillCommonFields(applyC);
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public void setCallback(DateSelectCallback callback) {
        this.callback = callback;
    }

    public void setHandler(ItemBinder handler) {
        this.handler = handler;
    }

    public void setPresenter(PositionCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * No refresh here, although the item count depends on this list, so notify after setting it.
     */
    public void setSystemCheckList(List<SystemCheckListBean> systemCheckList) {
        this.systemCheckList = systemCheckList;
    }

    public void setSecureListener(TextIndexCallback secureListener) {
        this.secureListener = secureListener;
    }

    /**
     * Sets the flag without the clearing that updateEditable performs.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTripHandler(SubItemClickCallback tripHandler) {
        this.tripHandler = tripHandler;
    }

    /** The form's components, in order; the list the rows edit. */
    public List<ApplyDetailBean.DataBean.DtComponentListBean> getComponents() {
        // Callers get the live list, and edits made through it show only at the next refresh.
        return components;
    }

    public void setReimburseResult(ReimburseListBean.DataBean.ResultBean reimburseResult) {
        // No refresh here; the new value is used at the next header bind.
        this.reimburseResult = reimburseResult;
    }
}
