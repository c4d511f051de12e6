package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * A failure of an Amazon Pay flow: its kind (such as "AUTH_ERROR") and what went wrong. It is
 * thrown, and it travels back to the caller in a result intent under "ERROR".
 */
class AmazonPayError(val errorType: String, val errorMessage: String) : Exception(errorMessage), Parcelable {

    /** The error that [intent] carries under "ERROR", or null when it carries none. */
    fun fromIntent(intent: Intent): AmazonPayError? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_ERROR, AmazonPayError::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_ERROR)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorType)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val KEY_ERROR = "ERROR"

        @JvmField
        val CREATOR: Parcelable.Creator<AmazonPayError> = object : Parcelable.Creator<AmazonPayError> {
            override fun createFromParcel(parcel: Parcel): AmazonPayError =
                AmazonPayError(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<AmazonPayError?> = arrayOfNulls(size)
        }
    }
}
