/*
 * Renders a type-2 snippet header from SnippetHeaderType2Data: a title, a larger subtitle, a right
 * button and an optional image in a stroked frame. Child views are looked up by id once in the
 * constructor and kept in fields, and setData restyles and fills them on every bind. The right
 * button and the whole view each get a HeaderType2ClickListener built with this view and an
 * integer. The public interaction and data properties hold the callbacks and the last bound data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

class SnippetHeaderType2View :
        LinearLayout, DataBindable<SnippetHeaderType2Data> {
    private val rightButton: ZButton
    private val image: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val subtitle: ZTextView
    private val title: ZTextView
    var data: SnippetHeaderType2Data? = null
        private set
    val interaction: SnippetHeaderType2Interaction?

    constructor(context: Context, interaction: SnippetHeaderType2Interaction?) : this(
        context,
        null,
        0,
        0,
        interaction
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: SnippetHeaderType2Interaction?
    ) : this(context, attrs, 0, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: SnippetHeaderType2Interaction?
    ) : this(context, attrs, defStyleAttr, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        interaction: SnippetHeaderType2Interaction?
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.interaction = interaction
        // Default sizing is the full parent width and the height of the content, which a parent
        // may override.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // inflate attaches the layout to this view, so the findViewById calls below search the
        // children just added and must run after it.
        inflate(context, R.layout.snippet_header_type_2, this)
        rightButton = findViewById(R.id.button)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // The right button's listener is built with 0 and the whole view's with 1.
        rightButton?.setOnClickListener(HeaderType2ClickListener(this, 0))
        setOnClickListener(HeaderType2ClickListener(this, 1))
    }

    /**
     * Null data is stored but nothing is rebound, so the views keep their previous content.
     */
    override fun setData(data: SnippetHeaderType2Data?) {
        this.data = data
        if (data == null) {
            return
        }
        // The image frame's background is rebuilt on every bind from resources. It uses a white
        // fill, a sushi_spacing_macro radius and a grey 200 stroke whose dimen_point_five width is
        // truncated to whole pixels by toInt.
        val context = context
        val fillColor = ContextCompat.getColor(context, R.color.sushi_white)
        val radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
        val strokeWidth = context.resources.getDimension(R.dimen.dimen_point_five).toInt()
        ViewUtils2.setBackgroundWithStroke(
            imageContainer,
            fillColor,
            radius,
            strokeColor,
            strokeWidth
        )
        // The title is set at size 22 in grey 600, and the subtitle at size 36 in grey 900.
        ViewUtils2.setTextData(title, ZTextData.create(
          size = 22,
          textData = data.title,
          colorResId = R.color.sushi_grey_600
        ))
        ViewUtils2.setTextData(subtitle, ZTextData.create(
          size = 36,
          textData = data.subtitle,
          colorResId = R.color.sushi_grey_900
        ))
        // The right button is configured through applyButtonDataDefault with the data's
        // rightButton.
        ZButton.applyButtonDataDefault(rightButton, data.rightButton)
        val image = data.image
        // The frame shows when image data exists and its url is null or non-empty. An empty url,
        // or no image data at all, takes the else branch.
        if (image != null && (data.image?.url == null || data.image?.url?.isNotEmpty() == true)) {
            imageContainer.visibility = View.VISIBLE
            ViewUtils2.setImageData(this.image, data.image, null)
        } else {
            imageContainer.visibility = View.GONE
            // Without an image, the title and subtitle lose all relative padding.
            title.setPaddingRelative(0, 0, 0, 0)
            subtitle.setPaddingRelative(0, 0, 0, 0)
        }
    }

}
