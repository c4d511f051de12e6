package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView
import com.calvizo.calvizoCommonsKit.utils.setMarkdownText
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * The setup block that the commons kit's view stubs run on their inflated view
 * (`stub.setData(block)`), shared by many snippets: [case] selects what is bound, and [first] and
 * [second] are the values the caller captured, in the order that its case reads them.
 *
 * - 0: the background animation of a story card (AnimationData, BStoriesSnippetType1VH), sized to
 *   the card once laid out.
 * - 1: the background video of a story card (BStoriesSnippetType1VH, VideoAllControlsType1Data).
 * - 3: the 3D cart strip's floating button (Fab3DData, the button's stub).
 * - 5, 6, 10, 23: a tag, or the image that stands in for one, on the tag view of the host.
 * - 14, 15: the right button and the right icon of an offer carousel item.
 * - 16: the markdown subtitle of a bundle preview.
 * - 18, 27: the overlay badges of a product card or a carousel.
 * - 19, 24, 25: the notify-me button of a product card or an add-to-cart strip.
 * - 20: the product card's video.
 * - 22: a tab's animation, cached under the key that [second] gives.
 */
class BStoriesSnippetType1ActionHandler(
    private val case: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {

    /**
     * The story card's background video: the view holder and its video data.
     */
    constructor(holder: BStoriesSnippetType1VH, videoData: BaseVideoData) : this(1, holder, videoData)

    override fun invoke(view: Any?) {
        when (case) {
            0 -> {
                val lottie = view as ZLottieAnimationView
                val data = first as AnimationData
                val holder = second as BStoriesSnippetType1VH
                lottie.visibility = View.VISIBLE
                lottie.loadThemedAnimation(data)
                // The height follows the card's background container, which is measured only
                // after layout.
                holder.binding.bgMediaContainer.post { ErrorReportTask(lottie, 5, holder, data).invoke() }
            }
            1 -> {
                val holder = first as BStoriesSnippetType1VH
                bindVideo(view as ZPlayerViewContainer, holder.videoVM, second as BaseVideoData)
            }
            3 -> {
                val fabData = first as CartStrip3DData.Fab3DData
                (view as? BMediaView)?.bindMedia(fabData.media)
                (view as View).visibility = View.VISIBLE
            }
            5, 10 -> bindTag(view as TextView, first as TagData, TAG_TEXT_TYPE)
            6 -> {
                val image = first as ImageData
                val imageView = view as ImageView
                imageView.visibility = View.VISIBLE
                ViewUtils.setImageData(imageView, image)
            }
            14 -> {
                val holder = second as OfferCarouselItemSnippetVH
                // The right button reports its taps as the holder's right-button click.
                (view as View).setDebouncedClickListener(CLICK_DEBOUNCE_MILLIS, OfferCarouselActionHandler(holder, 3))
            }
            15 -> {
                val iconView = view as CalvizoIconView
                iconView.visibility = View.VISIBLE
                iconView.bindIconView(first as IconData)
            }
            16 -> {
                val textView = view as ZTextView
                textView.visibility = View.VISIBLE
                setMarkdownText(textView, second as MarkdownTextData)
            }
            18 -> {
                val badges = second as Map<*, *>
                val badgeView = view as OverlayBadgeView
                @Suppress("UNCHECKED_CAST")
                badgeView.setData(
                    badges.entries
                        .filter { it.key != null && it.value != null }
                        .associate { (it.key as String) to (it.value as OverlayBadgeData) }
                )
                badgeView.visibility = View.VISIBLE
            }
            19 -> {
                val host = first as ProductCardUnboundedV2View
                bindNotifyMe(view as NotifyMeView, host, host.currentData?.productId, second as NotifyMeData?)
            }
            20 -> {
                val host = first as ProductCardUnboundedV2View
                bindVideo(view as ZPlayerViewContainer, host.videoVM, second as BaseVideoData)
            }
            22 -> {
                val data = first as AnimationData
                val lottie = view as LottieAnimationView
                lottie.visibility = View.VISIBLE
                lottie.setAnimationFromUrl(data.url, second as String)
                lottie.repeatCount = data.repeatCount ?: if (data.repeat == false) 0 else REPEAT_FOREVER
                if (data.animate != false) lottie.playAnimation()
            }
            23 -> bindTag(view as TextView, first as TagData, TAB_TAG_TEXT_TYPE)
            24 -> {
                val host = first as ProductAtcStripView
                bindNotifyMe(
                    view as NotifyMeView,
                    ProductAtcStripView.ProductAtcStripNotifyMeListener(host),
                    host.data?.identificationData?.id,
                    second as NotifyMeData?
                )
            }
            25 -> {
                val host = first as ProductAtcStripType3DView
                bindNotifyMe(
                    view as NotifyMeView,
                    ProductAtcStripType3DView.InteractionNotifyMeAdapter(host),
                    host.data?.identificationData?.id,
                    second as NotifyMeData?
                )
            }
            27 -> {
                val badgeView = view as OverlayBadgeView
                @Suppress("UNCHECKED_CAST")
                badgeView.setData(first as List<OverlayBadgeData>)
                badgeView.visibility = View.VISIBLE
            }
            else -> throw IllegalArgumentException("No view setup for case $case")
        }
    }

    /**
     * The tag's text in [textType] and its fill and border colours with rounded corners; a [ZTag]
     * binds the tag itself.
     */
    private fun bindTag(view: TextView, tag: TagData, textType: Int) {
        view.visibility = View.VISIBLE
        if (view is ZTag) {
            view.setTagData(tag)
            return
        }
        val textData = ZTextData.create(type = textType, textData = tag.tagText)
        when (view) {
            is CalvizoTextView -> view.bindTextDataWithDefaults(textData)
            else -> ViewUtils.setTextData(view, textData)
        }
        val context: Context = view.context
        val radius = (tag as? TagV2Data)?.cornerRadiusData?.cornerRadius ?: tag.cornerRadius
        ViewUtils.setRoundedRectBackground(
            view,
            ViewUtils.getColorFromData(context, tag.tagColorData),
            ViewUtils.dpToPxFloat(radius ?: DEFAULT_TAG_RADIUS_DP),
            ViewUtils.getColorFromData(context, tag.borderColor),
            tag.borderColor?.let { ViewUtils.dpToPxFloat(TAG_BORDER_WIDTH_DP) }
        )
    }

    /**
     * The notify-me button for [productId] with [data]; its action results go to [listener].
     */
    private fun bindNotifyMe(view: NotifyMeView, listener: ListResultListener, productId: String?, data: NotifyMeData?) {
        view.interaction = listener
        view.visibility = View.VISIBLE
        view.bindData(productId.orEmpty(), data)
    }

    /**
     * The video [data] in the player container, driven by the host's view model when it has one.
     */
    private fun bindVideo(
        container: ZPlayerViewContainer,
        viewModel: com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel?,
        data: BaseVideoData
    ) {
        container.visibility = View.VISIBLE
        if (viewModel != null) {
            container.viewModelInteraction = viewModel
            viewModel.setItem(data)
        }
        container.setData(data)
    }

    companion object {
        /** The text type of tags on cards. */
        private const val TAG_TEXT_TYPE = 12

        /** The smaller text type of a tab's tag. */
        private const val TAB_TAG_TEXT_TYPE = 11

        private const val DEFAULT_TAG_RADIUS_DP = 4
        private const val TAG_BORDER_WIDTH_DP = 1
        private const val CLICK_DEBOUNCE_MILLIS = 300L

        /** Lottie's value for an endless repeat. */
        private const val REPEAT_FOREVER = -1
    }
}
