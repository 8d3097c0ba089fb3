/*
 * Edits or creates one expense bill as a list of form templates shown by a BillAdapter. The
 * templates and form data come either from the "data" argument (new bill) or from a server load by
 * billId (edit), and are registered in DataHelper under this fragment's hashCode string.
 * EditBillDetailsModel does the network work, and each call carries a request code (2 save, 4
 * invoice recognition, 5 detail load, 7 zip upload) that onSuccess uses to route the reply.
 * Picker, file and dialog results come back through onComponentOptionsResult, onFilesSelected and
 * onResult, update templates and the adapter, and may start recognition or an upload. Saving runs
 * validation, an optional page-count confirmation and then saveBill, and the saved item goes into
 * ReimburseSession before the page finishes or the SaveListener is told.
 */
package valrovex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.bean.BillCount;
import com.jalbevia.trip.reimbursement.bean.BillItemBean;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.EditBillDetails;
import com.jalbevia.trip.reimbursement.bean.EditBillDetailsBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.bean.VerifyStatusBean;
import com.jalbevia.trip.reimbursement.bean.ZipBean;
import com.jalbevia.trip.reimbursement.bean.ZipInfo;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog;
import com.jalbevia.trip.reimbursement.remote.EditBillDetailsModel;

import app.attachment.AttachmentPermissionHelper;
import app.attachment.FormValidator;
import app.attachment.ListViewManager;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util2.JsonUtils;
import toast.ToastUtils2;
import ui.adapter.BillAdapter;

import listener.ComponentListener;
import listener.PageTurnListener;
import listener.ResultListener;
import listener.SaveListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the callback for confirm dialogs (onResult), for the model (onSuccess and onFailure) and
 * for adapter notifications (onNotifyData).
 */
