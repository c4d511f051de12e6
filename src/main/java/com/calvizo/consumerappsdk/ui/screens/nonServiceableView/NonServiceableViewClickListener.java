/*
 * Handles a click on the non-serviceable screen by opening the address search from the fragment's
 * host activity, tagged with the feed selection type and the non-serviceable source, under the
 * select-a-location title. The kind passed at construction picks a branch, and both branches make
 * the same call.
 */
package com.calvizo.consumerappsdk.ui.screens.nonServiceableView;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource;
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.utils.AddressUtils;
import com.zomato.commons.helpers.ResourceUtils;

public final class NonServiceableViewClickListener implements View.OnClickListener {
    public final int kind;
    public final NonServiceableViewFragment fragment;

    public NonServiceableViewClickListener(NonServiceableViewFragment nonServiceableViewFragment, int kind) {
        this.kind = kind;
        this.fragment = nonServiceableViewFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other value lead to the same address search, so kind does not change
        // what a click opens.
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity returns null while the fragment is not attached to an activity, so a
                // click at that point does nothing instead of opening a screen.
                if (activity != null) {
                    // The title, address id, query meta and logged-out tag take their defaults.
                    AddressUtils.INSTANCE.openAddressSearch(activity, AddressSelectionType.SOURCE_FEED, SearchAddressScreenSource.BASE_APP_NON_SERVICEABLE, ResourceUtils.getString(R.string.select_a_location), null, null, null);
                    return;
                }
                return;
            default:
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    AddressUtils.INSTANCE.openAddressSearch(activity2, AddressSelectionType.SOURCE_FEED, SearchAddressScreenSource.BASE_APP_NON_SERVICEABLE, ResourceUtils.getString(R.string.select_a_location), null, null, null);
                    return;
                }
                return;
        }
    }
}
