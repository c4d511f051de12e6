/*
 * Renders a card from MultilineTextSnippetDataType7 with a top title and subtitle, a middle list
 * of rows that each have an optional image and optional text, and up to two buttons with
 * separators, all over a rounded, bordered background. Kotlin runs initializers from top to
 * bottom, so construction happens in this order: the layout is inflated, the child view fields are
 * looked up, and then the click listeners are attached. setData is the only way content gets in.
 * It stores the data and rebuilds every part, so the same view can be bound again.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader

class MultilineTextSnippetType7 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: MultilineTextSnippetType7Interaction? = null,
) : LinearLayout(ctx, set, i), DataBindable<MultilineTextSnippetDataType7> {
    /**
     * Holds the last non-null value given to setData; it is not changed when setData receives
     * null.
     */
    @JvmField
    var data: MultilineTextSnippetDataType7? = null
    private val viewResources: Resources = context.resources
    /**
     * Pixel width and height of every middle-row image.
     */
    private val imageSize = viewResources.getDimensionPixelSize(R.dimen.size_40)

    init {
        // Inflation must run before the findViewById fields below, because those fields are
        // initialized after this block.
        View.inflate(ctx, R.layout.layout_multiline_snippet_type_7, this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    private val button1: ZButton = findViewById(R.id.button1)
    private val button2: ZButton = findViewById(R.id.button2)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val firstSeparator: ZSeparator = findViewById(R.id.separator2)
    private val secondSeparator: ZSeparator = findViewById(R.id.separator3)
    private val middleContainer: LinearLayout = findViewById(R.id.middle_container)

    /**
     * Each listener is built with this view and an index: 0 for button1 and 1 for button2.
     */
    init {
        button1.setOnClickListener(MultilineTextSnippetType7ButtonListener(this, 0))
        button2.setOnClickListener(MultilineTextSnippetType7ButtonListener(this, 1))
    }

    /**
     * A null argument returns immediately, so the previous content and data stay in place.
     */
    override fun setData(dataInDataTypeThree: MultilineTextSnippetDataType7?) {
        if (dataInDataTypeThree == null) return
        data = dataInDataTypeThree
        titleView.bindTextData(
            ZTextData.create(
                58,
                dataInDataTypeThree.topContainerData?.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitleView.bindTextData(
            ZTextData.create(
                22,
                dataInDataTypeThree.topContainerData?.subtitleData,
                textColor = R.color.sushi_grey_500
            )
        )

        // Rows are rebuilt on every bind, so the old ones are removed first; otherwise they would
        // pile up when the view is bound again.
        middleContainer.removeAllViews()
        // The index is ignored. A row with neither image nor title is still added as an empty
        // container that keeps its top margin.
        data?.middleContainerData?.itemsData?.forEachIndexed { _, item ->
            val itemContainer = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = HORIZONTAL
                setMarginsFromDimens(top = R.dimen.sushi_spacing_extra)
            }

            // Without image data no image view is added, so the title becomes the first child of
            // the row.
            item.imageData?.let {
                val image = ZRoundedImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                    // The image gets a square size of size_40 and corners rounded by
                    // sushi_spacing_macro.
                    ImageUtils.setImageDimensions(this, it, imageSize, imageSize, cornerRadius, false)
                }
                // Loads the themed URL into the sized view and passes the item's cross-fade config
                // when there is one.
                ZImageLoader.loadImage(image, it.themedImageData.url, 0, it.crossFadeConfig?.toImageLoaderCrossFadeConfig())
                itemContainer.addView(image)
            }

            item.titleData?.let {
                val title = ZTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    setMarginsFromDimens(R.dimen.sushi_spacing_base)
                }
                title.applyTextData(
                    ZTextData.create(23, it, textColor = R.color.sushi_grey_700)
                )
                itemContainer.addView(title)
            }
            middleContainer.addView(itemContainer)
        }

        ZButton.applyButtonDataDefault(button1, dataInDataTypeThree.bottomContainerData?.button1Data)
        // Each separator copies its button's visibility after that button's data has been applied;
        // swapping the two lines would copy a stale value.
        firstSeparator.visibility = button1.visibility
        ZButton.applyButtonDataDefault(button2, dataInDataTypeThree.bottomContainerData?.button2Data)
        secondSeparator.visibility = button2.visibility

        this.applyLayoutConfig(data?.layoutConfigData)

        // When resolveColor returns null, the background falls back to sushi_white; the border
        // falls back to sushi_grey_200 in the same way.
        val backgroundColor: Int = resolveColor(context, dataInDataTypeThree.bgColor)
            ?: resources.getColor(R.color.sushi_white)
        // A radius given in dp is converted to pixels, so 12 becomes dpToPx(12); without a value
        // the size_20 dimension is used.
        val cornerRadius: Float = dataInDataTypeThree.cornerRadius?.let { dpToPx(it).toFloat() }
            ?: viewResources.getDimensionPixelSize(R.dimen.size_20).toFloat()
        val borderColor: Int = resolveColor(context, dataInDataTypeThree.borderColor)
            ?: resources.getColor(R.color.sushi_grey_200)
        // The border width is sushi_spacing_pico, and the last argument is passed as null.
        this.setBackgroundWithBorder(
            backgroundColor,
            cornerRadius,
            borderColor,
            viewResources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            null
        )
    }

    /**
     * Callbacks for the two bottom buttons; each receives the snippet data, which may be null.
     */
    interface MultilineTextSnippetType7Interaction {
        fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
        fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    }
}
