/*
 * Wraps one ColorBucket. Gson parses it through BucketDataDeserializer, which turns the "token"
 * string into a bucket, while invoke builds one straight from a bucket.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(BucketDataDeserializer::class)
data class BucketData(
    @SerializedName("token")
    @Expose
    val tokenData: ColorBucket? = null
) : Serializable {

    companion object {
        /**
         * JSON key whose string value the deserializer resolves.
         */
        const val TOKEN = "token"

        /** A bucket holding the colour token [colorToken]. */
        operator fun invoke(colorToken: ColorBucket?): BucketData = BucketData(tokenData = colorToken)
    }
}
