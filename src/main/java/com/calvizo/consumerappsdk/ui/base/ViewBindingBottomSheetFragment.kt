package com.calvizo.consumerappsdk.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet fragment backed by a view binding. Back presses and cancels are routed
 * to overridable hooks, and the dialog window gets a layered background.
 */

abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : BaseBottomSheetFragment() {

    /** Set in onCreateView and cleared in onDestroyView. */
    private var viewBinding: VB? = null

    /**
     * The view's binding; throws if read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(viewBinding)

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun dismissDialog() {
        dialog?.dismiss()
    }

    val isInResumedState: Boolean
        @JvmName("isInResumedStateValue") get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Function form of [isInResumedState]. */
    fun isInResumedState(): Boolean = isInResumedState

    open fun onCancelHook() {
    }

    /**
     * Final so cancel handling always reaches onCancelHook; subclasses override the hook instead.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelHook()
    }

    /**
     * The window background is an empty layer plus a layer in the activity's navigation bar
     * colour, pushed down from the top by the screen height.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = object : BottomSheetDialog(requireActivity(), theme) {
            // Back presses only call dismissDialog, so subclasses can override that to intercept
            // or ignore back.
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                dismissDialog()
            }
        }
        bottomSheetDialog.window?.let {
            val metrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metrics)
            val transparent = GradientDrawable()
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Falls back to white when the fragment is not attached to an activity with a
                // window.
                setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            }
            val drawables = arrayOf<Drawable>(transparent, background)
            val layerDrawable = LayerDrawable(drawables)
            // The coloured layer starts a full screen height below the top, so the visible sheet
            // area shows the transparent layer and only content drawn below the screen edge, such
            // as behind the navigation bar, gets the navigation bar colour.
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
            it.setBackgroundDrawable(layerDrawable)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the bottom sheet dialog adds the root view itself.
        this.viewBinding = bindingInflater.invoke(inflater, container, false)

        // put this flag so that views can slide up when
        // softkeyboard overlays them
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Binding is set on the line above, so this is non-null here.
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not kept alive by the fragment after its view is
        // destroyed.
        viewBinding = null
    }
}
