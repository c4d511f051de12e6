/*
 * Holds background layout settings parsed by Gson: a Lottie image from the "lottie" key, a delay
 * from "delay", and a shouldPlayLottie flag with no serialization annotations. Equality, hashing
 * and toString are written by hand over these three values.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class BGLayoutType5Data(
    @SerializedName("lottie")
    @Expose
    val image: ImageData? = null,

    @SerializedName("delay")
    @Expose
    private val delay: Long? = null,

    val shouldPlayLottie: Boolean? = null
) : HeaderFooterUtilsData() {
    fun getDelay(): Long? = delay

    /**
     * The image property already yields a JVM getter named getImage, so this function is emitted
     * as getImageFun to avoid a clash; Kotlin callers still write getImage().
     */
    @JvmName("getImageFun")
    fun getImage(): ImageData? = image

    /**
     * Folds in the same three fields that equals compares, with a null field counting as 0, so an
     * all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (delay?.hashCode() ?: 0)
        result = 31 * result + (shouldPlayLottie?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BGLayoutType5Data) return false

        if (image != other.image) return false
        if (delay != other.delay) return false
        if (shouldPlayLottie != other.shouldPlayLottie) return false

        return true
    }

    override fun toString(): String {
        return "BGLayoutType5Data(image=$image, delay=$delay, shouldPlayLottie=$shouldPlayLottie)"
    }
}
