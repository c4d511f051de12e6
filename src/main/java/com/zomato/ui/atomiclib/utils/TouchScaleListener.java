package com.zomato.ui.atomiclib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view while pressed and restores it on release, optionally clicking after the restore
 * animation or right away.
 */
public class TouchScaleListener extends AnimatorListenerAdapter
    implements View.OnTouchListener, Runnable {
  public AnimatorSet animator;
  public final boolean clickOnRelease;
  public final long delayMs;
  public MotionEvent lastEvent;
  public final float scale;
  public View touchedView;

  public TouchScaleListener(float f, long j, boolean z) {
    this.delayMs = j;
    this.scale = f;
    this.clickOnRelease = z;
  }

  /**
   * Uses strict bounds on screen coordinates, so a touch exactly on an edge counts as outside.
   */
  public static boolean isTouchInside(View view, MotionEvent motionEvent) {
    if (motionEvent == null || view == null) {
      return false;
    }
    float rawX = motionEvent.getRawX();
    float rawY = motionEvent.getRawY();
    int[] iArr = new int[2];
    view.getLocationOnScreen(iArr);
    int i = iArr[0];
    int i2 = iArr[1];
    return rawX > ((float) i)
        && rawX < ((float) (view.getWidth() + i))
        && rawY > ((float) i2)
        && rawY < ((float) (view.getHeight() + i2));
  }

  @Override // android.animation.AnimatorListenerAdapter,
  // android.animation.Animator.AnimatorListener
  public final void onAnimationEnd(Animator animator) {
    View view;
    // When clicks do not happen on release, the click fires only after the restore animation ends
    // and only if the lift point was inside the view.
    if ((view = this.touchedView) != null
        && this.lastEvent != null
        && !this.clickOnRelease
        && isTouchInside(view, this.lastEvent)) {
      this.touchedView.performClick();
    }
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    if (!view.isEnabled()) {
      return false;
    }
    int actionMasked = motionEvent.getActionMasked();
    if (actionMasked == 0) {
      // Drops any pending restore from an earlier release so it cannot undo this new press.
      view.removeCallbacks(this);
      view.onTouchEvent(motionEvent);
      try {
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null && animatorSet.isRunning()) {
          this.animator.cancel();
        }
      } catch (Exception unused) {
      }
      // Pivots at bottom centre, so the view shrinks toward its base.
      view.setPivotY(view.getHeight());
      view.setPivotX(view.getWidth() * 0.5f);
      AnimatorSet animatorSet2 = new AnimatorSet();
      this.animator = animatorSet2;
      AnimatorSet.Builder play = animatorSet2.play(ObjectAnimator.ofFloat(view, "scaleX", this.scale));
      float f = this.scale;
      play.with(ObjectAnimator.ofFloat(view, "scaleY", f));
      AnimatorSet animatorSet3 = this.animator;
      // Removing listeners stops the press animation from firing onAnimationEnd, so it never
      // clicks.
      animatorSet3.setDuration(50L).removeAllListeners();
      this.animator.start();
      if (!(view.getBackground() == null) && view.getBackground() instanceof TransitionDrawable) {
        ((TransitionDrawable) view.getBackground()).startTransition(300);
      }
      // Clears state so a restore left over from before cannot click a stale view.
      this.lastEvent = null;
      this.touchedView = null;
      return true;
    } else if (actionMasked == 1) {
      this.lastEvent = MotionEvent.obtain(motionEvent);
      this.touchedView = view;
      view.postDelayed(this, this.delayMs);
      return true;
    } else if (actionMasked == 2) {
      // Moves are consumed but do not start a restore.
      return true;
    } else if (actionMasked != 3) {
      return false;
    } else {
      // A cancel restores the view with no event, so isTouchInside fails and no click happens.
      this.lastEvent = null;
      this.touchedView = view;
      view.postDelayed(this, this.delayMs);
      return true;
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    try {
      // This assumes a down event ran first, so the animator and touched view are non-null.
      if (this.animator.isRunning()) {
        this.animator.cancel();
      }
    } catch (Exception unused) {
    }
    View view = this.touchedView;
    this.touchedView.setPivotY(view.getHeight());
    this.touchedView.setPivotX(view.getWidth() * 0.5f);
    AnimatorSet animatorSet = new AnimatorSet();
    this.animator = animatorSet;
    animatorSet.play(ObjectAnimator.ofFloat(this.touchedView, "scaleX", 1.0f))
        .with(ObjectAnimator.ofFloat(this.touchedView, "scaleY", 1.0f));
    // Listening to this animator calls onAnimationEnd when the restore finishes.
    this.animator.setDuration(300L).addListener(this);
    if (!(this.touchedView.getBackground() == null)
        && this.touchedView.getBackground() instanceof TransitionDrawable) {
      ((TransitionDrawable) this.touchedView.getBackground()).reverseTransition(300);
    }
    this.animator.start();
    // Here the click fires right away, without waiting for the restore animation.
    if (this.clickOnRelease) {
      MotionEvent motionEvent = this.lastEvent;
      if (isTouchInside(this.touchedView, motionEvent)) {
        this.touchedView.performClick();
      }
    }
  }
}
