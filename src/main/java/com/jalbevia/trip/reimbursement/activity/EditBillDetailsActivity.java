/*
 * Turns picked images, selected invoice ids or one existing bill id into editable bill pages shown
 * in a ViewPager. initView picks the source. Uploads and the invoice query go through
 * EditBillDetailsModel; onSuccess clears both lists and rebuilds the pages from the OCR form list,
 * and onFailure for uploads offers a retry with the kept picks. The fragments list is shared with
 * the pager adapter, so each change to it needs notifyDataSetChanged. Pages leave through
 * requestDelete or onBillAdded, and removing the last page closes the screen instead. Once
 * setLoading has been called, back goes through a confirmation dialog.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import ui.fragment.BaseFragment;
import valrovex.EditBillFragment;
import app.attachment.FragmentSwitcher;
import app.attachment.TitleBarHelper;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;
import toast.FileUtil;
import toast.ToastUtils2;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.bean.EditBillDetails;
import com.jalbevia.trip.reimbursement.bean.OcrBillDetailsBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.dialog.HintMessageDialog;
import com.jalbevia.trip.reimbursement.remote.EditBillDetailsModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.ComponentListener;
import listener.PageTurnListener;
import listener.ResultListener;
import listener.SaveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits bills as pages of EditBillFragment in a ViewPager. With a billId it shows a single page
 * for that bill. Otherwise the pages come from the upload or invoice-query result that arrives in
 * onSuccess.
 */
