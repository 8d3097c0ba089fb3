package app.apply2;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

/** Fills a form's 11002 (cost centre) component while ApplyDataFiller copies a document into a new form. */
public interface DetailHelper {

    void fillCostCenter(ApplyDetailBean.DataBean.DtComponentListBean component);
}
