/*
 * Maps one widget's JSON payload onto nested nullable Gson data classes: a title, a background
 * image URL and a list of features, each possibly holding a bottom button whose action carries an
 * image, title and detail lines. Every nested class implements Serializable, so the whole tree can
 * travel through Java serialization with the outer object.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable, so a missing JSON key leaves it null, and callers must null-check at
 * each level.
 */
data class BType222Data(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("features")
    @Expose
    val features: List<Feature?>?,
    @SerializedName("bg_image_url")
    @Expose
    val bgImageUrl: String?
) : BaseWidgetData(), Serializable {
    data class Feature(
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData?,
        @SerializedName("left_icon_url")
        @Expose
        val leftIconUrl: String?,
        @SerializedName("bottom_button")
        @Expose
        val bottonButton: BottomButton?
    ) : Serializable {
        /**
         * The JSON key "action" is read into the property named data.
         */
        data class BottomButton(
            @SerializedName("text")
            @Expose
            val text: String?,
            @SerializedName("action")
            @Expose
            val data: BottomButtonAction?
        ) : Serializable {
            data class BottomButtonAction(
                @SerializedName("type")
                @Expose
                val type: String?,
                @SerializedName("data")
                @Expose
                val data: ActionData?
            ) : Serializable {
                /**
                 * Both the details list and any of its entries may be null.
                 */
                data class ActionData(
                    @SerializedName("img_url")
                    @Expose
                    val imgUrl: String?,
                    @SerializedName("title")
                    @Expose
                    val title: TextData?,
                    @SerializedName("details")
                    @Expose
                    val details: List<String?>?
                ) : Serializable
            }
        }
    }
}
