package com.zomato.walletkit

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsCommunicator
import com.zomato.android.zcommons.init.CommonsConfigProvider
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Implements [CommonsConfigProvider] to provide WalletKit-specific configuration
 * for the commons library. It is what the kit registers with the commons library under its service
 * type (see [WalletKitSdk.configureWalletSdk]): the commons library reads the same answers under
 * its own names, and the host's communicator answers the rest (screens, theme, tracking).
 */
class WalletCommonsConfig(private val serviceType: String) : CommonsConfigProvider,
    CommonsCommunicator by ZCommonsInit.getCommunicator() {

    /**
     * Every snippet interaction is bound to this config's serviceType, so the shared commons UI
     * resolves to WalletKit's service.
     */
    override fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        optionalTag: String?,
        scrollCallback: AutoScrollCallback?,
    ): BaseCommonsSnippetInteraction {
        return BaseCommonsSnippetInteraction(
            serviceType,
            activity,
            interactionSource,
            optionalTag,
            scrollCallback,
        )
    }

    /**
     * metaData is accepted to satisfy the interface but is not forwarded; filtering depends only
     * on the remaining arguments.
     */
    override fun filterTabSnippets(
        rawItems: List<*>?,
        isHorizontal: Boolean,
        filterFn: Function1<*, *>?,
        parentSnippet: BaseTabSnippet?,
        visibleTabs: List<*>?,
        hasScrolled: Boolean,
        metaData: HashMap<*, *>?,
    ): List<*>? {
        return GiftCardListUtils.filterTabSnippetItems(rawItems, isHorizontal, filterFn, parentSnippet, visibleTabs, hasScrolled)
    }

    override fun getServiceType(): String = serviceType

    override fun buildTabSnippets(
        items: List<*>?, isEnabled: Boolean, onTabClick: Function1<Int, Unit>?, tabSnippet: BaseTabSnippet?,
        tabIds: List<*>?, isRefresh: Boolean, extras: HashMap<String, Any>?,
    ): List<*>? = filterTabSnippets(items, isEnabled, onTabClick, tabSnippet, tabIds, isRefresh, extras)

    override fun getSourceName(): String = getServiceType()

    override fun getClickActionHandler(): BaseCommonsClickActionHandler = createClickActionHandler()

    /**
     * A new handler is created on each call, scoped to the same serviceType.
     */
    override fun createClickActionHandler(): BaseCommonsClickActionHandler {
        return WalletKitClickActionHandler(serviceType)
    }
}
