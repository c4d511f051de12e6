/*
 * Renders a collapsible card: a title, two subtitles, an image and a column of generated subtitle
 * rows, with an icon that rotates to show whether the card is open. setData stores the data
 * object, binds every element, rebuilds the rows, then picks one of three background styles. The
 * expanded flag lives in the data's accordionConfig and is written back there, so whoever holds
 * that object sees the change. toggleExpanded flips the flag, animates the icon, reapplies
 * visibility through updateTitleVisibility and then reports the tap to Interaction. Before setData
 * runs, a tap changes no data but still animates and notifies with null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Both the framework and callers can pass interaction here, or they can assign it later. It is the
 * only outward callback.
 */
class ZAccordionSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<AccordionSnippetDataType5> {

    /**
     * This is the bound data. The view also writes the toggled expanded flag back into its
     * accordionConfig.
     */
    private var snippetData: AccordionSnippetDataType5? = null
    /**
     * This is the absolute icon rotation in degrees for the expanded state. The collapsed state
     * uses 0.
     */
    private val expandedRotation = 180f
    private val animationDuration = 200L
    /**
     * This pixel radius is used only by the gradient background when the data carries no
     * cornerRadius.
     */
    private val defaultCornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.size_12, context).toFloat()
    private val accordionIcon: ZIconFontTextView
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    /**
     * This is nullable because the layout may not contain the container, so every use goes through
     * a safe call.
     */
    private val verticalSubtitles: LinearLayout?

    init {
        // The layout is inflated into this view, so it must run before the findViewById calls
        // below, which search the children it adds.
        View.inflate(context, R.layout.accordion_snippet_type_5, this)
        accordionIcon = findViewById(R.id.accordion_icon)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)
        // Both the icon and the whole card toggle. The icon's own listener takes clicks on it, so
        // a tap there toggles once.
        accordionIcon?.setOnClickListener { toggleExpanded() }
        setOnClickListener { toggleExpanded() }
    }

    /**
     * Sets the glyph and snaps the rotation without animating, so a rebound view shows its state
     * at once.
     */
    private fun setAccordionIconData(isExpanded: Boolean) {
        ViewUtils2.setIconData(
            accordionIcon,
            ZIconData.create(
                snippetData?.accordionConfig?.accordionIcon
            )
        )
        accordionIcon.rotation = if (isExpanded) expandedRotation else 0f
    }

    /**
     * An element with no content is forced GONE whatever state is requested. For example, when the
     * card is expanded and subtitle2 text is null, subtitle2 stays GONE while a filled subtitle
     * becomes VISIBLE.
     */
    private fun setViewElementVisibilityState(visibilityState: Int) {
        subtitle.visibility = if (snippetData?.subtitle?.text.isNullOrEmpty()) GONE else visibilityState
        subtitle2.visibility = if (snippetData?.subtitle2?.text.isNullOrEmpty()) GONE else visibilityState
        image.visibility = if (snippetData?.imageData?.url.isNullOrEmpty()) GONE else visibilityState
        // An empty list hides the row container, the same as a null list.
        verticalSubtitles?.visibility = if (snippetData?.subtitlesList.isNullOrEmpty()) GONE else visibilityState
    }

    /**
     * This is public, so a host can toggle the card without a tap. The Interaction is told only
     * after the view has updated.
     */
    fun toggleExpanded() {
        // A null flag counts as false, so the first toggle sets it to true.
        snippetData?.accordionConfig?.isExpanded =
            !(snippetData?.accordionConfig?.isExpanded ?: false)
        val isExpanded = snippetData?.accordionConfig?.isExpanded ?: false
        accordionIcon.clearAnimation()
        val fromRotation = if (isExpanded) expandedRotation else 0f

        // The target is absolute: 180 when expanded and 0 when collapsed, over 200 ms. Repeated
        // toggles therefore swing back and forth instead of adding rotation.
        accordionIcon.animate()
            .rotation(fromRotation)
            .setDuration(animationDuration)
            .start()

        updateTitleVisibility()
        interaction?.handleAccordionSnippetType5Tap(snippetData)
    }

    /**
     * The title shows when collapsed. When expanded, it shows only if shouldKeepTitleOnExpand is
     * true. A null flag matches neither branch, so the title is hidden.
     */
    fun updateTitleVisibility() {
        title.visibility = if (snippetData?.accordionConfig?.isExpanded == false) {
            VISIBLE
        } else if (snippetData?.accordionConfig?.isExpanded == true &&
            snippetData?.accordionConfig?.shouldKeepTitleOnExpand == true
        ) {
            VISIBLE
        } else {
            GONE
        }

        // The body elements are visible only when the flag is true, and a null flag hides them.
        setViewElementVisibilityState(
            if (snippetData?.accordionConfig?.isExpanded == true) VISIBLE else GONE
        )
    }

    override fun setData(data: AccordionSnippetDataType5?) {
        // Null data is ignored, so the previously bound content stays on screen.
        data ?: return
        snippetData = data
        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                type = 23,
                text = data.accordionConfig?.title,
                textColor = R.color.sushi_grey_900
            )

        )

        // Rows are rebuilt only for a non-null list. removeAllViews stops rows from piling up when
        // the view is rebound, and an empty list just clears them. A null list hides the container
        // and keeps the old rows.
        verticalSubtitles?.let { subtitles ->
            if (data.subtitlesList != null) {
                subtitles.removeAllViews()
                data.subtitlesList?.let {
                    it.forEach {
                        verticalSubtitles?.addView(
                            ZTextView(context).apply {
                                // Each row wraps its content and gets a bottom padding of size_8,
                                // which spaces consecutive rows apart.
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(
                                    R.dimen.sushi_spacing_micro,
                                    context
                                )
                                ViewUtils2.setTextData(
                                    this,
                                    ZTextData.create(
                                        type = 22,
                                        text = it.title
                                    )
                                )
                                setPadding(
                                    0,
                                    0,
                                    0,
                                    context.resources.getDimensionPixelOffset(R.dimen.size_8)
                                )
                            }
                        )
                    }
                }
            } else {
                verticalSubtitles?.visibility = GONE
            }
        }

        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                type = 34,
                text = data.subtitle,
                textColor = R.color.sushi_grey_900
            )
        )
        // Whether subtitle2 is clickable comes from its data and defaults to false.
        ViewUtils2.setTextData(
            subtitle2,
            ZTextData.create(
                type = 14,
                text = data.subtitle2,
                textColor = R.color.sushi_grey_900
            ),
            isClickable = data.subtitle2?.isClickable ?: false
        )

        // This reads snippetData, so it must come after the assignment above to pick up the new
        // config.
        setAccordionIconData(snippetData?.accordionConfig?.isExpanded ?: false)

        ViewUtils2.setImageData(
            image,
            ZImageData.fromImageData(snippetData?.imageData),
            1.04f
        )

        ViewUtils2.applyLayoutConfigData(this, data.layoutConfigData)

        // This runs after all content is bound, because visibility depends on whether each text,
        // image and list is present.
        updateTitleVisibility()

        // When the data gives no color or it cannot be resolved, the background falls back to
        // white and the border to grey_100.
        val bgColor = context?.let { ViewUtils2.getColorFromData(it, snippetData?.snippetBgColor) }
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = context?.let { ViewUtils2.getColorFromData(it, snippetData?.borderColor) }
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        //in case if gradient data is there, we set it directly and do not do any other ops on the view.
        if (snippetData?.gradientColorData != null &&
            (snippetData?.gradientColorData?.colors == null || !snippetData?.gradientColorData?.colors.isNullOrEmpty())
        ) {
            // The gradient branch runs when gradient data exists and its colors list is null or
            // non-empty; only an empty list falls through. The radius is written into the gradient
            // data object: cornerRadius is converted from dp, or defaultCornerRadius is used.
            snippetData?.gradientColorData?.cornerRadius =
                snippetData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius
            snippetData?.gradientColorData?.let {
                // All eight radius values are the same, so every corner gets the same rounding.
                // The gradient runs left to right with a half-point border.
                ViewVisibilityUtils.applyGradientBackground(
                    this,
                    it,
                    floatArrayOf(
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius,
                        it.cornerRadius
                    ),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    borderColor,
                    ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context)
                )
            }
            // This branch uses its own spacing: a page-side bottom margin under subtitle2, an
            // inset around the image and a larger image corner radius.
            ViewUtils2.updateMarginDimens(subtitle2, bottom = R.dimen.sushi_spacing_page_side)
            ViewUtils2.setMarginDimens(
                image,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.dimen_point_five,
                R.dimen.dimen_point_five
            )
            image.setCornerRadius(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context))

        } else if (snippetData?.topRadius != null || snippetData?.bottomRadius != null) {
            // The first four entries take topRadius and the last four take bottomRadius, and a
            // missing side becomes 0. For example, topRadius 8 alone gives a rounded top and a
            // square bottom.
            ViewUtils2.setRoundedBackgroundWithRadii(
                this,
                bgColor,
                floatArrayOf(
                    snippetData?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
                    snippetData?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
                ),
                borderColor,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null
            )
            // Both non-gradient branches use the same femto margins and image corner radius.
            ViewUtils2.updateMarginDimens(subtitle2, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils2.setMarginDimens(
                image,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            image.setCornerRadius(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, context))

        } else {
            // As in the other branches, cornerRadius is converted with dpToPx, and the
            // fallback is read as a raw dimension in pixels.
            ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                snippetData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: context.resources.getDimension(R.dimen.dimen_10),
                borderColor,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null
            )
            ViewUtils2.updateMarginDimens(subtitle2, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils2.setMarginDimens(
                image,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            image.setCornerRadius(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, context))
        }

    }

    /**
     * A host implements this to react after each toggle. It receives the data object with its flag
     * already flipped.
     */
    open interface Interaction {
        fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)
    }
    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
