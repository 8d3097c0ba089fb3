/*
 * Callbacks across a popup's life, from creation and showing through scrolling, presses and back
 * presses to hiding, dismissal and destruction. Only onBackPressed returns a value.
 */
package app.imageviewer;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupListener {
    void onCreated(BasePopupView popupView);
    boolean onBackPressed(BasePopupView popupView);
    void onShow2(BasePopupView popupView);
    void onScroll(BasePopupView popupView,int position, float v, boolean isDrag);
    void onDismiss(BasePopupView popupView);
    void onPress(BasePopupView popupView,int position);
    void onHide(BasePopupView popupView);
    void onDestroy(BasePopupView popupView);

}
