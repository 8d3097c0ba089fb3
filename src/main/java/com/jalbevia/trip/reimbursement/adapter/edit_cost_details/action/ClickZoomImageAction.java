/*
 * Action for a Template row that opens a picture; createPicList wraps a single URL as a list.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.ArrayList;
import java.util.List;

public class ClickZoomImageAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

    /**
     * Builds a one-item list whose only PicUpBean has its url set, so one URL gives a list of size
     * 1.
     */
    public List<PicUpBean> createPicList(String PicUploadOssUrl) {
        List<PicUpBean> list = new ArrayList<>();
        PicUpBean picUpBean = new PicUpBean();
        picUpBean.setUrl(PicUploadOssUrl);
        list.add(picUpBean);
        return list;
    }

}
