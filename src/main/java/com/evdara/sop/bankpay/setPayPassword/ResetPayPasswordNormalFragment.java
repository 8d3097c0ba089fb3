/*
 * Lets the user choose a new simple pay password on two PIN-style secure edit views and submits it
 * with the reset token. It follows the same path as the complex page. newInstance packs the level
 * code and the token into arguments, onCreate unpacks them, and onCreateView binds the views and
 * calls initView. A valid click leads to updatePassword, which encrypts the first entry and passes
 * the result to passwordFindpay. That request carries the session id, token, level and encrypted
 * password, and a response closes the host activity, which must be ResetPayPasswordActivity
 * because its dialog methods and finish are called directly.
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
import com.evdara.sop.http.httpImp.Entity.PasswordFindpayEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.keyboard.EncryptViewPWD;
import com.evdara.sop.widget.ValidatorForm.Validform;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 重置支付密码的Fragment
 *
 */
public class ResetPayPasswordNormalFragment extends Fragment {
    /**
     * Key for the level code: the activity passes "1" for this page, and the value travels to the
     * server as PAY_PSW_LV.
     */
    private static final String ARG_PARAM1 = "passwordType";


    /**
     * Key for the reset token, which the activity takes from its own "TOKEN" extra.
     */
    private static final String ARG_PARAM2 = "TOKEN";
    private String TOKEN;
    public Button btnOk;

    private String passwordType;

    private ResetPayPasswordActivity mActivity;

    /**
     * No pattern is declared here; the minimum length is enforced in the click handler instead.
     */
    @Validform(
            nullmsg = "请输入密码",
            order = 1)
    public CPayEditTextView etPassword;

    @Validform(
            compare = "etPassword",
            nullmsg = "请输入确认密码",
            comparemsg = "两次输入的密码不一致",
            order = 2)
    public CPayEditTextView etPasswordRe;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment; data
     * arrives through the arguments set in newInstance.
     */
    public ResetPayPasswordNormalFragment() {
    }

    public static ResetPayPasswordNormalFragment newInstance(String passwordType, String token) {
        ResetPayPasswordNormalFragment fragment = new ResetPayPasswordNormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, passwordType);
        args.putString(ARG_PARAM2, token);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                String passwordText = etPassword.getMeasureValue();
                String passwordReText = etPasswordRe.getMeasureValue();

                // Checks stop at the first failure with a toast: empty first, then too short, then
                // mismatch.
                if (TextUtils.isEmpty(passwordText)) {
                    Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    // Tracking is called before each return and after the success path, so every
                    // exit of the handler reports the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only a minimum is checked here: a length of 5 is rejected and 6 passes, and this
                // check sets no upper bound.
                if (passwordText.length() < 6) {
                    Toast.makeText(getContext(), "请输入6位密码", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The confirmation entry is never encrypted or sent, so this comparison is the
                // only place it is used.
                if (!passwordText.equals(passwordReText)) {
                    Toast.makeText(getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                updatePassword();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        // The same attribute object is reused for both views; only its name is changed between the
        // two initialize calls.
        CEditTextAttrSet CEditTextAttrSet = new CEditTextAttrSet();
        CEditTextAttrSet.softkbdType = 3;
        CEditTextAttrSet.name = "etPassword";
        // Both finish callbacks just return true, and the two views get identical styling
        // arguments.
        etPassword.initialize(CEditTextAttrSet, new CKeyBoardFinishCallBack() {
            @Override
            public boolean onFinish() {
                return true;
            }
        }, R.drawable.pwd_edit_new_style_bg, 6, getResources().getColor(R.color.black), 10, 0.6f, R.color.color999999);



            CEditTextAttrSet.name = "etPasswordRe";
            etPasswordRe.initialize(CEditTextAttrSet, new CKeyBoardFinishCallBack() {
                @Override
                public boolean onFinish() {
                    return true;
                }
            }, R.drawable.pwd_edit_new_style_bg, 6, getResources().getColor(R.color.black), 10, 0.6f, R.color.color999999);


    }

    /**
     * Called only from encryptResult with the encrypted value; the progress dialog is dismissed in
     * onError and in onNext.
     */
    private void passwordFindpay(String NEWPAYPSW) {

        mActivity.showProgressDialog();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("TOKEN", TOKEN);
        param.addBody("PAY_PSW_LV", passwordType);
        param.addBody("NEWPAYPSW", NEWPAYPSW);
        NetworkData.getInstance().passwordFindpay(param, new Observer<PasswordFindpayEntity>() {
            @Override
            public void onError(Throwable throwable) {
                mActivity.dismissProgressDialog();
                // The user sees the throwable's own message as the failure text.
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(PasswordFindpayEntity passwordFindpayEntity) {
                // Any emitted entity is taken as success; the response is not inspected before the
                // activity closes.
                mActivity.dismissProgressDialog();
                mActivity.finish();

            }
        });
    }

    private void updatePassword() {

        // Only encryptResult acts on the outcome; the pre and complete hooks are empty.
        new EncryptViewPWD(getActivity()) {

            @Override
            public void onPreEncrypt(Disposable disposable) {

            }

            @Override
            public void onEncryptComplete() {

            }

            @Override
            public void encryptResult(Boolean ret, String enPan, String extractProfile) {
                // Boolean.TRUE.equals treats a null ret as failure, and an empty result is refused
                // too; the user is asked to enter the password again and no request is sent.
                if (!Boolean.TRUE.equals(ret) || TextUtils.isEmpty(enPan)) {
                    Toast.makeText(getContext(), "密码加密失败，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                //设置支付密码
                passwordFindpay(enPan);
            }
        }.startEncrypt(etPassword);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The host must be ResetPayPasswordActivity; the cast throws ClassCastException for
            // any other Activity.
            mActivity = (ResetPayPasswordActivity) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the arguments, so the framework restores them when it recreates the
        // fragment; without arguments both stay null.
        if (getArguments() != null) {
            passwordType = getArguments().getString(ARG_PARAM1);
            TOKEN = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_reset_pay_password_normal, container, false);


        etPassword = (CPayEditTextView) rootView.findViewById(R.id.et_normal_password);
        etPasswordRe = (CPayEditTextView) rootView.findViewById(R.id.et_normal_password_re);

        btnOk = (Button) rootView.findViewById(R.id.btn_ok);


        initView();

        return rootView;
    }




    @Override
    public void onDestroy() {
        // Releases both secure edit views before the fragment is destroyed.
        etPasswordRe.onDestroy();
        etPassword.onDestroy();
        super.onDestroy();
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

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Unlike the complex page, this override only reports the hint to analytics and leaves the
        // keyboards as they are.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
