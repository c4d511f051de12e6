/*
 * Handles back and confirm taps for several chat screens by casting the stored fragment to the
 * type its kind implies and running that screen's step. Kinds 0, 2, 3 and the default leave the
 * screen by popping the back stack or going back. Kind 0 pops only from the callback given to
 * revealThenRun, and kind 2 hides the keyboard first. Kind 1 submits the form, and kinds 4 and 5
 * forward a back press to the hosting activity.
 */
package com.zomato.chatsdk.activities.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils;
import com.zomato.chatsdk.utils.ChatMediaUtils;

/**
 * Shared click handler for several chat fragments; the kind selects which fragment it serves.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's class: 0 AddAttachmentFragment, 1 ChatFormFragment, 2
     * ImagePreviewFragment, 3 MessageFeedbackFragment, 4 ParticipantInfoFragment, 5
     * ReadReceiptsFragment, and any other value VideoPreviewFragment. A mismatch throws
     * ClassCastException on the click.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity appCompatActivity = null;
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                AddAttachmentFragment.Companion companion = AddAttachmentFragment.Companion;
                AddAttachmentFragment addAttachmentFragment = (AddAttachmentFragment) fragment;
                addAttachmentFragment.getClass();
                // The pop sits inside the callback, so it happens only when revealThenRun invokes
                // it, not at the moment of the click.
                addAttachmentFragment.revealThenRun(() -> {
                    ChatMediaUtils.popFragmentBackStack(addAttachmentFragment);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            case 1:
                ChatFormFragment chatFormFragment = (ChatFormFragment) fragment;
                com.zomato.chatsdk.viewmodels.ChatFormBottomSheetFragmentVM dynamicFormViewModel = chatFormFragment.viewModel;
                // With no view model the tap does nothing; otherwise the form's own bottom-sheet
                // data and its dismissOnButtonClick flag go to submitForm.
                if (dynamicFormViewModel != null) {
                    dynamicFormViewModel.submitForm(dynamicFormViewModel.getBottomSheetData(), chatFormFragment.dismissOnButtonClick);
                    return;
                }
                return;
            case 2:
                ImagePreviewFragment.Companion companion3 = ImagePreviewFragment.Companion;
                Fragment imagePreviewFragment = (ImagePreviewFragment) fragment;
                ChatViewUtils.hideKeyboardInFragment(imagePreviewFragment, imagePreviewFragment.getContext());
                ChatMediaUtils.INSTANCE.getClass();
                ChatMediaUtils.popFragmentBackStack(imagePreviewFragment);
                return;
            case 3:
                MessageFeedbackFragment.Companion companion4 = MessageFeedbackFragment.Companion;
                ChatViewUtils.goBack((MessageFeedbackFragment) fragment);
                return;
            case 4:
                ParticipantInfoFragment.Companion companion5 = ParticipantInfoFragment.Companion;
                androidx.fragment.app.FragmentActivity activity = ((ParticipantInfoFragment) fragment).getActivity();
                // The back press is forwarded only when the host is an AppCompatActivity. A
                // detached fragment has a null activity, which fails instanceof, so the tap
                // becomes a no-op.
                if (activity instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) activity;
                }
                if (appCompatActivity != null) {
                    appCompatActivity.onBackPressed();
                    return;
                }
                return;
            case 5:
                ReadReceiptsFragment.Companion companion6 = ReadReceiptsFragment.Companion;
                androidx.fragment.app.FragmentActivity activity2 = ((ReadReceiptsFragment) fragment).getActivity();
                if (activity2 instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) activity2;
                }
                if (appCompatActivity != null) {
                    appCompatActivity.onBackPressed();
                    return;
                }
                return;
            default:
                VideoPreviewFragment.Companion companion7 = VideoPreviewFragment.Companion;
                ChatViewUtils.goBack((VideoPreviewFragment) fragment);
                return;
        }
    }
}
