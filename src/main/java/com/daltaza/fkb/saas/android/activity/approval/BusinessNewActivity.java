/*
 * Business approval screen that shows either a read-only template or an editable dynamic form.
 * renderDetail takes approveType from the template's type number. Already-approved items (type 2)
 * and type numbers of 19 and above get the read-only adapter, and the rest get a form backed by
 * ApplyViewModel whose initial components are saved as JSON. On approve, that saved JSON is
 * compared with the current components: an unchanged form takes the base approve path, while an
 * edited one is validated and submitted with the edited template. Picked pictures feed the form
 * adapter, and the shared static picture list is cleared when the screen is destroyed.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.callback3.MediaListCallback;
import app.config.FlowType;
import app.expense.holder.PicUploadViewHolder;
import app.loading.LoadingDialogHelper;
import app.navigation.PhotoSourceMenu;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import applyform.ApplyViewModel;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.adapter.business.BusinessCreateAdapter;
import com.daltaza.fkb.saas.android.adapter.business.BusinessNewDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateBean;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;
import com.daltaza.fkb.saas.android.helper.BusinessDataFormat;

import tracking.EventTracker;
import tracking.TrackEvent;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import toast.FileUtil;
import toast.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessNewActivity extends ApproveBaseActivity implements MediaListCallback {

    /**
     * Created only in the editable branch; stays null for read-only details, which onClick uses to
     * take the plain approve path.
     */
    private ApplyViewModel viewModel;
    private PhotoSourceMenu mediaHelper;

    private BusinessTemplateBean.Data templateData;

    private BusinessCreateAdapter createAdapter;
    /**
     * Sent back with the edited template when the form changed.
     */
    private String xmlOrderNo;

    /**
     * JSON of the components as loaded; compared with the current components to detect edits.
     */
    private String componentsJson;

    @Override
    protected void renderDetail(ApproveDetailBean approveDetailBean) {
        ApproveDetailBean.DataBean data = approveDetailBean.getData();
        if (data == null || data.getDtModel() == null
                || data.getDtModel().getBusinessDetailBean() == null) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }

        TextView title = findViewById(R.id.title_bar);
        title.setText(data.getDtModel().getBusinessDetailBean().getName());
        xmlOrderNo = data.getDtModel().getXmlOrderNo();
        approveType=data.getDtModel().getBusinessDetailBean().getTypeNum();
        // Example: flowType 1 with typeNum 15 gives the editable form, while typeNum 19 or
        // flowType 2 gives the read-only view.
        if (flowType == 2 || approveType >= 19) {
            BusinessNewDetailAdapter detailAdapter = new BusinessNewDetailAdapter(this);
            recyclerView.setAdapter(detailAdapter);
            //待批已读查询
            if (data.getDtModel().getFlowNodeHisVoList() != null && data.getDtModel().getFlowNodeHisVoList().size() > 0) {
                ApprovalReaderControl.Companion.getInstance().fillReadInfo(data.getDtModel().getFlowNodeHisVoList().get(0),data);
            }
            detailAdapter.bindTemplate(data.getDtModel().getBusinessDetailBean(), data.getDtModel().getFlowNodeHisVoList(), data.isShowHistory(), data.getDtModel().getXmlOrderNo());
        } else {
            viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);
            mediaHelper = new PhotoSourceMenu(this);
            mediaHelper.showPhotoAlbumFileItems();

            createAdapter = new BusinessCreateAdapter(this);
            createAdapter.setChangeListener(this);
            templateData = data.getDtModel().getBusinessDetailBean();

            // The view model and the saved JSON take the same component list, so the comparison in
            // onClick starts from the same data.
            viewModel.loadComponents(data.getDtModel().getBusinessDetailBean().getIndividComponentDTOList());
            componentsJson = JsonUtils.toJson3(data.getDtModel().getBusinessDetailBean().getIndividComponentDTOList());
            recyclerView.setAdapter(createAdapter);
            createAdapter.bindApproveDetail(data, data.isShowHistory());
        }
    }

    @Override
    public void onMediaListResult(List<LocalMedia> list) {
        // Remaining picks equal component 509's max length minus the pictures already in the
        // static list; for example, max 9 with 4 held opens the picker for 5.
        ApplyDetailBean.DataBean.DtComponentListBean component =
                viewModel.getComponent(509).getValue();
        int maxlen = component.getMaxlen();
        int size = PicUploadViewHolder.pictureBeans.size();
        mediaHelper.showWithLimit(maxlen - size);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored for every request code.
        if (data == null) {
            return;
        }
        // 188 is the picture selector and 5896 a list of paths. Any other request code goes to
        // setComponentValue with the "data" extra as both remaining arguments.
        switch (requestCode) {
            case 188:
                //图片选择结果回调
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                onMediaSelected(medias);
                break;
            case 5896:
                ArrayList<String> pathList = data.getStringArrayListExtra("list");
                if (pathList == null) {
                    pathList = new ArrayList<>();
                }
                onPathsSelected(pathList);
                break;
            default:
                viewModel.setComponentValue(requestCode, data.getStringExtra("data"), data.getStringExtra("data"));
        }
    }

    private void onMediaSelected(List<LocalMedia> media) {
        for (LocalMedia m : media) {
            // The compressed path is preferred; each file is checked before the whole list is
            // handed to the adapter.
            String path = m.getCompressPath() != null ? m.getCompressPath() : m.getPath();
            FileUtil.checkFile(path);
        }

        createAdapter.setMediaList(media);
    }

    /**
     * Turns each path into a JPEG LocalMedia with path and compress path equal, so it follows the
     * same setMediaList route as picker results; an empty list is still passed on.
     */
    private void onPathsSelected(ArrayList<String> paths) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            media.setPath(path);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            medias.add(media);
        }
        createAdapter.setMediaList(medias);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            //拒绝
            super.onClick(dialog, which);
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            //同意
            if (viewModel == null || componentsJson.equals(JsonUtils.toJson3(viewModel.getComponents()))) {
                //不是动态表单，直接通过
                super.onClick(dialog, which);
            } else {
                TrackEvent event = new TrackEvent();
                event.setEventId("s_home_ToDo_ToApproval_detail_pass");
                event.setEventName("首页_待办事项_待审批_审批单详情_同意点击事件");
                EventTracker.track(event);
                //动态表单校验
                SignatureSimpleBean status = new SignatureSimpleBean();
                // An empty bean carries no signature content or bitmap.
                submitSignature(status);
            }
        }
    }

    private void submitSignature(SignatureSimpleBean status) {
        LoadingDialogHelper.show(this);
        BusinessDataFormat format = new BusinessDataFormat(this);
        //校验动态表单
        boolean hasError = format.validateForm(true);

        if (hasError) {
            LoadingDialogHelper.dismissAfter(0);
            return;
        }

        //数据有变更
        if (viewModel != null && !componentsJson.equals(JsonUtils.toJson3(viewModel.getComponents()))) {
            String reason = opinionDialog.getOpinion();
            JSONObject params = new JSONObject();
            try {
                params.put("dtContent", JsonUtils.toJson3(templateData));
                params.put("xmlOrderNo", xmlOrderNo);
                presenter.approve(approveId, reason, params.toString(), status.getBitmap(), approveType);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        } else {
            presenter.approve(approveId, status.getContent(), "", status.getBitmap(), approveType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void signature(Message msg) {
        // Replaces the base handler without calling it, so only message 1048645 for flow codes
        // above BUSINESS_13 submits here, and the opinion dialog does not receive messages.
        if (msg.what == 1048645 && msg.arg1 > FlowType.BUSINESS_13.getCode()) {
            //接受签名
            SignatureSimpleBean status = (SignatureSimpleBean) msg.obj;
            submitSignature(status);
        }
        if (msg.what == 1048640) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static list is shared with PicUploadViewHolder; clearing it makes the next screen's
        // picture count start at zero.
        PicUploadViewHolder.pictureBeans.clear();
    }
}
