/*
 * Reads and writes the user's current delivery location in shared preferences and reports location
 * changes to analytics. Coordinates are stored as strings and the address id as an int; the
 * readers turn missing or unparsable values into the defaults 0.0 and -1. saveAddress is the
 * single writer: it updates the stored fields and hands the same address to the quick-delivery
 * library. The tracking methods read the old values before anything is overwritten, so the logged
 * events show both the previous and the new location.
 */
package com.calvizo.consumerappsdk.utils

import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.consumerappsdk.deprecated.utils.PermissionUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.preferences.PreferencesManager
import com.google.android.gms.maps.model.LatLng
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.common.preferences.models.AddressIdState
import com.daldelia.quickdelivery.init.QuickDeliveryLib

object LocationHelper{

    /**
     * (0, 0) also marks "no location": getCurrentLatLng falls back to it, and hasLocationSet
     * compares against it.
     */
    val DEFAULT_LAT_LNG = LatLng(0.0,0.0)

    /**
     * True only when the international flow is off, the permission is granted and a GPS or network
     * provider is on; the negated OR is the same as an AND of those three conditions.
     */
    fun isLocationEnabled(): Boolean {
        return (ContactHelper.isInternationalFlowEnabled()
                || !PermissionUtils.isLocationPermissionGranted(ConsumerAppSdkInit.getCallback().context)
                || !isGpsEnabled()).not()
    }

    /**
     * Whether the app holds the location permission, whatever the GPS state (the map's my-location
     * layer needs only the permission).
     */
    fun hasLocationPermission(): Boolean =
        PermissionUtils.isLocationPermissionGranted(ConsumerAppSdkInit.getCallback().context)

    /**
     * A missing value gives an empty string, and so does a value that trims to a lone comma; for
     * example " , " becomes "".
     */
    fun getCurrentAddressString(): String {
        return PreferencesManager.getSharedPreferences().getString(
            "current_address",
            ""
        )?.trim()
            ?.takeIf {
                it != ","
            } ?: ""
    }

    /**
     * Returns -1 when nothing is stored, which is the case after saveAddress gets a null address
     * or an id of -1.
     */
    fun getCurrentAddressId(): Int {
        return PreferencesManager.getSharedPreferences()
            .getInt("current_address_id", -1)
    }

    /**
     * A key that was never written, or text that does not parse, gives 0.0. After
     * saveAddress(null) both keys hold "null", so this returns (0, 0) and hasLocationSet is false.
     */
    fun getCurrentLatLng(): LatLng {
        return LatLng(
            PreferencesManager.getSharedPreferences()
                .getString("latitude", "0.0")?.toDoubleOrNull() ?: 0.0,
            PreferencesManager.getSharedPreferences()
                .getString("longitude", "0.0")?.toDoubleOrNull() ?: 0.0
        )
    }

    /**
     * Rebuilds an Address from the same keys saveAddress writes, so it reflects the last saved
     * address rather than a live location fix.
     */
    fun getCurrentAddress(): Address {
        val selectedAddressId = getCurrentAddressId()
        val address = Address(
            lat = PreferencesManager.getSharedPreferences()
                .getString("latitude", "0.0")?.toDoubleOrNull() ?: 0.0,
            lon = PreferencesManager.getSharedPreferences()
                .getString("longitude", "0.0")?.toDoubleOrNull() ?: 0.0,
            label = PreferencesManager.getSharedPreferences()
                .getString("address_label", ""),
            name = PreferencesManager.getSharedPreferences().getString(
                "recipients_name", ""
            ),
            id = selectedAddressId,
            displayLineFirst = getCurrentAddressString()
        )
        // addressLineFirst is not a constructor argument here, so it is set after construction to
        // the same trimmed string as displayLineFirst.
        address.addressLineFirst = getCurrentAddressString()
        return address
    }

    /**
     * Either the GPS or the network provider is enough. A missing location service, or an
     * exception from the provider check, gives false.
     */
    fun isGpsEnabled(): Boolean {
        val callback = ConsumerAppSdkInit.getCallback()
        return ContextCompat.getSystemService(callback.context, LocationManager::class.java)?.let { locationManager ->
            try {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                false
            }
        } ?: false
    }

    fun hasLocationSet() = getCurrentLatLng() != DEFAULT_LAT_LNG

