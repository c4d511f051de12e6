/*
 * Renders a header snippet from HeaderType4Data: a background, inset guidelines, a left indicator,
 * left media, title and subtitle, an optional subtitle suffix, a tag row, one right-side element
 * and a bottom flipper. setCurrentState is the entry point, and it stores the data in headerData.
 * The click listeners set up in init read headerData only when a tap happens, so callbacks always
 * see the latest bound item without being registered again. Selection state and the selection
 * listener come from BaseSelectableSnippetView. Padding and click animation are looked up on
 * headerData first and then on selectableData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setGravityFromString
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.MediaTextStubBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.HorizontalMediaBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindButtonData
import com.calvizo.calvizoCommonsKit.utils.extensions.expandTouchArea
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.setOnClickWithAnimation
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The optional HeaderType4Listener is also passed to the base class as its SelectionListener, so a
 * single object receives both selection and header callbacks.
 */
class HeaderType4View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val clickListener: HeaderType4Listener? = null
) : BaseSelectableSnippetView<HeaderType4Data, SelectableHeaderType4Data>(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes,
    clickListener
) {
    /**
     * Inflated in init and attached to this view, so the stub layout's root becomes this view's
     * only direct child.
     */
    val binding: MediaTextStubBinding
    /**
     * Holds the last non-null data. setCurrentState(null) hides the view but leaves this value as
     * it was.
     */
    var headerData: HeaderType4Data? = null

    /**
     * Each callback gets headerData as it is at the moment of the tap, which is null if nothing
     * has been bound yet.
     */
    interface HeaderType4Listener : BaseSelectableSnippetView.SelectionListener {
        fun onRightButtonClicked(data: HeaderType4Data?)

        fun onRightIconClicked(data: HeaderType4Data?)

        fun onSnippetClicked(
            selectableData: SelectableHeaderType4Data?,
            headerData: HeaderType4Data?
        )

        fun onSubtitleSuffixClicked(data: HeaderType4Data?)
    }

    /**
     * Resolution example: if headerData has no clickAnimationType but selectableData has one, that
     * value wins; if neither has one, SCALE_EFFECT is used.
     */
    private val clickAnimationType: AnimationType
        get() = headerData?.clickAnimationType
            ?: selectableData?.clickAnimationType
            ?: AnimationType.SCALE_EFFECT

    // No click animation when the data asks to drop the state list animator.
    private val clickAnimator: AnimationType?
        get() {
            val clickAnimationType = clickAnimationType
            return if (headerData?.shouldRemoveStateListAnimator == true) null else clickAnimationType
        }

    init {
        binding = MediaTextStubBinding.inflate(LayoutInflater.from(context), this, true)
        // With clipping turned off, children and effects that draw outside their bounds are not
        // cut at this view's edges.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The lambda returns performSnippetClick's result, which is clickAnimator, so a header
        // that drops its state list animator hands back null here.
        setOnClickWithAnimation { performSnippetClick(this) }
        // Each listener is attached once, when its stub inflates. Because it reads headerData at
        // click time, rebinding new data needs no new listener.
        binding.subtitleSuffix.doOnInflate { it.setOnClickListener { clickListener?.onSubtitleSuffixClicked(headerData) } }
        binding.rightButton.doOnInflate { it.setOnClickListener { clickListener?.onRightButtonClicked(headerData) } }
        binding.rightIcon.doOnInflate { it.setOnClickListener { clickListener?.onRightIconClicked(headerData) } }
        binding.title.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
    }

    override fun setCurrentState(data: HeaderType4Data?) {
        // Null data hides the whole snippet and returns before any part is bound.
        if (data == null) {
            visibility = View.GONE
            return
        }
        headerData = data
        visibility = View.VISIBLE
        ViewStyleUtils.applyAnimationEffect(
            this,
            headerData,
            clickAnimationType
        )
        val backgroundMedia = headerData?.bgMedia
        // Each optional section follows this pattern: bind it when it is present, otherwise hide
        // it, so a reused view does not keep showing a previous item's section.
        if (backgroundMedia != null) {
            binding.bgBottomClipMediaView.setData(
                MediaViewConfigurer(
                    2,
                    backgroundMedia
                )
            )
        } else {
            binding.bgBottomClipMediaView.visibility = View.GONE
        }
        ViewUtils2.setBackgroundColorAndGradient(
            binding.root,
            null,
            headerData?.bgGradient,
            0
        )
        // Used for any side that has no padding value. With no padding string at all, all four
        // guidelines sit at this offset.
        val h = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)

        // headerData's padding takes priority. selectableData's padding is used only when
        // headerData has none.
        val padding = headerData?.padding ?: selectableData?.padding
        val parseFourWaySpacing = padding?.let {
            CommonUtils.parseFourWaySpacing(it)
        }
        // The guidelines act as content insets: start and top are measured from the leading and
        // top edges, end and bottom from the trailing and bottom edges.
        binding.guidelineStart.setGuidelineBegin(parseFourWaySpacing?.start ?: h)
        binding.guidelineTop.setGuidelineBegin(parseFourWaySpacing?.top ?: h)
        binding.guidelineEnd.setGuidelineEnd(parseFourWaySpacing?.end ?: h)
        binding.guidelineBottom.setGuidelineEnd(parseFourWaySpacing?.bottom ?: h)

        ViewStyleUtils.applyCornerRadius(binding.root, headerData)

        val leftIndicator = headerData?.leftIndicator
        val divider = binding.leftIndicator
        if (leftIndicator != null) {
            // The indicator width is converted from dp to px; when no width is given, the size_4
            // dimension is used.
            ViewUtils2.setViewWidth(
                leftIndicator.width?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.size_4),
                divider
            )

            // A color that cannot be resolved becomes transparent, so the indicator still takes up
            // its width but shows no color.
            val indColor = ColorUtils.resolveColorOrDefault(context, leftIndicator.color, null)
                ?: ResourceUtils.getColor2(R.color.color_transparent)
            // The corner radius is the dp value converted to px, or 0 when cornerRadiusData or its
            // radius is absent.
            ViewUtils2.setBackgroundWithCornerRadii(
                divider,
                indColor,
                ViewUtils2.resolveCornerRadii(
                    leftIndicator.cornerRadiusData,
                    leftIndicator.cornerRadiusData?.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                        ?: 0f
                )
            )

            // Only the exact strings "visible" and "invisible" are recognised; any other value,
            // including null, hides the indicator.
            divider.visibility = when (leftIndicator.visibility) {
                "visible" -> View.VISIBLE
                "invisible" -> View.INVISIBLE
                else -> View.GONE
            }
        } else {
            divider.visibility = View.GONE
        }

        val leftMedia = headerData?.leftMedia
        if (leftMedia != null) {
            binding.leftMedia.setData(MediaViewConfigurer(0, leftMedia))
        } else {
            binding.leftMedia.visibility = View.GONE
        }
        val title = binding.title
        val titleData = headerData?.title
        // The title is bound with a fallback text size of 44 and a black fallback color; the
        // subtitle below uses 12 and grey 700.
        title.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 44,
                data = headerData?.title,
                defaultTextColor = R.color.sushi_black,
            )
        )
        title.setGravityFromString(titleData?.alignment, 8388611)
        val subtitle = binding.subtitle
        subtitle.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 12,
                data = headerData?.subtitle,
                defaultTextColor = R.color.sushi_grey_700
            )
        )
        subtitle.setGravityFromString(headerData?.subtitle?.alignment, 8388611)
        val subtitleSuffixStub = binding.subtitleSuffix
        // A suffix whose textData is null is treated as absent, so its stub is hidden rather than
        // bound empty.
        val subtitleSuffix = headerData?.subtitleSuffix?.takeIf { it.textData != null }
        if (subtitleSuffix != null) {
            subtitleSuffixStub.setData(
                ActionHandler2(
                    4,
                    subtitleSuffix,
                    this
                )
            )
        } else {
            subtitleSuffixStub.visibility = View.GONE
        }
        val horizontalTagList = headerData?.horizontalTagList
        if (horizontalTagList != null) {
            binding.horizontalTagList.setData(
                HorizontalMediaBinder(
                    horizontalTagList,
                    2
                )
            )
        } else {
            binding.horizontalTagList.visibility = View.GONE
        }

        val rightButtonStub = binding.rightButton
        val rightIconStub = binding.rightIcon
        val rightMediaStub = binding.rightMedia
        val rightIconTextStub = binding.rightIconText
        // All four right-side stubs are hidden first, so only the ones picked in the chain below
        // receive data.
        rightButtonStub.visibility = View.GONE
        rightIconStub.visibility = View.GONE
        rightMediaStub.visibility = View.GONE
        rightIconTextStub.visibility = View.GONE

        // The right side shows the first available of: button, markdown text with icon,
        // markdown button, icon, media.
        val rightButton = headerData?.rightButton
        if (rightButton != null) {
            rightButtonStub.setData(
                ActionHandler2(
                    3,
                    rightButton,
                    this
                )
            )
        } else {
            val rightMarkdownButton = headerData?.rightMarkdownButton
            val rightIcon = headerData?.rightIcon
            // When both a markdown button and an icon are present, the text goes into the
            // icon-text stub and the icon into its own stub.
            if (rightMarkdownButton != null && rightIcon != null) {
                rightIconTextStub.setData(
                    MediaPreviewTextBinder(
                        rightMarkdownButton,
                        3
                    )
                )
                // The text is made non-clickable so it does not handle taps itself. inflatedView
                // is null if the stub has not inflated.
                rightIconTextStub.inflatedView?.isClickable = false
                setRightIcon(rightIcon)
            } else {
                val markdownButton = headerData?.rightMarkdownButton
                if (markdownButton != null) {
                    // A markdown button on its own is shown in the right button stub, so tapping
                    // it fires onRightButtonClicked.
                    rightButtonStub.setData(
                        MediaPreviewTextBinder(
                            markdownButton,
                            3
                        )
                    )
                } else {
                    val icon = headerData?.rightIcon
                    if (icon != null) {
                        setRightIcon(
                            icon
                        )
                    } else {
                        // Media is shown only when none of the options above exist. If it is also
                        // null, the whole right side stays hidden.
                        headerData?.rightMedia?.let { rightMediaStub.setData(MediaViewConfigurer(1, it)) }
                    }
                }
            }
        }
        setFlipperView(headerData?.bottomFlipper)
    }

    /**
     * Public so the bottom flipper can be replaced or hidden without rebinding the whole header.
     */
    fun setFlipperView(data: HorizontalMediaTextContainerData?) {
        if (data != null) binding.flipperView.setData(HorizontalMediaBinder(data, 3))
        else binding.flipperView.visibility = View.GONE
    }

    private fun setRightIcon(data: IconData) {
        // The icon is bound into the rightIcon stub, whose click listener calls
        // onRightIconClicked.
        binding.rightIcon.setData(ActionHandler2(2, data, this))
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Order: click feedback first, then toggleSelection, then the listener. The listener is
         * called when selectableData is null or isSelectionEnabled is true, and skipped only when
         * it is explicitly false.
         */
        fun performSnippetClick(view: HeaderType4View): AnimationType? {
            view.performClickFeedback()
            view.toggleSelection()

            with(view) {
                val selectableData = selectableData
                if (selectableData?.isSelectionEnabled != false) {
                    // view.selectableData is read again here, so the listener receives it after
                    // toggleSelection has run.
                    clickListener?.onSnippetClicked(view.selectableData, headerData)
                }
                return view.clickAnimator
            }
        }

        fun setupButtonView(data: ButtonData?, view: HeaderType4View, buttonView: ZTextView) {
            buttonView.bindButtonData(data)
            // The touch area is widened by 30 with no target given, and the animation effect uses
            // the owning header's resolved clickAnimationType.
            buttonView.expandTouchArea(30f, null)
            ViewStyleUtils.applyAnimationEffect(buttonView, data, view.clickAnimationType)
        }

        fun setupIconView(data: IconData?, view: HeaderType4View, iconView: CalvizoIconView) {
            iconView.bindIconView(data)
            iconView.expandTouchArea(30f, null)
            ViewStyleUtils.applyAnimationEffect(iconView, data, view.clickAnimationType)
        }
    }
}
