package com.calvizo.calvizoCommonsKit.init.interfaces

import com.calvizo.calvizoCommonsKit.actions.ActionValidator
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callback used by the CalvizoCommonsKit library.
 *
 */
interface CommonsKitCallback {

    /**
     * When true, a widgetized page takes its screen name from the page name in its url instead
     * of from its screen type. A host that does not say so keeps the type names.
     */
    fun useWidgetUrlForScreenName(): Boolean = false

    /**
     * When true, every page takes its raw url as its screen name. A host that does not say so
     * keeps the type names.
     */
    fun useUrlForScreenName(): Boolean = false

    /**
     * True when the host is a development build of the quick delivery library; a host that does
     * not say so counts as a release build.
     */
    fun isDQuickDeliveryBuild(): Boolean = false

    /**
     * True when the host's remote config lets list screens scale their recycled view pools to the
     * device; a host that does not say so keeps RecyclerView's default pool sizes.
     */
    fun isRVPoolSizeChangesEnabled(): Boolean = false

    /** The host app's version name, as shown to the user. */
    fun getAppVersionName(): String

    /** The host app's version code. */
    fun getAppVersionCode(): Int

    /** Drawable resource the crystal (order tracking) map uses for the user's home. */
    fun getCrystalHomeDrawable(): Int

    /** Drawable resource the crystal map uses for the rider. */
    fun getCrystalRiderDrawable(): Int

    /** Drawable resource the crystal map uses for the store. */
    fun getCrystalStoreDrawable(): Int

    /** Whether a user is logged in on the host; null when the host cannot tell. */
    fun isUserLoggedIn(): Boolean?

    /**
     * Tracking attributes the host adds for the requested kinds of [list], keyed by attribute
     * name; null when none of the kinds is served.
     */
    fun getClientCustomAttributes(list: List<ClientCustomAttributes>?): HashMap<String, Any?>?

    /** Asks the host to rebuild its cart preview from the current cart. */
    fun refreshCartPreview()

    /** The host's stored search history of the given [type]; null when the type is not served. */
    fun getSearchHistory(type: String?): List<SearchHistoryModel>?

    /**
     * Whether an action scoped "global" may fire again: counted app-wide in one validator shared by
     * every page, so its limit holds across screens.
     */
    fun canTrigger(action: ActionItemData): Boolean = globalActionValidator.canTrigger(action)

    /** Counts one firing of an action scoped "global" in the app-wide validator. */
    fun recordTrigger(action: ActionItemData) = globalActionValidator.recordTrigger(action)

    companion object {
        /** The one app-wide validator behind [canTrigger] and [recordTrigger]. */
        private val globalActionValidator = ActionValidator()
    }
}
