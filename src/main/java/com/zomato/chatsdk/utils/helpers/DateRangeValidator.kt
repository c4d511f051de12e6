/*
 * Limits a Material date picker to dates between two bounds, and writes those bounds to a Parcel
 * so the picker's constraints can be saved and rebuilt.
 */
package com.zomato.chatsdk.utils.helpers

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(val minDate: Long, val maxDate: Long): CalendarConstraints.DateValidator {

    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    /**
     * Both bounds are inclusive: with minDate 100 and maxDate 200, dates 100 and 200 pass and 201
     * fails.
     */
    override fun isValid(date: Long): Boolean {
        return minDate <= date && maxDate >= date
    }

    // Written in the same order the Parcel constructor reads them back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minDate)
        parcel.writeLong(maxDate)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {

        override fun createFromParcel(parcel: Parcel): DateRangeValidator {
            return DateRangeValidator(parcel)
        }

        override fun newArray(size: Int): Array<DateRangeValidator?> {
            return arrayOfNulls(size)
        }
    }
}
