/*
 * Binds one Address into a location card row and sends taps on the row back through the listener.
 * The constructor runs first. It saves the layout's own paddings and backgrounds, sets up the
 * click listeners and hooks the tooltip stub. setItem then restyles the whole row from the address
 * and its uiData. It falls back to those saved defaults wherever a branch does not apply, so a
 * recycled row does not keep the previous address's look. updateTooltipText reads the address that
 * setItem stored, and updateLoader only switches the share button between its icon and its
 * progress state.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.AddressTooltipType
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBadgeWithGradient
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.setStroke
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActionCardBinding
import com.calvizo.consumerappsdk.databinding.LocationCardBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextShadow
import com.zomato.ui.atomiclib.utils.setTopMargin
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.utils.ImageUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.ui.setVisible

/**
 * listener is not used directly here; the click listeners set up in init get this view model and
 * an action index.
 */
class AddressItemViewModel(
    itemBinding: LocationCardBinding,
    val listener: LocationAdapter.Listener?,
) : ItemViewModel() {

    val binding: LocationCardBinding = itemBinding

    override fun setItem(data: Any?) {
        // A null item returns at once and leaves the row showing whatever it was last bound to. A
        // non-null item that is not an Address makes the cast throw.
        val addressData = data as Address? ?: return
        // The address is stored before anything else because the rest of setItem,
        // updateTooltipText and the click listeners read it through this property.
        address = addressData

        // Without showBackground, the padding and background go back to the layout's own values
        // so a recycled row does not keep them.
        if (addressData.showBackground == true) {
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
            binding.root.setPadding(padding, padding, padding, padding)
            binding.root.background = ResourceUtils.context.getDrawable(R.drawable.qd_white_rounded_12dp)
        } else {
            binding.root.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
            binding.root.background = defaultRootBackground
        }

        if (addressData.uiData?.animateOnTouch == true) {
            // The null branch also removes the BOUNCE animator that init installs, so that one
            // only lasts until the first bind without animateOnTouch.
            binding.root.stateListAnimator = loadStateListAnimator(
                AnimationType.SCALE_EFFECT,
                binding.root.context
            )
        } else {
            binding.root.stateListAnimator = null
        }

        val image = binding.image

        // 0f is used only when sharing is enabled; false, null or missing uiData all give 0.5f.
        ViewUtils2.setImageAlpha(
            image,
            if (address?.uiData?.isShareAddressEnabled == true) {
                0f
            } else {
                0.5f
            }
        )

        address?.uiData?.leftImage?.let { url ->
            image.setImageData(ZImageData.fromImageData(ImageData(url)))
            // The border uses a single white/900 colour with a size_12 thickness.
            ImageUtils.setGradientBorder(
                view = image,
                gradientData = GradientColorData(
                    listOf(
                        ColorData(
                            primaryColor = "white",
                            shade = "900"
                        )
                    )
                ),
                borderThickness = ResourceUtils.getDimension(R.dimen.size_12)
            )
        }
        // Clearing the drawable and putting back the background saved at construction keeps a
        // recycled row from showing the previous address's image.
        if (address?.uiData?.leftImage == null) {
            image.setImageDrawable(null)
            image.background = defaultImageBackground
        }
        // The old job is cancelled even when this address has no border animation, so a row that
        // stops animating does not keep flashing.
        borderAnimationJob?.cancel()
        if (addressData.uiData?.showBorderAnimation == true) {
            // The animation only runs when the image background is a GradientDrawable; otherwise
            // nothing is started.
            val drawable =
                image.background as? GradientDrawable

            drawable?.let {
                // A rebind cancels the previous run before anything else is drawn. With 4 steps
                // of 250 ms it runs about one
                // second, ending on the white stroke (index 3 is odd).
                borderAnimationJob = CoroutineScope(Dispatchers.Main).launch {
                    // Alternates the border colour of the image a few times.
                    repeat(borderAnimationCount) { index ->
                        it.setStroke(
                            borderWidth,
                            ResourceUtils.getColor(
                                if (index % 2 == 0) R.color.sushi_grey_300 else R.color.white
                            )
                        )
                        delay(borderAnimationDelayMillis)
                    }
                }
            }
        }

        // hideAllIcons wins over every share and tooltip setting below.
        val hideAllIcons = addressData.uiData?.hideAllIcons == true
        if (hideAllIcons) {
            binding.firstIcon.setVisible(false)
            binding.secondIcon.setVisible(false)
            binding.secondIconContainer.setVisible(false)
            binding.rightIcon.setVisible(false)
        } else {
            // The share buttons (firstIcon and secondIconContainer) appear only when
            // isShareAddressEnabled is true. When it is false or uiData is missing, the run block
            // shows rightIcon instead.
            address
                ?.uiData
                ?.takeIf { it.isShareAddressEnabled == true }
                ?.let { uiData ->
                    if (uiData.tooltipType == AddressTooltipType.INVALID) {
                        binding.firstIcon.setVisible(false)
                        binding.secondIcon.setVisible(false)
                        binding.secondIconContainer.setVisible(false)
                        binding.rightIcon.setVisible(false)
                        return@let
                    }
                    binding.firstIcon.setVisible(true)
                    // firstIcon and secondIconContainer get the same stroke arguments and 6f
                    // corners.
                    binding.firstIcon.setStroke(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getDimension(R.dimen.dimen_0),
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five),
                        ResourceUtils.getColor(R.color.sushi_grey_300)
                    )
                    binding.firstIcon.setCornerRadius(CORNER_RADIUS_6, null)
                    binding.firstIcon.contentDescription =
                        ResourceUtils.getString(R.string.more_options)
                    binding.secondIconContainer.setVisible(true)
                    binding.secondIconContainer.setStroke(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getDimension(R.dimen.dimen_0),
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five),
                        ResourceUtils.getColor(R.color.sushi_grey_300)
                    )
                    binding.secondIcon.setIconData(
                        IconData(
                            ResourceUtils.getString(R.string.ic_code_share_up_thick),
                            fontWeight = "300"
                        )
                    )
                    binding.secondIconContainer.contentDescription =
                        ResourceUtils.getString(R.string.share_address)
                    binding.secondIconContainer.setCornerRadius(CORNER_RADIUS_6, null)
                    // rightIcon and the two share buttons are never shown together.
                    binding.rightIcon.setVisible(false)
                }
                ?: run {
                    // This path hides secondIconContainer, whereas the hide-all paths hide
                    // secondIcon as well.
                    binding.firstIcon.setVisible(false)
                    binding.secondIconContainer.setVisible(false)
                    binding.rightIcon.setVisible(true)
                }
        }

        // A cancellation warning takes priority over distance. The title then shows the inactive
        // string in bold grey with 4-dimen padding on all sides and a grey_200 shadow.
        if (addressData.uiData?.cancellationWarningText != null) {
            val text = TextData(
                text = ResourceUtils.getString(R.string.inactive),
                colorData = ColorData("grey", "500"),
                textSize = TextSizeData("bold", "050"),
            )

            binding.titleLabel.setTextData(text)
            binding.titleLabel.setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4),
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4),
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4),
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4)
            )
            binding.titleLabel.setTextShadow(
                ResourceUtils.getDimension(R.dimen.dimen_4),
                ResourceUtils.getDimension(R.dimen.dimen_4),
                ResourceUtils.getColor(R.color.sushi_grey_200)
            )

        } else if (addressData.uiData?.distance != null) {
            val text = TextData(
                text = addressData.uiData?.distance,
                colorData = ColorData("teal", "600"),
                textSize = TextSizeData("medium", "100"),
            )

            binding.titleLabel.setTextData(text)
            // The shadow is reset to zero and the background cleared, so a row last bound with a
            // warning loses that styling.
            binding.titleLabel.setTextShadow(0f, 0f, Color.TRANSPARENT)
            binding.titleLabel.setPadding(
                0,
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                ),
                0,
                0
            )
            binding.titleLabel.background = null
        } else {
            // Hidden when there is neither a warning nor a distance; the other branches show it
            // again.
            binding.titleLabel.visibility = View.GONE
        }

        val rootLayout = binding.root
        // Invalid rows are made non-clickable and non-focusable, so taps on the root (action 2)
        // are not handled.
        if (address?.uiData?.tooltipType == AddressTooltipType.INVALID) {
            rootLayout.isClickable = false
            rootLayout.isFocusable = false
        } else {
            rootLayout.isClickable = true
            rootLayout.isFocusable = true
        }

        // Only the first character is title-cased in the default locale, for example "home"
        // becomes "Home". A null label stays null.
        val addressTagText = addressData.label?.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
        val labelCharTextSize = TextSizeData("semibold", "400")
        val labelData = TextData(
            text = addressTagText,
            colorData = when {
                // Invalid addresses get a grey/600 label; every other address gets black/900.
                address?.uiData?.tooltipType == AddressTooltipType.INVALID -> {
                    ColorData("grey", "600")
                }

                else -> {
                    ColorData("black", "900")
                }
            },
            textSize = labelCharTextSize
        )
        binding.locationTitle.setTextData(labelData)

        // With no label, the subtitle is the only line of address text, so it is set larger (13,
        // font 300, black). With a label it is set smaller (12, font 200, grey_900).
        if (addressData.label.isNullOrEmpty()) {
            val addressSubTitleTextData = ZTextData.create(
                textSize = 13,
                textData = TextData(
                    text = AddressUtils.getAddressDisplayText(addressData),
                    textSize = TextSizeData(
                        fontWeight = "regular",
                        fontSize = "300",
                    ),
                    alignment = "left",
                ),
                defaultTextColor = R.color.sushi_black,
            )
            binding.locationSubtitle
                .setZTextData(data = addressSubTitleTextData)
        } else {
            val addressSubTitleTextData = ZTextData.create(
                textSize = 12,
                textData = TextData(
                    text = AddressUtils.getAddressDisplayText(addressData),
                    textSize = TextSizeData(
                        fontWeight = "regular",
                        fontSize = "200",
                    ),
                    alignment = "left",
                ),
                defaultTextColor = R.color.sushi_grey_900,
            )
            binding.locationSubtitle
                .setZTextData(data = addressSubTitleTextData)
        }

        val phoneNumber = addressData.addressDetailsInfo?.phone

        // The phone line is hidden when there is no phone number and shown otherwise.
        if (phoneNumber.isNullOrEmpty()) {
            binding.locationSubtitle2.visibility = View.GONE
        } else {

            // The number is placed into the phone_number format string as medium grey/900 text.
            val addressPhoneNumberTextData = ZTextData.create(
                textSize = 22,
                textData = TextData(
                    text = ResourceUtils.getFormattedString(R.string.phone_number, phoneNumber.toString()),
                    textSize = TextSizeData(
                        fontWeight = "medium",
                        fontSize = "200",
                    ),
                    colorData = ColorData(
                        primaryColor = "grey",
                        shade = "900",
                    ),
                    alignment = "left",
                ),
                defaultTextColor = R.color.sushi_grey_900,
            )
            binding.locationSubtitle2.setZTextData(data = addressPhoneNumberTextData)
        }


        val tagBinding = binding.tag
        // Only the first entry of tags is shown as a badge.
        val badgeData = CommonUtils.getOrNull(0, addressData.uiData?.tags)
        if (badgeData != null) {
            tagBinding.root.visibility = View.VISIBLE
            // A tag without a background colour falls back to red/500. The colour is passed twice,
            // which makes a flat gradient with a 4f corner radius.
            val color = badgeData.bgColorData ?: ColorData(primaryColor = "red", shade = "500")
            val badgeContainerData = BaseProductCardData.BadgeContainerData(
                bgGradient = GradientColorData(
                    colors = arrayListOf(color, color),
                    cornerRadius = 4f
                )
            )

            tagBinding.bindBadgeWithGradient(tagBinding.root.context, badgeData, null, null, null, badgeContainerData)

            val verticalMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            // Only the top margin is set, to sushi_spacing_micro.
            setTopMargin(0, verticalMargin, tagBinding.root)
        } else {
            tagBinding.root.visibility = View.GONE
        }

        // If the stub is already inflated, only the text is refreshed. Otherwise inflating it
        // fires the listener set in init, which binds tooltipBinding and sets the text. Either way
        // the stub is inflated at most once.
        address?.uiData?.tooltipType?.let {
            if (tooltipBinding?.root != null) {
                updateTooltipText()
            } else {
                binding.viewStubBottomContainer.inflate()
            }
            tooltipBinding?.root?.setVisible(true)
        } ?: run {
            // With no tooltip type the tooltip is hidden, and this only has an effect if an
            // earlier bind inflated it.
            tooltipBinding?.root?.setVisible(false)
        }
    }

    /**
     * Shows the share button's loader while this address's share request runs (the payload that
     * the address lists send for the row), and the share icon again once it is done.
     */
    fun updateLoader(data: UpdateLoaderButtonData) {
        // A null showLoader counts as false, which shows the icon.
        val showLoader = data.showLoader == true
        binding.secondIconProgress.setVisible(showLoader)
        binding.secondIcon.setVisible(!showLoader)
        // The container stays non-clickable while the loader is showing, so share cannot be tapped
        // again until loading ends.
        binding.secondIconContainer.isClickable = !showLoader
    }

    fun updateTooltipText() {
        // INVALID shows cancellationWarningText (possibly null), SHARE shows the share tooltip
        // string, and any other or null type shows empty text.
        tooltipBinding?.title?.setText(
            when (address?.uiData?.tooltipType) {
                AddressTooltipType.INVALID -> address?.uiData?.cancellationWarningText
                AddressTooltipType.SHARE -> ResourceUtils.getString(R.string.share_address_tooltip_text)
                else -> ""
            }
        )
    }

    /**
     * tooltipBinding stays null until the bottom stub is inflated by setItem.
     */
    var tooltipBinding: ActionCardBinding? = null
    var address: Address? = null
    val borderAnimationCount = 4
    val borderAnimationDelayMillis = 250L
    /**
     * This is the stroke width passed to setStroke on each animation step.
     */
    val borderWidth = 2
    private var borderAnimationJob: Job? = null
    /**
     * These initialisers run in declaration order after binding, which is assigned above. They
     * record the layout's values from before any bind, and setItem restores those values.
     */
    private val defaultPaddingLeft = binding.root.paddingLeft
    private val defaultPaddingTop = binding.root.paddingTop
    private val defaultPaddingRight = binding.root.paddingRight
    private val defaultPaddingBottom = binding.root.paddingBottom
    private val defaultRootBackground = binding.root.background
    private val defaultImageBackground = binding.image.background

    /**
     * init runs after all the property initialisers above it, so the saved defaults are read
     * before anything here changes the views.
     */
    init {
        binding.root.stateListAnimator = AnimationType.BOUNCE.loadStateListAnimator(binding.root.context)
        // The indices passed with this are 0 for firstIcon, 1 for rightIcon, 2 for the root and 3
        // for secondIconContainer.
        binding.firstIcon.setOnClickListener(AddressActionClickListener(this, 0))
        binding.rightIcon.setOnClickListener(AddressActionClickListener(this, 1))
        binding.root.setOnClickListener(AddressActionClickListener(this, 2))
        binding.secondIconContainer.setOnClickListener(AddressActionClickListener(this, 3))
        // The tooltip binding is created only when the stub inflates, and its text is filled in
        // right away from the current address.
        binding.viewStubBottomContainer.setOnInflateListener { _, inflated ->
            tooltipBinding = ActionCardBinding.bind(inflated)
            updateTooltipText()
        }
    }

    companion object {
        private const val CORNER_RADIUS_6 = 6f
    }
}
