/*
 * Lists invoice folders under tabs, one InvoiceListFragment per InvoiceConstants status item, swapping them by
 * showing and hiding fragments inside one container. The add button opens an action dialog that
 * launches the camera, the photo picker or the file picker. onActivityResult chains those results
 * through InvoiceNavigator until the chosen files are forwarded with request code 4100. A "list"
 * extra of paths in the launch intent or a new intent skips straight to that forwarding.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.dialog.SelectPhotoDialog;

import app.util2.StatusBarHelper;

import app.json.TabLayoutExtKt;

import app.invoice.ui.InvoiceListFragment;

import app.invoice2.InvoiceNavigator;

import app.common.PermissionHelper;

import ui.fragment.BaseFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import app.config2.InvoiceConstants;

public class InvoiceFolderListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * List indices match the tab tags, because both are built from TabConfig.getTabs() in the same
     * order.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    private TabLayout tabLayout;
    private ImageView searchIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoicefolder_list;
    }

    @Override
    public void initData() {
        // Fragments restored after recreation are removed, so only the new instances below are shown.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (Object restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof InvoiceListFragment) {
                removal.remove((InvoiceListFragment) restored);
            }
        }
        removal.commitNow();

        for (Pair<Integer, String> pair : InvoiceConstants.getStatusItems()) {

            InvoiceListFragment fragment = InvoiceListFragment.newInstance(pair.getFirst());
            fragments.add(fragment);
        }

        // The first fragment is shown at start, matching tab 0, which is added already selected.
        switchFragment(fragments.get(0));
    }

    @Override
    public void initListener() {
        TabLayoutExtKt.addOnTabSelected(tabLayout, this::onTabSelected);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.right_bottom_add).setOnClickListener(this);
        searchIcon.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchIcon = (ImageView) findViewById(R.id.right_bar_image);
        searchIcon.setImageResource(R.mipmap.icon_search);
        searchIcon.setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.title_bar)).setText(R.string.invoice_list);

        tabLayout = findViewById(R.id.apply_tab_layout);
        Pair<Integer, String>[] tabs = InvoiceConstants.getStatusItems();
        for (int i = 0; i < tabs.length; i++) {
            // Storing the index as the tag lets onTabSelected find the matching fragment.
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i].getSecond()).setTag(i), i == 0);
        }

        handleSelectedList(getIntent());
    }

    private void handleSelectedList(Intent intent) {
        ArrayList<String> paths = intent.getStringArrayListExtra("list");
        if (paths != null && paths.size() > 0) {
            // The whole intent is forwarded, so the next screen receives the same path list.
            InvoiceNavigator.startEditBillDetailsWithBillId(this, "", "", 4100, intent);
        }
    }

    private Unit onTabSelected(TabLayout.Tab tab) {
        // The tag is always the Integer index set in initView; the method always returns null.
        int index = (int) tab.getTag();
        switchFragment(fragments.get(index));
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 4098 and 4099 are the result codes AffirmPictureActivity sets for retake and use.
        // A retake reopens the camera, while a use forwards the returned media to request 4100, as
        // the 188 and 4098 results do.
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            InvoiceNavigator.startAffirmPicture(this, 4096, data);
        } else if (requestCode == 4096 && resultCode == 4098) {
            PermissionHelper.openImagePicker(this);
        } else if (requestCode == 4096 && resultCode == 4099) {
            InvoiceNavigator.startEditBillDetailsWithBillId(this, "", "", 4100, data);
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            InvoiceNavigator.startEditBillDetailsWithBillId(this, "", "", 4100, data);
        } else if (requestCode == 4098 && resultCode == Activity.RESULT_OK) {
            InvoiceNavigator.startEditBillDetailsWithBillId(this, "", "", 4100, data);
        }
    }

    private void switchFragment(BaseFragment fragment) {
        // Nothing happens when the target is already visible or already current.
        if (fragment == null || fragment.isVisible()) {
            return;
        }

        if (currentFragment == fragment) {
            return;
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.bl_fragment_container_layout, fragment).commit();
        } else if (fragment.isHidden()) {
            supportFragmentManager.beginTransaction().show(fragment).commit();
        }

        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        // The previous fragment is hidden before the reference moves, so only the new one stays
        // visible.
        currentFragment = fragment;

        // onVisible runs only after a real switch, never on a repeat selection.
        fragment.onVisible();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            finish();
        } else if (id == R.id.right_bar_image) {
            InvoiceNavigator.startInvoiceFolderSearch(this);
        } else if (id == R.id.right_bottom_add) {
            showActionDialog();
        }
    }


    private void showActionDialog() {
        Bundle data = new Bundle();
        // The tag goes to the dialog, but this listener does not use it.
        data.putInt("tag", 3);

        SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
        dialog.setCancelable(true);
        dialog.setListener((tag, resultId, dt) -> onDialogAction(tag, resultId, dt));
        dialog.showFragment(this, data, "EditBillDetailsAction");
    }

    private void onDialogAction(int tag, int resultId, Bundle data) {
        // resultId is the id of the view chosen in the dialog; any other id does nothing.
        if (resultId == R.id.tvCamera) {
            PermissionHelper.openImagePicker(this);
        } else if (resultId == R.id.tvPhoto) {
            PermissionHelper.requestImagePicker(this, 5);
        } else if (resultId == R.id.tvFile) {
            PermissionHelper.requestFilePicker(this, 1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rechecks the "list" extra, so paths delivered while this screen is already open are
        // forwarded too.
        handleSelectedList(intent);
    }
}
