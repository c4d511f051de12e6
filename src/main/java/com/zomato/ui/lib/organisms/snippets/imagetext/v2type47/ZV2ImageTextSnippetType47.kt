/*
 * Renders a card with a header (optional image, title and subtitle), a vertical stack of child
 * cards built from the data's items, and an optional bottom button. The init block inflates the
 * layout and looks up every view before any setData call can reach them. setData reuses the child
 * cards held in resCardsContainer across binds: it appends new hidden ones only when the item
 * count grows, and hides the surplus when it shrinks. Impressions for the header and each item are
 * sent at most once, guarded by each object's isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2

class ZV2ImageTextSnippetType47(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV2ImageTextSnippetType47Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType47> {

    var snippetData: V2ImageTextSnippetDataType47? = null
    val bottomButton: ZButton
    private val bottomButtonContainer: FrameLayout
    private val resCardsContainer: LinearLayout
    private val topContainer: FrameLayout
    private val topContainerHeader: LinearLayout
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val topImage: ZRoundedImageView

    override fun setData(data: V2ImageTextSnippetDataType47?) {
        // A null bind returns early and leaves whatever the previous bind drew on screen.
        data ?: return
        snippetData = data

        // 1. Setup Top Container Image
        data.topContainer?.let { topData ->
            val media = topData.media?.takeIf { it.type == "image" }
            if (media != null) {
                ViewUtils2.loadImage(topImage, media.mediaData as? ImageData, null)
            } else {
                topImage.visibility = View.GONE
            }
        } ?: run { topImage.visibility = View.GONE }

        ViewUtils2.setVerticalPadding(
            0,
            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_base, context),
            topContainerHeader
        )
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                21,
                snippetData?.topContainer?.titleData,
                colorResId = R.color.sushi_grey_500,
            )
        )

        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(
                46,
                snippetData?.topContainer?.subtitleData,
                colorAttr = R.attr.color_text_default,
            )
        )

        // Skipped when the header opts out of impression tracking or was already sent. isTracked
        // is set even when no communicator exists, so a later bind will not send it either.
        snippetData?.topContainer
            ?.takeUnless { it.disableImpressionTracking() || it.isTracked }
            ?.let {
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(it)
                }
                it.isTracked = true
            }

        // Opting out at snippet level skips every item. Otherwise each untracked item is sent once
        // and then flagged, the same way as the header.
        snippetData?.takeUnless { it.disableImpressionTracking() }?.items?.forEach { item ->
            if (!item.isTracked) {
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(item)
                }
                item.isTracked = true
            }
        }

        topContainer.setOnClickListener(V2ImageTextType47ClickListener(this, 0))

        // 3. Setup Res Cards
        val dataCount = snippetData?.items?.size ?: 0
        val currentCount = resCardsContainer.childCount
        val newCount = dataCount - currentCount

        // Runs only when there are more items than children. New cards start GONE and become
        // visible in the binding loop below.
        for (i in 0 until newCount) {
            ZV2ImageTextSnippetType2(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                visibility = View.GONE
                resCardsContainer.addView(this)
            }
        }

        val totalCount = resCardsContainer.childCount
        // Hides the trailing children left over from a bind with more items. It counts back from
        // the end: i = 1 hides index totalCount - 1.
        if (newCount < 0) {
            for (i in 1..(-newCount)) {
                resCardsContainer.getChildAt(totalCount - i)?.visibility = View.GONE
            }
        }

        // The first dataCount children are shown and rebound in item order. The cast skips any
        // child that is not a ZV2ImageTextSnippetType2.
        for (i in 0 until dataCount) {
            val item = resCardsContainer.getChildAt(i) as? ZV2ImageTextSnippetType2
            item?.apply {
                visibility = View.VISIBLE
                val currentData = this@ZV2ImageTextSnippetType47.snippetData?.items?.let { CommonUtils.getListItemOrNull(i, it) }
                // Every item except the last shows a separator: with 3 items, indices 0 and 1 get
                // true and index 2 gets false.
                currentData?.shouldShowSeparator = i != dataCount - 1
                setData(currentData)
                setOnClickListener(
                    ImageTextClickListener(
                        8,
                        currentData,
                        this@ZV2ImageTextSnippetType47
                    )
                )
            }
        }

        // 4. Setup Bottom Button
        snippetData?.bottomButton?.let { buttonData ->
            bottomButton.visibility = View.VISIBLE
            bottomButton.compoundDrawablePadding =
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, bottomButton.context)
            bottomButton.setButtonData(buttonData)
            // Padding is set after setButtonData, so this top and bottom padding holds over
            // anything that call applied.
            val paddingVertical = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
            bottomButton.setPadding(
                0,
                paddingVertical,
                0,
                ViewUtils2.getDimenPixelSize(R.dimen.size14, context)
            )
            bottomButton.setOnClickListener(
                ImageTextClickListener(
                    7,
                    buttonData,
                    this
                )
            )
            bottomButtonContainer.setOnClickListener(
                V2ImageTextType47ClickListener(this, 1)
            )
        } ?: run { bottomButton.visibility = View.GONE }
    }

    /**
     * Callbacks a host can pass in through the constructor's interaction parameter, one for each
     * clickable region. A child card's callback receives that card's own data; the bottom-button
     * and header callbacks receive the whole snippet data.
     */
    interface ZV2ImageTextSnippetType47Interaction {
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
        fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
        fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    }

    /**
     * Runs at construction, after the property declarations above. Inflating with this as root
     * attaches the layout's views as children, so findViewById on the returned view finds them.
     */
    init {
        val view = inflate(
            context,
            R.layout.layout_v2_image_text_snippet_type_47,
            this
        )

        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButtonContainer = view.findViewById(R.id.bottom_button_container)
        resCardsContainer = view.findViewById(R.id.res_cards_container)
        topContainer = view.findViewById(R.id.top_container)
        topContainerHeader = view.findViewById(R.id.top_container_header)
        subtitleView = view.findViewById(R.id.top_container_subtitle)
        titleView = view.findViewById(R.id.top_container_title)
        topImage = view.findViewById(R.id.top_image)

        orientation = VERTICAL
        ViewUtils2.setVerticalPadding(
            0,
            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_extra, context),
            view
        )
        // The press-state animator comes from a resource. elevation is a spacing dimension
        // converted to float pixels.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        elevation = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context).toFloat()
        background = ContextCompat.getDrawable(context, R.color.sushi_white)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
