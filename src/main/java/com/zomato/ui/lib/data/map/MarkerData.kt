/*
 * Holds one map marker: position, covered distance, styling, label and a list of Location points.
 * Location is not Serializable, so serialPersistentFields limits default serialization to the
 * other fields. writeObject and readObject then carry the path as a marshalled Parcel byte array
 * appended after them.
 */
package com.zomato.ui.lib.data.map

import android.location.Location
import android.os.Parcel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamField
import java.io.Serializable

/**
 * Serializable so markers can travel through Intents or saved state; every field it holds must
 * stay Serializable, apart from the path, which is written separately.
 */
data class MarkerData(
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,

    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,

    @Expose
    @SerializedName("distance_covered")
    var aerialPathCovered: Double? = null,

    @Expose
    @SerializedName("circle")
    val circle: MarkerCircleData? = null,

    @Expose
    @SerializedName("marker_icon")
    var markerIcon: MarkerIconData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("info_title")
    val infoTitle: TextData? = null,

    @Expose
    @SerializedName("icon")
    val icon: ImageData? = null,

    @Expose
    @SerializedName("type")
    val type: MarkerType? = null,

    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false,

    @Expose
    @SerializedName("path")
    var pathResponse: ArrayList<Location>? = null

): Serializable {
    companion object {
        /**
         * These names must match the backing field names exactly. pathResponse is left out, so
         * defaultWriteObject and defaultReadObject skip it.
         */
        private val serialPersistentFields: Array<ObjectStreamField> = arrayOf(
            ObjectStreamField("longitude", Double::class.javaObjectType),
            ObjectStreamField("latitude", Double::class.javaObjectType),
            ObjectStreamField("aerialPathCovered", Double::class.javaObjectType),
            ObjectStreamField("circle", MarkerCircleData::class.java),
            ObjectStreamField("markerIcon", MarkerIconData::class.java),
            ObjectStreamField("tag", TagData::class.java),
            ObjectStreamField("infoTitle", TextData::class.java),
            ObjectStreamField("icon", ImageData::class.java),
            ObjectStreamField("type", MarkerType::class.java),
            ObjectStreamField("shouldExcludeInZoom", Boolean::class.java)
        )
    }

    /**
     * Writes the default fields first, then the path as one byte array. A null path is stored as a
     * null-list marker, so it reads back as null.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        val parcel = Parcel.obtain()
        try {
            parcel.writeTypedList(pathResponse)
            out.writeObject(parcel.marshall())
        } finally {
            // Runs even if marshalling or writing fails, so the pooled Parcel is always returned.
            parcel.recycle()
        }
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Must mirror the order in writeObject: default fields first, then this byte array.
        val bytes = input.readObject() as ByteArray
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data. Without rewinding,
            // createTypedArrayList would read from there and not get the list.
            parcel.setDataPosition(0)
            pathResponse = parcel.createTypedArrayList(Location.CREATOR)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Lists every property in declaration order, including the full path.
     */
    override fun toString(): String {
        return "MarkerData(longitude=$longitude, latitude=$latitude, aerialPathCovered=$aerialPathCovered, circle=$circle, markerIcon=$markerIcon, tag=$tag, infoTitle=$infoTitle, icon=$icon, type=$type, shouldExcludeInZoom=$shouldExcludeInZoom, pathResponse=$pathResponse)"
    }
}
