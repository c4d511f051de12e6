/*
 * Builds a savings card from layout_savings_snippet_type_2 and binds SavingSnippetDataType2 into
 * it. The layout is inflated first, then the child views are looked up once, then the click
 * listeners are attached once, since Kotlin runs init blocks and property initializers in the
 * order they are written. The listeners read snippetData only when a click happens, so each
 * setData call changes what a click reports without attaching new listeners. setData paints a
 * rounded background, styles the three texts, shows or hides the separator and applies both
 * buttons. It then shows either a Lottie animation or a static image in the bottom slot, and falls
 * back to the image if the animation fails.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZSavingSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<SavingSnippetDataType2> {


    /**
     * Each callback receives the clickAction of the tapped button. It is null when no data is
     * bound or the button has no action.
     */
    interface Interaction {
        fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)
        fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)
    }

    // The layout must be inflated before the child views below are looked up.
    init {
        View.inflate(context, R.layout.layout_savings_snippet_type_2, this)
    }

    val rightButton = findViewById<ZButton>(R.id.right_button)

    val bottomButton = findViewById<ZButton>(R.id.bottom_button)

    val titleView = findViewById<ZTextView>(R.id.title)

    val subtitleView = findViewById<ZTextView>(R.id.subtitle)

    val subtitle2View = findViewById<ZTextView>(R.id.subtitle2)

    val bottomImage = findViewById<ZRoundedImageView>(R.id.bottom_image)

    val bottomLottie = findViewById<ZLottieAnimationView>(R.id.bottom_lottie)

    val middleSeparator = findViewById<ZSeparator>(R.id.middle_separator)

    /**
     * Set only by setData and read at click time by both listeners.
     */
    var snippetData: SavingSnippetDataType2? = null

    /**
     * This block must stay below the findViewById properties, because it uses rightButton and
     * bottomButton.
     */
    init {
        rightButton?.let {
            ViewUtils.setOnClickWithData(it, { snippetData?.rightButton }, {
                interaction?.onZSavingSnippetType2RightButtonClicked(snippetData?.rightButton?.clickAction)
            })
        }
        bottomButton?.let {
            ViewUtils.setOnClickWithData(it, { snippetData?.bottomButton }, {
                interaction?.onZSavingSnippetType2BottomButtonClicked(snippetData?.bottomButton?.clickAction)
            })
        }
    }

    override fun setData(snippetData: SavingSnippetDataType2?) {
        // Stored before the null check, so binding null makes later clicks report null while the
        // views keep their old content.
        this.snippetData = snippetData
        if (snippetData == null) return
        // Falls back to the primary background token when bgColor is null or cannot be resolved.
        val bgColor = ViewUtils.getColorFromData(context, snippetData.bgColor)
            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        ViewUtils.setRoundedBackground(bgColor, ViewUtils.dimen(R.dimen.dimen_16, context), this@ZSavingSnippetType2)

        // All three text lines pass the same first argument, 22, and differ only in textColor:
        // grey 900 for the title and subtitle, grey 500 for subtitle2.
        ViewUtils.setTextData(
            titleView,
            ZTextData.Companion.create(
                22,
                snippetData.titleData,
                textColor = R.color.sushi_grey_900,
            )
        )

        ViewUtils.setTextData(
            subtitleView,
            ZTextData.Companion.create(
                22,
                snippetData.subtitleData,
                textColor = R.color.sushi_grey_900,
            )
        )

        ViewUtils.setTextData(
            subtitle2View,
            ZTextData.Companion.create(
                22,
                snippetData.subtitle2Data,
                textColor = R.color.sushi_grey_500,
            )
        )

        // The separator is hidden when absent, so a reused view does not keep the previous item's
        // separator.
        if (snippetData.middleSeparator != null) {
            middleSeparator.visibility = VISIBLE
            ViewUtils.setSeparatorData(middleSeparator, snippetData.middleSeparator)
        } else {
            middleSeparator.visibility = GONE
        }

        ZButton.applyButtonDataDefault(rightButton, snippetData.rightButton)
        ZButton.applyButtonDataDefault(bottomButton, snippetData.bottomButton)
        ViewUtils.loadImage(bottomImage, snippetData.bottomRightImage, null)
        val bottomBeforeFilter = snippetData.bottomRightImage
        // isLottie is non-null only when animationData.url is non-empty. A null image, missing
        // animationData, a null url or "" all give null and take the static branch.
        val isLottie = bottomBeforeFilter.takeIf { it?.animationData?.url?.isNotEmpty() ?: false }

        if (isLottie != null) {
            bottomImage.visibility = View.GONE
            bottomLottie.visibility = View.VISIBLE
            bottomLottie.setAnimationFromUrl(snippetData.bottomRightImage?.animationData?.url)
            bottomLottie.playAnimation()
            // With no repeatCount given, -1 is used, which Lottie treats as repeat forever.
            bottomLottie.setRepeatCount(snippetData.bottomRightImage?.animationData?.repeatCount ?: -1)
            // If the animation fails to load, the view swaps back to the static image for the same
            // snippetData this call bound.
            bottomLottie.setFailureListener {
                bottomImage.visibility = View.VISIBLE
                ViewUtils.loadImage(bottomImage, snippetData.bottomRightImage, null)
                bottomLottie.visibility = View.GONE
            }
        } else {
            // The Lottie view is hidden here too, so a reused view does not keep showing an
            // earlier item's animation.
            ViewUtils.loadImage(bottomImage, snippetData.bottomRightImage, null)
            bottomLottie.visibility = View.GONE
        }
    }
}
