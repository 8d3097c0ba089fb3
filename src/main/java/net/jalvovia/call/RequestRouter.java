package net.jalvovia.call;

import common.NetworkResponse;
import common.RequestTypes;
import common.ResponseType;
import error.NetworkError;
import http.Response;
import utils.NetworkUtils;
import utils.ResponseCloser;

/**
 * Routes by request type: 0 plain request, 1 download, 2 upload. Any other type returns an error
 * response without touching the network.
 */
public final class RequestRouter {

    public static <T> NetworkResponse<T> dispatch(RequestTypes request) {
        NetworkResponse<T> response;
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
            default:
                response = new NetworkResponse<>(new NetworkError());
        }
        return response;
    }

    /**
     * Unlike handleRequest and handleUpload, this method does not close the response; it stays
     * attached to the returned result.
     */
    private static <T> NetworkResponse<T> handleDownload(RequestTypes request) {
        NetworkResponse<T> callback = null;
        Response response;
        try {
            response = CallExecutor.executeDownload(request);
            if (null == response) {
                callback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(new NetworkError()));
            } else if (response.code() >= 400) {
                callback = new NetworkResponse<>(NetworkUtils.getErrorForServerResponse(new NetworkError(response), request, response.code()));
                callback.setResponse(response);
            } else {
                // A successful download carries the string "success" as its data, not a parsed
                // body.
                callback = new NetworkResponse("success");
                callback.setResponse(response);
            }
        } catch (NetworkError e) {
            callback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(new NetworkError(e)));
        } catch (Exception e) {
            callback = new NetworkResponse<>(NetworkUtils.getErrorForException(e));
        }
        return callback;
    }

    private static <T> NetworkResponse<T> handleRequest(RequestTypes request) {
        NetworkResponse<T> requestCallback = null;
        Response response = null;
        try {
            response = CallExecutor.executeRequest(request);
            if (null == response) {
                requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(new NetworkError()));
            } else if (request.getResponseAs() == ResponseType.OK_HTTP_RESPONSE) {
                requestCallback = new NetworkResponse(response);
                requestCallback.setResponse(response);
            } else if (response.code() >= 400) {
                requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForServerResponse(new NetworkError(response), request, response.code()));
                requestCallback.setResponse(response);
            } else {
                // parseResponse runs before the finally block closes the response, so it must read
                // everything it needs from the body here.
                NetworkResponse<T> temp = request.parseResponse(response);
                requestCallback = temp;
                requestCallback.setResponse(response);
            }
        } catch (NetworkError e) {
            requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(new NetworkError(e)));
        } catch (Exception e) {
            // Anything else, including failures inside parseResponse, becomes an exception error
            // instead of propagating.
            requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForException(e));
        } finally {
            // Runs on every path, including when response is still null after a failure.
            ResponseCloser.close(response, request);
        }
        return requestCallback;
    }

    private static <T> NetworkResponse<T> handleUpload(RequestTypes request) {
        NetworkResponse<T> requestCallback = null;
        Response response = null;
        try {
            response = CallExecutor.executeUpload(request);
            if (null == response) {
                requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(new NetworkError()));
            } else if (request.getResponseAs() == ResponseType.OK_HTTP_RESPONSE) {
                requestCallback = new NetworkResponse(response);
                requestCallback.setResponse(response);
            } else if (response.code() >= 400) {
                requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForServerResponse(new NetworkError(response), request, response.code()));
                requestCallback.setResponse(response);
            } else {
                NetworkResponse<T> temp = request.parseResponse(response);
                requestCallback = temp;
                requestCallback.setResponse(response);
            }
        } catch (NetworkError e) {
            // Unlike handleRequest, the caught error is passed on as-is instead of being wrapped
            // in a new NetworkError.
            requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForConnection(e));
        } catch (Exception e) {
            requestCallback = new NetworkResponse<>(NetworkUtils.getErrorForException(e));
        } finally {
            ResponseCloser.close(response, request);
        }
        return requestCallback;
    }
}
