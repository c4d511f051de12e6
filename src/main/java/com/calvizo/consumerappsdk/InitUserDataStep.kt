/*
 * Rebuilds the stored location, address and contact data from default preferences and pushes it
 * into the delivery library's shared helpers. Each preference string is read with a fallback,
 * assembled into location, address, contact and user objects, and wrapped in one UserDataModel.
 * After QuickDeliveryLib.init(), the model's parts are stored on LocationAddressHelper and
 * ContactHelper. A deeplink in the model is dispatched through ActionManager.
 */
package com.calvizo.consumerappsdk

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.UserDataModel
import com.daldelia.quickdelivery.base.init.UserDetails
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal fun BaseConsumerApplication.initUserDataStep() {
    val sp = PreferencesManager.defaultPreferences
    // A value that doesn't parse falls back to 0.0. For example, "12.97" gives 12.97 but "abc"
    // gives 0.0. Longitude below follows the same rule.
    val lat = sp.getString("latitude", "0.0").toDoubleOrNull() ?: 0.0
    val long = sp.getString("longitude", "0.0").toDoubleOrNull() ?: 0.0
    val addressString = LocationHelper.getCurrentAddressString()
    val locationDetails = LocationDetails(lat, long, addressString)
    val addressId = LocationHelper.getCurrentAddressId()
    val userAddress = UserAddress(
        addressId,
        locationDetails,
        sp.getString("address_label", ""),
        sp.getString("address_line_first", ""),
        recepientName = sp.getString("recipients_name", "")
    )
    // The third contact field is always an empty string.
    val contactDetails = ContactDetails(
        sp.getString("cell", ""),
        sp.getString("country_code", ""),
        ""
    )

    // toBooleanStrictOrNull accepts only exact "true" or "false". Any other text, such as "True"
    // or "1", yields null, which leaves the international flag unset.
    val userDetails = UserDetails(
        contactDetails,
        sp.getString("user_name", ""),
        sp.getString("is_international_user", "").toBooleanStrictOrNull()
    )
    val userData = UserDataModel(
        locationDetails,
        userAddress,
        userDetails
    )

    // This runs before the helpers below are assigned and before getApplication() is read for the
    // deeplink action.
    QuickDeliveryLib.init()

    // The address holds the same LocationDetails instance that is passed here as the location.
    LocationAddressHelper.locationAndAddress = LocationAndAddress(userData.location, userData.userAddress)
    ContactHelper.userDetails = userData.userDetails
    // ContactHelper and its order-flow helper both receive the same UserDetails object.
    ContactHelper.getOrderFlowHelper().setUserDetails(userData.userDetails)
    val deeplink = userData.deeplink
    // The deeplink is wrapped as CalvizoDeeplinkActionData inside an ActionItemData and performed
    // against the library's application. Without a deeplink, the step ends with no action.
    if (deeplink != null) {
        ActionManager.performAction(
            QuickDeliveryLib.getApplication(),
            ActionItemData(
                actionData = CalvizoDeeplinkActionData(deeplink)
            )
        )
    }
}
