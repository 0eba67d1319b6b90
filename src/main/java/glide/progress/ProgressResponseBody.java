/*
 * Wraps an OkHttp response body so that bytes read through its source are counted and reported,
 * with the URL, to a ResponseProgressListener. source() builds a ProgressSource over the wrapped
 * body's source once and reuses it. Each read that changes the running count posts a callback to
 * the main thread, which passes the count and contentLength to the listener. Length and content
 * type come straight from the wrapped body.
 */
package glide.progress;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Source;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.ForwardingSource;

public final class ProgressResponseBody extends ResponseBody {

    public final String url;

    public final ResponseProgressListener listener;

    public final ResponseBody responseBody;
    public BufferedSource bufferedSource;
    /**
     * Created from the main looper, so every posted progress callback runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ResponseProgressListener {
        void onProgress(String url, long bytesRead, long totalBytes);
    }

    public ProgressResponseBody(String url, ResponseProgressListener listener, ResponseBody responseBody) {
        this.url = url;
        this.listener = listener;
        this.responseBody = responseBody;
    }

    public static final ResponseProgressListener listenerOf(ProgressResponseBody body) {
        return body.listener;
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final String urlOf(ProgressResponseBody body) {
        return body.url;
    }

    public final Source wrapSource(Source source) {
        return new ProgressSource(source, this);
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and then reused, so the byte count carries over across calls to source().
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }

    /**
     * Counts the bytes read from the wrapped source and reports each change on the main thread.
     */
    public static final class ProgressSource extends ForwardingSource {
        /**
         * bytesRead is the running total returned by read, and lastReportedBytes is that total at
         * the last post.
         */
        public long bytesRead;
        public long lastReportedBytes;
        public final ProgressResponseBody progressBody;

        public ProgressSource(Source source, ProgressResponseBody progressBody) {
            super(source);
            this.progressBody = progressBody;
        }

        public static final void dispatchProgress(ProgressResponseBody progressBody, ProgressSource progressSource) {
            // The total is this body's contentLength(), which delegates to the wrapped body.
            ProgressResponseBody.listenerOf(progressBody).onProgress(ProgressResponseBody.urlOf(progressBody), progressSource.bytesRead, progressBody.contentLength());
        }

        public final long getLastReportedBytes() {
            return this.lastReportedBytes;
        }

        public final long getBytesRead() {
            return this.bytesRead;
        }

        public final void setLastReportedBytes(long lastReportedBytes) {
            this.lastReportedBytes = lastReportedBytes;
        }

        public final void setBytesRead(long bytesRead) {
            this.bytesRead = bytesRead;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            // A read of -1 marks the end of the source and adds nothing to the count.
            this.bytesRead += read == -1L ? 0L : read;
            // Example: reads of 8192, 8192 and then -1 post at 8192 and at 16384. The final -1
            // leaves the count unchanged, so nothing more is posted.
            if (ProgressResponseBody.listenerOf(this.progressBody) != null && this.lastReportedBytes != this.bytesRead) {
                this.lastReportedBytes = this.bytesRead;
                ProgressSource source = this;
                // The posted task reads bytesRead when it runs, not when it is posted, so it may
                // report a count from a later read.
                ProgressResponseBody.getMainHandler().post(() -> dispatchProgress(this.progressBody, source));
            }
            return read;
        }
    }
}
