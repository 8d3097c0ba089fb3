/*
 * Handles the reply to an automatic rename of one uploaded file. On an AutoRenameBean reply it
 * gives the file the first name in the returned list, if the list has one, and then redraws the
 * holder's file list. Other replies and failures change nothing.
 */
package fileupload;

import com.jalbevia.trip.reimbursement.bean.AutoRenameBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.List;

import listener.ResultListener;

class AutoRenameCallback implements ResultListener {
    final PicUpViewHolder PicUpViewHolder;
    final PicUpBean bean;

    @Override
    public void onSuccess(Object o, int tag) {
        if (o instanceof AutoRenameBean) {
            List<String> newNameList = ((AutoRenameBean) o).getData().getNewNameList();
            if (newNameList != null && newNameList.size() > 0) {
                bean.setFileName(newNameList.get(0));
            }
            PicUpViewHolder.fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int tag, Object o) {
    }

    AutoRenameCallback(PicUpViewHolder PicUpViewHolder2, PicUpBean picUpBean) {
        bean = picUpBean;
        PicUpViewHolder = PicUpViewHolder2;
    }
}
