/*
 * Lets the user view, add or change one home address. On start it asks the presenter for the
 * stored addresses and the city list, shows the first address, and opens a chooser dialog when no
 * address exists or the address is marked editable. Presenter results arrive in onData by tag: 3
 * is the load, 4 is the check before submitting and 5 is the commit. Saving runs the check and
 * then the commit, and the commit happens only after the user confirms a check whose bizCode is 0.
 * After a commit with an address present, the address goes back to the caller as the "data" extra
 * with RESULT_OK and the screen closes.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import adapter.StateListener;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ChooseAddressParameter;
import com.daltaza.fkb.saas.android.bean.DidiAddressAllBean;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiChckHomeAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;
import com.daltaza.fkb.saas.android.dialog.DidiChooseAddressDialog;

import app.loading.LoadingDialogHelper;

import app.approval.HomeAddressPresenter;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;

import java.util.List;

public class DidiSetHomeAddressActivity extends BaseActivity implements DataCallback, StateListener {

    /**
     * Created in initData with this activity as both data callback and state listener, and every
     * load, check and commit goes through it.
     */
    private HomeAddressPresenter presenter;

    private TextView rightBar;
    private TextView promptContent;

    private ImageView leftIcon;
    private ImageView statusIcon;
    private TextView shortAddress;
    private TextView detailAddress;
    private TextView modifyHint;
    private StatusView statusView;

    /**
     * Holds the address that is shown and submitted, and null means none is set yet. It is filled
     * from the first entry of the loaded list or replaced by the address picked in the chooser.
     */
    private DidiAddressBean homeAddress;

    /**
     * Holds the cities from the load result for the chooser. showAddressChooser refuses to open
     * while this is null or empty, so choosing an address is blocked until a load succeeds.
     */
    private List<DidiCityBean> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_set_home_address;
    }

    @Override
    protected void inject() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void afterViewInit() {}

    @Override
    public void initListeners() {
        // statusIcon and rightBar are assigned in initView, so this method must run after initView
        // or these calls throw NullPointerException.
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        statusIcon.setOnClickListener(v -> onEditClick(v));
        rightBar.setOnClickListener(v -> onSaveClick(v));
    }

    @Override
    public void initData() {
        //参数初始化
        presenter = new HomeAddressPresenter(this, this);
        // Registers this activity for the presenter's state callbacks, which are handled in
        // onStateChanged2.
        presenter.setStateListener(this);

        // The first load can start only here, after the presenter exists, because loadHomeAddress
        // calls it.
        loadHomeAddress();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        title.setText(getString(R.string.didi_set_home_address));

        rightBar = findViewById(R.id.right_bar);
        rightBar.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
        promptContent = findViewById(R.id.tv_prompt_content);

        leftIcon = findViewById(R.id.iv_left);
        statusIcon = findViewById(R.id.iv_status);
        shortAddress = findViewById(R.id.tv_short_address);
        detailAddress = findViewById(R.id.tv_detail_address);
        modifyHint = findViewById(R.id.tv_modify_hint);

        statusView = findViewById(R.id.status_view);
        // The screen starts empty, and the tag 3 result either switches it to content or keeps it
        // empty.
        statusView.showEmpty();
    }



    @Override
    public void onData(Object object, int tag) {
        // Every result closes the loading dialog first, whatever the tag, so the early returns
        // below still leave no spinner.
        LoadingDialogHelper.dismissAfter(0L);
        switch (tag) {
            case 3: { // 获取常住地址
                DidiAddressAllBean result = (DidiAddressAllBean) object;
                // If the body is null, the screen shows the empty state and cityList and
                // homeAddress keep their earlier values.
                if (result == null || result.getData() == null) {
                    statusView.showEmpty();
                    return;
                }
                statusView.showContent();
                DidiAddressAllBean.DataBean dataBean = result.getData();
                cityList = dataBean.getCityList();
                List<DidiAddressBean> homeAddressList = dataBean.getHomeAddressList();
                // Only the first address is used. A null or empty list keeps any earlier
                // homeAddress, which is null on the first load, so the view shows the add state.
                if(homeAddressList != null && homeAddressList.size() != 0){
                    homeAddress = homeAddressList.get(0);
                }
                refreshAddressViews();
                promptContent.setText(dataBean.getHint());//提示信息
                break;
            }
            case 4: { // 检查地址
                DidiChckHomeAddressBean result = (DidiChckHomeAddressBean) object;
                if (result == null || result.getData() == null) {
                    return;
                }
                // 弹框判断：bizCode==0 可确认提交，否则仅提示
                DidiChckHomeAddressBean.DataBean data = result.getData();
                // With bizCode 0 the dialog offers cancel and confirm, and confirm commits. Any
                // other code gets a single acknowledge button, so the commit cannot go ahead from
                // that dialog.
                if(data.getBizCode() == 0){
                    IOSDialog dialogConfim = new IOSDialog(this);
                    dialogConfim.setTitle(data.getTitle());
                    dialogConfim.setMessageCentered(data.getMsg());
                    dialogConfim.setNegativeButtonWithLayout("取消", (dialog1, which) -> onCancelClick(dialogConfim, dialog1, which));
                    dialogConfim.setPositiveButtonResId(R.string.positive, (dialog1, which) ->onDeleteConfirmed(dialogConfim, dialog1, which));
                    dialogConfim.show();
                }else{
                    IOSDialog dialogConfim = new IOSDialog(this);
                    dialogConfim.setTitle(data.getTitle());
                    dialogConfim.setMessageCentered(data.getMsg());
                    dialogConfim.setPositiveButtonAndDismiss(getString(R.string.didi_known), (dialog1, which) -> onKnownClick(dialogConfim, dialog1, which) );
                    dialogConfim.show();
                }

                break;
            }
            case 5: { // 提交地址
                ToastUtils2.show(((BaseBean)object).getMsg());
                // The server message is shown even when there is no address. The result is
                // returned and the screen closed only when an address is present.
                if (homeAddress == null){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", homeAddress);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    public void onError3(int tag) {
        // Only a failed load (tag 3) switches to the retry page. A failed check or commit just
        // closes the loading dialog and leaves the screen as it was.
        LoadingDialogHelper.dismiss();
        switch (tag) {
            case 3:
                statusView.showPageLose(reloadListener);
                break;
        }
    }

    // 网络状态发生变化
    @Override
    public void onStateChanged2(boolean isOnline, int tag) {
        if (isOnline)
            statusView.showNoOffline(reloadListener);
    }

    /////////////////////////////////   widget click  ///////////////////////////////////////

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditClick(View view) {//  选择/修改地址
        // Editing is allowed when no address exists or when isEdit is exactly "1". Because the
        // comparison is "1".equals, a null isEdit counts as not editable and the tap is ignored.
        if(homeAddress == null){
            showAddressChooser();//新增
        }else if("1".equals(homeAddress.getIsEdit())){
            showAddressChooser();//修改
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {//  保存地址
        // With no address nothing is checked, but the click is still tracked before returning.
        if(homeAddress == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LoadingDialogHelper.show(this);
        presenter.checkHomeAddress(homeAddress);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** 网络加载失败时的点击加载 */
    private final View.OnClickListener reloadListener = v -> onRetryClick(v);

    /** 重新加载 */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry repeats the same load as initData, which shows the loading dialog again and
        // returns through onData with tag 3.
        loadHomeAddress();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onCancelClick(IOSDialog iosDialog, DialogInterface dialogInterface, int which) {
        iosDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @SensorsDataInstrumented
    private void onDeleteConfirmed(IOSDialog iosDialog, DialogInterface dialogInterface, int which) {
        iosDialog.dismiss();
        // Commits the same homeAddress object that was just checked, and the result comes back to
        // onData as tag 5.
        presenter.commitHomeAddress(homeAddress);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @SensorsDataInstrumented
    private static void onKnownClick(IOSDialog iosDialog, DialogInterface dialogInterface, int which) {//知道了
        iosDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    ////////////////////////////////   biz ///////////////////////////////////////////////////////////////////////

    private void loadHomeAddress(){//获取常驻地址
        LoadingDialogHelper.show(this);
        presenter.loadHomeAddress();
    }


    private void onAddressChosen(DidiAddressBean addressBean) {//选择地址
        // A null choice is ignored and the current address stays.
        if(addressBean != null){
            if(homeAddress != null){
                // Copies the id of the address being replaced onto the new one, so the submitted
                // address carries that id. With no previous address, the chosen bean keeps
                // whatever id it already has.
                addressBean.setId(homeAddress.getId());
            }
            homeAddress = addressBean;
            refreshAddressViews();
        }
    }

    private void refreshAddressViews(){
        // With no address, the add icons are shown and the save label is blanked. The short and
        // detail texts are not cleared here, so they keep any earlier text.
        if(homeAddress == null){
            leftIcon.setImageResource(R.drawable.sgcc_icon_didi_home_unmodify);
            statusIcon.setImageResource(R.drawable.sgcc_icon_didi_add);
            modifyHint.setVisibility(View.GONE);
            rightBar.setText("");
        }else{
            modifyHint.setText(homeAddress.getAddressHint());
            shortAddress.setText(homeAddress.getShortAddress());
            detailAddress.setText(homeAddress.getDetailsAddress());
            // An editable address gets the modify icon and the Save label. A read-only one shows
            // the modify hint, and rightBar keeps whatever text it had before.
            if("1".equals(homeAddress.getIsEdit())){
                leftIcon.setImageResource(R.drawable.sgcc_icon_didi_home);
                statusIcon.setImageResource(R.drawable.sgcc_icon_didi_modify);
                modifyHint.setVisibility(View.GONE);
                rightBar.setText(getString(R.string.save));
            }else{
                leftIcon.setImageResource(R.drawable.sgcc_icon_didi_home_unmodify);
                statusIcon.setImageResource(R.drawable.sgcc_icon_didi_unmodify);
                modifyHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAddressChooser(){
        // Without cities the chooser cannot offer a choice, so the user gets a toast instead of a
        // dialog.
        if(cityList == null || cityList.size() == 0){
            ToastUtils2.show("城市不能为空！");
            return;
        }
        DidiChooseAddressDialog dialog = new DidiChooseAddressDialog(this);
        ChooseAddressParameter parameter = new ChooseAddressParameter();
        parameter.setUseType(1);
        parameter.setImportType(3);
        parameter.setCityList(cityList);
        dialog.setParameter(parameter);
        // The picked address returns through onAddressChosen, which merges the id and refreshes
        // the views.
        dialog.setCallback(this::onAddressChosen);
        dialog.show();
    }
}
