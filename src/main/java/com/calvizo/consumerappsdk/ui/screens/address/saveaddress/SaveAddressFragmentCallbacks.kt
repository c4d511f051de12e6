/*
 * Serves two roles for SaveAddressFragment. As the activity-result callback, it checks a picked
 * contact's phone number and either fills the form through AddressAdapterUpdater or shows an error
 * toast. As a Supplier, it builds the SaveAddressViewModel with a new LocationRepo and an
 * interaction provider for the confirm-location source.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.map.SaveAddressViewModel
import com.daldelia.quickdelivery.R

class SaveAddressFragmentCallbacks(val fragment: SaveAddressFragment) :
    ActivityResultCallback<ActivityResult>, Supplier<SaveAddressViewModel> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // Cancelled or failed results are ignored. A result is also dropped when the fragment has
        // no recycler adapter.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val adapter = fragment.getRecyclerAdapter()
            if (adapter != null) {
                val contactData =
                    CommonUtils.extractContactFromIntent(fragment.getActivity(), activityResult.data)
                val phoneNumber = contactData.phoneNumber
                // Only a number of exactly 10 characters is accepted into the form.
                if (phoneNumber == null || phoneNumber.length != 10) {
                    // A failed number gets a toast chosen like this: "-1" gets the generic error,
                    // a length from 1 to 9 (for example "98765") asks the user to pick a valid
                    // contact, and null, empty or longer than 10 (for example a 13-character
                    // "+91…" number) gets the generic error.
                    val toastStringId: Int = if (contactData.phoneNumber != "-1") {
                        val rangeOfValidNumber = IntRange(1, 10)
                        val phoneLength = contactData.phoneNumber?.length
                        if (phoneLength != null && rangeOfValidNumber.contains(phoneLength)) {
                            R.string.pick_valid_contact
                        } else {
                            R.string.something_went_wrong_please_try_again
                        }
                    } else {
                        R.string.something_went_wrong_please_try_again
                    }
                    CalvizoUiHelpers.showResourceToast(toastStringId, 0, "getString(...)")
                } else {
                    AddressAdapterUpdater(contactData).updateAdapter(adapter)
                }
            }
        }
    }

    /**
     * Each call builds a new repo and provider. The provider is tied to the activity only when the
     * fragment has one.
     */
    override fun get(): SaveAddressViewModel {
        val locationRepo = LocationRepo()
        val interactionProvider =
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.CONFIRM_LOCATION)
        fragment.getActivity()?.let { interactionProvider.initActivity(it) }
        return SaveAddressViewModel(locationRepo, interactionProvider)
    }
}
