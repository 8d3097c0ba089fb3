/*
 * Hosts a file picker that swaps between an internal-storage page and a frequently-used-apps page
 * and hands the selected paths back to the caller. Both pages are built from the same "param"
 * intent extra. The selection lives in an activity-scoped FileSelectionViewModel; its LiveData
 * drives the counter label, and the confirm click reads it to build the result. The title opens a
 * popup menu whose two entries switch pages through switchFragment, which hides the previous page
 * rather than removing it.
 */
package com.leon.lfilepickerlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.select.state.FileSelectionViewModel;
import app.util2.StatusBarHelper;

import com.leon.lfilepickerlibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import picker.InnerStorageFragment;
import picker.LatelyAppsFragment;

public class IFileSelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate and kept for the activity's life, so switching back reuses the same
     * instance and its state.
     */
    private InnerStorageFragment innerStorageFragment;
    private LatelyAppsFragment latelyAppsFragment; // 常用
    private Fragment currentFragment;
    private TextView titleView; // 标题
    private TextView selectAmountView; // 已经选择的文件数量
    private FileSelectionViewModel viewModel;
    /**
     * Dropdown anchored under the title. Its entries are handled in onClick by their ids latelyTV
     * and innerTV.
     */
    PopupWindow popupWindow;

    /**
     * Must run after viewModel and selectAmountView are assigned. LiveData delivers its current
     * value to a new observer once the activity starts, which calls updateSelectAmount straight
     * away.
     */
    private void initViews() {
        popupWindow = new PopupWindow(this); // 创建popupWindow对象
        View contentView = LayoutInflater.from(this).inflate(R.layout.file_item_layout, null, false); // 创建视图对象
        popupWindow.setContentView(contentView);
        contentView.findViewById(R.id.latelyTV).setOnClickListener(this);
        contentView.findViewById(R.id.innerTV).setOnClickListener(this);
        // No background drawable, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(null);
        findViewById(R.id.backIV).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        viewModel.getSelectedPaths().observe(this, list -> updateSelectAmount(list));
    }


    /**
     * MessageFormat formats the count with the default locale's number format, so 3 shows as "3"
     * and 1234 as "1,234" in an English locale.
     */
    private void updateSelectAmount(List list) {
        String tag = MessageFormat.format("{0}", list.size());
        selectAmountView.setText(tag);
    }

    /***
     *  切换fragment
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {
        // Skips a null target, one already on screen, or the current one. A fragment added but not
        // yet shown is not visible, which is what lets onCreate call this twice in a row.
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // A fragment that was added earlier is shown again instead of added a second time.
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                manager.beginTransaction().show(fragment).commit();
            }
        } else {
            fragmentTransaction.add(R.id.fragment, fragment).commit();
        }
        // The previous page is hidden, not removed, so its view and state survive until it is
        // shown again.
        if (currentFragment != null) {
            manager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.backIV) {
            finish();
        } else if (vId == R.id.fileRealTV) {
            popupWindow.showAsDropDown(titleView);
        } else if (vId == R.id.latelyTV) {
            popupWindow.dismiss();
            switchFragment(latelyAppsFragment);
            titleView.setText("常用应用");
        } else if (vId == R.id.innerTV) {
            popupWindow.dismiss();
            switchFragment(innerStorageFragment);
            titleView.setText("内部存储");
        } else {

            // 返回数据
            ArrayList<String> list = (ArrayList<String>) viewModel.getSelectedPaths().getValue();
            // An empty or unset selection keeps the activity open and only shows a toast.
            if (list == null || list.size() == 0) {
                Toast.makeText(this, "请选择文件", Toast.LENGTH_LONG).show();
            } else {
                // The caller's own intent is sent back, with the paths under the key "list".
                Intent intent = getIntent();
                intent.putStringArrayListExtra("list", list);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        // Runs after every branch, including those that just called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate and setContentView.
        StatusBarHelper.setup(this);
        StatusBarHelper.setLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifile_activity_flie_select);

        titleView = (TextView) findViewById(R.id.fileRealTV);
        titleView.setOnClickListener(this);

        innerStorageFragment = InnerStorageFragment.newInstance(getIntent().getSerializableExtra("param")); // 手机存储
        latelyAppsFragment = LatelyAppsFragment.newInstance(getIntent().getSerializableExtra("param")); // 常用

        // The first call adds storage as current. The second adds the apps page and hides storage,
        // so the apps page is the one shown first.
        switchFragment(innerStorageFragment);
        switchFragment(latelyAppsFragment);
        // 1.初始化视图模型对象
        viewModel = new ViewModelProvider(this).get(FileSelectionViewModel.class);
        // Every onCreate starts from an empty selection.
        viewModel.clearSelection();
        selectAmountView = (TextView) findViewById(R.id.selectAmount);
        initViews();
    }

}
