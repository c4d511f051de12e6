/*
 * Binds a ViewPagerSnippetType6Data to a vertical layout of three sections: an optional header
 * with title, image and background colour, a view pager whose pages each hold two items, and an
 * optional bottom row with title, subtitle, separators and a button. setData stores the item in
 * currentData and then fills the sections from top to bottom. The order matters because the bottom
 * section reads the visibility of the pager's dots indicator to pick its separator margin. Bottom
 * button clicks go to the optional Interaction, along with currentData.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityForAlignment
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextDataOrHide
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.lib.R

/**
 * The constructor takes an optional Interaction; without one, button clicks do nothing.
 */
class ZViewPagerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType6Data> {

    private val bottomContainer: LinearLayout
    private val bottomBottomSeparator: View
    private val bottomButton: ZButton
    private val bottomSubtitle: ZTextView
    private val bottomTopSeparator: View
    private val bottomTitle: ZTextView
    private val bottomLeftContainer: LinearLayout
    private val topContainer: LinearLayout
    private val topImage: ZRoundedImageView
    private val topTitle: ZTextView
    private val viewPager: ZViewPagerSnippetType6Wrapper
    /**
     * These pixel sizes are read once in init and used only for the bottom top separator's
     * margins.
     */
    private val pageSideSpacingPx: Int
    private val nanoSpacingPx: Int
    private val spacing10Px: Int

    /**
     * Receives bottom button clicks; actionData is null when the button's tag is not an
     * ActionItemData.
     */
    interface Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(actionData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    }

    init {
        inflate(context, R.layout.layout_viewpager_type6, this)
        bottomContainer = findViewById(R.id.bottomContainer)
        bottomBottomSeparator = findViewById(R.id.bottomContainerBottomSeparator)
        bottomButton = findViewById(R.id.bottomContainerButton)
        bottomSubtitle = findViewById(R.id.bottomContainerSubtitle)
        bottomTopSeparator = findViewById(R.id.bottomContainerTopSeparator)
        bottomTitle = findViewById(R.id.bottomContainerTitle)
        bottomLeftContainer = findViewById(R.id.bottomLeftContainer)
        topContainer = findViewById(R.id.topContainer)
        topImage = findViewById(R.id.topContainerImage)
        topTitle = findViewById(R.id.topContainerTitle)
        viewPager = findViewById(R.id.viewPager)
        orientation = VERTICAL
        nanoSpacingPx = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        spacing10Px = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
        pageSideSpacingPx = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

        bottomButton.setOnClickListener {
            // Clicks made before any non-null setData return early, because currentData is still
            // null; the action is read from the button's tag rather than from the bound data.
            interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(it?.tag as? ActionItemData, currentData ?: return@setOnClickListener)
        }
    }

    /**
     * Holds the last non-null item passed to setData; the button click listener reads it.
     */
    var currentData: ViewPagerSnippetType6Data? = null
        private set

    override fun setData(item: ViewPagerSnippetType6Data?) {
        // A null item leaves currentData and every section showing what was bound before.
        if (item == null) {
            return
        }
        currentData = item
        // setMiddleContainerData runs before setBottomContainerData, which reads the dots
        // indicator inside the pager as it stands after the pager has been filled.
        setTopContainerData(item)
        setMiddleContainerData(item)
        setBottomContainerData(item)
    }

    private fun setTopContainerData(data: ViewPagerSnippetType6Data) {
        // The pager's top margin follows the header: zero when there is no top container, and page
        // side spacing when there is one.
        topContainer.visibility = if (data.topContainer == null) {
            viewPager.setMarginsRes(
                    top = R.dimen.dimen_0
            )
            GONE
        } else {
            viewPager.setMarginsRes(
                    top = R.dimen.sushi_spacing_page_side
            )
            VISIBLE
        }
        val containerData = data.topContainer

        // Title and image are applied even when the top container is null; in that case the
        // container itself is already hidden.
        topTitle.applyTextData(
                ZTextData.create(
                        type = 25,
                        data = containerData?.titleData
                )
        )
        topTitle.gravity = getGravityForAlignment(containerData?.titleData?.alignment ?: "")

        topImage.setImageData(ZImageData.fromImageData(containerData?.image), null)

        // Clearing the background when no colour resolves keeps a colour from an earlier binding
        // from staying on this reused view.
        val color = getColorFromData(context, containerData?.bgColor)
        if (color != null) {
            topContainer.setBackgroundColor(color)
        } else {
            topContainer.background = null
        }
    }

