/*
 * A deferred adapter refresh for one row of a form bottom sheet's list, posted to run later.
 * Before notifying, it checks that the sheet is still added, its activity is neither finishing nor
 * destroyed, and the RecyclerView is not in a layout pass. classId 0 passes the snippet update as
 * the change payload. Any other id wraps it in a form-field interaction with a false flag, which
 * the type-2 form field renderer can consume. If any check fails, the update is dropped rather
 * than retried.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.lib.data.action.UpdateSnippetActionData;
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer;

public final class NotifyItemChangedRunnable implements Runnable {
    public final int classId;
    public final GenericFormBottomSheet sheet;
    /**
     * Boxed, so it must be non-null by the time the notify runs; intValue() on null would throw
     * NullPointerException.
     */
    public final Integer position;
    public final UpdateSnippetActionData data;

    public NotifyItemChangedRunnable(GenericFormBottomSheet genericFormBottomSheet, Integer position, UpdateSnippetActionData updateSnippetActionData, int classId) {
        this.classId = classId;
        this.sheet = genericFormBottomSheet;
        this.position = position;
        this.data = updateSnippetActionData;
    }

    @Override
    public final void run() {
        UpdateSnippetActionData updateSnippetActionData = this.data;
        Integer position = this.position;
        GenericFormBottomSheet sheet = this.sheet;
        switch (this.classId) {
            case 0:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                // A detached sheet is nulled out, which makes the following checks skip
                // everything.
                if (sheet != null) {
                    if (!sheet.isAdded()) {
                        sheet = null;
                    }
                    if (sheet != null) {
                        FragmentActivity activity = sheet.getActivity();
                        if (activity != null) {
                            boolean isNotFinishing = !activity.isFinishing();
                            boolean isNotDestroyed = !activity.isDestroyed();
                            // RecyclerView throws IllegalStateException when notified during
                            // layout computation, so the refresh is skipped in that case. Both
                            // activity flags are evaluated with a non-short-circuit &.
                            if ((isNotFinishing & isNotDestroyed) && !sheet.getRecyclerView().isComputingLayout()) {
                                RecyclerView.Adapter adapter = sheet.getAdapter();
                                if (adapter != null) {
                                    // The payload asks for a partial rebind of the item at that
                                    // position, not a full rebind.
                                    adapter.notifyItemChanged(position.intValue(), updateSnippetActionData);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                GenericFormBottomSheet.Companion companion2 = GenericFormBottomSheet.Companion;
                if (sheet != null) {
                    if (!sheet.isAdded()) {
                        sheet = null;
                    }
                    if (sheet != null) {
                        FragmentActivity activity2 = sheet.getActivity();
                        if (activity2 != null) {
                            boolean isNotFinishing2 = !activity2.isFinishing();
                            boolean isNotDestroyed2 = !activity2.isDestroyed();
                            if ((isNotFinishing2 & isNotDestroyed2) && !sheet.getRecyclerView().isComputingLayout()) {
                                RecyclerView.Adapter adapter2 = sheet.getAdapter();
                                if (adapter2 != null) {
                                    // Same guards as case 0; only the payload differs, with the
                                    // update wrapped together with Boolean.FALSE.
                                    adapter2.notifyItemChanged(position.intValue(), new FormFieldType2Renderer.FormFieldInteraction2.UpdateSnippet(updateSnippetActionData, Boolean.FALSE));
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
