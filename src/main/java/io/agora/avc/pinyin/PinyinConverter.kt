package io.agora.avc.pinyin

import io.agora.avc.bo.PinyinInfo

/**
 * 拼音转换器接口
 */
interface PinyinConverter {
    /**
     * 将输入字符串转换为拼音信息
     * @param input 输入字符串
     * @return 拼音信息
     */
    fun toPinyinInfo(input: String): PinyinInfo
    
    /**
     * 判断字符串是否包含中文
     * @param input 待判断的字符串
     * @return 如果包含中文则返回true，否则返回false
     */
    fun containsChinese(input: String): Boolean
}
