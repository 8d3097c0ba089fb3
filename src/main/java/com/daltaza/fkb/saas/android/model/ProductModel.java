/*
 * Fetches a product list for one dictionary value and hands the parsed ProductListBean to the
 * inherited callback. The body puts the given value under the lowercase key dictvalue, alongside a
 * fixed type of 11. The request goes out under id 11034 with the current session headers.
 * Transport errors and replies that checkResponse flags both end in onError3, and other replies
 * reach onData.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import adapter.ClientFactory;

import app.captcha.HeaderConfig;

import app.config.ServerConfig;

import app.util.LogUtils2;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ProductListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductModel extends BaseModel {

    public ProductModel(Context context) {
        super(context);
    }

    public ProductModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadProductsByDictValue(String dictValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null dictValue leaves dictvalue out of the body, since org.json put drops a key
            // when it is given a null value.
            jsonObject.put("dictvalue", dictValue);
            jsonObject.put("type", 11);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still sent with whatever
            // fields were added.
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient().setId(11034)
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(ProductListBean.class)
                .setUrl(ServerConfig.apiBaseUrl + "dt/reimburse/findContentByPid")
                .setContent(jsonObject.toString()).asBuilder().request(new SimpleResponseCallback<ProductListBean>() {
            @Override
            public void onError(Exception e, int code, String msg) {
                handleException(e);
                callback.onError3(code);
            }

            @Override
            public void onSuccess(ProductListBean productListBean, int i) {
                // The reply code i is forwarded unchanged on both the error path and the data
                // path.
                if (checkResponse(productListBean)) {
                    callback.onError3(i);
                } else {
                    callback.onData(productListBean, i);
                }
            }
        });
    }

}
