package com.coloros.ocs.base.internal.safeparcel;

import android.os.Parcel;

/**
 * SafeParcelable读序列化类.
 *
 */

public final class SafeParcelReader {
    /**
     * 长度不匹配异常.
     */
    public static final class ParcelSizeException extends RuntimeException {
        /**
         * Exception construct.
         *
         * @param detailMessage String
         */
        public ParcelSizeException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * int 值读取.
     *
     * @param parcel Parcel
     * @param parcelHeader int
     * @return int
     */
    public static int readSizedInt(Parcel parcel, int parcelHeader) {
        // The size must be checked before the value, because readSize may consume an extra int
        // from the parcel first.
        checkSize4(parcel, parcelHeader);
        return parcel.readInt();
    }

    /**
     * 数据长度获取.
     *
     * @param parcel Parcel
     * @param parcelHeader int
     * @return int
     */
    public static int readSize(Parcel parcel, int parcelHeader) {
        // The high 16 bits hold the payload size unless they are all ones; then the real size
        // follows as a separate int. Example: header 0x00040003 gives size 4 with no extra read,
        // while 0xFFFF0003 reads the size from the parcel.
        return (parcelHeader & 0xFFFF0000) != 0xFFFF0000 ? (parcelHeader >> 16) & 0xFFFF :
                parcel.readInt();
    }

    /**
     * 长度校验.
     *
     * @param parcel Parcel
     * @param parcelHeader int
     */
    private static void checkSize4(Parcel parcel, int parcelHeader) {
        int size;
        // A size other than 4 means the field is not a plain int, so reading on would misalign
        // every later field.
        if ((size = readSize(parcel, parcelHeader)) != 4) {
            String msgSize = Integer.toHexString(size);
            // The builder capacity is sized for the fixed text plus the hex digits.
            throw new ParcelSizeException(new StringBuilder(44 + msgSize.length())
                .append("Expected size 4 got ").append(size).append(" (0x").append(msgSize).append(
                    ")").toString());
        }
    }
}
