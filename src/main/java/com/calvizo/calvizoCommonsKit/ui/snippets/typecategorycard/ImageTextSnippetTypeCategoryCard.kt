/*
 * Draws a tappable category card with a thumbnail, a name and a bottom indicator bar, and redraws
 * it from an ImageTextSnippetDataTypeCategoryCard each time setData runs. The init block inflates
 * the layout, builds the two 300 ms scale-and-lift animation sets once for reuse, and attaches the
 * click handler. setData stores the item in currentData. The click handler and
 * setCurrentDataVisibility both read that stored item. The animation request works as a one-shot
 * flag: setData plays the requested animation and then resets animationType to NONE.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ThumbnailDetailsBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.setStroke
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R as SushiR
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R as UiLibR

class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val clickListener: OnTypeCategoryCardClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataTypeCategoryCard> {

    interface OnTypeCategoryCardClickListener {
        fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?)
    }

    private val binding: ThumbnailDetailsBinding
    /**
     * Stays null until setData receives non-null data, so a click before the first bind reports
     * null to the listener.
     */
    var currentData: ImageTextSnippetDataTypeCategoryCard? = null

    private val scaleInAnimation: AnimationSet
    private val scaleOutAnimation: AnimationSet

    init {
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_layout_image_text_snippet_type_category_card,
            this,
            false
        )
        addView(view)
        binding = ThumbnailDetailsBinding.bind(view)

        // Grows from 1.0 to 1.1 with the pivot at the horizontal centre (0.5) and the bottom edge
        // (1.0). The image therefore grows upward from its base instead of spreading both ways.
        val scaleIn = ScaleAnimation(
            1f,
            1.1f,
            1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        val scaleOut = ScaleAnimation(
            1.1f,
            1f,
            1.1f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        // Scaling in lifts the image 15px, while scaling out starts 15px up and settles at 0; the
        // two offsets are symmetric.
        val translateOut = TranslateAnimation(0f, 0f, 0f, -15f)
        val translateIn = TranslateAnimation(0f, 0f, -15f, 0f)

        scaleInAnimation = AnimationSet(true).apply {
            addAnimation(scaleIn)
            addAnimation(translateOut)
            duration = 300
            // fillAfter keeps the final transform after the animation ends, so the image stays
            // enlarged and lifted until scale-out runs or the animation is cleared.
            fillAfter = true

        }

        scaleOutAnimation = AnimationSet(true).apply {
            addAnimation(scaleOut)
            addAnimation(translateIn)
            duration = 300
            fillAfter = true
        }
        with(binding) {
            // These fixed view scales of 0.8 stay in place; the animations add their 1.0–1.1 scale
            // on top of them.
            thumbnailImage.aspectRatio = 0.6f
            thumbnailImage.scaleX = 0.8f
            thumbnailImage.scaleY = 0.8f
        }

        // A click handler is attached only when a listener was passed in.
        clickListener?.let { safeClickListener ->
            setOnClickListener { safeClickListener.onTypeCategoryCardClicked(currentData) }
        }

        val cornerRadius = ResourceUtils.getDimension3(UiLibR.dimen.sushi_spacing_micro)

        // Of the eight corner entries, the first two and the last two get the micro-spacing
        // radius, and the middle four are left square.
        ViewUtils2.applyCornerBackground(
            view = binding.bottomDivider,
            bgColor = ThemeUtils.getThemeColor(SushiR.attr.themeColor500, context),
            corners = floatArrayOf(cornerRadius, cornerRadius, 0f,0f, 0f, 0f, cornerRadius, cornerRadius)
        )

    }

    /**
     * Changes only the stored item; the divider visibility is not updated until setData runs
     * again.
     */
    fun setCurrentDataVisibility(visible: Boolean) {
        currentData?.indicatorVisibility = visible
    }

    override fun setData(data: ImageTextSnippetDataTypeCategoryCard?) {
        // A null item is ignored, so the card keeps whatever it showed before.
        if (data == null) return
        currentData = data
        with(binding) {
            if (currentData?.imageData != null) {
                detailsGroup.visibility = View.VISIBLE
                nameText.includeFontPadding = true
                ViewUtils2.loadImage(
                    imageView = thumbnailImage, 
                    imageData = ZImageData.fromImageData(currentData?.imageData)
                )
                nameText.setPadding(0, 0, 0, 0)
            } else {
                // With no image, the details group is hidden and font padding is dropped.
                detailsGroup.visibility = View.GONE
                nameText.includeFontPadding = false

            }
            currentData?.nameData?.layoutConfigData?.let {
                ViewUtils2.applyLayoutConfig(nameText, it)
            }
            // Reserves height for maxLines lines even when the name is shorter; the default is 1.
            nameText.minLines = currentData?.nameData?.maxLines ?: 1

            val isCurrentDataVisible = currentData?.isSelected == true
            if (isCurrentDataVisible) {
                ViewUtils2.setTextData(nameText, ZTextData.create(41, currentData?.nameData, colorRes = UiLibR.color.sushi_black))
                overlayView.setStroke(ThemeUtils.getThemeColor(SushiR.attr.themeColor200, context), 1)
                thumbnailImage.isSelected = true // Update selector state
            } else {
                // An unselected card prefers unselectedNameData and falls back to nameData.
                val data = currentData?.unselectedNameData ?: currentData?.nameData
                ViewUtils2.setTextData(nameText, ZTextData.create(11, data, colorRes = UiLibR.color.sushi_grey_700))
                overlayView.setStroke(ContextCompat.getColor(ctx, UiLibR.color.sushi_grey_100), 1)
                thumbnailImage.isSelected = false // Update selector state
            }

            // There are three states. If showIndicator is not true, the bar is GONE. Otherwise
            // indicatorVisibility true gives VISIBLE, and false gives INVISIBLE, which keeps the
            // bar's space.
            bottomDivider.visibility = when {
                currentData?.showIndicator != true -> View.GONE
                currentData?.indicatorVisibility == true -> View.VISIBLE
                else -> View.INVISIBLE
            }

            when (currentData?.animationType) {
                AnimationType.SCALE_IN -> thumbnailImage.startAnimation(scaleInAnimation)
                AnimationType.SCALE_OUT -> thumbnailImage.startAnimation(scaleOutAnimation)
                else -> {
                    // Both NONE and null land here. This drops any filled-after transform, so the
                    // image goes back to its plain 0.8 scale.
                    thumbnailImage.clearAnimation()
                    thumbnailImage.animation?.reset()
                }
            }
            // Clearing the request means that binding the same item again does not replay the
            // animation.
            currentData?.animationType = AnimationType.NONE

            nameText.gravity = ViewUtils2.getGravity(currentData?.nameData?.alignment)
        }
    }
}
