/*
 * Turns a string into its full pinyin, its initials-only short form and a per-character length
 * list, and caches the result by input string. Each Chinese character becomes its lowercased
 * pinyin, and every other character is lowercased and kept as one letter. The length list has one
 * entry per character of the input, so a caller can map positions in the full pinyin back to input
 * characters. Results are built once and reused for the same input.
 */
package io.agora.avc.pinyin

import com.github.promeg.pinyinhelper.Pinyin

import io.agora.avc.bo.PinyinInfo

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

/**
 * 拼音转换器实现
 * - 实现拼音转换规则
 * - 缓存拼音转换结果（优化）
 */
class PinyinConverterImpl @Inject constructor() : PinyinConverter {
    
    /**
     * Keyed by the exact input string and never evicted, so it grows with each distinct input
     * seen.
     */
    private val cache = ConcurrentHashMap<String, PinyinInfo>()

    override fun toPinyinInfo(input: String): PinyinInfo {
        // 检查缓存中是否已存在
        val cached = cache[input]
        // A repeat call returns the same PinyinInfo instance that was built the first time.
        if (cached != null) {
            return cached
        }

        val fullBuilder = StringBuilder()
        val smallBuilder = StringBuilder()

        // Each input character adds one entry here: its pinyin length for Chinese, or 1 otherwise.
        // For a Chinese character whose pinyin is ZHANG followed by "a", this gives full "zhanga",
        // short "za" and lengths [5, 1].
        val pinyinLettersLengthList = mutableListOf<Int>()

        // 遍历输入字符串，生成拼音信息
        for (char in input) {
            if (Pinyin.isChinese(char)) {
                // 中文字符转换为拼音
                val pinyin = Pinyin.toPinyin(char)

                // The short form takes only the first letter of the lowercased pinyin.
                pinyin.lowercase(Locale.getDefault()).let {
                    fullBuilder.append(it)
                    // 简拼只保留首字母
                    smallBuilder.append(it[0])
                }

                pinyinLettersLengthList.add(pinyin.length)
            } else {
                // 非中文字符转为小写后直接追加
                
                char.lowercaseChar().also {
                    fullBuilder.append(it)
                    smallBuilder.append(it)
                }

                pinyinLettersLengthList.add(1)
            }
        }

        val info = PinyinInfo(
            origin = input,
            pinyin = fullBuilder.toString(),
            shortPinyin = smallBuilder.toString(),
            pinyinLettersLengthList = pinyinLettersLengthList.toIntArray()
        )
        
        // 缓存结果
        cache[input] = info
        return info
    }

    override fun containsChinese(input: String): Boolean {
        // Returns at the first Chinese character found; an empty string gives false.
        for (char in input) {
            if (Pinyin.isChinese(char)) {
                return true
            }
        }
        return false
    }
}
