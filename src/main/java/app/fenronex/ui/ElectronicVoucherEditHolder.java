package app.fenronex.ui;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import holder.BaseHolder;

/**
 * Shows only its layout. No views are looked up and no data is bound.
 */
public class ElectronicVoucherEditHolder extends BaseHolder<Template> {
    @Override protected int getLayoutId() {
        return R.layout.lc_item_edit_electronic_voucher;
    }

    @Override protected void initViews() {
    }

    @Override protected void bindData(Template data, int position) {
    }
}
