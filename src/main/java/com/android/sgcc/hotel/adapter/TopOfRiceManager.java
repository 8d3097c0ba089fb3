package com.android.sgcc.hotel.adapter;

/**
 * The icons of the hotel list's price tip banner: the controlled-price icon and the policy logo,
 * kept once for every row (set from the configuration the app receives).
 */
public class TopOfRiceManager {
    private static final TopOfRiceManager INSTANCE = new TopOfRiceManager();

    private String pricePromptPhotoUrl;
    private String zclogoUrl;

    public static TopOfRiceManager getInstance() {
        return INSTANCE;
    }

    public String getPricePromptPhotoUrl() {
        return pricePromptPhotoUrl;
    }

    public void setPricePromptPhotoUrl(String pricePromptPhotoUrl) {
        this.pricePromptPhotoUrl = pricePromptPhotoUrl;
    }

    public String getZclogoUrl() {
        return zclogoUrl;
    }

    public void setZclogoUrl(String zclogoUrl) {
        this.zclogoUrl = zclogoUrl;
    }
}
