// Stand-in for the map/location SDK's authentication result listener.
package cn.renrevan.commons.auth;

public interface RenreVanAuthListener {
    void onSuccess(Credentials credentials);
    void onFailure(AuthenticationException exception);
}
