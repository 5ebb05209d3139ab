/*
 * A rating bar that defaults to five stars and whole-star steps when the layout leaves those
 * attributes out.
 */
package io.agora.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The call rating's stars: five whole stars unless the layout sets android:numStars or
 * android:stepSize.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        // The raw XML attributes are checked because, after the superclass constructor, the fields
        // hold values either way. A view created in code has null attrs and gets both defaults.
        val hasNumStars = attrs?.getAttributeValue(ANDROID_NS, "numStars") != null
        val hasStepSize = attrs?.getAttributeValue(ANDROID_NS, "stepSize") != null
        if (!hasNumStars) numStars = 5
        if (!hasStepSize) stepSize = 1f
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
