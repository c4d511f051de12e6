/*
 * Renders a refund timeline card made of a header, an expandable details section holding one
 * inflated row per timeline entry, and a footer card. setData stores the item in the shared `data`
 * field first, copies the outer expansion flag onto the inner content, rebuilds the rows, binds
 * header and footer, and then sets the details container to collapsed or full height. Tapping the
 * header's right icon calls toggleExpansion, which flips the stored flag, rotates the icon,
 * animates the container open or shut and may log an analytics event. setupHeaderData and
 * toggleExpansion read `data` rather than their arguments, so `data` must be assigned before they
 * run.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TimelineType2Binding
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.calvizoCommonsKit.ui.animation.common.expandOnLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.measureHeight
import com.calvizo.calvizoCommonsKit.utils.extensions.setCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadius
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.init.providers.JsonParserProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

/**
 * The interaction is read only while binding: the footer icon listener and each row's listener
 * take whatever value it holds when setData runs, so it must be assigned before setData for those
 * taps to be delivered.
 */
class TimelineType2VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TimelineType2Interaction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<TimelineDataType2> {

    /**
     * Inflated with this view as the parent, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    val binding: TimelineType2Binding =
        TimelineType2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Last item passed to setData. A null item is stored but leaves every view as it was, and
     * toggleExpansion then does nothing because isCollapsible reads as null.
     */
    private var data: TimelineDataType2? = null

