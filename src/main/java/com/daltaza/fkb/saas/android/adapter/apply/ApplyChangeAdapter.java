/*
 * Drives the form of an existing application as a RecyclerView whose rows are DtComponentListBean
 * components. getItemViewType picks a row kind from each component's id, combined with the
 * compact, editable, hasReimburse and mode flags and, for component 9, its style;
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and binds the component, pulling in component 14 and the shared media list where a
 * row needs them. The update methods change components in place, while the flag setters never
 * notify, so flags should be set before components are shown.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.annotation.SuppressLint;
import android.content.Context;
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

import app.callback3.TextIndexCallback;

import app.util.LogUtils2;

import app.expense.holder.FormDetailViewHolder;

import app.invoice.ItemBinder;

import app.viewholder2.DtEditViewHolder;
import app.viewholder2.DtNormalViewHolder;
import app.viewholder2.LinkRowViewHolder;
import app.viewholder2.SecureFeeViewHolder;
import app.viewholder2.SuiteViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Components in display order; replaceComponents swaps the whole list, while the update
     * methods change the held beans in place.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components =
            new ArrayList<>();

    private TextIndexCallback callback;
    private boolean editable;
    private boolean loading;
    private boolean compact;
    private boolean hasReimburse;
    /**
     * Read by getItemViewType for component 2: modes 2 and 6 show it as a select row, any other
     * mode as a normal row.
     */
    private int mode;

    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * insurance row uses the literal 38 instead of a field.
     */
    private final int typeNormal;
    private final int typeSuite;
    private final int typePicSort;
    private final int typeSelect;
    private final int typeReason;
    private final int typeLink;

    private ItemBinder listener;

    /**
     * Most recently created suite holder, kept only so refreshSuite can unregister its bus.
     */
    private SuiteViewHolder suiteHolder;

    final LayoutInflater inflater;

    public ApplyChangeAdapter(Context cx) {
        inflater = LayoutInflater.from(cx);
        typeNormal = 1;
        typeSuite = 7;
        typePicSort = 9;
        typeReason = 10;
        typeSelect = 2;
        typeLink = 12;
    }

    /**
     * Acts only on the last suite holder created; earlier ones are not reached.
     */
    public void refreshSuite() {
        if (suiteHolder != null) {
            suiteHolder.unregisterBus();
        }
    }

    /**
     * Updates only the first component with this id and redraws that single row; without a match
     * nothing changes.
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
        // Checks run in order and the first match wins, so component 14 without hasReimburse, and
        // any id not listed, falls through to typeSelect.
        ApplyDetailBean.DataBean.DtComponentListBean item = components.get(position);
        int componentId = item.getComponentId();
        //套件
        if (componentId == 7 || componentId == 11002) {
            return typeSuite;
        }
        if (componentId == 14 && hasReimburse) {
            return typeNormal;
        }
        // 1 is the same value as typeNormal, so components 28 and 53 are created and bound as
        // normal rows.
        if (componentId == 28) {
            return 1;
        }
        if (componentId == 53) {
            return 1;
        }
        //保险费
        if (componentId == 40) {
            return 38;
        }
        //上传图片
        if (componentId == 17 || componentId == 19) {
            return typePicSort;
        }
        //出差事由
        if (componentId == 15) {
            // Example: component 15 with compact set becomes the reason edit row (10); otherwise
            // it is a select row (2).
            if (compact) {
                return typeReason;
            }
            return typeSelect;
        }
        if (componentId == 2) {
            return mode == 2
                    || mode == 6 ? typeSelect : typeNormal;
        }
        if (componentId == 13) {
            return typeNormal;
        }
        if (componentId == 9) {
            // Style 1 gives a normal row; any other style, including 0, gives a select row.
            return item.getStyle() == 1 ? typeNormal : typeSelect;
        }
        if (componentId == 32) {
            return typeLink;
        }
        if (componentId == 33 || componentId == 34 ||
                componentId == 36
                || componentId == 37 || componentId == 38
                || componentId == 39) {
            return typeSelect;
        }
        if (componentId == 11) {
            if (compact) {
                return typeNormal;
            }
            return typeSelect;
        }
        if (componentId == 10) {
            // Needs both flags: compact alone still yields typeSelect for component 10.
            if (compact && editable) {
                return typeNormal;
            }
            return typeSelect;
        }
        return typeSelect;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the current flags, and each cast below assumes the
        // holder was created for that same type, so flags changed after creation must be followed
        // by a full refresh.
        int type = getItemViewType(position);
        ApplyDetailBean.DataBean.DtComponentListBean bean = components.get(position);
        // These are separate ifs, but each type matches only one of them because the type ids are
        // distinct.
        if (type == typeSelect) {
            ((FormDetailViewHolder) holder).bindComponent(bean);
        }
        if (type == typeSuite) {
            SuiteViewHolder sh_suite = (SuiteViewHolder) holder;
            // findComponent returns a new empty bean when no component 14 exists, so wbs is not
            // null here.
            ApplyDetailBean.DataBean.DtComponentListBean wbs = findComponent(14);
            sh_suite.setWbsCode(wbs.getHasCanClockInReim());
            sh_suite.bindData(bean);
        }
        if (type == typePicSort) {
            FileSortViewHolder fileSortViewHolder = (FileSortViewHolder) holder;
            // The holder receives the adapter's own media list, which setMediaList refills and
            // resetTravelType clears.
            fileSortViewHolder.bind(bean, mediaList);
        }
        if (type == typeReason) {
            ((DtEditViewHolder) holder).bindData(bean);
        }
        if (type == typeLink) {
            ((LinkRowViewHolder) holder).bindData(bean);
        }
        if (type == 38) {
            ((SecureFeeViewHolder) holder).bindData(bean);
        }
        if (type == typeNormal) {
            DtNormalViewHolder normalViewHolder = (DtNormalViewHolder) holder;
            ApplyDetailBean.DataBean.DtComponentListBean component =
                    findComponent(14);
            // Calling equals on the literal lets a null value, such as from the empty bean
            // findComponent returns, give false.
            normalViewHolder.setShowValue("18".equals(component.getValue()));
            normalViewHolder.bindData(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == typeSuite) {
            view = inflater.inflate(R.layout.dt_create_suite_layout, parent, false);
            // Each new suite holder replaces the one kept for refreshSuite.
            suiteHolder = new SuiteViewHolder(view, 1);
            suiteHolder.setListener(callback);
            viewHolder = suiteHolder;
        } else if (viewType == typePicSort) {
            view = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent,
                    false);
            viewHolder = new FileSortViewHolder(view);
        } else if (viewType == typeSelect) {
            view = inflater.inflate(R.layout.dt_detail_item_right, parent, false);
            viewHolder = new FormDetailViewHolder(view);
        } else if (viewType == typeNormal) {
            view = inflater.inflate(R.layout.dt_create_normal_layout, parent,
                    false);
            DtNormalViewHolder normalViewHolder = new DtNormalViewHolder(view);
            normalViewHolder.setCallback(listener);
            viewHolder = normalViewHolder;
        } else if (viewType == typeReason) {
            view = inflater.inflate(R.layout.dt_create_reason_layout, parent,
                    false);
            viewHolder = new DtEditViewHolder(view);
        } else if (viewType == typeLink) {
            view = inflater.inflate(R.layout.dt_create_link_layout, parent,
                    false);
            viewHolder = new LinkRowViewHolder(view);
        } else if (viewType == 38) {
            view = inflater.inflate(R.layout.dt_create_secure_layout, parent, false);
            SecureFeeViewHolder secureFeeViewHolder = new SecureFeeViewHolder(view);//保险
            // callback and listener are read at creation, so setCallback and setListener must come
            // before this row is first created; its editable state comes from the loading flag.
            secureFeeViewHolder.setListener(callback);
            secureFeeViewHolder.setCallback(listener);
            secureFeeViewHolder.setEditable(loading);
            viewHolder = secureFeeViewHolder;
        } else {
            // Fallback row for any view type not matched above.
            view = inflater.inflate(R.layout.item_empty_layout, parent,
                    false);
            viewHolder = new ExtraViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Adapter-owned list; setMediaList copies the caller's items into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Passing null throws NullPointerException from addAll; an empty list clears the media.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        notifyDataSetChanged();
    }

    /**
     * Clears the media and resets only the first attachment component (17 or 19) found; no notify
     * call is made here, so rows redraw on the next refresh.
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
                // Rebuilds the file sorts of the cleared attachment so its state matches the empty
                // value.
                new FormDataErrorHelper(inflater.getContext()).setupFileSorts(item, true);
                break;
            }
        }
    }

    /**
     * 应用自动计算后的结果
     */
    public void applyAutoValue(String value) {
        // Only the first component with id 12 or 10011 is examined; the loop stops after it
        // whether or not the value was applied.
        for (ApplyDetailBean.DataBean.DtComponentListBean item : components) {
            if (item.getComponentId() == 12 || 10011 == item.getComponentId()) {
                try {
                    // otherprop must be a JSON array whose first object holds a boolean isautocal;
                    // an empty array, a missing key or bad JSON throws JSONException, which is
                    // logged and leaves the component unchanged.
                    JSONArray jsonOps = new JSONArray(item.getOtherprop());
                    JSONObject jsonop = jsonOps.getJSONObject(0);
                    boolean isautocal = jsonop.getBoolean("isautocal");
                    if (isautocal) {
                        item.setValue(value);
                        item.setData(value);
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
            }
        }
    }

    /**
     * Scans the whole list and keeps the last match, unlike updateValueById which stops at the
     * first; returns a fresh empty bean, never null, when no component has the id.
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

    /**
     * Replaces rather than appends, so the given beans become the adapter's full content.
     */
    public void replaceComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> data) {
        components.clear();
        components.addAll(data);
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCallback(TextIndexCallback callback) {
        this.callback = callback;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setHasReimburse(boolean hasReimburse) {
        this.hasReimburse = hasReimburse;
    }
}
