package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.SelectBankListBean;
import com.daltaza.fkb.saas.android.bean.SelectSingleBean;

/**
 * Choices for adding a bank card: provinces/cities (user/bankcard/bankProvinces, bankAreas) and
 * banks/branches (user/bankcard/banks, subBanks). The path, the JSON body and the request code
 * come from the caller; replies reach the callback under that code.
 */
public class BankDataPresenter extends BaseModel {

    public BankDataPresenter(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void requestAreaList(String path, String content, int requestCode) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders()).setClazz(SelectSingleBean.class)
                .setId(requestCode).setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(content).asBuilder().request(new SimpleResponseCallback<SelectSingleBean>() {
            @Override
            public void onError(Exception e, int code, String tag) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SelectSingleBean response, int code) {
                if (checkResponse(response)) {
                    callback.onError3(code);
                } else {
                    callback.onData(response, code);
                }
            }
        });
    }

    public void requestBankList(String path, String content, int requestCode) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders()).setClazz(SelectBankListBean.class)
                .setId(requestCode).setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(content).asBuilder().request(new SimpleResponseCallback<SelectBankListBean>() {
            @Override
            public void onError(Exception e, int code, String tag) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(SelectBankListBean response, int code) {
                if (checkResponse(response)) {
                    callback.onError3(code);
                } else {
                    callback.onData(response, code);
                }
            }
        });
    }
}
