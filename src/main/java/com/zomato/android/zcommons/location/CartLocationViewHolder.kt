/*
 * Holds and wires the views of one cart location row in a RecyclerView list. The constructor looks
 * up every child view once, then attaches click handlers and Lottie animator listeners that read
 * cartLocationData when they fire, not when they are attached. Taps are forwarded to
 * CartLocationListener.onItemAction, and exceptions in the checkbox animation paths go to
 * logAndPrintException. A top and a bottom checkbox each swap a Lottie animation for a static
 * ZCheckBox once it ends or is cancelled, and a flag on the data stops that animation from
 * replaying. updateCheckboxTint and updateSpacing read the same data field, so it should be set
 * before either is called.
 */
package com.zomato.android.zcommons.location

import android.animation.Animator
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.applyData
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens

/**
 * The listener may be null. In that case taps do nothing, and exceptions caught in the checkbox
 * swaps are dropped without being logged.
 */
class CartLocationViewHolder(itemView: View, val listener: CartLocationListener?) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Both the end and the cancel callbacks of checkboxLottie call this, so it can run more
         * than once for one animation. Its steps only set visibilities and set a flag to true, so
         * a repeat leaves the same result. The flag is stored on the data, not the holder, so a
         * holder bound again to the same data cancels the animation at its start instead of
         * replaying it.
         */
        fun showCheckboxAfterAnimation(viewHolder: CartLocationViewHolder) {
            val safeListener = viewHolder.listener
            try {
                viewHolder.checkbox.visibility = View.VISIBLE
                viewHolder.checkboxLottie.visibility = View.GONE
                viewHolder.cartLocationData?.checkBoxData?.isCheckboxAnimated = true
                // The id is only read while a listener is attached; its value is not used
                if (safeListener != null) {
                    viewHolder.cartLocationData?.id
                }
            } catch (exception: Exception) {
                // An exception is reported only when a listener exists. Otherwise it is dropped.
                safeListener?.logAndPrintException(exception)
            }
        }

        /**
         * Works like showCheckboxAfterAnimation for the bottom row. It swaps
         * subtitle5CheckboxLottie for subtitle5Checkbox and marks the flag on the checkBoxData of
         * bottomCheckboxContainer. That means the top and bottom animations are tracked
         * independently.
         */
        fun showBottomCheckboxAfterAnimation(viewHolder: CartLocationViewHolder) {
            val safeListener = viewHolder.listener
            try {
                viewHolder.subtitle5Checkbox.visibility = View.VISIBLE
                viewHolder.subtitle5CheckboxLottie.visibility = View.GONE
                viewHolder.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isCheckboxAnimated =
                    true
                // The id is only read while a listener is attached; its value is not used
                if (safeListener != null) {
                    viewHolder.cartLocationData?.bottomCheckboxContainer?.id
                }
            } catch (exception: Exception) {
                safeListener?.logAndPrintException(exception)
            }
        }
    }

    /**
     * onItemAction accepts null, but the lambda click handlers below only call it with a non-null
     * action.
     */
    interface CartLocationListener {
        fun onItemAction(actionItemData: ActionItemData?)
        fun logAndPrintException(exception: Exception)
    }

    /**
     * Current row data. The lambda click handlers and animator callbacks read it at the moment
     * they fire, so replacing it changes what later taps and animation starts act on. While it is
     * null, those handlers do nothing.
     */
    var cartLocationData: CartLocationData? = null
    val view: View = itemView
    /**
     * Each lookup runs once, in the constructor. Because each property is typed as non-null, the
     * inflated layout must contain every one of these ids, and a missing id fails when the holder
     * is built rather than later.
     */
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitle3: ZTextView = itemView.findViewById(R.id.subtitle3)
    val subtitle4: ZTextView = itemView.findViewById(R.id.subtitle4)
    val iconFont: ZIconFontTextView = itemView.findViewById(R.id.iconfont)
    val leftImage: ZRoundedImageView = itemView.findViewById(R.id.leftImage)
    val subtitle2Image: ZRoundedImageView = itemView.findViewById(R.id.subtitle2_image)
    val subtitle3Image: ZRoundedImageView = itemView.findViewById(R.id.subtitle3_image)
    val button: ZButton = itemView.findViewById(R.id.button)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val checkbox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    val checkboxLottie: ZLottieAnimationView = itemView.findViewById(R.id.checkbox_lottie)
    val iconFont2: ZIconFontTextView = itemView.findViewById(R.id.iconfont_2)
    val filterPills: HorizontalPillView = itemView.findViewById(R.id.filter_pills)
    val subtitle5TopSeparator: ZSeparator = itemView.findViewById(R.id.subtitle5_top_separator)
    val subtitle5Container: ConstraintLayout = itemView.findViewById(R.id.subtitle5_container)
    val subtitle5Image: ZRoundedImageView = itemView.findViewById(R.id.subtitle5_image)
    val subtitle5: ZTextView = itemView.findViewById(R.id.subtitle5)
    val subtitle6: ZTextView = itemView.findViewById(R.id.subtitle6)
    val subtitle5Checkbox: ZCheckBox = itemView.findViewById(R.id.subtitle5_checkbox)
    val subtitle5CheckboxLottie: ZLottieAnimationView =
        itemView.findViewById(R.id.subtitle5_checkbox_lottie)
    val infoContainerTitle: ZTextView = itemView.findViewById(R.id.info_container_title)
    val infoContainerLeftImage: ZRoundedImageView =
        itemView.findViewById(R.id.info_container_left_image)
    val infoContainerBottomSeparator: ZSeparator =
        itemView.findViewById(R.id.info_container_bottom_separator)
    val infoContainer: View = itemView.findViewById(R.id.info_container)
    val infoContainerV2: View = itemView.findViewById(R.id.info_container_v2)
    val infoContainerV2Checkbox: ZCheckBox =
        itemView.findViewById(R.id.info_container_v2_checkbox)
    val infoContainerV2CheckboxFrame: FrameLayout =
        itemView.findViewById(R.id.info_container_v2_checkbox_frame)
    val infoContainerV2Title: ZTextView = itemView.findViewById(R.id.info_container_v2_title)
    val infoContainerV2Subtitle: ZTextView =
        itemView.findViewById(R.id.info_container_v2_subtitle)
    val infoContainerV2LeftImage: ZRoundedImageView =
        itemView.findViewById(R.id.info_container_v2_left_image)
    val infoContainerV2BottomSeparator: ZSeparator =
        itemView.findViewById(R.id.info_container_v2_bottom_separator)
    val infoContainerV2RightIcon: ZIconFontTextView =
        itemView.findViewById(R.id.info_container_v2_right_icon)
    val infoSelectionContainer: View = itemView.findViewById(R.id.info_selection_container)
    val infoSelectionContainerSeparator: View =
        itemView.findViewById(R.id.info_selection_container_separator)
    val infoSelectionContainerTitle: ZTextView =
        itemView.findViewById(R.id.info_selection_container_title)
    val infoSelectionContainerSubtitle: ZTextView =
        itemView.findViewById(R.id.info_selection_container_subtitle)
    val infoSelectionContainerLeftImage: ZRoundedImageView =
        itemView.findViewById(R.id.info_selection_container_left_image)
    val infoSelectionContainerBottomSeparator: ZSeparator =
        itemView.findViewById(R.id.info_selection_container_bottom_separator)
    val infoSelectionContainerRightIcon: ZIconFontTextView =
        itemView.findViewById(R.id.info_selection_container_right_icon)
    val infoSelectionCheckbox: ZCheckBox = itemView.findViewById(R.id.info_selection_checkbox)
    val infoSelectionCheckboxFrame: FrameLayout =
        itemView.findViewById(R.id.info_selection_checkbox_frame)
    val infoSelectionContainerTitleSuffixImage: ZRoundedImageView =
        itemView.findViewById(R.id.info_selection_container_title_suffix_image)
    val bottomStickySnippetSeparator: View = itemView.findViewById(R.id.bottom_sticky_snippet_separator)
    val infoContainerV3: View = itemView.findViewById(R.id.info_container_v3)
    val infoContainerV3Checkbox: ZCheckBox = itemView.findViewById(R.id.info_container_v3_checkbox)
    val infoContainerV3CheckboxFrame: FrameLayout = itemView.findViewById(R.id.info_container_v3_checkbox_frame)
    val infoContainerV3Title: ZTextView = itemView.findViewById(R.id.info_container_v3_title)
    val infoContainerV3Subtitle: ZTextView = itemView.findViewById(R.id.info_container_v3_subtitle)
    val infoContainerV3LeftImage: ZRoundedImageView = itemView.findViewById(R.id.info_container_v3_left_image)
    val infoContainerV3BottomSeparator: ZSeparator = itemView.findViewById(R.id.info_container_v3_bottom_separator)
    val infoContainerV3RightIcon: ZIconFontTextView = itemView.findViewById(R.id.info_container_v3_right_icon)

    init {
        val rootContainer: ConstraintLayout? =
            itemView.findViewById(R.id.cart_location_root_view)
        // Drives the top checkbox animation. On a fresh play, the animation runs to its end and
        // then the static checkbox is shown. If the data says the animation already ran,
        // onAnimationStart cancels it. The end and cancel callbacks both call
        // showCheckboxAfterAnimation, so however the animation stops, the Lottie view gives way to
        // the checkbox.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showCheckboxAfterAnimation(this@CartLocationViewHolder)
            }

            override fun onAnimationCancel(animation: Animator) {
                showCheckboxAfterAnimation(this@CartLocationViewHolder)
            }

            override fun onAnimationStart(animation: Animator) {
                val viewHolder = this@CartLocationViewHolder
                try {
                    // Example: the first bind has isCheckboxAnimated false, so the animation plays
                    // and onAnimationEnd sets the flag to true. If the same data is bound again
                    // and the animation starts, this check is true and the animation is cancelled.
                    if (viewHolder.cartLocationData?.checkBoxData?.isCheckboxAnimated == true) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    viewHolder.listener?.logAndPrintException(e)
                }
            }
        }
        // Uses the same scheme for the bottom row, keyed on the checkbox flag of
        // bottomCheckboxContainer rather than the top checkBoxData.
        val animatorListener2 = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showBottomCheckboxAfterAnimation(this@CartLocationViewHolder)
            }

            override fun onAnimationCancel(animation: Animator) {
                showBottomCheckboxAfterAnimation(this@CartLocationViewHolder)
            }

            override fun onAnimationStart(animation: Animator) {
                val viewHolder = this@CartLocationViewHolder
                try {
                    if (viewHolder.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isCheckboxAnimated == true) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    viewHolder.listener?.logAndPrintException(e)
                }
            }
        }
        // These listeners are added in init, which runs once per holder. Binding the holder again
        // therefore does not stack extra callbacks on the Lottie views.
        checkboxLottie.addAnimatorListener(animatorListener)
        subtitle5CheckboxLottie.addAnimatorListener(animatorListener2)
        // If listener is null, the argument is never evaluated and nothing happens. If the click
        // action is null, the labelled return leaves the lambda before onItemAction is called.
        subtitle3.setOnClickListener {
            listener?.onItemAction(cartLocationData?.primaryaction?.clickAction ?: return@setOnClickListener)
        }
        // The image beside subtitle3 routes to the same primary action, so tapping either one acts
        // the same way.
        subtitle3Image.setOnClickListener {
            listener?.onItemAction(cartLocationData?.primaryaction?.clickAction ?: return@setOnClickListener)
        }
        // The container and subtitle5 both route to the bottom checkbox container's click action,
        // so a tap anywhere in the bottom row acts the same way.
        subtitle5Container.setOnClickListener {
            listener?.onItemAction(cartLocationData?.bottomCheckboxContainer?.clickAction ?: return@setOnClickListener)
        }
        subtitle5.setOnClickListener {
            listener?.onItemAction(cartLocationData?.bottomCheckboxContainer?.clickAction ?: return@setOnClickListener)
        }
        // Each container acts on a click only while its data (read at click time) is present.
        infoContainer.setClickListenerWithData(CartLocationInfoSupplier(this, 0), CartLocationClickListener2(this, 4))
        infoContainerV2.setClickListenerWithData(CartLocationInfoSupplier(this, 1), CartLocationClickListener2(this, 5))
        infoSelectionContainer.setClickListenerWithData(CartLocationInfoSupplier(this, 2), CartLocationClickListener2(this, 6))
        // The checkbox frames have their own click handlers, separate from their containers'.
        infoSelectionCheckboxFrame.setClickListenerWithData(CartLocationInfoSupplier(this, 3), CartLocationClickListener2(this, 8))
        infoContainerV2CheckboxFrame.setClickListenerWithData(CartLocationInfoSupplier(this, 4), CartLocationClickListener2(this, 9))
        infoContainerV3.setClickListenerWithData(CartLocationInfoSupplier(this, 5), CartLocationClickListener2(this, 10))
        infoContainerV3CheckboxFrame.setClickListenerWithData(CartLocationInfoSupplier(this, 6), CartLocationClickListener2(this, 0))
    }

    /**
     * Builds the tint list for the top checkbox from the isChecked argument, not from the
     * checkbox's own checked state. The caller must pass the state it wants shown.
     */
    fun updateCheckboxTint(isChecked: Boolean) {
        val color = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            )

        // When checked, all three state specs map to the same color, so the tint does not vary by
        // state. ColorStateList takes the first spec that matches, but with identical colors the
        // order has no effect. The color comes from checkBoxData.color, and themeColor050 is used
        // whenever getColorFromColorData yields null.
        if (isChecked) {
            val colorPrimary =
                getColorFromColorData(
                    itemView.context,
                    cartLocationData?.checkBoxData?.color
                )
                    ?: ResourceUtils.getThemeColor(R.attr.themeColor050)
            val colors = intArrayOf(colorPrimary, colorPrimary, colorPrimary)
            checkbox.buttonTintList = ColorStateList(states, colors)
        } else {
            // Only a disabled spec is given here. ColorStateList uses its first color as the
            // default when no spec is empty, so the grey shows in every state, not only when the
            // checkbox is disabled.
            val colors =
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled)
                )
            checkbox.buttonTintList = ColorStateList(colors, intArrayOf(color))
        }
    }

    /**
     * Collapses the row's bottom spacing when the data has none of these: title text, subtitle
     * text, a primary action, filter data or checkbox data. A null cartLocationData also passes
     * every check. In that case, both the padding and the separator margin become
     * sushi_spacing_femto. Otherwise the padding is dimen_13, and the separator margin depends on
     * the subtitle5 row.
     */
    fun updateSpacing() {
        if (cartLocationData?.title?.text.isNullOrEmpty() &&
            cartLocationData?.subtitle?.text.isNullOrEmpty() &&
            cartLocationData?.primaryaction == null &&
            cartLocationData?.filterData == null &&
            cartLocationData?.checkBoxData == null) {
            itemView.setPaddingDimens(
                bottom = R.dimen.sushi_spacing_femto
            )
            separator.setMarginDimens(bottom = R.dimen.sushi_spacing_femto)
            return
        } else {
            // This reads the current visibility of subtitle5Container, so it must run after that
            // visibility has been set for the current data. Example: a visible bottom row gets a
            // femto separator margin, and a hidden one gets dimen_13.
            if (subtitle5Container.visibility == View.VISIBLE) {
                separator.setMarginDimens(bottom = R.dimen.sushi_spacing_femto)
            } else {
                separator.setMarginDimens(bottom = R.dimen.dimen_13)
            }
            itemView.setPaddingDimens(bottom = R.dimen.dimen_13)
        }
        // This line is reached only through the else branch. In the empty case, the method returns
        // above without applying the data to itemView.
        itemView.applyData(cartLocationData)
    }
}
