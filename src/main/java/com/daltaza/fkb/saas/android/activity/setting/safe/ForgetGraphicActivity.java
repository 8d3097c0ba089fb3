/*
 * Identity check for a forgotten gesture password: the user types a password and a captcha read
 * from an image, and GesturePasswordModel does the requests. Results come back through
 * DataCallback.onData as a type code plus data, or through onError3. A captcha image is requested
 * in initData and again on each tap of the image or refresh text, and after a captcha error. Type
 * 110 means verification passed: the gesture lockout time is reset and the gesture setup screen
 * replaces this one. Some failures show errorDialog, whose only button finishes the activity.
 */
package com.daltaza.fkb.saas.android.activity.setting.safe;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.approval.GesturePasswordModel;
import navigation.ActivityJump;
import app.util2.StatusBarHelper;
import app.user.UserManager;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.StringBean;

import toast.ToastUtils2;

public class ForgetGraphicActivity extends BaseActivity implements DataCallback {

    private EditText pwdInput;
    private EditText checkCodeInput;
    private ImageView codeImage;
    private TextView refreshCodeView;
    private TextView submitView;
    private View backView;


    /**
     * Created in initData with this activity as both context and callback, so all its responses
     * land in onData or onError3.
     */
    private GesturePasswordModel presenter;
    private IOSDialog errorDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_graphic;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the image and tapping the refresh text both fetch a new captcha.
        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.requestGestureCapture();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        refreshCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.requestGestureCapture();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Arguments go captcha first, then password; there is no local empty check, so
                // blank input is sent to the model as is.
                String value = pwdInput.getText().toString();
                String code = checkCodeInput.getText().toString();
                presenter.validateGesturePassword(code, value);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    /**
     * Dispatches on the type code from GesturePasswordModel; type 100 carries a StringBean with
     * the captcha response, while the others carry either a String message or nothing used here.
     */
    @Override
    public void onData(Object data, int type) {
        switch (type) {
            case 100: {
                StringBean response = (StringBean) data;
                switch (response.getStatusCode()) {
                    // Status -100 shows the blocking dialog, which ends this screen when
                    // dismissed.
                    case -100:{
                        errorDialog.setMessageCentered(response.getMsg());
                        errorDialog.show();
                        break;
                    }
                    case 200: {
                        String base64 = response.getData();
                        // Empty image data keeps whatever captcha is already displayed.
                        if (TextUtils.isEmpty(base64)) {
                            return;
                        }
                        // Removes the data-URI prefix so only the raw Base64 payload reaches
                        // Base64.decode.
                        base64 = base64.replace("data:image/png;base64,", "");
                        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot decode, so the image is
                        // only replaced on a successful decode.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        if (bitmap != null) {
                            codeImage.setImageBitmap(bitmap);
                        }
                        break;
                    }
                    default:{
                        ToastUtils2.showToast(response.getMsg());
                        break;
                    }
                }
                break;
            }
            // Writing -1 to graphic_time clears the lockout that GraphicSettingActivity checks, so
            // a new gesture can be set at once; the gesture screen then opens with false and this
            // one finishes.
            case 110: {
                SPUtils spUtils = new SPUtils(this);
                spUtils.putLong("graphic_time" + UserManager.getInstance(this).getMobile2(), -1L);
                ActivityJump.openGraphics(this,false);
                finish();
                break;
            }
            // Captcha-related errors: the message is shown, the captcha field cleared and a fresh
            // image requested so the next submit uses a new captcha.
            case -201:
            case -101: {
                ToastUtils2.showToast((String) data);
                checkCodeInput.setText("");
                presenter.requestGestureCapture();
                break;
            }
            // Only a toast; both inputs and the current captcha stay as they are.
            case -100: {
                ToastUtils2.showToast((String) data);
                break;
            }

            // Same blocking dialog as status -100, ending the screen when dismissed.
            case -200:{
                errorDialog.setMessageCentered((String) data);
                errorDialog.show();
                break;
            }
        }
    }

    @Override
    public void initData() {
        presenter = new GesturePasswordModel(this, this);
        presenter.requestGestureCapture();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        TextView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setText("验证身份");
        pwdInput = findViewById(R.id.cg_input_pwd_view);
        checkCodeInput = findViewById(R.id.cg_input_check_code_view);
        codeImage = findViewById(R.id.cg_image_code_view);
        refreshCodeView = findViewById(R.id.cg_next_code_view);
        submitView = findViewById(R.id.cg_next_action_view);
        // Built here so onData can use it; it cannot be cancelled by back or an outside touch, so
        // its single button, which finishes the activity, is the only way out.
        errorDialog = new IOSDialog(this);
        errorDialog.setTitle("提示");
        errorDialog.setNegativeButtonTextColor(getResources().getColor(R.color.color_13b5b1));
        errorDialog.setNegativeButtonWithLayout("知道了", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Code -1 clears the captcha input and reloads the image; every other code is ignored.
     */
    @Override
    public void onError3(int msg) {
        switch (msg) {
            case -1:
                checkCodeInput.setText("");
                presenter.requestGestureCapture();
                break;
            default:
                break;
        }
    }
}
