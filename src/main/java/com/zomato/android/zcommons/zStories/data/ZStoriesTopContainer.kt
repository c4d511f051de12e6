/*
 * Carries the header block shown above stories: title and two subtitles, an image, a bottom
 * gradient, corner labels, rating snippets, a right icon button and a click action. Gson fills it
 * by reflection, and it inherits tracking data from BaseTrackingData.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The overridden text and image properties meet TextDataProvider, so shared text-binding code can
 * read this object without knowing its type.
 */
class ZStoriesTopContainer : BaseTrackingData(), TextDataProvider, HasBgColor, Serializable {
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null
        /**
         * The private setter means outside code can only read the title. Gson still writes it by
         * reflection on the field.
         */
        private set

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null
        private set

    @SerializedName("subtitle2")
    @Expose
    override var subtitle2Data: TextData? = null
        private set

    @SerializedName("gradient")
    @Expose
    var bottomGradient: GradientColorData? = null
        private set

    @SerializedName("bottom_left_label")
    @Expose
    var bottomLeftLabel: TextData? = null
        private set

    @SerializedName("bottom_right_label")
    @Expose
    var bottomRightLabel: TextData? = null
        private set

    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null
        private set

    /**
     * clickAction is the only property here with a public setter, so callers may replace the
     * action after parsing.
     */
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

    /**
     * The list may be null or empty, and each element is one rating snippet.
     */
    @SerializedName("rating_snippets")
    @Expose
    var ratingSnippet: List<RatingSnippetItemData>? = null
        private set

    @SerializedName("right_icon_button")
    @Expose
    var rightIconButton: IconData? = null
        private set

}
