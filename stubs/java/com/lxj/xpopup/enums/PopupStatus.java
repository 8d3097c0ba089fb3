// Stand-in for XPopup 2.x PopupStatus: whether a popup is showing, shown, dismissing or dismissed.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
