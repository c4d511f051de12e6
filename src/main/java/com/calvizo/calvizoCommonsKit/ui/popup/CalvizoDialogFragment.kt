/*
 * Shows a configurable popup dialog whose content comes entirely from a BottomShowcaseData stored
 * in the fragment arguments. newInstance puts the data in the arguments and shows the dialog.
 * onCreateView inflates one fixed layout. onViewCreated then reads the data, records an impression
 * event and looks up an ActionEventListener from the parent fragment or context. It binds the
 * image or animation, the texts, the buttons, the rating and the sizing. Button clicks,
 * cancellation and the optional auto-dismiss timer all route their actions to that listener. The
 * auto-dismiss handler and runnable are shared by onViewCreated, which posts the runnable, and
 * onDestroyView, which cancels it.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.calvizo.calvizoCommonsKit.utils.extensions.visible
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import timber.log.Timber

open class CalvizoDialogFragment : DialogFragment() {

    var actionListener: ((Context, ActionItemData?) -> Unit)? = null

    /**
     * Bound to the main looper so the auto-dismiss runnable runs on the UI thread, where
     * dismissing and view access are allowed.
     */
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can remove the exact runnable posted in onViewCreated; null when no
     * auto-dismiss is pending.
     */
    private var autoDismissRunnable: Runnable? = null

    /**
     * Looks up views in the dialog window rather than the fragment view; returns null when there
     * is no dialog or the id is absent, so every binding below simply skips missing views.
     */
    fun <T : View> findDialogView(@IdRes id: Int): T? {
        return dialog?.findViewById<T>(id)
    }

    /**
     * Loads the Lottie animation from the image's animation URL, falling back to an empty string
     * when there is none; open so subclasses can rebind it, and called from onViewCreated after
     * the image is set up.
     */
    open fun bindAnimation(bottomShowcaseData: BottomShowcaseData) {
        // Animation View
        val animationView = findDialogView<ZLottieAnimationView>(R.id.animation)

        if (animationView != null) {
            val animationData = bottomShowcaseData.image?.animationData
            animationView.setAnimationFromUrl(animationData?.url.nullToEmpty())
            // When repeat is null or true the configured repeatCount is used, defaulting to -1
            // (Lottie's infinite loop); only repeat == false gives 0, a single play. Example:
            // repeat=null, repeatCount=null gives -1; repeat=false gives 0.
            val repeatCount = when {
                animationData == null || animationData.repeat != false -> animationData?.repeatCount ?: -1
                else -> 0
            }
            animationView.repeatCount = repeatCount

            // play animation after 200ms
            animationView.postDelayed({ animationView.playAnimation() }, 200L)

            // Animation Height and width
            animationView.layoutParams?.apply {
                // Width and height are both taken from the animation's height, so the box is
                // square: a height of 120 gives 120dp by 120dp, and no height gives WRAP_CONTENT
                // on both sides.
                height = animationData?.height?.let { ViewUtils2.dpToPx(it.toInt()) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                width = animationData?.height?.let { ViewUtils2.dpToPx(it.toInt()) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Animation Visibility
            animationView.visible(bottomShowcaseData.image != null)
        }
    }

    /**
     * Wires one dynamically built button: it forwards the button's clickAction to the listener,
     * sends a click analytics event tagged with the button text, and dismisses only when the
     * data's dismissOnButtonClick is exactly true.
     */
    open fun bindButtonClick(
        button: ZButton,
        action: ButtonData,
        extraParams: HashMap<String, Any?>?,
        localActionListener: ActionEventListener?
    ) {
        button.setOnClickListener { _ ->
            localActionListener?.handleClickActionEvent(action.clickAction)
            GenericDialogAnalytics.sendAnalyticsClickEvent(extraParams, action.text)
            // The arguments are read again on every click instead of being captured, so the
            // dismiss decision uses whatever BottomShowcaseData is in the arguments at click time.
            val data = arguments?.getSerializable(BOTTOM_SHOW_CASE_DATA) as? BottomShowcaseData
            if (data?.dismissOnButtonClick == true) {
                dismiss()
            }
        }
    }

    /**
     * Runs when the dialog is cancelled by back press or an outside tap, and only when
     * isCancelable is true. The listener is resolved again here because it is not stored in a
     * field, and onDismissActions are forwarded to it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val data = arguments?.getSerializable(BOTTOM_SHOW_CASE_DATA) as? BottomShowcaseData
        // Action event listener
        val localActionListener = runCatching {
            ((parentFragment ?: context) as? ServiceLocator)?.get(ActionEventListener::class.java)
        }.onFailure { error ->
            Timber.d(error)
        }.getOrNull()

        if (data != null) {
            localActionListener?.handleClickActionEvents(data.onDismissActions)
        }
    }

    override fun onDestroyView() {
        // Removing the pending runnable stops auto-dismiss actions from firing against a destroyed
        // view; clearing the field keeps a later onViewCreated from seeing a stale runnable.
        autoDismissRunnable?.let { autoDismissHandler.removeCallbacks(it) }
        autoDismissRunnable = null
        super.onDestroyView()
    }

    /**
     * Final, so every subclass uses this layout; all view ids looked up in onViewCreated assume
     * it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.qd_calvizo_dialog_fragment, container, false)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background lets the rounded white background applied to the root at
        // the end show its corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window spans the full width so that the root's width, set from widthRatio further
        // down, decides how wide the card looks.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Missing arguments, or arguments of another type, dismiss the dialog and return before
        // any analytics or binding happen.
        val data = arguments?.getSerializable(BOTTOM_SHOW_CASE_DATA) as? BottomShowcaseData ?: run {
            dismiss()
            return
        }

        // Track view showcase
        val map = hashMapOf<String, Any?>()
        map["event_name"] = AnalyticsEvent.GenericDialogVisit.event
        map["message"] = data.title?.text
        map["payload"] = data.description?.text
        // extraParams are merged last, so their keys override event_name, message or payload when
        // they collide.
        data.extraParams?.let(map::putAll)
        ImpressionAnalytics.trackEvent(map)

        // Action event listener
        val localActionListener = runCatching {
            ((parentFragment ?: context) as? ServiceLocator)?.get(ActionEventListener::class.java)
        }.onFailure { error ->
            Timber.d(error)
        }.getOrNull()

        val localContext = requireContext()

        val container = findDialogView<ViewGroup>(R.id.root_showcase_layout)

        if (!data.isBlocker && container != null) {
            // Consume taps on the content so they do not reach the dialog's outside area
            container.setOnClickListener { }
        }

        // Adding margin and padding to container layout
        data.containerLayoutConfig?.let { containerLayoutConfig ->
            val containerLayout = findDialogView<ConstraintLayout>(R.id.root_showcase_layout)
            ViewUtils2.applyPaddingConfig(view = containerLayout, layoutConfigData = containerLayoutConfig)
            ViewUtils2.applyMarginConfig(view = containerLayout, layoutConfigData = containerLayoutConfig)
        }

        // Image View
        findDialogView<ZRoundedImageView>(R.id.image)?.let { imageView ->
            data.imageLayoutConfig?.let { imageLayoutConfig ->
                ViewUtils2.applyPaddingConfig(view = imageView, layoutConfigData = imageLayoutConfig)
                ViewUtils2.applyMarginConfig(view = imageView, layoutConfigData = imageLayoutConfig)
            }

            // A remote image takes priority: its height is given in dp, otherwise WRAP_CONTENT;
            // its width is given in dp, otherwise MATCH_PARENT when shouldShowFullWidth is true,
            // else WRAP_CONTENT. Example: width=null, shouldShowFullWidth=true gives a full-width
            // image.
            if (data.image?.url != null) {
                imageView.layoutParams?.apply {
                    height = data.image?.height?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    width = data.image?.width?.let { ViewUtils2.dpToPx(it) } ?: if (data.shouldShowFullWidth == true) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                imageView.loadImage(data.image)
            } else {
                // Without a URL, a local drawable resource is used, and drawableSize sets it to a
                // square of that size.
                data.drawableResource?.let {
                    imageView.setImageDrawable(ResourceUtils.getDrawable(it))
                }
                data.drawableSize?.let { ViewUtils2.setDimensions(imageView, it, it) }
            }
            // The image is hidden only when it has neither a URL nor a drawable resource.
            imageView.visibility = if (data.image?.url != null || data.drawableResource != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        bindAnimation(data)

        // Title View
        findDialogView<ZTextView>(R.id.title)?.let { title -> ViewUtils2.setTextData(title, data.title) }

        // Subtitle View
        findDialogView<ZTextView>(R.id.subtitle)?.let { subtitle -> ViewUtils2.setTextData(subtitle, data.subtitle) }

        // Description View
        findDialogView<ZTextView>(R.id.description)?.apply { ViewUtils2.setTextData(this, data.description) }

        // Separator
        findDialogView<ZSeparator>(R.id.separator)?.let { ViewUtils2.setSeparatorData(it, data.separator) }

        // Checked before the loop below defaults null types to "text", so buttons with no type do
        // not count here even though they end up as text buttons.
        val isAnyButtonIsText = data.buttons?.any { it.type == "text" } ?: false
        val verticalButtonContainerLayout = findDialogView<LinearLayout>(R.id.button_container_dialog)

        if (verticalButtonContainerLayout != null) {
            // A fresh LinearLayout holds the buttons; it replaces whatever the layout's button
            // container held, at the end of this block.
            val container = LinearLayout(localContext)
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            // In horizontal mode the inner row gets weight 0 when any button is a text button, so
            // it wraps its content; otherwise it stretches with weight 1. The outer container's
            // gravity falls back to CENTER.
            if (data.orientation == "horizontal") {
                container.orientation = LinearLayout.HORIZONTAL
                params.gravity = Gravity.CENTER
                params.weight = if (isAnyButtonIsText) 0f else 1f
                verticalButtonContainerLayout.gravity = data.buttonsGravity ?: Gravity.CENTER
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.orientation = LinearLayout.VERTICAL
                params.gravity = Gravity.CENTER_HORIZONTAL
            }

            data.buttons?.let { buttons ->
                for ((buttonIndex, buttonData) in buttons.withIndex()) {
                    val button = ZButton(localContext)
                    // The defaults are written into the ButtonData instance itself: the accent
                    // colour when no colours are set, the type "text" and the size "medium".
                    if (buttonData.color == null && buttonData.bgColor == null) {
                        buttonData.color = CommonUtils.getAccentColorData()
                    }
                    if (buttonData.type == null) {
                        buttonData.type = "text"
                    }
                    if (buttonData.size == null) {
                        buttonData.size = "medium"
                    }
                    ZButton.applyButtonData(button, buttonData)
                    buttonData.layoutConfig?.let { layoutConfigData ->
                        ViewUtils2.applyPaddingConfig(view = button, layoutConfigData = layoutConfigData)
                    } ?: run {
                        // Without a layout config each button gets qd_padding_4 on all four sides.
                        val layoutConfigData = LayoutConfigData(paddingStart = R.dimen.qd_padding_4, paddingEnd = R.dimen.qd_padding_4, paddingTop = R.dimen.qd_padding_4, paddingBottom = R.dimen.qd_padding_4)
                        ViewUtils2.applyPaddingConfig(view = button, layoutConfigData = layoutConfigData)
                    }
                    bindButtonClick(button, buttonData, data.extraParams, localActionListener)
                    // In vertical mode with showButtonSeparator, a separator is added before every
                    // button, including the first.
                    if (data.showButtonSeparator &&
                        data.orientation != "horizontal"
                    ) {
                        container.addView(ZSeparator(localContext))
                    }

                    // Each button gets an equal share of the weight: three buttons get 1/3 each.
                    // Inside the loop the list is never empty, so the 0f branch is not reached.
                    val weight: Float = if (buttons.size > 0) { 1f / buttons.size } else { 0f }
                    val isLastButton = buttonIndex == buttons.size - 1
                    val orientation: String? = data.orientation
                    val buttonsContainerLayoutConfigData = data.buttonsContainerLayoutConfigData

                    val isHorizontalOrientation = orientation == "horizontal"

                    val widthParams = when {
                        // Horizontal rows with no text buttons use width 0 so the equal weights
                        // split the row evenly; with any text button each button wraps its content
                        // instead.
                        isHorizontalOrientation -> if (isAnyButtonIsText) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                        else -> ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    val layoutParams = LinearLayout.LayoutParams(
                        widthParams,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        weight
                    )
                    val margin = context?.let { ViewUtils2.dimenToPx(com.zomato.ui.lib.R.dimen.sushi_spacing_extra, it) } ?: 0
                    // setMargins takes (left, top, right, bottom), so this spacing goes on the
                    // right edge of every horizontal button except the last, which leaves a gap
                    // between neighbours.
                    val marginStart = if (!isLastButton && (isHorizontalOrientation)) margin else 0

                    // Top and bottom margins come from the buttons container config's dimension
                    // resources; they are 0 when unset or when there is no context.
                    val buttonMarginTop = buttonsContainerLayoutConfigData?.marginTop?.let { context?.let { it1 ->
                        ViewUtils2.dimenToPx(
                            it,
                            it1
                        )
                    } } ?: 0

                    val buttonMarginBottom = buttonsContainerLayoutConfigData?.marginBottom?.let { context?.let { it1 ->
                        ViewUtils2.dimenToPx(
                            it,
                            it1
                        )
                    } } ?: 0


                    layoutParams.setMargins(
                        0,
                        buttonMarginTop,
                        marginStart,
                        buttonMarginBottom
                    )

                    // The params are copied into a new LinearLayout.LayoutParams before being
                    // attached.
                    container.addView(button, LinearLayout.LayoutParams(layoutParams))

                    // A typed separator goes after each button except the last, whatever the
                    // orientation, so it only ever sits between two buttons.
                    data.buttonSeparatorType?.let {
                        if (!isLastButton) {
                            val separator = ZSeparator(localContext)
                            separator.setZSeparatorType(it)

                            container.addView(
                                separator,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                    }
                }
            } ?: findDialogView<LinearLayout>(R.id.button_container_dialog)?.apply { visibility = View.GONE }

            // Each container margin falls back to sushi_spacing_extra, except the bottom, which
            // shrinks to sushi_spacing_femto when any button is a text button.
            ViewUtils2.setMarginsRes(
                verticalButtonContainerLayout,
                data.buttonsContainerLayoutConfigData?.marginStart ?: R.dimen.sushi_spacing_extra,
                data.buttonsContainerLayoutConfigData?.marginTop ?: R.dimen.sushi_spacing_extra,
                data.buttonsContainerLayoutConfigData?.marginEnd ?: R.dimen.sushi_spacing_extra,
                data.buttonsContainerLayoutConfigData?.marginBottom ?: if (isAnyButtonIsText) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_extra
            )

            verticalButtonContainerLayout.removeAllViews()
            verticalButtonContainerLayout.addView(container, params)
        }

        data.autoDismiss?.let {
            // durationInMs wins over duration; duration is in seconds, so 3 becomes 3000 ms. When
            // both are null the delay is 0 and the dialog closes on the next main-loop pass.
            val durationInMillis = it.durationInMs ?: ((it.duration ?: 0) * 1000)
            // The posted runnable is removed when the view is destroyed, so dismiss actions do not
            // fire after the user already closed the dialog.
            val runnable = Runnable {
                localActionListener?.handleClickActionEvents(it.actions)
                // dismissAllowingStateLoss avoids an exception if the timer fires after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }
            autoDismissRunnable = runnable
            autoDismissHandler.postDelayed(runnable, durationInMillis.toLong())
        }

        // Rating Bar
        val rating = findDialogView<BStarRatingBar>(R.id.rating_bar)

        // A rating count shows the rating bar as a single star holding that value.
        data.ratingCount?.let {
            rating?.apply {
                this.rating = it
                this.setStarCount(1, false)
                this.visibility = View.VISIBLE
            }
        }

        // Constraining Title to proper views
        val ratingBar: View? = findDialogView(R.id.rating_bar)
        val title: View? = findDialogView(R.id.title)
        val imageView: View? = findDialogView(R.id.image)
        val animationView: View? = findDialogView(R.id.animation)

        (title?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (data.ratingCount != null) {
                topToBottom = ratingBar?.id ?: return@apply
            } else if (data.image?.animationData != null) {
                topToBottom = animationView?.id ?: return@apply
            } else {
                topToBottom = imageView?.id ?: return@apply
            }
        }

        // Blocking state layout
        val closeIcon: ZIconFontTextView? = findDialogView<ZIconFontTextView>(R.id.closeIcon)?.apply {
            // closeIconVisibility is used directly as a View visibility value.
            visibility = data.closeIconVisibility
        }

        // The close icon calls dismiss(), not cancel, so onCancel and its onDismissActions do not
        // run on this path.
        closeIcon?.setOnClickListener {
            this.dismiss()
        }

        // set good width
        val widthRatio = data.widthRatio
        val cornerRadius = data.cornerRadiusData

        val rootView = findDialogView<View>(R.id.root_showcase_layout)

        rootView?.apply {

            // Gives the card a white background whose corner radius is cornerRadiusData in dp,
            // falling back to the dimen_12 resource.
            ViewUtils2.setRoundedBackground(
                ResourceUtils.getColor2(com.zomato.ui.lib.R.color.sushi_white),
                cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: ResourceUtils.getDimension3(com.zomato.ui.lib.R.dimen.dimen_12),
                this
            )

            // Clipping to the outline keeps child views, such as a full-width image, inside the
            // rounded corners.
            this.setClipToOutline(true)

            val param = this.layoutParams

            // The card width is a fraction of the screen width: 1080 px × 0.9 gives 972 px.
            param.width = (DeviceDetails.getScreenWidth(DeviceDetails) * widthRatio).toInt()
            this.layoutParams = param
            ViewUtils2.setLayoutGravity(Gravity.CENTER, rootView)
        }
        dialog?.show()
    }

    companion object {
        /**
         * Shared argument key used by newInstance to store the data and by every method that reads
         * it.
         */
        const val BOTTOM_SHOW_CASE_DATA = "bottom_show_case_data"

        /**
         * Builds the fragment, stores the data under BOTTOM_SHOW_CASE_DATA, shows it through
         * showDialogSafely under the tag "calvizo_dialog", and then sets cancelability and the
         * callback.
         */
        fun newInstance(
            bottomShowCaseData: BottomShowcaseData,
            fragmentManager: FragmentManager,
            actionListener: ((Context, ActionItemData?) -> Unit)?
        ): CalvizoDialogFragment {
            val bundle = Bundle().apply {
                putSerializable(BOTTOM_SHOW_CASE_DATA, bottomShowCaseData)
            }
            val fragment = CalvizoDialogFragment().apply {
                arguments = bundle
            }.apply {
                FragmentExtensions.showDialogSafely(this, fragmentManager, "calvizo_dialog")
            }.apply {
                // Blocker dialogs cannot be cancelled by back press or an outside tap, so
                // onCancel, and with it onDismissActions, does not run for them.
                isCancelable = !bottomShowCaseData.isBlocker
            }.apply {
                this.actionListener = actionListener
            }
            return fragment
        }
    }
}
