/*
 * Each entry point, for downloads, plain requests and multipart uploads, builds an HTTP request
 * from the ANRequest's URL. It applies the per-request or global User-Agent and the request
 * headers through applyHeaders, picks the method and body, then stores a new Call on the ANRequest
 * before running it. Downloads also write the body to dirPath/fileName. RequestRouter calls these
 * methods and turns their responses and ANErrors into ANResponse values.
 */
package net.jalvovia.call;

import java.io.File;
import java.io.IOException;

import com.meizu.cloud.pushsdk.networking.common.ANRequest;
import com.meizu.cloud.pushsdk.networking.error.ANError;
import com.meizu.cloud.pushsdk.networking.http.Call;
import com.meizu.cloud.pushsdk.networking.http.Headers;
import com.meizu.cloud.pushsdk.networking.http.Request;
import com.meizu.cloud.pushsdk.networking.http.RequestBody;
import com.meizu.cloud.pushsdk.networking.http.Response;
import com.meizu.cloud.pushsdk.networking.utils.Utils;

/**
 * Static helpers that build a request, store its Call on the request entity and run it blocking.
 * Every IOException is rethrown as ANError.
 */
public final class CallExecutor {

    /** User-Agent，默认为null */
    public static String userAgent;

    /**
     * 将请求实体中的 Header 添加到请求构建器中
     *
     * @param builder 请求构建器 {@link Request.Builder}
     * @param request 请求实体
     */
    public static void applyHeaders(Request.Builder builder, ANRequest request) {
        // 如果对每条 request 设置了 UA 优先使用，否则使用全局 UA
        if (request.getUserAgent() != null) {
            builder.addHeader("User-Agent", request.getUserAgent());
        } else if (userAgent != null) {
            // The global UA is copied onto the request, so the check after the header set is
            // applied also sees it. Example: request UA null, global "X", headers without
            // User-Agent; the request ends up sending "X".
            request.setUserAgent(userAgent);
            builder.addHeader("User-Agent", userAgent);
        }
        // Header：如果对每条 request 设置了 header 在这里添加
        Headers allHeaders = request.getHeaders();
        if (allHeaders != null) {
            // After the request's own header set is applied, the UA chosen above is added again
            // only when that set has no "User-Agent" name. If the set has one, its value is kept.
            builder.headers(allHeaders);
            // 更新 UA
            if (request.getUserAgent() != null && !allHeaders.names().contains("User-Agent")) {
                builder.addHeader("User-Agent", request.getUserAgent());
            }
        }
    }

    public static Response executeDownload(ANRequest request) throws ANError {
        Response response;
        try {
            // 处理基本连接参数
            Request.Builder requestBuilder = new Request.Builder().url(request.getUrl());
            // header
            applyHeaders(requestBuilder, request);
            // 生成请求
            Request httpRequest = requestBuilder.get().build();
            // 将请求设置到请求实体中
            request.setCall(new Call(httpRequest));
            // 执行请求得到响应
            response = request.getCall().execute();
            // 将响应内容写入目标文件
            Utils.saveFile(response, request.getDirPath(), request.getFileName());
        } catch (IOException e) {
            try {
                // 删除可能未下载结束的文件
                File file = new File(request.getDirPath() + File.separator + request.getFileName());
                // Failures while removing the partial file are only printed, so the caller still
                // gets the original IOException wrapped in an ANError.
                if (file.exists()) file.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new ANError(e);
        }
        // The response is returned after its body has been saved to the file.
        return response;
    }

    public static Response executeRequest(ANRequest request) throws ANError {
        Response response;
        try {
            // 处理基本连接参数
            Request.Builder requestBuilder = new Request.Builder().url(request.getUrl());
            // header
            applyHeaders(requestBuilder, request);
            // 参数，区分请求的方式
            switch (request.getMethod()) {
                // Method codes map 0 to GET, 1 to POST, 2 to PUT, 3 to DELETE, 4 to HEAD and 5 to
                // PATCH. Any other code leaves the builder's method unchanged. GET and HEAD ignore
                // the request body.
                case 0:
                    requestBuilder = requestBuilder.get();
                    break;
                case 1:
                    requestBuilder = requestBuilder.post(request.getRequestBody());
                    break;
                case 2:
                    requestBuilder = requestBuilder.put(request.getRequestBody());
                    break;
                case 3:
                    requestBuilder = requestBuilder.delete(request.getRequestBody());
                    break;
                case 4:
                    requestBuilder = requestBuilder.head();
                    break;
                case 5:
                    requestBuilder = requestBuilder.patch(request.getRequestBody());
                    break;
            }
            // 生成请求
            Request httpRequest = requestBuilder.build();
            // 将请求设置到请求实体中
            request.setCall(new Call(httpRequest));
            // 执行请求得到响应
            response = request.getCall().execute();
        } catch (IOException e) {
            throw new ANError(e);
        }
        return response;
    }

    /**
     * Uploads are always sent as POST with the multipart body. The progress wrapper reports
     * nothing when the upload listener is null.
     */
    public static Response executeUpload(ANRequest request) throws ANError {
        Response response;
        try {
            // 处理基本连接参数
            Request.Builder requestBuilder = new Request.Builder().url(request.getUrl());
            // header
            applyHeaders(requestBuilder, request);
            // 文件上传进度
            RequestBody progressRequestBody = new ProgressRequestBody(
                    request.getMultiPartRequestBody(),
                    request.getUploadProgressListener()
            );
            // 生成请求
            Request httpRequest = requestBuilder
                    .post(progressRequestBody)
                    .build();
            // 将请求设置到请求实体中
            request.setCall(new Call(httpRequest));
            // 执行请求，得到响应
            response = request.getCall().execute();
        } catch (IOException e) {
            throw new ANError(e);
        }
        return response;
    }
}
