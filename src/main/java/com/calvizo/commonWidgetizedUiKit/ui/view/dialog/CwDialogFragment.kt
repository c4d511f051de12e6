/*
 * Shows a configurable dialog that hosts a child fragment built from a serializable model, with an
 * optional outer media view or icon placed above the container. createFragment stores the model in
 * the arguments under "dialog_data", and onAttach reads it back through initModel into data.
 * setupViews and every config-backed property read data, so it must be set before either runs.
 * setupViews styles the window and container, picks media, icon or neither, adds the child
 * fragment and schedules the reveal of the outer view. dismiss hides the outer view and runs the
 * configured exit animation before the base dismiss, and onDismiss then fires the configured
 * dismiss actions and notifies a listener.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.marginTop
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.ui.dialog.ViewBindingDialogFragment
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.lastVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.setVerticalBias
import com.calvizo.calvizoCommonsKit.utils.extensions.updateTopMargin
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.CwDialogBinding
import com.calvizo.commonWidgetizedUiKit.models.actions.dialog.config.CwDialogConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.CwBaseDialogModel
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogDismissListener
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.RecyclerScrollListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setColoredCircleBackground
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewWidth

/**
 * MODEL is only ever assigned through an unchecked cast in initModel, so a subclass with a
 * narrower MODEL depends on the argument bundle carrying that subtype.
 */
