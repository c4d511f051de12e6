package com.calvizo.consumerappsdk.ui.screens.profile.views;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * One class serves as both the activity-result callback and the item click listener. The target's
 * type depends on which role an instance has: ProfileActivity for results, ProfileFragment for
 * clicks.
 */
public final class ProfileClickHandler implements ActivityResultCallback, ViewClickListener {
    public final int kind;
    public final Object target;

    public ProfileClickHandler(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The cast fails if this instance was built with a fragment target and then registered as
        // a result callback.
        ((ProfileActivity) this.target).onPhoneVerificationResult((ActivityResult) obj);
    }

    @Override
    public void onClick(View view) {
        // Every kind makes the same call, so kind does not change behaviour, only where the
        // handler is attached.
        switch (this.kind) {
            case 0:
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            case 1:
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            case 2:
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
            default:
                ProfileFragment.Companion companion4 = ProfileFragment.Companion;
                ((ProfileFragment) this.target).getProfileViewModel().fetchMockData(ProfileFragment.Companion.getSessionIdentifier());
                return;
        }
    }
}
