// Stand-in for XPopup 2.x PopupInfo: the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Holds popup options as public fields with defaults; nothing here checks or derives any value.
 */
public class PopupInfo {
    public View atView;
    public View watchView;
    public boolean isViewMode = false;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public int animationDuration = -1;
    public XPopupCallback xPopupCallback;
}
