package com.zomato.ui.atomiclib.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload;

/**
 * Posts a visibility payload for one adapter item; kind 1 sends true and every other kind sends
 * false.
 */
public final class AdapterNotifyRunnable implements Runnable {
  public final int kind;
  public final RecyclerView.Adapter adapter;
  public final int position;

  public AdapterNotifyRunnable(
      RecyclerView.Adapter adapter, int position, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void run() {
    int position = this.position;
    RecyclerView.Adapter adapter = this.adapter;
    switch (this.kind) {
      case 0:
        // A null adapter makes this a no-op.
        if (adapter != null) {
          CompletelyVisiblePayload completelyVisiblePayload =
              new CompletelyVisiblePayload(false, null);
          // Passing a payload lets the bound holder do a partial update instead of a full rebind.
          adapter.notifyItemChanged(position, completelyVisiblePayload);
          return;
        }
        return;
      case 1:
        if (adapter != null) {
          CompletelyVisiblePayload completelyVisiblePayload2 =
              new CompletelyVisiblePayload(true, null);
          adapter.notifyItemChanged(position, completelyVisiblePayload2);
          return;
        }
        return;
      default:
        if (adapter != null) {
          CompletelyVisiblePayload completelyVisiblePayload3 =
              new CompletelyVisiblePayload(false, null);
          adapter.notifyItemChanged(position, completelyVisiblePayload3);
          return;
        }
        return;
    }
  }
}
