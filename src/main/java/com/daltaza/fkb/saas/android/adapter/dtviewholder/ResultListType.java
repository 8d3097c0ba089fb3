/*
 * Gson type token capturing List<OcrInvoiceResultListBean> so JSON parses into a typed list; it
 * keeps a reference to its creating adapter.
 */
package com.daltaza.fkb.saas.android.adapter.dtviewholder;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import java.util.List;

class ResultListType extends TypeToken<List<OcrInvoiceResultListBean>> {

    final OcrInvoiceItemAdapter owner;

    ResultListType(OcrInvoiceItemAdapter owner) {
        this.owner = owner;
    }

}
