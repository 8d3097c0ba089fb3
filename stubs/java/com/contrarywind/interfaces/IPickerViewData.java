// Stand-in for WheelView (com.contrarywind) IPickerViewData: an item that names the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
