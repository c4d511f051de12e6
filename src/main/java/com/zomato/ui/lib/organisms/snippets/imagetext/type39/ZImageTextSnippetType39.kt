package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import java.lang.ref.WeakReference

/**
 * Image-text type-39 card: an image with a top-left tag, a left image, a title over a spacer that
 * keeps cards with one- and two-line titles the same height (Type39LayoutListener), a row of tags,
 * up to five subtitles, an info title, a right toggle button and a right button. A tap on the card
 * goes to [interaction] as onType39ItemClicked, a tap on the toggle as onType39RightButtonClicked
 * with a ButtonActionCallback (Type39ClickListener, kinds 0 and 1), a tap on the info title as
 * onType39InfoClicked; the first attach of each item reports an impression. [spanCount] is the
 * number of cards per row the renderer lays out: in a grid the image is square.
 */
class ZImageTextSnippetType39 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val interaction: Interaction? = null,
    private val spanCount: Int = 1
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType39> {

    @JvmField
    var snippetData: ImageTextSnippetDataType39? = null

    private val rootContainer: View
    private val image: ZRoundedImageView
    private val topLeftTag: ZTag
    private val leftImage: ZRoundedImageView
    @JvmField
    val title: ZTextView
    @JvmField
    val space: View
    private val tagsContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val infoTitle: ZTextView
    private val rightToggle: StaticIconView
    private val rightButton: ZButton

    private val defaultCornerRadius: Float = resources.getDimension(R.dimen.sushi_corner_radius)

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_image_text_snippet_type_39, this)
        rootContainer = findViewById(R.id.rootContainerView)
        image = findViewById(R.id.image)
        topLeftTag = findViewById(R.id.top_left_tag)
        leftImage = findViewById(R.id.left_image)
        title = findViewById(R.id.title)
        space = findViewById(R.id.space)
        tagsContainer = findViewById(R.id.tag_container)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        infoTitle = findViewById(R.id.info_text)
        rightToggle = findViewById(R.id.toggle_button)
        rightButton = findViewById(R.id.right_button)

        setOnClickListener(Type39ClickListener(this, 0))
        rightToggle.setOnClickListener(Type39ClickListener(this, 1))
        // The right button has no callback of its own: a tap on it is a tap on the card.
        rightButton.isClickable = false
        infoTitle.setOnClickListener {
            snippetData?.let { interaction?.onType39InfoClicked(it) }
        }
    }

    /** Reports the impression once per item: the flag lives on the data, so rebinding it is quiet. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snippetData?.takeIf { !it.isTracked }?.let {
            it.isTracked = true
            interaction?.onType39ViewImpression(WeakReference(this), it)
        }
    }

    /** A null item is ignored: the views keep the previous bind. */
    override fun setData(data: ImageTextSnippetDataType39?) {
        data ?: return
        snippetData = data

        setupContainer(data)

        ViewUtils2.setImageData(image, data.imageData, if (spanCount > 1) 1f else null)
        topLeftTag.setZTagDataWithVisibility(ZTagData.create(data.topLeftTagData))
        ViewUtils2.setImageData(leftImage, data.leftImageData)

        ViewUtils2.setTextData(title, ZTextData.create(type = 23, textData = data.title, maxLines = 2))
        // The spacer is sized once the title has been laid out and its line count is known.
        title.viewTreeObserver.addOnGlobalLayoutListener(SingleLayoutListener(title, Type39LayoutListener(this, 0)))

        tagsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        data.tags?.forEach { tagsContainer.addView(createTag(it, tagsContainer, inflater)) }
        tagsContainer.visibility = if (tagsContainer.childCount > 0) View.VISIBLE else View.GONE

        ViewUtils2.setTextData(subtitle1, ZTextData.create(type = 13, textData = data.subtitle))
        ViewUtils2.setTextData(subtitle2, ZTextData.create(type = 12, textData = data.subtitle2))
        ViewUtils2.setTextData(subtitle3, ZTextData.create(type = 12, textData = data.subtitle3))
        ViewUtils2.setTextData(subtitle4, ZTextData.create(type = 12, textData = data.subtitle4))
        ViewUtils2.setTextData(subtitle5, ZTextData.create(type = 12, textData = data.subtitle5))
        ViewUtils2.setTextData(infoTitle, ZTextData.create(type = 12, textData = data.infoTitle))

        bindRightToggle(animate = false)
        setRightToggleEnabled(true)
        rightButton.setButtonData(data.rightButton)
    }

    /** Shows the right toggle in its selected or unselected state, or hides it when there is none. */
    fun bindRightToggle(animate: Boolean) {
        val toggle = snippetData?.rightToggleButton
        if (toggle == null) {
            rightToggle.visibility = View.GONE
            return
        }
        ToggleButtonHelper.setToggleIcon(rightToggle, toggle, animate)
    }

    /** Lets ButtonActionCallback block the toggle while its call runs. */
    fun setRightToggleEnabled(enabled: Boolean) {
        rightToggle.isEnabled = enabled && snippetData?.rightToggleButton?.isEnabled != false
    }

    /**
     * Background colour (bg_color, else white), border colour and corner radius (corner_radius in
     * dp, else the default); an inactive item is shown faded.
     */
    private fun setupContainer(data: ImageTextSnippetDataType39) {
        val bgColor = ViewUtils2.resolveColor(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = ViewUtils2.resolveColor(context, data.borderColor)
        val radius = data.cornerRadius?.let { ViewUtils2.dpToPx(it, context).toFloat() } ?: defaultCornerRadius
        ViewUtils2.setRoundedBackground(
            rootContainer,
            bgColor,
            radius,
            borderColor,
            borderColor?.let { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) }
        )
        rootContainer.alpha = if (data.isInActive) INACTIVE_ALPHA else 1f
    }

    /**
     * Runs [listener] on the first layout after binding only, so the spacer is not resized on every
     * later layout pass.
     */
    private class SingleLayoutListener(
        private val view: View,
        private val listener: android.view.ViewTreeObserver.OnGlobalLayoutListener
    ) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener.onGlobalLayout()
        }
    }

    /** What the host of type-39 cards hears: taps on the card, its toggle and info title, and impressions. */
    interface Interaction {
        fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?)
        fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39?)
        fun onType39RightButtonClicked(snippetData: ImageTextSnippetDataType39?, resultCallback: ApiCallCallback?)
        fun onType39ViewImpression(view: WeakReference<View>, snippetData: ImageTextSnippetDataType39?)
    }

    companion object {
        private const val INACTIVE_ALPHA = 0.5f

        /**
         * A tag view for [tagData], inflated from the shared tag layout into [parent] (not attached)
         * and styled from the data; other snippets (type 36) build their tag rows with it.
         */
        @JvmStatic
        fun createTag(tagData: TagData, parent: ViewGroup, inflater: LayoutInflater): View {
            val tag = inflater.inflate(R.layout.healthy_meal_tag, parent, false)
            // The shared tag layout's root is the tag itself (as TagViewHelper reads it).
            (tag as? ZTag)?.let { ZTag.bindWithStyle(it, tagData) }
            return tag
        }
    }
}
