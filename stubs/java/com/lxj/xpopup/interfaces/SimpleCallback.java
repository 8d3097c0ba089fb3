// Stand-in for XPopup 2.x SimpleCallback: an XPopupCallback whose callbacks all do nothing.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
}
