/*
 * An OkHttp interceptor that replaces each response body with a wrapper whose source counts bytes
 * as the caller reads them and reports the running total to a ProgressListener. Progress follows
 * reading, not the network transfer: nothing is reported until some consumer reads the body.
 */
package io.agora.frame.http.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import io.agora.frame.http.progress.ProgressListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download progress of each response body to a listener as the body is read.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener mListener;

    public ProgressInterceptor(ProgressListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // With a null listener, responses pass through unchanged.
        if (body == null || mListener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(body, mListener)).build();
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final ProgressListener mListener;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Nullable
        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // The wrapped source is created once and then reused, so repeated source() calls share
            // one byte count instead of each restarting at zero.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead = 0L;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        // Example: on a 10000-byte body, reads of 8192 and 1808 bytes report 8192
                        // and then 10000 with done false; the final read returns -1 and reports
                        // 10000 with done true.
                        long count = super.read(sink, byteCount);
                        if (count != -1) {
                            mRead += count;
                        }
                        // contentLength is asked again on every read and is -1 when the length is
                        // unknown.
                        mListener.onProgress(mRead, mBody.contentLength(), count == -1);
                        return count;
                    }
                });
            }
            return mSource;
        }
    }
}
