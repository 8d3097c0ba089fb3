/*
 * Lists selectable codes, each with a name and an optional WBS child code and description, in a
 * BaseQuickAdapter, and highlights the parts that match the current search key. setData and
 * appendData load rows into a private items list kept alongside the adapter's own data; setData
 * resets the selection and appendData keeps it. convert binds each row, shows a checkbox when
 * maxSelect is positive, and wires the row and checkbox clicks. Single selection lives in
 * selectedCode and selectedPosition, multi-selection in selectedItems. Both click paths call the
 * listener given to setOnItemClickListener without a null check, so it must be set before any tap.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import toast.ToastUtils2;

import app.config.CostAssignmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CodeSelectAdapter extends BaseQuickAdapter<ApplyCommonBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Mirrors the rows handed to the base adapter. getSelectedItem and toggleSelection index into
     * it, so its positions must line up with the adapter's data.
     */
    private final List<ApplyCommonBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * -1 means no single selection.
     */
    private int selectedPosition = -1;
    /**
     * Multi-select picks, matched by code. getSelectedList returns this list itself.
     */
    private final ArrayList<ApplyCommonBean.DataBean.ListBean> selectedItems = new ArrayList<>();
    private String selectedCode;
    private String searchKey;
    /**
     * These view fields point at the row most recently bound by convert. highlightMatches and
     * updateSelection use them, so they act on that row only.
     */
    private TextView codeView;
    private TextView descView;
    private TextView childCodeView;
    private TextView childDescView;
    private CheckBox checkBox;
    /**
     * Zero or less hides the checkboxes; a positive value caps how many entries selectedItems may
     * hold.
     */
    private int maxSelect;
    /**
     * 5 switches all four column titles to WBS labels, any other nonzero value relabels only code
     * and description, and 0 keeps the layout's titles.
     */
    private int titleMode;
    private String defaultCode;
    OnItemClickListener itemClickListener;

    public CodeSelectAdapter(boolean isNewInsurance, int style) {
        // New insurance wins over style; otherwise only the advance charge style gets its own
        // layout.
        super(isNewInsurance ? R.layout.code__insurance_select_item : (style == CostAssignmentType.ADVANCE_CHARGE.getCode()
                ? R.layout.code_select_item_from_advance_charge : R.layout.code_select_item));
    }

    public boolean toggleSelection(int position) {
        // Tapping the already selected code clears the selection, redraws and returns false. Any
        // other code becomes the selection and returns true without a redraw. E.g. with "A"
        // selected at 2, toggling 2 gives false and position -1; toggling 5 (code "B") gives true
        // and position 5.
        ApplyCommonBean.DataBean.ListBean listBean = items.get(position);
        String code = listBean.getCode();
        if (code.equals(selectedCode)) {
            this.selectedCode = null;
            this.selectedPosition = -1;
            notifyDataSetChanged();
            return false;
        }
        this.selectedCode = code;
        this.selectedPosition = position;
        return true;
    }

    public void setData(List<ApplyCommonBean.DataBean.ListBean> list, String searchKey) {
        // A null list leaves the current rows and selection untouched.
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        this.searchKey = searchKey;
        this.selectedCode = null;
        this.selectedPosition = -1;
        // locateSelected sets only selectedPosition, not selectedCode. The default item is then
        // returned by getSelectedItem but does not get the selected background in convert.
        if (!TextUtils.isEmpty(defaultCode)) {
            locateSelected();
        }
        // The base adapter gets its own copy, so items and the adapter's data are separate lists
        // that are kept in step here and in appendData.
        setNewData(new ArrayList<>(items));
    }

    public void setSelectedList(ArrayList<ApplyCommonBean.DataBean.ListBean> list) {
        // Null is ignored; otherwise the previous picks are replaced by the given list's contents.
        if (list != null) {
            this.selectedItems.clear();
            this.selectedItems.addAll(list);
        }
    }


    public void appendData(List<ApplyCommonBean.DataBean.ListBean> list, String searchKey) {
        items.addAll(list);
        this.searchKey = searchKey;
        // locateSelected rescans from the first row and stops at the first match, so a default
        // found earlier is found again.
        if (!TextUtils.isEmpty(defaultCode)) {
            locateSelected();
        }
        addData(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ApplyCommonBean.DataBean.ListBean item) {
        codeView = holder.getView(R.id.code);
        checkBox = holder.getView(R.id.check);
        descView = holder.getView(R.id.description);
        childCodeView = holder.getView(R.id.child_des_code);
        childDescView = holder.getView(R.id.child_des);
        View childLayout = holder.getView(R.id.child_layout);
        TextView codeTitleView = holder.getView(R.id.title_code);
        TextView desTitleView = holder.getView(R.id.title_description);

        TextView childDesTitleView = holder.getView(R.id.title_child_des);
        TextView childCodeTitleView = holder.getView(R.id.title_child_code);

        RelativeLayout bgView = holder.getView(R.id.bg);

        codeView.setText(item.getCode());
        descView.setText(item.getName());

        // Called here so code and name are highlighted. It is called again after the child texts
        // are set, because those plain setText calls overwrite any child highlight from this first
        // call.
        highlightMatches(searchKey, item);

        // The background follows selectedCode, which only toggleSelection sets.
        bgView.setSelected(selectedCode != null && selectedCode.equals(item.getCode()));
        String childCode = item.getMonomerWbsCode();
        if (childCode != null && childCode.length() > 0) {
            childLayout.setVisibility(View.VISIBLE);
            childCodeView.setText(item.getMonomerWbsCode());
            childDescView.setText(item.getMonomerWbsDesc());

            highlightMatches(searchKey, item);

        } else {
            childLayout.setVisibility(View.GONE);
        }

        if (titleMode == 5) {

            codeTitleView.setText(R.string.title_wbs_code);
            desTitleView.setText(R.string.title_wbs_des);

            childCodeTitleView.setText(R.string.title_wbs_child_code);
            childDesTitleView.setText(R.string.title_wbs_child_des);

        } else if (titleMode != 0) {
            codeTitleView.setText(R.string.title_inner_code);
            desTitleView.setText(R.string.title_inner_des);
        }
        // Unticks recycled rows before the new listener is attached. This may fire the previous
        // listener, but onCheckChanged ignores the change because the box is not pressed.
        checkBox.setChecked(false);

        if (maxSelect > 0) {
            checkBox.setVisibility(View.VISIBLE);

            if (selectedItems.size() > 0) {
                for (ApplyCommonBean.DataBean.ListBean listBean : selectedItems) {
                    // Matched by code, so a different object with the same code still shows as
                    // checked.
                    if (listBean.getCode().equals(item.getCode())) {
                        checkBox.setChecked(true);
                    }
                }
            }
        }
        // New listeners on each bind capture this row's item and holder.
        holder.itemView.setOnClickListener(v -> onItemClicked(item,holder,v));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(item,holder,buttonView,isChecked));
    }

    @SensorsDataInstrumented
    private void onCheckChanged(ApplyCommonBean.DataBean.ListBean item, BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        // Only user presses count. Programmatic setChecked calls from binding or from
        // updateSelection are only logged for analytics.
        if (!buttonView.isPressed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            return;
        }
        updateSelection(item,isChecked);
        // The position is read when the event fires, so it reflects any shifts since binding.
        itemClickListener.onItemClick(CodeSelectAdapter.this, holder.itemView, holder.getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);


    }

    private void updateSelection(ApplyCommonBean.DataBean.ListBean item, boolean isChecked) {
        // Unchecking removes the first entry with the same code. Checking adds the item unless
        // selectedItems already holds maxSelect entries; then a toast shows the limit, the box is
        // unticked and all rows are redrawn. E.g. with maxSelect 3 and 3 picks, a fourth tick is
        // refused.
        if (!isChecked) {
            for (int i = 0; i < selectedItems.size(); i++) {
                ApplyCommonBean.DataBean.ListBean listBean = selectedItems.get(i);
                if (listBean.getCode().equals(item.getCode())) {
                    selectedItems.remove(i);
                    return;
                }
            }
        } else {
            if (selectedItems.size() >= maxSelect) {
                ToastUtils2.show("最多可选择" + maxSelect);
                checkBox.setChecked(false);
                CodeSelectAdapter.this.notifyDataSetChanged();
            } else {
                selectedItems.add(item);
            }
        }
    }

    private void highlightMatches(String searchKey, ApplyCommonBean.DataBean.ListBean item) {
        if (searchKey == null) {
            return;
        }
        // Codes are compared upper-cased in the default locale, so "ab" matches "XAB1". Names and
        // WBS descriptions must contain the key exactly.
        String upperKey = searchKey.toUpperCase(Locale.getDefault());
        if (item.getCode().toUpperCase(Locale.getDefault()).contains(upperKey)) {
            highlightText(searchKey, item.getCode(), codeView, true);
        }
        if (item.getMonomerWbsDesc() != null && item.getMonomerWbsDesc().contains(searchKey)) {
            highlightText(searchKey, item.getMonomerWbsDesc(), childDescView, false);
        }
        if (item.getName() != null && item.getName().contains(searchKey)) {
            highlightText(searchKey, item.getName(), descView, false);
        }
        if (item.getMonomerWbsCode() != null && item.getMonomerWbsCode().toUpperCase(Locale.getDefault()).contains(upperKey)) {
            highlightText(searchKey, item.getMonomerWbsCode(), childCodeView, true);
        }
    }

    private void highlightText(String searchKey, String codeStr, TextView codeView, boolean toUpper) {
        if (searchKey == null || codeStr == null) {
            return;
        }
        // Colours the first occurrence of searchKey in the text with one fixed colour and replaces
        // the view's text with the spanned string. For codes the index is found on upper-cased
        // copies: key "ab" in "XAB12" gives start 1 and a span from 1 to 3. Callers check
        // containment first, so start is not -1.
        SpannableString spannableString = new SpannableString(codeStr);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF00afac"));
        int start = toUpper ? codeStr.toUpperCase(Locale.getDefault()).indexOf(searchKey.toUpperCase(Locale.getDefault())) : codeStr.indexOf(searchKey);
        spannableString.setSpan(span, start, start + searchKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        codeView.setText(spannableString);
    }

    private void locateSelected() {
        // Finds the first row whose code equals defaultCode; with no match, selectedPosition keeps
        // its earlier value.
        for (int i = 0; i < items.size(); i++) {
            ApplyCommonBean.DataBean.ListBean listBean = items.get(i);
            if (defaultCode.equals(listBean.getCode())) {
                selectedPosition = i;
                break;
            }
        }
    }

    public ApplyCommonBean.DataBean.ListBean getSelectedItem() {
        // Returns null when nothing is selected, otherwise the entry from items at that position.
        if (selectedPosition < 0) {
            return null;
        }

        return items.get(selectedPosition);
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setDefaultCode(String defaultCode) {
        this.defaultCode = defaultCode;
    }

    public void setTitleMode(int titleMode) {
        this.titleMode = titleMode;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public List<ApplyCommonBean.DataBean.ListBean> getSelectedList() {
        return selectedItems;
    }
    @SensorsDataInstrumented
    private void onItemClicked(ApplyCommonBean.DataBean.ListBean item, BaseViewHolder holder, View v) {
        // Items with budgetItemFlag 1 need confirmation: the listener runs only from the dialog's
        // positive button, and cancelling does nothing.
        if (item.getBudgetItemFlag() == 1) {
            IOSDialog iosDialog = new IOSDialog(holder.itemView.getContext());
            iosDialog.setTitle(R.string.prompt);
            iosDialog.setPositiveButtonAndDismiss("确认选择", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    itemClickListener.onItemClick(CodeSelectAdapter.this, holder.itemView, holder.getBindingAdapterPosition());
                    SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                }
            });
            iosDialog.setNegativeButtonResId(R.string.cancel, null);
            iosDialog.show();

        } else {
            itemClickListener.onItemClick(CodeSelectAdapter.this, holder.itemView, holder.getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
