package io.agora.avc.bo

//原始属性：属性中文；
//转为全拼；
//转为简拼；
data class PinyinInfo(val source:String,val quanPin:String,val jianPin:String, val number:IntArray)
