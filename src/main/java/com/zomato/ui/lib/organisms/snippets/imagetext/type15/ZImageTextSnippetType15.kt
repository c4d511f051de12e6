/*
 * Renders an ImageTextSnippetDataType15 as a card view. The outer view inflates its layout and
 * creates an ImageTextViewHolder that looks up the child views once. Each setData call then goes
 * to the holder, which stores the data and rebinds every child. The holder sets texts, the
 * progress bar, the image and its overlay tag, a constraint on the title's bottom, then padding
 * and a rounded, bordered background. A single root click listener reads the stored data and the
 * listener at click time, so setInteraction and setData may be called in either order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder.bindTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData

/**
 * A thin view that forwards all binding and click wiring to its holder.
 */
class ZImageTextSnippetType15 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType15> {
    /**
     * Created only after inflate, so the holder's findViewById calls can find the inflated
     * children.
     */
    val holder: ImageTextViewHolder

    init {
        inflate(context, R.layout.layout_gold_unlocks, this)
        holder = ImageTextViewHolder(this)
    }

    fun interface SnippetClickListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    }

    /**
     * Passing null leaves the root clickable but makes clicks do nothing.
     */
    fun setInteraction(interaction: SnippetClickListener?) {
        holder.interaction = interaction
    }

    /**
     * A null argument keeps the previous binding on screen instead of clearing it.
     */
    override fun setData(data: ImageTextSnippetDataType15?) {
        if (data == null) return
        holder.setData(data)
    }

    class ImageTextViewHolder(val view: View) :
        DataBindable<ImageTextSnippetDataType15> {
        /**
         * Shared state: the root click listener and the borderColor, bgColor and cornerRadius
         * getters all read this.
         */
        var snippetData: ImageTextSnippetDataType15? = null
        val titleView: ZTextView?
        val iconImageView: ImageView?
        val iconImageOverlayText: StaticTextView?
        val iconImageOverlayTextContainer: FrameLayout?
        val subtitleView: ZTextView?
        val subtitleView2: ZTextView?
        val progressBar: ZProgressBar?
        var interaction: SnippetClickListener? = null
        /**
         * Declared non-null, unlike the other views, so the layout must contain parent_layout.
         */
        val parentLayout: ConstraintLayout

        init {
            titleView = view.findViewById(R.id.title)
            iconImageView = view.findViewById(R.id.iconImageView)
            iconImageOverlayText = view.findViewById(R.id.iconImageOverlayText)
            iconImageOverlayTextContainer = view.findViewById(R.id.iconImageOverlayTextContainer)
            subtitleView = view.findViewById(R.id.subtitle)
            subtitleView2 = view.findViewById(R.id.subtitle2)
            progressBar = view.findViewById(R.id.progress)
            parentLayout = view.findViewById(R.id.parent_layout)
            view.setOnClickListener {
                interaction?.onSnippetClicked(snippetData)
            }
        }

        /**
         * Unlike the outer setData, null is accepted here: it skips the content block but still
         * resets the padding and background to their no-border, white defaults.
         */
        override fun setData(data: ImageTextSnippetDataType15?) {
            this.snippetData = data
            bindData(view, parentLayout)
        }

        private fun bindData(view: View, parentLayout: ConstraintLayout) {

            // Content binding runs only with data; the padding and background code after this
            // block runs either way.
            snippetData?.let { data ->
                titleView?.setMarkdownTextWithDefaults(
                    ZTextData.create(
                        size = 25,
                        textData = data.titleData,
                        defaultColorAttr = R.attr.color_text_default
                    )
                )
                subtitleView?.setMarkdownTextWithDefaults(
                    ZTextData.create(
                        size = 13,
                        textData = data.subtitleData1,
                        defaultColorAttr = R.attr.color_text_secondary
                    )
                )
                subtitleView2?.setMarkdownTextWithDefaults(
                    ZTextData.create(
                        size = 11,
                        textData = data.subtitleData2,
                        defaultColorAttr = R.attr.color_text_secondary
                    )
                )
                // Gravity is reset on every bind from the subtitle's alignment, so a rebound view
                // doesn't keep the old alignment.
                subtitleView2?.gravity =
                    ViewUtils2.alignmentToGravity(data.subtitleData2?.alignment)
                val progressBarData = data.progressBarData
                // Defaults to 0 when the bar data exists but has no totalProgress.
                val progress = progressBarData?.totalProgress ?: 0

                // Hiding the bar when its data is absent stops a reused view from showing the
                // previous snippet's bar.
                if (progressBarData != null) {
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.setProgress(progress)
                    progressBarData.bgColorData?.let {
                        progressBar?.setBackGroundColor(it)
                    }
                    // Only the first progress colour is used, paired with the bar background
                    // colour; for example, colours [A, B] with background C give the gradient [A,
                    // C], and C may be null.
                    progressBarData.progressColors?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        progressBar?.setGradientColor(
                            listOf(
                                getListItemOrNull(0, it),
                                (progressBarData.bgColorData)
                            )
                        )
                    }
                } else {
                    progressBar?.visibility = View.GONE
                }


                iconImageView?.let {
                    ViewUtils2.loadImageOrHide(it, data.imageData, null)
                }
                // Bound on every pass, even when the tag container is hidden below; the call
                // tolerates the nullable view.
                iconImageOverlayText.bindTextData(ZTextData.create(size = 11, textData = data.imageData?.overlayText, defaultColorAttr = R.attr.color_text_secondary))

                // Cloned from the current layout so only the title's bottom constraint changes
                // when it is applied back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentLayout)


                // An image tag background pins the title's bottom to the parent; otherwise that constraint is cleared
                if (data.imageData?.bgColor != null) {
                    // Falls back to the lime colour token when the tag colour can't be resolved.
                    val tagColor = ViewUtils2.resolveColorData(
                        view.context,
                        data.imageData?.bgColor
                    ) ?: ViewUtils2.getColorForToken(view.context,ColorToken.COLOR_BASE_LIME_100)
                    val radius = ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_18,
                        view.context)
                    val drawable = ViewUtils2.createRoundedBackground(tagColor, radius, 0, 0)
                    iconImageOverlayText?.background = drawable
                    iconImageOverlayText?.gravity = Gravity.CENTER

                    // Parent ID 0 pins the title's bottom to the parent's bottom.
                    titleView?.id?.let { constraintSet.connect(it, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM) }
                    constraintSet.applyTo(parentLayout)
                    iconImageOverlayTextContainer?.visibility = View.VISIBLE
                } else {
                    // Clearing the constraint removes any pin left over from an earlier bind with
                    // a tag.
                    titleView?.id?.let {
                        constraintSet.clear(it,
                            ConstraintSet.BOTTOM)
                    }
                    constraintSet.applyTo(parentLayout)
                    iconImageOverlayTextContainer?.visibility = View.GONE
                }

            }

            // A border colour gets extra padding on all sides; without one, the padding is
            // smaller, with a mini bottom.
            if (snippetData?.borderColor != null) {
                ViewUtils2.setPaddingFromResources(
                    parentLayout,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra
                )
            } else {
                ViewUtils2.setPaddingFromResources(
                    parentLayout,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_mini
                )
            }
            val context = view.context
            // Falls back to white when the colour is null or can't be resolved, so a missing
            // border colour draws a white border.
            val bgColorValue = context?.let { ViewUtils2.resolveColorData(it, bgColor) }
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val borderColorValue = context?.let { ViewUtils2.resolveColorData(it, borderColor) }
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            // The border width is always applied, even with no border colour.
            ViewUtils2.applyRoundedBackgroundDefault(
                parentLayout,
                bgColor = bgColorValue,
                cornerRadius = cornerRadius,
                borderColor = borderColorValue,
                borderWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }


        private val borderColor: ColorData?
            get() = snippetData?.borderColor

        private val bgColor: ColorData?
            get() = snippetData?.bgColor

        /**
         * Converts the dp value to pixels through the helper; a null radius gives 0f, meaning
         * square corners.
         */
        private val cornerRadius: Float
            get() {
                val radiusInt = snippetData?.cornerRadius
                return if (radiusInt != null) {
                    ViewUtils2.intDpToPxInt(radiusInt).toFloat()
                } else {
                    0f
                }
            }

    }
}
