/*
 * Relays a click on a toast action button to the ToastActionViewHolder's action listener, handing
 * over the ActionItemData captured at construction. Each kind value, whether 0, 1 or any other,
 * takes the same path: it fetches the holder's listener at click time and calls
 * handleButtonClickInteraction, and when the holder has no listener the click is dropped.
 */
package com.zomato.ui.atomiclib.snippets;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class ActionButtonClickListener implements View.OnClickListener {
  /**
   * Selects a switch branch in onClick; every branch does the same work, so any int is accepted.
   */
  public final int kind;
  public final ToastActionViewHolder snippet;
  public final ActionItemData actionData;

  public ActionButtonClickListener(
      ToastActionViewHolder toastActionViewHolder, ActionItemData actionItemData, int kind) {
    this.kind = kind;
    this.snippet = toastActionViewHolder;
    this.actionData = actionItemData;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        ToastActionViewHolder toastActionViewHolder = this.snippet;
        ActionItemData actionItemData = this.actionData;
        // The listener is read at click time rather than stored here, so a listener set on the
        // holder after this object was built still receives the click.
        ToastActionViewHolder.ActionClickListener actionClickListener = toastActionViewHolder.getListener();
        if (actionClickListener != null) {
          actionClickListener.handleButtonClickInteraction(actionItemData);
          return;
        }
        return;
      case 1:
        ToastActionViewHolder toastActionViewHolder2 = this.snippet;
        ActionItemData actionItemData2 = this.actionData;
        ToastActionViewHolder.ActionClickListener actionClickListener2 =
            toastActionViewHolder2.getListener();
        if (actionClickListener2 != null) {
          actionClickListener2.handleButtonClickInteraction(actionItemData2);
          return;
        }
        return;
      default:
        ToastActionViewHolder toastActionViewHolder3 = this.snippet;
        ActionItemData actionItemData3 = this.actionData;
        ToastActionViewHolder.ActionClickListener actionClickListener3 =
            toastActionViewHolder3.getListener();
        if (actionClickListener3 != null) {
          actionClickListener3.handleButtonClickInteraction(actionItemData3);
          return;
        }
        return;
    }
  }
}
