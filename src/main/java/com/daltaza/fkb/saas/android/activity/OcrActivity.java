/*
 * Takes the picked media passed in the intent, resolves a file path for each, and sends the paths
 * to OCR through ExpenseSelfModel. Results come back through the DataCallback methods: onData with
 * id 6 fills fromList and builds one InvoiceOcrFragment per form template, shown in a ViewPager
 * with an "n/total" title. initView must run before initData, which attaches the adapter to
 * viewPager. A hint overlay is shown when several forms are recognized, until the user taps it,
 * and that choice is stored per user.
 */
package com.daltaza.fkb.saas.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.approval.ExpenseSelfModel;
import app.fragment.InvoiceOcrFragment;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.login.LoginState;
import app.user.UserManager;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;
import com.daltaza.fkb.saas.android.bean.OcrMulitpleBean;

import toast.FileUtil;
import toast.ToastUtils2;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OcrActivity extends BaseActivity implements DataCallback, ViewPager.OnPageChangeListener {

    private LinearLayout maskLayout;
    private String maskKey;
    private ViewPager viewPager;
    private TextView titleView;
    private FragmentStatePagerAdapter pagerAdapter;
    private ExpenseSelfModel expenseSelfModel;
    /**
     * Backing store for the pager adapter; currentPosition indexes into it.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<OcrMulitpleBean.Result.FromList> fromList = new ArrayList<>();
    private SPUtils spUtils;
    private List<String> imagePaths;
    private StatusView statusView;
    /**
     * Zero-based index of the visible page, updated by onPageSelected and starting at 0.
     */
    private int currentPosition;

    /**
     * Set from the first path's suffix in initData; when true the multi-form hint overlay is
     * suppressed.
     */
    private boolean isOfd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes at least one page exists, since currentPosition indexes fragments directly.
        fragments.get(currentPosition).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.linMask).setOnClickListener(this::onMaskClicked);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.init(this);
    }

    private void startRecognition() {
        // With no images, no loading dialog is shown and no request is made, so the status view is
        // left as it is.
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        LoadingDialogHelper.showWithMessage(this, getResources().getString(R.string.dt_pic_recognition));
        // The reply arrives later through onData with id 6, or through onError3.
        expenseSelfModel.recognizeImages(imagePaths);
    }

    private List<String> getImagePaths(List<LocalMedia> medias) {
        List<String> pathList = new ArrayList<>();
        if (medias != null && medias.size() != 0) {
            for (int i = 0; i < medias.size(); i++) {
                String path;
                LocalMedia media = medias.get(i);
                // The inner condition below reduces to "not compressed", so a compressed item
                // always uses its compressed path. Example: cut but not compressed gives the cut
                // path; neither cut nor compressed gives the original path; cut and compressed
                // gives the compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else {
                    if ((!media.isCompressed() && (!media.isCut() || !media.isCompressed()))) {
                        path = media.getPath();
                    } else {
                        path = media.getCompressPath();
                    }
                }

                FileUtil.checkFile(path);
                pathList.add(path);
            }
        }
        return pathList;
    }

    private void handleOcrResult(OcrMulitpleBean ocrMulitpleBean) {
        // A missing result shows the empty state and builds no pages.
        if (ocrMulitpleBean.getResult() == null) {
            statusView.showEmpty();
            return;
        }
        List<OcrMulitpleBean.Result.FromList> formList = ocrMulitpleBean.getResult().getFormList();
        // The overlay needs more than one form, no stored dismissal for this user, and a first
        // file that is not an ofd.
        if (formList.size() > 1 && !spUtils.getBoolean(maskKey, false) && !isOfd) {
            maskLayout.setVisibility(View.VISIBLE);
        }
        if (formList.size() > 0) {
            statusView.showContent();
            fromList.addAll(formList);
            // The fee detail list from the same result is copied into each form template.
            setFeeDetails(ocrMulitpleBean.getResult().getFeeDetailList());
        } else {
            statusView.showEmpty();
        }
    }

    public void setFeeDetails(List<CostTypeBean.DataBean.OrgdicListBean> feeDetailList) {
        for (int i = 0; i < fromList.size(); i++) {
            ApplyDetailBean.DataBean dataBean = fromList.get(i).getFormTemplate();
            // A form without a template gets no page; later forms are still added.
            if (dataBean == null) continue;
            // A null list leaves each template's existing fee details untouched.
            if (feeDetailList != null) {
                dataBean.setFeeDetailList(feeDetailList);
            }
            // Each page gets its template id, the template, and the OCR id of its own form.
            InvoiceOcrFragment fragment = InvoiceOcrFragment.newInstance(dataBean.getId(), dataBean, fromList.get(i).getOcrId());
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Resets the title to the first page, e.g. three forms give "1/3".
        updatePageIndicator(0);
    }

    public void updatePageIndicator(int position) {
        int total = fragments.size();
        // position is zero-based, so position 1 of 3 pages shows "2/3"; with no pages it reads
        // "1/0".
        String text = String.format("%s/%s", position + 1, total);
        titleView.setText(text);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updatePageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onData(Object obj, int mId) {
        // The loading dialog is closed for every callback id, before the id is checked.
        LoadingDialogHelper.dismissAfter(0L);
        switch (mId) {
            // OCR recognition result
            case 6:
                OcrMulitpleBean ocrMulitpleBean = (OcrMulitpleBean) obj;
                // A server message is shown as a toast even when forms follow.
                if (ocrMulitpleBean.getResult() != null && !TextUtils.isEmpty(ocrMulitpleBean.getResult().getMessage())) {
                    ToastUtils2.show(ocrMulitpleBean.getResult().getMessage());
                }
                handleOcrResult(ocrMulitpleBean);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr;
    }

    @Override
    public void initData() {
        spUtils = new SPUtils(this);
        // The mobile number is part of the key, so each user keeps a separate dismissal flag.
        maskKey = "user_read" + UserManager.getInstance(this).getMobile2() + "OCR_MASK";
        // A missing "data" extra becomes an empty path list, and startRecognition then does
        // nothing.
        ArrayList<LocalMedia> imageList = getIntent().getParcelableArrayListExtra("data");
        expenseSelfModel = new ExpenseSelfModel(this, this);
        imagePaths = getImagePaths(imageList);
        startRecognition();

        if (imagePaths != null && imagePaths.size() > 0) {
            // The suffix check looks only at the first path and is case-sensitive.
            isOfd = imagePaths.get(0).endsWith("ofd");
        }
        // Behavior flag 1 resumes only the fragment on the current page.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Always recreate pages when the data set changes
            @Override
            public int getItemPosition(Object object) {
                // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after
                // notifyDataSetChanged.
                return -2;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the instances prebuilt in setFeeDetails rather than creating new ones.
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initView(Bundle bundle) {
        viewPager = findViewById(R.id.vpView);
        // Keeps up to 20 pages on each side alive, so off-screen fragments keep their state.
        viewPager.setOffscreenPageLimit(20);
        titleView = findViewById(R.id.title_bar);
        maskLayout = findViewById(R.id.linMask);
        statusView = findViewById(R.id.status_view);
    }

    @Override
    public void onError3(int mId) {
        LoadingDialogHelper.dismissAfter(0L);
        // Only the offline case offers a retry view; other errors just close the dialog.
        if (!LoginState.instance.isNetworkConnected2()) {
            statusView.showNoOffline(this::onRetryClicked);
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMaskClicked(View view) {
        // Once stored, the flag stops handleOcrResult from showing the overlay again for this
        // user.
        spUtils.putBoolean(maskKey, true);
        maskLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClicked(View view) {
        // Retries with the same image paths resolved in initData.
        startRecognition();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
