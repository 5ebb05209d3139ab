/*
 * Supplies audio issue options as pairs of an integer code and a label string resource; each
 * invoke builds a new list.
 */
package io.agora.avc.app.bugReport

import io.agora.avc.R

internal object AudioIssueLabels : () -> List<Pair<Int, Int>> {
    override fun invoke(): List<Pair<Int, Int>> = listOf(
        Pair(0, R.string.avc_dump_label_perceivable_delay),
        Pair(3, R.string.avc_dump_label_intermittent_voice),
        Pair(5, R.string.avc_dump_label_no_sound),
        Pair(2, R.string.avc_dump_label_noticeable_noise),
        Pair(4, R.string.avc_dump_label_low_sound_volume),
        Pair(1, R.string.avc_dump_label_noticeable_echo)
    )
}
