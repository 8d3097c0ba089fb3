// Stand-in for the cashier SDK's Retrofit holder: one Retrofit on the cashier's server address.
package com.evdara.sop.http;

import com.evdara.sop.payConfig;

import retrofit2.Retrofit;

public class RetrofitServiceManager {
    private static RetrofitServiceManager instance;
    private final Retrofit retrofit;

    private RetrofitServiceManager() {
        String domain = payConfig.getInstance().getHttpDomain();
        retrofit = new Retrofit.Builder().baseUrl(domain.endsWith("/") ? domain : domain + "/").build();
    }

    public static synchronized RetrofitServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    public <T> T creat(Class<T> service) {
        return retrofit.create(service);
    }
}
