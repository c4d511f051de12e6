package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Image-text type-43 card: an image, a title with a right title, up to three subtitles, two tags
 * and a button. A tap on the card goes to [interaction] with the data's click action, a tap on the
 * button with the button's data (ImageTextType43ClickListener, kinds 0 and 1); both read
 * [currentData] at click time. [textAlignment], when given, aligns every text of the card.
 */
class ZImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val interaction: ImageTextType43Listener? = null,
    private val textAlignment: TextData.ALIGNMENT? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType43> {

    @JvmField
    var currentData: ImageTextSnippetDataType43? = null

    private val image: ZRoundedImageView
    private val title: ZTextView
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val tag1: ZTag
    private val tag2: ZTag
    private val button: ZButton

    private val defaultCornerRadius: Float =
        context.resources.getDimension(R.dimen.sushi_corner_radius)

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_43, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        tag1 = findViewById(R.id.tag1)
        tag2 = findViewById(R.id.tag2)
        button = findViewById(R.id.button)

        setOnClickListener(ImageTextType43ClickListener(this, 0))
        button.setOnClickListener(ImageTextType43ClickListener(this, 1))
    }

    /**
     * A null item is ignored: the views keep the previous bind, as the other snippets do.
     */
    override fun setData(data: ImageTextSnippetDataType43?) {
        data ?: return
        currentData = data

        setupContainer(data)
        setupImage(data)

        val alignment = textAlignment?.name
        ViewUtils2.setTextData(title, ZTextData.create(type = 23, textData = data.titleData, textAlignment = alignment))
        title.minLines = data.titleMinLines
        ViewUtils2.setTextData(rightTitle, ZTextData.create(type = 23, textData = data.rightTitle))
        ViewUtils2.setTextData(subtitle, ZTextData.create(type = 13, textData = data.subtitleData, textAlignment = alignment))
        ViewUtils2.setTextData(subtitle2, ZTextData.create(type = 12, textData = data.subtitle2Data, textAlignment = alignment))
        ViewUtils2.setTextData(subtitle3, ZTextData.create(type = 12, textData = data.subtitle3Data, textAlignment = alignment))

        tag1.setZTagDataWithVisibility(ZTagData.create(data.tag1Data))
        tag2.setZTagDataWithVisibility(ZTagData.create(data.tag2Data))

        // The button hides itself when the data has none.
        button.setButtonData(data.button)
    }

    /**
     * Background colour (bg_color, else the holder's bgColor, else white), border colour, corner
     * radius (the client-set backgroundCornerRadius, else the default), elevation and layout config.
     */
    private fun setupContainer(data: ImageTextSnippetDataType43) {
        val bgColor = ViewUtils2.resolveColor(context, data.backgroundColor ?: data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = ViewUtils2.resolveColor(context, data.borderColor)
        val radius = data.backgroundCornerRadius ?: defaultCornerRadius
        ViewUtils2.setRoundedBackground(
            this,
            bgColor,
            radius,
            borderColor,
            borderColor?.let { context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) }
        )
        elevation = if (data.shouldShowElevation == true) {
            context.resources.getDimension(R.dimen.sushi_spacing_micro)
        } else {
            0f
        }
        data.containerFullWidth?.takeIf { it }?.let {
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        data.layoutConfigData?.let { ViewUtils2.applyLayoutConfig(this, it) }
    }

    /**
     * The image takes the client-set width and height (dp) and scale type when given, and its
     * aspect ratio from imageAspectRatio, else from the image data.
     */
    private fun setupImage(data: ImageTextSnippetDataType43) {
        image.layoutParams?.let { params ->
            data.imageWidth?.let { params.width = ViewUtils2.dpToPx(it, context) }
            data.imageHeight?.let { params.height = ViewUtils2.dpToPx(it, context) }
            image.layoutParams = params
        }
        data.imageScaleType?.let { image.scaleType = it }
        data.imageLayoutConfigData?.let { ViewUtils2.applyLayoutConfig(image, it) }
        ViewUtils2.setImageData(image, data.imageData, data.imageAspectRatio)
    }
}
