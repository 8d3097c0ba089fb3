// Stand-in for the map/location SDK's raw network answer listener.
package cn.renrevan.commons.auth;

public interface OnNetworkRequestListener {
    void onNetworkRequest(String result, String requestId, boolean success);
}
