/*
 * Sends a partial item refresh to a RecyclerView adapter, telling the item at position through a
 * CompletelyVisiblePayload whether it is now completely visible. Kind 1 sends true, while kind 0
 * and any other kind send false. A null adapter makes run() do nothing.
 */
package com.zomato.ui.atomiclib.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload;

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
        if (adapter != null) {
          // Passing a payload lets the adapter bind with that payload for a partial update instead
          // of a full rebind.
          adapter.notifyItemChanged(position, new CompletelyVisiblePayload(false, null));
          return;
        }
        return;
      case 1:
        if (adapter != null) {
          adapter.notifyItemChanged(position, new CompletelyVisiblePayload(true, null));
          return;
        }
        return;
      default:
        if (adapter != null) {
          adapter.notifyItemChanged(position, new CompletelyVisiblePayload(false, null));
          return;
        }
        return;
    }
  }
}
