package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.InfoSelectionCheckedListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.location.CartCheckChangeListener
import com.zomato.android.zcommons.location.CartLocationCheckedChangeListener
import com.zomato.android.zcommons.location.CartLocationClickListener
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.applyGradientColorToView
import com.zomato.ui.atomiclib.utils.createRoundRectDrawable
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsRelative
import com.zomato.ui.atomiclib.utils.setSeparator
import com.zomato.ui.atomiclib.utils.setShadow
import com.zomato.ui.atomiclib.utils.setTextAndConfigure
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import kotlinx.coroutines.q1

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    var rootConstraintLayout: ConstraintLayout? = null
    var bottomSpacer: View? = null
    var contentView: View? = null
    var selectionSubtitle: ZTextView? = null
    var checkboxContainer: FrameLayout? = null
    var checkboxSnippet: ZCheckboxType4Snippet? = null
    var subtitleText: ZTextView? = null
    var separator: NitroZSeparator? = null
    var buttonsContainer: LinearLayout? = null
    var secondaryButton: ZButton? = null
    var primaryButton: ZButton? = null
    var contentLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    var progressView: ZProgressView? = null
    var tabSnippet: ZTabSnippetType5? = null
    var snippetViewHolder: TextSnippetViewHolder? = null
    var bottomContainer: FrameLayout? = null
    var confirmButton: ZButton? = null
    var container: LinearLayout? = null
    var progressContainer: FrameLayout? = null
    var recyclerContainer: FrameLayout? = null
    var footerContainer: LinearLayout? = null
    var bottomCheckboxSubtitle: View? = null
    var checkboxDivider: View? = null
    var bottomDivider: View? = null
    var bottomDivider2: View? = null
    var locationController: CartLocationViewHolder? = null

    var useSecondaryButton = false

    interface GenericFormBottomSheetCallback {
        fun sendBackResult(item: ActionItemData?)
        fun getGenericFormBottomSheetLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData?
        fun onGenericFormBottomSheetDestroyed()
    }

    val animController = CommonsBaseAnimControllerImpl()
    var sheetData: GenericFormBottomSheetData? = null
    var backButton: ZIconFontTextView? = null
    var isButtonClicked = false
    var loadingJob: q1? = null
    var viewModel: GenericFormBottomSheetVM? = null
    var pendingActionItem: ActionItemData? = null
    var checkboxIcon: ZIconFontTextView? = null
    val lifecycleObserver = ZLifecycleObserver()
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var currentAnimatorSet: AnimatorSet? = null
    var adapter: UniversalAdapter? = null
    var contactNameId: String = ""
    var contactPhoneId: String = ""
    var contactsActionItem: ActionItemData? = null

    /**
     * Shows the location block in progressContainer when the host supplies data. It is hidden
     * again at the end unless every step succeeds: data is non-null, the host context implements
     * GenericFormBottomSheetCallback, the callback returns location data and locationController is
     * set. Only the fully bound path reaches the early return.
     */
    fun bindLocationData(bottomStickySnippetData: BottomStickySnippetData?) {
        if (bottomStickySnippetData != null) {
            // The callback is taken from the host context, not from a listener field. A context
            // that does not implement the interface gives a null callback, so the block ends up
            // hidden and nothing else happens.
            val callback = context as? GenericFormBottomSheetCallback
            val locationData = callback?.getGenericFormBottomSheetLocationData(bottomStickySnippetData)
            // Made visible before binding so the views are on screen while they are filled. Every
            // failure path below falls through to the GONE at the end of the method.
            progressContainer?.visibility = View.VISIBLE
            if (locationData != null) {
                // The "holder" label lets nested apply blocks pass the view holder itself, not the
                // inner data object, to the checkbox listeners.
                locationController?.apply holder@{
                    // Stored first because later steps read cartLocationData back from the holder
                    // rather than from locationData, such as the shadow and the checkbox state.
                    cartLocationData = locationData

                    title.setTextAndConfigure(
                        textData = ZTextData.create(
                            23,
                            locationData.title
                        )
                    )

                    subtitle.setTextAndConfigure(
                        textData = ZTextData.create(
                            22,
                            locationData.subtitle
                        )
                    )

                    subtitle2.setTextAndConfigure(
                        textData = ZTextData.create(
                            22,
                            locationData.subtitle2
                        )
                    )

                    subtitle3.setTextAndConfigure(
                        textData = ZTextData.create(
                            23,
                            locationData.subtitle3
                        )
                    )

                    subtitle4.setTextAndConfigure(
                        textData = ZTextData.create(
                            21,
                            locationData.subtitle4
                        )
                    )

                    iconFont2.setIconData(locationData.subtitle3IconFont)

                    subtitle5TopSeparator.setSeparator(locationData.subtitle5TopSeparator)

                    // The icon width depends on the text views' visibility, so it must be set
                    // after title, subtitle and subtitle2 are bound.
                    iconFont.setIconData(locationData.titleIconfont)
                    val lp = iconFont.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Wrap content only when a title and at least one of subtitle or subtitle2
                    // show. Otherwise the icon gets a fixed 16dp width so a lone icon keeps a
                    // stable size.
                    if (title.visibility == View.VISIBLE && (subtitle.visibility == View.VISIBLE || subtitle2.visibility == View.VISIBLE)) {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        lp.width = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
                    }
                    // Reassigning the layout params makes the view pick up the changed width and
                    // height.
                    iconFont.layoutParams = lp

                    // setData sizes the view at a 1:1 ratio from a 16dp dimension. setImageData
                    // then loads the image, so the order sets the size before the load.
                    leftImage.setData(
                        imageData = locationData.leftImage,
                        aspectRatio = 1f,
                        mResourceId = R.dimen.dimen_16,
                    )

                    leftImage.setImageData(locationData.leftImage, null)

                    val subtitle2Image = locationData.subtitle2?.prefixImage
                    subtitle2Image2.setImageData(subtitle2Image, null)

                    val subtitle3Image = locationData.subtitle3?.prefixImage
                    subtitle3Image2.setImageData(subtitle3Image, null)

                    val button = locationData.primaryaction
                    primaryButton.applyButtonDataDefault(button)

                    // Each container follows the same rule: null data hides the container, and a
                    // present one is shown and fully rebound. Every optional view is set either
                    // way, so a rebind never keeps state from earlier data.
                    locationData.infoContainer.apply {
                        if (this == null) {
                            infoContainer.visibility = View.GONE
                        } else {
                            infoContainer.visibility = View.VISIBLE

                            // Tracking is sent at most once per data object. The flag is set even
                            // when no UiLibBridge delegate exists, so nothing is sent later for
                            // that object once a delegate appears.
                            if (!isTracked) {
                                if (UiLibBridge.getDelegate() != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerTitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    23,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerLeftImage.setData(
                                imageData = leftImage,
                                aspectRatio = 1f,
                                mResourceId = R.dimen.dimen_16,
                            )

                            infoContainerLeftImage.setImageData(leftImage, null)

                            // With a bottom separator the container gets only a femto bottom
                            // margin, because the separator supplies the gap. Without one, the
                            // separator is hidden and a base margin is used.
                            if (bottomSeparator != null) {
                                infoContainerBottomSeparator.setSeparator(bottomSeparator)
                                setMargins(
                                    infoContainer,
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerBottomSeparator.visibility = View.GONE
                                setMargins(
                                    infoContainer,
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }
                        }
                    }

                    locationData.infoContainerV2.apply {
                        if (this == null) {
                            infoContainerV2.visibility = View.GONE
                        } else {
                            infoContainerV2.visibility = View.VISIBLE

                            if (!isTracked) {
                                if (UiLibBridge.getDelegate() != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerV2Title.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerV2Subtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    14,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            infoContainerV2LeftImage.setData(
                                imageData = leftImage,
                                aspectRatio = 1f,
                                mResourceId = R.dimen.dimen_16,
                            )

                            infoContainerV2LeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoContainerV2BottomSeparator.setSeparator(bottomSeparator)
                                setMargins(
                                    infoContainerV2,
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerV2BottomSeparator.visibility = View.GONE
                                setMargins(
                                    infoContainerV2,
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            infoContainerV2RightIcon.setIconData(rightIcon, colorInt = normalColor)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                applyGradientColorToView(
                                    infoContainerV2,
                                    gradientColorData!!,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                infoContainerV2.background = null
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            if (checkBoxData != null) {
                                infoContainerV2Checkbox.visibility = View.VISIBLE
                                infoContainerV2CheckboxFrame.visibility = View.VISIBLE

                                // Remove existing listener
                                infoContainerV2Checkbox.setOnCheckedChangeListener(null)

                                // Set checked state
                                infoContainerV2Checkbox.isChecked = checkBoxData.isChecked ?: false

                                // Set enabled state
                                infoContainerV2Checkbox.isEnabled = checkBoxData.isDisabled != true

                                // Set clickable state
                                infoContainerV2Checkbox.isClickable = checkBoxData.isDisabled != true

                                // The listener is attached only after the state is applied, so
                                // binding never reports a change. The last argument is 1 here and
                                // 0 in the V3 block.
                                infoContainerV2Checkbox.setOnCheckedChangeListener(
                                    CartLocationCheckedChangeListener(checkBoxData, this, this@holder, 1)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)

                                // Leave room for the checkbox next to the title
                                infoContainerV2Title?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoContainerV2Checkbox.visibility = View.GONE
                                infoContainerV2CheckboxFrame.visibility = View.GONE
                                infoContainerV2Title?.setMarginsRelative(end = R.dimen.dimen_10)
                            }
                        }
                    }

                    // Same binding rules as infoContainerV2, with its own views and 0 as the
                    // listener's last argument.
                    locationData.infoContainerV3.apply {
                        if (this == null) {
                            infoContainerV3.visibility = View.GONE
                        } else {
                            infoContainerV3.visibility = View.VISIBLE

                            if (!isTracked) {
                                if (UiLibBridge.getDelegate() != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerV3Title.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerV3Subtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    14,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            infoContainerV3LeftImage.setData(
                                imageData = leftImage,
                                aspectRatio = 1f,
                                mResourceId = R.dimen.dimen_16,
                            )

                            infoContainerV3LeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoContainerV3BottomSeparator.setSeparator(bottomSeparator)
                                setMargins(
                                    infoContainerV3,
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerV3BottomSeparator.visibility = View.GONE
                                setMargins(
                                    infoContainerV3,
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            infoContainerV3RightIcon.setIconData(rightIcon, colorInt = normalColor)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                applyGradientColorToView(
                                    infoContainerV3,
                                    gradientColorData!!,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                infoContainerV3.background = null
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            if (checkBoxData != null) {
                                infoContainerV3Checkbox.visibility = View.VISIBLE
                                infoContainerV3CheckboxFrame.visibility = View.VISIBLE

                                // Remove existing listener
                                infoContainerV3Checkbox.setOnCheckedChangeListener(null)

                                // Set checked state
                                infoContainerV3Checkbox.isChecked = checkBoxData.isChecked ?: false

                                // Set enabled state
                                infoContainerV3Checkbox.isEnabled = checkBoxData.isDisabled != true

                                // Set clickable state
                                infoContainerV3Checkbox.isClickable = checkBoxData.isDisabled != true

                                // The listener is attached after the state is set; this container
                                // passes 0 where V2 passes 1.
                                infoContainerV3Checkbox.setOnCheckedChangeListener(
                                    CartLocationCheckedChangeListener(checkBoxData, this, this@holder, 0)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)

                                // Leave room for the checkbox next to the title
                                infoContainerV3Title?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoContainerV3Checkbox.visibility = View.GONE
                                infoContainerV3CheckboxFrame.visibility = View.GONE
                                infoContainerV3Title?.setMarginsRelative(end = R.dimen.dimen_10)
                            }
                        }
                    }

                    locationData.infoSelectionContainer.apply {
                        if (this == null) {
                            infoSelectionContainer.visibility = View.GONE
                        } else {
                            infoSelectionContainer.visibility = View.VISIBLE

                            // With a shadow, the separator is shown and the container is pulled up
                            // by a negative nano top margin. Without a shadow, it gets a femto top
                            // margin and a flat primary background with corner radius 0.
                            if (shouldShowShadow == true) {
                                infoSelectionContainerSeparator.visibility = View.VISIBLE
                                // The shadow is read from cartLocationData, which was assigned on
                                // the holder at the start of binding.
                                infoSelectionContainer.setShadow(cartLocationData)
                                infoSelectionContainerSeparator.setShadow(cartLocationData)
                                infoSelectionContainer.setMarginsRelative(
                                    top = R.dimen.sushi_spacing_nano_negative,
                                )

                            } else {
                                infoSelectionContainerSeparator.visibility = View.GONE
                                infoSelectionContainer.setMarginsRelative(
                                    top = R.dimen.sushi_spacing_femto
                                )

                                val background = createRoundRectDrawable(
                                    getColorFromToken(infoSelectionContainer.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                                    0f,
                                    infoSelectionContainer
                                )
                                infoSelectionContainer.background = background
                            }
                            if (!isTracked) {
                                if (UiLibBridge.getDelegate() != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoSelectionContainerTitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoSelectionContainerSubtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    12,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            // The suffix image uses a 2.25 aspect ratio on a 16dp base, so it
                            // comes out wider than tall, unlike the square left images.
                            infoSelectionContainerTitleSuffixImage.setData(
                                imageData = locationData.infoSelectionContainer?.title?.suffixImage,
                                aspectRatio = 2.25f,
                                mResourceId = R.dimen.dimen_16
                            )
                            infoSelectionContainerTitleSuffixImage.setImageData(
                                locationData.infoSelectionContainer?.title?.suffixImage,
                                null
                            )

                            infoSelectionContainerLeftImage.setData(
                                imageData = leftImage,
                                aspectRatio = 1f,
                                mResourceId = R.dimen.dimen_16,
                            )

                            infoSelectionContainerLeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoSelectionContainerBottomSeparator.setSeparator(bottomSeparator)
                                setMargins(
                                    infoSelectionContainer,
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoSelectionContainerBottomSeparator.visibility = View.GONE
                                setMargins(
                                    infoSelectionContainer,
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            infoSelectionContainerRightIcon.setIconData(rightIcon, colorInt = normalColor)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                applyGradientColorToView(
                                    infoSelectionContainer,
                                    gradientColorData!!,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                val background = createRoundRectDrawable(
                                    getColorFromToken(infoSelectionContainer.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                                    0f,
                                    infoSelectionContainer
                                )
                                infoSelectionContainer.background = background
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            // Same detach, set state, reattach order as the other checkboxes, here
                            // with InfoSelectionCheckedListener.
                            if (checkBoxData != null) {

                                infoSelectionCheckbox.visibility = View.VISIBLE
                                infoSelectionCheckboxFrame.visibility = View.VISIBLE

                                infoSelectionCheckbox.setOnCheckedChangeListener(null)
                                infoSelectionCheckbox.isChecked = checkBoxData.isChecked ?: false
                                infoSelectionCheckbox.isEnabled = checkBoxData.isDisabled != true
                                infoSelectionCheckbox.isClickable = checkBoxData.isDisabled != true

                                infoSelectionCheckbox.setOnCheckedChangeListener(
                                    InfoSelectionCheckedListener(3, checkBoxData, this@holder)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)
                                // With the checkbox shown the title gets a small end margin, and
                                // with it hidden a macro margin.
                                infoSelectionContainerTitle?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoSelectionContainerTitle?.setMarginsRelative(end = R.dimen.sushi_spacing_macro)
                                infoSelectionCheckbox.visibility = View.GONE
                                infoSelectionCheckboxFrame.visibility = View.GONE
                            }

                        }
                    }

                    // The primary button gets a click listener only when a primary action exists.
                    // The whole item view is always clickable, with 1 as the last argument in
                    // place of 0.
                    if (locationData.primaryaction != null) {
                        primaryButton.setOnClickListener(CartLocationClickListener(this, locationData, 0))
                    }

                    itemView.setOnClickListener(
                        CartLocationClickListener(this, locationData, 1)
                    )

                    // A null or unparseable bgColor falls back to the primary background token.
                    val color =
                        getColorFromData(itemView.context, locationData.bgColor)
                    itemView.setBackgroundColor(color ?: getColorFromToken(itemView.context, ColorToken.COLOR_BACKGROUND_PRIMARY))

                    // for accessibility
                    val accessibilityText = ResourceUtils.getFormattedString(
                        R.string.accessibility_menu_location_snippet,
                        locationData.title
                    )
                    AccessibilityUtils.setAccessibilityDescription(itemView, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(primaryButton, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(title, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(iconFont, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(subtitle, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(subtitle2, accessibilityText)

                    if (locationData.hideSeparator) {
                        separator.visibility = View.GONE
                    } else {
                        separator.visibility = View.VISIBLE
                    }

                    // Reset checkbox state
                    checkbox.setOnCheckedChangeListener(null)

                    // Only show checkbox when checkbox data is present
                    if (cartLocationData?.checkBoxData == null) {
                        checkbox.visibility = View.GONE
                        checkboxLottie.visibility = View.GONE
                    } else {
                        val shouldAnimate = cartLocationData?.checkBoxData?.shouldAnimateCheckbox == true
                        if (shouldAnimate && interaction != null) {
                            cartLocationData?.id
                        }
                        checkboxLottie.visibility = View.GONE
                        checkbox.visibility = View.VISIBLE

                        // Get color from checkBoxData or use default
                        val checkboxColor = cartLocationData?.checkBoxData?.color?.let {
                            getColorFromData(itemView.context, it)
                        } ?: ContextCompat.getColor(itemView.context, com.zomato.ui.lib.R.color.sushi_grey_600)

                        // Set button tint using ColorStateList
                        checkbox.buttonTintList = ColorStateList(
                            arrayOf(
                                IntArray(0)
                            ),
                            intArrayOf(checkboxColor)
                        )

                        // Remove existing listener
                        checkbox.setOnCheckedChangeListener(null)

                        // Set enabled state
                        checkbox.isEnabled = cartLocationData?.checkBoxData?.isDisabled != true

                        // Set checked state
                        checkbox.isChecked = cartLocationData?.checkBoxData?.isChecked == true

                        // Set up checked change listener
                        checkbox.setOnCheckedChangeListener(
                            CartCheckChangeListener(this, 1)
                        )
                    }

                    // Set after the per-view descriptions. This is the item's own
                    // contentDescription, taken straight from the data, and it may be null.
                    itemView.contentDescription = locationData.accessibilityText

                    // These margins depend on image visibility, so they run only after every image
                    // has been bound. subtitle2 gets a macro top gap when its prefix image shows
                    // beside an icon or left image, and 3dp otherwise.
                    if (subtitle2Image2.visibility == View.VISIBLE && (iconFont.visibility == View.VISIBLE || leftImage.visibility == View.VISIBLE)) {
                        subtitle2.setMarginsRelative(top = R.dimen.sushi_spacing_macro)
                    } else {
                        subtitle2.setMarginsRelative(top = R.dimen.spacing_between_3dp)
                    }

                    // subtitle3 gets a larger base top gap only when both subtitle2's and
                    // subtitle3's prefix images are visible.
                    if (subtitle3Image2.visibility == View.VISIBLE && subtitle2Image2.visibility == View.VISIBLE) {
                        subtitle3.setMarginsRelative(top = R.dimen.sushi_spacing_base)
                    } else {
                        subtitle3.setMarginsRelative(top = R.dimen.sushi_spacing_macro)
                    }

                    // The whole location data object is tracked once, separately from its inner
                    // containers, each of which has its own flag.
                    if (!locationData.isTracked) {
                        if (UiLibBridge.getDelegate() != null) {
                            val provider = AnalyticsTrackingProvider()
                            provider.dispatchTrackingData(locationData)
                        }
                        locationData.isTracked = true
                    }

                    val filterData = locationData.filterData
                    if (filterData != null) {
                        filterPills.visibility = View.VISIBLE
                        filterPills.setData(
                            CommonsEventSender.getCommunicator()
                                .prepareHorizontalPillViewData(
                                    filterData = locationData.filterData,
                                    bgColor = locationData.bgColor
                                )
                        )
                    } else {
                        filterPills.visibility = View.GONE
                    }

                    val bottomCheckboxData = locationData.bottomCheckboxContainer

                    // The bottom checkbox block is tracked once per data object, like the other
                    // containers, and hidden entirely when its data is null.
                    if (bottomCheckboxData != null) {

                        if (!bottomCheckboxData.isTracked) {
                            if (UiLibBridge.getDelegate() != null) {
                                val provider = AnalyticsTrackingProvider()
                                provider.dispatchTrackingData(bottomCheckboxData)
                            }

                            bottomCheckboxData.isTracked = true
                        }

                        subtitle5Container.visibility = View.VISIBLE

                        subtitle5.setTextAndConfigure(
                            textData = ZTextData.create(23, locationData.bottomCheckboxContainer?.titleData),
                        )

                        subtitle6.setTextAndConfigure(
                            textData = ZTextData.create(14, locationData.bottomCheckboxContainer?.subtitleData),
                        )

                        val microSpacePx =
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        // Padding between the subtitle5 text and its compound drawables is set to
                        // the micro spacing.
                        subtitle5.compoundDrawablePadding = microSpacePx

                        val titleImage = bottomCheckboxData.titleData?.prefixImage
                        subtitle5Image.setImageData(titleImage, null)


                        // Reset checkbox state
                        subtitle5Checkbox.setOnCheckedChangeListener(null)

                        // Only show checkbox when checkbox data is present
                        if (cartLocationData?.bottomCheckboxContainer?.checkBoxData == null) {
                            subtitle5Checkbox.visibility = View.GONE
                            subtitle5CheckboxLottie.visibility = View.GONE

                        } else {
                            val shouldAnimate = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.shouldAnimateCheckbox == true
                            if (shouldAnimate && interaction != null) {
                                cartLocationData?.bottomCheckboxContainer?.id
                            }
                            subtitle5CheckboxLottie.visibility = View.GONE
                            subtitle5Checkbox.visibility = View.VISIBLE

                            // Get color from checkBoxData or use default
                            val checkboxColor = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.color?.let {
                                getColorFromData(itemView.context, it)
                            } ?: ContextCompat.getColor(itemView.context, com.zomato.ui.lib.R.color.sushi_grey_600)

                            // Set button tint using ColorStateList
                            subtitle5Checkbox.buttonTintList = ColorStateList(
                                arrayOf(
                                    IntArray(0)
                                ),
                                intArrayOf(checkboxColor)
                            )

                            // Remove existing listener
                            subtitle5Checkbox.setOnCheckedChangeListener(null)

                            // Set checked state
                            subtitle5Checkbox.isChecked = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isChecked == true

                            // Set up checked change listener
                            subtitle5Checkbox.setOnCheckedChangeListener(
                                CartCheckChangeListener(this, 0)
                            )
                        }

                    } else {
                        subtitle5Container.visibility = View.GONE
                    }

                    // Must run after subtitle5Container's visibility is decided. The separator
                    // sits close, at femto, under the bottom checkbox block, and at 13dp without
                    // it.
                    if (subtitle5Container.visibility == View.VISIBLE) {
                        separator.setMarginsRelative(top = R.dimen.sushi_spacing_femto)
                    } else {
                        separator.setMarginsRelative(top = R.dimen.dimen_13)

                    }

                    // A mini bottom margin is used only when a title and a checkbox exist but no
                    // subtitle. Every other combination uses the base margin.
                    if (locationData.bottomCheckboxContainer?.titleData == null || locationData.bottomCheckboxContainer?.checkBoxData == null) {
                        // Default
                        setMargins(subtitle5Container, bottom = R.dimen.sushi_spacing_base)
                    } else {
                        if (locationData.bottomCheckboxContainer?.subtitleData == null) {
                            setMargins(subtitle5Container, bottom = R.dimen.sushi_spacing_mini)
                        } else {
                            // Default
                            setMargins(subtitle5Container, bottom = R.dimen.sushi_spacing_base)
                        }
                    }
                    // Runs last so it sees the final visibility and margins of every child set
                    // above.
                    updateSpacing()
                    // Returning here skips the GONE below, so the block stays visible only after a
                    // full bind.
                    return
                }
            }
        }
        // Reached whenever any input is missing, which undoes the VISIBLE set at the start.
        progressContainer?.visibility = View.GONE
    }

    companion object
}
