/*
 * A base bottom sheet that links component lookup, navigation bar theming, lifecycle tracking and
 * accessibility announcements. Attach, resume, pause and detach each send a UI event under one tag
 * per instance. onCreateDialog builds a dialog that sends back presses to refresh() for
 * CommonsRefreshable subclasses, and gives it a layered window background. onViewCreated applies
 * the subclass's default navigation bar config, but dark theme always uses NIGHT.
 */
package com.zomato.android.zcommons.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.android.zcommons.baseinterface.CommonsRefreshable
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigurable
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigurable.NavigationBarHelper.applyNavigationBarConfig
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AppThemeManager

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ComponentLocator, NavigationBarConfigurable {

    /**
     * The tag is built on first use, in onAttach, as the class name, a dash and the milliseconds
     * at that moment. Every later event reuses it.
     */
    private val screenTag by lazy {
        this.javaClass.simpleName + "-" + System.currentTimeMillis().toString()
    }


    /**
     * This is final, so subclasses change the bar only through getDefaultNavigationBarConfig. It
     * does nothing while the dialog or its window is absent.
     */
    final override fun configureNavigationBar(navigationBarConfig: NavigationBarConfig)
    {
        if (AppThemeManager.isDarkTheme()) {
            dialog?.window?.apply {
                applyNavigationBarConfig(NavigationBarConfig.NIGHT)
            }
        } else {
            dialog?.window?.run {
                applyNavigationBarConfig(navigationBarConfig)
            }
        }
    }


    open fun getDefaultNavigationBarConfig(): NavigationBarConfig {
        return NavigationBarConfig.DEFAULT
    }


    final override fun <T : Any?> get(clazz: Class<T>): T? {
        // Only one locator is asked: the parent fragment if there is one, else the context. If
        // that one is not a ComponentLocator, the result is null.
        return ((parentFragment ?: context) as? ComponentLocator)?.get(clazz)
    }

    private val memoryStats: MemoryStatsAggregator by lazy {
        MemoryStatsAggregator()
    }

    private val cpuStats: CpuStatsAggregator by lazy {
        CpuStatsAggregator()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CommonsEventSender.getCommunicator().trackUiEvent(screenTag, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.ATTACHED)
        AccessibilityUtils.announceForAccessibility(ResourceUtils.appContext, resources.getString(R.string.accessibility_bottomsheet_opened))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is created.
        val dialog = object: BottomSheetDialog(activity!!, theme) {
            override fun onBackPressed() {
                // For refreshable sheets, refresh() fully replaces the default back handling, so
                // back dismisses them only if refresh does.
                if (this@BaseBottomSheetProviderFragment is CommonsRefreshable) {
                    this@BaseBottomSheetProviderFragment.refresh()
                } else {
                    super.onBackPressed()
                }
            }
        }
        dialog.window?.let {

            val storeHeight = DisplayMetrics()

            // Fills storeHeight with the display's metrics; only heightPixels is used below.
            it.windowManager.defaultDisplay.getMetrics(storeHeight)

            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE

                // Falls back to white when there is no activity window.
                setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            }

            // Layer 0 has no colour set. Layer 1 carries the colour but is inset from the top by
            // the full display height, so on a 2000 px display only what lies past 2000 px is
            // coloured.
            it.setBackgroundDrawable(
                LayerDrawable(
                    arrayOf<Drawable>(
                        GradientDrawable(),
                        gradientDrawable
                    )
                ).apply {
                    setLayerInsetTop(1, storeHeight.heightPixels)
                })
        }
        return dialog
    }

    override fun onDestroyView() {
        (activity as? BaseCommonsActivity)?.removeGlobalLayoutListener(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        // The aggregators are reset first, then their jobs are cancelled.
        memoryStats.reset()
        cpuStats.reset()
        memoryStats.job?.cancel()
        cpuStats.pollingJob?.cancel()
        CommonsEventSender.getCommunicator().trackUiEvent(screenTag, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DETACHED)
        AccessibilityUtils.announceForAccessibility(ResourceUtils.appContext, resources.getString(R.string.accessibility_bottomsheet_dismissed))
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        CommonsEventSender.getCommunicator().trackUiEvent(screenTag, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        CommonsEventSender.getCommunicator().trackUiEvent(screenTag, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config is applied here, after the dialog and its window exist.
        configureNavigationBar(getDefaultNavigationBarConfig())

    }
}
