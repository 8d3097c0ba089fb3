/*
 * Lets the user build and save a list of self-reported expenses, with rows filled from invoice
 * pictures read by OCR. initView wires a list presenter to the shared AmountStore singleton and
 * the RecyclerView. initData, which needs that presenter, reads the template id, apply detail and
 * OCR id from the arguments and binds any fee details. A picture returned from another screen is
 * sent to the model for recognition, and the lines the user picks flow back through
 * onInvoiceRecognized into the list presenter. Saving builds JSON from the list and locks the page
 * once the model answers.
 */
package app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.view.EnableRelationLayout;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.window.InvoiceRecognitionView;

import app.loading.LoadingDialogHelper;

import callback.DataCallback;

import toast.ToastUtils2;

import toast.FileUtil;

import app.approval.ExpenseSelfModel;
import app.approval.AddSelfOrderPresenter;

import app.config2.AmountStore;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import app.navigation.EventSender;

import app.callback3.InvoiceCallback;

import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InvoiceOcrFragment extends BaseFragment implements DialogInterface.OnClickListener, DataCallback, InvoiceCallback {

    private RecyclerView recyclerView;
    private EnableRelationLayout relationLayout;
    private TextView saveButton;

    /**
     * Detail of the application being edited. It comes from the "data" argument and is replaced
     * when a reply with code 4 is parsed.
     */
    private ApplyDetailBean.DataBean applyDetail;

    private ExpenseSelfModel presenter;
    private AddSelfOrderPresenter listPresenter;
    /**
     * The shared AmountStore singleton, used as the presenter's fee calculator and cleared in
     * onDestroy.
     */
    private AmountStore adapter;
    /**
     * OCR record id sent with the save JSON. It starts from the argument and is overwritten by
     * each recognition result, whether it succeeded or failed.
     */
    private String ocrId;
    private int templateId;

    public InvoiceOcrFragment() {
    }

    /**
     * Packs the three values that initData reads back from the arguments.
     */
    public static InvoiceOcrFragment newInstance(int templateId, ApplyDetailBean.DataBean detailBean, String ocrId) {
        InvoiceOcrFragment fragment = new InvoiceOcrFragment();
        Bundle args = new Bundle();
        args.putInt("templateId", templateId);
        args.putSerializable("data", detailBean);
        args.putString("ocrId", ocrId);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_ocr;
    }

    @Override
    public void initData() {
        // Paired with postSticky in onDestroy; both are called with this fragment.
        EventSender.removeSticky(this);
        presenter = new ExpenseSelfModel(requireContext(), this);

        List<CostTypeBean.DataBean.OrgdicListBean> detailLists;
        Bundle bundle = getArguments();
        // Without arguments the fragment falls back to no detail, an empty fee list, template 0
        // and an empty OCR id.
        if (bundle == null) {
            applyDetail = null;
            detailLists = new ArrayList<>();
            templateId = 0;
            ocrId = "";
        } else {
            applyDetail = (ApplyDetailBean.DataBean) bundle.getSerializable("data");

            if (applyDetail == null) {
                detailLists = new ArrayList<>();
            } else {
                detailLists = applyDetail.getFeeDetailList();
            }
            templateId = getArguments().getInt("templateId", 0);
            ocrId = bundle.getString("ocrId");
        }

        // listPresenter is created in initView, so initView must run before this line.
        listPresenter.loadActTypes();
        if (applyDetail != null) {
            listPresenter.bindApplyDetail(detailLists, applyDetail);
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {
        recyclerView = view.findViewById(R.id.order_recyclerView);
        relationLayout = view.findViewById(com.evdara.sop.R.id.linear);
        saveButton = view.findViewById(R.id.tvSave);

        // A singleton, so the amounts it holds outlive this fragment until onDestroy clears them.
        adapter = AmountStore.getInstance();
        listPresenter = new AddSelfOrderPresenter(getContext(), getHostActivity());
        listPresenter.setFeeCalculator(adapter);
        listPresenter.setAdapterMode(1);
        listPresenter.bindRecyclerView(recyclerView);
    }

    @Override
    public void bindListeners() {
        saveButton.setOnClickListener(v -> {
            // Drops focus from the list first, so any field being edited loses focus before the
            // JSON is built.
            recyclerView.clearFocus();
            // An empty result means there is nothing to send, so no request is made and no loading
            // dialog is shown.
            String submitJson = listPresenter.buildSubmitJson("", templateId, ocrId);
            if (!TextUtils.isEmpty(submitJson)) {
                if (getContext() != null) LoadingDialogHelper.show(getContext());
                // Code 2 comes back to onData, which locks the page after the save.
                presenter.saveSelfCost(submitJson, 2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The template-view callback reloads fee details for the given position; both the loading
        // dialog and the request need a live context.
        listPresenter.setTemplateView((obj, position) -> {
            if (getContext() != null) {
                LoadingDialogHelper.show(getContext());
                presenter.updateFeeDetail(null, (Integer) position);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read their picture from the returned Intent, so a missing Intent ends
        // handling here.
        if (data == null) return;
        // 188: picture chosen in the picture selector; 5896: paths passed back in the "list" extra
        if (requestCode == 188) {
            ToastUtils2.showRes(R.string.dt_pic_recognition);
            if (getContext() != null) LoadingDialogHelper.show(getContext());
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first selected picture is used. The compressed path is preferred and the
            // original path is the fallback, for both the file check and the recognition call.
            LocalMedia media = localMedia.get(0);
            FileUtil.checkFile(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
            presenter.recognizeInvoice(media.getCompressPath() == null ? media.getPath() : media.getCompressPath(), "", String.valueOf(templateId));
        } else if (requestCode == 5896) {
            List<String> list = data.getStringArrayListExtra("list");
            // buildMediaPaths can stop the flow by returning null; otherwise only the first path
            // is recognized.
            if (list == null || listPresenter.buildMediaPaths(list) == null) {
                return;
            }
            if (getContext() != null)
                LoadingDialogHelper.show(getContext());
            presenter.recognizeInvoice(list.get(0), "", String.valueOf(templateId));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Any dialog button closes the host activity.
        if (getHostActivity() != null) getHostActivity().finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts this fragment as a sticky event and then clears the shared AmountStore.
        EventSender.postSticky(this);
        adapter.clear();
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Every reply hides the loading dialog before its code is handled.
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            case 4:
                try {
                    // Parses the JSON string at data.dtContentDetail.dtContent into a new
                    // applyDetail. If the JSON is bad, the error is logged and the old detail
                    // stays.
                    applyDetail = JsonUtils.fromJson3(new JSONObject((String) data).getJSONObject("data").getJSONObject("dtContentDetail").getString("dtContent"), ApplyDetailBean.DataBean.class);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
            case 2: {
                // After a save reply, the layout stops taking clicks, the save button is hidden
                // and event 1048580 is broadcast.
                relationLayout.setNoClick(true);
                saveButton.setVisibility(View.GONE);
                EventSender.sendWhat(1048580);
                break;
            }
            case 5:
                LoadingDialogHelper.dismiss();
                InvoiceRecognitionBean invoiceRecognitionBean = (InvoiceRecognitionBean) data;
                InvoiceRecognitionBean.ResultBean resultBean = invoiceRecognitionBean.getResult();
                // A missing result returns early and skips onApplyResult below.
                if (resultBean == null) {
                    LogUtils2.logDebug("resultBean is null!");
                    return;
                }
                // If OCR failed or found no lines, the server message is shown. The list is then
                // filled with no lines but with the picture's url and file id, and the new ocrId
                // is kept.
                if (resultBean.isOcrFail() || resultBean.getList() == null) {
                    ToastUtils2.showMessage(invoiceRecognitionBean.getMsg());
                    ocrId = resultBean.getOcrId();
                    listPresenter.fillFromInvoiceRecognition(new ArrayList<>(), resultBean.getUrl(), resultBean.getFileId());
                    return;
                }
                // Otherwise the lines are shown in a popup. This fragment is the popup's selection
                // listener, so the user's choice arrives in onInvoiceRecognized.
                InvoiceRecognitionView view = new InvoiceRecognitionView(requireContext());
                view.setResultBean(resultBean);
                view.setSelectCompleteListener(this);
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(view)
                        .show();
                break;
        }
        // Reached for every code except the early returns in case 5, including codes not handled
        // above.
        listPresenter.onApplyResult(data, requestCode);
    }

    /**
     * EventBus delivers Message events on the main thread, and the list presenter handles them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfDataChange(Message message) {
        listPresenter.handleMessage(message);
    }

    @Override
    public void onInvoiceRecognized(List<InvoiceRecognitionBean.ResultBean.ListBean> list, String url, String fileId, String ocrId) {
        // Keeps the OCR id so the next save sends it.
        this.ocrId = ocrId;
        listPresenter.fillFromInvoiceRecognition(list, url, fileId);
    }

    @Override
    public void onError3(int requestCode) {
        // An error only hides the loading dialog; the page keeps its state.
        LoadingDialogHelper.dismissAfter(0);
    }
}
