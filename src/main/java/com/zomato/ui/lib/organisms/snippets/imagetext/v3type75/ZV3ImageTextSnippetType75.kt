/*
 * Shows V3ImageTextSnippetDataType75 as a ConstraintLayout with a background image and a title and
 * subtitle for each container. The constructor inflates a fixed layout and looks up the views
 * once. Each setData call then applies the layout config and pushes the image and all four texts
 * into those views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground

class ZV3ImageTextSnippetType75
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType75> {

    // Holds the last value passed to setData, even when it is null.
    private var snippetData: V3ImageTextSnippetDataType75? = null

    private val bgImageView: ZRoundedImageView
    private val rightTitleView: StaticTextView
    private val rightSubtitleView: StaticTextView
    private val leftTitleView: StaticTextView
    private val leftSubtitleView: StaticTextView

    init {
        // Inflation has to run before the findViewById calls, or they find no views to assign.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_75, this)
        bgImageView = findViewById(R.id.bg_image)
        val container = findViewById<ConstraintLayout>(R.id.ticket_bg_container)
        val ticketBg = findViewById<ZTicketBackground>(R.id.ticket_bg)
        // Views found by left_container ids go into the right* properties and receive
        // leftContainerData. The right_container ids pair with the left* properties the same way.
        rightTitleView = findViewById(R.id.left_container_title)
        rightSubtitleView = findViewById(R.id.left_container_subtitle)
        leftTitleView = findViewById(R.id.right_container_title)
        leftSubtitleView = findViewById(R.id.right_container_subtitle)
    }

    override fun setData(data: V3ImageTextSnippetDataType75?) {
        snippetData = data
        // On null data nothing is rebound, so the views keep whatever the previous bind showed.
        data ?: return
        ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)

        ViewUtils2.setImageData(bgImageView, snippetData?.imageData)

        // Both containers use style code 35 for titles and 13 for subtitles, so the two sides are
        // styled alike.
        StaticViewBinder.setTextAndConfigure(
            rightTitleView,
            ZTextData.create(35, snippetData?.leftContainerData?.titleData)
        )
        StaticViewBinder.setTextAndConfigure(
            rightSubtitleView,
            ZTextData.create(13, snippetData?.leftContainerData?.subtitleData)
        )
        StaticViewBinder.setTextAndConfigure(
            leftTitleView,
            ZTextData.create(35, snippetData?.rightContainerData?.titleData)
        )
        StaticViewBinder.setTextAndConfigure(
            leftSubtitleView,
            ZTextData.create(13, snippetData?.rightContainerData?.subtitleData)
        )
    }
}
