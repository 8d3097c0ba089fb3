/*
 * Builds ApiClient instances, each pairing an EnvironmentKey (a base URL plus, in most methods,
 * two timeout numbers) with an HTTP client. The HTTP client comes from NetworkExtendKt or, in one
 * method, from an OkHttpClient assembled inline. Callers reach the single factory through
 * getInstance and call one create method per client. Each call constructs a new ApiClient rather
 * than handing back a cached one. Base URLs are read from the endpoint objects at call time, so a
 * changed URL shows up in clients made afterwards.
 */
package adapter;

import endpoint.DefaultEndpoint;
import endpoint.InterceptedEndpoint;
import app.network.NetworkManager;
import endpoint.QuickEndpoint;
import endpoint.SecondaryStandardEndpoint;
import endpoint.SecondaryThirtySecondEndpoint;
import endpoint.ShortTimeoutEndpoint;
import endpoint.StandardEndpoint;
import endpoint.ThirtySecondEndpoint;
import endpoint.UserSession;

import app.request.ApiClient;
import app.request.NetworkExtendKt;
import environment.EnvironmentKey;
import net.interceptor.HeaderInterceptor;
import net.interceptor.FailureStatusInterceptor;
import net.interceptor.JwtInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class ClientFactory {
    /**
     * Read from the holder once, while ClientFactory itself is initialized; getInstance returns
     * this same object on every call.
     */
    private static final ClientFactory defaultInstance = InstanceHolder.instance;

    public ApiClient createDefault() {
        return new ApiClient(
                new EnvironmentKey(DefaultEndpoint.INSTANCE.getBaseUrl(), 60L, 60L),
                NetworkExtendKt.createClient(60L));
    }

    /**
     * The caller's two timeouts go both into the key and into createClient, so the two stay in
     * step; the base URL is UserSession's.
     */
    public ApiClient createWithLimits(int connectTimeout, int readTimeout, int maxRetries) {
        return new ApiClient(
                new EnvironmentKey(UserSession.INSTANCE.getBaseUrl(), connectTimeout, readTimeout),
                NetworkExtendKt.createClient(connectTimeout, readTimeout, maxRetries));
    }

    /**
     * The key records 30 and 30 while the HTTP client is whatever getDefaultClient returns;
     * createQuickClient, both thirty-second methods and createQuickClientB use the same pairing.
     */
    public ApiClient createShortTimeoutClient() {
        return new ApiClient(
                new EnvironmentKey(ShortTimeoutEndpoint.INSTANCE.getBaseUrl(), 30L, 30L),
                NetworkExtendKt.getDefaultClient());
    }

    public ApiClient createQuickClient() {
        return new ApiClient(
                new EnvironmentKey(QuickEndpoint.INSTANCE.getBaseUrl(), 30L, 30L),
                NetworkExtendKt.getDefaultClient());
    }

    /**
     * Same 60 and 60 pairing as createDefault but with StandardEndpoint's URL;
     * createStandardClientB differs only in taking SecondaryStandardEndpoint's URL.
     */
    public ApiClient createStandardClient() {
        return new ApiClient(
                new EnvironmentKey(StandardEndpoint.INSTANCE.getBaseUrl(), 60L, 60L),
                NetworkExtendKt.createClient(60L));
    }

    public ApiClient createStandardClientB() {
        return new ApiClient(
                new EnvironmentKey(SecondaryStandardEndpoint.INSTANCE.getBaseUrl(), 60L, 60L),
                NetworkExtendKt.createClient(60L));
    }

    /**
     * Builds its own OkHttpClient with 60-second connect, call, read and write timeouts. OkHttp
     * runs application interceptors in the order added, so HeaderInterceptor sees each request
     * before JwtInterceptor. FailureStatusInterceptor is innermost and sees each response first on
     * its way back.
     */
    public ApiClient createInterceptedClient() {
        return new ApiClient(
                new EnvironmentKey(InterceptedEndpoint.INSTANCE.getBaseUrl(), 60L, 60L),
                new OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .callTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new JwtInterceptor())
                        .addInterceptor(new FailureStatusInterceptor())
                        .build());
    }

    public ApiClient createThirtySecondClient() {
        return new ApiClient(
                new EnvironmentKey(ThirtySecondEndpoint.INSTANCE.getBaseUrl(), 30L, 30L),
                NetworkExtendKt.getDefaultClient());
    }

    public ApiClient createThirtySecondClientB() {
        return new ApiClient(
                new EnvironmentKey(SecondaryThirtySecondEndpoint.INSTANCE.getBaseUrl(), 30L, 30L),
                NetworkExtendKt.getDefaultClient());
    }

    /**
     * Passes only the base URL to the key, with the client from getDefaultClient.
     */
    public ApiClient createSessionClient() {
        return new ApiClient(
                new EnvironmentKey(UserSession.INSTANCE.getBaseUrl()),
                NetworkExtendKt.getDefaultClient());
    }

    /**
     * The one timeout value fills both key slots and is the only argument to createClient.
     */
    public ApiClient createClientWithTimeout(long timeout) {
        return new ApiClient(
                new EnvironmentKey(UserSession.INSTANCE.getBaseUrl(), timeout, timeout),
                NetworkExtendKt.createClient(timeout));
    }

    /**
     * Unlike the other UserSession clients, the key carries 2 and 2 and the client comes from
     * getShortTimeoutClient.
     */
    public ApiClient createLongPollClient() {
        return new ApiClient(
                new EnvironmentKey(UserSession.INSTANCE.getBaseUrl(), 2L, 2L),
                NetworkExtendKt.getShortTimeoutClient());
    }

    /**
     * Same one-argument key as createSessionClient, but paired with the client from
     * getProgressClient.
     */
    public ApiClient createNoTimeoutSessionClient() {
        return new ApiClient(
                new EnvironmentKey(UserSession.INSTANCE.getBaseUrl()),
                NetworkExtendKt.getProgressClient());
    }

    /**
     * The base URL comes from NetworkManager rather than from an endpoint object.
     */
    public ApiClient createQuickClientB() {
        return new ApiClient(
                new EnvironmentKey(NetworkManager.INSTANCE.getBaseUrl(), 30L, 30L),
                NetworkExtendKt.getDefaultClient());
    }

    /**
     * Private, so getInstance is the only way to obtain the factory.
     */
    private ClientFactory() {
    }

    public static ClientFactory getInstance() {
        return defaultInstance;
    }

    public ApiClient createDefaultWithLimits() {
        return createWithLimits(5, 5, 5);
    }

    /**
     * Creates the instance when this class is first loaded, which happens while ClientFactory
     * initializes defaultInstance.
     */
    private static class InstanceHolder {
        static ClientFactory instance = new ClientFactory();
    }
}
