package io.agora.widget

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

/**
 * Outline of an isosceles triangle pointing up, [size] pixels wide and high, so a triangle view
 * (a popup's pointer) casts a triangular shadow. Rotating the view turns the outline with it.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class TriangleOutline(private val size: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val side = size.toFloat()
        val path = Path().apply {
            // The base corners are at (0, size) and (size, size), and the apex is at (size/2, 0).
            // For example, size 20 puts the apex at (10, 0).
            moveTo(0f, side)
            lineTo(side / 2f, 0f)
            lineTo(side, side)
            close()
        }
        // From API 30, setPath accepts any path. Earlier versions accept only convex paths, which
        // a triangle always is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path)
        } else {
            @Suppress("DEPRECATION")
            outline.setConvexPath(path)
        }
    }
}
