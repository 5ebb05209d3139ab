/*
 * Three accuracy levels, carrying the integer values 0, 1 and 2.
 */
package io.agora.avc.bo

enum class Accuracy(val value: Int) {
    LOW(0),
    ACCURACY(1),
    HIGH(2)
}
