package io.agora.frame.http.progress;

/**
 * Told how much of a response body has been read.
 */
public interface ProgressListener {

    /**
     * @param currentBytes  bytes read so far
     * @param contentLength total length, or -1 when the server did not send it
     * @param done          true once the body has been read to its end
     */
    void onProgress(long currentBytes, long contentLength, boolean done);
}
