/*
 * Sends every click on its view to the profile fragment's openLogin, without looking at which view
 * was clicked.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views;

import android.view.View;

public final class ProfileViewClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileViewClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openLogin();
    }
}
