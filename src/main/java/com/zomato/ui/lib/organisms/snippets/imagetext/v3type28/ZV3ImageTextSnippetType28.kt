/*
 * Custom ConstraintLayout that inflates a fixed layout and binds a V3ImageTextSnippetDataType28
 * onto it: a background image, three header texts, a circular progress with optional centre text,
 * and a bottom strip with a title, a suffix icon and a rounded background. setData stores the
 * model first, then runs the title, right-container and bottom-container binders in that order.
 * The subtitle binders read the stored model rather than their parameter, so the model must be
 * stored before they run. A click anywhere on the view forwards the stored model's clickAction to
 * the optional Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.customProgressCircle.CustomProgressCircle

class ZV3ImageTextSnippetType28 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType28> {
    /**
     * Strip whose background is set in setBottomContainer; that method's parameter has the same
     * name, so the field is reached there as this.bottomContainer.
     */
    private val bottomContainer: LinearLayout

    private val titleView: StaticTextView

    private val subtitleView: StaticTextView

    private val subtitle2View: StaticTextView

    private val bottomSubtitleView: StaticTextView

    private val imageView: ZRoundedImageView
    /**
     * Last model passed to setData, null included; the click listener reads it at click time, and
     * setTitleAndSubtitle reads its subtitles.
     */
    @JvmField var snippetData: V3ImageTextSnippetDataType28? = null
    private val bottomTitleView: StaticTextView
    private val bottomIconView: StaticIconView
    private val progressCircle: CustomProgressCircle

    init {
        // Inflates into this view itself, so every findViewById lookup below must run after it.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_28, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        imageView = findViewById(R.id.image)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomTitleView = findViewById(R.id.bottom_title)
        bottomIconView = findViewById(R.id.bottom_icon)
        progressCircle = findViewById(R.id.progress_circle)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        ViewUtils.setPadding(this, ViewUtils.getDimensionPixelOffset(R.dimen.dimen_16, context))
        // One listener covers the whole view; with no interaction a click does nothing, and with
        // no snippetData it forwards null.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType28Click(snippetData?.clickAction)
        }
    }

    private fun setBottomContainer(bottomContainer: V3Type28BottomContainer?) {
        // radius holds bgColor resolved to an Int through ViewUtils.resolveColor; it is null when
        // there is no container or no color, which selects the else branch.
        val radius = ViewUtils.resolveColor(context, bottomContainer?.bgColor)?.toInt()
        when {
            radius != null -> {
                ViewUtils.setRoundedBackground(
                    radius,
                    ViewUtils.getDimensionPixelOffset(R.dimen.size_8, context),
                    this.bottomContainer
                )
            }
            else -> {
                // Clears the background left by an earlier bind, since the same view is rebound
                // through setData.
                this.bottomContainer.background = null
            }
        }
        StaticViewBinder.bindTextData(
            bottomTitleView,
            ZTextData.Companion.create(
                31,
                bottomContainer?.titleData,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_white
            )
        )
        // Built from suffixIcon, which is null when either the container or the icon is absent.
        StaticViewBinder.bindZIconData(
            bottomIconView,
            ZIconData.Companion.create(bottomContainer?.suffixIcon)
        )
    }

    private fun setRightContainer(rightContainer: V3Type28RightContainer?) {
        when (rightContainer) {
            // Without a right container only the circle is hidden; the subtitle binding below
            // still runs, with null text.
            null -> progressCircle.isVisible = false
            else -> {
                // Shown first, and hidden again at the end of this branch if progress.value is
                // null.
                progressCircle.isVisible = true
                val progressColor = ViewUtils.resolveColor(context, rightContainer.progress?.progressColor)
                // The fill falls back to sushi_red_500 when progressColor is missing or does not
                // resolve; the background below falls back to sushi_grey_200 in the same way.
                when {
                    progressColor != null -> {
                        progressCircle.setProgressBarColour(progressColor)
                    }
                    else -> {
                        progressCircle.setProgressBarColour(
                            ContextCompat.getColor(
                                context,
                                R.color.sushi_red_500
                            )
                        )
                    }
                }
                val progressBGColor = ViewUtils.resolveColor(context, rightContainer.progress?.progressBGColor)
                when {
                    progressBGColor != null -> {
                        progressCircle.setProgressBGColour(progressBGColor)
                    }
                    else -> {
                        progressCircle.setProgressBGColour(
                            ContextCompat.getColor(
                                context,
                                R.color.sushi_grey_200
                            )
                        )
                    }
                }
                // Centre text is set only when titleData is non-null; otherwise the circle keeps
                // whatever text an earlier bind gave it.
                rightContainer.titleData?.let {
                    progressCircle.setCircleTextData(it)
                }
                rightContainer.progress?.maxValue?.let {
                    // The fraction is dropped, so a maxValue of 7.9 becomes 7; a null maxValue
                    // skips the call entirely.
                    progressCircle.setMaxValue(it.toInt())
                }
                val value = rightContainer.progress?.value
                when {
                    // A null value hides the circle even though the colors above were already
                    // applied.
                    value != null -> {
                        progressCircle.setProgress(value)
                    }
                    else -> progressCircle.isVisible = false
                }
            }
        }

        // The right container's subtitle goes to bottomSubtitleView, and this runs whether or not
        // rightContainer is null.
        StaticViewBinder.bindTextData(
            bottomSubtitleView,
            ZTextData.Companion.create(
                21,
                rightContainer?.subtitleData,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_white
            )
        )
    }

    /**
     * The title comes from the parameter, but both subtitles come from snippetData, so setData
     * must assign snippetData before calling this method.
     */
    private fun setTitleAndSubtitle(type: V3ImageTextSnippetDataType28) {
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.Companion.create(
                36,
                type.titleData,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_white
            )
        )
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.Companion.create(
                22,
                snippetData?.subtitleData,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_white
            )
        )
        StaticViewBinder.bindTextData(
            subtitle2View,
            ZTextData.Companion.create(
                22,
                snippetData?.subtitle2Data,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_white
            )
        )
    }

    /**
     * Called repeatedly on the same view, so each binder sets or clears its views from the new
     * model rather than relying on a fresh layout.
     */
    override fun setData(type: V3ImageTextSnippetDataType28?) {
        // Stored before the null check, so a null bind also makes later clicks forward a null
        // action.
        snippetData = type
        // A null model returns here and leaves every view showing the previous bind.
        type ?: return
        ViewUtils.loadImage(imageView, type.bgImageData, null)
        setTitleAndSubtitle(type)
        setRightContainer(type.rightContainer)
        setBottomContainer(type.bottomContainer)
    }

    /**
     * Callback for taps on the whole snippet; it receives the stored model's clickAction, which
     * may be null.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)
    }
}
