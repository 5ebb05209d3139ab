/*
 * Rating levels, each carrying the integer that the score file records.
 */
package io.agora.avc.rating2

enum class ScoreLevel(val value: Int) {
    GOOD(1),MEDIUM(2),POOR(3)
}
