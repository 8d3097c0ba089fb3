// Stand-in for XPopup 2.x PopupPosition: which side of its anchor an attached popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
