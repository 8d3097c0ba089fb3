// Stand-in for the map/location SDK's authentication callbacks from its auth client.
package cn.renrevan.commons.auth;

import java.util.Date;

public interface OnAuthenticationListener {
    void onSuccess(String accessToken, String refreshToken, Date expiraDate, double expiresIn);
    void onRefreshSuccess(String accessToken, String refreshToken);
    void onFailure(int errCode, String errMsg);
}
