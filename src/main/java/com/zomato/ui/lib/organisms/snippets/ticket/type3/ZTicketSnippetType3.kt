/*
 * Ticket-shaped card view that inflates a layout with an image-text top section, a separator, a
 * multiline bottom section and a brand row. setData binds TicketSnippetType3Data onto those
 * children and paints a rounded, bordered background. After the children draw, dispatchDraw erases
 * a circle centred on each side edge at the separator's bottom and then strokes it, cutting two
 * half-circle notches. The bound data stays in a field so clicks and later redraws can read it.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4

class ZTicketSnippetType3 @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: TicketSnippetType3Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TicketSnippetType3Data> {
    @JvmField
    var data: TicketSnippetType3Data? = null
    /**
     * Used as the brand image's width-to-height ratio when its ImageData gives none.
     */
    private val defaultAspectRatio: Float = 1f

    val interaction: TicketSnippetType3Interaction? = interaction

    /**
     * Configured in dispatchDraw with CLEAR mode, so the circles it draws make pixels transparent
     * instead of painting them.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_point_five, context)
    /**
     * Radius of each notch; only half of each circle falls inside the view because the centres sit
     * on the left and right edges.
     */
    private val circleRadius = ViewUtils2.resolveDimenPixelOffset(
        R.dimen.dimen_10,
        context
    ).toFloat()

    /**
     * This block runs before the property initializers declared further down, so the layout is
     * already inflated when those findViewById calls execute.
     */
    init {
        inflate(ctx, R.layout.layout_ticket_snippet_type3, this)
        // A hardware layer renders the view offscreen, which lets the CLEAR circles punch real
        // transparent holes through the background.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            // Clicks before any data is bound are ignored.
            val data = data ?: return@setOnClickListener
            interaction?.onTicketSnippetType3Click(data)
        }
    }

    /**
     * The notches are drawn after super.dispatchDraw, so they cut through both the background and
     * any child content at those points.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        super.dispatchDraw(canvas)
        with(strokePaint) {
            // Both paints are reconfigured on every draw, so a border color from newly bound data
            // takes effect on the next redraw.
            color = ViewUtils2.resolveColor(context, data?.borderColor)
                    ?:
                            ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            style = Paint.Style.STROKE
            strokeWidth = this@ZTicketSnippetType3.strokeWidth.toFloat()
        }
        with(clearPaint) {
            color = Color.WHITE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }

        // Cut half-circle notches on both edges at the separator line, then outline them
        val centerPoint: Float = separator?.bottom?.toFloat() ?: 0f

        canvas.drawCircle(0F, centerPoint, circleRadius, clearPaint)
        canvas.drawCircle(canvas.width.toFloat(), centerPoint, circleRadius, clearPaint)

        // Stroking the same circles outlines the notches in the border color so they match the
        // card edge.
        canvas.drawCircle(0F, centerPoint, circleRadius, strokePaint)
        canvas.drawCircle(canvas.width.toFloat(), centerPoint, circleRadius, strokePaint)

        canvas.restore()
    }

    /**
     * The data is stored even when null, which disables clicks, but a null argument leaves the
     * views showing their previous content.
     */
    override fun setData(data: TicketSnippetType3Data?) {
        this@ZTicketSnippetType3.data = data
        data ?: return

        val bottomContainerData = data.bottomContainer
        bottomContainer?.setData(bottomContainerData)
        topContainer?.setData(data.topContainer)
        // Clears the top snippet's own background so the card's rounded background shows through.
        topContainer?.findViewById<ConstraintLayout>(R.id.constraint_layout)?.background = null

        data.brandContainer?.let {
            brandTitle?.apply {
                setMarkdownTextWithDefaults(
                    textData = ZTextData.create(21, it.titleData)
                )
            }
            val imageData = it.imageData
            if (imageData != null) {
                brandImage?.apply {
                    layoutParams?.let { layoutParams ->
                        val aspectA = imageData.aspectRatio ?: defaultAspectRatio
                        val height = imageData.height
                        // Height comes from ImageData in dp, else the dimen_10 resource.
                        layoutParams.height = if (height != null) {
                            ViewUtils2.intDpToPxInt(height)
                        } else {
                            resources.getDimensionPixelOffset(R.dimen.dimen_10)
                        }
                        // Width keeps the aspect ratio: for example, a height of 40 px with
                        // aspectRatio 2.5 gives a width of 100 px.
                        layoutParams.width = (layoutParams.height * aspectA).toInt()
                    }
                }
                ViewUtils2.loadImageOrHide(brandImage, imageData, null)
            } else {
                brandImage?.visibility = View.GONE
            }
        } ?: run {
            brandImage?.visibility = View.GONE
            brandTitle?.visibility = View.GONE
        }
        val backgroundColor = ViewUtils2.resolveColor(context, data.bgColor)
                ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        val radius =
            if (data.cornerRadius != null) {
                ViewUtils2.intDpToPxInt(data.cornerRadius).toFloat()
            } else {
                context.resources.getDimension(R.dimen.sushi_spacing_extra)
            }
        // Applied on every bind; the stroke uses the same width and fallback color as the notch
        // outlines.
        ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = backgroundColor,
            radius = radius,
            strokeColor = ViewUtils2.resolveColor(context, data.borderColor)
                    ?:
                            ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            strokeWidth = strokeWidth
        )
    }

    private val brandImage: ZRoundedImageView? = findViewById(R.id.brandImage)
    private val brandTitle: ZTextView? = findViewById(R.id.brandTitle)
    private val topContainer: ZV2ImageTextSnippetType58? = findViewById(R.id.v2Type58)
    private val bottomContainer: MultilineTextSnippetType4? = findViewById(R.id.multilineTextView)
    private val separator: ZSeparator? = findViewById(R.id.separator)

    /**
     * Receives the bound data when the card is clicked.
     */
    interface TicketSnippetType3Interaction{
        fun onTicketSnippetType3Click(item: TicketSnippetType3Data?)
    }
}
