package io.agora.rtm;

/**
 * Both sizes count bytes and start at 0; a percentage is currentSize over totalSize, for example
 * 512 of 2048 is 25 percent. Check that totalSize is not 0 before dividing.
 */
public class RtmMediaOperationProgress
{
    /**
     * The file size in bytes to be uploaded or downloaded.
     */
    public long totalSize = 0;
    /**
     * The current file size in bytes that has been uploaded or downloaded.
     */
    public long currentSize = 0;

    /**
     * Prints both byte counts for logging progress.
     */
    @Override
    public String toString() {
        return
                "RtmMediaOperationProgress {" +
                "totalSize: " + totalSize +
                ", currentSize: " + currentSize +
                "}";
    }
}
