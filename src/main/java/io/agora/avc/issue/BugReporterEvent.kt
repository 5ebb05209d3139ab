/*
 * Carries a problem and an integer status together as one value.
 */
package io.agora.avc.issue

import io.agora.avc.entity.Problem

data class BugReporterEvent(
    val problem: Problem,
    val status: Int
)