public class EditBillFragment extends BaseFragment implements View.OnClickListener,
        BaseDialogFragment.ResultListener,
        ResultListener,
        BaseAdapter.NotifyDataCodeListener {

    TextView hintText;
    View deleteButton;
    View saveButton;
    //点击保存的集合
    private List<Template> templates;
    private String costId;
    /**
     * Taken from the 110002 template on the argument and recognition paths, or from the first
     * template after a detail load, and sent with every save.
     */
    private int templateId;
    /**
     * Holds the value of the 110002 template's FromBody, or the loaded detail's image URL;
     * resetTemplateValue writes it back into that template after recognition.
     */
    private String imageUrl;
    private BillAdapter adapter;
    private String invoiceAmount;
    /**
     * Set only by newInstanceForBill. A non-empty value switches the fragment to edit mode: the
     * bill is loaded by id, a save updates instead of adding, and delete closes the page.
     */
    private String billId;
    /**
     * Stored by onFilesSelected and read by onZipUpdated as the decimal index of the template to
     * update, so it must parse as an int within the range of templates.
     */
    private String groupName;

    /**
     * Starts empty for a new bill. It is replaced from the argument details or from the loaded
     * detail, and passed through to saveBillItems.
     */
    private String invoiceFolderId = "";
    /**
     * The host sets these three listeners through their setters, and no path checks them for null.
     * componentListener is used when deleting a new bill, pageListener on every model reply, and
     * saveListener after adding a bill, so each must be set before its path runs.
     */
    ComponentListener componentListener;
    PageTurnListener pageListener;
    SaveListener saveListener;


    /**
     * Empties the bill's invoice check status list in place, so the item stored in the session
     * after an edit carries no check statuses. Null data, a null list or an empty list are left
     * untouched.
     */
    private void clearVerifyStatus(BillItemData billItemData) {
        if (billItemData == null || billItemData.getInvoiceCheckStatusList() == null || billItemData.getInvoiceCheckStatusList().size() == 0)
            return;
        for (final Iterator<VerifyStatusBean> iterator = billItemData.getInvoiceCheckStatusList().iterator(); iterator.hasNext();) {
            // Get the object of current iteration
            VerifyStatusBean delRule = iterator.next();
            // Invoke remove() method of iterator, rather than list.remove() method
            iterator.remove();
        }
    }



    /**
     * Compares the first BillCount's pageCount, read from template 110146's value data, with the
     * number of BillCount entries. For example, pageCount "3" with two entries shows the confirm
     * dialog, while "2" with two entries saves at once. A missing template, an empty list or a
     * pageCount that Integer.parseInt rejects all go straight to saveBill.
     */
    private void checkPageCountAndSave() {
        Template templateFee = DataHelper.getInstance().getTemplate(110146,hashCode()+"");
        if (templateFee != null){
            List<BillCount> billCountList = JsonUtils.fromJsonList(templateFee.getFromBody().getValueData(),BillCount.class);
            if (billCountList != null && billCountList.size() > 0){
                BillCount billCount = billCountList.get(0);
                try {
                    int pageCount = Integer.parseInt(billCount.getPageCount());
                    if (pageCount != billCountList.size()){
                        HintMessageCancelDialog mHintMessageCancelDialog = HintMessageCancelDialog.newInstance();
                        mHintMessageCancelDialog.setMessage("继续保存");
                        // This dialog reports to the lambda rather than to onResult, and retrySave
                        // ignores all three arguments and saves.
                        mHintMessageCancelDialog.setResultListener((requestCode,code,data)->{
                            retrySave(requestCode,code,data);
                        });
                        Bundle bundle = new Bundle();
                        bundle.putString("message", "发票影像中识别到的页数与发票总页数不一致（建议您上传完整的PDF格式发票文件），确认继续保存吗？");
                        bundle.putInt("tag", 110146);
                        mHintMessageCancelDialog.showDialog(getHostActivity(), bundle,"");
                    }else
                        saveBill();
                }catch (Exception e){
                    LogUtils2.logError("e:==="+e.getMessage());
                    saveBill();
                }
            }else
                saveBill();
        }else{
            saveBill();
        }

    }


    /**
     * Creation path for a new bill. The details travel as the "data" argument and no billId is
     * set, so isEditMode stays false and restoreState applies them directly.
     */
    public static EditBillFragment newInstance(String costId, EditBillDetails bill) {
        LogUtils2.logError("editCostId===3=" + costId);
        EditBillFragment instance = new EditBillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("costId", costId);
        bundle.putSerializable("data", bill);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Edit path. Only costId and billId are stored, and restoreState then loads the bill from the
     * server with request code 5.
     */
    public static EditBillFragment newInstanceForBill(String costId, String billId) {
        EditBillFragment instance = new EditBillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("costId", costId);
        bundle.putString("billId", billId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData() {

        // 创建对话框对象
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        // 设置监听器
        dialog.setResultListener(this);
    }


    /**
     * 是否是修改
     */
    public boolean isEditMode() {
        return !TextUtils.isEmpty(billId) && billId.length() > 0;
    }

    private EditBillDetailsModel model;

    /**
     * Sends the image URL for recognition with request code 4; onEditDetailsLoaded replaces the
     * whole form with the reply.
     */
    private void recognizeInvoice(String url) {
        showLoading();
        model.queryEditDetails(url, 4);
    }

    /**
     * Request code 5 routes the reply to onBillDetailLoaded. It is also the only failure for which
     * onFailure resets the page listener's loading flag.
     */
    private void loadBill() {
        showLoading();
        model.queryBillDetails(billId, 5);
    }

    /**
     * Turns the current templates into FromBody items and saves them with request code 2. billId
     * is null for a new bill, and onBillSaved chooses between update and add using isEditMode.
     */
    private void saveBill() {
        showLoading();
        List<FromBody> fromBodies = FormValidator.getFromBodies(templates);
        model.saveBillItems(fromBodies, templateId, costId, imageUrl, billId, 2, templates, invoiceFolderId);
    }


    private void showLoading() {
        LoadingDialogHelper.show(requireContext());
    }

    private void hideLoading() {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * In edit mode the "data" argument is ignored and the bill is loaded from the server.
     * Otherwise the serialized details, if present, are applied at once, which needs the adapter
     * to exist; this is why initView calls this method last.
     */
    private void restoreState(Bundle bundle) {
        if (isEditMode()) {
            loadBill();
        } else {
            if (bundle != null && bundle.getSerializable("data") != null) {
                EditBillDetails bill = (EditBillDetails) bundle.getSerializable("data");
                if (bill != null) {
                    invoiceFolderId = bill.getInvoiceFolderId();
                    applyDetails(bill);
                }
            }
        }
    }

    /**
     * Registers the templates and form data in DataHelper under this fragment's hashCode string,
     * then looks up template 110002 there to set templateId and imageUrl. Lookups by that key only
     * work after initData has run for it.
     */
    private void applyDetails(EditBillDetails details) {
        templates = details.getFormTemplate();
        List formData = details.getFormData();
        //初始化数据
        DataHelper.getInstance().initData(templates, formData, this.hashCode() + "");
        if (templates != null && templates.size() > 0) {
            Template template = DataHelper.getInstance().getTemplate(110002, this.hashCode() + "");
            if (template != null){
                templateId = template.getTemplateId();
                imageUrl = template.getFromBody().getValue();
            }

        }
        DataHelper.getInstance().ModifyData(this.hashCode() + "", 900007);
        adapter.setList(templates);
    }

    /**
     * 计算列表高度
     */
    private float calcListHeight() {
        Rect frame = new Rect();
        getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        LogUtils2.logError("statusBarHeight==" + statusBarHeight);
        int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};

        TypedArray typedArray = getHostActivity().obtainStyledAttributes(textSizeAttr);

        float actionBarSize = typedArray.getDimension(0, 0);
        // recycle hands the TypedArray back, so it must not be read after this line.
        typedArray.recycle();

        LogUtils2.logError("actionBarSize==" + actionBarSize);

        // Example: a 2400px real screen, 110dp converting to 330px, a 168px action bar and a 72px
        // status bar give 2400 - 330 - 168 - 72 = 1830px.
        float height = ScreenUtils.getRealScreenHeight(getContext()) - ScreenUtils.dpToPx(getContext(), 110.0F) - actionBarSize - statusBarHeight;

        return height;
    }

    /**
     * Stores the uploaded zip info as JSON in both value and valueData of the template at index
     * groupName, then refreshes only that row. For example, groupName "2" updates templates.get(2)
     * and adapter position 2, so adapter positions are taken to equal template indexes.
     */
    private void onZipUpdated(Object object) {
        if (object instanceof ZipBean) {
            //刷新上传的压缩包
            ZipInfo zipInfo = ((ZipBean) object).getData();
            if (zipInfo != null && !TextUtils.isEmpty(groupName)) {
                int position = Integer.parseInt(groupName);
                Template template = templates.get(position);
                FromBody fromBody = template.getFromBody();
                String json = JsonUtils.toJson3(zipInfo);
                fromBody.setValueData(json);
                fromBody.setValue(json);
                adapter.notifyItemChanged(Integer.parseInt(groupName));
            }
        }
    }

    /**
     * Replaces the whole form with the recognition result. The 110002 lookup runs before initData,
     * so templateId and imageUrl come from the template stored under this key by the previous
     * load. resetTemplateValue then writes that imageUrl into the newly stored 110002 template.
     */
    private void onEditDetailsLoaded(Object object) {
        if (object instanceof EditBillDetailsBean) {
            EditBillDetails details = ((EditBillDetailsBean) object).getData();
            List<Template> templates1 = details.getFormTemplate();
            List formDataList = details.getFormData();
            if (templates1 != null && templates1.size() > 0) {
                Template template = DataHelper.getInstance().getTemplate(110002, this.hashCode() + "");
                if (template != null){
                    templateId = template.getTemplateId();
                    imageUrl = template.getFromBody().getValue();
                }
            }
            //初始化数据
            DataHelper.getInstance().initData(templates1, formDataList, this.hashCode() + "");
            resetTemplateValue();
            DataHelper.getInstance().ModifyData(this.hashCode() + "", 900007);
            adapter.setList(templates1);
            // templates is reassigned only after setList; from here on, saveBill and the option
            // handlers work on the new list.
            templates = templates1;
        }
    }


    /**
     * Removes the bill from the session and closes the host with RESULT_OK. Reached from request
     * code 3 and from delete in edit mode.
     */
    private void finishWithResult() {
        ReimburseSession.getInstance().removeBillItem(billId);
        getHostActivity().setResult(Activity.RESULT_OK);
        getHostActivity().finish();
    }

    /**
     * In edit mode the returned item replaces the session entry for billId and the page closes
     * with RESULT_OK.
     */
    private void onBillSaved(Object object) {
        if (object instanceof BillItemBean) {
            BillItemData data = ((BillItemBean) object).getData();
            if (isEditMode()) {
                //清除发票的验证
                clearVerifyStatus(data);
                ReimburseSession.getInstance().updateBillItem(data,billId);
                LogUtils2.logError("保存");
                getHostActivity().setResult(Activity.RESULT_OK);
                getHostActivity().finish();
            } else {
                // For a new bill the page stays open, and saveListener receives this fragment to
                // decide what happens next.
                ReimburseSession.getInstance().addBillItem(data);
                saveListener.onBillAdded(this);
                LogUtils2.logError("添加");
            }
        }
    }

    /**
     * Edit-mode load. Takes the folder id, templates, amount and image URL from the detail and
     * uses the first template's id as templateId. The data is registered in DataHelper without the
     * ModifyData step that the other two load paths use.
     */
    private void onBillDetailLoaded(Object object) {
        if (object instanceof BillOrFeeDetailBean) {
            BillOrFeeDetailBean.DataBean data = ((BillOrFeeDetailBean) object).getData();
            invoiceFolderId = data.getInvoiceFolderId();
            templates = data.getTemplateDate();
            invoiceAmount = data.getInvoiceAmount();
            List formDataList = data.getFormData();
            imageUrl = data.getImageUrl();
            if (templates != null && templates.size() > 0){
                    templateId = templates.get(0).getTemplateId();
            }

            //初始化数据
            DataHelper.getInstance().initData(templates, formDataList, this.hashCode() + "");
            adapter.setList(templates);
        }
    }




    /**
     * Maps the photo dialog's button id to camera or gallery; any other id does nothing.
     */
    private void onPhotoSourceSelected(int id) {
        if (id == R.id.tvCamera) {
            AttachmentPermissionHelper.openCamera(getHostActivity());
        } else if (id == R.id.tvPhoto) {
            AttachmentPermissionHelper.requestGallery(getHostActivity(), 1);
        }
    }

    private void resetTemplateValue() {
        Template template = DataHelper.getInstance().getTemplate(110002, EditBillFragment.this.hashCode() + "");
        if (template != null) {
            FromBody fromBody = template.getFromBody();
            fromBody.setValue(imageUrl);
            fromBody.setValueData(imageUrl);
        }
    }


    /**
     * Every success, whatever its code, first hides the loading dialog and sets the page
     * listener's loading flag to true. Unknown codes do nothing further.
     */
    @Override
    public void onSuccess(Object obj, int requestCode) {
        hideLoading();
        pageListener.setLoading(true);
        switch (requestCode) {
            case 3:
                finishWithResult();
                break;
            case 2:
                onBillSaved(obj);
                break;
            case 5:
                onBillDetailLoaded(obj);
                break;
            case 4:
                onEditDetailsLoaded(obj);
                break;
            case 7:
                onZipUpdated(obj);
                break;
        }
    }


    /**
     * 获取控件选择信息成功
     */
    public void onComponentOptionsResult(Intent data) {
        List<ComponentOptions> list = (List<ComponentOptions>) data.getSerializableExtra("selectOptions");
        // Acts only when exactly one option comes back. Components 110030, 110045 and 110143 go
        // through applyPendingOptions. For 110001 the values are stored and recognition then
        // starts, with the option's value as the URL. Any other id uses applyOptionsToItem.
        if (list != null && list.size() == 1) {
            ComponentOptions componentOptionsList = list.get(0);
            switch (componentOptionsList.getComponentId()) {
                case 110030:
                    FormValidator.applyPendingOptions(componentOptionsList, templates, adapter);
                    break;
                case 110045:
                    FormValidator.applyPendingOptions(componentOptionsList, templates, adapter);
                    break;
                case 110143:
                    FormValidator.applyPendingOptions(componentOptionsList, templates, adapter);
                    break;
                case 110001:
                    FormValidator.setOptionValues(componentOptionsList, templates, adapter);
                    recognizeInvoice(componentOptionsList.getValue());
                    break;
                default:
                    FormValidator.applyOptionsToItem(componentOptionsList, templates, adapter);
            }

        } else {
            LogUtils2.logError("componentOptionsList.size() !=1");
        }

    }

    /**
     * 获取上传结果
     */
    public void onFilesSelected(Intent data) {

        // Only the first path is used, and its lower-cased name is checked against six document
        // extensions. For example, "Scan.PDF" is rejected with a toast, while an image path goes
        // to uploadZipFile with request code 7. groupName is stored even when the list is empty.
        ArrayList<String> result = data.getStringArrayListExtra("list"); //获取到的文件列表
        groupName = data.getStringExtra("groupName"); //对应选择组的groupName
        if (result != null && result.size() > 0) {
            String imagPath = result.get(0);
            if (imagPath.toLowerCase().endsWith(".pdf") || imagPath.toLowerCase().endsWith(".doc") || imagPath.toLowerCase().endsWith(".docx") ||
                    imagPath.toLowerCase().endsWith(".xls") ||
                    imagPath.toLowerCase().endsWith(".ofd") ||
                    imagPath.toLowerCase().endsWith(".xlsx")){
                ToastUtils2.showToast("不支持上传该类型文件，请调整");
                return;
            }
            showLoading();
            model.uploadZipFile(imagPath, 7);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.rts_fragment_edit_bill_details;
    }

    public static RecyclerView recyclerView;

    /**
     * Both the adapter and the model with its callback are set up before restoreState, because
     * restoreState may call loadBill or applyDetails, which need them.
     */
    @Override
    public void initView(View contentView, Bundle savedInstanceState) {

        hintText = contentView.findViewById(R.id.hint_tv);
        deleteButton = contentView.findViewById(R.id.btDelete);
        saveButton = contentView.findViewById(R.id.btSave);
        recyclerView = contentView.findViewById(R.id.rvRecyclerView);
        ListViewManager.newInstance().setLinearLayout(recyclerView, getHostActivity());
        adapter = new BillAdapter(getHostActivity(), this);
        adapter.setNotifyDataCodeListener(this);
        recyclerView.setAdapter(adapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            costId = arguments.getString("costId");
            billId = arguments.getString("billId");

        }
        model = EditBillDetailsModel.create(getHostActivity());
        model.setCallback(this);
        float v = calcListHeight();
        // The height reaches the adapter through its arguments bundle; an existing bundle is
        // reused so that other adapter arguments are kept.
        Bundle adapterArguments = adapter.getArguments() != null ? adapter.getArguments() : new Bundle();
        adapterArguments.putInt("height", (int) v);
        adapter.setRecyclerView(recyclerView);
        adapter.setArguments(adapterArguments);

        restoreState(arguments);

    }

    @Override
    public void onClick(View v) {
        // Delete in edit mode closes the page through finishWithResult; for a new bill,
        // componentListener.requestDelete handles it. Back and the right bar open confirm dialogs
        // tagged 2 and 0, the codes handled in onResult.
        if (v.getId() == R.id.btDelete) {
            if (isEditMode())
                finishWithResult();
            else
                componentListener.requestDelete(this);
        } else if (v.getId() == R.id.back) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_exit), 2);

        } else if (v.getId() == R.id.right_bar) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_del), 0);
        } else if (v.getId() == R.id.btSave) {
            // validateForm returns true when a field fails validation
            if (templates != null && templates.size() > 0 && !FormValidator.validateForm(templates, this, null, null)) {
                // Saving goes ahead only when the form has templates and none of them fails
                // validation.
                checkPageCountAndSave();
            }
        }

    }

    /**
     * The id argument is not read; only the host activity is finished.
     */
    private void exitPage(String id) {

        getHostActivity().finish();
    }

    private void retrySave(int requestCode, int resultCode, Bundle data) {
        saveBill();
    }

    @Override
    public void onResult(int requestCode, int which, Bundle data) {
        switch (requestCode) {
            // 删除单据
            case 0:
                // Delete confirm closes the page only on the sure button.
                if (which == R.id.tvSure) {
                    exitPage(billId);
                }
                break;
            // 退出页面
            case 2:
                if (which == R.id.tvSure) {
                    getHostActivity().finish();
                }
                break;
            // Code 3 passes the photo source dialog's pressed button id on to
            // onPhotoSourceSelected.
            case 3:
                onPhotoSourceSelected(which);
                break;

        }
    }

    @Override
    public void bindListeners() {
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // recyclerView is static, so it is cleared only while it still holds this instance's
        // adapter; a list belonging to a newer fragment is left in place.
        if (recyclerView != null && recyclerView.getAdapter() == adapter) {
            recyclerView = null;
        }
        super.onDestroy();
    }

    private void showConfirmDialog(BaseDialogFragment dialog, String msg, int type) {
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        bundle.putInt("tag", type);
        dialog.showDialog(getHostActivity(), bundle, "");
    }


    @Override
    public void onNotifyData(Object data, int code) {
        switch (code) {
            // 重新识别发票
            case -2:
                // Adapter code -2 starts recognition again, using the string form of data as the
                // image URL; other codes are ignored.
                recognizeInvoice(data.toString());
                break;
        }
    }


    public void setComponentListener(ComponentListener componentListener){
        this.componentListener = componentListener;
    }

    public void setPageListener(PageTurnListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onFailure(int requestType, Object obj) {
        // Only a failed detail load (code 5) resets the page listener's loading flag; any other
        // failure just hides the dialog.
        hideLoading();
        if (requestType == 5)
            pageListener.setLoading(false);

    }

}
