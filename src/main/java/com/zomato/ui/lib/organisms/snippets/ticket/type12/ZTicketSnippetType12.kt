/*
 * Renders a ticket-shaped card. setData binds a title, five subtitles, two images, a tag and a
 * bottom strip from one TicketSnippetType12Data. onDraw traces a rounded outline with semicircular
 * bites on the left and right edges, then fills and strokes it with colours from that same data.
 * The bound data and the corner radius computed in setData are shared with onDraw, so the shape
 * follows the last item bound. The radius stays 0 until setData runs with a non-null item. Clicks
 * on the card and on the tag go to the optional interaction, which reads the data at click time.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.TicketCutoutPathConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Ticket snippet type 12: a ticket-shaped card with top and bottom notches and side cutouts.
 */
class ZTicketSnippetType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType12Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes),
    DataBindable<TicketSnippetType12Data> {

    // Views
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val subtitle3View: StaticTextView?
    private val subtitle4View: StaticTextView?
    private val subtitle5View: StaticTextView?
    private val bgImageView: ZRoundedImageView?
    private val rightTag: ZTag?
    private val bottomImageView: ZRoundedImageView?
    private val bottomContainer: FrameLayout?
    private val middleContainer: ConstraintLayout?
    private val bottomContainerTitle: StaticTextView?

    // Paints for drawing
    private val bgPaint = Paint()
    /**
     * Both paints are reused across draws and are reconfigured from the current data on every
     * onDraw call.
     */
    private val borderPaint = Paint()

    // Corner radius for ticket shape
    private var cornerRadius: Float = 0f

    /**
     * The setter gets a different JVM name because the property's default setter would otherwise
     * have the same JVM signature as the setData override below.
     */
    @set:JvmName("setDataValue")
    var data: TicketSnippetType12Data? = null

    /**
     * Stores the item first. When the item is null, the method returns early, so the views keep
     * showing the previous binding while click handlers see null.
     */
    override fun setData(data: TicketSnippetType12Data?) {
        this.data = data
        if (data == null) return

        // Set height
        val params = layoutParams
        // When snippetHeight is missing, the height falls back to WRAP_CONTENT; otherwise the
        // value is assigned directly as the layout height.
        val heightToSet = this.data?.snippetHeight ?: LayoutParams.WRAP_CONTENT
        // Layout params are reassigned only when the height changes, because assigning them
        // requests a new layout pass.
        if (params.height != heightToSet) {
            params.height = heightToSet
            layoutParams = params
        }

        // Set corner radius
        cornerRadius = this.data?.cornerRadius?.let {
            // The radius is kept in a field because onDraw and the bottom container outline both
            // read it. When data gives no radius, the size_12 dimension is used.
            ViewUtils2.dpToPxFloat(it)
        } ?: context.resources.getDimension(R.dimen.size_12)
        ViewUtils2.setCornerRadius(0, cornerRadius, this)

        // Title
        titleView?.let {
            // Every text binding here uses a fixed style type and the item's maxLines, and falls
            // back to one line when maxLines is absent.
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 40,
                    textData = this.data?.titleData,
                    lines = this.data?.titleData?.maxLines ?: 1
                )
            )
        }

        // Subtitle
        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 38,
                    textData = this.data?.subtitleData,
                    lines = this.data?.subtitleData?.maxLines ?: 1
                )
            )
        }

        // Subtitle2
        subtitle2View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 11,
                    textData = this.data?.subtitle2Data,
                    lines = this.data?.subtitle2Data?.maxLines ?: 1
                )
            )
        }

        // Subtitle3
        subtitle3View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 11,
                    textData = this.data?.subtitle3Data,
                    lines = this.data?.subtitle3Data?.maxLines ?: 1
                )
            )
        }

        // Middle container shows when there is a subtitle or both subtitle2 and subtitle3
        if (this.data?.subtitleData != null) {
            middleContainer?.visibility = View.VISIBLE
        } else if (this.data?.subtitle2Data == null || this.data?.subtitle3Data == null) {
            // This branch is reached only when there is no subtitle, and one missing value is
            // enough to hide the container. For example, subtitle2 set with subtitle3 null gives
            // GONE.
            middleContainer?.visibility = View.GONE
        } else {
            middleContainer?.visibility = View.VISIBLE
        }

        // Subtitle4
        subtitle4View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 33,
                    textData = this.data?.subtitle4Data,
                    lines = this.data?.subtitle4Data?.maxLines ?: 1
                )
            )
        }

        // Subtitle5
        subtitle5View?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 11,
                    textData = this.data?.subtitle5Data,
                    lines = this.data?.subtitle5Data?.maxLines ?: 1
                )
            )
        }

        // Background image
        bgImageView.apply {
            ViewUtils2.setImageData(this, this@ZTicketSnippetType12.data?.bgImage, null)
        }

        // Bottom image
        bottomImageView.apply {
            ViewUtils2.setImageData(this, this@ZTicketSnippetType12.data?.bottomImage, null)
        }

        // Right tag
        rightTag?.apply {
            this.setTagData(this@ZTicketSnippetType12.data?.rightTag)
            setBackgroundColorOrGradient(this@ZTicketSnippetType12.data?.rightTag)
        }
        // The tag padding is reapplied on every bind, whether or not the item has rightTag data.
        ViewUtils2.setPaddingDimens(
            rightTag,
            R.dimen.dimen_16,
            R.dimen.sushi_spacing_macro,
            R.dimen.dimen_16,
            R.dimen.sushi_spacing_macro
        )

        // Bottom container
        bottomContainerTitle?.apply {
            StaticViewBinder.bindTextData(
                this,
                ZTextData.create(
                    type = 11,
                    textData = this@ZTicketSnippetType12.data?.bottomContainerData?.titleData,
                    lines = this@ZTicketSnippetType12.data?.bottomContainerData?.titleData?.maxLines ?: 1
                )
            )
        }

        // The alignment comes from the bottom strip's title. When the view or the alignment is
        // missing, the title is centred, so a rebind without alignment resets any gravity set by
        // an earlier item.
        val textAlignment = data.bottomContainerData?.titleData?.alignment
        if (bottomContainerTitle != null && textAlignment != null) {
            bottomContainerTitle.gravity = ViewUtils2.getGravityForAlignment(textAlignment)
        } else {
            bottomContainerTitle?.gravity = Gravity.CENTER
        }

        bottomContainer?.let {
            ViewUtils2.setGradientBackground(it, data.bottomContainerData?.gradient)
        }

        // Round the bottom container's corners
        bottomContainer?.let {
            // Both sides (left and right) of the bottom edge are rounded: the outline runs past
            // the top edge by the radius, so only the bottom corners show round.
            val radius = cornerRadius
            // A new outline provider is built on each bind and captures this bind's radius.
            // Starting the rounded rect at -radius pushes the top corners above the view. For
            // example, with radius 36 on a 100px-tall strip, the outline spans -36 to 100, so only
            // the two bottom corners are rounded.
            it.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(view: View, outline: android.graphics.Outline) {
                    outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
                }
            }
            // Clipping to the outline makes the strip's background and children follow the rounded
            // bottom corners.
            it.clipToOutline = true
        }
    }

    /**
     * Builds one closed path clockwise, starting just after the top-left corner. It runs along the
     * top edge, the top-right arc, the right edge with its bite, the bottom-right arc, the bottom
     * edge, the bottom-left arc, the left edge with its bite and the top-left arc. The path is
     * filled and then stroked. A ViewGroup's onDraw runs before its children draw, so the card
     * sits behind them.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // Although named diameter, this value is used as the bite radius: each bite's bounding box
        // is 2 * diameter tall.
        val diameter = context.resources.getDimension(R.dimen.size_8)
        val cutoutPathConfig = TicketCutoutPathConfig.LEFT_RIGHT

        val ticketPath = Path()
        ticketPath.fillType = Path.FillType.WINDING

        val leftMargin = 0f
        val rightMargin = 0f
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        val right = widthF - rightMargin
        val top = 0f
        val bottom = heightF - heightF * 0f

        // Side cutouts are centred at 70% of the height
        val rightHandCornerTop = 70f / 100f * heightF - diameter
        val rightHandCornerBottom = 2 * diameter + rightHandCornerTop

        // Top and bottom notches are centred at half the width
        val topNotchLeft = 50f / 100f * widthF - diameter
        val topNotchRight = 2 * diameter + topNotchLeft
        val topNotchTop = 0f - diameter
        val topNotchBottom = 0f + diameter

        // Bottom notch bounds
        val bottomNotchTop = bottom - diameter
        val bottomNotchBottom = bottom + diameter

        // Right hand cutouts
        val rightHandCornerLeft = right - diameter
        // The right bite's box is centred on the right edge, so half of it lies outside the view
        // and only a semicircle cuts into the card.
        val rightHandCornerRight = right + diameter

        // The path starts after the top-left corner so that the final top-left arc joins back to
        // this point.
        ticketPath.moveTo(0f + cornerRadius, top)
        ticketPath.lineTo(topNotchLeft, top)

        // Top notch
        if (cutoutPathConfig == TicketCutoutPathConfig.ALL ||
            cutoutPathConfig == TicketCutoutPathConfig.TOP ||
            cutoutPathConfig == TicketCutoutPathConfig.TOP_BOTTOM
        ) {
            val rect = RectF(topNotchLeft, topNotchTop, topNotchRight, topNotchBottom)
            ticketPath.arcTo(rect, 180f, -180f)
        }
        ticketPath.lineTo(right - cornerRadius, top)
        // The top-right corner is a quarter arc from 270° to 360° inside a square 2 * cornerRadius
        // wide in the top-right of the view.
        ticketPath.arcTo(RectF(right - 2 * cornerRadius, top, right, top + 2 * cornerRadius), 270f, 90f)
        ticketPath.lineTo(right, rightHandCornerTop)

        // Right hand corner cut-out
        if (cutoutPathConfig == TicketCutoutPathConfig.ALL ||
            cutoutPathConfig == TicketCutoutPathConfig.LEFT_RIGHT
        ) {
            // The arc starts at -90° (the box's top point) and sweeps -180° counter-clockwise
            // through its leftmost point. The curve therefore bends into the card and ends at
            // rightHandCornerBottom on the edge.
            ticketPath.arcTo(
                RectF(rightHandCornerLeft, rightHandCornerTop, rightHandCornerRight, rightHandCornerBottom),
                -90f, -180f
            )
        }

        ticketPath.lineTo(right, bottom - cornerRadius)
        ticketPath.arcTo(RectF(right - 2 * cornerRadius, bottom - 2 * cornerRadius, right, bottom), 0f, 90f)
        // The bottom edge is traced right to left, from the bottom-right corner toward the
        // bottom-left corner.
        ticketPath.lineTo(topNotchRight, bottom)

        // Bottom notch
        if (cutoutPathConfig == TicketCutoutPathConfig.ALL ||
            cutoutPathConfig == TicketCutoutPathConfig.BOTTOM ||
            cutoutPathConfig == TicketCutoutPathConfig.TOP_BOTTOM
        ) {
            val rect = RectF(topNotchLeft, bottomNotchTop, topNotchRight, bottomNotchBottom)
            ticketPath.arcTo(rect, 0f, -180f)
        }

        ticketPath.lineTo(0f + cornerRadius, bottom)
        // The bottom-left corner is a quarter arc from 90° to 180°, which brings the path onto the
        // left edge at bottom - cornerRadius.
        ticketPath.arcTo(RectF(0f, bottom - 2 * cornerRadius, 0f + 2 * cornerRadius, bottom), 90f, 90f)
        // The left edge climbs to the bottom of the bite box, which matches the right bite's
        // vertical bounds.
        ticketPath.lineTo(0f, rightHandCornerBottom)

        // Left hand corner cut-out
        if (cutoutPathConfig == TicketCutoutPathConfig.ALL ||
            cutoutPathConfig == TicketCutoutPathConfig.LEFT_RIGHT ||
            cutoutPathConfig == TicketCutoutPathConfig.LEFT
        ) {
            // The arc starts at 90° (the box's bottom point) and sweeps -180° through its
            // rightmost point, so it mirrors the right bite. It ends at rightHandCornerTop.
            ticketPath.arcTo(
                RectF(leftMargin - diameter, rightHandCornerTop, leftMargin + diameter, rightHandCornerBottom),
                90f, -180f
            )
        }

        ticketPath.lineTo(0f, 0f + cornerRadius)
        // The top-left arc ends at (cornerRadius, 0), where the path started, and close seals the
        // outline.
        ticketPath.arcTo(RectF(0f, 0f, 0f + 2 * cornerRadius, 0f + 2 * cornerRadius), 180f, 90f)
        ticketPath.close()

        bgPaint.alpha = 0
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        // The fill colour is taken from bgColor when it resolves to a colour; otherwise the
        // primary surface token is used.
        bgPaint.color = ViewUtils2.getColorOrNull(context, data?.bgColor)
            ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

        borderPaint.alpha = 0
        borderPaint.isAntiAlias = true
        // The border colour follows the same rule, falling back to the moderate border token.
        borderPaint.color = ViewUtils2.getColorOrNull(context, data?.borderColor)
            ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_BORDER_MODERATE)
        // The border width is data.borderWidth passed through dpToPxFloat; without it, the
        // sushi_spacing_pico dimension is used.
        borderPaint.strokeWidth = data?.borderWidth?.let { ViewUtils2.dpToPxFloat(it) }
            ?: context.resources.getDimension(R.dimen.sushi_spacing_pico)
        borderPaint.style = Paint.Style.STROKE

        // The fill is drawn before the border so that the stroke stays visible over it.
        canvas.drawPath(ticketPath, bgPaint)
        canvas.drawPath(ticketPath, borderPaint)
        canvas.clipPath(ticketPath)
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }

    /**
     * Inflates the layout into this view and then looks up its children. findViewById returns null
     * for any id the layout lacks, which is why every view field is nullable.
     */
    init {
        // Inflate layout
        inflate(getContext(), R.layout.ticket_snippet_type_12, this)
        // Default layout params are set here so that setData can read and change
        // layoutParams.height before the view is attached to a parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Initialize views
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        bgImageView = findViewById(R.id.bg_image)
        rightTag = findViewById(R.id.right_tag)
        bottomImageView = findViewById(R.id.bottom_image)
        bottomContainer = findViewById(R.id.bottom_container)
        middleContainer = findViewById(R.id.middle_container)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)

        // Set click listeners
        setOnClickListener {
            // Both listeners read data when the click happens, so they report the most recently
            // bound item, or null after a null bind.
            interaction?.onTicketSnippetType12Clicked(data)
        }
        rightTag?.let {
            // The tag's click reports only the clickAction of the current rightTag, not the whole
            // item.
            ViewUtils2.setClickListenerWithData(
                it,
                { data?.rightTag },
                { interaction?.onTicketSnippetType12RightTagClicked(data?.rightTag?.clickAction) }
            )
        }

        // Enable drawing
        setWillNotDraw(false)
    }

    /**
     * Interaction interface for ticket snippet type 12
     */
    interface TicketSnippetType12Interaction {
        /**
         * Called when the snippet is clicked
         */
        fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?)

        /**
         * Called when right tag is clicked
         */
        fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData?)
    }
}
