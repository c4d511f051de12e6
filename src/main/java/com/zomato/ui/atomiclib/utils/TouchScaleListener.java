/*
 * Gives a view press feedback by scaling it. On touch down it cancels any pending restore and
 * running animation, shrinks the view to scale around its bottom centre over 50 ms, and starts a
 * TransitionDrawable background. Up or cancel stores the view and posts this object after delayMs.
 * run() then scales the view back to 1 over 300 ms and reverses the background. The click fires
 * either as the restore starts (clickOnRelease) or when it ends, and only if the saved release
 * event lies inside the view. onTouch, run and onAnimationEnd share animator, touchedView and
 * lastEvent.
 */
package com.zomato.ui.atomiclib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.MotionEvent;
import android.view.View;

public class TouchScaleListener extends AnimatorListenerAdapter
    implements View.OnTouchListener, Runnable {
  public AnimatorSet animator;
  public final boolean clickOnRelease;
  public final long delayMs;
  public MotionEvent lastEvent;
  public final float scale;
  public View touchedView;

  /**
   * scale is the press size factor, delayMs the wait after release before restoring, and
   * clickOnRelease picks whether the click fires when the restore starts or when it ends.
   */
  public TouchScaleListener(float scale, long delayMs, boolean clickOnRelease) {
    this.delayMs = delayMs;
    this.scale = scale;
    this.clickOnRelease = clickOnRelease;
  }

  /**
   * Compares raw screen coordinates with the view's on-screen box using strict bounds: for left
   * 100 and width 200, rawX must lie strictly between 100 and 300.
   */
  public static boolean isTouchInside(View view, MotionEvent motionEvent) {
    if (motionEvent == null || view == null) {
      return false;
    }
    float rawX = motionEvent.getRawX();
    float rawY = motionEvent.getRawY();
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    return rawX > ((float) left)
        && rawX < ((float) (view.getWidth() + left))
        && rawY > ((float) top)
        && rawY < ((float) (view.getHeight() + top));
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Only the restore animator registers this listener, so this click path serves the case where
    // clickOnRelease is false.
    View view;
    if ((view = this.touchedView) != null
        && this.lastEvent != null
        && !this.clickOnRelease
        && isTouchInside(view, this.lastEvent)) {
      this.touchedView.performClick();
    }
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    if (!view.isEnabled()) {
      return false;
    }
    int actionMasked = motionEvent.getActionMasked();
    if (actionMasked == MotionEvent.ACTION_DOWN) {
      // Drops a pending restore from an earlier release, so a quick re-press is not scaled back
      // mid-press.
      view.removeCallbacks(this);
      // Returning true from this listener keeps the view from handling the event itself, so the
      // down event is passed on by hand.
      view.onTouchEvent(motionEvent);
      try {
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null && animatorSet.isRunning()) {
          this.animator.cancel();
        }
      } catch (Exception unused) {
      }
      view.setPivotY(view.getHeight());
      view.setPivotX(view.getWidth() * 0.5f);
      AnimatorSet pressAnimator = new AnimatorSet();
      this.animator = pressAnimator;
      AnimatorSet.Builder play = pressAnimator.play(ObjectAnimator.ofFloat(view, "scaleX", this.scale));
      play.with(ObjectAnimator.ofFloat(view, "scaleY", this.scale));
      // Clearing the listeners keeps the press animation from reaching onAnimationEnd and firing a
      // click.
      this.animator.setDuration(50L).removeAllListeners();
      this.animator.start();
      if (!(view.getBackground() == null) && view.getBackground() instanceof TransitionDrawable) {
        ((TransitionDrawable) view.getBackground()).startTransition(300);
      }
      this.lastEvent = null;
      this.touchedView = null;
      return true;
    } else if (actionMasked == MotionEvent.ACTION_UP) {
      // Copies the event, since the framework may reuse the original after dispatch.
      this.lastEvent = MotionEvent.obtain(motionEvent);
      this.touchedView = view;
      view.postDelayed(this, this.delayMs);
      return true;
    } else if (actionMasked == MotionEvent.ACTION_MOVE) {
      // Moves are consumed, so the gesture stays with this listener until up or cancel.
      return true;
    } else if (actionMasked != MotionEvent.ACTION_CANCEL) {
      return false;
    } else {
      // A cancelled gesture leaves lastEvent null, so isTouchInside returns false and no click
      // fires, though the view still scales back.
      this.lastEvent = null;
      this.touchedView = view;
      view.postDelayed(this, this.delayMs);
      return true;
    }
  }

  @Override
  public final void run() {
    // The catch also covers a missing animator when no press has created one.
    try {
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
    // Registering this listener lets onAnimationEnd deliver the click when clickOnRelease is
    // false.
    this.animator.setDuration(300L).addListener(this);
    if (!(this.touchedView.getBackground() == null)
        && this.touchedView.getBackground() instanceof TransitionDrawable) {
      ((TransitionDrawable) this.touchedView.getBackground()).reverseTransition(300);
    }
    this.animator.start();
    if (this.clickOnRelease) {
      MotionEvent motionEvent = this.lastEvent;
      if (isTouchInside(this.touchedView, motionEvent)) {
        this.touchedView.performClick();
      }
    }
  }
}
