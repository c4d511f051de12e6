/*
 * Draws a four-corner ticket card: it inflates its layout, then looks up eight text views, an
 * image and the ticket background once. setData fills those views from a TicketSnippetType10Data:
 * each corner's title and subtitle come from the matching ContainerData, and the bottom image from
 * bottomContainerImageData. The border and fill are applied last through
 * setTicketBackgroundStrokeWidth. The view keeps the last item passed in, in data.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground

class ZTicketSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType10Data> {

    // The layout has to be inflated before the views below are looked up.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_snippet_type_10, this)
    }

    private val topLeftTitle: StaticTextView? =
        findViewById(R.id.top_left_title)
    private val topLeftSubtitle: StaticTextView? =
        findViewById(R.id.top_left_subtitle)
    private val topRightTitle: StaticTextView? =
        findViewById(R.id.top_right_title)
    private val topRightSubtitle: StaticTextView? =
        findViewById(R.id.top_right_subtitle)
    private val bottomLeftTitle: StaticTextView? =
        findViewById(R.id.bottom_left_title)
    private val bottomLeftSubtitle: StaticTextView? =
        findViewById(R.id.bottom_left_subtitle)
    private val bottomRightTitle: StaticTextView? =
        findViewById(R.id.bottom_right_title)
    private val bottomRightSubtitle: StaticTextView? =
        findViewById(R.id.bottom_right_subtitle)
    /**
     * Unlike the other lookups this one is typed non-null, so construction fails if the layout has
     * no ticket_bg view.
     */
    private val ticketBackground: ZTicketBackground =
        findViewById(R.id.ticket_bg)
    private val bottomContainerImage: ZRoundedImageView? = findViewById(R.id.bottom_container_image)

    /**
     * Uses strokeWidth in pixels as the border and falls back to the sushi_spacing_pico dimension
     * when it is null. It always paints the fill with the COLOR_SURFACE_PRIMARY token, whatever
     * the bound item holds.
     */
    private fun setTicketBackgroundStrokeWidth(strokeWidth: Int?) {
        ticketBackground?.setBorderWidth(
            strokeWidth ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        ticketBackground.setTicketBackgroundColor(
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )
    }

    /**
     * Saves the item before the null check, so a null call clears data but returns early, leaving
     * the views showing whatever was bound last.
     */
    override fun setData(data: TicketSnippetType10Data?) {
        this.data = data
        data ?: return

        // All eight text views are bound the same way. A null container or field passes null
        // TextData to ZTextData.create, which always gets the same first argument, 12.
        StaticViewBinder.bindTextData(
            topLeftTitle,
            ZTextData.create(
                12,
                data.topLeftContainerData?.titleData
            )
        )
        StaticViewBinder.bindTextData(
            topLeftSubtitle,
            ZTextData.create(
                12,
                data.topLeftContainerData?.subTitleData
            )
        )
        StaticViewBinder.bindTextData(
            topRightTitle,
            ZTextData.create(
                12,
                data.topRightContainerData?.titleData
            )
        )
        StaticViewBinder.bindTextData(
            topRightSubtitle,
            ZTextData.create(
                12,
                data.topRightContainerData?.subTitleData
            )
        )
        StaticViewBinder.bindTextData(
            bottomLeftTitle,
            ZTextData.create(
                12,
                data.bottomLeftContainerData?.titleData
            )
        )
        StaticViewBinder.bindTextData(
            bottomLeftSubtitle,
            ZTextData.create(
                12,
                data.bottomLeftContainerData?.subTitleData
            )
        )
        StaticViewBinder.bindTextData(
            bottomRightTitle,
            ZTextData.create(
                12,
                data.bottomRightContainerData?.titleData
            )
        )
        StaticViewBinder.bindTextData(
            bottomRightSubtitle,
            ZTextData.create(
                12,
                data.bottomRightContainerData?.subTitleData
            )
        )
        ViewUtils.setImageData(bottomContainerImage, data.bottomContainerImageData, null)
        // Passes the sushi_spacing_nano offset, so the pico fallback applies only if this
        // safe-call chain yields null.
        setTicketBackgroundStrokeWidth(
            strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )
    }

    /**
     * Holds the last item given to setData, null included.
     */
    private var data: TicketSnippetType10Data? = null
}
