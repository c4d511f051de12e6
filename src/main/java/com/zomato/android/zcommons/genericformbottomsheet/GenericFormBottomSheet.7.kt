package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    var sheetData : GenericFormBottomSheetData? = null
    var viewModel : GenericFormBottomSheetVM? = null
    var confirmButton: ZButton? = null

    var backgroundColor = 0

    lateinit var container: LinearLayout

    lateinit var backButton: ZIconFontTextView
    lateinit var closeButton: ZIconFontTextView
    lateinit var gbsCustomErrorOverlay: GenericFormErrorView

    lateinit var separator: NitroZSeparator


    var tabSnippet: ZTabSnippetType5? = null
    var adapter: UniversalAdapter? = null
    lateinit var progress: ZProgressView
    val actionItemListener = ClickHandler()

    // Callbacks implemented by the host of this sheet.
    interface Communicator {
        fun getGenericFormBottomSheetLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData?

        fun onGenericFormBottomSheetDestroyed()

        fun sendBackResult(actionItemData: ActionItemData?)
    }

    final override fun initializeViewModel(): CommonsKitTagSetter? {
        // Reads the form model from the "init_model" argument. A missing argument or a different
        // type yields null here and leads to the early close below.
        sheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        // Without inline items and without an API url there is nothing to render, so the sheet
        // closes and the view model stays null.
        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            onCloseRequested()
            return viewModel
        }

        val initializer = InitializeViewModelProvider(
            this,
            commonsKitTag,
            requireActivity()
        )
        val factory = GenericFormBottomSheetVMImpl.ViewModelFactory(initializer, object : TabSnippetListener {
            override fun showTooltip(tooltipData: TooltipActionData, index: Int, view: View?) {}
            override fun onTabSnippetItemClicked(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?,
                position: Int?
            ) {
                // Replays the list layout animation only when the tab strip is visible and a
                // previous tab position is known. The direction flag is true when the tapped tab
                // lies to the right of the old one, so moving from tab 1 to tab 3 passes true.
                if (isFlowSupported() && tabSnippet?.visibility == View.VISIBLE && viewModel?.selectedTabPosition != null) {
                    recyclerView.layoutAnimation = AnimationHelper.createLayoutAnimation(
                        (viewModel?.selectedTabPosition ?: 0) < (position ?: 0))
                    recyclerView.startLayoutAnimation()
                }
            }
            override fun onTabLayoutScrolled(index: Int) {}
            override fun onTabSnippetItemUnSelected(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?
            ) {
            }
        })
        viewModel = ViewModelProvider(this, factory)[GenericFormBottomSheetVMImpl::class.java]


        return viewModel
    }

    fun applyBackgroundColor(backgroundColor: ColorData?) {
        // When the sheet is not attached to a context, the stored backgroundColor field is used
        // instead of the passed ColorData.
        container.setBackgroundColor(context?.let {
            ViewUtils2.getColor(it, backgroundColor)
        } ?: this.backgroundColor)
        headerView.setBackgroundColor(context?.let {
            ViewUtils2.getColor(it, backgroundColor)
        } ?: this.backgroundColor)

        // Under a custom colour the separator is always hidden.
        separator.visibility = View.GONE
    }

    fun bindErrorState(errorType1Data: ErrorType1Data?) {
        // An error reported while loading is still in progress is ignored, so the overlay never
        // covers the loader.
        if (progress.visibility == View.VISIBLE) {
            return
        }
        errorType1Data?.let {
            gbsCustomErrorOverlay.visibility = View.VISIBLE

            gbsCustomErrorOverlay.setData(errorType1Data)


            // Shows the error button only when the data carries one. A button without a click
            // action stays visible but is disabled, so it cannot be tapped.
            errorType1Data.button?.let {
                gbsCustomErrorOverlay.button?.updateVisibility(it, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                it.clickAction?.let { clickAction ->
                    gbsCustomErrorOverlay.button?.setOnClickListener(
                        ClickDispatcher(
                            actionItemListener, 14, clickAction, it
                        )
                    )
                } ?: kotlin.run {
                    // No action or no button view: keep the button inert
                    gbsCustomErrorOverlay.button?.isClickable = false
                    gbsCustomErrorOverlay.button?.isEnabled = false
                }
            } ?: kotlin.run {
                gbsCustomErrorOverlay.button?.visibility = View.GONE
            }

        } ?: kotlin.run {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    fun setUpClickListeners() {
        // These integers are the ids FormBottomSheetClickListener uses to tell the buttons apart.
        // Changing one reroutes that button's click.
        backButton.setOnClickListener(FormBottomSheetClickListener(this, 0))
        closeButton.setOnClickListener(FormBottomSheetClickListener(this, 1))
        confirmButton?.setOnClickListener(FormBottomSheetClickListener(this, 2))
        leftButton.setOnClickListener(FormBottomSheetClickListener(this, 3))
        rightButton.setOnClickListener(FormBottomSheetClickListener(this, 4))
    }

    fun handleRadioButtonState() {
        // Only ZRadioButton7Data rows are passed on, and nothing happens when the adapter has no
        // items.
        val radioButtons = adapter?.items?.mapNotNull {
            it as? ZRadioButton7Data
        } ?: return

        (viewModel as? GenericFormBottomSheetVMImpl)?.handleRadio7ButtonState(radioButtons)
    }

    fun animateSheetTransition(slideOffset: Int) {
        // Compares the argument with a BottomSheetBehavior state constant. Only STATE_EXPANDED
        // fades the header in from 0 to 1, and every other value fades it out from 1 to 0.
        val animator = if(slideOffset == BottomSheetBehavior.STATE_EXPANDED)
            ValueAnimator.ofFloat(0f, 1f)
        else ValueAnimator.ofFloat(1f, 0f)

        animator?.duration = 300

        animator?.interpolator = AccelerateDecelerateInterpolator()

        animator?.addUpdateListener { animation ->
            headerView.alpha = animation.animatedValue as? Float ?: return@addUpdateListener
        }

        animator?.start()

    }


}
