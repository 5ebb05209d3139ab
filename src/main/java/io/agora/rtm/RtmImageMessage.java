package io.agora.rtm;

/**
 * Like the file message, plus the dimensions of the image and its thumbnail, given as ints.
 */
public abstract class RtmImageMessage extends RtmMessage
{
    /**
     * Gets the image size.
     *
     * @return
     *      The image size in bytes.
     */
    public abstract long getSize();

    /**
     * Gets the image's media ID.
     *
     * @return
     *      The image's media ID.
     */
    public abstract String getMediaId();

    /**
     * Sets a byte array for the image message thumbnail.
     *
     * @param thumbnail
     *      The byte array for the image message thumbnail.
     */
    public abstract void setThumbnail(byte[] thumbnail);

    /**
     * Gets the byte array for the image message thumbnail.
     *
     * @return
     *      The byte array for the image message thumbnail.
     */
    public abstract byte[] getThumbnail();

    /**
     * Sets the image's name.
     *
     * @param fileName
     *      The image name.
     */
    public abstract void setFileName(String fileName);
    /**
     * Gets the image's name.
     *
     * @return
     *      The image's name.
     */
    public abstract String getFileName();

    /**
     * Sets the width of the image.
     *
     * @param width
     *      The width of the image.
     */
    public abstract void setWidth(int width);
    /**
     * Gets the width of the image.
     *
     * @return
     *      The width of the image.
     */
    public abstract int getWidth();

    /**
     * Sets the height of the image.
     *
     * @param height
     *      The height of the image.
     */
    public abstract void setHeight(int height);
    /**
     * Gets the height of the image.
     *
     * @return
     *      The height of the image.
     */
    public abstract int getHeight();

    /**
     * Sets the thumbnail width of the image.
     *
     * @param thumbnailWidth
     *      The thumbnail width of the image.
     */
    public abstract void setThumbnailWidth(int thumbnailWidth);

    /**
     * Gets the thumbnail width of the image.
     *
     * @return
     *      The thumbnail width of the image.
     */
    public abstract int getThumbnailWidth();

    /**
     * Sets the thumbnail height of the image.
     *
     * @param thumbnailHeight
     *      The thumbnail height of the image.
     */
    public abstract void setThumbnailHeight(int thumbnailHeight);

    /**
     * Gets the thumbnail height of the image.
     *
     * @return
     *      The thumbnail height of the image.
     */
    public abstract int getThumbnailHeight();
}
