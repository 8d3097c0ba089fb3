// Stand-in for WheelView (com.contrarywind) OnItemSelectedListener: told which item the wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
