/*
 * Shows a tab item with an image or Lottie animation, a title and an optional tag, using either
 * the selected or the unselected content of TabItemSnippetType1Data. setData must run first: it
 * stores the data, binds that state's image, background, title, tag and animation, then records
 * the title colour it ended up with. updateForOffset then blends that colour towards black and,
 * once the offset reaches 0.5, swaps in the end-state image and tag. loadAnimation keeps lottieUrl
 * across both paths so the same animation is not bound twice.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BShapeableImageBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.BGLayoutViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutConfigData
import com.zomato.ui.atomiclib.utils.setZTextData

class TabItemSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BGLayoutViewHolder<TabItemSnippetType1Data> {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding: BShapeableImageBinding =
        BShapeableImageBinding.inflate(LayoutInflater.from(context), this, true)
    private var snippetData: TabItemSnippetType1Data? = null
    /**
     * Start colour for the blend in updateForOffset, captured at the end of setData; stays 0 until
     * setData has run.
     */
    private var titleColor: Int = 0
    /**
     * URL of the last animation bound by loadAnimation, reset when a null animation arrives.
     */
    private var lottieUrl : String = ""

    /**
     * A null tag makes the stub INVISIBLE rather than GONE, so it keeps its layout space and the
     * item does not shift as tags come and go.
     */
    private fun setTagData(tagData: TagData?) {
        tagData?.apply {
            binding.textStub.visibility = VISIBLE
            binding.textStub.setData(
                BStoriesSnippetType1ActionHandler(
                    23,
                    tagData,
                    this@TabItemSnippetType1
                )
            )
        } ?: run {
            binding.textStub.visibility = INVISIBLE
        }
    }

    fun setImageData(imageData: ImageData?) {
        binding.image.bindImageData(imageData = imageData)
    }

    // Past the halfway offset the end-state image and tag take over
    fun updateForOffset(offset: Float) {
        // Picks the image from selection state and offset, e.g. selected at 0.3 gives the selected
        // image, and selected at 0.7 gives the selected end-state image or, if that is absent, the
        // selected image; unselected works the same way with unselected data.
        val relaventImageData : ImageData? = if (snippetData?.isSelected == true && offset < 0.5f) {
            snippetData?.selectedStateData?.image
        } else if (snippetData?.isSelected == true) {
            snippetData?.selectedStateData?.endState?.image ?: snippetData?.selectedStateData?.image
        } else if (offset >= 0.5f) {
            snippetData?.unselectedStateData?.endState?.image ?: snippetData?.unselectedStateData?.image
        } else {
            snippetData?.unselectedStateData?.image
        }

        loadAnimation(relaventImageData?.animationData)
        setImageData(relaventImageData)

        // ArgbEvaluator interpolates each ARGB channel linearly, so offset 0 keeps titleColor, 1
        // gives black and 0.5 gives the midpoint; if the result is not an Int, titleColor is kept.
        val textColor = ArgbEvaluator().evaluate(offset, titleColor, ResourceUtils.getColor(R.color.black)) as? Int
        binding.titleText.textColor = textColor ?: titleColor

        // When selected and the offset is at least 0.5, the end-state tag is used even if it is
        // null, which hides the tag; the unselected branch instead falls back to its base tag.
        if (snippetData?.isSelected == true) {
            val tag = if (offset >= 0.5f) {
                snippetData?.selectedStateData?.endState?.tag
            } else {
                snippetData?.selectedStateData?.tag
            }
            setTagData(tag)
        } else {
            val tag = if (offset >= 0.5f) {
                val s = snippetData?.unselectedStateData?.endState?.tag
                if (s != null) {
                    setTagData(s)
                    // Returning here stops the fallback below from replacing the end-state tag
                    // that was just bound.
                    return
                }
                null
            } else null
            setTagData(tag ?: snippetData?.unselectedStateData?.tag)
        }
    }

    fun loadAnimation(animationData: AnimationData?) {
        // An identical URL returns early, leaving the current animation and its visibility
        // untouched; a null animation hides the view and clears lottieUrl so a later animation
        // will bind again.
        if (animationData != null) {
            // Skip reloading the same animation
            if (lottieUrl == animationData.url) return
            lottieUrl = animationData.url ?: ""
            binding.animation.setData(
                BStoriesSnippetType1ActionHandler(
                    22,
                    animationData,
                    "TabItemSnippetType1-" + animationData.url
                )
            )
        } else {
            binding.animation.visibility = GONE
            lottieUrl = ""
        }
    }

    override fun setData(data: TabItemSnippetType1Data?) {
        // Null data returns at once and leaves the previous binding on screen.
        val currentData = data ?: return
        snippetData = currentData
        binding.root.stateListAnimator = currentData.clickAnimation?.loadStateListAnimator(context)
        val imageView = binding.image
        val titleView = binding.titleText

        if (snippetData?.isSelected == true) {
            val selectedStateData = snippetData?.selectedStateData
            setImageData(selectedStateData?.image)
            // Only an explicit false skips the background, so null counts as true; if the colour
            // does not resolve, a teal or grey default is used.
            if (snippetData?.setBgColor != false)
                imageView.setBackgroundColor(
                    context?.resolveColor(selectedStateData?.image?.bgColor)
                        ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_teal_100)
                )
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    textSizeType = 41,
                    textData = selectedStateData?.title,
                    textColorRes = R.color.sushi_black
                )
            )
            // maxLines is applied only when present, so lines set by an earlier bind stay
            // otherwise.
            selectedStateData?.title?.maxLines?.let { titleView.lines = it }
            setTagData(selectedStateData?.tag)
            loadAnimation(selectedStateData?.image?.animationData)
        } else {
            val unselectedStateData = snippetData?.unselectedStateData
            setImageData(unselectedStateData?.image)
            if (snippetData?.setBgColor != false)
                imageView.setBackgroundColor(
                    context?.resolveColor(unselectedStateData?.image?.bgColor)
                        ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_grey_100)
                )
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    textSizeType = 11,
                    textData = unselectedStateData?.title,
                    textColorRes = R.color.sushi_grey_700
                )
            )
            unselectedStateData?.title?.maxLines?.let { titleView.lines = it }
            setTagData(unselectedStateData?.tag)
            loadAnimation(unselectedStateData?.image?.animationData)
        }

        // Read after the title is bound, so the offset blend starts from the colour actually
        // shown.
        titleColor = titleView.textColor

        // Invisible copy of the selected title that reserves the width
        val subtitleView = binding.subtitleText
        // Bound in both states from the selected title with the selected size type.
        subtitleView.setZTextData(
            ZTextData.create(
                textSizeType = 41,
                textData = snippetData?.selectedStateData?.title,
                textColorRes = R.color.sushi_black
            )
        )
        snippetData?.selectedStateData?.title?.maxLines?.let { subtitleView.setLines(it) }
        subtitleView.visibility = INVISIBLE

        // A padding config is applied to contentLayout, while the fallback pads the whole view
        // with the same femto spacing on all four sides.
        currentData.padding?.let {
            binding.contentLayout.setLayoutConfigData(it.parsePaddingConfig())
        } ?: run {
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            setPadding(padding, padding, padding, padding)
        }
    }
}
