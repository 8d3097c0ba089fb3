/*
 * Keeps a submit view enabled only while two text fields are both non-empty, switching its
 * background between two drawables to match. One instance watches both fields and re-reads both of
 * them on every change.
 */
package app.captcha;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;

public class SubmitButtonWatcher implements TextWatcher {

    private EditText firstInput;
    private EditText secondInput;
    private TextView submitView;

    /**
     * Disables the submit view at once; its background is first set on the first edit to either
     * field.
     */
    public void bind(EditText first, EditText second, TextView submit) {
        this.firstInput = first;
        this.secondInput = second;
        this.submitView = submit;
        first.addTextChangedListener(this);
        secondInput.addTextChangedListener(this);
        submitView.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String accountText = firstInput.getText().toString();
        String passwordText = secondInput.getText().toString();

        // TextUtils.isEmpty treats only a zero-length string as empty, so fields holding only
        // spaces still enable submit.
        boolean bothFilled = !TextUtils.isEmpty(accountText) && !TextUtils.isEmpty(passwordText);
        if (bothFilled) {
            submitView.setEnabled(true);
            submitView.setBackground(submitView.getResources().getDrawable(R.drawable.sgcc_shape_radius8_0be0f1_16c9c5));
        } else {
            submitView.setEnabled(false);
            submitView.setBackground(submitView.getResources().getDrawable(R.drawable.sgcc_shape_radius8_6606dcd8));
        }
    }

    public static SubmitButtonWatcher create() {
        return new SubmitButtonWatcher();
    }
}
