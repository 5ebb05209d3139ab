package io.agora.rtm;

/**
 * A message that refers to an uploaded file by media ID; the size is in bytes.
 */
public abstract class RtmFileMessage extends RtmMessage
{
    /**
     * Gets the file size.
     *
     * @return
     *      The file size in bytes.
     */
    public abstract long getSize();

    /**
     * Gets the file's media ID of the file message.
     *
     * @return
     *      The file's media ID.
     */
    public abstract String getMediaId();

    /**
     * Sets a byte array for the file message thumbnail.
     *
     * @param data
     *      The byte array for the file message thumbnail.
     */
    public abstract void setThumbnail(byte[] data);

    /**
     * Gets the byte array for the file message thumbnail.
     *
     * @return
     *      The byte array for the file message thumbnail.
     */
    public abstract byte[] getThumbnail();

    /**
     * Sets the file's name.
     *
     * @param fileName
     *      The file name.
     */
    public abstract void setFileName(String fileName);
    /**
     * Gets the file's name.
     *
     * @return
     *      The file's name.
     */
    public abstract String getFileName();
}
