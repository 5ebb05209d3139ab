/*
 * Reads a Guideline's begin, end and percent offsets straight from its
 * ConstraintLayout.LayoutParams; each getter fails with a cast exception when the params are of
 * another type.
 */
package io.agora.avc.convert

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

val Guideline.guideBegin: Int
    get() {
        return (layoutParams as ConstraintLayout.LayoutParams).guideBegin
    }

val Guideline.guideEnd: Int
    get() {
        return (layoutParams as ConstraintLayout.LayoutParams).guideEnd
    }

val Guideline.guidePercent: Float
    get() {
        return (layoutParams as ConstraintLayout.LayoutParams).guidePercent
    }
