/*
 * Renders a V2ImageTextSnippetDataType56 as a full-width row. The row has three stacked texts and
 * a circular left image with an optional pill-shaped top-left label. On its right it shows either
 * an image or a tag. init inflates the layout and looks up each child view once. setData then
 * stores the item and binds, in this order, the texts, the images and tags, and the background.
 * The stored item is what a tap passes to the InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType56 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType56>, ViewRenderer {
    /**
     * These child views are found by id in init, so each id must exist in the inflated layout.
     */
    private val leftText: ZTextView
    private val leftImage: ZCircularImageView
    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val subtitle1Text: ZTextView
    private val rightTag: ZTag
    private val rightImage: ZRoundedImageView
    /**
     * Holds the last item passed to setData, including null. Only setData writes it, and the click
     * listener reads it.
     */
    var data: V2ImageTextSnippetDataType56? = null
        private set

    init {
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_56, this)
        leftText = findViewById(R.id.leftText)
        leftImage = findViewById(R.id.leftImage)
        titleText = findViewById(R.id.tvTitle1)
        subtitleText = findViewById(R.id.tvSubtitle1)
        subtitle1Text = findViewById(R.id.tvSubtitle2)
        rightTag = findViewById(R.id.rightTag)
        rightImage = findViewById(R.id.rightImage)
        // Set here so the row fills its parent's width and its height follows its content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // data is read when the tap happens, so a tap before setData, or after setData(null), does
        // nothing. Otherwise the listener gets the item bound most recently.
        setOnClickListener {
            val currentData = data ?: return@setOnClickListener
            interaction?.v2ImageTextSnippetType56SnippetClick(currentData)
        }
        clipChildren = false
    }

    interface InteractionListener {
        fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)
    }

    /**
     * Nothing happens on attach or detach. All binding is done in setData.
     */
    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {}

    /**
     * The work is posted, so the colour is applied after setData returns rather than during it. A
     * null cornerRadius gives square corners (radius 0). A colour that does not resolve clears any
     * earlier background, so a reused view does not keep the previous item's colour.
     */
    private fun setBackground(type: V2ImageTextSnippetDataType56) {
        post {
            val backgroundColor = ViewUtils2.resolveColor(context, type.bgColor)
            if (backgroundColor != null) {
                ViewUtils2.setBackgroundColorWithRadius(
                    backgroundColor,
                    (type.cornerRadius ?: 0).toFloat(),
                    this
                )
            } else {
                background = null
            }
        }
    }

    /**
     * Each text is bound and then set to GONE when its field is null, so the lines that remain
     * close up. All three texts are capped at MAX_TITLE_LINES, which is one line each.
     */
    private fun setTextData(type: V2ImageTextSnippetDataType56?) {
        ViewUtils2.setTextData(
            titleText, ZTextData.create(
                35, type?.titleData,
                maxLines = MAX_TITLE_LINES
            )
        )
    titleText.visibility = if (type?.titleData == null) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(
            subtitleText, ZTextData.create(
                22, type?.subtitleData,
                maxLines = MAX_TITLE_LINES
            )
        )
    subtitleText?.visibility = if (type?.subtitleData == null) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(
            subtitle1Text, ZTextData.create(
                35, type?.subtitle1Data,
                maxLines = MAX_TITLE_LINES
            )
        )
    subtitle1Text.visibility = if (type?.subtitle1Data == null) View.GONE else View.VISIBLE
    }

    private fun setUserImageInfoData(type: V2ImageTextSnippetDataType56?) {

        // The right image and the right tag are never visible together. With rightImageData, the
        // image is bound at RATIO_FIXED and the tag is hidden. Without it, the image is hidden and
        // the tag is shown and bound from rightTagData.
        rightImage.apply {
            if (type?.rightImageData!=null) {
                ViewUtils2.setZImageData(
                    rightImage,
                    ZImageData.fromImageData(type.rightImageData),
                    aspectRatio = RATIO_FIXED
                )
                visibility = View.VISIBLE
                rightTag.visibility = View.GONE
            } else {
                visibility = View.GONE
                rightTag.visibility = View.VISIBLE
                ZTag.bindWithStyle(rightTag, type?.rightTagData)

                // If the tag colour does not resolve, themeColor500 from the current theme is used
                // instead, so the tag always gets a rounded background.
                val backColor =
                    ViewUtils2.resolveColor(context, type?.rightTagData?.tagColorData)

                ViewUtils2.setBackgroundColorWithRadius(
                    backColor ?: ThemeUtils.getColorFromTheme(
                        R.attr.themeColor500,
                        context
                    ),
                    context.resources.getDimension(R.dimen.sushi_spacing_extra).toFloat(),
                    rightTag
                )

                // The padding uses base spacing on the left and right and micro spacing on the top
                // and bottom.
                rightTag.setPadding(
                    context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                    context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt()
                )
            }

        }

        ViewUtils2.setImageData(
            leftImage, type?.leftImageData, null
        )

        ViewUtils2.bindTextData(
            leftText,
            ZTextData.create(14, type?.topLeftTagData?.tagText)
        )
        // The label is visible only when topLeftTagData exists.
        leftText.visibility = if (type?.topLeftTagData != null) View.VISIBLE else View.GONE
        // This is posted so leftText has been measured first. A radius of half its height rounds
        // the ends fully; for example, a height of 24 px gives a radius of 12. When no colour
        // resolves, the existing background is left unchanged.
        leftText.post {
            val tagColor = ViewUtils2.resolveColor(context, type?.topLeftTagData?.tagColorData)
            if (tagColor != null) {
                ViewUtils2.setBackgroundColorWithRadius(tagColor, leftText.height / 2f, leftText)
            }
        }
    }

    /**
     * A null item is still stored, which stops clicks. The method then returns before binding, so
     * the views keep showing the previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType56?) {

        this.data = data
        if (data == null) return
        setTextData(data)
        setUserImageInfoData(data)
        setBackground(data)

    }
    /**
     * RATIO_FIXED is the aspect ratio given to the right image.
     */
    companion object {
        private const val MAX_TITLE_LINES = 1

        private const val RATIO_FIXED = 0.7f
    }
}
