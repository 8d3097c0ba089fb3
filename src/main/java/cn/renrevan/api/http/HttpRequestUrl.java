package cn.renrevan.api.http;

/**
 * @hide
 */
public class HttpRequestUrl {

  private HttpRequestUrl() {
    // No instance
  }

  /**
   * Adds Aegis event parameters to the resource URL if the endpoint is a valid Aegis host, or just
   * leaves the URL as is.
   *
   * @param baseUrl the host of the base URL
   * @param url     the url which has been previously built
   * @param index   0 if the url has no query parameters yet
   * @return valid resource URL
   */
  public static String buildResourceUrl(String baseUrl, String url, int index) {
    // With index 0 this yields "url?events=true", otherwise "url&events=true". Other hosts get the
    // URL unchanged.
    return isValidAegisEndpoint(baseUrl)
      ? ((index == 0) ? url + "?" : url + "&") + "events=true"
      : url;
  }

  /**
   * Matches the bare domain or any subdomain. The leading dot keeps a host like "xmapbox.com" from
   * matching. A null host throws.
   */
  private static boolean isValidAegisEndpoint(String baseUrl) {
    return (baseUrl.equals("mapbox.com") || baseUrl.endsWith(".mapbox.com")) || (baseUrl.equals("mapbox.cn") || baseUrl.endsWith(".mapbox.cn"));
  }
}
