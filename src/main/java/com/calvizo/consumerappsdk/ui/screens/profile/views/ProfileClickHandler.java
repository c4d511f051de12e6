/*
 * Serves two roles for the profile screens, chosen by what the target object is. As an
 * activity-result callback it hands the result to a ProfileActivity target's phone-verification
 * handler. As a view click listener it asks a ProfileFragment target's view model to fetch mock
 * data for the companion's session identifier, whatever the kind.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class ProfileClickHandler implements ActivityResultCallback, ViewClickListener {
    public final int kind;
    public final Object target;

    /**
     * target is cast on each call, so it must be a ProfileActivity when used for results and a
     * ProfileFragment when used for clicks, or a ClassCastException is thrown.
     */
    public ProfileClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        ((ProfileActivity) this.target).onPhoneVerificationResult((ActivityResult) obj);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            case 1:
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            case 2:
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            default:
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
        }
    }
}
