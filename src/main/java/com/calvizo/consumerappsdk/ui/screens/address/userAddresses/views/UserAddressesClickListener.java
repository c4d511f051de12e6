/*
 * Dispatches clicks on the user-addresses fragment by the id fixed at construction. Ids 0 and 1
 * refetch the address list with false passed to fetchUserAddresses, and id 2 asks the fragment to
 * use the current location.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class UserAddressesClickListener implements ViewClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final UserAddressesFragment fragment;

    public UserAddressesClickListener(UserAddressesFragment userAddressesFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = userAddressesFragment;
    }

    @Override
    public final void onClick(View view) {
        UserAddressesFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                fragment.getViewModel().fetchUserAddresses(false);
                return;
            case 1:
                fragment.getViewModel().fetchUserAddresses(false);
                return;
            case 2:
                fragment.onCurrentLocationClicked();
                return;
            // Out-of-range ids fall through to here, so they behave exactly like a
            // current-location click.
            default:
                fragment.onCurrentLocationClicked();
                return;
        }
    }
}
