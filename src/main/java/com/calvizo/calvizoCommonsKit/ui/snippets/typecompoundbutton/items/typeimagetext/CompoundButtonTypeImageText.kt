/*
 * Renders a selectable row with an image, several texts, an optional right-side button or icon,
 * background media, and either a checkbox or a radio button. `updateCheckedUi` is the main pass,
 * run after the base class has set `currentData`: it picks the press animation and click
 * listeners, shows one button type, and rewires constraints for the button position. It then tints
 * the buttons, paints the background and binds the image and texts. `onToggleClick` flips the
 * inherited checked state and repaints through `onStateUpdated`, or plays disabled feedback
 * through `onDisabledClick` when the checkbox is marked disabled. Every method reads the shared
 * `currentData`, so none of them draws anything useful before data has been bound.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.children
import com.calvizo.base.core.extensions.getColorFromData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.PrefixMediaItemBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.playDisabledFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.setIconSize
import com.calvizo.calvizoCommonsKit.utils.extensions.setViewAlpha
import com.calvizo.calvizoCommonsKit.utils.extensions.updateConstraints
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.lib.data.media.Media

/**
 * The optional `interactionProvider` is only told about taps that `onDisabledClick` handles; every
 * other tap stays inside the view.
 */
class CompoundButtonTypeImageText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: CompoundButtonInteractionListener? = null,
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    ) : CompoundButton<CompoundButtonDataTypeImageText>(ctx, attrs, defStyle, interactionListener) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The layout is inflated with attach-to-parent set to true, so its views become children of
     * this view as soon as it is constructed, before any data arrives.
     */
    override val binding: PrefixMediaItemBinding =
        PrefixMediaItemBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        // This listener is set only once, here, and nothing later replaces it, so image taps
        // always go to the disabled-feedback path whatever the checked or disabled state.
        binding.imageView.setOnClickListener {
            onDisabledClick()
        }
    }

    /**
     * The checked colour falls back from `buttonTint` to grey 400 when the checkbox is disabled,
     * or to `themeColor500` otherwise. The unchecked colour tries the error colour (only when
     * `isError` is true), then `uncheckedButtonTint`, then `buttonTint`, then grey 400 or
     * `themeColor700`. For example, with no tints, no error and the checkbox enabled, the checked
     * colour is `themeColor500` and the unchecked colour is `themeColor700`.
     */
    private fun setCheckBox(isError: Boolean?) {
        val checkedColor = currentData?.buttonTint?.let { context.resolveColorOrNull(it) }
            ?: if (currentData?.isCheckboxDisabled == true) {
                ThemeUtils.resolveThemeColor(R.attr.color_base_grey_400, context)
            } else {
                ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
            }
        val uncheckedColor = if (isError == true) {
            currentData?.errorConfig?.buttonColor?.let { context.resolveColorOrNull(it) }
        } else {
            null
        } ?: currentData?.uncheckedButtonTint?.let { context.resolveColorOrNull(it) }
        ?: currentData?.buttonTint?.let { context.resolveColorOrNull(it) }
        ?: if (currentData?.isCheckboxDisabled == true) {
            ThemeUtils.resolveThemeColor(R.attr.color_base_grey_400, context)
        } else {
            ThemeUtils.resolveThemeColor(R.attr.themeColor700, context)
        }
        // `ColorStateList` uses the first state set that matches, so the empty set must stay last
        // as the catch-all for the unchecked state; if it came first, the checked colour would
        // never show.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            ),
            intArrayOf(checkedColor, uncheckedColor),
        )
        // With no `buttonScale`, the checkbox keeps its natural size, whereas the radio button
        // below defaults to 0.9.
        binding.checkBox.scaleX = currentData?.buttonScale ?: 1.0f
        binding.checkBox.scaleY = currentData?.buttonScale ?: 1.0f
        binding.checkBox.buttonTintList = colorStateList
        // The divider shows only for a disabled checkbox; in one listener branch of
        // `updateCheckedUi`, tapping it leads to disabled feedback.
        binding.divider.visibility = if (currentData?.isCheckboxDisabled == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Uses the same fallback chain as `setCheckBox` but has no grey disabled branch, so both
     * colours default to `themeColor700`.
     */
    private fun setRadioButton(isError: Boolean?) {
        val checkedColor = currentData?.buttonTint?.let { context.resolveColorOrNull(it) }
            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor700, context)
        val uncheckedColor = if (isError == true) {
            currentData?.errorConfig?.buttonColor?.let { context.resolveColorOrNull(it) }
        } else {
            null
        } ?: currentData?.uncheckedButtonTint?.let { context.resolveColorOrNull(it) }
        ?: currentData?.buttonTint?.let { context.resolveColorOrNull(it) }
        ?: ThemeUtils.resolveThemeColor(R.attr.themeColor700, context)
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            ),
            intArrayOf(checkedColor, uncheckedColor),
        )
        binding.radioButton.scaleX = currentData?.buttonScale ?: 0.9f
        binding.radioButton.scaleY = currentData?.buttonScale ?: 0.9f
        binding.radioButton.buttonTintList = colorStateList
    }

    /**
     * Once the row becomes checked while an error config exists, the error text is hidden and both
     * buttons are re-tinted without the error colour. Unchecking does not bring the error back
     * until the next full bind.
     */
    override fun onCheckedStateChanged() {
        if (isChecked) {
            val errorConfig = currentData?.errorConfig
            if (errorConfig != null) {
                binding.calvizoTextStub.visibility = GONE
                setCheckBox(false)
                setRadioButton(false)
            }
        }
    }

    /**
     * Called from `updateCheckedUi` and after each toggle, so the row background always follows
     * the current checked state. The outer container colour falls back to transparent when
     * `containerBgColor` does not resolve.
     */
    override fun onStateUpdated() {
        if (isChecked) {
            applyBackground(
                bgColor = currentData?.checkedBgColor,
                borderColor = currentData?.checkedBorderColor,
            )
        } else {
            applyBackground(
                bgColor = currentData?.uncheckedBgColor,
                borderColor = currentData?.uncheckedBorderColor,
            )
        }
        val containerColor = getColorFromData(context, currentData?.containerBgColor)
        setBackgroundColor(containerColor ?: ResourceUtils.getColor(R.color.color_transparent))
    }

    override fun updateCheckedUi() {
        // The base update runs first; everything after it reads `currentData` and overrides the
        // state-list animator and listeners on top of it.
        super.updateCheckedUi()
        // The bounce animator is applied only to radio buttons, and only when removal is not
        // requested. A non-null `clickAnimation` below replaces it.
        if (currentData?.shouldRemoveStateListAnimator != true) {
            if (currentData?.buttonType == CompoundButtonType.RADIO_BUTTON) {
                stateListAnimator = AnimationType.BOUNCE.loadStateListAnimator(context)
            }
        }
        currentData?.clickAnimation?.let { clickAnimation ->
            stateListAnimator = when (clickAnimation) {
                AnimationType.ALPHA_EFFECT -> {
                    // The listener returns false so the touch still reaches the click handling.
                    // Alpha drops to 0.5 while the row is pressed and returns to 1.0 on release or
                    // cancel, and the state-list animator is cleared so the two effects do not
                    // mix.
                    setOnTouchListener { view, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
                        }
                        false
                    }
                    null
                }

                else -> {
                    // Clears a touch listener left over from an earlier bind that used
                    // `ALPHA_EFFECT`.
                    setOnTouchListener(null)
                    clickAnimation.loadStateListAnimator(context)
                }
            }
        }
        // A null `isClickable` counts as clickable.
        val clickable = currentData?.isClickable ?: true
        if (clickable) {
            // When the container is clickable, the whole row toggles, plus the checkbox and
            // divider when a `clickAction` exists. When it is not, only the checkbox toggles and
            // the divider gives disabled feedback.
            if (currentData?.isContainerClickable == true) {
                if (currentData?.clickAction != null) {
                    setOnClickListener { onToggleClick() }
                    binding.checkBox.setOnClickListener { onToggleClick() }
                    binding.divider.setOnClickListener { onToggleClick() }
                } else {
                    setOnClickListener { onToggleClick() }
                    binding.divider.setOnClickListener(null)
                }
            } else {
                binding.checkBox.setOnClickListener { onToggleClick() }
                binding.divider.setOnClickListener {
                    onDisabledClick()
                }
            }
        } else {
            // A non-clickable row still toggles on tap and is forced clickable; the only visible
            // difference is the 0.6 alpha applied to its contents at the end of this method.
            setOnClickListener { onToggleClick() }
            binding.divider.setOnClickListener(null)
            this.isClickable = true
        }
        // Any other or null button type hides both buttons.
        when (currentData?.buttonType) {
            CompoundButtonType.CHECK_BOX -> {
                binding.checkBox.visibility = VISIBLE
                binding.radioButton.visibility = GONE
            }

            CompoundButtonType.RADIO_BUTTON -> {
                binding.radioButton.visibility = VISIBLE
                binding.checkBox.visibility = GONE
            }

            else -> {
                binding.checkBox.visibility = GONE
                binding.radioButton.visibility = GONE
            }
        }

        when (currentData?.buttonPosition) {
            CompoundButtonPosition.LEFT -> {
                setupTextClickListeners()
                // `LEFT` and `TOP_LEFT` share the same constraint rewiring and differ only in
                // radio alpha: 0.5 dims the radio button, 0.0 makes it invisible while it still
                // takes part in layout.
                setViewAlpha(0.5f, binding.radioButton)
            }

            CompoundButtonPosition.TOP_LEFT -> {
                setupTextClickListeners()
                setViewAlpha(0.0f, binding.radioButton)
            }

            else -> {
                // Compound button sits at the end; the texts end before the right-side view
                var referencedId = binding.checkBox.id
                // The action button is chained to whichever of the two buttons is shown for this
                // type.
                if (currentData?.buttonType == CompoundButtonType.RADIO_BUTTON) {
                    referencedId = binding.radioButton.id
                }
                // The end anchor for the title is chosen in this order: `rightButton`, then
                // `rightIcon`, then the barrier.
                val marginReferenceId =
                    if (currentData?.rightButton != null) {
                        binding.actionButton.id
                    } else if (currentData?.rightIcon != null) {
                        binding.iconText.id
                    } else {
                        binding.barrier.id
                    }
                binding.priceText.updateConstraints {
                    startToStart = binding.guidelineTop.id
                }
                binding.titleText.updateConstraints {
                    endToStart = marginReferenceId
                }
                binding.checkBox.updateConstraints {
                    endToEnd = binding.guidelineEnd.id
                }
                binding.radioButton.updateConstraints {
                    endToEnd = binding.guidelineEnd.id
                }
                binding.actionButton.updateConstraints {
                    endToStart = referencedId
                }
                setViewAlpha(0.5f, binding.radioButton)
            }
        }
        // The error tint applies only when `formFieldState` is exactly the string "error"; any
        // other value, or null, uses the normal colours.
        setCheckBox(currentData?.formFieldState == "error")
        setRadioButton(currentData?.formFieldState == "error")
        // Repaints the background here so that a rebind with new colours matches the current
        // checked state without waiting for a toggle.
        onStateUpdated()
        binding.container.elevation = currentData?.elevation ?: 0f
        binding.container.applyLayoutConfig(currentData?.layoutConfigData)
        // Each padding dimension is converted to pixels and set on a guideline. `paddingStart`
        // becomes guidelineTop's begin offset, `paddingTop` becomes guidelineBottom's begin
        // offset, `paddingBottom` becomes guidelineStart's end offset, and `paddingEnd` becomes
        // guidelineEnd's end offset.
        currentData?.layoutConfigData?.let {
            binding.guidelineTop.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(it.paddingStart))
            binding.guidelineBottom.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(it.paddingTop))
            binding.guidelineStart.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(it.paddingBottom))
            binding.guidelineEnd.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(it.paddingEnd))
        }
        binding.imageView.bindImageData(currentData?.imageData, -1, -2)
        binding.priceText.bindTextData(
            ZTextData.Companion.create(13, currentData?.titleData),
        )
        binding.priceText.applyLayoutConfig(currentData?.titleLayoutConfigData)
        // The error text is kept only while the form state is "error"; otherwise it is null and
        // the stub is hidden below.
        val errorText = currentData?.errorConfig?.errorText.takeIf {
            currentData?.formFieldState == "error"
        }
        // Style 12 is none of the binder's listed styles: the text is bound as a CalvizoTextView of
        // type 24.
        errorText?.let { binding.calvizoTextStub.setData(ProductCardTextBinder(it, 12)) }
        if (errorText == null) {
            binding.calvizoTextStub.visibility = GONE
        }

        binding.tagView.applyTagWithDefaults(currentData?.titleTag)
        binding.subtitleText.bindTextData(
            ZTextData.Companion.create(13, currentData?.subtitle1Data),
        )
        // A listener is added only when the subtitle is clickable; otherwise a listener from an
        // earlier bind is removed.
        if (currentData?.subtitle1Data?.isClickable == true) {
            binding.subtitleText.setOnClickListener { onToggleClick() }
        } else {
            binding.subtitleText.setOnClickListener(null)
            binding.subtitleText.isClickable = false
        }
        binding.captionText.bindTextData(
            ZTextData.Companion.create(13, currentData?.subtitleData2),
        )
        binding.titleText.bindText(
            ZTextData.Companion.create(23, currentData?.rightText),
        )
        // Visibility follows `rightButton`, but the toggle listener is attached whether or not the
        // button is shown.
        binding.actionButton.apply {
            setIconSize(16.0f, null)
            updateVisibility(
                this@CompoundButtonTypeImageText.currentData?.rightButton,
                AtomicLibR.dimen.dimen_0,
            )
            setOnClickListener { onToggleClick() }
        }
        binding.iconText.bindIcon(currentData?.rightIcon)
        // The icon is sized and made to toggle only when `rightIcon` is present.
        if (currentData?.rightIcon != null) {
            binding.iconText.setIconSize(24.0f, null)
            binding.iconText.setOnClickListener { onToggleClick() }
        }
        // A null `bgMedia` hides the media stub instead of binding it.
        val mediaData = currentData?.bgMedia
        setBgMedia(mediaData)
        binding.prefixText.bindData(currentData?.prefixMediaTextData, 8)

        // A clickable row restores full opacity, so a row dimmed by an earlier non-clickable bind
        // does not stay faded.
        if (clickable) {
            resetContainerAlpha()
        } else {
            setContainerAlpha(0.6f)
        }
    }

    /**
     * Only the container's direct children are changed; the alpha of deeper descendants is left as
     * it was.
     */
    fun resetContainerAlpha() {
        binding.container.children.forEach {
            it.alpha = 1.0f
        }
    }

    fun setContainerAlpha(alpha: Float) {
        binding.container.children.forEach {
            it.alpha = alpha
        }
    }

    /**
     * Sets no listeners, despite its name. It rewires constraints for a leading button:
     * `priceText` starts after the visible button and `titleText` starts after `priceText`. Both
     * texts end at the action button, the icon, or guidelineEnd, and both buttons start at
     * guidelineTop.
     */
    fun setupTextClickListeners() {
        var referencedId = binding.checkBox.id
        if (currentData?.buttonType == CompoundButtonType.RADIO_BUTTON) {
            referencedId = binding.radioButton.id
        }
        binding.priceText.updateConstraints {
            startToEnd = referencedId
        }
        binding.titleText.updateConstraints {
            startToEnd = binding.priceText.id
        }
        val marginReferenceId =
            if (currentData?.rightButton != null) {
                binding.actionButton.id
            } else if (currentData?.rightIcon != null) {
                binding.iconText.id
            } else {
                null
            }
        // A null reference means nothing sits on the right, so both texts stretch to guidelineEnd.
        if (marginReferenceId != null) {
            binding.priceText.updateConstraints {
                endToStart = marginReferenceId
            }
            binding.titleText.updateConstraints {
                endToStart = marginReferenceId
            }
        } else {
            binding.priceText.updateConstraints {
                endToEnd = binding.guidelineEnd.id
            }
            binding.titleText.updateConstraints {
                endToEnd = binding.guidelineEnd.id
            }
        }

        binding.actionButton.updateConstraints {
            endToEnd = binding.guidelineEnd.id
        }
        binding.iconText.updateConstraints {
            endToEnd = binding.guidelineEnd.id
        }
        binding.checkBox.updateConstraints {
            startToStart = binding.guidelineTop.id
        }
        binding.radioButton.updateConstraints {
            startToStart = binding.guidelineTop.id
        }
    }

    /**
     * Plays the disabled feedback, then passes the current data to the interaction provider, if
     * one is set, so that it can react to the tap.
     */
    fun onDisabledClick() {
        playDisabledFeedback()
        interactionProvider?.onTypeCompoundButtonImageClickedWhenDisabled(currentData)
    }

    /**
     * A non-null `cornerRadius` wins for both the top and bottom corners. Otherwise the top uses
     * `topRadius` and the bottom uses `bottomRadius`, each defaulting to 0. For example,
     * `cornerRadius` null, `topRadius` 8 and `bottomRadius` null give 8dp converted to pixels for
     * the top corners and 0 for the bottom.
     */
    fun applyBackground(
        bgColor: ColorData?,
        borderColor: ColorData?,
    ) {
        val cornerRadius =
            currentData?.cornerRadius?.dpToPx()?.toFloat()
                ?: currentData?.topRadius?.dpToPx()?.toFloat() ?: 0f
        val bottomRadius =
            currentData?.cornerRadius?.dpToPx()?.toFloat()
                ?: currentData?.bottomRadius?.dpToPx()?.toFloat() ?: 0f

        // A gradient is drawn on the root instead, so `bgColor`, `borderColor`, the radii and the
        // border width have no effect while `bgGradient` is set.
        if (currentData?.bgGradient != null) {
            binding.root.applyGradientBackground(
                currentData?.bgGradient,
            )
        } else {
            // The first four radius values take the top radius and the last four the bottom
            // radius. The fill and border both fall back to white, and the border width falls back
            // to the `sushi_spacing_femto` dimension.
            binding.container.setRoundedBackgroundWithBorder(
                ColorUtils.resolveColor(context, bgColor) ?: ResourceUtils.getColor(R.color.sushi_white),
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                ),
                ColorUtils.resolveColorOrDefault(context, borderColor, null)
                    ?: ResourceUtils.getColor(R.color.sushi_white),
                currentData?.borderWidth?.dpToPx()
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                null,
                null,
            )
        }
    }

    /**
     * A checkbox marked disabled is never toggled and only gives feedback. Otherwise the inherited
     * checked state flips and the background is repainted straight away, because this method calls
     * `onStateUpdated` itself.
     */
    fun onToggleClick() {
        if (currentData?.isCheckboxDisabled == true) {
            onDisabledClick()
        } else {
            toggle()
            onStateUpdated()
        }
    }

    /**
     * Non-null media is bound into the stub together with this view; null hides the stub so that
     * media from an earlier bind does not remain.
     */
    fun setBgMedia(media: Media?) {
        if (media != null) {
            binding.mediaViewStub.setData(ActionHandler2(6, media, this))
        } else {
            binding.mediaViewStub.visibility = GONE
        }
    }
}
