/*
 * Lets the user choose a new complex pay password of 8 to 12 characters and submits it with the
 * reset token. newInstance stores the level code and the token in the fragment arguments, and
 * onCreate reads them back. onCreateView binds the two secure edit views and the button, then
 * wires them through initView. A click validates the two entries, then updatePassword encrypts the
 * first one; on success passwordFindpay posts it with the session id, token and level, and closes
 * the host activity when the server answers. The host must be ResetPayPasswordActivity, because
 * its progress dialog methods and finish are called directly.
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

import cn.cloudcore.iprotect.view.CEditTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.PasswordFindpayEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.keyboard.EncryptViewPWD;
import com.evdara.sop.keyboard.InitCEditTextView;
import com.evdara.sop.widget.ValidatorForm.Validform;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 重置支付密码的Fragment（复杂密码）
 */
public class ResetPayPasswordComplexFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the level code that onCreate reads into
     * passwordType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "TOKEN";
    private String mParam1;


    private ResetPayPasswordActivity mActivity;

    /**
     * The pattern accepts 8 to 12 ASCII letters, digits or underscores; the click handler enforces
     * the length bounds on its own.
     */
    @Validform(
            datatype = "^[0-9a-zA-Z_]{8,12}$",
            nullmsg = "请输入密码",
            order = 1)
    public CEditTextView etPassword;

    @Validform(
            compare = "etNormalPassword",
            nullmsg = "请输入确认密码",
            comparemsg = "两次输入的密码不一致",
            order = 2)
    public CEditTextView etPasswordRe;

    public Button btnOk;


    private String TOKEN;


    private void initView() {

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                String etPasswordText = etPassword.getMeasureValue();
                String etPasswordReText = etPasswordRe.getMeasureValue();

                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // first, then length, then mismatch.
                if (TextUtils.isEmpty(etPasswordText)) {
                    Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    // The click is reported to analytics before each early return as well as after
                    // the success path, so every exit of the handler is tracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The length comes from the widget, not from the measured string: 7 is rejected, 8
                // and 12 pass, and 13 is rejected.
                if (etPassword.getLength() < 8 || etPassword.getLength() > 12) {
                    Toast.makeText(getContext(), "请输入8-12位密码", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only the first entry is encrypted and sent later, so this equality check is the
                // only place the confirmation entry matters.
                if (!etPasswordText.equals(etPasswordReText)) {
                    Toast.makeText(getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                updatePassword();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Both views are set up after the button listener is attached, and each is registered
        // under its own name string.
        InitCEditTextView.initCEdit(etPassword, "etPassword", (short) 8);
        InitCEditTextView.initCEdit(etPasswordRe, "etPasswordRe", (short) 8);


    }


    private String passwordType;

    public ResetPayPasswordComplexFragment() {
        // Required empty public constructor


    }

    public static ResetPayPasswordComplexFragment newInstance(String param1, String token) {
        ResetPayPasswordComplexFragment fragment = new ResetPayPasswordComplexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, token);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects the already encrypted password from encryptResult; the progress dialog shown here is
     * dismissed in onError and in onNext.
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
                // The failure text shown to the user comes straight from the throwable's message.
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
                // Any emitted entity counts as success; its fields are not inspected before the
                // host activity is closed.
                mActivity.dismissProgressDialog();
                mActivity.finish();

            }
        });
    }

    private void updatePassword() {
        // The encryption helper reports back through encryptResult; the pre and complete hooks are
        // left empty.
        new EncryptViewPWD(getActivity()) {

            @Override
            public void onPreEncrypt(Disposable disposable) {

            }

            @Override
            public void onEncryptComplete() {
            }

            @Override
            public void encryptResult(Boolean ret, String enPan, String extractProfile) {
                // ret is a Boolean object, so Boolean.TRUE.equals treats null the same as false;
                // an empty result is also refused, and in neither case is a request sent.
                if (!Boolean.TRUE.equals(ret) || TextUtils.isEmpty(enPan)) {
                    Toast.makeText(getContext(), "密码加密失败，请重试", Toast.LENGTH_SHORT).show();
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
        // The host activity must be ResetPayPasswordActivity; the cast throws ClassCastException
        // for any other Activity.
        if (context instanceof Activity) {
            mActivity = (ResetPayPasswordActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from arguments rather than constructor fields lets the framework restore
        // passwordType and TOKEN when it recreates the fragment; without arguments both stay null.
        if (getArguments() != null) {
            passwordType = getArguments().getString(ARG_PARAM1);
            TOKEN = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_reset_pay_password_complex, container, false);

        etPassword = rootView.findViewById(R.id.et_normal_password);
        etPasswordRe = rootView.findViewById(R.id.et_normal_password_re);

        btnOk = (Button) rootView.findViewById(R.id.btn_ok);

        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases both secure edit views before the fragment itself is torn down.
        etPasswordRe.onDestroy();
        etPassword.onDestroy();
        super.onDestroy();
    }


    // 页面切换时隐藏安全键盘
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager can deliver this hint before onCreateView has bound the views, hence the
        // null check; once the views are bound, both keyboards are hidden on every change, whether
        // the page becomes visible or hidden.
        if (etPassword != null) {
            etPassword.hideCKeyBoardView();
            etPasswordRe.hideCKeyBoardView();
        }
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
