/*
 * Backs a part-shadow popup inflated from the pay detail layout, keeping the title/value pairs
 * passed to setList and the count passed to setAllCount as its state.
 */
package com.android.sgcc.flightlib.dialog;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.sgcc.flightlib.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class PayDetailedDialog extends PartShadowPopupView {

    private LayoutInflater inflater;
    private LinearLayout contentLayout;
    /**
     * Starts as an empty list, so it is non-null until setList replaces it with whatever reference
     * the caller passes.
     */
    private List<Pair<String, String>> itemList = new ArrayList<>();
    private int allCount = 0;
    private boolean expanded = false;

    public PayDetailedDialog(Context context) {
        super(context);
    }

    public void updateTotal() {

    }

    /**
     * A plain field write, so it should come before the popup is created, when updateTotal runs.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * onCreate() hands off to initViews, which runs updateTotal before addItemViews. The total is set
     * before the rows are added.
     */
    @Override
    protected void onCreate() {
        initViews();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_detailed;
    }

    private void initViews() {

        updateTotal();

        addItemViews();
    }

    private void addItemViews() {
    }

    private void initItems() {
    }

    /**
     * Stores the caller's list without copying; set it before the popup is created, since rows are
     * added then.
     */
    public void setList(List<Pair<String, String>> itemList) {
        this.itemList = itemList;
    }
}
