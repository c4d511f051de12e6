/*
 * Gson-mapped model holding title and subtitle TextData plus AnimationData, with every property
 * defaulting to null so absent keys leave it null.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override properties of the implemented interfaces, so this object
 * serves wherever HasRightImage or HasTooltipData is expected.
 */
data class NoCvvDetailsData(@Expose
                            @SerializedName("title")
                            override val titleData: TextData? = null,

                            @Expose
                            @SerializedName("subtitle")
                            override val subtitleData: TextData? = null,

                            @Expose
                            @SerializedName("animation_data")
                            val animationData: AnimationData? = null) : HasRightImage, HasTooltipData, Serializable
