package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.baseScreen.PagePerfData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * What a host module registers with the commons module under its tag (see [TagRegistry]): the
 * snippet interaction for its screens, the tab snippets it builds, the source name its network
 * and Gson set-up are keyed by, and the handler of its click actions; also the host's answers to
 * the commons activities' lifecycle and theme changes, and its tracking
 * ([CommonsTrackingCommunicator]).
 */
interface CommonsCommunicator : CommonsTrackingCommunicator {

    /**
     * The snippet interaction for a commons screen of this host; null lets the screen fall back
     * to the base interaction.
     */
    fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        trackingId: String?,
        callback: AutoScrollCallback?
    ): BaseCommonsSnippetInteraction?

    /**
     * Builds the snippets of a tab from the raw items; null when the host builds none.
     */
    fun buildTabSnippets(
        items: List<*>?,
        isEnabled: Boolean,
        onTabClick: Function1<Int, Unit>?,
        tabSnippet: BaseTabSnippet?,
        tabIds: List<*>?,
        isRefresh: Boolean,
        extras: HashMap<String, Any>?
    ): List<*>?

    /**
     * The name this host's network kit and Gson instances are registered under.
     */
    fun getSourceName(): String

    fun getClickActionHandler(): BaseCommonsClickActionHandler?

    /**
     * Called when the system switches between light and dark while [activity] follows it.
     */
    fun onSystemThemeChanged(activity: Activity)

    /**
     * Applies the host's themed style (colours, status bar) to a commons [activity].
     */
    fun applyThemedStyleToActivity(activity: Activity)

    fun onScreenStart(activity: Activity)

    fun onScreenActive(activity: Activity)

    /**
     * Called when [activity] leaves the foreground; [perfData] holds the memory and CPU stats
     * gathered while it was active, when the screen logs them.
     */
    fun onScreenInactive(activity: Activity, perfData: PagePerfData? = null)

    fun onScreenEnd(activity: Activity)

    /**
     * Opens the deeplink [deeplink] from [activity], with the extra [params] of the snippet that
     * was tapped.
     */
    fun handleDeeplink(activity: Activity, deeplink: String, params: Bundle)

    /**
     * Builds the pill rail of a location block from its [filterData] on the block's [bgColor]; null
     * when the host shows no pills for it.
     */
    fun prepareHorizontalPillViewData(
        filterData: SearchData.FilterInfo?,
        bgColor: ColorData?
    ): HorizontalPillRvData?

    /**
     * Runs the host's photo upload flow for the form sheet whose snippets are [items]; each
     * uploaded photo is reported to [callback].
     */
    fun openPhotoUploadFlow(
        context: Context,
        items: List<SnippetResponseData>?,
        callback: GenericFormBottomSheet.PhotoUploadedCallback
    )
}
