/*
 * Builds HttpApi instances through one shared factory object, each pairing an EnvironmentKey made from a
 * URL store's current URL with an HTTP client. Most methods pass the same number as both EnvironmentKey
 * values and to the matching client builder, while the 30-second variants reuse the shared default
 * client. Every call constructs a fresh HttpApi and EnvironmentKey and the factory keeps no state, so the
 * methods can be called in any order.
 */
package client;

import environment.EnvironmentKey;
import app.http.HttpApi;
import app.http.NetworkExtendKt;
import net.interceptor.FailureStatusInterceptor;
import net.interceptor.HeaderInterceptor;
import net.interceptor.JwtInterceptor;
import okhttp3.OkHttpClient;
import urls.AuthUrlStore;
import urls.BaseUrlStore;
import urls.ConfigUrlStore;
import urls.DefaultUrlStore;
import urls.PaymentUrlStore;
import urls.ReportUrlStore;
import urls.RetryUrlStore;
import urls.SearchUrlStore;
import urls.ServerUrlStore;
import urls.UploadUrlStore;

import java.util.concurrent.TimeUnit;

public class ClientFactory {
    /**
     * Read from the holder class when ClientFactory is initialised, so the one instance exists
     * before getInstance is first called; the private constructor keeps it the only one.
     */
    private static final ClientFactory INSTANCE = InstanceHolder.instance;

    public HttpApi createLongCacheClient() {
        return new HttpApi(new EnvironmentKey(DefaultUrlStore.INSTANCE.getUrl(), 60, 60), NetworkExtendKt.buildClientWithConnectTimeout(60));
    }

    public HttpApi createClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout) {
        // The EnvironmentKey receives only the connect and read values; the write timeout reaches the
        // client builder alone.
        return new HttpApi(new EnvironmentKey(BaseUrlStore.INSTANCE.getUrl(), connectTimeout, readTimeout), NetworkExtendKt.buildClientWithTimeouts(connectTimeout, readTimeout, writeTimeout));
    }

    public HttpApi createAuthClient() {
        return new HttpApi(new EnvironmentKey(AuthUrlStore.INSTANCE.getUrl(), 30, 30), NetworkExtendKt.getDefaultClient());
    }

    public HttpApi createSearchClient() {
        return new HttpApi(new EnvironmentKey(SearchUrlStore.INSTANCE.getUrl(), 30, 30), NetworkExtendKt.getDefaultClient());
    }

    public HttpApi createPaymentClient() {
        return new HttpApi(new EnvironmentKey(PaymentUrlStore.INSTANCE.getUrl(), 60, 60), NetworkExtendKt.buildClientWithConnectTimeout(60));
    }

    public HttpApi createOrderClient() {
        return new HttpApi(new EnvironmentKey(ServerUrlStore.INSTANCE.getUrl(), 60, 60), NetworkExtendKt.buildClientWithConnectTimeout(60));
    }

    public HttpApi createRetryClient() {
        // Unlike the other methods this builds its own client, with all four timeouts at 60
        // seconds and the header, failure-status and token interceptors registered in that order.
        return new HttpApi(new EnvironmentKey(RetryUrlStore.INSTANCE.getUrl(), 60, 60), new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new FailureStatusInterceptor())
            .addInterceptor(new JwtInterceptor())
            .build());
    }

    public HttpApi createUploadClient() {
        return new HttpApi(new EnvironmentKey(UploadUrlStore.INSTANCE.getUrl(), 30, 30), NetworkExtendKt.getDefaultClient());
    }

    public HttpApi createReportClient() {
        return new HttpApi(new EnvironmentKey(ReportUrlStore.INSTANCE.getUrl(), 30, 30), NetworkExtendKt.getDefaultClient());
    }

    public HttpApi createPlainClient() {
        // The single-argument EnvironmentKey carries no timeout values, unlike the 30- and 60-second
        // variants.
        return new HttpApi(new EnvironmentKey(BaseUrlStore.INSTANCE.getUrl()), NetworkExtendKt.getDefaultClient());
    }

    public HttpApi createTimeoutClient(long type) {
        BaseUrlStore base = BaseUrlStore.INSTANCE;
        // The one argument fills both EnvironmentKey values and the connect timeout, e.g. 15 gives
        // EnvironmentKey(url, 15, 15) and buildClientWithConnectTimeout(15).
        return new HttpApi(new EnvironmentKey(base.getUrl(), type, type), NetworkExtendKt.buildClientWithConnectTimeout(type));
    }

    public HttpApi createPollingClient() {
        return new HttpApi(new EnvironmentKey(BaseUrlStore.INSTANCE.getUrl(), 2, 2), NetworkExtendKt.getShortTimeoutClient());
    }

    public HttpApi createStreamingClient() {
        BaseUrlStore base = BaseUrlStore.INSTANCE;
        return new HttpApi(new EnvironmentKey(base.getUrl()), NetworkExtendKt.getProgressClient());
    }

    public HttpApi createConfigClient() {
        return new HttpApi(new EnvironmentKey(ConfigUrlStore.INSTANCE.getUrl(), 30, 30), NetworkExtendKt.getDefaultClient());
    }

    private ClientFactory() {
    }

    public static ClientFactory getInstance() {
        return INSTANCE;
    }

    public HttpApi createDefaultClient() {
        // Shorthand for createClientWithTimeouts(5, 5, 5) against the base URL store.
        return createClientWithTimeouts(5, 5, 5);
    }

    private static class InstanceHolder {
        static ClientFactory instance = new ClientFactory();
    }
}
