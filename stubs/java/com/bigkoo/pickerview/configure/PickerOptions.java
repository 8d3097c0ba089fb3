// Stand-in for Android-PickerView PickerOptions: the settings a picker builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public String labelText;
    public boolean labelVisible = true;
    public boolean centerLabel = true;
    public boolean cyclic = false;
    public int option1;
    public int option2;
    public int option3;

    public String submitText;
    public String cancelText;
    public String titleText;
    public int submitColor;
    public int cancelColor;
    public int titleColor;
    public int titleSize = 18;
    public int titleBgColor;
    public int subCalSize = 18;
    public int dividerColor;
    public boolean restoreItem;
    public int textColorCenter;
    public int textColorOut;
    public boolean dividerVisible = true;
    public int submitTextSize = 17;
    public int cancelTextSize = 17;
    public int textSizeContent = 18;
    public int bgColor;
    public int itemCount = 9;
    public float lineSpacing = 1.6f;
    public int xOffset;
    public boolean outSideCancelable = true;
    public boolean isDialog = false;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
