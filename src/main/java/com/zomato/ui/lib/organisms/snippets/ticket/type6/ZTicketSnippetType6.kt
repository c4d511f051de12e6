/*
 * Draws a ticket-shaped card with an image, a title, a subtitle, a separator and an optional
 * bottom section that holds a title and a button. The constructor inflates the layout, caches the
 * child views and wires three click targets (the whole card, the bottom container and the bottom
 * button) to one shared interaction. setData then stores the model and binds each child from it.
 * The public data field keeps the last model passed in, including null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.zomato.ui.atomiclib.utils.setZTextData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setZTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.utils.loadImageData

class ZTicketSnippetType6 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType6Interaction? = null
) : ConstraintLayout(ctx, set, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType6Data> {

    val ticketBackground: ZTicketBackground
    val image: ZRoundedImageView
    val bottomButton: ZButton
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val bottomTitleView: StaticTextView
    val separator: ZSeparator
    val bottomContainerView: View
    @JvmField
    var data: TicketSnippetType6Data? = null

    /**
     * Children are looked up only after the layout has been inflated into this view.
     */
    init {
        inflate(context, R.layout.ticket_snippet_type_6, this)
        // The view fills the parent's width and wraps its height; setData may later replace the
        // height with a fixed value.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ticketBackground = findViewById(R.id.ticket_bg)
        image = findViewById(R.id.image)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bottomTitleView = findViewById(R.id.bottom_container_title)
        separator = findViewById(R.id.separator)
        bottomContainerView = findViewById(R.id.bottom_container_view)
        // Each click target gets its own listener, built with the same interaction and this view
        // but a different index (0, 1 or 2). The two bottom targets also get a provider with index
        // 0 or 1.
        setOnClickListener(TicketSnippetType6ClickListener(interaction, this, 0))
        ViewUtils2.setClickListenerWithData(
            bottomContainerView,
            TicketSnippetType6BottomContainerProvider(this, 0),
            TicketSnippetType6ClickListener(interaction, this, 1)
        )
        ViewUtils2.setClickListenerWithData(
            bottomButton,
            TicketSnippetType6BottomContainerProvider(this, 1),
            TicketSnippetType6ClickListener(interaction, this, 2)
        )
        // The background colour comes from the secondary surface token at construction, not from
        // data.
        ticketBackground.setBackgroundColor(context.getColorFromToken(ColorToken.COLOR_SURFACE_SECONDARY))
    }

    override fun setData(data: TicketSnippetType6Data?) {
        // The model is stored before the null check, so binding null clears the field but leaves
        // the views showing earlier content.
        this.data = data
        if (data == null) return

        // Fixed heights and scallop position are only re-applied when the snippet height changes
        layoutParams.run {
            // Int.MIN_VALUE counts as no height. For example, maxSnippetHeight = 240 gives 240,
            // while null or Int.MIN_VALUE gives WRAP_CONTENT.
            val height = data.maxSnippetHeight?.takeIf { it != Int.MIN_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            if (this.height != height) {
                this.height = height
                // Reassigning layoutParams makes the view apply the changed height.
                layoutParams = this
                bottomContainerView.run {
                    val bottomLayoutParams = layoutParams
                    // A null or Int.MIN_VALUE bottom height falls back to 0, not to wrap content.
                    bottomLayoutParams.height = this@ZTicketSnippetType6.data?.maxBottomContainerHeight?.takeIf { it != Int.MIN_VALUE } ?: 0
                    layoutParams = bottomLayoutParams
                }

                // The scallop falls back to 70 percent when the data gives no position.
                ticketBackground.setScallopPositionPercent(this@ZTicketSnippetType6.data?.scallopPositionPercent ?: 70f)
            }
        }

        loadImageData(R.dimen.size24, image, data?.image)

        ZButton.bindButtonData(bottomButton, data?.bottomContainerData?.button)

        // All three texts use type 13 with per-field maxLines. The defaults are 1 line for the
        // title and 2 for the subtitle and the bottom title.
        titleView.setZTextData(
            ZTextData.create(
                13,
                data?.titleData,
                maxLines = data?.titleData?.maxLines ?: 1
            )
        )

        subtitleView.setZTextData(
            ZTextData.create(
                13,
                data?.subtitleData,
                maxLines = data?.subtitleData?.maxLines ?: 2
            )
        )

        bottomTitleView.setZTextData(
            ZTextData.create(
                13,
                data?.bottomContainerData?.titleData,
                maxLines = data?.bottomContainerData?.titleData?.maxLines ?: 2
            )
        )

        // The container is shown only when bottomContainerData exists; its button and title are
        // bound above even when that data is null.
        bottomContainerView.visibility = if (data?.bottomContainerData != null) View.VISIBLE
        else View.GONE

        ViewUtils2.setSeparatorData(separator, data?.separator)
    }

    /**
     * Both callbacks take a nullable model.
     */
    interface TicketSnippetType6Interaction {
        fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)
        fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