    /**
     * Fallback height and width for a row's static image when its image data gives no size.
     */
    private val defaultImageSize =
        resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_28)

    /**
     * Fallback for the row icon container's width and for the Lottie view's size when the data
     * gives none.
     */
    private val defaultWidth =
        resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    init {
        // Android's View marks a view clickable even when the listener passed is null, so taps on
        // the rows are consumed by this container and not passed on to this view.
        binding.timelineType2Container.setOnClickListener(null)
        binding.rightIconTimelineType2.setCornerRadius(8f, null)
    }

    interface TimelineType2Interaction : TimelineListener {
        fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)
    }

    override fun setData(data: TimelineDataType2?) {
        this.data = data
        data ?: return

        // The content's own flag is overwritten from the outer one, with null meaning collapsed,
        // so both copies agree before any row is bound; null timeline entries are dropped before
        // the rows are built.
        data.content?.let { timelineType1Data ->
            timelineType1Data.isExpanded = data.isExpanded ?: false
            setupTimelineData(timelineType1Data.timeline?.filterNotNull())
        }

        setupHeaderData(data.header)
        setupFooterData(data.footer)

        // Same object as the data argument, read after setupHeaderData has used it to set the
        // icon's starting rotation.
        val isExpanded = this.data?.isExpanded == true
        if (!isExpanded) {
            // INVISIBLE keeps the container in the layout pass, so its children can still be
            // measured later when it expands.
            binding.timelineDetailsContainer.visibility = View.INVISIBLE
            // Held at the 1px collapsed height that collapseAndStart also ends at.
            ViewUtils2.setViewHeight(1, binding.timelineDetailsContainer)
        } else {
            // When the item arrives already expanded there is no animation; the container simply
            // wraps its rows.
            ViewUtils2.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, binding.timelineDetailsContainer)
            binding.timelineDetailsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * A missing footerContainer hides the footer card, but the description below is still bound,
     * with a null footer giving a null text.
     */
    private fun setupFooterData(footer: FooterType2?) {
        footer?.footerContainer?.let { footerContainer ->
            binding.footerTitleContainer.visibility = View.VISIBLE

            binding.footerTitle.setTextData(
                ZTextData.create(
                    type = 21,
                    textData = footerContainer.title,
                    defaultColor = R.color.sushi_black
                )
            )
            binding.footerSubtitle.setTextData(
                ZTextData.create(
                    type = 24,
                    textData = footerContainer.subtitle1,
                    defaultColor = R.color.sushi_grey_700
                )
            )
            binding.footerRightIcon.setIconData(
                ZIconData.create(footerContainer.rightIcon)
            )
            // Any exception thrown while setting up touch feedback is swallowed, so the rest of
            // the footer still binds.
            try {
                binding.footerRightIcon.apply {
                    feedbackEnabled = true
                    // Touch events are handed back to the icon itself
                    setOnTouchListener { _, event -> onTouchEvent(event) }
                }
            } catch (e: Exception) {
            }
            // The listener is attached only if an interaction exists at bind time; a tap when
            // rightCta is null reports nothing.
            interaction?.let {
                binding.footerRightIcon.setOnClickListener {
                    footerContainer.rightCta?.let {
                        interaction?.onTimelineFooterRightIconClicked(it)
                    }
                }
            }

            // Falls back to white when bgColor does not resolve, with corners rounded by the macro
            // spacing.
            setBackgroundWithCornerRadius(
                context.resolveColor(
                    footerContainer.bgColor
                ) ?: ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimension(
                    R.dimen.sushi_spacing_macro
                ),
                binding.footerTitleContainer
            )
        } ?: run { binding.footerTitleContainer.visibility = View.GONE }

        // Bound outside the footerContainer block, so the description can show even when the
        // footer card is hidden.
        binding.footerDescription.setTextData(
            ZTextData.create(
                type = 11,
                textData = footer?.description,
                defaultColor = R.color.sushi_grey_500
            )
        )
    }

    /**
     * With a null header nothing is rebound, so the header views keep whatever an earlier bind
     * gave them.
     */
    private fun setupHeaderData(header: Header?) {
        header?.let {
            binding.headerTitle.setTextData(
                ZTextData.create(
                    type = 33,
                    textData = header.title,
                    defaultColor = R.color.sushi_grey_900
                )
            )
            binding.headerSubtitle.setTextData(
                ZTextData.create(
                    type = 11,
                    textData = header.subtitle1,
                    defaultColor = R.color.sushi_grey_900
                )
            )
            // Image is bound at the size_44 dimension.
            ImageBindingUtils.bindImage(
                resources.getDimensionPixelSize(R.dimen.size_44),
                binding.headerLeftImage,
                header.leftImage
            )

            // Reads the header through `data`, which setData has already set to the same object
            // passed in as header.
            data?.header?.rightIcon?.let { rightIcon ->
                binding.rightIconTimelineType2.visibility = View.VISIBLE
                binding.rightIconTimelineType2.setIcon(rightIcon)
                // Starting rotation is set without animation from the stored flag: 180 degrees
                // when expanded, 0 when collapsed.
                binding.rightIconTimelineType2.rotation = if (data?.isExpanded == true) 180f else 0f
                // The 250 ms given here equals the animation duration used in toggleExpansion.
                binding.rightIconTimelineType2.setDebouncedClickListener(250L) {
                    toggleExpansion(this@TimelineType2VH)
                }
            } ?: run { binding.rightIconTimelineType2.visibility = View.GONE }
        }
    }

    /**
     * Works on the view passed in rather than on this one, and only when that view's data is
     * marked collapsible. The flag is flipped first, and then the icon rotation, the height
     * animation and the analytics value are all taken from the new state.
     */
    fun toggleExpansion(vh: TimelineType2VH) {
        if (vh.data?.isCollapsible == true) {
            // A null isExpanded counts as collapsed, so the first tap on an unset state expands
            // the timeline.
            vh.data?.isExpanded = vh.data?.isExpanded?.not() ?: true
            TimelineHelper.rotateIcon(vh.binding.rightIconTimelineType2, vh.data?.isExpanded ?: false)

            if (vh.data?.isExpanded == true) {
                // Target height is the sum of the visible children's heights plus their vertical
                // margins, since the container itself is still collapsed at this point.
                val height = vh.getTimelineDetailsContainerHeight()
                vh.binding.timelineDetailsContainer.expandOnLayout(height, 250L, 1)
            } else {
                // After the collapse finishes the container is made INVISIBLE, the same state
                // setData uses for a collapsed item.
                vh.binding.timelineDetailsContainer.collapseAndStart(250L, 1, onEnd = {
                    vh.binding.timelineDetailsContainer.visibility = View.INVISIBLE
                })
            }
            // Analytics are sent only when the header has a right icon whose click tracking is not
            // disabled.
            vh.data?.header?.rightIcon?.let { rightIcon ->
                if (!rightIcon.disableClickTracking()) {
                    // The first tracking entry's common payload becomes the base event map; if
                    // this yields null, no event is logged.
                    val eventMap = BaseGsonParser.fromJson(
                        HashMap<String, Any?>().javaClass,
                        rightIcon.trackingDataList?.firstOrNull()?.commonPayload,
                        "QuickDelivery"
                    ) as HashMap<String, Any?>?
                    eventMap?.let {
                        // Tap payload keys are merged over the common ones, so on a duplicate key
                        // the tap payload's value wins.
                        val tapPayload = rightIcon.trackingDataList?.firstOrNull()?.eventNames?.tapPayload
                        if (tapPayload != null) {
                            JsonParserProvider.parseToMap(tapPayload)?.let { map ->
                                eventMap.putAll(map)
                            }
                        }
                        // Written after the merge, so it replaces any var6 from either payload;
                        // expanding a collapsed card logs "expand".
                        eventMap["var6"] = if (vh.data?.isExpanded == true) "expand" else "collapse"
                        SafeAnalytics.logEvent(eventMap)
                    }
                }
            }
        }
    }

    private fun setupTimelineData(timelineList: List<Timeline>?) {
        // The separator shows only for a non-empty list; null and empty lists both hide it.
        binding.headerBottomSeparator.setVisibleIf(!CommonUtils.isEmpty(timelineList))

        // Old rows are cleared first so that binding again does not stack duplicate rows.
        binding.timelineType2Container.removeAllViews()
        // Every entry gets the same width, so all icon columns line up with the widest one.
        val maxWidth = TimelineHelper.determineMaxWidth(timelineList)
        timelineList?.forEach {
            it.width = maxWidth
        }

        // With 3 entries, isLast is true only at idx 2.
        timelineList?.takeIf { it.isNotEmpty() }?.forEachIndexed { idx, timeline ->
            val isLast = idx == timelineList.size - 1
            val view =
                LayoutInflater.from(context).inflate(R.layout.qd_layout_timeline_type_1_item, null, false)

            // The shared helper binds the row's common content first; the code below then
            // overrides image, link and spacing details.
            TimelineHelper.setLayoutData(context, view, timeline, interaction)

            val imageContainer: FrameLayout? = view.findViewById(com.zomato.ui.lib.R.id.icon_container)
            val animationView: ZLottieAnimationView? = view.findViewById(com.zomato.ui.lib.R.id.animation_view)
            val roundedImageView: ZRoundedImageView? = view.findViewById(com.zomato.ui.lib.R.id.rounded_image_view)
            // If the container's params are not FrameLayout params, the cast gives null and the
            // width is left unchanged.
            val imageContainerLayoutParam = imageContainer?.layoutParams as? FrameLayout.LayoutParams

            // timeline.width is the max width assigned above, converted to pixels; defaultWidth
            // applies only when it is null.
            imageContainerLayoutParam?.width = timeline.width?.toPixels() ?: defaultWidth

            timeline.imageData?.let { imageData ->
                val padding = context.resources.getDimensionPixelSize(
                    com.zomato.ui.lib.R.dimen.sushi_spacing_mini
                )
                // A non-empty animation URL takes priority over a static image URL.
                val hasLottieAnimation = imageData.animationData?.url?.isNotEmpty() == true
                if (hasLottieAnimation) {
                    animationView?.setAnimationFromUrl(
                        imageData.animationData?.url.nullToEmpty()
                    )
                    animationView?.setRepeatCount(ValueAnimator.INFINITE)
                    // Playback starts 200 ms after posting, and the animation loops forever.
                    animationView?.postDelayed({ animationView.playAnimation() }, 200L)

                    roundedImageView?.visibility = View.GONE
                    animationView?.visibility = View.VISIBLE

                    // Fill colour, border width, border colour and corner radius.
                    animationView?.setBorderedBackground(
                        bgColor = context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY),
                        borderWidth = imageData.border?.width?.toInt()?.toPixels()
                            ?: context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico),
                        borderColor = context.resolveColorData(
                            imageData.border?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: context.resources.getColor(com.zomato.ui.lib.R.color.sushi_grey_200),
                        cornerRadius = context.resources.getDimensionPixelOffset(
                            com.zomato.ui.lib.R.dimen.size_40
                        ).toFloat()
                    )
                    // Both dimensions fall back to defaultWidth, not defaultImageSize.
                    val animationLayoutParam = animationView?.layoutParams as? FrameLayout.LayoutParams
                    animationLayoutParam?.apply {
                        height = imageData.height?.toPixels() ?: defaultWidth
                        width = imageData.width?.toPixels() ?: defaultWidth
                    }
                    val animationPadding = context.resources.getDimensionPixelSize(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_macro
                    )
                    animationView?.setPadding(animationPadding, animationPadding, animationPadding, animationPadding)
                } else if (imageData.url?.isNotEmpty() == true) {
                    roundedImageView?.setImage(imageData, null)
                    // Fill colour, border width, border colour and corner radius.
                    roundedImageView?.setBorderedBackground(
                        bgColor = context.resolveColorData(
                            imageData.border?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: context.resources.getColor(com.zomato.ui.lib.R.color.sushi_white),
                        borderWidth = context.resources.getDimensionPixelOffset(
                            com.zomato.ui.lib.R.dimen.sushi_spacing_femto
                        ),
                        borderColor = context.resolveColorData(
                            imageData.border?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: context.resources.getColor(com.zomato.ui.lib.R.color.sushi_grey_200),
                        cornerRadius = context.resources.getDimensionPixelOffset(
                            com.zomato.ui.lib.R.dimen.size_32
                        ).toFloat()
                    )
                    val paddingWidth = imageData.border?.width?.toInt()?.toPixels() ?: padding
                    roundedImageView?.setPadding(
                        paddingWidth,
                        paddingWidth,
                        paddingWidth,
                        paddingWidth
                    )
                    val imageLayoutParam = roundedImageView?.layoutParams as? FrameLayout.LayoutParams
                    imageLayoutParam?.apply {
                        // The static image falls back to defaultImageSize in each dimension that
                        // the data leaves unset.
                        height = imageData.height?.toPixels() ?: defaultImageSize
                        width = imageData.width?.toPixels() ?: defaultImageSize
                    }
                    animationView?.visibility = View.GONE
                } else {
                    // Neither an animation URL nor an image URL: both image views are hidden. With
                    // no imageData at all they keep their inflated visibility.
                    roundedImageView?.visibility = View.GONE
                    animationView?.visibility = View.GONE
                }
            }

            val bottomConnectingLink: View? =
                view.findViewById(com.zomato.ui.lib.R.id.bottom_connecting_link)
            val topConnectingLink: View? = view.findViewById(com.zomato.ui.lib.R.id.top_connecting_link)
            timeline.connectingLink?.let { link ->
                val linkDrawable =
                    TimelineHelper.createConnectingLinkDrawable(context, link)
                // The last row gets no bottom link, so the line stops at the final entry.
                if (!isLast) {
                    bottomConnectingLink?.visibility = View.VISIBLE
                    TimelineHelper.applyConnectingLinkLayout(context, bottomConnectingLink!!, linkDrawable, link)
                } else {
                    bottomConnectingLink?.visibility = View.GONE
                }
                // A top link is drawn only for rows after the first whose entry is collapsed or
                // has exactly one item.
                if (timeline.isCollapsedState() || timeline.items?.size == 1) {
                    if (idx != 0) {
                        topConnectingLink?.visibility = View.VISIBLE
                        TimelineHelper.applyConnectingLinkLayout(context, topConnectingLink!!, linkDrawable, link)
                    }
                }
            } ?: run {
                // An entry without link data shows neither link.
                bottomConnectingLink?.visibility = View.GONE
                topConnectingLink?.visibility = View.GONE
            }

            // Only the first child of the row's container gets the base spacing as its bottom
            // margin.
            view.findViewById<LinearLayout>(R.id.container)?.children?.firstOrNull()?.setMarginsRes(
                bottom = R.dimen.sushi_spacing_base
            )
            view.visibility = View.VISIBLE
            binding.timelineType2Container.addView(view)

            // Rows with a single item whose type is not "tag" get the helper's icon container
            // constraints, applied after the view is attached.
            if (timeline.items?.size == 1 && timeline.items?.let { getListItemOrNull(0, it) }?.type != "tag") {
                TimelineHelper.setIconContainerConstraints(context, view)
            }

            // With no footer below, the last row's last child gets mini bottom padding, so the
            // timeline does not end flush with the card edge.
            if (isLast && data?.footer == null) {
                val ll = view.findViewById<LinearLayout>(R.id.container)
                val lastView: View? = ll.getChildAt(ll.childCount - 1)
                lastView?.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    )
                }
            }
        }
    }

    /**
     * GONE children are skipped but INVISIBLE ones still count. For example, children measuring 40
     * and 60 with margins of 8 and 8 give 116.
     */
    private fun getTimelineDetailsContainerHeight(): Int {
        var containerHeight = 0
        val children =
            binding.timelineDetailsContainer.children.filter { it.visibility != View.GONE }
        children.forEach {
            containerHeight += it.measureHeight() + it.marginTop + it.marginBottom
        }
        return containerHeight
    }

    companion object
}
