package app.callback3;

import com.daltaza.fkb.saas.android.bean.DidiAddressBean;

/**
 * 地址选择回调
 */
public interface AddressCallback {
    /**
     * 地址选择完成时回调
     * @param addressBean 选择的地址
     */
    void onAddressSelected(DidiAddressBean addressBean);
}
