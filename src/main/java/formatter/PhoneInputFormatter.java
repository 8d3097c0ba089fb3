/*
 * A TextWatcher that rewrites a field's whole text into space-separated groups after each edit and
 * moves the cursor so it stays after the same digit. afterTextChanged formats the text, sets a
 * flag around its own replace so that the nested callbacks this triggers are skipped, and then
 * restores the cursor. The listener sees the user's own changes and gets one afterTextChanged per
 * edit, with the grouped text.
 */
package formatter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits typed into a phone field with spaces (3-4-4 by default) and passes the
 * text changes on to a listener.
 */
public class PhoneInputFormatter implements TextWatcher {

    public interface TextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private final EditText editText;
    private int[] groupSizes = {3, 4, 4};
    private TextChangeListener textChangeListener;
    private boolean formatting;

    public PhoneInputFormatter(EditText editText) {
        this.editText = editText;
    }

    public void setGroupSizes(int[] groupSizes) {
        this.groupSizes = groupSizes;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting && textChangeListener != null) {
            textChangeListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting && textChangeListener != null) {
            textChangeListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.equals(s.toString())) {
            int cursor = Selection.getSelectionEnd(s);
            // With no selection the end is -1, and the end of the text is used instead.
            if (cursor < 0) {
                cursor = s.length();
            }
            // The cursor's place is kept as the count of non-space characters before it, because
            // the spaces move when the text is regrouped.
            int digitsBeforeCursor = 0;
            for (int i = 0; i < cursor && i < s.length(); i++) {
                if (s.charAt(i) != ' ') {
                    digitsBeforeCursor++;
                }
            }
            // replace fires this watcher again on the same text; the flag makes those nested calls
            // return without formatting or reaching the listener.
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // The cursor is set only when s is the attached field's own text.
            if (editText != null && editText.getText() == s) {
                int newCursor = 0;
                // Walks past that many non-space characters: typing "1234" with the cursor at 4
                // gives "123 4" and a new cursor of 5, after the 4.
                while (newCursor < s.length() && digitsBeforeCursor > 0) {
                    if (s.charAt(newCursor) != ' ') {
                        digitsBeforeCursor--;
                    }
                    newCursor++;
                }
                editText.setSelection(newCursor);
            }
        }
        if (textChangeListener != null) {
            textChangeListener.afterTextChanged(s);
        }
    }

    /** Digits of text, a space after each full group except the last. */
    public String format(String text) {
        // Drops only spaces; every other character is kept as a digit.
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int g = 0; g < groupSizes.length && pos < digits.length(); g++) {
            int end = Math.min(pos + groupSizes[g], digits.length());
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(digits, pos, end);
            pos = end;
        }
        // With {3,4,4}, "1234567890123" gives "123 4567 890123": the two digits past the groups
        // join the last group with no space.
        if (pos < digits.length()) {
            out.append(digits, pos, digits.length());
        }
        return out.toString();
    }
}
