/*
 * Supplies video issue options as pairs of an integer code and a label string resource; codes 6 to
 * 13 follow the audio codes 0 to 5 without overlap.
 */
package io.agora.avc.app.bugReport

import io.agora.avc.R

internal object VideoIssueLabels : () -> List<Pair<Int, Int>> {
    override fun invoke(): List<Pair<Int, Int>> = listOf(
        Pair(8, R.string.avc_dump_label_high_latency),
        Pair(7, R.string.avc_dump_label_intermittent_video),
        Pair(11, R.string.avc_dump_label_blurriness),
        Pair(12, R.string.avc_dump_label_obvious_noise_in_the_image),
        Pair(9, R.string.avc_dump_label_corruption_mosaic),
        Pair(6, R.string.avc_dump_label_frame_freeze),
        Pair(13, R.string.avc_dump_label_too_bright_dark_image),
        Pair(10, R.string.avc_dump_label_sync)
    )
}
