/*
 * Renders a card with an image, title, subtitle and star rating bar, bound from
 * ImageTextRatingSnippetData. setData stores the item and sizes the bar. It then binds either the
 * content mapped to the current rating or the item's own fields. Finally it syncs the bar to
 * currentRating and reports that state to the interaction. User taps go the other way: the
 * listener set in init writes the new rating into the stored item and reports it. Both paths read
 * and mutate the same instance the host passed to setData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.RatingCardBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextRatingSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextRatingInteraction? = null
) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextRatingSnippetData> {
    /**
     * Side length of the square image, used as both width and height in bindContent.
     */
    private val imageSize = ViewUtils.getDimensionPixelSize(R.dimen.size_54, context)
    val binding: RatingCardBinding = RatingCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first non-null setData; the rating listener writes currentRating into this
     * object.
     */
    @JvmField var data: ImageTextRatingSnippetData? = null
    init {
        binding.starRating.setOnRatingChangeListener { rating ->
            val currentData = data ?: return@setOnRatingChangeListener true
            // Null and 0 both count as unrated, so going from null to 4 reports wasUnrated = true.
            val wasUnrated = (currentData.currentRating ?: 0) == 0
            currentData.currentRating = rating
            interaction?.onRatingChanged(currentData, wasUnrated)
            // The bar always takes the tapped rating; the change is never vetoed here.
            true
        }
    }
    private fun bindContent(image: ImageData?, title: TextData?, subtitle:TextData?){
        image?.let {
            ImageBindingUtils.bindImageWithDefaults(
                context,
                image,
                binding.iconAnimation,
                binding.iconImage,
                binding.containerLayout,
                imageSize,
                imageSize
            )
        }
        ViewUtils.setTextData(
            binding.titleText,
            ZTextData.create(
                21,
                title,
                colorResId = R.color.sushi_grey_900
            )
        )
        ViewUtils.setTextData(
            binding.subtitleText,
            ZTextData.create(
                11,
                subtitle,
                colorResId = R.color.sushi_grey_600
            )
        )
        // The subtitle row is shown only when a subtitle exists; otherwise it takes no space.
        binding.subtitleText.visibility = subtitle.takeIf { it != null }?.let { View.VISIBLE }?:View.GONE

    }
    override fun setData(data: ImageTextRatingSnippetData?) {
        // A null item is ignored, leaving the previous data and content on screen.
        data ?: return
        this.data = data
        binding.starRating.let { ratingBar  ->
            //apply preset size to rating bar, 3 when none is given
            ratingBar.applySizePreset(
                data.ratingBarSize ?: 3,
                false
            )
            data.ratingDataMap
                ?.let { ratingDataMap -> //pick the content that belongs to the current rating
                    val rating: Int = data.currentRating?:0
                    // With currentRating null the key is 0. A missing key binds all nulls, so no
                    // image loads and the subtitle hides. The item's own fields are used only when
                    // the map itself is null.
                    val defaultActionItemData: ImageTextRatingData? = ratingDataMap[rating]
                    bindContent(defaultActionItemData?.image, defaultActionItemData?.title, defaultActionItemData?.subtitle)

                }?: bindContent(data.image, data.title, data.subtitle)
            //update ui according to state
            val currentRating: Int? = ratingBar.rating
            // Skips reporting when the bar already shows the stored rating, for example a bar at 3
            // with currentRating 3.
            if (currentRating !=null && currentRating == data.currentRating)
                return@let // early exit to avoid setting redundant calls
            (data.currentRating?:0)
                .apply {
                    //a positive rating is reported as a change, otherwise the rating was reset
                    if (this > 0){
                        interaction
                            ?.run {
                                // The bar's old value is read before it is updated below, so a bar
                                // at 0 moving to 4 reports wasUnrated = true.
                                onRatingChanged(this@ImageTextRatingSnippet.data, ratingBar.rating==0)
                            }
                    }else{
                        // A null or 0 currentRating is reported as a reset, together with the
                        // item's identification id.
                        interaction?.onRatingReset(this@ImageTextRatingSnippet.data?.identificationData?.id, this@ImageTextRatingSnippet.data)
                    }
                    ratingBar.rating = data.currentRating?: 0
                } //set current rating note: needs to be triggered after setting listener to above ratingbar
        }

        // When isRated is true the bar is hidden; when it is false or null the bar is shown.
        binding.starRating.visibility = this.data?.isRated
            ?.let { isRated ->
                if (isRated) View.GONE else View.VISIBLE
            }?: View.VISIBLE
    }

}
