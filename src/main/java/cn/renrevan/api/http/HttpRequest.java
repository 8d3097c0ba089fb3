/*
 * Contract for running and cancelling an HTTP request whose outcome is delivered to an
 * HttpResponder, alongside three integer error categories.
 */
package cn.renrevan.api.http;

public interface HttpRequest {

  int CONNECTION_ERROR = 0;
  int TEMPORARY_ERROR = 1;
  int PERMANENT_ERROR = 2;

  void executeRequest(
    HttpResponder httpResponder, long nativePtr, String resourceUrl, String method,
    String etag, String modified, String contentType, String accessToken, String data
  );

  void cancelRequest();
}
