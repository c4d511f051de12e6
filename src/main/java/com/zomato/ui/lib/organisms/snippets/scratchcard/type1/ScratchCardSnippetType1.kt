/*
 * Shows a scratch card inside a CardView. The constructor inflates the layout, caches the title,
 * subtitle, button and inner scratch view, and gives the card a default look. It also sends both
 * button taps and card taps to ScratchCardSnippetType1ClickHandler. setData stores the model,
 * hands the interaction and inner data to the scratch view, and binds the texts and the button. It
 * then restyles the card from cardUIData. The interaction is fixed at construction, and each
 * setData call overwrites the previous binding.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.cardview.widget.CardView

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class ScratchCardSnippetType1 : CardView, DataBindable<ScratchCardSnippetDataType1> {

    constructor(ctx: Context) : this(ctx, null as AttributeSet?)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(ctx, attrs, defStyleAttr, null)

    /**
     * The only public constructor that takes an interaction; the other convenience constructors
     * pass null.
     */
    constructor(ctx: Context, interaction: ScratchCardSnippetInteraction?) : this(ctx, null, 0, interaction)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: ScratchCardSnippetInteraction?
    ) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction

        // These two dimensions are stored once and reused by setData for padding, elevation and
        // radius.
        contentPadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context)
        defaultElevation = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)
        // Inflating attaches the layout's children to this card, so the findViewById calls below
        // only work after this line.
        View.inflate(context, R.layout.layout_scratch_card_snippet_type_1, this)
        button = findViewById(R.id.button)
        scratchView = findViewById(R.id.scratchView)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Turning off clipping lets children, such as shadows, draw beyond the card's padding and
        // bounds.
        clipChildren = false
        clipToPadding = false
        radius = ViewUtils2.getDimensionPixelOffset(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = ViewUtils2.getDimensionPixelOffset(R.dimen.corner_radius_micro, context).toFloat()

        // 0: button click, 1: card click
        button.setOnClickListener(
            ScratchCardSnippetType1ClickHandler(this, 0)
        )

        // The handler receives this view, so it can read snippetData and interaction when a tap
        // happens.
        setOnClickListener(ScratchCardSnippetType1ClickHandler(this, 1))
    }

    override fun setData(data: ScratchCardSnippetDataType1?) {
        // A null model leaves the previous binding and styling in place.
        if (data == null) return

        snippetData = data

        // The interaction is set before setData, so the scratch view has it available while
        // binding its own data.
        scratchView.interaction = interaction
        scratchView.setData(data.data)

        ViewUtils2.setTextData(
            title,
            ZTextData.Companion.create(
                44,
                data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        // If titleData or its alignment is null, the title falls back to Gravity.CENTER. The same
        // rule applies to the subtitle below.
        title.gravity = data.titleData?.let {
            it.alignment?.run {
                ViewUtils2.getGravityFromAlignment(this)
            }
        } ?: Gravity.CENTER

        ViewUtils2.setTextData(
            subtitle,
            ZTextData.Companion.create(
                11,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_700
            )
        )

        subtitle.gravity = data.subtitleData?.let {
            it.alignment?.run {
                ViewUtils2.getGravityFromAlignment(this)
            }
        } ?: Gravity.CENTER

        ZButton.applyButtonDataDefault(button, data.button)

        val cardUiData = data.cardUIData
        // This local copies the field, so the value that setData uses does not depend on
        // cardElevation changes made earlier in the method.
        val defaultElevation = defaultElevation

        // If cardUIData is present, the card gets its elevation from cardUIData, falling back to
        // defaultElevation, plus page-side padding on all sides. Its background comes from
        // bgColor, or from the primary surface token when bgColor does not resolve.
        if (cardUiData != null) {
            cardElevation = cardUiData.elevation ?: defaultElevation.toFloat()
            radius = cardUiData.radius ?: defaultElevation.toFloat()
            val spacing = contentPadding
            setContentPadding(spacing, spacing, spacing, spacing)
            setCardBackgroundColor(
                ViewUtils2.resolveColor(
                    context,
                    data.bgColor,
                ) ?: ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )
        } else {
            // If cardUIData is absent, elevation, radius and all four paddings use
            // defaultElevation. A null background color is passed to setCardBackgroundColor.
            cardElevation = defaultElevation.toFloat()
            radius = defaultElevation.toFloat()
            setContentPadding(defaultElevation, defaultElevation, defaultElevation, defaultElevation)
            setCardBackgroundColor(null)
        }
    }

    val interaction: ScratchCardSnippetInteraction?
    private val contentPadding: Int
    private val defaultElevation: Int

    private val title: ZTextView
    private val subtitle: ZTextView
    private val button: ZButton
    val scratchView: ZV2ImageTextSnippetType40

    /**
     * Set by each non-null setData call; stays null until the first bind.
     */
    var snippetData: ScratchCardSnippetDataType1? = null
}
