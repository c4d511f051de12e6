/*
 * Drives the two buttons of the failed-message dialog, each bound to one message bubble and the
 * main chat fragment. The constructor overload sets the kind, so argument order alone decides
 * behaviour: (dialog, fragment, bubble) resends and (bubble, fragment, dialog) deletes. Resend
 * closes the dialog before asking the fragment to resend. Delete records a tracking event, passes
 * the message id with true to the view model's updateMessageStatus, refreshes the send button
 * state and closes the dialog last.
 */
package com.zomato.chatsdk.activities.fragments;

import android.app.Dialog;
import android.view.View;

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData;
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM;

/**
 * Handles the failed-message dialog: kind 0 resends the message, kind 1 deletes it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final ChatMainWindowFragment fragment;
    public final BaseBubbleData bubbleData;

    public DialogClickListener(Dialog dialog, ChatMainWindowFragment chatMainWindowFragment, BaseBubbleData baseBubbleData) {
        this.kind = 0;
        this.dialog = dialog;
        this.fragment = chatMainWindowFragment;
        this.bubbleData = baseBubbleData;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ChatMainWindowFragment fragment = this.fragment;
        BaseBubbleData baseBubbleData = this.bubbleData;
        switch (this.kind) {
            case 0:
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                // isShowing is checked first so only a visible dialog is dismissed before the
                // resend starts.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                fragment.resendFailedMessage(baseBubbleData);
                return;
            default:
                ChatMainWindowFragment.Companion companion2 = ChatMainWindowFragment.Companion;
                ChatEventTracker.INSTANCE.trackEventWithTags("CLICKED_DELETE_FAILED_MESSAGES", baseBubbleData.getMessageId(), null, null);
                String messageId = baseBubbleData.getMessageId();
                ChatSDKMainActivityVM viewModel = fragment.getViewModel();
                // With no view model the status update is skipped, but updateSendEnabled still
                // runs and the dialog still closes.
                if (viewModel != null) {
                    int i = ChatSDKMainActivityVM.ZERO;
                    viewModel.updateMessageStatus(messageId, true);
                }
                fragment.updateSendEnabled(null);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }

    public DialogClickListener(BaseBubbleData baseBubbleData, ChatMainWindowFragment chatMainWindowFragment, Dialog dialog) {
        this.kind = 1;
        this.bubbleData = baseBubbleData;
        this.fragment = chatMainWindowFragment;
        this.dialog = dialog;
    }
}