public class EditBillDetailsActivity extends BaseActivity implements BaseDialogFragment.ResultListener,
        ResultListener, ViewPager.OnPageChangeListener, ComponentListener, SaveListener, View.OnClickListener,
        PageTurnListener {
    ViewPager viewPager;
    StatusView statusView;
    private String costId;
    private String billId;
    /**
     * Backs the pager adapter directly. Every entry is added by addFormFragments as an
     * EditBillFragment, which the casts in onActivityResult rely on.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private EditBillDetailsModel model;
    /**
     * Prefix for this activity's log lines.
     */
    String className = getClass().getSimpleName();
    /**
     * Kept together with selectedPaths so the reload button shown by onFailure can upload the same
     * picks again.
     */
    List<LocalMedia> selectedMedia;//pick result
    List<String> selectedPaths;
    private FragmentSwitcher fragmentHelper;
    FragmentStatePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_bill_list;
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
    }


    /**
     * Used by the back button and the back key. After a failed load it closes at once. Otherwise
     * it asks first with tag 2, the only tag onResult closes on.
     */
    private void confirmExit() {
        // loadFailed is set by onFailure for tag 1 and by setLoading(false), and cleared by
        // onSuccess.
        if (loadFailed) {
            finish();
            return;
        }
        // The exit message differs between editing one existing bill and reviewing recognized
        // invoices.
        showMessageDialog(HintMessageCancelDialog.newInstance(),
                getString(hasBillId() ? R.string.rts_dialog_message_exit : R.string.rts_dialog_message_ocr_exit), 2);
    }

    /**
     * Tag 1 sends the upload result to onSuccess or onFailure, where tag 1 rebuilds or offers a
     * retry.
     */
    private void uploadSelectedPaths(List<String> selectedPaths) {
        LoadingDialogHelper.show(this);
        if (selectedPaths == null || selectedPaths.size() == 0) {
            return;
        }
        model.uploadBillImages(selectedPaths, 1);
    }

    private void uploadMedia(List<LocalMedia> media) {
        LoadingDialogHelper.show(this);
        // extractPaths returns null for an empty list, so this check covers both null and empty.
        List<String> selectedPaths = extractPaths(media);
        if (selectedPaths == null || selectedPaths.size() == 0) {
            return;
        }
        model.uploadBillImages(selectedPaths, 1);
    }

    /**
     * The two extras are handled separately, so an intent carrying both starts two uploads. Both
     * lists are kept for the retry button in onFailure.
     */
    private void handleActivityData(Intent data) {
        //extract result from the intent
        List<LocalMedia> media = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
        // Each extra is checked on its own, so either one, both or neither may start an upload.
        ArrayList<String> selectedPaths = data.getStringArrayListExtra("list");
        if (media != null && media.size() > 0) {
            this.selectedMedia = media;
            uploadMedia(media);
        }
        if (selectedPaths != null && selectedPaths.size() > 0) {
            this.selectedPaths = selectedPaths;
            uploadSelectedPaths(selectedPaths);
        }
    }

    /**
     * Returns one path per item, in the same order, or null for a null or empty list.
     */
    private List<String> extractPaths(List<LocalMedia> media) {
        if (media == null || media.size() == 0) {
            return null;
        }
        List<String> selectedPaths = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            LocalMedia lm = media.get(i);
            String path;
            // A cropped but uncompressed item uses its crop path, any compressed item uses its
            // compress path, and any other item uses its original path; for example cut=true and
            // compressed=true gives getCompressPath().
            if (lm.isCut() && !lm.isCompressed()) {
                path = lm.getCutPath();
            } else if (lm.isCompressed() || (lm.isCut() && lm.isCompressed())) {
                path = lm.getCompressPath();
            } else {
                path = lm.getPath();
            }
            FileUtil.checkFile(path);
            selectedPaths.add(path);
        }
        return selectedPaths;
    }


    /**
     * Only an OcrBillDetailsBean is used; other results change nothing. The unknown-invoice dialog
     * uses tag 1, which onResult ignores, so the forms still load. The swipe hint appears
     * only for more than one form.
     */
    private void bindOcrResult(Object data) {
        if (data instanceof OcrBillDetailsBean) {
            OcrBillDetailsBean ocrBillDetailsBean = (OcrBillDetailsBean) data;
            OcrBillDetailsBean.DataBean dataBean = ocrBillDetailsBean.getData();
            if (dataBean == null) {
                return;
            } else {
                if (!TextUtils.isEmpty(dataBean.getUnknownInvoiceMsg())) {
                    showMessageDialog(HintMessageDialog.newInstance(), dataBean.getUnknownInvoiceMsg(), 1);
                }
                List<EditBillDetails> formList = dataBean.getFormList();
                if (formList != null && formList.size() > 0) {
                    // billDetails was cleared in onSuccess just before this, so it holds only this
                    // result's forms.
                    billDetails.addAll(formList);
                    addFormFragments();
                }
                if (formList != null && formList.size() > 1) {
                    ToastUtils2.showToast("左右滑动可以翻看发票详情");
                }
            }
        }
    }

    private void showMessageDialog(BaseDialogFragment dialog, String message, int tag) {
        // The listener is set before showing the dialog so button presses reach onResult.
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("tag", tag);
        dialog.showDialog(this, bundle, "");
    }

    /**
     * An empty string counts as no bill id, the same as a missing extra.
     */
    private boolean hasBillId() {
        return billId != null && billId.length() > 0;
    }

    private void applyLoadedData(Object data) {
        bindOcrResult(data);
    }

    private void applyRetryData(Object data) {
        bindOcrResult(data);
    }

    private List<EditBillDetails> billDetails = new ArrayList<>();

    @Override
    public void initData() {
        // The flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed. getItem hands out the instances held in fragments rather than creating new
        // ones.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // 返回 POSITION_NONE，删除页面后才会刷新
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        // The page change listener keeps the "(n/total)" title in step with swiping.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initView(Bundle satedInstance) {
        // The form data cache is set up first, before any request or page is started below.
        DataHelper.getInstance().initDataCache(new FromDataCache(this));
        costId = this.getIntent().getStringExtra("costId");
        LogUtils2.logError("editCostId===2=" + costId);
        billId = getIntent().getStringExtra("billId");
        statusView = findViewById(R.id.svStatusView);
        viewPager = findViewById(R.id.bill_vp);
        fragmentHelper = new FragmentSwitcher(this);
        model = EditBillDetailsModel.create(this);
        // The callback is set before any request below so that results reach onSuccess and
        // onFailure.
        model.setCallback(this);
        // Sources in priority order: invoice ids are queried with tag 6; otherwise a bill id
        // builds one page at once without any request; otherwise the picked media or paths in this
        // intent are uploaded with tag 1.
        ArrayList<String> invoiceIds = (ArrayList<String>) getIntent().getSerializableExtra("selectInvoiceIds");
        if (invoiceIds == null) {
            if (hasBillId()) {
                TitleBarHelper.setTitleWithBackListener(this, "编辑发票详情", this);
                addFormFragments();
            } else {
                TitleBarHelper.setTitleWithBackListener(this, "编辑发票详情", this);
                Intent data = getIntent();
                handleActivityData(data);
            }
        } else {
            uploadInvoiceIds(invoiceIds);
        }
    }

    private void uploadInvoiceIds(List<String> invoiceIds) {
        LoadingDialogHelper.show(this);
        // onSuccess rebuilds the pages for tag 6 as it does for an upload. onFailure ignores tag
        // 6, so a failed query only dismisses the loading dialog.
        model.queryOcrBillDetails(invoiceIds, 6);
    }


    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    public void addFormFragments() {
        // With a bill id only one page is added, and neither notifyDataSetChanged nor the
        // page-count title is called here.
        if (hasBillId()) {
            EditBillFragment billFragment = EditBillFragment.newInstanceForBill(costId, billId);
            bindFragmentListeners(billFragment);
            fragments.add(billFragment);
        } else {
            for (int i = 0; i < billDetails.size(); i++) {
                EditBillDetails billDetails = this.billDetails.get(i);
                // A null entry stops the loop. Pages added before it stay, and the title is not
                // updated.
                if (billDetails == null) return;
                EditBillFragment billFragment = EditBillFragment.newInstance(costId, billDetails);
                bindFragmentListeners(billFragment);
                fragments.add(billFragment);
                pagerAdapter.notifyDataSetChanged();
            }
            // Titles the first page, for example "(1/3)" for three forms.
            updatePageTitle(0);
        }
    }

    public void removeFragment(Fragment fragment) {
        LogUtils2.logError(className + "====remove");
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        // The only page is not removed; the activity finishes instead.
        if (fragments.size() == 1) {
            finish();
        } else {
            int position = fragments.indexOf(fragment);
            fragments.remove(fragment);
            LogUtils2.logError(className + "====remove====postion" + position);
            pagerAdapter.notifyDataSetChanged();
            // When the removed page was the last one, the page before it becomes current. For
            // example, removing index 2 of 3 leaves 2 pages, so position becomes 1 and the title
            // reads (2/2).
            if (position >= fragments.size()) {
                position -= 1;
            }
            updatePageTitle(position);
        }
    }

    public void bindFragmentListeners(EditBillFragment fragment) {
        fragment.setComponentListener(this);
        fragment.setSaveListener(this);
        fragment.setPageListener(this);

    }

    /**
     * newPage is zero-based and is shown one-based against the current list size: page 0 of 3
     * shows "(1/3)".
     */
    public void updatePageTitle(int newPage) {
        int total = fragments.size();
        TitleBarHelper.setTitleOnly(this, String.format("编辑发票详情  (%s/%s)",
                newPage + 1, total));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            confirmExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils2.logError(className + "====onPageScolled" + position);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils2.logError(className + "====onPageSelected" + position);
        updatePageTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils2.logError(className + "====onPageScrollStateChanged" + state);
    }


    @Override
    public void requestDelete(Fragment fragment) {
        removeFragment(fragment);
    }

    /**
     * A saved page is taken out like a deleted one, so saving the only page closes the screen.
     */
    @Override
    public void onBillAdded(Fragment fragment) {
        removeFragment(fragment);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle extras) {
        // Only the exit confirmation uses tag 2. resultCode is not checked, so any result for that
        // tag closes the screen.
        if (requestCode == 2) {
            finish();
        }
    }

    boolean loadFailed;
    boolean exitGuarded;

    @Override
    public void setLoading(boolean loaded) {
        // exitGuarded is never reset, so after the first call the back key always goes through
        // confirmExit.
        exitGuarded = true;
        loadFailed = !loaded;
    }

    @Override
    public void onBackPressed() {
        // Before any setLoading call, the back key closes without asking.
        if (exitGuarded) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results go to the page shown now, so that page must be the one that started the
        // request, and fragments must not be empty.
        if (requestCode == 4120 && resultCode == RESULT_OK) {
            ((EditBillFragment) fragments.get(viewPager.getCurrentItem())).onComponentOptionsResult(data);
        }
        if (requestCode == 911 && resultCode == RESULT_OK) {
            if (data == null) return;
            ((EditBillFragment) fragments.get(viewPager.getCurrentItem())).onFilesSelected(data);
        }
    }

    @Override
    public void onSuccess(Object data, int tag) {
        LoadingDialogHelper.dismiss();
        loadFailed = false;
        // Clearing both lists first makes a retry or a second upload replace the pages instead of
        // adding to them. When both extras were uploaded, the later result decides the pages.
        if (tag == 1 || tag == 6) {
            fragments.clear();
            billDetails.clear();
            pagerAdapter.notifyDataSetChanged();
            statusView.showContent();
            applyLoadedData(data);
        }
    }

    @Override
    public void onFailure(int tag, Object data) {
        LoadingDialogHelper.dismiss();
        // Only upload failures show the reload page. The failure data is still passed on to
        // bindOcrResult.
        if (tag == 1) {
            loadFailed = true;
            TitleBarHelper.setTitle(this, "编辑发票详情");
            // The reload button repeats both kept uploads, in the same order as
            // handleActivityData.
            statusView.showPageLose(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    //页面重新加载
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        //有选中文件
                        uploadMedia(selectedMedia);
                    }
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        uploadSelectedPaths(selectedPaths);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            applyRetryData(data);
        }
    }
}
