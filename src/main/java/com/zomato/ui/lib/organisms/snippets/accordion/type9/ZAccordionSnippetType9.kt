/*
 * Renders a rounded, bordered card with a top image and title, two side-by-side panels that each
 * have an optional gradient, a title and a subtitle, and a bottom subtitle. The constructor
 * inflates the layout once, caches the child views and styles the outer separators. setData then
 * pushes each value from an AccordionSnippetDataType9 into those cached views. Missing backgrounds
 * fall back to defaults, so a later bind overwrites what an earlier one set.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R

class ZAccordionSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType9> {
    /**
     * Border width for the card background. It is an integer pixel size, while the corner radius
     * below is a float dimension.
     */
    val spacingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val topLeftImage: ZRoundedImageView
    private val topTextView: ZTextView
    private val leftGradientView: View
    private val titleLeftView: ZTextView
    private val subtitleLeftView: ZTextView
    private val rightGradientView: View
    private val titleRightView: ZTextView
    private val subtitleRightView: ZTextView
    private val subtitleBottomView: ZTextView

    /**
     * The lookups must run after inflate, because findViewById searches the children that inflate
     * has just attached to this layout.
     */
    init {
        inflate(context, R.layout.accordion_snippet_type_9, this)

        topLeftImage = findViewById(R.id.iv_top_left)
        topTextView = findViewById(R.id.tv_top)

        val separatorTop = findViewById<ZSeparator>(R.id.separator_top)

        leftGradientView = findViewById(R.id.view_gradient_left)
        titleLeftView = findViewById(R.id.tv_title_left)
        subtitleLeftView = findViewById(R.id.tv_subtitle_left)

        val separatorMiddle = findViewById<ZSeparator>(R.id.separator_middle)

        rightGradientView = findViewById(R.id.view_gradient_right)
        titleRightView = findViewById(R.id.tv_title_right)
        subtitleRightView = findViewById(R.id.tv_subtitle_right)

        val separatorBottom = findViewById<ZSeparator>(R.id.separator_bottom)

        subtitleBottomView = findViewById(R.id.tv_subtitle_bottom)

        // Both outer separators get their type and grey colour here, so setData never changes
        // them.
        separatorTop.setZSeparatorType(0)
        separatorTop.setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_050))

        separatorBottom.setZSeparatorType(0)
        separatorBottom.setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_050))
    }


    /**
     * Each part has its own fallback. The fill is white when snippetBGColor is absent or does not
     * resolve, the radius is defaultCornerRadius when cornerRadius is null, and the border is
     * white when there are no border colours. Only the first border colour is read, so with two
     * colours the second is ignored.
     */
    private fun setParentBackground(type: AccordionSnippetDataType9) {
        setBackgroundWithBorder(
            bgColor = getColorFromData(context, type.snippetBGColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = type.cornerRadius ?: defaultCornerRadius,
            borderColor = getColorFromData(context, type.border?.colors?.let { getListItemOrNull(0, it) }) ?: ContextCompat.getColor(
                context,
                R.color.sushi_white
            ),
            borderWidth = spacingPico

        )
    }


    /**
     * A null argument returns before any view changes, so the previous binding stays visible.
     * Otherwise the background is set first, then each child from top to bottom.
     */
    override fun setData(type: AccordionSnippetDataType9?) {
        setParentBackground(type ?: return)
        topLeftImage.loadImageData(type.topLeftImageData, null)
        topTextView.setZTextData(ZTextData.create(24, type.titleData))

        // The left gradient runs left to right and the right one runs right to left, so the panels
        // mirror each other. When middleContainer, the panel or its bgGradient is null, the panel
        // is painted plain white instead, which replaces any gradient from an earlier bind.
        type.middleContainer?.leftContainer?.bgGradient?.let {
            leftGradientView.setGradientBackground(it, GradientDrawable.Orientation.LEFT_RIGHT)
        } ?: leftGradientView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        titleLeftView.setZTextData(ZTextData.create(24, type.middleContainer?.leftContainer?.titleData))
        subtitleLeftView.setZTextData(
            ZTextData.create(
                44,
                type.middleContainer?.leftContainer?.subtitleData
            )
        )

        type.middleContainer?.rightContainer?.bgGradient?.let {
            rightGradientView.setGradientBackground(it, GradientDrawable.Orientation.RIGHT_LEFT)
        } ?: rightGradientView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        titleRightView.setZTextData(ZTextData.create(24, type.middleContainer?.rightContainer?.titleData))
        subtitleRightView.setZTextData(
            ZTextData.create(
                44,
                type.middleContainer?.rightContainer?.subtitleData
            )
        )
        // The bottom subtitle uses size type 23, unlike the panel subtitles.
        subtitleBottomView.setZTextData(ZTextData.create(23, type.subtitleData))
    }
}
