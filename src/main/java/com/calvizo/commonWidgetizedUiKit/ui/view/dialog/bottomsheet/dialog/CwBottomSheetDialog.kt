/*
 * Hosts caller content inside a design sheet within a coordinator layout, which is inflated from
 * StickyFooterLayoutBinding and driven by CwBottomSheetBehavior. Every setContentView overload
 * passes the content through inflateContent, which places it in the sheet, wires outside-tap
 * cancelling and accessibility, and returns the root container as the real content view.
 * Cancelling takes two steps: cancel asks the behavior to hide, and the callback's HIDDEN state
 * calls cancel again, which then reaches the dialog's own cancel. hideable and
 * canceledOnTouchOutside are kept in step with setCancelable and setCanceledOnTouchOutside, and
 * the first of these is pushed into the behavior.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.StickyFooterLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior.CwBottomSheetBehavior
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * The theme is resolved from the explicit themeId when one is given, otherwise from the theme's
 * bottomSheetDialogTheme attribute, otherwise from the fallback design style.
 */
open class CwBottomSheetDialog(context: Context, @StyleRes themeId: Int? = null)
    : AppCompatDialog(context, resolveThemeResId(context, themeId)) {

    var hideableOverride: Boolean? = null

    /**
     * Inflated on first access; backgroundView, designSheet and stickyFooter are all read from
     * this one binding.
     */
    val binding: StickyFooterLayoutBinding by lazy {
        StickyFooterLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Built on first use from designSheet with the hideable value of that moment, and with the
     * dialog callback registered; after that, writing hideable directly does not reach the
     * behavior, but setCancelable and setCanceledOnTouchOutside both call setHideable.
     */
    val behavior: CwBottomSheetBehavior<FrameLayout> by lazy {
        CwBottomSheetBehavior.from(designSheet).apply {
            setHideable(this@CwBottomSheetDialog.hideable)
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * Always true, so cancel always tries to hide the sheet before the dialog itself is cancelled.
     */
    val cancelToCollapse = true

    @JvmField
    var hideable: Boolean = true

    /**
     * Read at click time by the outside-tap listeners set in inflateContent.
     */
    @JvmField
    var canceledOnTouchOutside: Boolean = true

    val bottomSheetCallback by lazy {
        CwBottomSheetDialogCallback(this)
    }

    val backgroundView: View
        get() = binding.backgroundHolder

    val designSheet: FrameLayout
        get() = binding.designBottomSheet

    val stickyFooter: StickyFooterContainer
        get() = binding.stickyFooter

    /**
     * Requested in init, before any setContentView, because window features must be set before
     * content is added.
     */
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    open fun onDismissed() {
        // to override
    }

    /**
     * Shows the sheet in place, or hides it by moving the sheet and footer below the screen.
     */
    fun setSheetVisibility(visibility: Int) {
        // A call with the visibility the decor view already has does nothing, so repeated calls do
        // not restart the slide.
        if (window?.decorView?.visibility == visibility) {
            return
        }
        // A translation of a full screen height places the sheet and footer entirely below the
        // screen.
        val hiddenTranslation = DeviceDetails.getScreenHeightFloat(DeviceDetails)
        backgroundView.visibility = visibility
        if (visibility == View.VISIBLE) {
            window?.decorView?.visibility = View.VISIBLE
            ViewAnimations.slideToZero(designSheet)
            ViewAnimations.slideToZero(stickyFooter)
        } else {
            window?.decorView?.visibility = visibility
            designSheet.translationY = hiddenTranslation
            stickyFooter.translationY = hiddenTranslation
        }
    }

    override fun cancel() {
        // 5: hidden state of the behavior
        if (cancelToCollapse) {
            // The first call starts hiding and returns; once the behavior reports HIDDEN, the
            // callback calls cancel again, and with the state now hidden it falls through to
            // super.cancel.
            if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                return
            }
        }
        super.cancel()
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        // The dialog's actual content is always binding.container, never the caller's view
        // directly.
        super.setContentView(inflateContent(layoutResId = layoutResId))
    }

    override fun setContentView(view: View) {
        super.setContentView(inflateContent(view = view))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(inflateContent(view = view, params = params))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar icons over a transparent status bar, with the window stretched to fill
        // the screen so the coordinator covers it.
        window?.run {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            statusBarColor = Color.TRANSPARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // 5: hidden, 4: collapsed
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            // cancel leaves the behavior HIDDEN, so a dialog shown again is reset to collapsed to
            // be visible.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return

        // The container and coordinator fit system windows, and the decor fits them too, so the
        // sheet content is inset from the system bars.
        binding.container.fitsSystemWindows = true

        binding.coordinatorContainer.fitsSystemWindows = true

        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // The behavior is updated only on a real change; cancelable false stops the sheet from
        // being hidden by the behavior and removes the accessibility dismiss.
        if (hideable != cancelable) {
            hideable = cancelable
            behavior.setHideable(hideable)
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning outside cancel on forces hideable to true; turning it off leaves hideable as it
        // was.
        if (cancel && !hideable) {
            hideable = true
            behavior.setHideable(hideable)
        }
        canceledOnTouchOutside = cancel
    }

    companion object {
        @StyleRes
        private fun resolveThemeResId(context: Context, themeId: Int?): Int {
            if (themeId != null) return themeId
            val outValue = TypedValue()
            return if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                outValue.resourceId
            } else R.style.Theme_Design_Light_BottomSheetDialog
        }

        private fun CwBottomSheetDialog.inflateContent(
            @LayoutRes layoutResId: Int = 0,
            view: View? = null,
            params: ViewGroup.LayoutParams? = null
        ): FrameLayout {
            // A given view takes priority over layoutResId; inflating against coordinatorContainer
            // with attachToRoot false gives the view layout params without attaching it.
            val viewToInflate = when {
                view != null -> view
                layoutResId != 0 -> layoutInflater.inflate(
                    layoutResId,
                    binding.coordinatorContainer,
                    false
                )
                else -> null
            }

            // Earlier content is removed, so each setContentView replaces the sheet's content
            // rather than adding to it.
            designSheet.removeAllViews()

            // Both outside-tap listeners check canceledOnTouchOutside when clicked, so later
            // changes to it take effect without rewiring.
            binding.touchOutside.setOnClickListener { if (canceledOnTouchOutside) cancel() }

            binding.coordinatorContainer.setOnClickListener {
                if (canceledOnTouchOutside && it.id == R.id.coordinator_container) cancel()
            }

            // The delegate reads hideable at event time, so it follows later setCancelable
            // changes.
            ViewCompat.setAccessibilityDelegate(designSheet, CwBottomSheetAccessibilityDelegate(this))

            // Consume touches on the sheet so they do not reach the views behind it
            designSheet.setOnTouchListener { _, _ -> true }

            if (params == null) designSheet.addView(viewToInflate)
            else designSheet.addView(viewToInflate, params)

            // The root container is returned and becomes the dialog's content view.
            return binding.container
        }
    }

    /**
     * Hands the dialog's state changes back to it: HIDDEN completes the cancel, and HALF_EXPANDED
     * is turned into HIDDEN, so the sheet does not rest half expanded.
     */
    class CwBottomSheetDialogCallback(private val dialog: CwBottomSheetDialog) : CwBottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> dialog.cancel()
                BottomSheetBehavior.STATE_HALF_EXPANDED -> dialog.behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offsets at or below 0 lie between collapsed and hidden; the footer drops by four
            // times the offset times its height, e.g. an offset of -0.1 with a 150px footer gives
            // 0.4 × 150 = 60px, and at -0.25 it has moved a full footer height.
            if (slideOffset <= 0) {
                dialog
                    .stickyFooter
                    .translationY = abs(slideOffset * 4) * dialog.stickyFooter.height

                // The background stays INVISIBLE until setSheetVisibility or the fragment's layout
                // listener shows it again.
                dialog
                    .backgroundView
                    .visibility = View.INVISIBLE
            }
        }
    }
}
