/*
 * Screen for editing or adding one bill. It shows a list of form templates in TemplateAdapter, and
 * sends save, delete and ticket-type requests through EditBillDetailsModel. When an id is present
 * the templates come from the server; otherwise they come from a serialized detail in the
 * arguments. Each request carries a numeric id (2 save, 3 from requestDelete, 4 ticket-type
 * reload, 5 detail load) that returns in onSuccess or onFailure and picks the handler. Template
 * state lives in TemplateManagerProxy under this fragment's hashCode string and is cleared in
 * onDestroy. Confirm dialogs send a request code as "tag", and it comes back in onButtonAction.
 */
package app.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.flight.invoice.TemplateAdapter;
import app.common.ListLoader;
import app.common.PermissionHelper;
import app.common.TemplateUtil;
import ui.fragment.BaseFragment;
import app.util2.JsonUtils;
import app.loading.LoadingDialogHelper;
import app.invoice2.InvoiceNavigator;
import invoice.template.TemplateManagerProxy;
import app.util.LogUtils2;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.bean.BillItemBean;
import com.jalbevia.trip.lnvoiceclip.bean.BillItemData;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.EditBillDetails;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.OcrBillDetailsBean;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.bean.VerifyStatusBean;
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter;
import com.jalbevia.trip.lnvoiceclip.dialog.BaseDialogFragment;
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.lnvoiceclip.dialog.SelectPhotoDialog;
import com.jalbevia.trip.lnvoiceclip.model.EditBillDetailsModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import listener.ButtonActionListener;
import listener.DialogListener;
import listener.DirtyStateListener;
import listener.FragmentCloseListener;
import listener.FragmentDismissListener;

public class EditBillDetailsFragment extends BaseFragment implements View.OnClickListener, ButtonActionListener, FragmentCloseListener, BaseAdapter.OnNotifyListener {
    TextView hintView;
    View deleteButton;
    View saveButton;
    private EditBillDetailsModel model;
    private TemplateAdapter adapter;
    private String billId;
    private List<Template> templates;
    /**
     * Body of template 110002 from the last full load; handleOcrUpdate puts it back after a
     * ticket-type reload so the chosen type is kept.
     */
    private FromBody fromBody;
    private String pendingId = "";
    /**
     * Set by applyDetails or handleOcrResult and sent with every save.
     */
    private String fileInfoId;
    /**
     * Decides whether deleting asks first and whether finishing goes to the folder list or back to
     * the caller.
     */
    private boolean fromDetail;
    /**
     * Called without a null check in onSuccess and onFailure, so the host must set it before any
     * request completes.
     */
    DialogListener loadingListener;
    FragmentDismissListener submitListener;
    DirtyStateListener dirtyStateListener;

    public EditBillDetailsFragment() {
    }


