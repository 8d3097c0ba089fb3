/*
 * Routes an ANRequest by its request type: 0 for plain request, 1 for download, 2 for upload. Each
 * handler runs the matching CallExecutor method and turns the outcome into an ANResponse. A null
 * response or an executor ANError becomes a connection error, a status of 400 or more becomes a
 * server error with the raw response attached, and any other failure goes through
 * getErrorForNetworkOnMainThreadOrConnection. None of these handlers throws; every outcome is
 * returned as an ANResponse.
 */
package net.jalvovia.call;

import com.meizu.cloud.pushsdk.networking.common.ANResponse;
import com.meizu.cloud.pushsdk.networking.common.ANRequest;
import com.meizu.cloud.pushsdk.networking.common.ResponseType;
import com.meizu.cloud.pushsdk.networking.error.ANError;
import com.meizu.cloud.pushsdk.networking.http.Response;
import com.meizu.cloud.pushsdk.networking.utils.Utils;
import com.meizu.cloud.pushsdk.networking.utils.SourceCloseUtil;

public final class RequestRouter {

    public static <T> ANResponse<T> dispatch(ANRequest request) {
        ANResponse<T> response;
        switch (request.getRequestType()) {
            case 0:
                response = handleRequest(request);
                break;
            case 1:
                response = handleDownload(request);
                break;
            case 2:
                response = handleUpload(request);
                break;
            // An unknown request type gives an error response without any network call.
            default:
                response = new ANResponse<>(new ANError());
        }
        return response;
    }

    private static <T> ANResponse<T> handleDownload(ANRequest request) {
        ANResponse<T> callback = null;
        Response response;
        try {
            response = CallExecutor.executeDownload(request);
            if (null == response) {
                callback = new ANResponse<>(Utils.getErrorForConnection(new ANError()));
            } else if (response.code() >= 400) {
                callback = new ANResponse<>(Utils.getErrorForServerResponse(new ANError(response), request, response.code()));
                callback.setOkHttpResponse(response);
            } else {
                callback = new ANResponse("success");
                callback.setOkHttpResponse(response);
            }
        } catch (ANError e) {
            callback = new ANResponse<>(Utils.getErrorForConnection(new ANError(e)));
        } catch (Exception e) {
            callback = new ANResponse<>(Utils.getErrorForNetworkOnMainThreadOrConnection(e));
        }
        return callback;
    }

    private static <T> ANResponse<T> handleRequest(ANRequest request) {
        ANResponse<T> requestCallback = null;
        Response response = null;
        try {
            response = CallExecutor.executeRequest(request);
            if (null == response) {
                requestCallback = new ANResponse<>(Utils.getErrorForConnection(new ANError()));
            } else if (request.getResponseAs() == ResponseType.OK_HTTP_RESPONSE) {
                requestCallback = new ANResponse(response);
                requestCallback.setOkHttpResponse(response);
            } else if (response.code() >= 400) {
                requestCallback = new ANResponse<>(Utils.getErrorForServerResponse(new ANError(response), request, response.code()));
                requestCallback.setOkHttpResponse(response);
            } else {
                // Only successful responses that are not raw are parsed by the request into the
                // typed result.
                ANResponse<T> temp = request.parseResponse(response);
                requestCallback = temp;
                requestCallback.setOkHttpResponse(response);
            }
        } catch (ANError e) {
            // The executor's ANError is wrapped in another ANError before it is classified as a
            // connection error.
            requestCallback = new ANResponse<>(Utils.getErrorForConnection(new ANError(e)));
        } catch (Exception e) {
            requestCallback = new ANResponse<>(Utils.getErrorForNetworkOnMainThreadOrConnection(e));
        } finally {
            // SourceCloseUtil.close runs for every outcome, including when the response is still
            // null after a failure.
            SourceCloseUtil.close(response, request);
        }
        return requestCallback;
    }

    private static <T> ANResponse<T> handleUpload(ANRequest request) {
        ANResponse<T> requestCallback = null;
        Response response = null;
        try {
            response = CallExecutor.executeUpload(request);
            if (null == response) {
                requestCallback = new ANResponse<>(Utils.getErrorForConnection(new ANError()));
            } else if (request.getResponseAs() == ResponseType.OK_HTTP_RESPONSE) {
                requestCallback = new ANResponse(response);
                requestCallback.setOkHttpResponse(response);
            } else if (response.code() >= 400) {
                requestCallback = new ANResponse<>(Utils.getErrorForServerResponse(new ANError(response), request, response.code()));
                requestCallback.setOkHttpResponse(response);
            } else {
                ANResponse<T> temp = request.parseResponse(response);
                requestCallback = temp;
                requestCallback.setOkHttpResponse(response);
            }
        } catch (ANError e) {
            // Unlike handleRequest, the caught error is passed on as-is instead of being wrapped
            // in a new ANError.
            requestCallback = new ANResponse<>(Utils.getErrorForConnection(e));
        } catch (Exception e) {
            requestCallback = new ANResponse<>(Utils.getErrorForNetworkOnMainThreadOrConnection(e));
        } finally {
            // As in handleRequest, SourceCloseUtil.close runs for every outcome of the upload.
            SourceCloseUtil.close(response, request);
        }
        return requestCallback;
    }
}
