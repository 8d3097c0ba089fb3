// Stand-in for Android-PickerView OptionsPickerView: up to three linked wheels of options that return the chosen positions.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }

    private void initView(Context context) {
        initViews();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mPickerOptions.layoutRes != 0) {
            View custom = android.view.LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, column, false);
            column.addView(custom);
            if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(custom);
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(button(context, mPickerOptions.cancelText != null ? mPickerOptions.cancelText : "取消", "cancel", mPickerOptions.cancelColor));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        if (mPickerOptions.titleText != null) title.setText(mPickerOptions.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.titleSize);
        if (mPickerOptions.titleColor != 0) title.setTextColor(mPickerOptions.titleColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button(context, mPickerOptions.submitText != null ? mPickerOptions.submitText : "确定", "submit", mPickerOptions.submitColor));
        if (mPickerOptions.layoutRes == 0) column.addView(bar);
        LinearLayout row = new LinearLayout(context);
        if (mPickerOptions.bgColor != 0) row.setBackgroundColor(mPickerOptions.bgColor);
        column.addView(row);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setItemsVisibleCount(mPickerOptions.itemCount);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacing);
            wheel.isCenterLabel(mPickerOptions.centerLabel);
            if (mPickerOptions.textColorCenter != 0) wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            if (mPickerOptions.textColorOut != 0) wheel.setTextColorOut(mPickerOptions.textColorOut);
            if (mPickerOptions.dividerColor != 0) wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setVisibility(View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnItemSelectedListener(index -> linkSecond(index, mPickerOptions.restoreItem ? 0 : wheels[1].getCurrentItem()));
        wheels[1].setOnItemSelectedListener(index -> linkThird(wheels[0].getCurrentItem(), index, 0));
    }

    private TextView button(Context context, String text, String tag, int color) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTag(tag);
        b.setTextColor(color != 0 ? color : 0xff057dff);
        b.setOnClickListener(this);
        return b;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1 == null ? Collections.emptyList() : options1));
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    private void linkSecond(int first, int second) {
        if (options2 == null || first >= options2.size()) return;
        wheels[1].setAdapter(new ArrayWheelAdapter<>(options2.get(first)));
        wheels[1].setCurrentItem(Math.min(second, Math.max(0, options2.get(first).size() - 1)));
        linkThird(first, wheels[1].getCurrentItem(), 0);
    }

    private void linkThird(int first, int second, int third) {
        if (options3 == null || first >= options3.size() || second >= options3.get(first).size()) return;
        List<T> items = options3.get(first).get(second);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[2].setCurrentItem(Math.min(third, Math.max(0, items.size() - 1)));
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        linkSecond(option1, option2);
        linkThird(option1, option2, option3);
    }

    public void setTitleText(String text) {
        mPickerOptions.titleText = text;
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
        } else if ("cancel".equals(v.getTag()) && mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }
}
