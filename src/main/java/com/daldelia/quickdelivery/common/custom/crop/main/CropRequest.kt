/*
 * Parcelable description of a crop job handed to the crop screen: an image uri and a request code,
 * plus, for a print crop, its configs, starting frame and turn. Each subclass writes its fields in
 * a fixed order, and its CREATOR reads them back in that same order. The platform looks the
 * CREATOR up on the concrete class, so each subclass carries its own.
 */
package com.daldelia.quickdelivery.common.custom.crop.main

import android.graphics.RectF
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.daldelia.quickdelivery.ui.screens.print.models.ImageSizeData

/**
 * What the crop screen is asked to do with [imageUri]; its result goes back under [requestCode].
 */
sealed class CropRequest : Parcelable {

    abstract val imageUri: Uri
    abstract val requestCode: Int

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Crop of a photo print: the screen returns the chosen crop props, rotation and photo choice
     * together with the print's configs, starting from [cropProps] and [rotationDegree].
     */
    data class Auto(
        override val imageUri: Uri,
        override val requestCode: Int,
        val currentPhotoChoice: String,
        val printConfig: PrintConfig?,
        val printConfigList: List<PrintConfig>?,
        val priceConfig: PriceConfig?,
        val printType: Int,
        val imageSizeData: List<ImageSizeData>?,
        val cropProps: RectF,
        val rotationDegree: Int,
    ) : CropRequest() {

        /**
         * The field order here must match createFromParcel exactly; a new field has to go in the
         * same place in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(imageUri, flags)
            dest.writeInt(requestCode)
            dest.writeString(currentPhotoChoice)
            dest.writeSerializable(printConfig)
            // Copied into an ArrayList because writeSerializable takes a Serializable and the List
            // type doesn't promise one; null stays null.
            dest.writeSerializable(printConfigList?.let { ArrayList(it) })
            dest.writeSerializable(priceConfig)
            dest.writeInt(printType)
            dest.writeSerializable(imageSizeData?.let { ArrayList(it) })
            dest.writeParcelable(cropProps, flags)
            dest.writeInt(rotationDegree)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Auto> {
                // Missing values fall back: an absent uri becomes Uri.EMPTY, a null string becomes
                // empty and a missing rect becomes an empty RectF. A value of the wrong type reads
                // as null through as?, and list elements are not checked.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                override fun createFromParcel(source: Parcel): Auto = Auto(
                    imageUri = source.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY,
                    requestCode = source.readInt(),
                    currentPhotoChoice = source.readString().orEmpty(),
                    printConfig = source.readSerializable() as? PrintConfig,
                    printConfigList = source.readSerializable() as? ArrayList<PrintConfig>,
                    priceConfig = source.readSerializable() as? PriceConfig,
                    printType = source.readInt(),
                    imageSizeData = source.readSerializable() as? ArrayList<ImageSizeData>,
                    cropProps = source.readParcelable<RectF>(RectF::class.java.classLoader) ?: RectF(),
                    rotationDegree = source.readInt(),
                )

                override fun newArray(size: Int): Array<Auto?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Plain crop: the screen returns the cropped image, saved as a file.
     */
    data class Manual(
        override val imageUri: Uri,
        override val requestCode: Int,
    ) : CropRequest() {

        /**
         * Writes the same leading fields as Auto, in the order createFromParcel below reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(imageUri, flags)
            dest.writeInt(requestCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Manual> {
                @Suppress("DEPRECATION")
                override fun createFromParcel(source: Parcel): Manual = Manual(
                    imageUri = source.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY,
                    requestCode = source.readInt(),
                )

                override fun newArray(size: Int): Array<Manual?> = arrayOfNulls(size)
            }
        }
    }
}
