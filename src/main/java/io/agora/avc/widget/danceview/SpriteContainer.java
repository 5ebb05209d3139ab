/*
 * Groups child sprites under one drawable so they share bounds, colour, drawing and animation
 * state. The constructor takes the children from onCreateChild() and makes itself their callback,
 * so a child's invalidation or scheduling goes through this container's own callback. Bounds and
 * colour changes are copied to every child. drawSelf draws the children in array order inside the
 * container's rotation. start and stop act on the container's own animator, which is absent by
 * default, before the children's.
 */
package io.agora.avc.widget.danceview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites ({@link #onCreateChild()}), which share its bounds and run and
 * stop with it.
 */
public abstract class SpriteContainer extends Sprite implements Drawable.Callback {

    private final Sprite[] sprites;

    /**
     * onCreateChild() runs here, before a subclass's field initializers and constructor body, so
     * it can use only what is ready at that point.
     */
    public SpriteContainer() {
        sprites = onCreateChild();
        for (Sprite sprite : sprites) {
            sprite.setCallback(this);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites == null ? 0 : sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites == null ? null : sprites[index];
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        // The container has no animation of its own, so Sprite.start() returns early without an
        // animator and only the children animate.
        return null;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setColor(color);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBounds(bounds);
        }
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        // Each child applies its own rotation about the shared centre on top of the container's
        // rotation, which Sprite.draw has already applied. Later children paint over earlier ones.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).draw(canvas);
        }
    }

    @Override
    public void start() {
        super.start();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).stop();
        }
    }

    @Override
    public boolean isRunning() {
        // The container counts as running if any child runs, even when it has no animator of its
        // own.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A child's redraw request becomes a redraw of the whole container, because the host view
        // only holds this container as its drawable.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
