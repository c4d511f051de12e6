/*
 * Binds a CrystalSnippetDataType2 onto an inflated framed-rating layout: a bordered left image,
 * title and subtitle, up to three buttons, background and right images, and a subtitle2/rating
 * row. setData is the entry point. It stores the data in snippetData, which applyButtonPadding and
 * setLoader read later, so setData must run before them. Buttons use one of two layouts: a
 * single-button row when only leftButton may be present, or a split row of first, middle and
 * second buttons with separators. Lifecycle callbacks pass through, and recycling goes to the
 * shared default handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.FramedRatingBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setLoaderColor
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSpacingConfig
import com.zomato.ui.atomiclib.utils.setTextData

class CrystalSnippetViewType2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0,
    val interaction: CrystalSnippetInteraction
) : ConstraintLayout(context, attributeSet, i), SnippetLifecycleHolder<CrystalSnippetDataType2> {

    companion object {
        const val ZERO_INT: Int = 0
    }

    /**
     * Inflated with attachToParent true into this view. Property initializers run in declaration
     * order, so this must stay above the findViewById lookups below, which need the inflated
     * children.
     */
    val binding: FramedRatingBinding = FramedRatingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Pixel fallback used for image height, width and radius whenever the image data gives no
     * size.
     */
    private val defaultImageSize: Int = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_50)
    /**
     * Written only by setData. applyButtonPadding and setLoader read it afterwards, so both see
     * the most recently bound data.
     */
    var snippetData: CrystalSnippetDataType2? = null
    /**
     * Looked up once during construction. At that point the view is not yet attached, so rootView
     * is this view and the search covers the inflated layout.
     */
    private val onlyButton: ZButton = rootView.findViewById(R.id.only_button)
    private val spaceView: Space = rootView.findViewById(R.id.space_view)
    private val firstButton: ZButton = rootView.findViewById(R.id.first_button)
    private val middleButton: ZButton = rootView.findViewById(R.id.middle_button)
    private val secondButton: ZButton = rootView.findViewById(R.id.second_button)
    private val secondButtonContainer: FrameLayout = rootView.findViewById(R.id.second_button_container)
    private val secondButtonLoader: ZProgressBar = rootView.findViewById(R.id.second_button_loader)
    private val verticalSeparator: View = rootView.findViewById(R.id.vertical_separator)
    private val verticalSeparator2: View = rootView.findViewById(R.id.vertical_separator_2)

    init {
        // Makes the whole snippet clickable through the cart-delivery listener, with this view
        // passed as its owner.
        setOnClickListener(
            CartDeliveryClickListener(
                this,
                25
            )
        )
    }

    /**
     * Pads a button using the snippet-level config when one exists, and otherwise derives padding
     * from the button type.
     */
    private fun applyButtonPadding(buttonType: String?, button: ZButton) {
        // An explicit buttonPadding overrides everything. The early return means the button type
        // is ignored. A "text" button with a padding config still gets that config rather than
        // zero.
        snippetData?.buttonPadding?.let {
            ViewUtils2.setLayoutConfigPadding(button, it.parsePaddingConfig())
            return
        }
        // Text-type buttons are laid out without padding
        if (buttonType != "text") {
            // Non-text buttons get the macro spacing above and below and the micro spacing left
            // and right.
            val verticalPadding = dimenToPx(
                com.zomato.ui.lib.R.dimen.sushi_spacing_macro,
                context
            )
            val horizontalPadding = dimenToPx(
                com.zomato.ui.lib.R.dimen.sushi_spacing_micro,
                context
            )
            button.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        } else {
            button.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Toggles a spinner over the right button. While loading, the button text is cleared so only
     * the spinner shows. When loading ends, the text is restored from snippetData, so setData must
     * have run first.
     */
    fun setLoader(isLoading: Boolean) {
        with(secondButtonLoader) {
            if (isLoading) {
                // The tint is applied only when loading starts. It uses the right button's color,
                // or green 700 when the data or color is absent.
                setLoaderColor(
                    this@CrystalSnippetViewType2.context,
                    snippetData?.rightButton?.color ?: ColorData("green", "700")
                )
            }
            secondButton.text = if (isLoading) null else snippetData?.rightButton?.text
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    /**
     * Holder recycling goes to the shared default. resetState and releaseResources above do
     * nothing, because this view keeps no extra state to clear.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun setData(data: CrystalSnippetDataType2?) {
        // A null argument returns at once. The previous binding and snippetData stay as they were.
        val data = data ?: return
        snippetData = data
        with(binding) {
            ImageBindingUtils.bindRoundedImage(
                image.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_32),
                image,
                data.leftImage
            )
            val leftImage = data.leftImage
            // Half the image height is passed as the radius, together with the image type. For
            // example, a 40dp height at density 2 gives 80px and a radius of 40px. A missing
            // height uses defaultImageSize instead.
            image.cornerRadius = ImageBindingUtils.resolveCornerRadius(
                image,
                leftImage?.type,
                (leftImage?.height?.dpToPx() ?: defaultImageSize) / 2f
            )
            // A null showButtonSeparator is treated like false, so the separator is hidden.
            if (data.showButtonSeparator == true) {
                buttonSeparator.visibility = View.VISIBLE
            } else {
                buttonSeparator.visibility = View.GONE
            }
            data.leftImage?.let { imageData ->
                val height = imageData.height?.dpToPx() ?: defaultImageSize
                val density = imageData.border?.width?.floatDpToPx()?.toInt() ?: 0
                // The image and gradient shrink by the border on both sides so they fit inside the
                // container's padding. For example, a 50dp height at density 3 gives 150px. With a
                // 2dp border, that is 6px per side, leaving 150 − 12 = 138px.
                val containerSize = height - (2 * density)
                leftImageContainer.visibility = View.VISIBLE
                (image.layoutParams as? FrameLayout.LayoutParams)?.let {
                    it.height = containerSize
                    it.width = containerSize
                }
                (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.let {
                    it.height = containerSize
                    it.width = containerSize
                }
                // The container's padding forms the visible border ring. When the data gives no
                // width, the thickness falls back to the pico spacing.
                val borderWidth =
                    imageData.border?.width?.toInt()?.dpToPx()
                        ?: ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
                leftImageContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                // Only the first border color is used. When the list is empty or missing, or the
                // color cannot be resolved, white is used instead.
                val borderColor = context.resolveColorData(
                    imageData.border?.colors?.let { getListItemOrNull(0, it) }
                ) ?: ResourceUtils.getColor(com.zomato.sushilib.R.color.sushi_white)
                // Radius covers the image plus the border padding on both sides
                setRoundedBackground(
                    borderColor,
                    (borderWidth * 2f + (imageData.height?.dpToPx() ?: defaultImageSize)) / 2f,
                    leftImageContainer
                )
                // The background is cleared when no color resolves, so a reused view does not keep
                // the previous item's fill.
                val bgColor = context.resolveColorData(imageData.bgColor)
                if (bgColor != null) {
                    image.setBackgroundColor(bgColor.toInt())
                } else {
                    image.background = null
                }
            } ?: let {
                leftImageContainer.visibility = View.GONE
            }
            // Runs whether or not a left image exists; bindOverlay receives the image data even
            // when it is null.
            ImageBindingUtils.bindOverlay(overlayIcon, data.leftImage, imageGradient)
            if (data.leftImage != null) {
                spaceView.visibility = View.VISIBLE
                // Tapping the image reports index 0, and only when a clickAction exists. Otherwise
                // any earlier listener is removed.
                if (data.leftImage?.clickAction != null) {
                    image.setOnClickListener(
                        CrystalSnippetType2ClickListener(
                            this@CrystalSnippetViewType2,
                            data,
                            0
                        )
                    )
                } else {
                    image.setOnClickListener(null)
                }
            } else {
                spaceView.visibility = View.GONE
            }
            data.title?.let {
                // The numeric first argument selects the text style, and the title uses the
                // theme's primary text color.
                title.setTextData(
                    ZTextData.Companion.create(
                        24,
                        it,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )
            } ?: let {
                title.visibility = View.GONE
            }
            data.subtitle?.let {
                subtitle.setTextData(
                    ZTextData.Companion.create(
                        21,
                        it,
                        textColor = com.zomato.sushilib.R.color.sushi_grey_700
                    )
                )
            } ?: let {
                subtitle.visibility = View.GONE
            }
            val middleButtonData = data.middleButton
            val divider = binding.buttonLayout2
            val button1 = binding.buttonLayout1
            // With neither middleButton nor rightButton, the single-button row is used. For
            // example, leftButton alone takes this path, while leftButton plus rightButton uses
            // the split row.
            if (middleButtonData == null && data.rightButton == null) {
                button1.rootLayout.visibility = View.VISIBLE
                divider.rootLayout.visibility = View.GONE
                data.leftButton?.let { buttonData ->
                    onlyButton.visibility = View.VISIBLE
                    onlyButton.setButtonData(buttonData)
                    applyButtonPadding(buttonData.type, onlyButton)
                    if (data.leftImage != null) {
                        // The spacer takes the left image's width, or defaultImageSize when the
                        // width is missing, so the lone button is offset by that amount.
                        spaceView.layoutParams.width =
                            data.leftImage?.width?.dpToPx() ?: defaultImageSize
                        spaceView.visibility = View.VISIBLE
                    } else {
                        spaceView.visibility = View.GONE
                    }
                    // Clicks on the lone button carry the button data and the snippet data.
                    onlyButton.setOnClickListener(
                        CrystalSnippetType2ButtonClickListener(
                            buttonData,
                            this@CrystalSnippetViewType2,
                            data
                        )
                    )
                } ?: let {
                    onlyButton.visibility = View.GONE
                    onlyButton.setOnClickListener(null)
                }
            } else {
                button1.rootLayout.visibility = View.GONE
                divider.rootLayout.visibility = View.VISIBLE
                data.leftButton?.let { buttonData ->
                    firstButton.visibility = View.VISIBLE
                    firstButton.setButtonData(data.leftButton)
                    applyButtonPadding(buttonData.type, firstButton)
                    // In the split row, the first button reports index 0 and the middle button
                    // index 1.
                    firstButton.setOnClickListener(
                        CrystalSnippetType2ButtonClickListener(
                            this@CrystalSnippetViewType2,
                            data,
                            buttonData,
                            0
                        )
                    )
                } ?: let {
                    firstButton.visibility = View.GONE
                    firstButton.setOnClickListener(null)
                }
                data.middleButton?.let { buttonData ->
                    middleButton.visibility = View.VISIBLE
                    middleButton.setButtonData(buttonData)
                    applyButtonPadding(buttonData.type, middleButton)
                    middleButton.setOnClickListener(
                        CrystalSnippetType2ButtonClickListener(
                            this@CrystalSnippetViewType2,
                            data,
                            buttonData,
                            1
                        )
                    )
                } ?: let {
                    middleButton.visibility = View.GONE
                    middleButton.setOnClickListener(null)
                }
                data.rightButton?.let {
                    secondButton.visibility = View.VISIBLE
                    secondButtonContainer.visibility = View.VISIBLE
                    secondButton.setButtonData(data.rightButton)
                    applyButtonPadding(
                        data.rightButton?.type,
                        secondButton
                    )
                    // The right button's clicks go through the same listener class as the left
                    // image, with index 1 instead of 0.
                    secondButton.setOnClickListener(
                        CrystalSnippetType2ClickListener(
                            this@CrystalSnippetViewType2,
                            data,
                            1
                        )
                    )
                } ?: let {
                    secondButtonContainer.visibility = View.GONE
                    secondButton.setOnClickListener(null)
                }
                // The button is disabled when the action is marked disabled, and enabled otherwise.
                secondButton.isEnabled = data.rightButton?.isActionDisabled != 1
            }
            // A null shouldShowVerticalSeparator counts as showing the separators. With left and
            // right buttons but no middle, both separators are visible. With left and middle only,
            // just the first one is. In the single-button row, both are hidden.
            verticalSeparator.visibility =
                if (data.leftButton != null && (data.rightButton != null || data.middleButton != null) && data.shouldShowVerticalSeparator != false) View.VISIBLE else View.GONE
            verticalSeparator2.visibility =
                if (data.rightButton != null && (data.leftButton != null || data.middleButton != null) && data.shouldShowVerticalSeparator != false) View.VISIBLE else View.GONE
            data.bgImage?.let {
                bgImage.visibility = View.VISIBLE
                // The background image is loaded only when bgImage is present; otherwise the view
                // is hidden.
                bgImage.loadImage(it)
            } ?: let {
                bgImage.visibility = View.GONE
            }
            // The right image is bound at the extra spacing size, whether or not rightImage is
            // present.
            ImageBindingUtils.bindRoundedImage(
                ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_extra),
                rightImage,
                data.rightImage
            )
            if (data.subtitle2 != null) {
                llContainer.visibility = View.VISIBLE
                subtitle2.visibility = View.VISIBLE
                subtitle2.setTextData(
                    ZTextData.Companion.create(
                        13,
                        data.subtitle2,
                        textColor = com.zomato.sushilib.R.color.sushi_grey_800
                    )
                )
            } else {
                llContainer.visibility = GONE
                subtitle2.visibility = GONE
            }
            data.ratingSnippet?.let {
                llContainer.visibility = View.VISIBLE
                ratingView.visibility = View.VISIBLE
                // The single rating is wrapped in a one-item list and drawn at the WEIGHT_200
                // dimension type.
                ratingView.bindRatingData(RATING_DIMEN_TYPES.WEIGHT_200, arrayListOf(it))
            } ?: let {
                llContainer.visibility = GONE
                ratingView.visibility = GONE
            }
            // The shared row stays visible if either subtitle2 or the rating exists.
            if (data.subtitle2 != null || data.ratingSnippet != null) {
                subtitleRatingContainer.visibility = View.VISIBLE
            } else {
                subtitleRatingContainer.visibility = View.GONE
            }
            // This runs after the subtitle2 and rating branches. So llContainer's final visibility
            // depends only on whether a title or subtitle exists. For example, a subtitle2 with no
            // title or subtitle leaves it hidden.
            if (data.subtitle != null || data.title != null) {
                llContainer.visibility = View.VISIBLE
                textLayout.visibility = View.VISIBLE
            } else {
                llContainer.visibility = View.GONE
                textLayout.visibility = View.GONE
            }
            // This condition matches exactly the split-button case chosen above. The text block
            // gets the base spacing as a bottom margin only when the split row is showing.
            if (data.rightButton != null || data.middleButton != null) {
                llContainer.updateMargins(
                    bottom = ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_base).toInt()
                )
            } else {
                llContainer.updateMargins(bottom = 0)
            }
        }
    }
}
