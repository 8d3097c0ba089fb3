/*
 * Edits one apply-form component whose data and value both hold the JSON of an
 * ExpertFeeServiceBean: a linked record-form meet (BizMeet) and a list of people with fees.
 * bindComponent parses that JSON and sets the visible sections from it, and every later edit
 * re-serializes the bean with JsonUtils.toJson3 and writes it back to the component. Clicks open
 * activities and dialogs. Results reach this holder through ApplyViewModel LiveData observers that
 * are registered in the constructor. Adapter changes come back through onChanged. Each person-list
 * change also recomputes the pre-tax total and publishes it to the view model. bindComponent must
 * run before any click or observer callback, because those paths use componentBean,
 * expertFeeService and bizMeet.
 */
package app.expense.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import applyform.ApplyViewModel;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.business.ChoosePersonnelActivity;
import com.daltaza.fkb.saas.android.activity.business.ChooseRecordFormActivity;
import com.daltaza.fkb.saas.android.activity.business.FillInformationActivity;
import com.daltaza.fkb.saas.android.adapter.ExpertFeeServiceAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BizMeet;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.bean.ExpertFeeServiceBean;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import app.trip.holder.ApplyComponentViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.reimbursement.navigation.MoneyMath;
import navigation.ActivityJump;
import app.user.UserManager;
import app.util2.JsonUtils;

public class ExpertFeeFormHolder extends ApplyComponentViewHolder implements View.OnClickListener, ExpertFeeServiceAdapter.OnChangeListener {

    /**
     * Parsed form state; after each edit it is serialized into both the data and the value of
     * componentBean.
     */
    private ExpertFeeServiceBean expertFeeService;

    private final LinearLayout filingsTableLayout;
    private final LinearLayout allWriteLayout;
    private final LinearLayout serviceViewLayout;
    private final LinearLayout selectPersonLayout;
    private final TextView   selectText;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private final ExpertFeeServiceAdapter adapter;
    private final TextView meetNoView;
    private final TextView meetNameView;
    /**
     * Meet and wage-type part of expertFeeService; bindComponent leaves it non-null on every path,
     * so later methods use it without a check.
     */
    private BizMeet bizMeet;

    /**
     * Cached meet number; an empty string means no record form is linked, which onMeetChecked and
     * bindComponent use to choose their branch.
     */
    private String meetNo = "";
    private String meetName = "";
    ApplyViewModel viewModel;

    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    private final SwipeMenuLayout swipeMenuLayout;

    /**
     * Built on the first open of the selector and then reused.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionList;

    /**
     * Label of the chosen option; an empty string means nothing is chosen yet.
     */
    private String selectedLabel = "";


