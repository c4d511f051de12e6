/*
 * Renders a selectable card row from ZRadioButton9Data, with an optional left image, a title, two
 * subtitles, a bottom tag, a radio button and a loader overlay. setData stores the data in
 * currentData and then binds every child. It calls updateRadioButton and updateLoader, which read
 * that same field. Clicks on the card, the radio button and the title go to listener objects built
 * around this view. handleClick reads currentData and either plays nudge animations on the listed
 * text views or reports the selection to interaction. Inactive data greys the image, dims the
 * children and disables the radio button.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.loadImageData
import com.zomato.ui.lib.utils.LegacyAnimationUtil

class ZRadioSnippetType9
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        interaction: RadioSnippetListener? = null,
    ) : FrameLayout(context, attrs, defStyle, defStyleRes),
        DataBindable<ZRadioButton9Data> {
        // Shared state: setData is the only writer, while handleClick, updateRadioButton and
        // updateLoader all read it, so those methods act on whatever was last bound.
        var currentData: ZRadioButton9Data? = null
        val interaction: RadioSnippetListener? = interaction
        // defaultCornerRadius is already in pixels and is used only when the data has no
        // topRadius.
        var defaultCornerRadius = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context)
        // Fallback for both background and stroke colour whenever a colour from the data cannot be
        // resolved.
        var defaultColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        var strokeWidth = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
        // Tag text colour used when the tag data has no colour or resolves none.
        val tagTextDefault = ContextCompat.getColor(context, R.color.sushi_grey_700)
        // Alpha values passed to setChildrenAlpha in setData for the active and inactive states.
        val ACTIVE_ALPHA = 1.0f
        val INACTIVE_ALPHA = 0.7f
        // abc is the margin given to leftImageBarrier in setData when a left image URL is present.
        val abc = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between, context)

        private val bottomTag: ZTag
        private val title: StaticTextView
        private val subtitle1: StaticTextView
        private val subtitle2: StaticTextView
        private val radioButton: ZRadioButton
        private val leftImage: ZRoundedImageView
        private val progress: ZProgressView
        private val loaderContainer: FrameLayout
        private val contentContainer: ConstraintLayout
        private val leftImageBarrier: Barrier

        // This dispatcher is attached only at the end of updateRadioButton, after the checked
        // state has been written.
        private val checkedChangeListener: CheckedChangeDispatcher =
            CheckedChangeDispatcher(
                this,
                16
            )

        init {
            // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
            // the lookups below search inside it.
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_radio_snippet_type_9, this, true)
            bottomTag = view.findViewById<ZTag>(R.id.bottom_tag)
            title = view.findViewById<StaticTextView>(R.id.title)
            subtitle1 = view.findViewById<StaticTextView>(R.id.subtitle1)
            subtitle2 = view.findViewById<StaticTextView>(R.id.subtitle2)
            radioButton = view.findViewById<ZRadioButton>(R.id.radioButton)
            leftImage = view.findViewById<ZRoundedImageView>(R.id.left_image)
            progress = view.findViewById<ZProgressView>(R.id.progress)
            loaderContainer = view.findViewById<FrameLayout>(R.id.loader_container)
            contentContainer = view.findViewById<ConstraintLayout>(R.id.content_container)
            leftImageBarrier = view.findViewById<Barrier>(R.id.left_image_barrier)
            clipToPadding = true
            // With clipToOutline set, children are clipped to the outline of the rounded
            // background drawn in setData.
            clipToOutline = true
            // The whole card, the radio button and the title each get their own listener instance,
            // told apart only by the number passed with this view.
            setOnClickListener(
                RadioSnippetClickListener(
                    this,
                    0
                )
            )
            radioButton.setOnClickListener(
                RadioSnippetClickListener(
                    this,
                    1
                )
            )

            if (title != null) {
                ViewUtils.setClickListenerWithData(
                    title,
                    RadioSnippetTitleCallback(
                        this,
                        1
                    ),
                    RadioSnippetClickListener(
                        this,
                        2
                    )
                )
            }
        }

        // Tracks the click first, even when currentData is null, because the tracking provider may
        // itself be null and is called through a safe call.
        fun handleClick() {
            val trackingProvider = AtomicLibInit.createTrackingProvider()
            trackingProvider?.trackWithDataProvider(currentData)
            // A nudge click never changes the selection; if actionData is not a
            // NudgeSnippetViewActionData, the cast yields null and nothing animates.
            if (currentData?.clickAction?.actionType ==
                "nudge_snippet_view"
            ) {
                // Nudge action: animate the views listed in the action data instead of selecting
                val actionData = currentData?.clickAction?.actionData as? NudgeSnippetViewActionData
                actionData?.views?.forEach { nudgeView: String ->
                    when {
                        // Matching is a case-insensitive substring test in this order, so
                        // the subtitle entries are matched before the plain title; each entry
                        // starts at most one animation.
                        nudgeView.contains("subtitle1", true) ->
                            LegacyAnimationUtil.createAnimator(subtitle1).start()

                        nudgeView.contains("subtitle2", true) ->
                            LegacyAnimationUtil.createAnimator(subtitle2).start()

                        nudgeView.contains("title", true) ->
                            LegacyAnimationUtil.createAnimator(title).start()
                    }
                }
            } else if (currentData?.isInActive == false) {
                // The selection is reported only when isInActive is explicitly false; a null flag
                // or null data sends no callback.
                interaction?.onRadioButtonSnippet8SelectedChanged(
                    currentData
                )
            }
        }

        // Resets the radio button to visible and enabled on each bind; setData later disables it
        // again for inactive data.
        fun updateRadioButton() {
            with(radioButton) {
                visibility = View.VISIBLE
                // The listener is removed before isChecked is written, so restoring the bound
                // state does not dispatch a checked change as if the user had tapped.
                setOnCheckedChangeListener(null)
                isEnabled = true
                // Both isSelected and isChecked become false when currentData or its isSelected is
                // null.
                isSelected = currentData?.isSelected ?: false
                isChecked = currentData?.isSelected == true
                setOnCheckedChangeListener(checkedChangeListener)
            }
        }

        // The loader container and the progress view are always shown or hidden together; null
        // data or a null flag hides both.
        fun updateLoader() {
            with(currentData) data@{
                with(progress) {
                    if (this@data?.shouldShowLoader == true) {
                        loaderContainer.visibility = View.VISIBLE
                        visibility = View.VISIBLE
                    } else {
                        loaderContainer.visibility = View.GONE
                        visibility = View.GONE
                    }
                }
            }
        }

        override fun setData(data: ZRadioButton9Data?) {
            // currentData is replaced even for null, but the early return then leaves every child
            // showing the previous binding.
            currentData = data
            if (data == null) return

            with(leftImage) {
                // The image is loaded only for a non-null, non-empty URL; otherwise the view is
                // removed from layout with GONE.
                if (!currentData?.leftImage?.url.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    loadImageData(
                        currentData?.leftImage,
                        leftImage,
                        R.dimen.size_20
                    )
                } else {
                    visibility = View.GONE
                }
            }

            title.apply {
                StaticViewBinder.setTextData(
                    this,
                    currentData?.titleData
                )
            }
            subtitle1.apply {
                StaticViewBinder.setTextData(
                    this,
                    currentData?.subtitle1Data
                )
            }
            subtitle2.apply {
                StaticViewBinder.setTextData(
                    this,
                    currentData?.subtitle2Data
                )
            }

            with(bottomTag) {
                setZTagDataWithVisibility(currentData?.tagData)
                // The text size falls back to 12 when the tag data, its text data or the type is
                // missing.
                val size = currentData?.tagData?.zTextData?.type?.toInt() ?: 12
                setTextSize(size)
                setTextColor(currentData?.tagData?.zTextData?.getTextColor(context, tagTextDefault) ?: tagTextDefault)
            }

            // Must run before the inactive check below, which undoes the enabling and listener
            // that this call sets.
            updateRadioButton()

            // topRadius is passed through dpToPx; when it is absent, defaultCornerRadius is used
            // as is.
            val cornerRadius =
                currentData?.topRadius?.let {
                    com.zomato.ui.atomiclib.utils.ViewUtils
                        .dpToPx(
                            it
                        )
                } ?: defaultCornerRadius

            currentData?.bottomRadius?.let { com.zomato.ui.atomiclib.utils.ViewUtils.dpToPx(it) }

            val borderColor = currentData?.borderColor

            // With a border colour, the content gets base padding and the stroke is drawn in that
            // colour, falling back to defaultColor.
            if (borderColor != null) {
                ViewUtils.setPaddingDimens(
                    contentContainer,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                ViewUtils.setRoundedBackground(
                    this,
                    ViewUtils.getColorFromData(context, currentData?.bgColor) ?: defaultColor,
                    cornerRadius,
                    ViewUtils.getColorFromData(context, currentData?.borderColor) ?: defaultColor,
                    strokeWidth
                )
            } else {
                ViewUtils.setPaddingDimens(
                    contentContainer,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                // Without a border, the stroke uses the background colour, so it does not stand
                // out, and the padding shrinks to femto.
                ViewUtils.setRoundedBackground(
                    this,
                    ViewUtils.getColorFromData(context, currentData?.bgColor) ?: defaultColor,
                    cornerRadius,
                    ViewUtils.getColorFromData(context, currentData?.bgColor) ?: defaultColor,
                    strokeWidth
                )
            }

            // For a bound view reused across items, this branch and the else branch both set the
            // colour filter, alpha and clickability, so no state from the previous item remains.
            if (currentData?.isInActive == true) {
                val cm = ColorMatrix()
                // A saturation of 0 turns the left image to greyscale; the else branch uses 1,
                // which leaves the colours unchanged.
                cm.setSaturation(0f)
                leftImage.colorFilter = ColorMatrixColorFilter(cm)
                ViewUtils.setChildrenAlpha(
                    this,
                    INACTIVE_ALPHA,
                    null,
                    subtitle2
                )
                // Detaching the checked-change listener and disabling the button keep an inactive
                // item from being toggled.
                radioButton.isClickable = false
                radioButton.setOnCheckedChangeListener(null)
                radioButton.isEnabled = false
            } else {
                radioButton.isClickable = true
                val cm = ColorMatrix()
                cm.setSaturation(1f)
                leftImage.colorFilter = ColorMatrixColorFilter(cm)
                ViewUtils.setChildrenAlpha(
                    this,
                    ACTIVE_ALPHA,
                    null,
                    subtitle2
                )
            }
            // Runs after the alpha changes, so the loader's visibility reflects the current data
            // only.
            updateLoader()

            // With no image, the barrier margin is zero, so the text does not keep a gap reserved
            // for an image.
            if (currentData?.leftImage?.url.isNullOrEmpty()) {
                leftImageBarrier?.setDpMargin(0)
            } else {
                leftImageBarrier?.setMargin(abc)
            }

            // The spoken description uses accessibilityTextToRead when present and otherwise the
            // title text; the title itself is marked not important for accessibility, so it is
            // not read a second time.
            AccessibilityUtils.setContentDescription(this,
                "${currentData?.contentDescription?.accessibilityTextToRead ?: currentData?.titleData?.text}")
            // The title text is then reachable only through this view's own description and label
            // set just above and below.
            AccessibilityUtils.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO, title)
            AccessibilityUtils.setAccessibilityLabel(this,
                "${currentData?.titleData?.text}"
            ) { RadioSnippetTitleCallback(this, 0).invoke() }
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
