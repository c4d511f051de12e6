/*
 * Renders a ticket-shaped card from TicketSnippetType2Data in three sections. The top has an
 * image, title and subtitle; the middle has six subtitles, an image and an optional paged carousel
 * with arrow icons; the bottom has image-text rows, two buttons and an optional footer. setData is
 * the entry point: it stores the data in currentData, which the button click listeners and
 * PageChangeListener read later, so their callbacks use the latest bind. A section is hidden when
 * its container data is null. After the sections, the ZTicketBackground gets its border, fill,
 * corner radius and scallop cutout, whose vertical position is measured from the scallop space
 * once layout is known.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundCorners
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.setViewHeight
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.updateMargins

class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr,defStyleRes), DataBindable<TicketSnippetType2Data> {

    /**
     * Holds the last non-null data given to setData and stays null until the first bind, so taps
     * before then do nothing. PageChangeListener reads it to find the index of the last page.
     */
    var currentData: TicketSnippetType2Data? = null

    /**
     * Lazy so that attach, detach and setData all use one instance; removeOnPageChangeListener
     * only finds a listener that is the same object that was added.
     */
    private val pagerPageChangeListener by lazy {
        PageChangeListener(this)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the inflate here
     * must stay above the findViewById fields below or every lookup would return null.
     */
    init {
        inflate(context, R.layout.layout_ticket_snippet_type_2, this)
    }

    /**
     * Every view reference is nullable and used only through safe calls, so a layout without one
     * of these ids skips that part instead of crashing.
     */
    val ticketBackground: ZTicketBackground? = findViewById(R.id.ticket_bg)
    val leftTopImage: ZRoundedImageView? = findViewById(R.id.riv_left_top_container)
    val topTitle: ZTextView? = findViewById(R.id.tv_title_top_container)
    val topSubtitle: ZTextView? = findViewById(R.id.tv_subtitle_top_container)
    val middleSubtitle1: ZTextView? = findViewById(R.id.tv_subtitle1_middle_container)
    val middleSubtitle2: ZTextView? = findViewById(R.id.tv_subtitle2_middle_container)
    val middleSubtitle3: ZTextView? = findViewById(R.id.tv_subtitle3_middle_container)
    val middleSubtitle4: ZTextView? = findViewById(R.id.tv_subtitle4_middle_container)
    val middleSubtitle5: ZTextView? = findViewById(R.id.tv_subtitle5_middle_container)
    val middleSubtitle6: ZTextView? = findViewById(R.id.tv_subtitle6_middle_container)
    val middleImage: ZRoundedImageView? = findViewById(R.id.riv_middle_container)
    val itemsContainer: LinearLayout? = findViewById(R.id.ll_items_container)
    val footerContainer: FrameLayout? = findViewById(R.id.footer_container)
    val bottomButton: ZButton? = findViewById(R.id.btn_bottom_container)
    val scallopSpace: Space? = findViewById(R.id.space_scallop)
    val topBackground: View? = findViewById(R.id.bg_top_container)
    val bottomButton2: ZButton? = findViewById(R.id.btn_bottom_container_2)

    /**
     * Both listeners are registered once and read currentData only when tapped, so a later setData
     * needs no re-registration.
     */
    init {
        bottomButton?.setTrackedClickListener({ currentData?.bottomContainer?.button }) {
            currentData?.let { interaction?.onZTicketSnippetType2BottomButtonClicked(it) }
        }

        // The second button forwards only its clickAction and only when that is non-null, while
        // the first button hands over the whole ticket data.
        bottomButton2?.setTrackedClickListener({ currentData?.bottomContainer?.button2Data }) {
            currentData?.bottomContainer?.button2Data?.clickAction?.let {
                interaction?.onZTicketSnippetType2BottomButton2Clicked(it)
            }
        }
    }

    /**
     * Declared after the click-listener block but still after the inflate, so these lookups also
     * find their views.
     */
    val middlePager: EnhancedViewPager? = findViewById(R.id.middle_container_pager)
    val pagerLeftIcon: ZIconFontTextView? = findViewById(R.id.middle_pager_left_icon)
    val pagerRightIcon: ZIconFontTextView? = findViewById(R.id.middle_pager_right_icon)

    /**
     * Rebuilds the footer on each call by clearing the container first. footerSnippet wins over
     * footer when both are set, and with neither the container is GONE. It reads cornerRadius from
     * currentData, so it must run after setData has assigned it.
     */
    private fun setFooterContainer(data: BottomContainerData) {
        val context = this.context

        footerContainer?.removeAllViews()

        val snippetData = data.footerSnippet
        val footerData = data.footer
        if (snippetData != null) {
            footerContainer?.visibility = View.VISIBLE
            val footer = ZV2ImageTextSnippetType79(context, interactionListener = interaction)
            footer.setData(snippetData)
            // The snippet's background color decides the styling: with a color, the footer is
            // inset by the border and gets a rounded bottom fill; without one its background is
            // cleared.
            val bgColor = footer.context.getColorFromData(snippetData.bgColor)?.toInt()

            if (bgColor != null) {
                // Falls back to the stroke-width dimension when there is no ticket background
                // view, so the inset still matches a border.
                val borderWidth = ticketBackground?.borderWidth
                    ?: AtomicLibInit.getDimensionPixelSize(R.dimen.border_stroke_width)

                footer.updateMargins(
                    start = borderWidth,
                    end = borderWidth,
                    bottom = borderWidth
                )

                // Inner radius shrinks by the border so the footer fits inside the ticket outline
                val cornerRadius = this.currentData?.cornerRadius?.let { dpToPx(it) - borderWidth }
                    ?: 0
                // Only the bottom-left and bottom-right corners are rounded.
                val bottomRadius = cornerRadius.toFloat()
                // Example: if dpToPx turns a cornerRadius of 12 into 24 px and the border is 2 px,
                // each bottom radius value is 22 px; with no cornerRadius the value is 0 and the
                // corners stay square.
                footer.setBackgroundCorners(
                    bgColor,
                    floatArrayOf(0f, 0f, 0f, 0f, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
                )
            } else {
                footer.background = null
            }

            // Padding is given as dimension resource ids, which applyLayoutConfig resolves, not as
            // pixel values.
            footer.applyLayoutConfig(
                LayoutConfigData(
                    paddingTop = R.dimen.dimen_14,
                    paddingBottom = R.dimen.dimen_14,
                    paddingStart = R.dimen.dimen_12,
                    paddingEnd = R.dimen.dimen_12
                )
            )

            footerContainer?.addView(footer)
        } else if (footerData != null) {
            footerContainer?.visibility = View.VISIBLE
            // The text footer takes its background from the gradient data; with no gradient, the
            // background is set to null.
            val footer = ZTextSnippetType5(context)
            val bgColorDrawable = footerData.gradientColorData?.getLinearGradientColorDrawable(footer.context)

            footer.background = bgColorDrawable

            // Unlike the snippet footer, this radius is not reduced by the border width and goes
            // to applyCornerRadius as a whole.
            val cornerRadius = this.currentData?.cornerRadius?.let { dpToPx(it).toFloat() }
                ?: 0f
            footer.applyCornerRadius(cornerRadius)

            // Here a missing ticket background gives a border of 0, so the text footer sits flush
            // with the edges.
            val borderWidth = ticketBackground?.borderWidth ?: 0
            footer.updateMargins(
                start = borderWidth,
                end = borderWidth,
                bottom = borderWidth
            )

            footer.setData(ZTextSnippetType5Data.fromNetworkData(footerData))

            footer.applyLayoutConfig(
                LayoutConfigData(
                    paddingBottom = R.dimen.dimen_12,
                    paddingStart = R.dimen.dimen_16,
                    paddingEnd = R.dimen.dimen_16
                )
            )

            footerContainer?.addView(footer)
        } else {
            footerContainer?.visibility = View.GONE
        }
    }

    /**
     * The pager listener is tied to window attachment and removed in onDetachedFromWindow with the
     * same lazy instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        middlePager?.addOnPageChangeListener(pagerPageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        middlePager?.removeOnPageChangeListener(pagerPageChangeListener)
    }

    /**
     * A null argument is ignored and leaves the previous state on screen. Because the same view
     * can be bound again, each else branch hides what an earlier bind may have shown. The sections
     * are bound top, middle and bottom, then the ticket background.
     */
    override fun setData(data: TicketSnippetType2Data?) {
        data ?: return
        this.currentData = data

        if (data.topContainer != null) {
            val topImageData = data.topContainer.image
            leftTopImage?.setImage(topImageData, null)

            topTitle?.setTextData(ZTextData.create(24, data.topContainer.titleData))

            topSubtitle?.setTextData(ZTextData.create(24, data.topContainer.subtitleData))

            if (data.topContainer.bgColor != null) {
                topBackground?.visibility = View.VISIBLE
                // The top background uses the data's cornerRadius in px, or the
                // sushi_spacing_macro offset when it is missing, the same default the ticket
                // background uses below.
                setRoundedCorners(
                    0,
                    data.cornerRadius?.let { dpToPx(it).toFloat() }
                        ?: getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context).toFloat(),
                    topBackground
                )
                topBackground?.setBackgroundColor(ZColorData.create(data.topContainer.bgColor).getColor(context))
            } else {
                // Clearing the background as well as hiding it leaves no old color behind if a
                // later bind shows the view again.
                topBackground?.background = null
                topBackground?.visibility = View.GONE
            }

        } else {
            leftTopImage?.visibility = View.GONE
            topTitle?.visibility = View.GONE
            topSubtitle?.visibility = View.GONE
            topBackground?.visibility = View.GONE
        }

        if (data.middleContainer != null) {
            middleImage?.setImage(data.middleContainer.image, null)

            middleSubtitle1?.setTextData(ZTextData.create(24, data.middleContainer.subtitle1))
            middleSubtitle2?.setTextData(ZTextData.create(24, data.middleContainer.subtitle2))
            middleSubtitle3?.setTextData(ZTextData.create(24, data.middleContainer.subtitle3))
            middleSubtitle4?.setTextData(ZTextData.create(24, data.middleContainer.subtitle4))
            middleSubtitle5?.setTextData(ZTextData.create(24, data.middleContainer.subtitle5))
            middleSubtitle6?.setTextData(ZTextData.create(24, data.middleContainer.subtitle6))

            if (data.middleContainer.items != null) {
                middlePager?.visibility = View.VISIBLE

                pagerLeftIcon.setIconData(data.middleContainer.itemsLeftIcon)
                // Each arrow moves currentItem by one page. ViewPager clamps out-of-range indexes,
                // so tapping past either end leaves the page where it is.
                pagerLeftIcon?.setOnClickListener {
                    middlePager?.let { pager -> pager.currentItem = pager.currentItem - 1 }
                }

                pagerRightIcon.setIconData(data.middleContainer.itemsRightIcon)
                pagerRightIcon?.setOnClickListener {
                    middlePager?.let { pager -> pager.currentItem = pager.currentItem + 1 }
                }

                // A new adapter on every bind resets the carousel to the new items.
                middlePager?.adapter = TicketType2MiddleAdapter(data.middleContainer.items)
                middlePager?.addOnPageChangeListener(pagerPageChangeListener)

                // The pager starts on the first page, so there is nothing to go back to
                pagerLeftIcon?.visibility = View.GONE
            } else {
                middlePager?.visibility = View.GONE
                pagerLeftIcon?.visibility = View.GONE
                pagerRightIcon?.visibility = View.GONE
            }
        } else {
            middleImage?.visibility = View.GONE

            middleSubtitle1?.visibility = View.GONE
            middleSubtitle2?.visibility = View.GONE
            middleSubtitle3?.visibility = View.GONE
            middleSubtitle4?.visibility = View.GONE
            middleSubtitle5?.visibility = View.GONE
            middleSubtitle6?.visibility = View.GONE

            middlePager?.visibility = View.GONE
            pagerLeftIcon?.visibility = View.GONE
            pagerRightIcon?.visibility = View.GONE
        }

        if (data.bottomContainer != null) {

            // Both buttons are passed a zero dimension along with their data, and their icon
            // padding is set right after.
            bottomButton?.updateVisibility(data.bottomContainer.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            bottomButton2?.updateVisibility(data.bottomContainer.button2Data, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            bottomButton?.compoundDrawablePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            bottomButton2?.compoundDrawablePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)

            itemsContainer?.visibility = View.VISIBLE
            // The rows are cleared before the loop so a rebind does not stack new rows under the
            // old ones.
            itemsContainer?.removeAllViews()

            val items = data.bottomContainer.items
            items?.forEachIndexed { index, itemData ->
                val imageTextV2Type79 = ZV2ImageTextSnippetType79(context)
                imageTextV2Type79.setSnippetInteraction(interaction)
                imageTextV2Type79.setData(itemData)

                itemsContainer?.addView(imageTextV2Type79)

                // A separator follows every item except the last one when there is no button below it
                if (index != items.size - 1 || data.bottomContainer.button != null) {
                    val separator = ZSeparator(context)
                    itemsContainer?.addView(separator)
                    ViewUtils2.setMarginsFromDimens(
                        separator,
                        top = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_page_side
                    )

                    separator.apply {
                        setSeparatorColor(
                            ContextCompat.getColor(
                                context,
                                R.color.sushi_grey_200
                            )
                        )
                    }

                    // A row followed by a separator gets only a small bottom margin because the
                    // separator's own margins give the spacing; the last row without one gets the
                    // page-side margin.
                    ViewUtils2.setMarginsFromDimens(imageTextV2Type79, bottom = R.dimen.sushi_spacing_femto)
                } else {
                    ViewUtils2.setMarginsFromDimens(imageTextV2Type79, bottom = R.dimen.sushi_spacing_page_side)
                }
            }

            // The footer is built after the rows, so it ends up below them.
            setFooterContainer(data.bottomContainer)
        } else {
            itemsContainer?.removeAllViews()
            itemsContainer?.visibility = View.GONE
            bottomButton?.visibility = View.GONE
            bottomButton2?.visibility = View.GONE
            footerContainer?.visibility = View.GONE
        }

        // Only an explicit true hides the cutout; null or false keeps the scallop and divider.
        if (data.shouldHideTicketCutout == true) {
            ticketBackground?.scallopRadius = 0
            ticketBackground?.setShowDivider(false)
            scallopSpace?.let {
                // With no cutout the scallop space shrinks to dimen_20; otherwise it uses size_30.
                ViewUtils2.setViewHeight(getDimensionPixelOffset(R.dimen.dimen_20, context), it)
            }
        } else {
            scallopSpace?.let {
                ViewUtils2.setViewHeight(getDimensionPixelOffset(R.dimen.size_30, context), it)
            }
            ticketBackground?.scallopRadius = getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
            ticketBackground?.setShowDivider(true)

            // The cutout sits at the vertical centre of the scallop space, as a percentage of the snippet height
            if (scallopSpace?.isLaidOut == true && !scallopSpace.isLayoutRequested) {
                // height is this snippet's own height. Example: space top 300, space height 60,
                // snippet height 800 gives (300 + 30) / 800 * 100 = 41.25 percent.
                val scallopHeightPercent = (scallopSpace.top + (scallopSpace.height / 2f)) / height * 100
                ticketBackground?.setScallopPositionPercent(scallopHeightPercent)
            } else {
                scallopSpace?.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so it runs on only one layout pass.
                        v.removeOnLayoutChangeListener(this)

                        val scallopHeightPercent = (v.top + (v.height / 2f)) / height * 100
                        ticketBackground?.setScallopPositionPercent(scallopHeightPercent)
                    }
                })
            }
        }

        // When the data has no usable color, the border falls back to sushi_grey_200 and the fill
        // below to sushi_white.
        ticketBackground?.setBorderColor(
            ZColorData.create(data.borderColor).getColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_grey_200)))

        ticketBackground?.setBackgroundColor(
            ZColorData.create(data.cardBgColor).getColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_white)))

        // Uses the same radius rule as the top background, so the two corners match.
        ticketBackground?.setCornerRadius(
            data.cornerRadius?.let { dpToPx(it) }
                ?: getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
        )
    }

    /**
     * Extends the type-79 interaction, so one implementation serves the ticket buttons and the
     * nested footer and rows.
     */
    interface Interaction : ZV2ImageTextSnippetType79.Interaction {
        fun onZTicketSnippetType2BottomButtonClicked(ticketData: TicketSnippetType2Data?)

        fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)
    }

    /**
     * Keeps a reference to the snippet to reach its arrow icons and currentData. Only
     * onPageSelected has a body; the other two callbacks are empty.
     */
    class PageChangeListener(private val snippet: ZTicketSnippetType2) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Both arrows are shown first, then the one at the reached end is made INVISIBLE, which
         * keeps its space so the pager does not shift. Example: with 4 items, position 3 equals
         * size minus 1 and hides the right arrow. If the items are null the comparison is with
         * null and never matches, so only position 0 hides an arrow.
         */
        override fun onPageSelected(position: Int) {
            snippet.pagerLeftIcon?.visibility = View.VISIBLE
            snippet.pagerRightIcon?.visibility = View.VISIBLE
            if (position == 0) {
                snippet.pagerLeftIcon?.visibility = View.INVISIBLE
            } else if (position == snippet.currentData?.middleContainer?.items?.size?.minus(1)) {
                snippet.pagerRightIcon?.visibility = View.INVISIBLE
            }
        }
    }
}
