/*
 * Adds or edits one travel certificate (ID card, passport, ...) through user/certificate/save.
 * Extras: "data" the certificate as JSON when editing, "type" whether it is the user's own
 * (true by default), "switch_type" set when a caller waits for the result: then the screen ends
 * with RESULT_OK after a save.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.daltaza.fkb.saas.android.bean.MyCertificatesBean;
import com.jalbevia.trip.R;

import app.approval.CertificateModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.user.UserManager;
import app.util2.IdCardUtils;
import app.util2.JsonUtils;
import callback.DataCallback;
import toast.ToastUtils2;

/**
 * 添加证件
 */
public class AddCertificateActivity extends BaseActivity implements DataCallback {
    /** Card types 1 to 5, in the order of IdCardUtils.getCertificateName. */
    private static final int TYPE_COUNT = 5;

    private Spinner typeView;
    private EditText lastNameView;
    private EditText firstNameView;
    private EditText cardNoView;
    private EditText expireView;
    private CheckBox permanentView;
    private EditText birthdayView;
    private RadioGroup genderView;
    private EditText mobileView;

    private boolean isMine;
    private boolean forResult;
    private CertificateModel model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_certificate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        typeView = findViewById(R.id.add_certificate_type);
        lastNameView = findViewById(R.id.add_certificate_last_name);
        firstNameView = findViewById(R.id.add_certificate_first_name);
        cardNoView = findViewById(R.id.add_certificate_no);
        expireView = findViewById(R.id.add_certificate_expire);
        permanentView = findViewById(R.id.add_certificate_permanent);
        birthdayView = findViewById(R.id.add_certificate_birthday);
        genderView = findViewById(R.id.add_certificate_gender);
        mobileView = findViewById(R.id.add_certificate_mobile);

        String[] names = new String[TYPE_COUNT];
        for (int i = 0; i < TYPE_COUNT; i++) {
            names[i] = IdCardUtils.getCertificateName(i + 1);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeView.setAdapter(adapter);

        isMine = getIntent().getBooleanExtra("type", true);
        forResult = getIntent().getBooleanExtra("switch_type", false);
        model = new CertificateModel(this, this);
    }

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        MyCertificatesBean.DataBean.ListBean bean = JsonUtils.fromJson3(data, MyCertificatesBean.DataBean.ListBean.class);
        if (bean == null) {
            return;
        }
        int type = parseType(bean.getCardType());
        if (type >= 1 && type <= TYPE_COUNT) {
            typeView.setSelection(type - 1);
        }
        lastNameView.setText(bean.getLastName());
        firstNameView.setText(bean.getFirstName());
        cardNoView.setText(bean.getCardNo());
    }

    private static int parseType(String cardType) {
        try {
            return Integer.parseInt(cardType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add_certificate_save).setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        String lastName = lastNameView.getText().toString().trim();
        String firstName = firstNameView.getText().toString().trim();
        String cardNo = cardNoView.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo) || (TextUtils.isEmpty(lastName) && TextUtils.isEmpty(firstName))) {
            ToastUtils2.show(getString(R.string.add_certificate_missing));
            return;
        }
        int cardType = typeView.getSelectedItemPosition() + 1;
        // An ID card carries the Chinese name in one piece; the other types keep the two parts.
        String userName = cardType == 1 ? lastName + firstName : (firstName + " " + lastName).trim();
        boolean permanent = permanentView.isChecked();
        int gender = genderView.getCheckedRadioButtonId() == R.id.add_certificate_female ? 2 : 1;
        model.saveCertificate(userName, 0, cardNo, firstName, lastName, cardType,
                permanent ? "" : expireView.getText().toString().trim(), permanent ? 1 : 0, isMine,
                birthdayView.getText().toString().trim(), gender, mobileView.getText().toString().trim(),
                UserManager.getInstance(this).getUserId2());
    }

    @Override
    public void onData(Object data, int id) {
        ToastUtils2.show(getString(R.string.add_certificate_saved));
        if (forResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onError3(int id) {
        ToastUtils2.show(getString(R.string.add_certificate_failed));
    }
}
