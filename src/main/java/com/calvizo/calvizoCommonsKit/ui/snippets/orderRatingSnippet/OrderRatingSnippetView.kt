/*
 * Renders an order-rating prompt whose images, texts, background and star bar follow the chosen
 * rating. setData keeps a reference to the incoming data and draws the ratingMap entry for its
 * currentRating. A star tap goes through handleRatingClick, which writes the new rating and that
 * entry's click action into the same object, redraws it and hands it to the interaction. Whether
 * the bar is collapsed or shows five stars follows isRated.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.OrderRatingSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class OrderRatingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: OrderRatingSnippetInteraction
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<OrderRatingSnippetData> {

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding: OrderRatingSnippetBinding = OrderRatingSnippetBinding.inflate(LayoutInflater.from(context), this, true)

    val interaction: OrderRatingSnippetInteraction = interaction
    var currentData: OrderRatingSnippetData? = null

    /**
     * Both sides use the same dimension, so the left and right image placeholders are square.
     */
    private val imageWidth = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)
    private val imageHeight = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    init {
        // Starts with the same size preset that the unrated branch of setOrderRatingData restores
        // when a collapsed bar is reused.
        binding.ratingBar.applySizePreset(4, true)
        // Every tapped rating is forwarded and accepted.
        binding.ratingBar.setOnRatingChangeListener { rating ->
            handleRatingClick(rating)
            true
        }
    }

    override fun setData(data: OrderRatingSnippetData?) {
        // Null data returns early and keeps the previous currentData and views, so a reused view
        // goes on showing its last item.
        data ?: return
        currentData = data
        // Without a current rating, the ratingMap entry under key 0 is drawn if one exists.
        setOrderRatingData(currentData?.currentRating ?: 0)
    }

    private fun setOrderRatingData(currentRating: Int) {
        // When ratingMap is null or lacks this key, images, texts and the star value are not
        // rebound, and the views keep their previous content.
        currentData?.ratingMap?.get(currentRating)?.let { orderRating ->

            currentData?.bgColor?.let { color ->
                binding.contentLayout.setBackgroundColor(context.getColorFromData(color) ?: ResourceUtils.getColor(R.color.color_transparent))
            }

            // Rewinds the left animation to its first frame before the new image is bound.
            binding.animationView.progress = 0f

            ImageBindingUtils.bindImageWithDefaults(
                context,
                orderRating.image,
                binding.animationView,
                binding.ivImage,
                binding.flContainer,
                placeHolderHeight = imageHeight,
                placeHolderWidth = imageWidth
            )

            if (orderRating.rightImage != null) {
                ImageBindingUtils.bindImageWithDefaults(
                    context,
                    orderRating.rightImage,
                    binding.rightAnimationView,
                    binding.ivRightImage,
                    binding.rightViewContainer,
                    placeHolderHeight = imageHeight,
                    placeHolderWidth = imageWidth
                )
                (binding.ratingBar.layoutParams as? LayoutParams)?.horizontalBias = 0f
            } else {
                (binding.ratingBar.layoutParams as? LayoutParams)?.horizontalBias = 0.5f
            }

            binding.tvTitle.bindTextData(ZTextData.Companion.create(
                24,
                orderRating.title,
                textColor = com.zomato.ui.lib.R.color.sushi_grey_800,
            ))

            binding.tvSubtitle1.bindTextData(
                ZTextData.Companion.create(
                    24,
                    orderRating.subtitle1,
                    textColor = com.zomato.ui.lib.R.color.sushi_grey_800
                )
            )
            binding.tvSubtitle2.bindTextData(
                ZTextData.Companion.create(
                    24,
                    orderRating.subtitle2,
                    textColor = com.zomato.ui.lib.R.color.sushi_grey_800)
            )
            binding.tvTitle2.bindTextData(
                ZTextData.Companion.create(
                    24,
                    orderRating.title2,
                    textColor = com.zomato.ui.lib.R.color.sushi_grey_800,
                )
            )
            binding.ratingBar.setRating(currentRating)
        }

        // Once rated, the bar collapses to a single non-clickable star; this runs even when
        // ratingMap has no entry for the rating. A collapsed bar bound to an unrated item gets its
        // five clickable stars back.
        if(currentData?.isRated == true) {
            binding.ratingBar.applySizePreset(0, true)
            binding.ratingBar.setStarCount(1, false)
            binding.ratingBar.isClickable = false
        } else if (!binding.ratingBar.isClickable) {
            binding.ratingBar.setStarCount(5, false)
            binding.ratingBar.applySizePreset(4, true)
            binding.ratingBar.isClickable = true
        }
    }

    /**
     * For example, tapping four stars sets currentRating to 4 and draws ratingMap[4]; if that
     * entry has a clickAction it replaces the data's clickAction, otherwise the earlier action
     * stays. The interaction is called even with no matching entry, and it receives null if
     * setData never ran.
     */
    fun handleRatingClick(rating: Int) {
        currentData?.currentRating = rating
        setOrderRatingData(rating)

        currentData?.ratingMap?.get(rating)?.clickAction?.let { action ->
            currentData?.clickAction = action
        }
        interaction.onOrderRatingsClicked(currentData)
    }
}
