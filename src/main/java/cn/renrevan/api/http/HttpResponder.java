/*
 * Callback receiving either an HTTP response's status, caching headers and body, or a failure type
 * and message.
 */
package cn.renrevan.api.http;

public interface HttpResponder {
  void onResponse(
    int httpStatus, String etag, String modified, String cacheControl, String location,
    String expiresAnnotation, String retryAfter, byte[] body
  );

  void handleFailure(int type, String message);
}
