/*
 * Shows a row with title, subtitle, left image, title suffix image, right icon and an optional
 * checkbox, all bound from CheckBoxSnippetType7Data. The init block inflates the layout, caches
 * the child views and attaches two CheckBoxClickListener instances: mode 0 on the whole snippet
 * and mode 1 on the checkbox frame. setData stores the data, which those listeners read later. It
 * then binds each view, picks a gradient or plain background, sets the checkbox state, tint and
 * listener, and sets the elevation. Interaction receives the resulting click callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZCheckboxType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    initialInteraction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType7Data> {
    /**
     * Public field read by CheckBoxClickListener on each tap, so it must reflect the last setData
     * call.
     */
    @JvmField
    var data: CheckBoxSnippetType7Data? = null
    /**
     * Receives click callbacks from CheckBoxClickListener; while it is null, taps report nothing.
     */
    var interaction: ZCheckboxType7Snippet.Interaction? = null
    val checkBox: ZCheckBox
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val leftImageView: ZRoundedImageView
    val titleSuffixImageView: ZRoundedImageView
    val rightIconView: StaticIconView
    val checkBoxFrame: View

    /**
     * onZCheckBoxType7Clicked gets either the snippet's clickAction or, for a disabled checkbox,
     * the checkbox's clickActionData.
     */
    interface Interaction {
        fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?)
        fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?)
    }

    init {
        this.interaction = initialInteraction
        // Inflates into this view itself, so the findViewById lookups below must follow it.
        View.inflate(context, R.layout.checkbox_snippet_type_7, this)
        
        checkBox = findViewById(R.id.checkbox)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        titleSuffixImageView = findViewById(R.id.title_suffix_image)
        rightIconView = findViewById(R.id.right_icon)
        checkBoxFrame = findViewById(R.id.checkbox_frame)
        
        // Lets children draw outside this view's bounds and padding instead of being clipped.
        setClipToPadding(false)
        setClipChildren(false)
        // Mode 0 makes a tap anywhere on the snippet send the snippet click action, while mode 1
        // on the frame either toggles the checkbox or reports the checkbox action.
        ViewUtils2.setClickListenerWithProvider(this, ZCheckboxType7DataProvider(this, 0), CheckBoxClickListener(this, 0))
        ViewUtils2.setClickListenerWithProvider(
            checkBoxFrame,
            ZCheckboxType7DataProvider(this, 1),
            CheckBoxClickListener(this, 1)
        )
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
    }

    override fun setData(data: CheckBoxSnippetType7Data?) {
        this.data = data
        // With null data the field is cleared, but the views keep whatever an earlier bind set.
        if (data == null) return

        val titleData = ZTextData.create(13, this.data?.title, colorResId = R.color.sushi_grey_900)
        StaticViewBinder.bindTextData(titleView, titleData)
        val subtitleData = ZTextData.create(12, this.data?.subtitle, colorResId = R.color.sushi_grey_600)
        StaticViewBinder.bindTextData(subtitleView, subtitleData)
        val titleSuffixImageView = this.titleSuffixImageView
        val imageData: ImageData? = this.data?.title?.suffixImage
        val aspectRatio = 2.25f
        val maxWidth = R.dimen.dimen_16
        // The suffix image uses a 2.25 aspect ratio against dimen_16, while the left image below
        // uses 1:1 against the same dimension.
        ViewUtils2.setImageSizeWithAspectRatio(titleSuffixImageView, imageData, aspectRatio, maxWidth)
        ViewUtils2.setImageData(this.titleSuffixImageView, this.data?.title?.suffixImage, null)
        ViewUtils2.setImageSizeWithAspectRatio(this.leftImageView, this.data?.leftImage, 1.0f, R.dimen.dimen_16)
        ViewUtils2.setImageData(this.leftImageView, this.data?.leftImage, null)
        val rightIconView = this.rightIconView
        val iconData: IconData? = this.data?.rightIcon
        val leftIcon: Int? = ContextCompat.getColor(this.context, R.color.sushi_grey_600)
        StaticViewBinder.bindIconData(rightIconView, iconData, leftIcon)
        // A gradient fills left to right; without one, the background is a primary-colour drawable
        // with zero corner radius.
        var gradient: GradientColorData? = this.data?.gradientColorData
        if (gradient != null) {
            ViewUtils2.setGradientBackground(this, gradient, GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            setBackground(ViewUtils2.getRoundedDrawable(ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_BACKGROUND_PRIMARY), 0.0f, this))
        }
        val checkBoxData = this.data?.checkBoxData
        if (checkBoxData != null) {
            checkBox.setVisibility(View.VISIBLE)
            checkBoxFrame.setVisibility(View.VISIBLE)
            // Detaching the listener first keeps setChecked from firing the handler while state is
            // restored from data.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.setChecked(checkBoxData.isChecked == true)
            // A disabled checkbox cannot be tapped directly, and the frame's mode 1 listener then
            // reports the checkbox action instead of toggling.
            checkBox.setEnabled(checkBoxData.isDisabled != true)
            checkBox.setClickable(checkBoxData.isDisabled != true)
            checkBox.setOnCheckedChangeListener(
                CheckedChangeHandler(
                    8,
                    checkBoxData,
                    this
                )
            )
            val color = checkBoxData.color
            val isDisabled = checkBoxData.isDisabled == true
            val local_disableStateCheckboxColor =
                ContextCompat.getColor(context, R.color.sushi_grey_200)
            val states = arrayOf(
                intArrayOf(16842912), // checked
                intArrayOf(-16842912), // unchecked
                intArrayOf(16842910) // enabled
            )
            // All three entries carry the same colour c, so an enabled checkbox tints the same
            // whether checked or not. c falls back to themeColor500 when the data colour is
            // missing.
            if (isDisabled.not()) {
                val colorData: ColorData? = this.data?.checkBoxData?.color
                val c = ViewUtils2.getColorFromData(context, colorData)
                    ?: ViewUtils2.getAttrColor(R.attr.themeColor500, context)
                checkBox.setButtonTintList(
                    ColorStateList(
                        states,
                        intArrayOf(c, c, c)
                    )
                )
            } else {
                // A disabled checkbox gets a single-entry list tinted with sushi_grey_200,
                // ignoring the data colour.
                checkBox.setButtonTintList(
                    ColorStateList(
                        arrayOf(intArrayOf(-16842910)),
                        intArrayOf(local_disableStateCheckboxColor)
                    )
                )
            }
            // Title margins use size_3 when the checkbox is shown and sushi_spacing_macro when it
            // is hidden.
            if (titleView != null) {
                ViewUtils2.setMarginsFromDimens(titleView, R.dimen.size_3)
            }
        } else {
            if (titleView != null) {
                ViewUtils2.setMarginsFromDimens(titleView, R.dimen.sushi_spacing_macro)
            }
            checkBox.setVisibility(View.GONE)
            checkBoxFrame.setVisibility(View.GONE)
        }
        val localViewElevation = this.data?.viewElevation
        // Elevation arrives in dp and is converted to pixels; null sets 0, so a rebound view drops
        // any earlier elevation.
        val dpToPx = if (localViewElevation != null) ViewUtils2.dpToPxFloat(localViewElevation) else 0f
        setElevation(dpToPx)
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
