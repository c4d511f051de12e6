/*
 * Forwards a RecyclerView item animator's finished callback to PostScheduler.scheduleUpdate, so
 * the scheduler is notified once pending item animations end.
 */
package com.zomato.ui.atomiclib.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorFinishForwarder
    implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
  public final PostScheduler callback;

  public ItemAnimatorFinishForwarder(PostScheduler postScheduler) {
    this.callback = postScheduler;
  }

  @Override
  public final void onAnimationsFinished() {
    this.callback.scheduleUpdate();
  }
}
