package listener;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

/**
 * Told when an attached picture changes, and asked to refresh the list.
 */
public interface PicUpListener {
    void onPicUpChanged(PicUpBean picUpBean, int position);

    void requestRefresh();
}
