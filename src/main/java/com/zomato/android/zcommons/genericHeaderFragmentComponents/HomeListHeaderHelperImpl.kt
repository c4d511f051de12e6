/*
 * Implements `HeaderScrollComponents` for a collapsing header. It builds an `AppBarOffsetListener`
 * from the caller's lambdas and from this helper itself, and it binds a `HeaderSnippetType1Data`
 * into a header view found by id. `setupHeaderData` goes through these steps in order: the
 * collapsed title, the donation button and its blur backdrop, the bottom button with default
 * styling, the row of bottom items, the front logo, the background image and the title. A view may
 * reuse the helper, because `setupHeaderData` clears the row of bottom items each time it runs.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import eightbitlab.com.blurview.BlurView

class HomeListHeaderHelperImpl : HeaderScrollComponents {

    /**
     * This value is part of the helper instance, which is handed to every listener that
     * `getAppBarLayoutOffsetListener` builds.
     */
    override var currentOffsetRatio: Float = -1f
    var isExpanded: Boolean = true

    /**
     * Each call builds a new listener that shares this helper's state.
     */
    override fun getAppBarLayoutOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener =
        AppBarOffsetListener(
            isCollapsed,
            this,
            collapsedStateLambda,
            expandedStateLambda
        )


    override fun setupHeaderData(
        headerDataSource: HeaderDataSource?,
        view: View,
        data: HeaderSnippetType1Data,
        listener: View.OnClickListener?
    ) {
        val headerBgImageView = view.findViewById<ZRoundedImageView>(R.id.header_bg_image_view)
        // These three lookups have non-null types, so the passed view must contain these ids.
        val collapsedTitle: ZTextView = view.findViewById(R.id.collapsed_title)
        val container: ViewGroup = view.findViewById(R.id.collapsing_root)
        val collapsingStateLayout: View = view.findViewById(R.id.collapsed_state_layout)

        // The collapsed title is bound but left `INVISIBLE`, so it still takes its space in the
        // layout.
        collapsedTitle.apply {
            val collapsedTextData =
                ZTextData.create(
                    25,
                    data.collapsedTitle
                )
            ViewUtils.hideTextData(this, collapsedTextData)
            visibility = View.INVISIBLE
            ViewUtils.runOnNextLayout(collapsedTitle) {
                // After the next layout, the collapsing container's minimum height is set to the
                // measured height of the collapsed bar, so collapsing stops at that height.
                container.minimumHeight = collapsingStateLayout.height
            }
        }
        ViewUtils.runOnNextLayout(view) {
            data.let {
            }
        }

        //setup the zbutton
        val rightButton = getListItemOrNull(0, data.rightButtons)
        val donationButton = view.findViewById<ZButton>(R.id.corporate_donation_button)
        donationButton?.updateVisibility(rightButton, AtomicR.dimen.dimen_0)
        donationButton?.setTextColor(ContextCompat.getColor(view.context, R.color.sushi_black))
        donationButton?.setButtonType(2)
        view.findViewById<BlurView>(R.id.button_blur_bg)?.visibility = donationButton.visibility

        // Defaults are written only into null fields of the data itself. A second bind therefore
        // sees the filled values, while values from the server are kept.
        data.bottomButton?.run {
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ColorData("theme", "500")
            color =
                color ?: ColorData("white", "100")
        }


        view.findViewById<ZButton>(R.id.bottom_button)?.run {
            updateVisibility(
                data.bottomButton,
                AtomicR.dimen.dimen_0
            )
            // A click handler is attached only when a header data source is given.
            if (headerDataSource != null) {
                setOnClickListener(ClickDispatcher(29, headerDataSource, data))
            }
        }

        view.findViewById<BlurView>(R.id.button_blur_bg)?.apply {
            // The blur samples `collapsing_root` with radius 7. The rounded-rectangle background,
            // together with `clipToOutline`, clips the blur to rounded corners.
            ViewUtils.setupBlurView(this, container).blurRadius = 7f
            setOnClickListener(listener)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
            }
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        view.findViewById<LinearLayout>(R.id.bottom_items_container).run {
            // The old children are removed first, so rebinding does not duplicate the items.
            removeAllViews()
            // The row is shown when the list has at least one entry, even if every entry is null
            // and is filtered out below.
            visibility = if ((data.bottomItems?.size ?: 0) > 0) View.VISIBLE else View.GONE
            data.bottomItems?.filterNotNull()?.map { HeaderImageTextData(it) }?.forEachIndexed { _, item ->
                val imageTextView = ZLottieImageTextView(context)
                imageTextView.setData(item)
                // The image size and margins are set only for items whose image URL is not blank.
                if (!item.zImageData?.url.isNullOrBlank()) {
                    imageTextView.setImageLayout(
                        ViewUtils.getDimenInPx(R.dimen.sushi_spacing_extra, view.context),
                        ViewUtils.getDimenInPx(R.dimen.sushi_spacing_extra, view.context),
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_macro,
                        false
                    )
                }
                addView(imageTextView)
                // The right margin spaces the items apart along the row.
                ViewUtils.setMarginsRes(imageTextView, right = R.dimen.sushi_spacing_macro)
            }
        }

        val frontImageView = view.findViewById<ZRoundedImageView>(R.id.header_front_image_view)
        val logoImageData = ZImageData.fromImageData(data.topImage)
        frontImageView?.run {
            ViewUtils.loadZImageOrHide(this, logoImageData, null)
            // The aspect ratio defaults to 1 when the image data gives none.
            aspectRatio = logoImageData.aspectRatio?.toFloat() ?: 1f
        }

        frontImageView?.apply {
            // The height is fixed at `size50` and the width follows the ratio. For example, a
            // height of 100px with a ratio of 1.5 gives a width of 150px.
            val newHeight = ViewUtils.getDimenInPx(R.dimen.size50, context)
            val newWidth =
                ((logoImageData.aspectRatio?.toFloat() ?: 1f) * newHeight).toInt()
            layoutParams?.run {
                width = newWidth
                height = newHeight
                layoutParams = this
            }
            requestLayout()
        }


        headerBgImageView?.run {
            val bgImageData = ZImageData.fromImageData(data.bgImage)
            ViewUtils.loadZImageOrHide(
                this,
                bgImageData,
                null
            )
            aspectRatio = bgImageData.aspectRatio?.toFloat() ?: 1f
        }

        val textContainerTitle = view.findViewById<ZTextView>(R.id.bottom_container_title)

        if(textContainerTitle != null) {
            ViewUtils.hideTextData(
                textContainerTitle,
                ZTextData.create(
                    13,
                    data.titleData,
                    textColorRes = R.color.sushi_white
                )
            )
        }

        // The background image's foreground is cleared only when there is no top image, no bottom
        // items and no title data.
        if (data.topImage == null && data.bottomItems == null && data.titleData == null) {
            headerBgImageView.foreground = null
        }
    }
}
