package io.agora.avc.widget.danceview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animated drawable part of a dance view: it draws itself within its draw bounds, rotated by
 * {@link #getRotate()} degrees about their centre, and runs the animation that
 * {@link #onCreateAnimation()} builds while started.
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    /**
     * Until bounds are set, draws rotate about (0, 0), the centre of this empty rect.
     */
    private static final Rect ZERO_BOUNDS = new Rect();

    private Rect drawBounds = ZERO_BOUNDS;
    private int rotate;
    private int alpha = 255;
    private int color;
    private ValueAnimator animator;

    /** The animation of this sprite, or null for none. */
    public abstract ValueAnimator onCreateAnimation();

    /** Draws the sprite in its draw bounds; the rotation is already applied. */
    protected abstract void drawSelf(Canvas canvas);

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getRotate() {
        return rotate;
    }

    /**
     * The animators from SpriteAnimatorBuilder reach this setter through the property name
     * "rotate". Renaming it stops those animations.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    /**
     * Colour filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since alpha and shapes leave pixels partly covered.
        return PixelFormat.TRANSLUCENT;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public void setDrawBounds(Rect drawBounds) {
        // Copied, so later changes to the caller's rect do not move the sprite.
        this.drawBounds = new Rect(drawBounds);
    }

    /** The largest square centred in the given bounds. */
    public Rect clipSquare(Rect rect) {
        int size = Math.min(rect.width(), rect.height());
        int cx = rect.centerX();
        int cy = rect.centerY();
        // Integer halving drops an odd pixel: for 100x61, size is 61, r is 30, and the square is
        // 60 px wide.
        int r = size / 2;
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(rotate, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        if (animator == null) {
            // Created once, on the first start. Null means a still sprite: start returns without
            // invalidating.
            animator = onCreateAnimation();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
        }
        // A second start leaves a running animation alone instead of restarting it.
        if (!animator.isStarted()) {
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Listeners go first, so end() causes no last update callback. end() jumps to the
            // final values, which can set rotate.
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
        // Reset after end(), so a stopped sprite is drawn upright whatever the last keyframe was.
        rotate = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }
}
