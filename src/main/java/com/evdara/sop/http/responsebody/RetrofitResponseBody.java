/*
 * Wraps a response body so that every read through its source updates a running byte count and,
 * when the length is known, reports percent progress to an optional listener. Content type and
 * length pass straight through from the wrapped body.
 */
package com.evdara.sop.http.responsebody;

import android.util.Log;

import com.evdara.sop.http.listener.RetrofitDownloadListener;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class RetrofitResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private RetrofitDownloadListener downloadListener;
    private BufferedSource bufferedSource;

    public RetrofitResponseBody(ResponseBody responseBody, RetrofitDownloadListener downloadListener) {
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated source() calls share one stream
        // and one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long contentLength = responseBody.contentLength();
                // contentLength() is -1 when the size is unknown, and that skips both the log and
                // the listener, so there is no division by zero. For example, 512 of 2048 bytes
                // read gives 25.
                if (contentLength > 0)
                    Log.e("download", "read: " + (int) (totalBytesRead * 100 / contentLength));

                // The end-of-stream read (-1) is not reported to the listener.
                if (downloadListener != null && bytesRead != -1 && contentLength > 0)
                    downloadListener.onProgress((int) (totalBytesRead * 100 / contentLength));
                return bytesRead;
            }
        };
    }


    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }
}
