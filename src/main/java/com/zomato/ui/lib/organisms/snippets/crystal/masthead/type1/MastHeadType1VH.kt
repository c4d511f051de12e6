/*
 * Masthead view that draws a title, subtitle, top image, background image or animation, and a
 * center asset from MastHeadSnippetDataType1. It passes buttons, spacing and overlay to
 * MastHeadBaseVH helpers. setData stores the data first so getCurrentData can return it to those
 * helpers. It then works out viewConstant, which sets the top image size. An overlay impression is
 * tracked each time the view attaches to a window.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer

class MastHeadType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MastHeadType1Interaction? = null
) : MastHeadBaseVH<MastHeadSnippetDataType1>(context, attrs, defStyleAttr, interaction), HelperViewRenderer, LifecycleStateListenerView {

    /**
     * Set at the start of setData, before super.setData, and returned by getCurrentData.
     */
    private var currentData: MastHeadSnippetDataType1? = null

    override fun getLayoutId(): Int = R.layout.layout_masthead_type_1

    override fun onAttachToWindow() {
        trackOverlayImpressionEvent()
    }

    override fun onDetachFromWindow() {}

    init {
        // Click listeners are attached once when the view is built, not on each bind.
        setupClickListeners()
    }

    override fun getCurrentData(): MastHeadSnippetDataType1? {
        return currentData
    }

    override fun setData(data: MastHeadSnippetDataType1?) {
        currentData = data
        super.setData(data)
        // Base size of the masthead, derived from screen width and aspect ratio
        viewConstant = ViewUtils2.getScreenWidth()/(currentData?.aspectRatio ?: MastHeadBaseVH.mastheadAspectRatio)

        // A null bind returns after viewConstant has already been recomputed from the default
        // aspect ratio, leaving the other views as they were.
        if (data == null) return

        // A missing title is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (data.titleData != null) {

            StaticViewBinder.bindTextData(title, ZTextData.create(
                24,
                data.titleData
            ))
        } else title.visibility = View.INVISIBLE

        if (data.subtitleData != null) {
            StaticViewBinder.bindTextData(subtitle1, ZTextData.create(
                22,
                data.subtitleData
            ))
        } else subtitle1.visibility= View.INVISIBLE

        topImage
        topImage.layoutParams.apply {
            // Height is 10% of viewConstant and width is 2.708 times that, both truncated. For
            // example, a viewConstant of 1000 gives a height of 100 and a width of 270.
            height = (viewConstant * 0.1).toInt()
            width = (height*2.708).toInt()
        }
        // Visibility is set back to visible when image data is present, so a reused view that was
        // hidden once shows the new image.
        if (data.topImageData != null) {
            topImage.visibility = View.VISIBLE
            ViewUtils2.loadImage(topImage, data.topImageData, null)
        }
        else topImage.visibility= View.INVISIBLE

        // These helpers take no arguments and work from state stored earlier in this call.
        setBottomButtonDataWithVisibility()
        setTopRightButtonDataAndDecoration()

        ViewUtils2.loadImage(bgImage, data.bgImageData, null)
        ZLottieAnimationView.loadThemedAnimation(lottieView, data.bgImageData?.animationData)

        setupCenterAsset(data.centerImageCarouselData, data.centerImageData)
        setupViewSpacingsAndHeight()
        setUpOverlayData()
    }

    interface MastHeadType1Interaction : MastHeadBaseVH.BaseInteraction
}
