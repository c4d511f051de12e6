/*
 * Draws a ticket-shaped card with a coloured top strip holding a title and separator, a background
 * image, a foreground image, and a title with three subtitles, all over a ZTicketBackground. The
 * init block inflates the layout, looks up each child view, attaches a ClickDispatcher built from
 * the interaction and this view, and fixes the scallop position. setData stores the data first,
 * because setTicketConfig and currentData read that stored field. It then applies height, ticket
 * shape, colours, borders, images and texts. Each child is used through a safe call, so a view
 * absent from the layout is skipped.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher

class ZTicketSnippetType8 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    clickListener: TicketSnippetType8Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle, defStyleRes), DataBindable<TicketSnippetType8Data> {
    /**
     * The child views keep whatever findViewById returned, so they are nullable and every use goes
     * through a safe call.
     */
    private val ticketBackground: ZTicketBackground?
    private val topTitle: StaticTextView?
    private var title: StaticTextView? = null
    private val subtitle: StaticTextView?
    private val subtitle2: StaticTextView?
    private val subtitle3: StaticTextView?
    private val bgImage: ZRoundedImageView?
    private val image: ZRoundedImageView?
    private val topContainer: LinearLayout?
    private val separator: ZSeparator?
    private var data: TicketSnippetType8Data? = null

    /** The data of the last setData call; the click dispatcher hands it to the interaction. */
    val currentData: TicketSnippetType8Data?
        get() = data

    init {
        // Inflating into this ConstraintLayout has to happen before the findViewById calls below,
        // or they would all find nothing.
        View.inflate(context, R.layout.ticket_snippet_type_8, this)
        // The layout is full width and wraps its height, and setData may later replace the height
        // with snippetHeight.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ticketBackground = findViewById(R.id.ticket_bg)
        topTitle = findViewById(R.id.top_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bg_image)
        image = findViewById(R.id.image)
        topContainer = findViewById(R.id.top_container)
        separator = findViewById(R.id.separator)

        // The clickListener constructor parameter is used only here and is not stored as a field
        // of this view.
        setOnClickListener(ClickDispatcher(9, clickListener, this))

        // The scallop position is set once at construction; setData only changes the scallop
        // radius.
        ticketBackground?.setScallopPositionPercent(70f)
    }

    /**
     * Reads the stored data field rather than a parameter, so it must run after setData assigns
     * it. Each property falls back to a resource default when its data value is null.
     */
    private fun setTicketConfig(cornerRadius: Float) {
        // A null data or a null flag both count as showing the cut-out.
        val hideTicketCutOut = data?.shouldHideTicketCutOut == true

        if (hideTicketCutOut) {
            // A radius of 0 removes the scallop cut-out; otherwise the radius is the size_6
            // dimension in pixels.
            ticketBackground?.setScallopRadius(0)
        } else {
            ticketBackground?.setScallopRadius(resources.getDimensionPixelOffset(R.dimen.size_6))
        }
        ticketBackground?.setCornerRadius(cornerRadius.toInt())
        // When the colour does not resolve, it falls back to grey 100, the same fallback the top
        // strip's stroke uses, so both borders match.
        ticketBackground?.setBorderColor(ViewUtils2.resolveColor(context, data?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
        ticketBackground?.setBgGradient(data?.gradientColorData)
        ticketBackground?.setBackgroundColor(
            ViewUtils2.resolveColor(context, data?.bgColor)
                ?: context.resources.getColor(R.color.sushi_white)
        )
        // borderWidth is in dp and goes through dpToPx, and null falls back to the
        // sushi_spacing_pico dimension.
        ticketBackground?.setBorderWidth(data?.borderWidth?.let { ViewUtils2.dpToPx(it) }
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
    }

    /**
     * Data is stored before the null check, so setData(null) clears currentData but leaves the
     * views showing the previous content.
     */
    override fun setData(data: TicketSnippetType8Data?) {
        this.data = data
        if (data == null) return
        layoutParams.apply {
            // Height changes only when snippetHeight is set and differs from the current height.
            // Reassigning layoutParams triggers a new layout. A null snippetHeight keeps whatever
            // height an earlier bind left.
            data?.snippetHeight?.let {
                if (layoutParams.height != it) {
                    layoutParams.height = it
                    layoutParams = this
                }
            }
        }
        // One radius serves the ticket, the top strip's top corners and the background image's
        // top-right corner. A null cornerRadius falls back to sushi_spacing_extra.
        val cornerRadius = data?.cornerRadius?.let {
            ViewUtils2.dpToPx(it).toFloat()
        } ?: context.resources.getDimension(R.dimen.sushi_spacing_extra)
        setTicketConfig(cornerRadius)
        topContainer?.apply {
            // Only the first four of the eight radii are nonzero. The strip's stroke uses the same
            // colour and width fallbacks as the ticket border.
            ViewUtils2.setBackgroundWithStroke(
                view = this,
                bgColor = ViewUtils2.resolveColor(
                    context,
                    data.topContainer?.bgColor
                ) ?: context.resources.getColor(R.color.sushi_blue_400),
                cornerRadius = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    0f,
                    0f
                ),
                strokeColor = ViewUtils2.resolveColor(context, data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                strokeWidth = data.borderWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
        }

        // A null topContainer passes a null separator config.
        separator?.let { ViewUtils2.setupSeparator(it, data.topContainer?.separator) }

        topTitle?.setData(
            ZTextData.create(
                type = 31,
                textData = data.topContainer?.titleData,
                maxLines = data.topContainer?.titleData?.maxLines ?: 1
            )
        )

        // Gravity is centred unless the top title data carries an alignment.
        topTitle?.gravity = data.topContainer?.titleData?.alignment?.let {
            ViewUtils2.getGravityFromAlignment(it)
        } ?: Gravity.CENTER

        ViewUtils2.loadImage(bgImage, data.bgImage, null)
        // The margins keep the image inside the drawn border, and with no borderWidth both are 0.
        ViewUtils2.setMargins(
            view = bgImage,
            bottom = data.borderWidth?.let {
                 // The bottom margin is the converted border width plus 2 px. For example, if
                 // dpToPx returns 3, the bottom margin is 5 and the end margin is 3.
                 ViewUtils2.dpToPx(it) + 2
             } ?: 0,
            end = data.borderWidth?.let {
                ViewUtils2.dpToPx(it)
            } ?: 0
        )

        // Only the top-right corner of the background image is rounded.
        bgImage?.setCornerRadius(0f, cornerRadius, 0f, 0f)

        ViewUtils2.loadImage(image, data.image, null)

        // The title and the two single-line subtitles default to one line when the data gives no
        // maxLines.
        title?.setData(
            ZTextData.create(
                type = 22,
                textData = data.titleData,
                maxLines = data.titleData?.maxLines ?: 1
            )
        )

        subtitle?.setData(
            ZTextData.create(
                type = 13,
                textData = data.subtitleData,
                maxLines = data.subtitleData?.maxLines ?: 1
            )
        )
        // subtitle2 defaults to two lines, unlike the other texts.
        subtitle2?.setData(
            ZTextData.create(
                type = 46,
                textData = data.subtitle2Data,
                maxLines = data.subtitle2Data?.maxLines ?: 2
            )
        )

        // subtitle3 uses the same text type as subtitle.
        subtitle3?.setData(
            ZTextData.create(
                type = 13,
                textData = data.subtitle3Data,
                maxLines = data.subtitle3Data?.maxLines ?: 1
            )
        )
    }

    /**
     * The data parameter is nullable, matching currentData, which stays null until setData
     * receives non-null data.
     */
    interface TicketSnippetType8Interaction {
        fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
