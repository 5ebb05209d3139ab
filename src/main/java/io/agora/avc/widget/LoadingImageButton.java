package io.agora.avc.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.agora.avc.databinding.AvcLayoutLoadingImageButtonBinding;

/**
 * An on/off image button with a loading state: the image (android:src, usually a state list on
 * state_checked) shows "opened" as its checked state, the progress bar replaces it while loading,
 * and startAnimator() pulses the indicator image while a long-running state (screen sharing) lasts.
 * Written in Java so that callers may use both opened / setOpened() forms.
 */
public class LoadingImageButton extends ConstraintLayout {

    private final AvcLayoutLoadingImageButtonBinding binding;
    private boolean opened = false;
    private boolean loading = false;
    @Nullable
    private ObjectAnimator animator;

    public LoadingImageButton(Context context) {
        this(context, null);
    }

    public LoadingImageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so the binding's views become its children.
        binding = AvcLayoutLoadingImageButtonBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        Drawable src = array.getDrawable(0);
        array.recycle();
        // Without android:src the layout's own image stays.
        if (src != null) {
            binding.imageButton.setImageDrawable(src);
        }
        // The progress bar and indicator stay hidden until setLoading(true) or startAnimator().
        binding.loadingProgress.setVisibility(View.GONE);
        binding.checkableImage.setVisibility(View.GONE);
        setClickable(true);
    }

    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // Mirrored into the checked state so a state list on state_checked shows it.
        binding.imageButton.setChecked(opened);
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * While loading the progress bar stands in for the image and clicks are ignored.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        binding.loadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE, so the image keeps its space and the layout does not shift.
        binding.imageButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        // Enabled again when loading ends, which overrides any earlier setEnabled(false).
        setEnabled(!loading);
    }

    /**
     * Shows the indicator image and pulses it until stopAnimator(); a second call restarts nothing.
     */
    public void startAnimator() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        binding.checkableImage.setVisibility(View.VISIBLE);
        // Alpha runs from 1 to 0.2 and back, 800 ms each way, so one pulse lasts 1.6 s.
        animator = ObjectAnimator.ofFloat(binding.checkableImage, View.ALPHA, 1f, 0.2f);
        animator.setDuration(800L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Cancel leaves the alpha mid-pulse, so it is reset to full.
        binding.checkableImage.setAlpha(1f);
        binding.checkableImage.setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The animator stays set but no longer runs, so a later startAnimator() starts a fresh
            // one.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
