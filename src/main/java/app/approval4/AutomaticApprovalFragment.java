/*
 * Mirrors one server setting in a switch. The answer to the load sets the switch, and a user
 * change is sent with a loading dialog shown until the model answers. The binding flag tells
 * programmatic changes apart from user ones, so only user changes send requests.
 */
package app.approval4;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AutomaticApprovalBean;

import app.approval.AuthorizationModel;
import app.loading.LoadingDialogHelper;
import callback.DataCallback;
import ui.fragment.BaseFragment;

/**
 * Turns the user's automatic approval on or off. The setting is loaded when the tab is built
 * (code 9); a change of the switch is sent at once (code 8) and a failed change turns the switch
 * back.
 */
public class AutomaticApprovalFragment extends BaseFragment implements DataCallback {

    private SwitchCompat switchView;
    private AuthorizationModel model;
    /**
     * True only while setChecked runs, so onSwitchChanged ignores the change that setChecked
     * itself causes.
     */
    private boolean binding;

    public static AutomaticApprovalFragment newInstance() {
        return new AutomaticApprovalFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_automatic_approval;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        switchView = rootView.findViewById(R.id.automatic);
    }

    @Override
    public void initData() {
        model = new AuthorizationModel(requireContext(), this);
        model.loadAutomaticApprovalConf();
    }

    @Override
    public void bindListeners() {
        switchView.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    private void onSwitchChanged(CompoundButton button, boolean checked) {
        if (binding) {
            return;
        }
        LoadingDialogHelper.show(requireContext());
        // The switch already shows the new state before the server answers; 1 is sent for on and 0
        // for off.
        model.setAutomaticApproval(checked ? 1 : 0);
    }

    private void setChecked(boolean checked) {
        binding = true;
        switchView.setChecked(checked);
        binding = false;
    }

    @Override
    public void onData(Object data, int code) {
        if (code == 9) {
            AutomaticApprovalBean bean = (AutomaticApprovalBean) data;
            setChecked(bean.getData() != null && bean.getData().getIsOpen() == 1);
        } else if (code == 8) {
            LoadingDialogHelper.dismissAfter(0);
        }
    }

    @Override
    public void onError3(int code) {
        if (code == 8) {
            LoadingDialogHelper.dismissAfter(0);
            // The switch still shows the rejected choice, so inverting it restores the previous
            // state, and going through setChecked keeps this from sending another request.
            setChecked(!switchView.isChecked());
        }
    }
}
