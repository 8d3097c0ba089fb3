/*
 * Sets a six-character payment password for SetPayPasswordActivity, entered twice in
 * CPayEditTextView secure fields and confirmed with an SMS code. The code button sends the SMS
 * request and starts a 60-second countdown. The OK button validates the annotated SMS field,
 * compares the two entries and calls updatePassword, which encrypts the first field and passes the
 * encoded value to passwordNewSetPay. That request sends the session id, the encoded password, the
 * trimmed SMS code and the level from newInstance, and on success shows a toast and finishes the
 * host. initView depends on onCreateView having bound every view first.
 */
package com.evdara.sop.bankpay.setPayPassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;
import cn.cloudcore.iprotect.service.CKeyBoardFinishCallBack;
import cn.cloudcore.iprotect.view.CPayEditTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.PasswordNewSetPayEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordSetpaysmsEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.keyboard.EncryptViewPWD;
import com.evdara.sop.widget.CountDownTextView;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPayPasswordNormalFragment extends Fragment {
    /**
     * Bundle key shared by newInstance, which writes the level, and onCreate, which reads it.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Level forwarded as PAY_PSW_LV in passwordNewSetPay; it is null if the fragment was built
     * without arguments.
     */
    private String mParam1;
    public CPayEditTextView etNormalPassword ;
    public CPayEditTextView etNormalPasswordRe ;
    /**
     * The Validator run from the OK button reads this annotation, with its order and empty-field
     * message, when it is handed this fragment.
     */
    @Validform(order = 3, nullmsg = "请输入验证码")
    public EditText etCode;
    public CountDownTextView btnVerify;
    public Button btnOk;
    /**
     * Cached host used to dismiss the progress dialog and to finish after a successful set; it is
     * null when the attached context is not an Activity.
     */
    private SetPayPasswordActivity mActivity;

    /**
     * Sets up the countdown button, the OK handler and both secure fields, in that order.
     */
    private void initView() {
        btnVerify.setNormalText("获取验证码");
        btnVerify.setCountDownText("重新获取(", "s)").setCountDownClickable(false).setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The SMS request goes out and the 60-second countdown starts immediately,
                        // independent of the request's result.
                        passwordSetpaysms();
                        btnVerify.startCountDown(60);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Inside the pass callback, an empty first entry, a short entry or a mismatch each
                // shows one toast and stops; only a matching entry of at least six characters is
                // encrypted.
                new Validator.Builder().ValidatorPass(() -> {
                    String oldPwd = etNormalPassword.getMeasureValue();
                    String newPwd = etNormalPasswordRe.getMeasureValue();
                    if(TextUtils.isEmpty(oldPwd)){
                        Toast.makeText(getContext(),"密码不能为空",Toast.LENGTH_SHORT).show();
                    }else if(oldPwd.length()<6){
                        Toast.makeText(getContext(),"请输入6位密码",Toast.LENGTH_SHORT).show();
                    }else if(!oldPwd.equals(newPwd)){
                        Toast.makeText(getContext(),"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                    }else {
                        updatePassword();
                    }
                }).build().Valid(SetPayPasswordNormalFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // One attribute set serves both fields; name is reassigned before the second initialize so
        // that each field is set up under its own name.
        CEditTextAttrSet cEditTextAttrSet = new CEditTextAttrSet();
        cEditTextAttrSet.softkbdType = 3;//软键盘显示的初始类型

        cEditTextAttrSet.name = "etPassworde";//edit名字
        // The finish callback does no work and returns true.
        etNormalPassword.initialize(cEditTextAttrSet, new CKeyBoardFinishCallBack() {
            @Override
            public boolean onFinish() {
                return true;
            }
        }, R.drawable.pwd_edit_new_style_bg,
                6, this.getResources().getColor(R.color.black), 10, 0.6f, R.color.color999999);

        cEditTextAttrSet.name = "etPasswordRee";//edit名字
        etNormalPasswordRe.initialize(
                cEditTextAttrSet,//设置CPayEdit属性
                new CKeyBoardFinishCallBack() {
                    @Override
                    public boolean onFinish() {
                        return true;
                    }
                },//键盘上确定按钮点击事件回调
                R.drawable.pwd_edit_new_style_bg,//CPayEdit自定义背景
                6,
                this.getResources().getColor(R.color.black),//键盘 文字 正常颜色
                10,
                0.6f,
                R.color.color999999
        );
    }

    public SetPayPasswordNormalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SetPayPasswordActivity; any other Activity throws a
        // ClassCastException here.
        if(context instanceof Activity){
            mActivity = (SetPayPasswordActivity) context;
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment SetPayPasswordNormalFragment.
     */
    public static SetPayPasswordNormalFragment newInstance(String param1) {
        // Stores the level in the arguments Bundle so that it survives recreation of the fragment
        // by the framework.
        SetPayPasswordNormalFragment fragment = new SetPayPasswordNormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflateView = inflater.inflate(R.layout.fragment_set_pay_password_normal, container, false);
        etNormalPassword = inflateView.findViewById(R.id.et_normal_password);
        etNormalPasswordRe = inflateView.findViewById(R.id.et_normal_password_re);
        etCode = inflateView.findViewById(R.id.et_code);
        btnVerify = inflateView.findViewById(R.id.btn_verify);
        btnOk = inflateView.findViewById(R.id.btn_ok);
        // initView must follow the findViewById calls above, because it configures those views.
        initView();
        return inflateView;
    }

    @Override
    public void onDestroy() {
        // Both secure fields are released before super.onDestroy runs.
        etNormalPassword.onDestroy();
        etNormalPasswordRe.onDestroy();
        super.onDestroy();
    }

    /**
     * 设置支付密码
     */
    public void passwordNewSetPay(String newPwd) {
        // The body carries the encoded password, the trimmed SMS code and the level, with the
        // session id in the header.
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("PAYPSW", newPwd);
        param.addBody("SMS_CODE", etCode.getText().toString().trim());
        param.addBody("PAY_PSW_LV", mParam1);    // 密码等级 强度
        NetworkData.getInstance().passwordNewSetPay(param, new Observer<PasswordNewSetPayEntity>() {
            @Override
            public void onError(Throwable e) {
                mActivity.dismissProgressDialog();
                // On failure the error's message is shown and the activity stays open, so the user
                // can retry.
                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(PasswordNewSetPayEntity passwordNewSetPayEntity) {
                mActivity.dismissProgressDialog();
                Toast.makeText(getActivity(),"设置成功",Toast.LENGTH_SHORT).show();
                // A successful reply closes the whole host activity, not just this fragment.
                mActivity.finish();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 获取验证码
     */
    public void passwordSetpaysms() {
        // The request sends only the session header; no body fields are added.
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        NetworkData.getInstance().passwordSetpaysms(param, new Observer<PasswordSetpaysmsEntity>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(PasswordSetpaysmsEntity passwordSetpaysmsEntity) {
                // The toast appends the MOBILE value from the reply to a fixed prefix.
                Toast.makeText(getActivity(),"已发送验证码到"+passwordSetpaysmsEntity.getMOBILE(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 密码 加密
     */
    private void updatePassword() {
        // A false or null encryption flag shows the returned message and stops; only a TRUE flag
        // forwards the encoded password to passwordNewSetPay.
        EncryptViewPWD encryptViewPWD = new EncryptViewPWD(getActivity()) {
            @Override
            public void encryptResult(Boolean encryptResult, String pwdEnCode, String str) {
                if (!Boolean.TRUE.equals(encryptResult)) {
                    Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
                    return;
                }
                passwordNewSetPay(pwdEnCode);
            }

            @Override
            public void onEncryptComplete() {

            }

            @Override
            public void onPreEncrypt(Disposable d) {

            }
        };
        // Only the first field is encrypted; the repeat field was used only for the equality
        // check.
        encryptViewPWD.startEncrypt(etNormalPassword);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Unlike the complex fragment, no keyboard is hidden here; visibility changes are only
        // reported to the tracker.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // These lifecycle overrides call super first and then forward the event to
        // FragmentTrackHelper.
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