    private fun setMiddleContainerData(data: ViewPagerSnippetType6Data) {
        val containerData = data.middleContainer
        val items = containerData?.items ?: listOf()

        val viewPagerInternal = viewPager
        // The pager is hidden when the middle container is missing or has no items, and its
        // previous data is then left in place.
        if (containerData != null && items.isNotEmpty()) {
            viewPagerInternal.visibility = VISIBLE
            val combinedData = ViewPagerSnippetType6CombinedMiddleContainer()
            combinedData.shouldAutoScroll = containerData.shouldAutoScroll
            // Items are shown two per page
            for (i in items.indices step 2) {
                val item1: ViewPagerSnippetType6ItemData? = getListItemOrNull(i, items)
                val item2: ViewPagerSnippetType6ItemData? = getListItemOrNull(i + 1, items)
                combinedData.items?.add(ViewPagerSnippetType6CombinedItemData(item1, item2))
            }
            viewPagerInternal.data = combinedData
        } else {
            viewPagerInternal.visibility = GONE
        }
    }

    private fun setBottomContainerData(data: ViewPagerSnippetType6Data) {
        // When bottom data is absent the row is hidden, and the early return skips the rest, so
        // the hidden views keep their old contents.
        bottomContainer.visibility = if (data.bottomContainer == null) GONE else VISIBLE
        val containerData = data.bottomContainer ?: return

        val carouselIndicator = viewPager.findViewById<View>(R.id.dotsIndicator)

        val start = pageSideSpacingPx
        // With the indicator shown, the separator sits closer using nano spacing; otherwise the
        // gap above it uses spacing 10.
        val top =
            if (carouselIndicator.visibility == VISIBLE) nanoSpacingPx else spacing10Px
        val end = pageSideSpacingPx
        val bottom = pageSideSpacingPx

        bottomTopSeparator.setViewMargins(
                start,
                top,
                end,
                bottom
        )

        // A separator is shown only when its configured type is exactly "line"; a missing config
        // or any other type hides it.
        bottomTopSeparator.visibility = if (containerData.topSeparator?.snippetConfigSeparatorType?.type == "line") VISIBLE else GONE
        bottomBottomSeparator.visibility = if (containerData.bottomSeparator?.snippetConfigSeparatorType?.type == "line") VISIBLE else GONE

        bottomTitle.setTextDataOrHide(
                ZTextData.create(
                        type = 21,
                        data = containerData.titleData,
                        color = R.color.sushi_grey_400
                )
        )

        bottomSubtitle.setTextDataOrHide(
                ZTextData.create(
                        type = 24,
                        data = containerData.subtitleData
                )
        )

        // If setTextDataOrHide hid both title and subtitle, the button takes the full width and
        // the left column is hidden; otherwise the button wraps its content.
        if (bottomTitle.visibility == GONE && bottomSubtitle.visibility == GONE) {
            bottomButton.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            bottomLeftContainer.visibility = GONE
        } else {
            bottomButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            bottomLeftContainer.visibility = VISIBLE
        }

        ZButton.applyButtonDataDefault(bottomButton, containerData.button)

        // Visibility is read after applyButtonDataDefault has applied the button data, so the
        // texts are centred when the button ends up gone and start-aligned when it is shown.
        if (bottomButton.visibility == GONE) {
            bottomTitle.gravity = Gravity.CENTER
            bottomSubtitle.gravity = Gravity.CENTER
        } else {
            bottomTitle.gravity = Gravity.START
            bottomSubtitle.gravity = Gravity.START
        }
    }

}
