/*
 * Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.Pinyin (com.github.promeg:tinypinyin,
 * not served here), with only the two members the app calls. It hands on to pinyin4j
 * (com.belerweb:pinyin4j) and answers as TinyPinyin does: upper-case pinyin without tones, the
 * first (most common) reading of a character, and the character itself when it is not Chinese.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    // TinyPinyin's range: the CJK Unified Ideographs it has readings for, plus the ideographic zero.
    private static final char MIN_VALUE = '\u4E00';
    private static final char MAX_VALUE = '\u9FA5';
    private static final char IDEOGRAPHIC_ZERO = '\u3007';

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return c == IDEOGRAPHIC_ZERO || (c >= MIN_VALUE && c <= MAX_VALUE && readings(c) != null);
    }

    public static String toPinyin(char c) {
        if (c == IDEOGRAPHIC_ZERO) {
            return "LING";
        }
        if (c < MIN_VALUE || c > MAX_VALUE) {
            return String.valueOf(c);
        }
        String[] readings = readings(c);
        return readings == null ? String.valueOf(c) : readings[0];
    }

    private static String[] readings(char c) {
        try {
            String[] r = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return r == null || r.length == 0 ? null : r;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }
}
