/*
 * A no-op implementation of every PopupListener callback, so a subclass can override only the
 * events it needs.
 */
package app.imageviewer;

import com.lxj.xpopup.core.BasePopupView;

public class SimplePopupListener implements PopupListener {

    @Override
    public void onCreated(BasePopupView popupView) {

    }

    /**
     * Returns false by default, so a subclass that needs to act on back presses must override it.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void onShow2(BasePopupView popupView) {

    }

    @Override
    public void onScroll(BasePopupView popupView, int position, float scale, boolean isDrag) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void onPress(BasePopupView popupView, int position) {

    }

    @Override
    public void onHide(BasePopupView popupView) {

    }

    @Override
    public void onDestroy(BasePopupView popupView) {

    }

}
