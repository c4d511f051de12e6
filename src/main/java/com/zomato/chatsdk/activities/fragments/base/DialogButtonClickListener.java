/*
 * Routes a click to the ActionListener of a ChatSDKDialogFragment, choosing the callback by the
 * mode fixed at construction: mode 0 calls onNeutralClick, and every other mode calls
 * onPositiveClick, passing the fragment itself.
 */
package com.zomato.chatsdk.activities.fragments.base;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatSDKDialogFragment fragment;

    public DialogButtonClickListener(ChatSDKDialogFragment chatSDKDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = chatSDKDialogFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ChatSDKDialogFragment chatSDKDialogFragment = fragment;
                // The listener is fetched on each click rather than held, so one set or replaced
                // after construction still receives the event; a null listener makes the click a
                // no-op.
                ChatSDKDialogFragment.ActionListener actionListener = chatSDKDialogFragment.getListener();
                if (actionListener != null) {
                    actionListener.onNeutralClick(chatSDKDialogFragment);
                    return;
                }
                return;
            default:
                ChatSDKDialogFragment chatSDKDialogFragment2 = fragment;
                ChatSDKDialogFragment.ActionListener actionListener2 = chatSDKDialogFragment2.getListener();
                if (actionListener2 != null) {
                    actionListener2.onPositiveClick(chatSDKDialogFragment2);
                    return;
                }
                return;
        }
    }
}
