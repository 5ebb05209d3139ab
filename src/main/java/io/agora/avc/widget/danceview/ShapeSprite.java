package io.agora.avc.widget.danceview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * A sprite drawn with one paint: its colour, or the shader given through {@link #setShader}.
 */
public abstract class ShapeSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeSprite() {
        // Starts white, so a shape shows before any colour is set, and the paint matches
        // getColor().
        setColor(0xFFFFFFFF);
    }

    /** Draws the shape with the prepared paint. */
    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public void setColor(int color) {
        super.setColor(color);
        paint.setColor(color);
    }

    /** Fills the shape with the shader instead of the plain colour. */
    public void setShader(Shader shader) {
        // A null shader goes back to the plain colour.
        paint.setShader(shader);
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        // setColor also sets the paint's alpha, so the sprite's alpha is applied again on each
        // draw.
        paint.setAlpha(getAlpha());
        drawShape(canvas, paint);
    }
}