open class CwDialogFragment<MODEL : CwDialogFragment.CwDialogModel> :
    ViewBindingDialogFragment<CwDialogBinding>(),
    DialogPersistenceConfig,
    PageIdProvider,
    RecyclerScrollListener,
    ActionHandler2,
    Reloadable {

    /**
     * Fixed to true whatever the config says, unlike CwDialogModel, whose value is read from
     * config.
     */
    override val shouldDismissOnNewPageOpen: Boolean = true

    override val shouldPersistOnActionTrigger: Boolean
        get() = data.config.shouldPersistOnNewDialogOpen()

    override val shouldPersistOnNewDialogOpen: Boolean
        get() = data.config.shouldPersistOnNewDialogOpen()

    override val shouldPersistPreviousDialogs: Boolean
        get() = data.config.shouldPersistPreviousDialogs()

    /**
     * Set in initModel from onAttach and again on reload; reading any config-backed member before
     * attach throws, because it is lateinit.
     */
    lateinit var data: MODEL

    /**
     * Built on the first handleAction call, so a dialog that never receives an action never
     * creates a handler.
     */
    private val actionHandlerLazy = lazy {
        DialogActionHandler()
    }

    /**
     * Does nothing below STARTED and calls the base dismiss directly, so the overridden animated
     * dismiss is not entered again.
     */
    fun dismissIfStarted() {
        if (isFragmentAtLeast(Lifecycle.State.STARTED)) {
            super.dismiss()
        }
    }

    /**
     * Gives the animation callbacks a way to reach the base dismiss; calling dismiss() there would
     * run the overridden exit animation again.
     */
    private fun dismissBase() {
        super.dismiss()
    }

    override fun getTheme(): Int = R.style.CwDialogTheme

    /**
     * The call is ignored when the config marks the dialog as not dismissible.
     */
    override fun dismissIfDismissible() {
        if (data.config.isDismissible()) {
            dismiss()
        }
    }

    /**
     * Forwards the item's action data and type to the lazily created handler; a null item passes
     * two nulls.
     */
    override fun handleAction(data: ActionItemData?): Boolean {
        return actionHandlerLazy.value.handleAction(data?.actionData, data?.actionType)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CwDialogBinding
        get() = CwDialogBinding::inflate

    override fun setupViews() {
        val windowBgColor = data.config.windowBgColor()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(windowBgColor))

        // Both branches set cancelable and the root listener explicitly, so a reload with a
        // changed config replaces the earlier setting instead of keeping it.
        if (data.config.isDismissible()) {
            isCancelable = true
            binding.root.setOnClickListener { dismiss() }
        } else {
            isCancelable = false
            binding.root.setOnClickListener(null)
        }

        // Without a default width in the config, the layout's own width stays.
        data.config.widthConfig?.default()?.run {
            setViewWidth(this, binding.fragmentContainer)
        }

        // Runs inside doOnLayout because contentHeight reads measured view heights, which are 0
        // before layout.
        data.config.heightConfig?.max()?.run {
            val maxHeight = this
            // Caps the container so that it, its top margin and the outer view fit within the max height
            binding.fragmentContainer.doOnLayout { container ->
                val constraintSet = ConstraintSet()
                // Cloning copies the root's current constraints, so only heightMax differs when
                // the set is applied back.
                constraintSet.clone(binding.root)
                // Example: a max of 800 with a 100 px outer view and a 50 px top margin gives a
                // heightMax of 650.
                constraintSet.getConstraint(container.id).layout.heightMax =
                    maxHeight - contentHeight - container.marginTop
                constraintSet.applyTo(binding.root)
            }
        }

        setVerticalBias(data.config.verticalBias(), binding.fragmentContainer)

        data.config.cornerRadius().let {
            setRoundedCorners(0, it, binding.fragmentContainer)

            // A fade from the page colour at the bottom edge to transparent, rounded like the container.
            binding.viewBottomGradient.setGradientBackground(
                colorArr = intArrayOf(
                    ResourceUtils.getColor(R.color.color_white),
                    ResourceUtils.getColor(R.color.color_transparent)
                ),
                orientation = GradientDrawable.Orientation.BOTTOM_TOP,
                cornerRadius = it
            )
        }

        when {
            // Media takes precedence over the icon when both are configured, as it does in
            // contentHeight, showOuterView and the reveal target below.
            hasOuterMedia() -> {
                // The margin is half of the outer view's height, for example 50 for a 100 px view;
                // the heightMax cap subtracts this same margin.
                binding.fragmentContainer.updateTopMargin {
                    contentHeight / 2
                }
                binding.outerMedia.setData {
                    data.config.outerUIData?.media
                }
                binding.outerIcon.visibility = View.GONE
            }

            hasOuterIcon() -> {
                binding.fragmentContainer.updateTopMargin {
                    contentHeight / 2
                }
                binding.outerMedia.visibility = View.GONE
                // With the vertical reveal, the icon starts transparent and becomes opaque only in
                // showOuterView.
                binding.outerIcon.alpha = if (data.config.shouldAnimate() &&
                    data.config.animationType() == "VERTICAL_REVEAL"
                ) 0F else 1F
                // Without a context, the fixed black colour resource is used.
                val iconBgColor = context?.let { context ->
                    getColorFromData(context, data.config.outerIcon?.bgColor)
                } ?: ResourceUtils.getColor(R.color.sushi_black)
                binding.outerIcon.setColoredCircleBackground(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_50),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_50),
                    iconBgColor
                )
                binding.outerIcon.bindIconView(data.config.outerIcon)
            }

            else -> {
                binding.outerMedia.visibility = View.GONE
                binding.outerIcon.visibility = View.GONE
            }
        }

        // The child fragment is built from the same model, and its pageId is the one this dialog
        // reports as its own.
        val fragment = CwFragmentForDialog.createFragment(data)
        childFragmentManager.addOrReplaceFragment(fragment, binding.fragmentContainer.id)

        // The icon's listener calls dismiss without checking isDismissible.
        binding.outerIcon.setOnClickListener { dismiss() }

        // showOuterView runs whenever the media view reports through its observer, independent of
        // the animation branch below.
        binding.outerMedia.setViewObserver {
            showOuterView()
        }

        // With animation on, the outer view is revealed only after its target view has been laid
        // out. With animation off, nothing here calls showOuterView, so the views keep the alpha
        // and visibility set above.
        if (data.config.shouldAnimate()) {
            when {
                // The vertical reveal targets the media's inflated view or the icon; with neither
                // configured, view is null and nothing is scheduled.
                data.config.animationType() == "VERTICAL_REVEAL" -> {
                    val view = when {
                        hasOuterMedia() -> binding.outerMedia.inflatedView
                        hasOuterIcon() -> binding.outerIcon
                        else -> null
                    }
                    view?.runAfterLayout {
                        showOuterView()
                    }
                }

                else -> (binding.outerMedia.inflatedView as BMediaView?)?.runAfterLayout {
                    showOuterView()
                }
            }
        }
    }

    /**
     * Clearing the root listener means a tap on the root during the exit animation cannot call
     * dismiss again.
     */
    override fun dismiss() {
        binding.root.setOnClickListener(null)
        // Making the outer views INVISIBLE also stops the icon's click listener from firing during
        // the animation, because invisible views receive no touches.
        updateOuterViewVisibility()

        if (data.config.shouldAnimate()) {
            when {
                data.config.animationType() == "VERTICAL_REVEAL" -> {
                    val duration = data.config.animationDuration()
                    // The scale collapses the whole root, while the fade uses 80% of the same
                    // duration; for example, 300 ms gives a 240 ms fade, so the content is gone
                    // before the collapse ends.
                    val verticalScale = ObjectAnimator.ofFloat(
                        binding.root,
                        View.SCALE_Y,
                        1f,
                        0f // Collapse to 0 height
                    ).apply {
                        this.duration = duration
                    }

                    val verticalAlpha = ObjectAnimator.ofFloat(
                        binding.root,
                        View.ALPHA,
                        1f,
                        0f
                    ).apply {
                        this.duration = (duration * 0.8).toLong()
                    }

                    AnimatorSet().apply {
                        playTogether(verticalScale, verticalAlpha)
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {}
                            override fun onAnimationEnd(p0: Animator) {
                                // The base dismiss runs only if the fragment is still at least
                                // STARTED when the animation ends.
                                if (isFragmentAtLeast(Lifecycle.State.STARTED)) {
                                    dismissBase()
                                }
                            }

                            override fun onAnimationCancel(p0: Animator) {}
                            override fun onAnimationRepeat(p0: Animator) {}
                        })
                        start()
                    }
                }

                else -> {
                    // Other animation types shrink both axes to 0 with the view property animator,
                    // then dismiss in its end action under the same STARTED check.
                    binding.root.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(data.config.animationDuration())
                        .withEndAction {
                            if (isFragmentAtLeast(Lifecycle.State.STARTED)) {
                                dismissBase()
                            }
                        }
                        .start()
                }
            }
        } else {
            // Without animation the dialog closes at once, but only when STARTED.
            dismissIfStarted()
        }
    }

    /**
     * Both checks read only the config and not the views, so they give the same answer before
     * layout and after reload.
     */
    fun hasOuterIcon() = data.config.outerIcon != null

    fun hasOuterMedia() = data.config.outerUIData?.media != null

    /**
     * The parent fragment is asked first to act as the dismiss listener; the host context is tried
     * only when the parent is not one, and with neither nothing is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Null entries are dropped, and each action is copied with this dialog's pageId before it
        // runs; a null list skips performActions.
        data.config.dismissActions?.let {
            it.filterNotNull().map { item: ActionItemData ->
                item.copy(pageId = pageId)
            }
        }?.let { actionItemData ->
            (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).performActions(
                context,
                actionItemData
            )
        }

        (parentFragment as? DialogDismissListener ?: context as? DialogDismissListener)?.onDialogDismissed()
        super.onDismiss(dialog)
    }

    override val pageId: Int
        get() {
            // Takes the pageId of the first child fragment that provides one, or 0 when none does,
            // for example before the child has been added.
            return childFragmentManager.fragments.mapNotNull { it as? PageIdProvider }
                .getOrNull(0)?.pageId ?: 0
        }

    override fun onScrollStateChanged(state: Int) {}

    /**
     * The gradient shows only while the config enables it and the last item is not visible. With
     * 10 items and last visible position 9 it hides; at position 7 it shows.
     */
    override fun onScrolled(scrollValue: Int, layoutManager: RecyclerView.LayoutManager, dx: Int, dy: Int) {
        binding.viewBottomGradient.visibility =
            if (data.config.shouldShowBottomGradient() &&
                (layoutManager.itemCount - 1) != layoutManager.lastVisibleItemPosition()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * INVISIBLE keeps a configured outer view's space in the layout so the container does not move
     * during the exit animation, while views that are not configured stay GONE.
     */
    fun updateOuterViewVisibility() {
        binding.outerIcon.visibility = if (hasOuterIcon()) {
            View.INVISIBLE
        } else {
            View.GONE
        }

        binding.outerMedia.visibility = if (hasOuterMedia()) {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Does nothing below STARTED, so a layout or observer callback that arrives late leaves the
     * views alone. Alpha is reset because the vertical reveal starts the icon at 0.
     */
    fun showOuterView() {
        if (isFragmentAtLeast(Lifecycle.State.STARTED)) {
            when {
                hasOuterMedia() -> {
                    binding.outerMedia.alpha = 1.0F
                    binding.outerMedia.visibility = View.VISIBLE
                }
                hasOuterIcon() -> {
                    binding.outerIcon.alpha = 1.0F
                    binding.outerIcon.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Measured height of the outer view: 0 before layout or when neither view is configured. The
     * top margin and the heightMax cap are both derived from it.
     */
    internal val contentHeight: Int
        get() {
            return when {
                hasOuterMedia() -> binding.outerMedia.height
                hasOuterIcon() -> binding.outerIcon.height
                else -> 0
            }
        }

    fun initModel() {
        val intentData = arguments?.run {
            // From TIRAMISU on, the typed getSerializable overload is used; older versions cast
            // the untyped result. A missing or wrongly typed entry falls back to a reflectively
            // created CwDialogModel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("dialog_data", CwDialogModel::class.java)
            } else {
                getSerializable("dialog_data") as? CwDialogModel
            }
        } ?: (CwDialogModel::class.java.newInstance() as CwDialogModel)

        @Suppress("UNCHECKED_CAST")
        data = intentData as MODEL
    }

    override fun onAttach(context: Context) {
        // initModel runs before super.onAttach, so data is set before the base attach logic runs.
        initModel()
        super.onAttach(context)
    }

    override fun reload() {
        // Re-reads the same arguments, so new values appear only if the arguments bundle has been
        // replaced.
        initModel()
        setupViews()
    }

    open inner class DialogActionHandler {
        fun handleAction(actionData: Any?, actionType: String?): Boolean {
            return false
        }
    }

    /**
     * Stored with putSerializable, so an instance and everything it holds, including config and
     * extras, has to be serializable to be written into the bundle.
     */
    open class CwDialogModel(
        override val apiParams: ApiParams,
        val pivotX: Float,
        val pivotY: Float,
        override val config: CwDialogConfig,
        override var navType: NavigationType? = null,
        override val extras: Map<String, Any> = LinkedHashMap()
    ) : CwBaseDialogModel {

        /**
         * Each flag is read from config on every access, so it follows the config held by this
         * model.
         */
        override val shouldDismissOnNewPageOpen: Boolean
            get() = config.shouldDismissOnNewPageOpen()

        override val shouldPersistOnActionTrigger: Boolean
            get() = config.shouldPersistOnNewDialogOpen()

        override val shouldPersistOnNewDialogOpen: Boolean
            get() = config.shouldPersistOnNewDialogOpen()

        override val shouldPersistPreviousDialogs: Boolean
            get() = config.shouldPersistPreviousDialogs()
    }

    companion object {

        fun createModel(
            apiParams: ApiParams,
            pivotX: Float,
            pivotY: Float,
            cwDialogConfig: CwDialogConfig?,
            extras: LinkedHashMap<String, Any> = LinkedHashMap()
        ): CwDialogModel {
            // Uses copyV2 of the given config, or the default config when none is given. navType
            // starts null, and extras default to an empty map.
            return CwDialogModel(
                apiParams,
                pivotX,
                pivotY,
                cwDialogConfig?.copyV2() ?: CwDialogConfig.getDefaultConfig(),
                null,
                extras
            )
        }

        fun createFragment(model: CwDialogModel): CwDialogFragment<CwDialogModel> {
            val fragment = CwDialogFragment<CwDialogModel>()
            val bundle = Bundle()
            // The key "dialog_data" must match the one initModel reads.
            bundle.putSerializable("dialog_data", model)
            fragment.arguments = bundle
            return fragment
        }
    }
}