    /**
     * Looks up views, wires click listeners and the adapter callback, and registers observers only
     * when a view model is given; observeViewModel casts the item view's context to BaseActivity,
     * so the holder must live in such an activity.
     */
    public ExpertFeeFormHolder(View itemView, ApplyViewModel viewModel) {
        super(itemView);
        this.viewModel = viewModel;
        swipeMenuLayout = itemView.findViewById(R.id.smlSwipeMenuLayout);
        selectText = itemView.findViewById(R.id.tvSelectText);
        itemView.findViewById(R.id.tvSelectLayout).setOnClickListener(this);
        emptyView = itemView.findViewById(R.id.tvEmpty);
        filingsTableLayout = itemView.findViewById(R.id.add_filings_table);
        filingsTableLayout.setOnClickListener(this);
        allWriteLayout = itemView.findViewById(R.id.llServiceAllWrite);
        allWriteLayout.setOnClickListener(this);
        serviceViewLayout = itemView.findViewById(R.id.llServiceView);
        selectPersonLayout = itemView.findViewById(R.id.addSelectPerson);
        selectPersonLayout.setOnClickListener(this);
        itemView.findViewById(R.id.del_reimbursement).setOnClickListener(this);
        recyclerView = itemView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),RecyclerView.VERTICAL,false));
        adapter = new ExpertFeeServiceAdapter(itemView.getContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        meetNoView = itemView.findViewById(R.id.tvMeetNo);
        meetNameView = itemView.findViewById(R.id.tvMeetName);
        // Opens the business detail for whatever meet number the view currently shows.
        itemView.findViewById(R.id.llBusinessNewDetailNext).setOnClickListener(__ -> onNextClicked(itemView, __));
        if (viewModel != null) {
            observeViewModel(itemView, viewModel);
        }
    }

    /**
     * Resets the wage type and its label to empty strings on a fresh BizMeet, dropping any meet
     * number or name, and stores the resulting JSON.
     */
    private void clearBizMeet() {
        bizMeet = new BizMeet();
        bizMeet.setLaborWageType("");
        bizMeet.setLaborWageTypeStr("");
        expertFeeService.setBizMeetInfo(bizMeet);
        String json = JsonUtils.toJson3(expertFeeService);
        componentBean.setData(json);
        componentBean.setValue(json);
    }

    /**
     * This keeps the current BizMeet, so a linked meet number and name stay in the stored JSON.
     * The type is set to "1" with its label.
     */
    private void bindRecordFormType() {
        // expertFeeService and componentBean must already be set by bindComponent, since both are
        // used without a check below.
        if (bizMeet == null) {
            bizMeet = new BizMeet();
        }
        bizMeet.setLaborWageType("1");
        bizMeet.setLaborWageTypeStr("备案表");
        expertFeeService.setBizMeetInfo(bizMeet);
        String json = JsonUtils.toJson3(expertFeeService);
        componentBean.setData(json);
        componentBean.setValue(json);
    }

    /**
     * Rebuilds view state from the component's JSON, and writes a normalised JSON back when the
     * data is empty, unparsable or has no BizMeet.
     */
    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {

        this.componentBean = dtComponentListBean;
        String data = dtComponentListBean.getData();
        if (!TextUtils.isEmpty(data)) {

            // A null result is treated like empty data in the else branch at the end.
            expertFeeService = JsonUtils.fromJson3(data, ExpertFeeServiceBean.class);
            if (expertFeeService != null) {
                bizMeet = expertFeeService.getBizMeetInfo();
                if (bizMeet != null) {
                    meetNo = bizMeet.getMeetNo();
                    meetName = bizMeet.getMeetName();
                    String type = bizMeet.getLaborWageType();
                    // With no meet linked, the meet details stay hidden; the add-record-form entry
                    // appears only if a wage type was already chosen.
                    if (TextUtils.isEmpty(meetNo)) {
                        serviceViewLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(type)) {
                            filingsTableLayout.setVisibility(View.VISIBLE);
                        } else {
                            filingsTableLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A linked meet shows its number and name and hides the add-record-form
                        // entry.
                        meetNoView.setText(meetNo);
                        meetNameView.setText(meetName);
                        serviceViewLayout.setVisibility(View.VISIBLE);
                        filingsTableLayout.setVisibility(View.GONE);
                    }
                    // Any non-empty wage type restores the selector to its single option and hides
                    // the empty hint.
                    if (!TextUtils.isEmpty(type)) {
                        selectedLabel = "关联实习生备案表";
                        selectText.setText("关联实习生备案表");
                        emptyView.setVisibility(View.GONE);
                    }
                    // Persons are shown only when the list has entries; restoring them also
                    // republishes the total and re-saves the JSON.
                    List<PracticePerson> list = expertFeeService.getIndividLaborWagePersonInfos();
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                        updateTotalAmount(list);
                        recyclerView.setVisibility(View.VISIBLE);
                        allWriteLayout.setVisibility(View.VISIBLE);
                        selectPersonLayout.setVisibility(View.VISIBLE);
                    }else{
                        selectPersonLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Parsed data without a BizMeet: both calls re-serialize, and
                    // updateComponentData also clears the adapter and shows the add-record-form
                    // entry.
                    clearBizMeet();
                    updateComponentData();
                }
            } else {
                // Unparsable data is replaced by an empty bean, and its JSON is written back.
                expertFeeService = new ExpertFeeServiceBean();
                clearBizMeet();
            }
        } else {
            // Empty data starts from an empty bean, so later edits always have an object to
            // update.
            expertFeeService = new ExpertFeeServiceBean();
            clearBizMeet();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; ids not listed fall through to tracking only.
        if (view.getId() == R.id.del_reimbursement) {
            showDeleteConfirmDialog();
        } else if (view.getId() == R.id.llServiceAllWrite) {
            Intent intent = new Intent(itemView.getContext(), FillInformationActivity.class);
            itemView.getContext().startActivity(intent);
        } else if (view.getId() == R.id.add_filings_table) {
            Intent intent = new Intent(itemView.getContext(), ChooseRecordFormActivity.class);
            itemView.getContext().startActivity(intent);
        } else if (view.getId() == R.id.tvSelectLayout) {
            showSingleSelectWindow();
        } else if (view.getId() == R.id.addSelectPerson) {
            // Hands the current person list, the meet number and a Practice built from the cached
            // meet to the person picker.
            List<PracticePerson> list = adapter.items;

            Practice practice = new Practice();
            practice.setXmlOrderName(meetName);
            practice.setXmlOrderNo(meetNo);
            Intent intent = new Intent(itemView.getContext(), ChoosePersonnelActivity.class);
            intent.putExtra("xmlOrderNo", meetNo);
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("practice", practice);
            itemView.getContext().startActivity(intent);
        }
        // Runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showSingleSelectWindow(){
        // The selector has a single option, whose label and value are the same text.
        if(optionList == null){
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item1 = new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean();
            item1.setValue("关联实习生备案表");
            item1.setLabel("关联实习生备案表");
            optionList = new ArrayList<>();
            optionList.add(item1);
        }

        DTSingleSelectWindow dtSingleSelectWindow = new DTSingleSelectWindow(itemView.getContext());
        dtSingleSelectWindow.setTitle("选择劳务费人员表");
        dtSingleSelectWindow.setTargetLabel(selectedLabel);
        dtSingleSelectWindow.setTargetValue(selectedLabel);
        dtSingleSelectWindow.setOptions(optionList);
        dtSingleSelectWindow.setOnItemClickListener2((__, index, optionsJsonObjectBean) -> {
            // A null pick is ignored; a different label updates the text and shows the
            // add-record-form entry.
            if (optionsJsonObjectBean == null) {
                return;
            }
            if (!selectedLabel.equals(optionsJsonObjectBean.getLabel())) {
                selectedLabel = optionsJsonObjectBean.getLabel();
                selectText.setText(selectedLabel);
                emptyView.setVisibility(View.GONE);
                filingsTableLayout.setVisibility(View.VISIBLE);
            }
            // Runs even when the same label is picked again, so the stored JSON always ends with
            // wage type "1".
            bindRecordFormType();
        });

        // The popup is destroyed on dismiss, so each open builds a new window.
        new XPopup.Builder(itemView.getContext())
                .isDestroyOnDismiss(true)
                .asCustom(dtSingleSelectWindow).show();
    }

    /**
     * Asks before switching while a record form is linked; confirming sets the saving state to
     * true, and cancelling only closes the dialog.
     */
    private void showSwitchApplicantDialog(){
        IOSDialog iosDialog = new IOSDialog(itemView.getContext());
        iosDialog.setTitle("提示");
        iosDialog.setCancelable(false);
        iosDialog.setMessageCentered("申请人切换后，已选泽的备案表将同步移除，确定切换吗？");
        iosDialog.setPositiveButtonDismissible("确定", true, (dialog1, __) -> {
            viewModel.getSavingState().setValue(true);
            iosDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, __);
        });
        iosDialog.setNegativeButtonWithLayout("取消", (dialog1, __) -> {
            dialog1.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, __);
        });
        iosDialog.show();
    }

    /**
     * Confirming closes the swipe menu and clears the linked meet and persons through
     * updateComponentData.
     */
    private void showDeleteConfirmDialog(){
        IOSDialog iosDialog = new IOSDialog(itemView.getContext());
        iosDialog.setTitle("提示");
        iosDialog.setCancelable(false);
        iosDialog.setMessageCentered("备案表删除后，已选择的备案表人员将同步移除，确定删除吗？");
        iosDialog.setPositiveButtonDismissible("确定", true, (dialog1, __) -> {
            swipeMenuLayout.quickClose();
            updateComponentData();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, __);
        });
        iosDialog.setNegativeButtonWithLayout("取消", (dialog1, __) -> {
            dialog1.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, __);
        });
        iosDialog.show();
    }

    /**
     * Static, so it touches no holder state; it only records the borrower's user id as the pending
     * username.
     */
    private static void openUserDetail(View view, BorrowerListBean.DataBean.ListBean bean) {
        UserManager.getInstance(view.getContext()).setPendingUsername(bean.getUserId());
    }

    private void observeViewModel(View itemView, ApplyViewModel viewModel) {
        // Every observer uses the activity as lifecycle owner, so callbacks stop when that
        // activity is destroyed.
        viewModel.getPracticeList().observe((BaseActivity) itemView.getContext(), list -> {
            onPersonListChanged(list);
        });

        viewModel.getPractice().observe((BaseActivity) itemView.getContext(), meet -> onPracticeSelected(meet));
        viewModel.getLoadingState().observe((BaseActivity) itemView.getContext(), state -> onMeetChecked(viewModel, state));
        viewModel.getBorrower().observe((BaseActivity) itemView.getContext(), borrower -> openUserDetail(itemView, borrower));
        viewModel.getSelectedPerson().observe((BaseActivity) itemView.getContext(), person -> onPersonSelected(person));

        viewModel.getSubmittingState().observe((BaseActivity) itemView.getContext(), __ -> onReset(__));
    }

    /**
     * The submitting-state value is ignored; any emission resets the form.
     */
    private void onReset(Boolean  state) {
        resetForm();
    }

    /**
     * Returns the holder to its empty state; bizMeet must be non-null here.
     */
    private void resetForm(){
        updateTotalAmount(adapter.items);
        // The JSON just saved by updateTotalAmount is overwritten with empty strings, so a reset
        // form stores no data at all.
        componentBean.setData("");
        componentBean.setValue("");

        bizMeet.setMeetName("");
        bizMeet.setMeetNo("");
        adapter.clear();

        selectedLabel = "";
        meetNo = "";
        meetName = "";
        serviceViewLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        allWriteLayout.setVisibility(View.GONE);
        selectPersonLayout.setVisibility(View.GONE);
        selectText.setText("");
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * The loading-state value is ignored; only whether a meet is linked decides if the user must
     * confirm.
     */
    private void onMeetChecked(ApplyViewModel viewModel, Boolean  state) {
        if (!TextUtils.isEmpty(meetNo)) {
            showSwitchApplicantDialog();
        } else {
            viewModel.getSavingState().setValue(true);
        }
    }

    /**
     * Shows the chosen meet and stores it in bizMeet; componentBean is not rewritten here, so the
     * meet reaches the stored JSON the next time saveComponentData runs.
     */
    private void onPracticeSelected(Practice meet) {
        meetNo = meet.getXmlOrderNo();
        meetName = meet.getXmlOrderName();
        meetNoView.setText(meetNo);
        meetNameView.setText(meetName);

        bizMeet.setMeetNo(meetNo);
        bizMeet.setMeetName(meetName);
        expertFeeService.setBizMeetInfo(bizMeet);

        serviceViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A new person list hides the add-record-form entry, shows the list and its actions, and
     * re-saves through updateTotalAmount.
     */
    private void onPersonListChanged(List<PracticePerson> list) {
        adapter.replaceItems(list);
        filingsTableLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        allWriteLayout.setVisibility(View.VISIBLE);
        selectPersonLayout.setVisibility(View.VISIBLE);

        expertFeeService.setIndividLaborWagePersonInfos(list);
        updateTotalAmount(list);
    }

    // Applies the fee settings of the given person to every listed person
    private void onPersonSelected(PracticePerson person) {
        // A null person changes nothing; otherwise six fee fields are copied, the list is redrawn
        // and the total and JSON are updated.
        if (person != null) {
            for (PracticePerson p : adapter.items) {
                p.setTaxes(person.getTaxes());
                p.setAfterTaxAmount(person.getAfterTaxAmount());
                p.setPreTaxAmount(person.getPreTaxAmount());
                p.setNumber(person.getNumber());
                p.setChargeUnitDesc(person.getChargeUnitDesc());
                p.setChargeUnit(person.getChargeUnit());
            }
            adapter.notifyDataSetChanged();
            updateTotalAmount(adapter.items);
        }
    }

    /**
     * The second parameter is the clicked view, passed on only for click tracking.
     */
    private void onNextClicked(View itemView, View __) {
        ActivityJump.openBusinessNewDetail(itemView.getContext(), meetNoView.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(__);
    }

    /**
     * Clears the linked meet and the person list while keeping the wage type, saves that JSON, and
     * leaves only the add-record-form entry visible.
     */
    private void updateComponentData() {
        List<PracticePerson> list = adapter.items;
        // The total is published from the items still listed before the adapter is cleared below.
        updateTotalAmount(list);

        bizMeet.setMeetName("");
        bizMeet.setMeetNo("");
        adapter.clear();

        expertFeeService.setBizMeetInfo(bizMeet);
        String json = JsonUtils.toJson3(expertFeeService);
        componentBean.setData(json);
        componentBean.setValue(json);

        meetNo = "";
        meetName = "";
        emptyView.setVisibility(View.GONE);
        serviceViewLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        allWriteLayout.setVisibility(View.GONE);
        selectPersonLayout.setVisibility(View.GONE);

        emptyView.setVisibility(View.GONE);
        filingsTableLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sums the persons' pre-tax amounts by passing the running total as a string, together with
     * each amount, to MoneyMath.addStr.
     */
    private void updateTotalAmount(List<PracticePerson> list){
        double totalSum = 0d;
        // A null or empty list publishes 0 instead.
        if(list!= null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                PracticePerson item = list.get(i);
                String sum = "" + totalSum;
                totalSum = MoneyMath.addStr(sum, item.getPreTaxAmount());
            }
            viewModel.getTotal().setValue(totalSum);
        }else{
            viewModel.getTotal().setValue(0d);
        }
        // Every total update also re-saves the component JSON, which is why other methods call
        // this to persist changes.
        saveComponentData(list);
    }

    /**
     * Puts the given list and the current bizMeet into the bean and writes the same JSON to both
     * data and value.
     */
    private void saveComponentData(List<PracticePerson> list){
        expertFeeService.setIndividLaborWagePersonInfos(list);
        expertFeeService.setBizMeetInfo(bizMeet);
        String json = JsonUtils.toJson3(expertFeeService);
        componentBean.setData(json);
        componentBean.setValue(json);
    }

    /**
     * Called by the adapter after it changes its items; the fill-all action is hidden once no
     * person is left, and the total is recomputed either way.
     */
    @Override
    public void onChanged() {
        List<PracticePerson> list = adapter.items;
        if(list.size() ==0){
            allWriteLayout.setVisibility(View.GONE);
        }
        updateTotalAmount(list);
    }
}