    /**
     * With an empty id the serialized detail is shown as is; with a non-empty id loadFromArguments
     * fetches from the server and "data" is ignored.
     */
    public static EditBillDetailsFragment newInstance(String billId, EditBillDetails detail) {
        EditBillDetailsFragment fragment = new EditBillDetailsFragment();
        Bundle args = new Bundle();
        args.putString("id", billId);
        args.putSerializable("data", detail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts no "data" in the arguments, so an empty id here leaves the list unloaded.
     */
    public static EditBillDetailsFragment newInstanceFromDetail(String billId, boolean isFromDetail) {
        EditBillDetailsFragment fragment = new EditBillDetailsFragment();
        Bundle args = new Bundle();
        args.putString("id", billId);
        args.putBoolean("isFromDetail", isFromDetail);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.lc_fragment_edit_bill_details;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        hintView = rootView.findViewById(R.id.hint_tv);
        deleteButton = rootView.findViewById(R.id.btDelete);
        saveButton = rootView.findViewById(R.id.btSave);

        RecyclerView recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        ListLoader.create().initLinearLayout(recyclerView, getHostActivity());
        adapter = new TemplateAdapter(getHostActivity(), this);
        adapter.setOnNotifyListener(this);
        recyclerView.setAdapter(adapter);

        Bundle args = getArguments();
        // The "" default keeps billId non-null even when the argument is missing.
        billId = args.getString("id", "");
        fromDetail = args.getBoolean("isFromDetail");

        model = EditBillDetailsModel.create(getHostActivity());
        model.setCallback(this);
        // post runs onListReady after work already queued on the view, so the height is read then
        // instead of during initView; loading waits until that point too.
        recyclerView.post(() -> onListReady(recyclerView, args));
    }

    private void onListReady(RecyclerView recyclerView, Bundle args) {
        // Writes the list height into the adapter's own argument bundle, then hands the bundle
        // back to it.
        Bundle bundle = adapter.getArguments();
        bundle.putInt("height", recyclerView.getHeight());
        adapter.setRecyclerView(recyclerView);
        adapter.setArguments(bundle);
        loadFromArguments(args);
    }

    @Override
    public void initData() {
        SelectPhotoDialog.newInstance().setListener(this);
    }

    @Override
    public void bindListeners() {
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.btDelete) {
            // With an id, opening from the detail page asks first: request code 0 leads to
            // requestDelete in onButtonAction. Without an id nothing is saved yet, so
            // dirtyStateListener decides; it must be set through setPageListener before any click.
            if (hasBillId()) {
                if (fromDetail) {
                    showConfirmDialog(HintMessageCancelDialog.newInstance(),
                            getString(R.string.invoice_delete_confirm), 0, "");
                } else {
                    requestDelete(billId);
                }
            } else {
                dirtyStateListener.checkDirty(this);
            }

        } else if (view.getId() == R.id.back) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(),
                    getString(R.string.rts_dialog_message_exit), 2, "");
        } else if (view.getId() == R.id.right_bar) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(),
                    getString(R.string.rts_dialog_message_del), 0, "");
        } else if (view.getId() == R.id.btSave) {
            // Saving goes ahead only when isCheckTemplate returns false for this fragment's key;
            // otherwise the click does nothing.
            if (!TemplateManagerProxy.getInstance().isCheckTemplate("" + hashCode())) {
                Template countTemplate = TemplateManagerProxy.getInstance().getTemplate(110146, "" + hashCode());
                if (countTemplate != null) {
                    // Template 110146 holds a JSON list of page counts. Example: if the first
                    // entry's pageCount is "3" and the list has 2 entries, the dialog below asks
                    // before saving; if it has 3, the bill saves directly.
                    List<BillCount> countList = JsonUtils.fromJsonList(countTemplate.getFromBody().getValueData(), BillCount.class);
                    if (countList != null && countList.size() > 0) {
                        BillCount pageCount = countList.get(0);
                        try {
                            // Ask before saving when the recognized pages differ from the total page count.
                            int sheet = Integer.parseInt(pageCount.getPageCount());
                            int size = countList.size();
                            if (sheet != size) {
                                HintMessageCancelDialog dialog = HintMessageCancelDialog.newInstance();
                                dialog.setMessage("继续保存");
                                // onSaveConfirmed submits only when the confirm action is chosen.
                                dialog.setListener(this::onSaveConfirmed);
                                Bundle params = new Bundle();
                                params.putString("message", "发票影像中识别到的页数与发票总页数不一致（建议您上传完整的PDF格式发票文件），确认继续保存吗？");
                                params.putInt("tag", 110146);
                                dialog.showFragment(getHostActivity(), params, "");
                            } else {
                                submitBill();
                            }
                        } catch (Exception e) {
                            LogUtils2.logError("e:===" + e.getMessage());
                            submitBill();
                        }
                    } else {
                        submitBill();
                    }
                } else {
                    submitBill();
                }
            }


        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSaveConfirmed(int size, int value, Bundle output) {
        if (value == R.id.tvSure) {
            submitBill();
        }
    }

    @Override
    public void onSuccess(Object data, int id) {
        hideLoading();
        loadingListener.onLoadingChanged(true);
        if (id == 2) {
            handleAddBill(data);
        } else if (id == 3) {
            finishWithResult();
        } else if (id == 4) {
            handleOcrUpdate(data);
        } else if (id == 5) {
            handleOcrResult(data);
        }
    }

    @Override
    public void onFailure(int requestId, Object filter) {
        // Only a failed detail load (id 5) reports false to loadingListener; other failures just
        // close the loading dialog.
        hideLoading();
        if (requestId == 5) {
            loadingListener.onLoadingChanged(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the template state stored under this fragment's key.
        TemplateManagerProxy.getInstance().clearTemplate("" + hashCode());
    }

    /**
     * Message 4101 reaches InvoiceListFragment.refreshData, which reloads its first page. The list
     * is refreshed this way before the page closes or navigates.
     */
    private void finishWithResult() {
        Message msg = Message.obtain();
        msg.what = 4101;
        EventBus.getDefault().post(msg);
        if (fromDetail) {
            InvoiceNavigator.startInvoiceFolderList(getHostActivity());
        } else {
            getHostActivity().setResult(Activity.RESULT_OK);
            getHostActivity().finish();
        }
    }

    /**
     * Registers the templates and form data under this fragment's key. It expects the detail to
     * contain template 110002, whose body becomes fromBody.
     */
    private void applyDetails(EditBillDetails detail) {
        if (detail != null) {
            fileInfoId = detail.getFileInfoId();
            templates = detail.getFormTemplate();
            List list = detail.getFormData();
            TemplateManagerProxy.getInstance().initData(templates, list, "" + hashCode());
            adapter.setList(templates);
            Template addBill = TemplateManagerProxy.getInstance().getTemplate(110002, "" + hashCode());
            FromBody body = addBill.getFromBody();
            this.fromBody = body;
        }
    }


    /**
     * The parameter is the action view id from the dialog opened with request code 3: tvCamera or
     * tvPhoto picks which image picker opens.
     */
    private void handleComboSelection(int size) {
        if (size == R.id.tvCamera) {
            PermissionHelper.openImagePicker(getHostActivity());
        } else if (size == R.id.tvPhoto) {
            PermissionHelper.requestImagePicker(getHostActivity(), 1);
        }
    }

    /**
     * Collects the bodies of the current templates, so the templates must already be loaded.
     */
    private void submitBill() {
        showLoading();
        // The response arrives in onSuccess with id 2.
        List<FromBody> list = TemplateUtil.collectFromBodies(templates);
        model.saveBillItems(list, billId, fileInfoId, 2, templates);
    }

    /**
     * A null or empty id just closes the host without a request.
     */
    private void requestDelete(String id) {
        if (id != null && id.length() > 0) {
            showLoading();
            model.loadBillById(id, 3);
        } else {
            getHostActivity().finish();
        }
    }

    private void requestDetail() {
        showLoading();
        // The reply arrives as id 5 and goes to handleOcrResult.
        model.loadOcrBillById(billId, 5);
    }


    private void requestSave(String extraMsg) {
        showLoading();
        // extraMsg carries the ticket type value; the reply arrives as id 4 and goes to
        // handleOcrUpdate.
        model.loadBillByTicketType(extraMsg, 4);
    }

    /**
     * Called by the host with a result intent that must hold exactly one option. Example:
     * component 110001 with value "x" opens a confirm with request code 9 and extraMsg "x". If
     * confirmed, onButtonAction calls requestSave("x").
     */
    public void handleComponentOptions(Intent intent) {
        List<ComponentOptions> list = (List<ComponentOptions>) intent.getSerializableExtra("selectOptions");
        if (list != null && list.size() == 1) {
            ComponentOptions option = list.get(0);
            int id = option.getComponentId();
            if (id == 110030||id == 110045 || id == 110143) {
                TemplateUtil.applyPendingOption(option, templates, adapter);
            } else if (id == 110001) {
                showConfirmDialog(HintMessageCancelDialog.newInstance(), getString(R.string.invoice_switch_confirm), 9, option.getValue());
            } else {
                TemplateUtil.applyOptionToTemplate(option, adapter, "" + hashCode());
            }
        } else {
            LogUtils2.logError("componentOptionsList.size() !=1");
        }
    }

    /**
     * Replaces the templates with the first form in the reply. It keeps the current fileInfoId and
     * puts the saved fromBody back on template 110002, so the ticket type chosen before the reload
     * survives.
     */
    private void handleOcrUpdate(Object data) {
        if (data instanceof OcrBillDetailsBean) {
            OcrBillDetailsBean bean = (OcrBillDetailsBean) data;
            EditBillDetails detail = bean.getData().getFormList().get(0);
            this.templates = detail.getFormTemplate();

            detail.setFileInfoId(fileInfoId);
            List list = detail.getFormData();
            TemplateManagerProxy.getInstance().initData(templates, list, "" + hashCode());
            Template ticketType = TemplateManagerProxy.getInstance().getTemplate(110002, "" + hashCode());
            ticketType.setFromBody(fromBody);
            adapter.setList(templates);
        }

    }


    /**
     * Message 4101 is posted for any reply, before the type check.
     */
    private void handleAddBill(Object data) {
        Message msg = Message.obtain();
        msg.what = 4101;
        EventBus.getDefault().post(msg);
        if (data instanceof BillItemBean) {
            BillItemBean bean = (BillItemBean) data;
            BillItemData body = bean.getData();
            // An existing bill clears its verification list and goes to the folder list. A new
            // bill is handed to submitListener, which must be set before saving.
            if (hasBillId()) {
                removeVerifyStatus(body);
                LogUtils2.logError("保存");
                InvoiceNavigator.startInvoiceFolderList(getHostActivity());
            } else {
                submitListener.onSubmitted(this);
                LogUtils2.logError("添加");
            }
        }
    }

    /**
     * Empties the verification list in place through the iterator; a null body or a null or empty
     * list returns at once.
     */
    private void removeVerifyStatus(BillItemData body) {
        if (body == null || body.getInvoiceCheckStatusList() == null
                || body.getInvoiceCheckStatusList().size() == 0)
            return;
        for (Iterator<VerifyStatusBean> it = body.getInvoiceCheckStatusList().iterator(); it.hasNext(); ) {
            VerifyStatusBean status = it.next();
            it.remove();
        }
    }

    /**
     * Unlike handleOcrUpdate, this takes both fileInfoId and fromBody from the reply, so it sets
     * the baseline that later reloads restore.
     */
    private void handleOcrResult(Object data) {
        if (data instanceof OcrBillDetailsBean) {
            OcrBillDetailsBean bean = (OcrBillDetailsBean) data;
            EditBillDetails detail = bean.getData().getFormList().get(0);
            this.templates = detail.getFormTemplate();
            this.fileInfoId = detail.getFileInfoId();
            List formData = detail.getFormData();
            TemplateManagerProxy.getInstance().initData(templates, formData, "" + hashCode());
            Template ticketType = TemplateManagerProxy.getInstance().getTemplate(110002, "" + hashCode());
            this.fromBody = ticketType.getFromBody();
            LogUtils2.logError(fromBody.toString() + "-----" + fromBody.hashCode());
            adapter.setList(templates);
        }

    }

    private void showLoading() {
        LoadingDialogHelper.show(requireContext());
    }

    private void hideLoading() {
        // A zero delay closes the dialog straight away.
        LoadingDialogHelper.dismissAfter(0L);
    }

    private void loadFromArguments(Bundle args) {
        // An id takes precedence over any serialized detail in the arguments.
        if (hasBillId()) {
            requestDetail();
        } else if (args != null) {
            if (args.getSerializable("data") != null) {
                EditBillDetails detail = (EditBillDetails) args.getSerializable("data");
                if (detail != null) {
                    applyDetails(detail);
                }
            }
        }
    }

    /**
     * The request code goes out as "tag" and returns as requestCode in onButtonAction. extraMsg
     * travels in the same bundle.
     */
    private void showConfirmDialog(BaseDialogFragment dialog, String message, int requestCode, String extraMsg) {
        dialog.setListener(this);
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("tag", requestCode);
        args.putString("extraMsg", extraMsg);
        dialog.showFragment(getHostActivity(), args, "");
    }

    public boolean hasBillId() {
        // True only for a non-null, non-empty id.
        return !TextUtils.isEmpty(billId) && billId.length() > 0;
    }

    @Override
    public void onButtonAction(int requestCode, int actionId, Bundle args) {
        if (requestCode == 2) {
            if (actionId == R.id.tvSure) {
                getHostActivity().finish();
            }
        } else if (requestCode == 3) {
            handleComboSelection(actionId);
        } else if (requestCode == 0) {
            if (actionId == R.id.tvSure) {
                requestDelete(billId);
            }
        } else if (requestCode == 9) {
            if (actionId == R.id.tvSure) {
                String ticketType = args.getString("extraMsg");
                // Clears the pending template before the reload for the new ticket type.
                TemplateUtil.pendingTemplate = null;
                requestSave(ticketType);
            }
        }
    }

    /**
     * Required before a delete click on a bill with no id, since onClick calls it unguarded.
     */
    public void setPageListener(DirtyStateListener listener) {
        this.dirtyStateListener = listener;
    }

    @Override
    public void onNotifyData(Object data, int target) {
        // Target -2 from the adapter asks for a ticket-type reload, with data's string form as the
        // type.
        if (target == -2) {
            requestSave(data.toString());
        }
    }

    public void setLoadingListener(DialogListener listener) {
        this.loadingListener = listener;
    }

    public void setSubmitListener(FragmentDismissListener listener) {
        this.submitListener = listener;
    }
}
