/*
 * Renders an ImageTextSnippetDataType41 as a card that scales on press. The constructor inflates
 * the layout and caches its child views, and setData then binds the image, the styled title and
 * subtitle, the background colour and click handling from the data. Hidden dummy text views set
 * the card's height from the minimum title lines and from whether a subtitle exists, not from the
 * visible text alone. currentData holds the last non-null data bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

class ZImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType41Listener? = null
) : FrameLayout(context, attributeSet, defStyleAttr), DataBindable<ImageTextSnippetDataType41> {

    /**
     * Stays null until the first non-null bind, and is assigned only after every other binding
     * step in setData has run.
     */
    var currentData: ImageTextSnippetDataType41? = null
    private val dummySubtitleTextView: ZTextView
    private val dummyTitle: ZTextView
    private val imageContainer: ZRoundedImageView
    private val subtitleTextView: ZTextView
    private val titleTextView: ZTextView

    init {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below must come after this line.
        View.inflate(context, R.layout.layout_image_text_snippet_type_41, this)
        dummySubtitleTextView = findViewById(R.id.dummySubtitleTextView)
        dummyTitle = findViewById(R.id.dummyTitle)
        imageContainer = findViewById(R.id.imageContainer)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        titleTextView = findViewById(R.id.title)
        // The state list animator applies the scale animation on pressed state; clipChildren false
        // lets children draw outside their own bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType41?) {
        // A null bind changes nothing, so the previous content and currentData stay as they were.
        if (data == null) {
            return
        }
        ViewUtils2.setImageData(imageContainer, data.imageData, null)
        val titleTextData = ZTextData.create(
            type = 23,
            data = data.titleData,
            textColorAttr = R.attr.color_text_default
        )
        ViewUtils2.setTextData(titleTextView, titleTextData)
        // The hidden dummy title reserves the height of the title lines
        if (data.titleMinLines != Integer.MIN_VALUE) {
            // For example, titleMinLines 2 reserves two lines, while the default MIN_VALUE falls
            // through to a single line.
            dummyTitle.minLines = data.titleMinLines
        } else {
            dummyTitle.minLines = 1
        }
        val subtitleTextData = ZTextData.create(
            type = 22,
            data = data.subtitleData,
            textColorRes = R.color.sushi_grey_500
        )
        ViewUtils2.setTextData(subtitleTextView, subtitleTextData)
        // The dummy subtitle keeps its space only when there is a subtitle to show
        if (!data.subtitleData?.text.isNullOrEmpty()) {
            dummySubtitleTextView.visibility = View.INVISIBLE
        } else {
            dummySubtitleTextView.visibility = View.GONE
        }
        if (data.bgColor != null) {
            val color = ViewUtils2.getColorFromData(imageContainer.context, data.bgColor)
            // If bgColor is present but cannot be resolved to a colour, the card turns transparent
            // rather than using the default background.
            setBackgroundColor(color ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        } else {
            setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.z_color_background))
        }
        if (data.clickAction != null) {
            // The view passes itself to the shared listener, which gives the listener access to
            // this view's currentData.
            setOnClickListener(ImageTextSnippetClickListener(this, 5))
        } else {
            isClickable = false
        }
        currentData = data
    }
}
