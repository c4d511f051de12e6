/*
 * Holds the centre content of one checkout animation state: a title, two subtitles and an image,
 * parsed by Gson from JSON. Each field is nullable, so an absent key stays null.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AnimationStateDataContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
) : Serializable
