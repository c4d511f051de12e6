/*
 * Draws a ticket-shaped card. The init block inflates the layout once, finds the child views,
 * attaches click handlers and applies fixed corner and scallop styling. setData then rebinds every
 * part for each new item. The click handlers read the data field at tap time, so they follow the
 * most recent setData call. The scallop position depends on the spacer's layout, so setData either
 * computes it straight away or hands the work to ScallopLayoutChangeListener, which reaches back
 * into ticketBackground. Inactive items grey out the image and dim the children, and active items
 * explicitly restore both, so a reused view does not keep the previous item's look.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.utils.setWidth

class ZTicketSnippetType11 @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType11Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType11Data> {

    /**
     * Colours and sizes are resolved from resources once per instance and reused in setData as
     * styling and fallbacks.
     */
    val orangeColor: Int = context.resources.getColor(R.color.sushi_orange_100)
    val defaultTagColor : Int = context.resources.getColor(R.color.sushi_red_500)
    val borderColor : Int = context.resources.getColor(R.color.sushi_grey_100)
    val fillColor : Int = context.resources.getColor(R.color.sushi_white)
    val borderWidth : Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    /**
     * Float corner radius used to fill the radii arrays built in setData.
     */
    val cornerRadius : Float = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        .toFloat()

    val imageView: ZRoundedImageView
    val bottomButton: ZButton
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val subtitle2View: StaticTextView
    val subtitle3View: StaticTextView
    val topContainer: FrameLayout
    val topContainerTitle: StaticTextView
    val topRightTag: StaticTextView
    /**
     * Declared nullable, and every use is guarded, so scallop sizing and positioning are skipped
     * when the lookup finds no spacer.
     */
    val scallopSpace: Space?
    val ticketBackground: ZTicketBackground?
    val imageContainer: FrameLayout

    /**
     * Last bound item, read by the click lambdas when tapped. setData sets it before its null
     * check, so binding null clears it and taps then send nothing.
     */
    @JvmField
    var data: TicketSnippetType11Data? = null

    init {
        // Inflation must come before every findViewById below, because these children come from
        // this layout.
        inflate(context, R.layout.ticket_snippet_type_11, this)
        imageView = findViewById(R.id.image)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topRightTag = findViewById(R.id.top_right_tag)
        scallopSpace = findViewById(R.id.space_scallop)
        ticketBackground = findViewById(R.id.ticket_bg)
        imageContainer = findViewById(R.id.image_container)

        // Card taps send the current data to interaction. Nothing is sent while data is null or
        // when no interaction was given.
        setClickListeners(
            this,
            { data },
            { data?.let { interaction?.onTicketSnippetType11Clicked(it) } }
        )

        // Bottom button taps also send the whole item data, not just bottomButtonData.
        setClickListeners(
            bottomButton,
            { data?.bottomButtonData },
            { data?.let { interaction?.onTicketSnippetType11BottomButtonClicked(it) } }
        )

        // Children are clipped to the card's outline and bounds.
        setClipToOutline(true)
        setClipChildren(true)
        applyCornerRadius(0, cornerRadius, imageView)
        applyCornerRadius(0, cornerRadius, topContainer)
        if (scallopSpace != null) {
            // The spacer width is fixed to the extra spacing dimension.
            setWidth(getDimenPx(R.dimen.sushi_spacing_extra, context), scallopSpace)
        }

        ticketBackground?.setScallopRadius(getDimenPx(R.dimen.size_8, context))
        ticketBackground?.setShowDivider(true)
    }
    /**
     * Stores data before the null return, so clicks follow it. On null, the views keep showing the
     * previous item's content.
     */
    override fun setData(data: TicketSnippetType11Data?) {
        val corner = cornerRadius
        this.data = data
        data ?: return
        val layoutParams = layoutParams
        // Int.MIN_VALUE means no maximum and falls back to WRAP_CONTENT; a value of 300 gives a
        // fixed height of 300. Layout params are reassigned only when the height actually changes.
        val newHeight = data.maxSnippetHeight.takeIf { it != Int.MIN_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight
            setLayoutParams(layoutParams)
        }
        // Each text falls back to a line limit when its data has no maxLines: 1 for the title and
        // 2 for each subtitle.
        titleView?.bindTextData(
            ZTextData.create(
                size = 23,
                textData = data.titleData,
                textColor = R.color.sushi_grey_900,
                maxLines = data.titleData?.maxLines ?: 1
            )
        )

        subtitleView?.bindTextData(
            ZTextData.create(
                size = 32,
                textData = data.subtitleData,
                textColor = R.color.sushi_grey_900,
                maxLines = data.subtitleData?.maxLines ?: 2
            )
        )

        subtitle2View?.bindTextData(
            ZTextData.create(
                size = 11,
                textData = data.subtitle2Data,
                textColor = R.color.sushi_grey_900,
                maxLines = data.subtitle2Data?.maxLines ?: 2
            )
        )

        subtitle3View?.bindTextData(
            ZTextData.create(
                size = 10,
                textData = data.subtitle3Data,
                textColor = R.color.sushi_grey_600,
                maxLines = data.subtitle3Data?.maxLines ?: 2
            )
        )

        bottomButton?.updateVisibility(data.bottomButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        // The image is bound with the fixed ASPECT_RATIO of 1.84.
        imageView?.setImageData(data.imageData, ASPECT_RATIO)

        topRightTag?.bindTextData(
            ZTextData.create(
                size = 20,
                textData = data.topRightTagData?.tagText,
                textColor = R.color.sushi_grey_900,
                maxLines = data.topRightTagData?.tagText?.maxLines ?: 1
            )
        )
        val topLeftRadius = floatArrayOf(corner, corner, 0f, 0f, corner, corner, 0f, 0f)
        // Falls back to defaultTagColor when resolveColor yields null, for example when the tag
        // has no colour data.
        val tagColorInt = topContainer.context?.resolveColor(data.topRightTagData?.tagColorData) ?: defaultTagColor
        topRightTag?.setBackgroundWithRadii(tagColorInt, topLeftRadius)

        ViewUtils2.setViewElevation(imageContainer, borderWidth.toFloat(), null, null)

        // A null or empty top container title hides the whole container. Otherwise the container
        // is shown with bgColor, or orangeColor as the fallback.
        if (data.topContainerData?.titleData?.text.isNullOrEmpty()){
            topContainer.visibility = View.GONE
        }
        else {
            topContainer.visibility = View.VISIBLE
            topContainerTitle.bindTextData(
                ZTextData.create(
                    size = 20,
                    textData = data.topContainerData?.titleData,
                    textColor = R.color.sushi_orange_600,
                    maxLines = data.topContainerData?.titleData?.maxLines ?: 1
                )
            )
            val bgColorInt = topContainer.context?.resolveColor(data.topContainerData?.bgColor) ?: orangeColor
            ViewUtils2.setBackgroundWithCornerData(topContainer, bgColorInt, data.topContainerData?.cornerRadiusData)
        }

        // Only an explicit true counts as inactive; null and false both take the active branch.
        if(data.isInActive ==true){
            imageView?.let {
                val matrix = android.graphics.ColorMatrix()
                // Saturation 0 renders the image in greyscale.
                matrix.setSaturation(0f)
                it.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
            }
            // Children are dimmed to 0.7 alpha while the item is inactive.
            ViewUtils2.setChildrenAlpha(this, 0.7f, null, topContainer, topContainerTitle)
        }else{
            imageView?.let {
                val matrix = android.graphics.ColorMatrix()
                // Saturation 1 leaves colours unchanged, undoing any greyscale left by an earlier
                // inactive item on a reused view.
                matrix.setSaturation(1f)
                it.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
            }
            ViewUtils2.setChildrenAlpha(this, 1f, null, topContainer, topContainerTitle)
        }

        // The scallop sits at the vertical centre of the spacer, given as a percentage of the snippet height.
        if (scallopSpace != null) {
            // The spacer's current position is used only if it is laid out and has no pending
            // layout request. Otherwise its top and height could be stale, so the work waits for
            // the next layout pass.
            if (scallopSpace.isLaidOut && !scallopSpace.isLayoutRequested) {
                val centerY = scallopSpace.top + (scallopSpace.height / 2f)
                // For example, a spacer with top 100 and height 20 in a 220-tall snippet has its
                // centre at 110, which gives 50%.
                val heightPercent = (centerY / height) * 100f
                ticketBackground?.setScallopPositionPercent(heightPercent)
            } else {
                // Each deferral adds a new listener, and each listener removes itself after firing
                // once.
                scallopSpace.addOnLayoutChangeListener(ScallopLayoutChangeListener(this))
            }
        }

        // The image container gets a white fill with a grey stroke of borderWidth, using these
        // radii.
        val bottomLeftRadius = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)
        imageContainer?.setBackgroundWithStroke(
            backgroundColor = fillColor,
            radii = bottomLeftRadius,
            strokeColor = borderColor,
            strokeWidth = borderWidth,
            null,
            null
        )
    }

    companion object {
        const val ASPECT_RATIO = 1.84f
    }
}
