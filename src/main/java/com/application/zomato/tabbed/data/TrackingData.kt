/*
 * Carries a trigger identifier, a trigger page and an optional index through a Parcel. The Parcel
 * constructor must read fields in the order writeToParcel writes them, and Android rebuilds
 * instances through CREATOR.
 */
package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable

class TrackingData(val triggerIdentifier: String, val triggerPage: String, val index: Int? = null) : Parcelable {
    /**
     * Reads in write order; the !! throws if either string came back null, and the safe cast turns
     * a missing index into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(triggerIdentifier)
        parcel.writeString(triggerPage)
        // writeValue stores a type tag with the value, so a null index survives the round trip.
        parcel.writeValue(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingData> = object : Parcelable.Creator<TrackingData> {
            override fun createFromParcel(parcel: Parcel): TrackingData = TrackingData(parcel)
            override fun newArray(size: Int): Array<TrackingData?> = arrayOfNulls(size)
        }
    }
}
