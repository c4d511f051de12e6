/*
 * Binds V2ImageTextSnippetType66Data into one snippet with a leading image, a title, an optional
 * subtitle row, a right title and button, an optional bottom separator and a wrapping row of tags.
 * The constructor inflates the layout into this view and caches its children. setData then fills
 * every part in a fixed order and stores the data in currentData. After the views are filled, it
 * chooses the image margins, the container padding and a rounded background from the data. When a
 * bind carries tags, setTagsDataInFlexBox rebuilds the tag views from scratch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutPadding
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.bind
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.hideTextData
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveDimenPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromResDefault
import com.zomato.ui.atomiclib.utils.setViewMarginRes
import com.zomato.ui.lib.R
import androidx.core.content.ContextCompat

class ZV2ImageTextSnippetType66 : ConstraintLayout, DataBindable<V2ImageTextSnippetType66Data> {
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleLayout: LinearLayout
    private val subtitleView: ZTextView
    private val rightButton: ZButton
    private val bottomSeparator: ZSeparator
    /**
     * Nullable because the lookup may find nothing, so every use goes through a safe call and tags
     * are silently skipped when the view is absent.
     */
    private val tagsFlexBox: FlexboxLayout?
    private val rightTitleView: ZTextView

    val interaction: ActionListener? = null
    /**
     * Set only by setData with non-null data, so it keeps the last real bind.
     */
    var currentData: V2ImageTextSnippetType66Data? = null

    /**
     * Generates the shorter Java overloads, including the (Context, AttributeSet) one used for XML
     * inflation; both style arguments default to 0, which means no default style.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        defStyleRes: Int = DEFAULT_VALUE,
        interaction: ActionListener? = null
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Attaches the inflated children to this view, so it must run before the findViewById
        // calls below.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_66, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleLayout = findViewById(R.id.ll_subtitle)
        subtitleView = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        val barrier: Barrier = findViewById(R.id.barrier)
        bottomSeparator = findViewById(R.id.bottom_separator)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        rightTitleView = findViewById(R.id.right_title)
    }

    /**
     * Empties the flexbox first so that rebinding does not pile duplicate tags onto the old ones,
     * then adds one ZTag per entry in list order.
     */
    private fun setTagsDataInFlexBox(tagsData: List<TagData>) {
        tagsFlexBox?.removeAllViews()
        for (tag in tagsData) {
            ZTag(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setViewMarginRes(
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro
                )
                setTagData(tag)
                setBackgroundColorOrGradient(tag)
                // Only horizontal padding is set here; top and bottom are left as the tag has
                // them.
                setPaddingFromResDefault(
                    view = this,
                    startRes = R.dimen.sushi_spacing_macro,
                    endRes = R.dimen.sushi_spacing_macro
                )
                tagsFlexBox?.addView(this)
            }
        }
    }

    /**
     * Each section reads currentData after it is assigned, so for the rest of this call it is the
     * same object as data.
     */
    override fun setData(data: V2ImageTextSnippetType66Data?) {
        // A null bind returns before anything changes, leaving the previously bound content on
        // screen.
        if (data == null) return
        currentData = data

        // setting title data
        titleView.hideTextData(ZTextData.create(33, data.titleData, defaultColorRes = R.color.sushi_grey_900))

        // setting subtitle data
        val subtitleData = currentData?.subtitleData
        val subtitleLayoutView = subtitleLayout
        if (subtitleData != null) {
            subtitleLayoutView.visibility = View.VISIBLE
            subtitleView.hideTextData(ZTextData.create(21, subtitleData, defaultColorRes = R.color.sushi_grey_700))
            // An empty listener makes the row clickable, so taps on it are consumed rather than
            // passed to the parent.
            subtitleLayoutView.setOnClickListener { }
        } else {
            subtitleLayoutView.visibility = View.GONE
        }

        // setting button data
        rightButton.setData(currentData?.rightButton)
        rightTitleView.hideTextData(
            ZTextData.create(33, currentData?.rightTitle, defaultColorRes = R.color.sushi_grey_900)
        )
        // A present button gets a base start margin; a null button gets only femto, which keeps
        // the gap small when there is nothing to separate.
        currentData?.rightButton?.let {
            rightButton.setMarginsRes(start = R.dimen.sushi_spacing_base)
            rightButton.setOnClickListener { }
        } ?: rightButton.setMarginsRes(start = R.dimen.sushi_spacing_femto)

        // setting image
        ViewUtils2.setImageDimensions(
            imageView,
            currentData?.imageData,
            R.dimen.sushi_spacing_loose,
            R.dimen.sushi_spacing_loose
        )
        imageView.loadImageOrHide(currentData?.imageData, null)

        // An explicit spacing config wins outright, so shouldAddImageTopPadding is ignored
        // whenever imageSpacingConfig is non-null.
        if (currentData?.imageSpacingConfig != null) {
            ViewUtils2.applyMargins(
                imageView,
                MarginConfigData(
                    currentData?.imageSpacingConfig?.topSpacing,
                    currentData?.imageSpacingConfig?.bottomSpacing,
                    currentData?.imageSpacingConfig?.startSpacing,
                    currentData?.imageSpacingConfig?.endSpacing
                )
            )
        } else {
            // Only a true value selects the micro second margin instead of femto.
            if (currentData?.shouldAddImageTopPadding == true) {
                imageView.setViewMarginRes(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                imageView.setViewMarginRes(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            }
        }

        // setting bottom separator visibility
        if (currentData?.bottomSeparator != null) {
            ViewUtils2.setSeparatorData(bottomSeparator, currentData?.bottomSeparator)
            bottomSeparator.applyLayoutMargins(currentData?.bottomSeparatorLayoutConfigData)
        }
        else {
            bottomSeparator.visibility = View.GONE
        }

        // The identity check (===) means only the shared DEFAULT instance is swapped. A border
        // with DEFAULT gives base padding on all four sides. A border with an equal but separate
        // config uses that config as is. No border and a null config falls back to DEFAULT.
        val finalLayoutData = if (currentData?.snippetBorder != null &&
            currentData?.layoutConfigData === LayoutConfigData.DEFAULT) {
            LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base,
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base
            )
        } else currentData?.layoutConfigData?: LayoutConfigData.DEFAULT


        // apply padding
        applyLayoutPadding(this, finalLayoutData)

        // apply background
        if (data.snippetBgColor != null) {
            // snippetBgColor takes priority over bgColor. Unresolved colours fall back to white.
            // cornerRadius is converted from dp, or corner_radius_base is used. The border colour
            // is the first listed colour, and the border width is 0 when absent. For example, a
            // width of 1 with no colours draws a 1dp white border.
            applyRoundedBackgroundDefault(
                context.resolveColor(data.snippetBgColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_white),
                currentData?.cornerRadius?.dpToPx()
                    ?: R.dimen.corner_radius_base.resolveDimenPixelOffset(
                        context
                    ).toFloat(),
                context.resolveColor(currentData?.snippetBorder?.colors?.let { getSafely(0, it) })
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                currentData?.snippetBorder?.width?.dpToPxInt() ?: 0,
                null
            )
        } else {
            // Only an explicit true clears the background; false or null still draw the rounded
            // bgColor background.
            if (currentData?.shouldUseDecoration != true)
                applyRoundedBackgroundDefault(
                    context.resolveColor(data.bgColor) ?: ContextCompat.getColor(
                        context, R.color.sushi_white),
                    currentData?.cornerRadius?.dpToPx()
                        ?: R.dimen.corner_radius_base.resolveDimenPixelOffset(
                            context
                        ).toFloat(),
                    context.resolveColor(currentData?.snippetBorder?.colors?.let { getSafely(0, it) })
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    currentData?.snippetBorder?.width?.dpToPxInt() ?: 0,
                    null
                )
            else
                background = null
        }

        // set tags
        currentData?.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
            tagsFlexBox?.visibility = View.VISIBLE
            setTagsDataInFlexBox(tags)
        } ?: run { tagsFlexBox?.visibility = View.GONE }
    }

    /**
     * A marker interface with no methods; nothing in this class calls through it.
     */
    interface ActionListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
