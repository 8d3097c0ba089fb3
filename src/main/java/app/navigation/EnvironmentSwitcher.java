/*
 * Offers a menu of server environments and a dialog for choosing the request content type.
 * Choosing an environment saves its code under "EnvironmentType" in the "EnvironmentConfig"
 * preferences and forces the content type for some environments. It then tells the listener the
 * new encryption label and name, and calls ServerConfig.switchEnvironment. The encryption dialog
 * sets the content type on HttpConfig and reports back whatever HttpConfig.isEncrypted() then
 * returns.
 */
package app.navigation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;
import com.daltaza.fkb.saas.android.bean.EnvironmentSwitchBean;
import com.daltaza.fkb.saas.android.dialog.SelectCommonListMenu;

import app.config.ServerConfig;
import app.config.ServerEnvironment;
import ig.HttpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Description: 环境切换管理器 - 用于切换API环境和数据加密配置
 * 功能描述：处理API环境切换和数据加密设置
 * </pre>
 */
public class EnvironmentSwitcher {

    private final SharedPreferences preferences;
    private final EnvironmentListener listener;
    /**
     * Menu rows map to this list by index, so the add order in loadEnvironments is the row order.
     */
    private final List<BaseSelectBean> environments = new ArrayList<>();
    /**
     * Position matters: index 0 stands for the "application/jsonx" content type and index 1 for
     * plain JSON, both in the dialog and in onEnvironmentSelected.
     */
    private final CharSequence[] encryptOptions = {"加密", "非加密"};

    public interface EnvironmentListener {
        void onEnvironmentNameChanged(String name);
        void onEncryptionChanged(String encryptType);
    }

    public EnvironmentSwitcher(Context context, EnvironmentListener listener) {
        this.preferences = context.getSharedPreferences("EnvironmentConfig", Context.MODE_PRIVATE);
        this.listener = listener;
        // The list is filled once here. loadEnvironments is private and called nowhere else, so
        // entries are never duplicated.
        loadEnvironments();
    }

    private void loadEnvironments() {
        EnvironmentSwitchBean switch63 = new EnvironmentSwitchBean("63环境", ServerEnvironment.URL_63);
        EnvironmentSwitchBean switch145 = new EnvironmentSwitchBean("145环境", ServerEnvironment.URL_145);
        EnvironmentSwitchBean switch231 = new EnvironmentSwitchBean("231环境", ServerEnvironment.PRE_RELEASE_231);
        EnvironmentSwitchBean switch200 = new EnvironmentSwitchBean("200环境", ServerEnvironment.URL_200);
        EnvironmentSwitchBean switch231Wan = new EnvironmentSwitchBean("外网准生产", ServerEnvironment.OPEN_PRE_RELEASE);
        EnvironmentSwitchBean switch237 = new EnvironmentSwitchBean("237环境", ServerEnvironment.URL_237);
        EnvironmentSwitchBean switchRelease = new EnvironmentSwitchBean("生产环境", ServerEnvironment.RELEASE);
        EnvironmentSwitchBean emergencyBackup = new EnvironmentSwitchBean("灾备", ServerEnvironment.BACKUP_ZB);
        EnvironmentSwitchBean switch243 = new EnvironmentSwitchBean("243", ServerEnvironment.URL_243);
        EnvironmentSwitchBean switchK8sDev = new EnvironmentSwitchBean("k8s_dev环境", ServerEnvironment.URL_k8S_DEV);
        EnvironmentSwitchBean switchK8sFat = new EnvironmentSwitchBean("k8s_fat环境", ServerEnvironment.URL_K8S_FAT);
        EnvironmentSwitchBean switchK8sUat = new EnvironmentSwitchBean("k8s_uat环境", ServerEnvironment.URL_K8S_UAT);

        environments.add(switch63);
        environments.add(switch145);
        environments.add(switch231);
        environments.add(switch200);
        environments.add(switch231Wan);
        environments.add(switch237);
        environments.add(switch243);
        environments.add(switchRelease);
        environments.add(emergencyBackup);
        environments.add(switchK8sDev);
        environments.add(switchK8sFat);
        environments.add(switchK8sUat);
    }

    public void showEncryptDialog(Context context) {
        DialogInterface.OnClickListener onClickListener = this::onEncryptOptionChosen;

        new AlertDialog.Builder(context)
                .setItems(encryptOptions, onClickListener)
                .create()
                .show();
    }

    @SensorsDataInstrumented
    private void onEncryptOptionChosen(DialogInterface dialog, int which) {
        // Row 0 selects the "application/jsonx" content type; any other row selects plain JSON.
        if (which == 0) {
            HttpConfig.setContentType("application/jsonx;charset=utf-8");
        } else {
            HttpConfig.setContentType("application/json;charset=utf-8");
        }

        // The label comes from HttpConfig.isEncrypted() after the change, not from the row chosen,
        // so the listener shows the state HttpConfig reports.
        if (HttpConfig.isEncrypted()) {
            listener.onEncryptionChanged("加密");
        } else {
            listener.onEncryptionChanged("非加密");
        }

        // Reports the dialog click to the analytics SDK.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void showEnvironmentMenu(Context context) {
        SelectCommonListMenu menu = new SelectCommonListMenu(context);
        menu.setData(environments);

        menu.setItemClickListener((view, index) -> onEnvironmentSelected(menu, view, index));
        menu.show();
    }

    private void onEnvironmentSelected(SelectCommonListMenu menu, View view, int index) {
        // The cast holds because loadEnvironments adds only EnvironmentSwitchBean objects.
        EnvironmentSwitchBean bean = (EnvironmentSwitchBean) this.environments.get(index);
        ServerEnvironment version = bean.getMode();
        // apply() writes the preference asynchronously. It stores the environment's code, not its
        // display name.
        preferences.edit().putInt("EnvironmentType", version.getCode()).apply();

        // PRE_RELEASE_231, BACKUP_ZB and RELEASE force the "jsonx" content type, and URL_63 forces
        // plain JSON. Any other environment keeps the current content type and sends no encryption
        // update.
        if (version == ServerEnvironment.PRE_RELEASE_231 || version == ServerEnvironment.BACKUP_ZB || version == ServerEnvironment.RELEASE) {
            listener.onEncryptionChanged(encryptOptions[0].toString());
            HttpConfig.setContentType("application/jsonx;charset=utf-8");
        }

        if (version == ServerEnvironment.URL_63) {
            listener.onEncryptionChanged(encryptOptions[1].toString());
            HttpConfig.setContentType("application/json;charset=utf-8");
        }

        String name = bean.getShowName();
        listener.onEnvironmentNameChanged(name);
        // The global switch happens after the listener has received the new name; the menu is
        // dismissed last.
        ServerConfig.switchEnvironment(version);
        menu.dismiss();
    }
}
