/*
 * Paints a moving diagonal highlight band over the children after they draw. startShimmerAnimation
 * runs an endlessly repeating linear ValueAnimator from -maskWidth to 1 into maskOffset and
 * invalidates on each frame. dispatchDraw then builds the band gradient, skews it and shifts it by
 * maskOffset times the width. The animator field also serves as the running flag: while it is null
 * nothing is drawn.
 */
package com.zomato.ui.atomiclib.molecules;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout that sweeps a band of the shimmer colour across its children: the band is maskWidth
 * of the view wide, its solid middle is gradientCenterColorWidth of the band, it is tilted by the
 * shimmer angle, and one sweep takes the animation duration. With auto start the sweep runs while
 * the view is attached.
 */
public class ShimmerLayout extends FrameLayout {

    private boolean autoStart;
    private int shimmerColor = Color.WHITE;
    private float maskWidth = 0.5f;
    private float gradientCenterColorWidth = 0.1f;
    private long animationDuration = 1500L;
    private int shimmerAngle = 20;
    /**
     * The band's left edge as a fraction of the view width; the animator writes it and
     * dispatchDraw reads it.
     */
    private float maskOffset;
    private ValueAnimator animator;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix maskMatrix = new Matrix();

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        // When detached, onAttachedToWindow starts the sweep later instead.
        if (autoStart && isAttachedToWindow()) {
            startShimmerAnimation();
        }
    }

    public int getShimmerColor() {
        return shimmerColor;
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
        invalidate();
    }

    public float getMaskWidth() {
        return maskWidth;
    }

    /**
     * The sweep range takes maskWidth only when an animator is created, so a change made while
     * running moves the start point only after a restart.
     */
    public void setMaskWidth(float maskWidth) {
        this.maskWidth = maskWidth;
    }

    public float getGradientCenterColorWidth() {
        return gradientCenterColorWidth;
    }

    public void setGradientCenterColorWidth(float gradientCenterColorWidth) {
        this.gradientCenterColorWidth = gradientCenterColorWidth;
    }

    public void setShimmerAnimationDuration(int duration) {
        animationDuration = duration;
        if (animator != null) {
            animator.setDuration(animationDuration);
        }
    }

    public void setShimmerAngle(int angle) {
        shimmerAngle = angle;
        invalidate();
    }

    public void startShimmerAnimation() {
        // Keeps a second animator from racing the first.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // With maskWidth 0.5 on a 400px view, the offset runs from -200px, band wholly off the
        // left, to 400px, band starting at the right edge.
        animator = ValueAnimator.ofFloat(-maskWidth, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            maskOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            // Nulling the field makes dispatchDraw skip the band, and the invalidate below redraws
            // the children without it.
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so the update listener no longer invalidates a view off screen.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float bandWidth = getWidth() * maskWidth;
        // Same RGB with zero alpha, so the edges fade out in the shimmer hue instead of darkening.
        int transparent = shimmerColor & 0x00FFFFFF;
        // With a centre width of 0.1, edge is 0.45, giving stops 0, 0.45, 0.55 and 1: solid across
        // the middle tenth of the band.
        float edge = (1f - gradientCenterColorWidth) / 2f;
        LinearGradient gradient = new LinearGradient(0f, 0f, bandWidth, 0f,
                new int[]{transparent, shimmerColor, shimmerColor, transparent},
                new float[]{0f, edge, 1f - edge, 1f}, Shader.TileMode.CLAMP);
        maskMatrix.reset();
        // Skews x by tan(angle); at 20 degrees each pixel down shifts the band about 0.36px right.
        maskMatrix.setSkew((float) Math.tan(Math.toRadians(shimmerAngle)), 0f);
        maskMatrix.postTranslate(maskOffset * getWidth(), 0f);
        gradient.setLocalMatrix(maskMatrix);
        maskPaint.setShader(gradient);
        // Drawn after the children, so the band lies over them; CLAMP keeps the area beyond the
        // band transparent.
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), maskPaint);
    }
}
