/*
 * Wraps a nullable list of Uris so it can be passed in a Parcel. writeToParcel writes a presence
 * flag, then a count, then each Uri, and Creator reads them back in that exact order, so the two
 * must change together.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UriList(
    @SerializedName("uri_list")
    @Expose
    var uriList: List<Uri>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            uriList.let {
                // A null list writes only the flag 0, so the reader must stop there, while an
                // empty list writes 1 followed by size 0.
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        writeParcelable(it, flags)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UriList> = Creator()
    }

    class Creator : Parcelable.Creator<UriList> {
        override fun createFromParcel(parcel: Parcel): UriList {
            parcel.run {
                return UriList(
                    uriList = if (readInt() == 0) null else {
                        val size = readInt()
                        // Entries are read as written; a null entry is kept as is
                        @Suppress("UNCHECKED_CAST")
                        ArrayList<Uri?>(size).apply {
                            repeat(size) {
                                add(readParcelable<Uri>(UriList::class.java.classLoader))
                            }
                        } as List<Uri>
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<UriList?> {
            return arrayOfNulls(size)
        }
    }
}
