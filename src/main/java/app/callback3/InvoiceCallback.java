package app.callback3;

import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;

import java.util.List;

/**
 * 发票识别结果回调
 */
public interface InvoiceCallback {
    /**
     * 发票识别完成时回调
     * @param infoList 识别结果列表
     * @param code 发票代码
     * @param number 发票号码
     * @param amount 发票金额
     */
    void onInvoiceRecognized(List<InvoiceRecognitionBean.ResultBean.ListBean> infoList,
                             String code, String number, String amount);
}
