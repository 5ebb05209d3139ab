package io.agora.avc.bo

//原始属性：属性中文；
//转为全拼；
//转为简拼；
data class PinyinInfo(val origin:String,val pinyin:String,val shortPinyin:String, val pinyinLettersLengthList:IntArray)
