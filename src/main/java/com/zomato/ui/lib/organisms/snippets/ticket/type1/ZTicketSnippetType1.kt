/*
 * Draws a ticket-shaped card from a TicketSnippetType1Data. The init block inflates the layout,
 * caches the child views and installs a click listener that passes the last bound data to the
 * interaction. setData stores the data and shows or hides the top and bottom sections. It places
 * the ticket background's scallop level with a spacer view, applies colours and the corner tag,
 * and picks a press animation. The interaction should be assigned before setData, because the top
 * section receives it only during binding.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView

class ZTicketSnippetType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: TicketSnippetInteraction? = null
): ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType1Data> {

    /**
     * Without this JVM name, the property setter would get the JVM signature
     * setData(TicketSnippetType1Data), which clashes with the DataBindable override below.
     */
    @set:JvmName("setDataValue")
    var data: TicketSnippetType1Data? = null
    var topContainer: ZV2ImageTextSnippetType79? = null
    var tvTitleBottom: ZTextView? = null
    var tvSubtitleBottom: ZTextView? = null
    var bgTicketView: ZTicketBackground? = null
    var topLeftTagView: ImageBottomContainerView? = null
    var spaceScallop: Space? = null

    /**
     * Extends the top snippet's interaction, so one listener object serves both the whole card and
     * its top section.
     */
    interface TicketSnippetInteraction: ZV2ImageTextSnippetType79.Interaction {
        fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    }

    init {
        inflate(context, R.layout.layout_ticket_snippet_type_1, this)
        topContainer = findViewById(R.id.top_container)
        tvTitleBottom = findViewById(R.id.tv_title1)
        tvSubtitleBottom = findViewById(R.id.tv_subtitle)
        bgTicketView = findViewById(R.id.ticket_bg)
        topLeftTagView = findViewById(R.id.top_left_tag)
        spaceScallop = findViewById(R.id.space_scallop)
        // Lets children draw outside their own bounds instead of being clipped to them.
        clipChildren = false
        setOnClickListener {
            // Taps do nothing until setData has stored non-null data.
            interaction?.onZTicketSnippetType1Clicked(data ?: return@setOnClickListener)
        }
    }

    override fun setData(data: TicketSnippetType1Data?) {
        // Null input leaves the stored data and every view unchanged.
        data ?: return
        this.data = data

        data.topContainer?.let {
            // The interaction is read only at this point, so a later change reaches the top
            // section only on the next setData.
            topContainer?.setSnippetInteraction(interaction)
            topContainer?.visibility = VISIBLE
            topContainer?.setData(it)
        } ?: run {
            topContainer?.visibility = GONE
        }

        data.bottomContainer?.let {
            ViewUtils2.setZTextData(tvTitleBottom, ZTextData.create(24, it.titleData))
            ViewUtils2.setZTextData(tvSubtitleBottom, ZTextData.create(24, it.subtitleData))
        } ?: run {
            tvTitleBottom?.visibility = GONE
            tvSubtitleBottom?.visibility = GONE
        }

        // The scallop sits at the vertical centre of the spacer, given as a percent of this view's height
        spaceScallop?.let {
            // A spacer that is already laid out gives its final position right away; otherwise the
            // code waits for the next layout pass. Example: with spacer top 200, spacer height 40
            // and card height 400, (200 + 20) / 400 × 100 gives 55 percent.
            if (it.isLaidOut && !it.isLayoutRequested) {
                val percent = ((it.top + (it.height / 2f)) / height) * 100f
                bgTicketView?.setScallopPositionPercent(percent)
            } else {
                it.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire once; each setData that
                        // reaches this branch adds a new one-shot listener.
                        v?.removeOnLayoutChangeListener(this)
                        // The spacer's top is measured from its parent, while height is this
                        // card's own height.
                        val percent = ((v?.top!! + (v.height / 2f)) / height) * 100f
                        bgTicketView?.setScallopPositionPercent(percent)
                    }
                })
            }
        }

        // The grey and white resource colours are passed as defaults when the data supplies no
        // border or background colour.
        bgTicketView?.setBorderColor(ZColorData.create(data.borderColor).getColor(context,
            ContextCompat.getColor(context, R.color.sushi_grey_200)))
        bgTicketView?.setBackgroundColor(ZColorData.create(data.cardBgColor).getColor(context,
            ContextCompat.getColor(context, R.color.sushi_white)))

        if (data.topLeftTag == null) {
            topLeftTagView?.visibility = GONE
            // The scale press animation is used only for clickable cards; null clears an animator
            // left over from earlier data.
            stateListAnimator =  if (data.clickAction != null) {
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            } else {
                null
            }
        } else {
            topLeftTagView?.visibility = VISIBLE
            // apply changes the tag object inside the bound data itself, forcing fold-at-start and
            // tag size 2 before it is shown.
            topLeftTagView?.setData(data.topLeftTag?.apply {
                this.shouldFoldAtStart = true
                this.tagSize = 2})
            stateListAnimator =  if (data.clickAction != null) {
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            } else {
                null
            }
        }
    }

}
