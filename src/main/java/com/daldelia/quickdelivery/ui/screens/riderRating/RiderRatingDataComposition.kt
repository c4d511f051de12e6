/*
 * Builds the display data for the rider-rating sheet: the feedback field, the tag chips, and the
 * animation, heading and hint for each star rating. getRatingOption is the single map from a star
 * count to a RiderRatingUiData. buildRatingTextField reads its placeholder from that map, so the
 * placeholder follows the rating the user picks. Two private helpers fix one style for titles and
 * one for hints, which every heading and hint here reuses. Strings are resolved through
 * ResourceUtils on each call, and nothing is cached between calls.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.SelectedChipData
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.textfield.TextFieldData

object RiderRatingDataComposition {

    /**
     * Caps the input at 200 characters with a visible count; isLengthFull is passed through as
     * given. For example, rating 5 gives the hint_five_star text as the placeholder, while rating
     * 0 gives hint_default_rating.
     */
    fun buildRatingTextField(header: String?, rating: Int, isLengthFull: Boolean): TextFieldData {
        // Only editTextHint is taken; the animation and header that getRatingOption also builds
        // are dropped here.
        val hint = getRatingOption(rating).editTextHint
        return TextFieldData(
            maxTextLength = 200,
            placeholder = hint,
            title = TextData(header),
            showCharCountOnUi = true,
            isLengthFull = isLengthFull
        )
    }

    /**
     * Lighter style used for input hints and the thank-you subtitle.
     */
    private fun buildHintText(headerText: String) = TextData(
        text = headerText,
        textSizeData = TextSizeData("regular", "300"),
        colorData = ColorData("grey", "500")
    )

    /**
     * Stronger style used for every rating header and the thank-you heading.
     */
    private fun buildTitleText(headerText: String) = TextData(
        text = headerText,
        textSizeData = TextSizeData("semibold", "500"),
        colorData = ColorData("black", "900")
    )

    /**
     * The thank-you heading shown once the rating is sent, in the title style.
     */
    fun buildSubText() = buildTitleText(ResourceUtils.getString(R.string.rider_rating_thank_you))

    /**
     * The line under the thank-you heading, naming the rider, in the lighter hint style.
     */
    fun buildSubTextLight(riderName: String) =
        buildHintText(ResourceUtils.getString(R.string.rider_rating_thank_you_subtitle, riderName))

    // Ratings outside 1..5 fall back to the default prompt.
    fun getRatingOption(rating: Int): RiderRatingUiData {
        // Ratings 1 to 3 differ in animation and header but share the hint_one_two_three_star
        // hint, while 4 and 5 each have their own hint.
        return when (rating) {
            // One star pairs its animation with the oh_no header.
            1 -> {
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/lottie/rider_rate_1_cry.json",
                        repeatCount = 1
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.oh_no)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_one_two_three_star))
                )
            }
            // Two stars give the not_great header with the shared low-rating hint.
            2 -> {
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/lottie/rider_rate_2_sad.json",
                        repeatCount = 1
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.not_great)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_one_two_three_star))
                )
            }
            // Three stars is the highest rating that still uses the shared low-rating hint.
            3 -> {
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/lottie/rider_rate_3_smile.json",
                        repeatCount = 1
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.just_okay)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_one_two_three_star))
                )
            }
            // Four stars switches to hint_four_star.
            4 -> {
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/lottie/rider_rate_4_laugh.json",
                        repeatCount = 1
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.lovely)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_four_star))
                )
            }
            // Five stars uses hint_five_star and the awesome header.
            5 -> {
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/lottie/rider_rate_5_heart.json",
                        repeatCount = 1
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.awesome)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_five_star))
                )
            }
            else -> {
                // Reached for 0, negative values or anything above 5, as when no star is chosen
                // yet; it uses a separate animation asset and a repeatCount of 0 instead of the 1
                // used by the star options.
                RiderRatingUiData(
                    animationData = AnimationData(
                        lottieUrl = "https://cdn.example/assets/ui/home_page_revamp/rate_default.json",
                        repeatCount = 0
                    ),
                    header = buildTitleText(ResourceUtils.getString(R.string.rate_your_order)),
                    editTextHint = buildHintText(ResourceUtils.getString(R.string.hint_default_rating))
                )
            }
        }
    }

    /**
     * Both states show the same chipText and share the stroke width, padding and corner radius, so
     * only colours change on selection. tagId defaults to null, which yields a chip with no id.
     */
    fun buildRatingChip(tagId: Int? = null, chipText: String?): ChipSnippetData {
        // The selected state is described twice, once in SelectedChipData for when the chip is
        // picked and once in backgroundData for the plain look.
        return ChipSnippetData(
            titleTextData = TextData(
                text = chipText,
                colorData = ColorData("grey", "500"),
                textSizeData = TextSizeData("semibold", "200")
            ),
            selectedChipData = SelectedChipData(
                TextData(
                    text = chipText,
                    colorData = ColorData("green", "700"),
                    textSizeData = TextSizeData("semibold", "200")
                ),
                strokeWidth = 1f,
                strokeColor = ColorData("green", "700"),
                bgColor = ColorData("green", "050"),
                padding = "8,8,8,8",
                cornerRadius = 8
            ),
            backgroundData = ChipBackgroundData(
                strokeWidth = 1f,
                strokeColor = ColorData("grey", "200"),
                bgColor = ColorData("white"),
                padding = "8,8,8,8",
                cornerRadius = 8
            ),
            id = tagId
        )
    }
}
