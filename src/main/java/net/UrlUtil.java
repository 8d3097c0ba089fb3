package net;

import app.config.ServerConfig;

/** Addresses of the web (H5) pages, built on the base of the current environment. */
public class UrlUtil {

    public static String buildUrl(String path) {
        return ServerConfig.h5BaseUrl + path;
    }
}
