/*
 * Wraps a request body so that every chunk written to the network is counted. After each chunk it
 * posts a progress message with bytes written and total length to a ProgressHandler, which
 * delivers it on the main thread. Content type and length come from the wrapped body.
 */
package net.jalvovia.call;

import com.meizu.cloud.pushsdk.networking.okio.Buffer;
import com.meizu.cloud.pushsdk.networking.okio.BufferedSink;
import com.meizu.cloud.pushsdk.networking.okio.ForwardingSink;
import com.meizu.cloud.pushsdk.networking.okio.Okio;
import com.meizu.cloud.pushsdk.networking.okio.Sink;

import java.io.IOException;

import app.model.TimeRange;
import com.meizu.cloud.pushsdk.networking.http.MediaType;
import com.meizu.cloud.pushsdk.networking.http.RequestBody;
import listener.UploadProgressListener;

public class ProgressRequestBody extends RequestBody {

    // 实际的待包装请求体
    private final RequestBody delegate;
    // 进度回调
    private ProgressHandler handler;
    // 包装完成的 BufferedSink
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener progressListener) {
        this.delegate = delegate;
        // With a null listener no handler is created, and writes are counted but never reported.
        if (progressListener != null) {
            handler = new ProgressHandler(progressListener);
        }
    }

    /**
     * 重写调用实际的请求体的 contentType
     */
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 重写调用实际的请求体的 contentLength
     */
    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    /**
     * 写入
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call wraps the sink it is given, so a resent body goes to the new connection.
        this.sink = Okio.buffer(countingSink(sink));
        delegate.writeTo(this.sink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        this.sink.flush();
    }

    /**
     * 写入时计算进度
     */
    private Sink countingSink(Sink sink) {
        // Each writeTo call builds a new counting sink, so the counters start again from zero for
        // each write of the body.
        return new ForwardingSink(sink) {
            // BytesWritten: 当前上传中的大小；contentLength: body 体的大小
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total length is read once on the first write and kept. A value of 0 is read
                // again on each write; -1, meaning unknown, is kept as is.
                if (contentLength == 0L)
                    contentLength = ProgressRequestBody.this.contentLength();
                // Example: a 1000-byte body written as 400 and then 600 bytes posts (400, 1000)
                // and then (1000, 1000).
                bytesWritten += byteCount;
                if (handler != null) {
                    handler.obtainMessage(1, new TimeRange(bytesWritten, contentLength)).sendToTarget();
                }
            }
        };
    }
}
