/*
 * Holds one address that Gson reads from and writes to JSON under the snake_case keys in
 * @SerializedName, and that can be Java-serialized. As a TypedItem, its list item type comes from
 * addressType. The constructor properties drive the data-class copy, hashCode and toString and the
 * hand-written equals. The body properties carry extra server data and UI flags but never affect
 * equality.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem
import java.io.Serializable

data class Address(
    var primaryId: Int? = null,
    @Expose @SerializedName("location_source") var locationSource: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("pincode") var pincode: String? = null,
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("longitude") var lon: Double,
    @Expose @SerializedName("latitude") var lat: Double,
    @Expose @SerializedName("landmark") var landmark: String? = null,
    @Expose @SerializedName("label") var label: String? = null,
    @Expose @SerializedName("id") var id: Int = -1,
    @Expose @SerializedName("address_type") var addressType: Int? = 0,
    @Expose @SerializedName("merchant_id") var merchantId: Long? = -1,
    @Expose @SerializedName("displayLine1") var displayLineFirst: String? = null,
    @Expose @SerializedName("displayLine2") var displayLineSecond: String? = null,
    var addressTag: String? = null
) : Serializable, TypedItem {
    /**
     * Properties declared in the body are outside the data-class copy, hashCode and toString, so
     * copy() keeps only their initializer values.
     */
    @Expose @SerializedName("address_template") var templateInfo: FieldTemplate? = null
    @Expose @SerializedName("location_info") var location_info: Map<String, Any>? = null
    @Expose @SerializedName("corrected_location_info") var correctedLocationInfo: Map<String ,@JvmSuppressWildcards Any>? = null
        /**
         * The private setter still lets Gson fill this field by reflection, but other code can
         * only read it.
         */
        private set
    var apiLocationInfoResponse: ApiLocationInfoResponse? = ApiLocationInfoResponse()
    var showBackground: Boolean? = true
    @Expose @SerializedName("line1") var addressLineFirst: String? = null
    @Expose @SerializedName("line2") var addressLineSecond: String? = null
    @Expose @SerializedName("locality") var locality: String? = null
    @Expose @SerializedName("display_address") var displayAddressLine: String? = null
    @Expose @SerializedName("alias_id") var aliasId: Int? = null
    @Expose @SerializedName("label_id") var labelId: String? = null
        private set
    @Expose @SerializedName("address_meta") var addressMeta: Map<String, @JvmSuppressWildcards Any>? = null
        private set
    @Expose @SerializedName("address_details_info") var addressDetailsInfo: AddressDetailsInfo? = null
        private set
    @Expose @SerializedName("ui_data") var uiData: UiData? = null
        private set
    @Expose @SerializedName("recipient_flow_id") var recipientFlowId: String? = null

    /**
     * Null addressType maps to 1. Because the default is 0, a freshly built Address reports type 0
     * unless addressType is set.
     */
    override val type: Int get() = addressType ?: 1

    /**
     * Compares exactly the constructor properties, matching the generated hashCode. Two addresses
     * that differ only in fields such as locality or uiData are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (primaryId != other.primaryId) return false
        if (locationSource != other.locationSource) return false
        if (city != other.city) return false
        if (name != other.name) return false
        if (country != other.country) return false
        if (pincode != other.pincode) return false
        if (state != other.state) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, consistent with
        // Double.hashCode.
        if (lon.compareTo(other.lon) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (landmark != other.landmark) return false
        if (label != other.label) return false
        if (id != other.id) return false
        if (addressType != other.addressType) return false
        if (merchantId != other.merchantId) return false
        if (displayLineFirst != other.displayLineFirst) return false
        if (displayLineSecond != other.displayLineSecond) return false
        if (addressTag != other.addressTag) return false

        return true
    }
}
