// Stand-in for the bluetooth library's connect options: retries and timeouts.
package com.obrinor.bluetooth.library.connect.options;

public class BleConnectOptions {
    public final int connectRetry;
    public final int connectTimeout;
    public final int serviceDiscoverRetry;
    public final int serviceDiscoverTimeout;

    BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        int connectRetry;
        int connectTimeout = 30000;
        int serviceDiscoverRetry;
        int serviceDiscoverTimeout = 30000;

        public Builder setConnectRetry(int n) { connectRetry = n; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public Builder setServiceDiscoverRetry(int n) { serviceDiscoverRetry = n; return this; }
        public Builder setServiceDiscoverTimeout(int ms) { serviceDiscoverTimeout = ms; return this; }
        public BleConnectOptions build() { return new BleConnectOptions(this); }
    }
}
