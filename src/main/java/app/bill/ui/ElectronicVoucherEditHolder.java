/*
 * Supplies only the electronic voucher layout for a template row; setup and binding are empty, so
 * no item data reaches the view.
 */
package app.bill.ui;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;

public class ElectronicVoucherEditHolder extends ItemDelegate<Template> {
    @Override protected int getLayoutResId() {
        return R.layout.lc_item_edit_electronic_voucher;
    }

    @Override protected void initItemView() {
    }

    @Override protected void bindItem(Template data, int position) {
    }
}
