/*
 * Rewraps a TextView's text with explicit line breaks at its current content width, measured with
 * its own Paint, so that text with no natural break points still wraps. setAdaptiveText sets the
 * text, reads it back for wrapping, and then sets the wrapped result.
 */
package com.evtevia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 这个View在xml中可以当成一个普通的TextView一样使用，
 * 但是它可以在设置文本的时候自动将文本作一次换行处理，
 * 尽量避免由于文本过长出现的无法换行的问题。
 */
@SuppressLint("AppCompatCustomView")
public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    /**
     * 按控件宽度对文本重新换行
     */
    private String wrapTextToWidth(TextView textView) {
        // 初始化
        String text = textView.getText().toString();
        Paint tp = textView.getPaint();
        float width_data = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();
        // Before layout the width is unknown, so the text is left for the TextView to wrap.
        if (width_data <= 0) {
            return text;
        }

        // 开始处理
        text = text.replaceAll("\r", ""); // windows的换行是"\r\n"，linux或者mac只有"\n"。这里统一处理一下
        // String.split drops trailing empty pieces, so any newlines at the end of the text are
        // lost.
        String[] textarr = text.split("\n"); // 按照现有换行符做一次分割
        StringBuilder sb = new StringBuilder(100);
        for (int n = 0; n < textarr.length; n++) {
            String text2 = textarr[n];
            // Lines that fit are kept whole, with a newline between them but none after the last.
            if (tp.measureText(text2) <= width_data) {
                sb.append(text2);
                if (n < textarr.length - 1) {
                    sb.append("\n");
                }
            } else {
                float padding_width = 0.0f;// 当前换行的画布的已使用宽度
                for (int i = 0; i != text2.length(); i++) {
                    char c = text2.charAt(i);
                    float c_with = tp.measureText(String.valueOf(c));
                    padding_width += c_with;
                    // The second test lets a character wider than the whole width sit alone on a
                    // line, so the i-- retry cannot repeat forever.
                    if (padding_width <= width_data || padding_width == c_with) {
                        sb.append(c);
                    } else {
                        // Breaks before the overflowing character, and i-- makes the loop take
                        // that character again as the first on the new line. For example, a width
                        // of 100 with 30 px characters gives three characters per line.
                        sb.append("\n");
                        i--;
                        padding_width = 0.0f;
                    }
                }
                // A split line always ends with a newline, even when it is the last line of the
                // text.
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /** 替换默认的方法，使新的换行处理生效 */
    public void setAdaptiveText(String str) {
        // Wrapping reads the text back from this view, so the text has to be set first.
        this.setText(str);
        str = wrapTextToWidth(this);
        this.setText(str);
    }
}
