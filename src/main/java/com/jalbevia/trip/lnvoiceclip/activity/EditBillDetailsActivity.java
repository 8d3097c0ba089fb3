/*
 * Hosts a pager of editable invoice detail forms, one fragment per invoice. With an "id" extra it
 * shows a single fragment for that existing bill. Otherwise it takes picked media or file paths
 * from the intent and uploads them through EditBillDetailsModel after a permission check. It then
 * builds one fragment per form in the returned OcrBillDetailsBean. Fragment close and dismiss
 * callbacks remove pages, and the title shows "current/total". A dirty flag decides whether
 * leaving asks for confirmation first.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.EditBillDetails;
import com.jalbevia.trip.lnvoiceclip.bean.OcrBillDetailsBean;
import com.jalbevia.trip.lnvoiceclip.dialog.BaseDialogFragment;
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageDialog;
import com.jalbevia.trip.lnvoiceclip.model.EditBillDetailsModel;
import com.luck.picture.lib.entity.LocalMedia;

import app.util2.StatusBarHelper;

import app.invoice.ui.EditBillDetailsFragment;

import listener.ButtonActionListener;
import listener.DialogListener;
import listener.DirtyStateListener;
import listener.FragmentCloseListener;
import listener.FragmentDismissListener;

import app.invoice2.TitleBarHelper;

import app.common.PermissionHelper;

import ui.fragment.BaseFragment;

import app.dialog.LoadingDialogHelper;

import tool.DebugLogUtils;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class EditBillDetailsActivity extends BaseActivity implements FragmentCloseListener, ViewPager.OnPageChangeListener, DirtyStateListener, FragmentDismissListener, View.OnClickListener, DialogListener, ButtonActionListener {
    /**
     * The adapter reads this list directly, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    String tag = getClass().getSimpleName();

    private EditBillDetailsModel billModel;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;

    private List<EditBillDetails> formList;
    private StatusView statusView;
    private String billId;
    private boolean fromDetail;
    private List<LocalMedia> mediaList;
    private List<String> pathList;
    /**
     * Forms received so far. An upload result (request 1) clears them first, so initFragments
     * rebuilds pages from that result's forms.
     */
    private final List<EditBillDetails> details = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.lc_activity_bill_list;
    }

    @Override
    public void initData() {

        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and re-query every page on each
                // notifyDataSetChanged, so removed fragments disappear and indices stay aligned
                // with the list.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request 4100 go to whichever page is current at that moment.
        if (requestCode == 4100) {
            if (resultCode == Activity.RESULT_OK) {
                EditBillDetailsFragment fragment = (EditBillDetailsFragment) fragments.get(viewPager.getCurrentItem());
                fragment.handleComponentOptions(data);
            }
        }

    }

    boolean dirty = false;

    @Override
    public void onLoadingChanged(boolean dirty) {
        // Any notification marks the screen dirty whatever the argument is; only onRequestResult
        // with id 1 clears it again.
        this.dirty = true;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // A clean screen closes at once; a dirty one shows the exit dialog with tag 2, which
        // onDialogAction answers by finishing.
        if (!dirty) {
            finish();
        } else {
            showDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_exit), 2);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A non-empty id selects existing-bill mode; without one the screen depends on the
        // intent's media or path extras.
        billId = getIntent().getStringExtra("id");
        fromDetail = getIntent().getBooleanExtra("fromDetail", false);

        statusView = (StatusView) findViewById(R.id.svStatusView);

        viewPager = findViewById(R.id.bill_vp);
        billModel = EditBillDetailsModel.create(this);
        billModel.setCallback(this);
        TitleBarHelper.setupTitleBarWithListener(this, "编辑发票详情", this);

        if (hasBillId()) {
            initFragments();
        } else {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        List<LocalMedia> list = (List<LocalMedia>) intent.getSerializableExtra("extra_result_media");
        ArrayList<String> paths = intent.getStringArrayListExtra("list");

        // Both extras can be present, and each starts its own upload; the lists are kept so
        // retryUpload can resend them.
        if (list != null && list.size() > 0) {
            mediaList = list;
            dispatchMediaUpload(list);
        }
        if (paths != null && paths.size() > 0) {
            pathList = paths;
            dispatchPathUpload(paths);
        }
    }

    private boolean hasBillId() {
        return billId != null && billId.length() > 0;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.back) {
            handleBack();
        }
    }

    @Override
    public void onFailure(int requestId, Object response) {
        // The loading dialog is dismissed for every request id, not just 1.
        LoadingDialogHelper.dismissWithDelay(0);
        if (requestId == 1) {
            dirty = false;
            TitleBarHelper.setTitle(this, "编辑发票详情");
            // From now on the status view's retry re-runs the uploads from the saved lists.
            statusView.showError(this::retryUpload);

            onDetailsReceived(response);
        }
    }

    private void dispatchPathUpload(List<String> list) {
        PermissionHelper.checkStoragePermission(this, () -> uploadFiles(list));
    }

    private void dispatchMediaUpload(List<LocalMedia> list) {
        PermissionHelper.checkStoragePermission(this, () -> uploadMediaFiles(list));
    }

    /**
     * Returns null for a missing or empty list; otherwise one path per item. For example, an item
     * that was both cut and compressed yields its compressed path, not its cut path.
     */
    private List<String> toPathList(List<LocalMedia> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            String displayPath;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                displayPath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                displayPath = media.getCompressPath();
            } else {
                // 原图
                displayPath = media.getPath();
            }

            DebugLogUtils.log(displayPath);
            pathList.add(displayPath);
        }

        return pathList;
    }

    /**
     * Always returns null; the loading dialog is shown before the list is checked.
     */
    private Void uploadMediaFiles(List<LocalMedia> files) {
        LoadingDialogHelper.showLoading(this);
        List<String> list = toPathList(files);
        if (list != null && list.size() != 0) {
            // Request id 1 is the id the result callbacks test for before parsing a response.
            billModel.uploadBillImages(list, 1);
        }
        return null;
    }

    private Void uploadFiles(List<String> files) {
        LoadingDialogHelper.showLoading(this);
        if (files != null && files.size() != 0) {
            billModel.uploadBillImages(files, 1);
        }
        return null;
    }

    private void onDetailsLoaded(Object response) {
        parseOcrResult(response);
    }

    private void onDetailsReceived(Object response) {
        parseOcrResult(response);
    }

    private void parseOcrResult(Object response) {
        // Any response that is not an OcrBillDetailsBean, or has no data, is ignored without a
        // message.
        if (response instanceof OcrBillDetailsBean) {
            OcrBillDetailsBean detailsBean = (OcrBillDetailsBean) response;
            OcrBillDetailsBean.DataBean data = detailsBean.getData();

            if (data == null) {
                return;
            }

            // The unknown-invoice dialog uses tag 1; its action closes the screen only if no forms
            // came back.
            if (!TextUtils.isEmpty(data.getUnknownInvoiceMsg())) {
                showDialog(HintMessageDialog.newInstance(), data.getUnknownInvoiceMsg(), 1);
            }

            formList = data.getFormList();
            // Forms are added and pages rebuilt only when at least one came back; the swipe hint
            // toast appears only when there are two or more.
            if (formList != null && formList.size() > 0) {
                details.addAll(formList);
                initFragments();
            }

            if (formList != null && formList.size() > 1) {
                ToastUtils2.showToast("左右滑动可以翻看发票详情");
            }
        }
    }

    @Override
    public void onSuccess(Object response, int requestId) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Unlike onRequestResult, a save result marks the screen dirty.
        dirty = true;
        if (requestId == 1) {
            // Existing pages and forms are cleared first so that rebuilding from details does not
            // stack new pages on top of the old ones.
            fragments.clear();
            details.clear();
            pagerAdapter.notifyDataSetChanged();
            statusView.showContent();
            onDetailsLoaded(response);

        }
    }

    public void initFragments() {
        // In bill mode a single page is added without notifyDataSetChanged or a title update.
        if (hasBillId()) {

            EditBillDetailsFragment fragment = EditBillDetailsFragment.newInstanceFromDetail(billId, fromDetail);
            attachListeners(fragment);
            fragments.add(fragment);
        } else {
            for (int i = 0; i < details.size(); i++) {
                EditBillDetails item = details.get(i);
                // A null entry stops the loop early, which also skips notifyDataSetChanged and
                // updateTitle for the pages already added.
                if (item == null) {
                    return;
                }

                EditBillDetailsFragment fragment = EditBillDetailsFragment.newInstance(billId, item);
                attachListeners(fragment);
                fragments.add(fragment);
            }

            pagerAdapter.notifyDataSetChanged();
            updateTitle(0);
        }
    }

    public void removeFragment(Fragment fragment) {
        Logger.error(tag + "====" + "remove");
        if (fragments != null && fragments.size() != 0) {
            // Removing the only page closes the screen instead of leaving an empty pager.
            if (fragments.size() == 1) {
                finish();
            } else {
                int position = fragments.indexOf(fragment);
                fragments.remove(fragment);
                Logger.error(tag + "====" + "remove" + "====" + "position" + position);
                pagerAdapter.notifyDataSetChanged();
                // Example: with 3 pages, removing index 2 leaves 2, and since 2 >= 2 the title
                // shows 2/2; removing index 0 shows 1/2.
                updateTitle(position >= fragments.size() ? position - 1 : position);
            }
        }
    }

    public void attachListeners(EditBillDetailsFragment fragment) {
        fragment.setLoadingListener(this);
        fragment.setSubmitListener(this);
        fragment.setPageListener(this);
    }

    public void updateTitle(int position) {
        int total = fragments.size();
        // Positions are zero-based and shown one-based, so position 0 of 3 reads "(1/3)".
        TitleBarHelper.setTitle(this, String.format("编辑发票详情  (%s/%s)", position + 1, total));

    }

    @Override
    public void onPageScrollStateChanged(int position) {
        Logger.error(tag + "====" + "onPageScrollStateChanged" + position);
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
        Logger.error(tag + "====" + "onPageScolled" + position);
    }

    @Override
    public void onPageSelected(int position) {
        Logger.error(tag + "====" + "onPageSelected" + position);
        updateTitle(position);
    }

    @Override
    public void checkDirty(Fragment fragment) {
        removeFragment(fragment);
    }

    @Override
    public void onSubmitted(Fragment fragment) {
        removeFragment(fragment);
    }

    @Override
    public void onButtonAction(int tag, int resultId, Bundle data) {
        if (tag == 1) {
            if (formList == null || formList.size() == 0) {
                finish();
            }
        } else if (tag == 2) {

            finish();
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    /**
     * The tag put into the bundle is the one that comes back to onDialogAction.
     */
    private void showDialog(BaseDialogFragment dialog, String message, int tag) {
        dialog.setListener(this);
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putInt("tag", tag);
        dialog.showFragment(this, data, "");
    }

    private void retryUpload(View view) {
        if (mediaList != null && mediaList.size() > 0) {
            dispatchMediaUpload(mediaList);
        }
        if (pathList != null && pathList.size() > 0) {
            dispatchPathUpload(pathList);
        }
    }
}