    /**
     * Missing old coordinates are logged as "#-NA", and a missing new id or coordinate as -1. The
     * SSID is added only when one is available.
     */
    fun trackLocationChanged(address: Address?) {
        SafeAnalytics.logEvent(HashMap<String, Any?>().apply {
            put("event_name", "Location Changed")
            put("previous_address_id", PreferencesManager.getSharedPreferences().getInt("current_address_id", -1))
            put("new_address_id", address?.id ?: -1)
            put("old_latitude", PreferencesManager.getSharedPreferences().getString("latitude", "#-NA"))
            put("old_longitude", PreferencesManager.getSharedPreferences().getString("longitude", "#-NA"))
            put("new_latitude", address?.lat ?: -1)
            put("new_longitude", address?.lon ?: -1)
            val callback = ConsumerAppSdkInit.getCallback()
            DeviceDetails.getWifiSsid(callback.context)?.let {
                put("ssid", it)
            }
        })
        // This must run after the event is built, because saving overwrites the stored id and
        // coordinates that the event reports as the previous values.
        saveAddress(address)
    }


    /**
     * Stores, for the address just chosen, whether the user dismissed its OFSE detail page (read
     * from the per-address states); an address with no stored state counts as not dismissed.
     */
    fun setOFSEDetailForAdrsId(addressId: Int, ofseDetail: HashMap<Int, AddressIdState>?) {
        PreferencesManager.getSharedPreferences().putBoolean(
            "ofse_detail_page_dismissed_for_current_address",
            ofseDetail?.get(addressId)?.dismissed == true
        )
    }

    /**
     * The address is written field by field; a null address still overwrites the coordinate and
     * display text keys.
     */
    fun saveAddress(selectedAddress: Address?) {
        selectedAddress?.id?.let {
            // An id of -1 is treated like a missing id: the stored id and label are removed, so
            // getCurrentAddressId returns -1 again.
            if (it != -1) {
                PreferencesManager.getSharedPreferences().putInt(it, "current_address_id")
                PreferencesManager.getSharedPreferences().putString("address_label", selectedAddress.label)
            } else {
                PreferencesManager.getSharedPreferences().remove("current_address_id")
                PreferencesManager.getSharedPreferences().remove("address_label")
            }
        } ?: run {
            PreferencesManager.getSharedPreferences().remove("current_address_id")
            PreferencesManager.getSharedPreferences().remove("address_label")
        }

        // The display text is written for every call, including a null address, and
        // getCurrentAddressString later trims it.
        PreferencesManager.getSharedPreferences().putString(
            "current_address", AddressUtils.getAddressDisplayText(selectedAddress)
        )

        // The recipient name is written only when the address has one, so a null name keeps the
        // previously stored name.
        selectedAddress?.name?.let { name ->
            PreferencesManager.getSharedPreferences().putString(
                "recipients_name",
                name,
            )
        }
        // For a null address, toString gives "null", which getCurrentLatLng reads back as 0.0.
        PreferencesManager.getSharedPreferences().putString(
            "latitude",
            selectedAddress?.lat.toString()
        )
        PreferencesManager.getSharedPreferences().putString(
            "longitude",
            selectedAddress?.lon.toString()
        )
        // The quick-delivery library is updated only for a non-null address. The recipient name is
        // read back from preferences, so it can be an earlier name when this address has none.
        selectedAddress?.let { address ->
            QuickDeliveryLib.instance.setUserAddress(
                UserAddress(
                    addressId = address.id,
                    location = LocationDetails(
                        latitude = address.lat,
                        longitude = address.lon,
                        displayLocation = AddressUtils.getAddressDisplayText(address)
                    ),
                    label = address.label,
                    addressLineFirst = address.displayLineFirst,
                    addressLineSecond = address.displayLineSecond,
                    recepientName = PreferencesManager.getSharedPreferences().getString(
                        "recipients_name", ""
                    )
                )
            )
        }
    }

    /**
     * Unlike trackLocationChanged, this logs no old coordinates and saves nothing, so the stored
     * location is left unchanged.
     */
    fun trackLocationSelected(address: Address?) {
        SafeAnalytics.logEvent(HashMap<String, Any?>().apply {
            put("event_name", "Location Selected")
            put("previous_address_id", PreferencesManager.getSharedPreferences().getInt("current_address_id", -1))
            put("new_address_id", address?.id ?: -1)
            put("new_latitude", address?.lat ?: -1)
            put("new_longitude", address?.lon ?: -1)
            val callback = ConsumerAppSdkInit.getCallback()
            DeviceDetails.getWifiSsid(callback.context)?.let {
                put("ssid", it)
            }
        })
    }
}
