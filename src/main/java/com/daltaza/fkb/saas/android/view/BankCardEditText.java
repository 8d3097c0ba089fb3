/*
 * EditText that rewrites its text into groups of four characters separated by spaces.
 * beforeTextChanged records the old length and counts its spaces, onTextChanged copies the new
 * text into digits and decides whether to format, and afterTextChanged strips spaces, inserts a
 * space at every fifth index, shifts the cursor, and calls setText. That setText re-enters the
 * watcher, and needsFormat toggling back to false stops the nested pass from formatting again.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.udesk.R;

public class BankCardEditText extends AppCompatEditText {

    private int previousLength = 0;
    private boolean needsFormat = false;
    private StringBuilder digits = new StringBuilder();
    private int spaceCount = 0;

    public BankCardEditText(Context context) {
        this(context, null);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher();
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // digits is emptied here so that onTextChanged can refill it with exactly the new
            // text.
            previousLength = s.length();
            int totalSize = digits.length();
            if (totalSize > 0) {
                digits.delete(0, digits.length());
            }
            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    ++spaceCount;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int textLength = s.length();
            digits.append(s.toString());
            // Formatting needs the length to have changed and more than three characters present.
            // The !needsFormat check makes the nested call from setText clear the flag instead.
            if (textLength != previousLength && textLength > 3 && !needsFormat) {
                needsFormat = true;
            } else {
                needsFormat = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (needsFormat) {
                int noDigitSpaceNum = 0;
                int selection = getSelectionEnd();
                // i advances only when nothing was deleted, so runs of adjacent spaces are all
                // removed.
                for (int i = 0; i < digits.length(); ) {
                    if (digits.charAt(i) == ' ') {
                        digits.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }
                // The loop runs over the growing builder, so spaces land at indexes 4, 9, 14 and
                // so on. For example, "12345678" becomes "1234 5678".
                for (int i = 0; i < digits.length(); i++) {
                    if (i % 5 == 4) {
                        digits.insert(i, ' ');
                        noDigitSpaceNum++;
                    }
                }
                //统计字符空格的容量，判断光标位置
                if (noDigitSpaceNum > spaceCount) {
                    // For example, typing the fifth character into "1234" gives "1234 5" with one
                    // space against zero before, so the cursor moves from 5 to 6. When spaces are
                    // removed the cursor is not moved back.
                    selection += (noDigitSpaceNum - spaceCount);
                }
                char[] chars = new char[digits.length()];
                digits.getChars(0, digits.length(), chars, 0);
                String formatted = digits.toString();
                // The computed position is clamped so it never passes the end of the formatted
                // text.
                if (selection > formatted.length()) {
                    selection = formatted.length();
                }
                setText(formatted);//设置回调（上面调用了清空，digits为空了,重新赋值）
                // The cursor is placed at the computed position.
                Selection.setSelection(getText(), selection);
                // The flag is cleared only after the nested watcher pass that setText triggers.
                needsFormat = false;
            }
        }
    };

    private void addTextWatcher() {
        this.addTextChangedListener(textWatcher);
    }
}
