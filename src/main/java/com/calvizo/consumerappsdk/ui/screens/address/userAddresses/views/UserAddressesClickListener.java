package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * Forwards clicks to the user addresses fragment, choosing the action by actionId.
 */
public final class UserAddressesClickListener implements ViewClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final UserAddressesFragment fragment;

    public UserAddressesClickListener(UserAddressesFragment userAddressesFragment, int i) {
        this.actionId = i;
        this.fragment = userAddressesFragment;
    }

    @Override // com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        UserAddressesFragment fragment = this.fragment;
        // This mapping is the reverse of the search sheet listener's. Here ids 0 and 1 refetch,
        // and id 2 and above ask for the current location.
        switch (i) {
            case 0:
                UserAddressesFragment.Companion companion = UserAddressesFragment.Companion;
                fragment.getViewModel().fetchUserAddresses(false);
                return;
            case 1:
                UserAddressesFragment.Companion companion2 = UserAddressesFragment.Companion;
                fragment.getViewModel().fetchUserAddresses(false);
                return;
            case 2:
                UserAddressesFragment.Companion companion3 = UserAddressesFragment.Companion;
                fragment.onCurrentLocationClicked();
                return;
            default:
                UserAddressesFragment.Companion companion4 = UserAddressesFragment.Companion;
                fragment.onCurrentLocationClicked();
                return;
        }
    }
}
