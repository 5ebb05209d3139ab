/*
 * Draws two gradient-stroked closed loops, each built from four cubic Bézier curves through fixed
 * anchors at the edge midpoints of a square, and morphs them between two sets of control points.
 * startDance and stopDance flip a shared atomic flag, copy every loop's current control points,
 * and run one shared one-second animator from 0 to 1. On each frame the animator's listener blends
 * each loop from that copy toward the target set. Going into the dancing state calls start as the
 * morph begins, so each loop's rotation runs. Leaving it morphs back to the circle set and calls
 * stop when the morph ends. Each loop's geometry is built in onBoundsChange, so bounds must be set
 * before either morph can run.
 */
package io.agora.avc.widget.danceview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import io.agora.avc.utils.DensityUtils;
import io.agora.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class NougatBoot extends SpriteContainer {
    /**
     * One loop: anchors stay fixed while control points c0..c7 are rebuilt from a stashed copy
     * plus a fraction of the way to the circle or round targets.
     */
    class Circle extends ShapeSprite {
        /**
         * Rebuilt on each changeShape call and drawn as is by drawShape, in coordinates relative
         * to the draw-bounds origin.
         */
        private Path path = new Path();
        private int startAngle;
        private int endAngle;
        private int startColor;
        private int endColor;
        /**
         * Anchors at left, top, right and bottom, inset by margin; every segment starts and ends
         * on one of them.
         */
        private float[] p0;
        private float[] p1;
        private float[] p2;
        private float[] p3;
        /**
         * Live control points, overwritten in place by changeShape; c1/c2 shape the left-to-top
         * segment and c7/c0 the bottom-to-left one.
         */
        private float[] c0;
        private float[] c1;
        private float[] c2;
        private float[] c3;
        private float[] c4;
        private float[] c5;
        private float[] c6;
        private float[] c7;
        /**
         * Target while dancing; it equals the starting c values, with c1 and c4 at h/9 and c7 at
         * w/8 instead of the circle set's h/4 and w/4.
         */
        private float[] roundC0;
        private float[] roundC1;
        private float[] roundC2;
        private float[] roundC3;
        private float[] roundC4;
        private float[] roundC5;
        private float[] roundC6;
        private float[] roundC7;
        private float[] circleC0;
        private float[] circleC1;
        private float[] circleC2;
        private float[] circleC3;
        private float[] circleC4;
        private float[] circleC5;
        private float[] circleC6;
        private float[] circleC7;
        /**
         * Copy of c0..c7 taken when a morph begins, so the blend starts from wherever the loop
         * currently is, even mid-transition.
         */
        private float[] tempC0;
        private float[] tempC1;
        private float[] tempC2;
        private float[] tempC3;
        private float[] tempC4;
        private float[] tempC5;
        private float[] tempC6;
        private float[] tempC7;
        /**
         * Stroke width in pixels; margin keeps the stroke and the loop inside the square.
         */
        private int strokeWidth;
        private int margin;

        public Circle(int startColor, int endColor, int startAngle, int endAngle) {
            super();
            this.startColor = startColor;
            this.endColor = endColor;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        /**
         * Copies values into new arrays rather than aliasing c0..c7, since changeShape writes into
         * c0..c7 while reading the copies.
         */
        private void stashTemp() {
            if (!isDrawableInit()) {
                Logger.INSTANCE.e(TAG, "cannot stash temp, drawable did not init");
                return;
            }
            tempC0 = new float[]{c0[0], c0[1]};
            tempC1 = new float[]{c1[0], c1[1]};
            tempC2 = new float[]{c2[0], c2[1]};
            tempC3 = new float[]{c3[0], c3[1]};
            tempC4 = new float[]{c4[0], c4[1]};
            tempC5 = new float[]{c5[0], c5[1]};
            tempC6 = new float[]{c6[0], c6[1]};
            tempC7 = new float[]{c7[0], c7[1]};
        }


        /**
         * Adds one segment from the path's current point to arg2, with arg0 and arg1 as control
         * points.
         */
        private void cubicTo(Path path, float[] arg0, float[] arg1, float[] arg2) {
            path.cubicTo(arg0[0], arg0[1], arg1[0], arg1[1], arg2[0], arg2[1]);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // draw within a square clipped from the bounds
            setDrawBounds(clipSquare(bounds));
            // Coordinates use int arithmetic, so fractions truncate: with h=200, h/9 gives 22 and
            // h*3/4 gives 150.
            int w = getDrawBounds().width();
            int h = getDrawBounds().height();
            strokeWidth = DensityUtils.dp2px(2.0f);
            margin = strokeWidth + DensityUtils.dp2px(8.0f);
            // The gradient runs diagonally from the top-left to the bottom-right of the square and
            // is clamped beyond it.
            Shader shader = new LinearGradient(0, 0, w, h, startColor, endColor, Shader.TileMode.CLAMP);
            setShader(shader);
            // init static anchors
            p0 = new float[]{margin + 0, h / 2};
            p1 = new float[]{w / 2, 0 + margin};
            p2 = new float[]{w - margin, h / 2};
            p3 = new float[]{w / 2, h - margin};
            // init current control points
            c0 = new float[]{0 + margin, h * 3 / 4};
            c1 = new float[]{0 + margin, h / 9};
            c2 = new float[]{w / 4, 0 + margin};
            c3 = new float[]{w * 3 / 4, 0 + margin};
            c4 = new float[]{w - margin, h / 9};
            c5 = new float[]{w - margin, h * 3 / 4};
            c6 = new float[]{w * 3 / 4, h - margin};
            c7 = new float[]{w / 8, h - margin};
            // init control points during circle state
            circleC0 = new float[]{0 + margin, h * 3 / 4};
            circleC1 = new float[]{0 + margin, h / 4};
            circleC2 = new float[]{w / 4, 0 + margin};
            circleC3 = new float[]{w * 3 / 4, 0 + margin};
            circleC4 = new float[]{w - margin, h / 4};
            circleC5 = new float[]{w - margin, h * 3 / 4};
            circleC6 = new float[]{w * 3 / 4, h - margin};
            circleC7 = new float[]{w / 4, h - margin};
            // init control points during round beauty state
            roundC0 = new float[]{0 + margin, h * 3 / 4};
            roundC1 = new float[]{0 + margin, h / 9};
            roundC2 = new float[]{w / 4, 0 + margin};
            roundC3 = new float[]{w * 3 / 4, 0 + margin};
            roundC4 = new float[]{w - margin, h / 9};
            roundC5 = new float[]{w - margin, h * 3 / 4};
            roundC6 = new float[]{w * 3 / 4, h - margin};
            roundC7 = new float[]{w / 8, h - margin};
            // Resets the loop to the full target of the current state (round if dancing, circle if
            // not). Percent 1 makes the result equal the target whatever was stashed.
            if (dancing.get()) {
                stashTemp();
                changeShape(1, false);
            } else {
                stashTemp();
                changeShape(1, true);
            }
        }

        /**
         * A null or all-zero rectangle means bounds have not been set, so the point arrays are
         * still null.
         */
        public boolean isDrawableInit() {
            return getDrawBounds() != null && !(getDrawBounds().left == 0 && getDrawBounds().top == 0 && getDrawBounds().right == 0 && getDrawBounds().bottom == 0);
        }

        /**
         * Each point is temp + (target - temp) * percent. For example, c1's y with h=200 goes from
         * 22 toward the circle's 50, so at percent 0.5 it is 22 + 28 * 0.5 = 36. Percent is
         * expected in 0..1 as given by the animator.
         */
        public void changeShape(float percent, boolean circle) {
            if (!isDrawableInit()) {
                Logger.INSTANCE.e(TAG, "cannot change shape, drawable did not init");
                return;
            }
            if (circle) {
                c0[0] = tempC0[0] + (circleC0[0] - tempC0[0]) * percent;
                c0[1] = tempC0[1] + (circleC0[1] - tempC0[1]) * percent;
                c1[0] = tempC1[0] + (circleC1[0] - tempC1[0]) * percent;
                c1[1] = tempC1[1] + (circleC1[1] - tempC1[1]) * percent;
                c2[0] = tempC2[0] + (circleC2[0] - tempC2[0]) * percent;
                c2[1] = tempC2[1] + (circleC2[1] - tempC2[1]) * percent;
                c3[0] = tempC3[0] + (circleC3[0] - tempC3[0]) * percent;
                c3[1] = tempC3[1] + (circleC3[1] - tempC3[1]) * percent;
                c4[0] = tempC4[0] + (circleC4[0] - tempC4[0]) * percent;
                c4[1] = tempC4[1] + (circleC4[1] - tempC4[1]) * percent;
                c5[0] = tempC5[0] + (circleC5[0] - tempC5[0]) * percent;
                c5[1] = tempC5[1] + (circleC5[1] - tempC5[1]) * percent;
                c6[0] = tempC6[0] + (circleC6[0] - tempC6[0]) * percent;
                c6[1] = tempC6[1] + (circleC6[1] - tempC6[1]) * percent;
                c7[0] = tempC7[0] + (circleC7[0] - tempC7[0]) * percent;
                c7[1] = tempC7[1] + (circleC7[1] - tempC7[1]) * percent;
            } else {
                c0[0] = tempC0[0] + (roundC0[0] - tempC0[0]) * percent;
                c0[1] = tempC0[1] + (roundC0[1] - tempC0[1]) * percent;
                c1[0] = tempC1[0] + (roundC1[0] - tempC1[0]) * percent;
                c1[1] = tempC1[1] + (roundC1[1] - tempC1[1]) * percent;
                c2[0] = tempC2[0] + (roundC2[0] - tempC2[0]) * percent;
                c2[1] = tempC2[1] + (roundC2[1] - tempC2[1]) * percent;
                c3[0] = tempC3[0] + (roundC3[0] - tempC3[0]) * percent;
                c3[1] = tempC3[1] + (roundC3[1] - tempC3[1]) * percent;
                c4[0] = tempC4[0] + (roundC4[0] - tempC4[0]) * percent;
                c4[1] = tempC4[1] + (roundC4[1] - tempC4[1]) * percent;
                c5[0] = tempC5[0] + (roundC5[0] - tempC5[0]) * percent;
                c5[1] = tempC5[1] + (roundC5[1] - tempC5[1]) * percent;
                c6[0] = tempC6[0] + (roundC6[0] - tempC6[0]) * percent;
                c6[1] = tempC6[1] + (roundC6[1] - tempC6[1]) * percent;
                c7[0] = tempC7[0] + (roundC7[0] - tempC7[0]) * percent;
                c7[1] = tempC7[1] + (roundC7[1] - tempC7[1]) * percent;
            }
            // The four segments run left→top→right→bottom→left; the last one ends at p0, so the
            // loop closes without closePath.
            path.reset();
            path.moveTo(p0[0], p0[1]);
            cubicTo(path, c1, c2, p1);
            cubicTo(path, c3, c4, p2);
            cubicTo(path, c5, c6, p3);
            cubicTo(path, c7, c0, p0);
            // Requests a redraw so the new path shows on the next frame.
            invalidateSelf();
        }

        @Override
        public void drawShape(Canvas canvas, Paint paint) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // Shifts the canvas to the square's origin, because the path was built relative to
            // (0,0).
            canvas.translate(getDrawBounds().left, getDrawBounds().top);
            canvas.drawPath(path, paint);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Both loops turn through 360 degrees in 5.5 s; the second starts at 72 and runs in
            // the opposite direction.
            return new SpriteAnimatorBuilder(this)
                    .rotate(new float[]{0f, 1f}, new Integer[]{startAngle, endAngle})
                    .duration(5500)
                    .build();
        }

    }

    private final String TAG = "NougatBoot2";

    /**
     * Two loops with different gradients that share one end color, drawn on top of each other.
     */
    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{
                new Circle(Color.parseColor("#00BFFF"), Color.parseColor("#B620E0"), 0, 360),
                new Circle(Color.parseColor("#B620E0"), Color.parseColor("#F7B500"), 72, -288),
        };
    }

    @Override
    public void start() {
        // Sprite animations, such as the rotation, are allowed to start only while dancing; calls
        // made at any other time are ignored.
        if (dancing.get()) {
            super.start();
        }
    }

    // each circle uses its own fixed gradient, so an external color is ignored
    @Override
    public void setColor(int color) {
    }

    /**
     * Set before each morph starts, so start is let through when startAnimListener calls it.
     */
    private final AtomicBoolean dancing = new AtomicBoolean(false);

    /**
     * Shared by both transitions; each transition swaps in its own listeners before starting.
     */
    private final ValueAnimator valueAnimator;

    public NougatBoot() {
        super();
        valueAnimator = ObjectAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
    }

    /**
     * Morphs every loop toward the circle targets by the animated value.
     */
    private ValueAnimator.AnimatorUpdateListener stopAnimUpdateListener = valueAnimator -> {
        float value = (float) valueAnimator.getAnimatedValue();
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            if (child instanceof Circle) {
                ((Circle) child).changeShape(value, true);
            }
        }
    };

    private Animator.AnimatorListener stopAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Stops the rotation only after the loops have fully reached the circle shape.
            NougatBoot.this.stop();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Morphs every loop toward the round targets by the animated value.
     */
    private ValueAnimator.AnimatorUpdateListener startAnimUpdateListener = valueAnimator -> {
        float value = (float) valueAnimator.getAnimatedValue();
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            if (child instanceof Circle) {
                ((Circle) child).changeShape(value, false);
            }
        }
    };

    private Animator.AnimatorListener startAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // Starts the rotation at the same moment the morph begins, because dancing is already
            // true.
            NougatBoot.this.start();
        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    public void stopDance() {
        // The compare-and-set makes repeated calls no-ops until startDance runs, so a morph is not
        // restarted needlessly.
        if (dancing.compareAndSet(true, false)) {
            Logger.INSTANCE.i(TAG, "stop dance");
            for (int i = 0; i < getChildCount(); i++) {
                Sprite child = getChildAt(i);
                if (child instanceof Circle) {
                    if (!((Circle) child).isDrawableInit()) {
                        Logger.INSTANCE.e(TAG, "cannot stop dance, drawable did not init");
                        return;
                    }
                    ((Circle) child).stashTemp();
                }
            }
            // Removes the listeners of the opposite transition so their callbacks, such as the
            // stop at its end, no longer fire from this animator.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.addUpdateListener(stopAnimUpdateListener);
            valueAnimator.addListener(stopAnimListener);
            valueAnimator.start();
        }
    }

    public void startDance() {
        // Mirror of stopDance: flips the flag, stashes each loop, and swaps in the listeners that
        // start the rotation and morph toward the round set.
        if (dancing.compareAndSet(false, true)) {
            Logger.INSTANCE.i(TAG, "start dance");
            for (int i = 0; i < getChildCount(); i++) {
                Sprite child = getChildAt(i);
                if (child instanceof Circle) {
                    if (!((Circle) child).isDrawableInit()) {
                        Logger.INSTANCE.e(TAG, "cannot start dance, drawable did not init");
                        return;
                    }
                    ((Circle) child).stashTemp();
                }
            }
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.addUpdateListener(startAnimUpdateListener);
            valueAnimator.addListener(startAnimListener);
            valueAnimator.start();
        }
    }

}
