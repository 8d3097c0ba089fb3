/*
 * Opens a PicSearchDialog that previews the image whose URL is the template's form body value,
 * starting at index 0. A null template, a missing form body or an empty value shows nothing.
 */
package app.dialogaction;

import android.os.Message;
import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.adapter.baseaction.PicSearchDialog;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.ArrayList;
import java.util.List;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;

/**
 *图片预览
 */
public class PicPreviewAction extends BaseAction<Template> {
    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        if (template == null) {
            return;
        }
        FromBody fromBody = template.getFromBody();
        if(fromBody != null) {
            String value = fromBody.getValue();
            if(!TextUtils.isEmpty(value)) {
                List<PicUpBean> list = buildPicList(value);
                if(list == null || list.size()==0){
                    return;
                }
                PicSearchDialog picSearchDialog = new PicSearchDialog(getContext());
                picSearchDialog.show(list, 0);
            }
        }
    }

    /**
     * Wraps the whole value as the URL of one PicUpBean without splitting it, so the returned list
     * always has exactly one entry.
     */
    public List<PicUpBean> buildPicList(String value){
        List<PicUpBean> list = new ArrayList<>();
        PicUpBean picUpBean = new PicUpBean();
        picUpBean.setUrl(value);
        list.add(picUpBean);
        return list;
    }
}
