package io.agora.avc.widget.danceview;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a sprite's endless animation from keyframes: at each fraction of the duration the
 * property takes the given value.
 */
public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    /**
     * Default cycle of 2000 ms.
     */
    private long duration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** Rotation in degrees, keyed by fraction; fractions and values pair up by index. */
    public SpriteAnimatorBuilder rotate(float[] fractions, Integer[] values) {
        // Surplus entries in the longer array are ignored.
        int count = Math.min(fractions.length, values.length);
        Keyframe[] keyframes = new Keyframe[count];
        for (int i = 0; i < count; i++) {
            keyframes[i] = Keyframe.ofInt(fractions[i], values[i]);
        }
        // "rotate" resolves to the sprite's setRotate(int), which is why the keyframes are ints.
        // Adding rotate again adds another holder for the same property.
        holders.add(PropertyValuesHolder.ofKeyframe("rotate", keyframes));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ValueAnimator build() {
        // With no holders, the animator changes nothing on the sprite.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        // Repeats until Sprite.stop ends it. Being linear, keyframes map to time: fractions {0,
        // 0.5, 1} with values {0, 180, 360} over 2000 ms give 180 degrees at 1000 ms.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
