/*
 * Renders a TicketSnippetType9Data as a ConstraintLayout: the constructor inflates the layout and
 * caches each child view, then setData passes the top title and the six bottom-container texts
 * through ZTextData.create and ViewUtils, updates the button and sets the centre image. Button
 * clicks go to the optional Interaction, with the action held by the button's current data. Views
 * are looked up once in init, so setData can be called again on a reused instance.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.R as AtomicR

/**
 * interaction is a constructor property, so the click listener set in init can read it; when it is
 * null, taps reach no one.
 */
class ZTicketSnippetType9 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null

) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType9Data> {

    val  titleView : ZTextView
    /**
     * Unlike the other views, button is nullable, so every use goes through a safe call.
     */
    val button: ZButton?
    val bottomTitleView: ZTextView
    val bottomSubtitleView: ZTextView
    val bottomSubtitle1View: ZTextView
    val rightTitleView: ZTextView
    val rightSubtitleView: ZTextView
    val rightSubtitle1View: ZTextView
    val centerImageView: ZRoundedImageView

    /**
     * The layout must be inflated before any findViewById call, since the lookups search the
     * children it adds to this view.
     */
    init {
        inflate(context, R.layout.layout_ticket_snippet_type_9, this)
        titleView = findViewById(R.id.title)
        button = findViewById(R.id.button)
        bottomTitleView = findViewById(R.id.bottomContainer_title)
        bottomSubtitleView = findViewById(R.id.bottomContainer_subtitle)
        bottomSubtitle1View = findViewById(R.id.bottomContainer_subtitle1)
        rightTitleView = findViewById(R.id.bottomContainer_right_title)
        rightSubtitleView = findViewById(R.id.bottomContainer_right_subtitle)
        rightSubtitle1View = findViewById(R.id.bottomContainer_right_subtitle1)
        centerImageView = findViewById(R.id.bottomcontainer_center_image)

        // When the button's current data has no clickAction, the lambda returns early and the
        // listener is not called.
        button?.setOnClickListener {
            interaction?.onTicketSnippetType9ButtonClicked(button?.currentData?.clickAction ?: return@setOnClickListener)
        }
    }

    override fun setData(data: TicketSnippetType9Data?) {
        // A null payload returns before any view is touched, so the views keep whatever they were
        // last bound to.
        data ?: return

        val titleTextData = ZTextData.create(
            type = 32,
            textData = data.titleData,
            colorResId = R.color.sushi_grey_900
        )

        ViewUtils.setTextData(titleView, titleTextData)

        // Each bottom text uses the grey 600 color resource, while the title above uses grey 900;
        // a missing bottomContainer passes null textData for every line.
        val bottomTitle1TextData = ZTextData.create(
            type = 1,
            textData = data.bottomContainer?.titleData,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(bottomTitleView, bottomTitle1TextData)

        val bottomSubtitle1TextData = ZTextData.create(
            type = 22,
            textData = data.bottomContainer?.subtitleData,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(bottomSubtitleView, bottomSubtitle1TextData)


        val bottomSubtitle2TextData = ZTextData.create(
            type = 1,
            textData = data.bottomContainer?.subtitle1Data,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(bottomSubtitle1View, bottomSubtitle2TextData)

        val bottomRightTitle1TextData = ZTextData.create(
            type = 11,
            textData = data.bottomContainer?.rightTitleData,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(rightTitleView, bottomRightTitle1TextData)

        val bottomRightSubtitle1TextData = ZTextData.create(
            type = 22,
            textData = data.bottomContainer?.rightSubTitleData,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(rightSubtitleView, bottomRightSubtitle1TextData)

        val bottomRightSubtitle2TextData = ZTextData.create(
            type = 1,
            textData = data.bottomContainer?.rightSubTitle1Data,
            colorResId = R.color.sushi_grey_600
        )

        ViewUtils.setTextData(rightSubtitle1View, bottomRightSubtitle2TextData)



        // updateVisibility receives the bottom container's buttonData and a zero dimension
        // resource; a missing bottomContainer passes null here as well.
        button?.updateVisibility(data.bottomContainer?.buttonData, AtomicR.dimen.dimen_0)

        val image = data.bottomContainer?.image

        image.let {
            ViewUtils.setImageData(centerImageView, image, null)
        }

    }

    /**
     * Implemented by the host to handle button taps; it receives the clickAction of the data
     * currently bound to the button.
     */
    interface Interaction {
        fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData)
    }

    companion object {
        const val placeholderVersion = 0
    }
}
