/*
 * Pairs a problem row with each Attach whose problem_id column matches the problem's id.
 */
package io.agora.avc.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ProblemWithAttach(
    @Embedded
    val problem: Problem,
    @Relation(
        parentColumn = "id",
        entityColumn = "problem_id"
    )
    val attach: List<Attach>
)
