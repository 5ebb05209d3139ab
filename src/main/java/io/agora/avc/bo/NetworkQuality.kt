/*
 * Defines integer quality levels and small predicates that test a possibly null quality value
 * against them.
 */
package io.agora.avc.bo

object NetworkQuality {
    const val UNKNOWN = 0x0
    const val EXCELLENT = 0x1
    const val GOOD = 0x2
    const val POOR = 0x3
    const val BAD = 0x4
    const val VBAD = 0x5
    const val DOWN = 0x6

    const val DETECTING=0x8;

    fun isGoodMile(quality: Int?) = (EXCELLENT == quality) || (GOOD == quality)
    fun isDetecting(quality: Int?)=(DETECTING==quality)
    fun isUnknown(quality: Int?)=(UNKNOWN==quality)
    //是否显示mile
    fun allowShowMile(quality: Int?):Boolean{
        // This is true for every value other than 1, 2, 8 and 0. For example, POOR (3) gives true
        // and GOOD (2) gives false. A null quality matches none of the three checks, so it also
        // gives true.
        return !isGoodMile(quality)&&!isDetecting(quality)&&!isUnknown(quality)
    }

}
