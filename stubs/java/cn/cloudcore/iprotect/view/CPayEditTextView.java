// Stand-in for the cloudcore iprotect secure keyboard's CPayEditTextView (the secure numeric payment password field): a plain masked EditText; values are not encrypted here.
package cn.cloudcore.iprotect.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;
import cn.cloudcore.iprotect.service.CKeyBoardFinishCallBack;

public class CPayEditTextView extends EditText {
    private CEditTextAttrSet attrSet;
    private CKeyBoardFinishCallBack finishCallBack;
    private String publicKey;

    public CPayEditTextView(Context context) {
        super(context);
    }

    public CPayEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CPayEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(CEditTextAttrSet attrSet, CKeyBoardFinishCallBack callBack) {
        this.attrSet = attrSet;
        this.finishCallBack = callBack;
        setInputType(attrSet != null && attrSet.softkbdType != 0
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (attrSet != null && attrSet.maxLength > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(attrSet.maxLength)});
        }
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && finishCallBack != null) {
                return finishCallBack.onFinish();
            }
            return false;
        });
    }

    /** Set up with a background, a fixed length and text colour/size (kept as plain EditText settings). */
    public void initialize(CEditTextAttrSet attrSet, CKeyBoardFinishCallBack callBack, int backgroundRes, int length,
                           int textColor, int textSize, float alpha, int hintColorRes) {
        initialize(attrSet, callBack);
        if (backgroundRes != 0) setBackgroundResource(backgroundRes);
        if (length > 0) setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setTextColor(textColor);
    }

    /** The typed value. */
    public String getMeasureValue() {
        return getText() == null ? "" : getText().toString();
    }

    public int getLength() {
        return getText() == null ? 0 : getText().length();
    }

    /** Keeps the server's public key; the value is returned as typed (no cipher here). */
    public void publicKeyAppModulus(String modulus) {
        this.publicKey = modulus;
    }

    public String getValue(String timestamp) throws Exception {
        return getMeasureValue();
    }

    public void clear() {
        setText("");
    }

    public void hideCKeyBoardView() {
        clearFocus();
    }

    public void onDestroy() {
        finishCallBack = null;
    }
}
