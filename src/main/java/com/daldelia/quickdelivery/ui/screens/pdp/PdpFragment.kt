/*
 * Extends CwFragment with product customisation handling and sub-page analytics. Actions reach
 * PdpActionHandler, which passes customisation, cart and variant data to a CustomiseProductHelper
 * for this pageId; any actions the helper emits come back through handlePageAction, and all other
 * data goes to the base handler. During setup, a ProductCustomisationStateModifier for the same
 * pageId is bound with this fragment as its owner. trackScreenVisit saves the tracker's current
 * page and registers this fragment as a sub-page, and updatePageAttributes later restores that
 * saved page before setting the sub-page again.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFromBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.VariantUpdateActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.modifiers.ProductCustomisationStateModifier
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.calvizo.calvizoCommonsKit.utils.helpers.CustomiseProductHelper
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.SubPageTracker
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.daldelia.quickdelivery.ui.screens.pdp.repository.CustomiseProductRepository
import timber.log.Timber

class PdpFragment : CwFragment() {
    
    /**
     * Lazy, so pageId is read when the helper is first used rather than when the fragment object
     * is built; after that, every action shares this one helper.
     */
    private val customiseProductHelperLazy = lazy { CustomiseProductHelper(pageId) { handlePageAction(it) } }

    private val customiseProductHelper: CustomiseProductHelper
        get() = customiseProductHelperLazy.value
    
    companion object {}

    /**
     * Stays null until trackScreenVisit runs; while it is null, updatePageAttributes skips
     * restoring the page.
     */
    var pageAttributesModel: PageAttributesModel? =
        null

    private val cwActionManagerLazy = lazy { PdpActionHandler() }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = cwActionManagerLazy.value

    /**
     * The first call caches a SubPageTracker in trackSubScreenManger, so its parent is whatever
     * page PageAttributesTracker held at that moment; later calls reuse it.
     */
    override fun getPageVisitHandler(): ScreenTracker {
            return trackSubScreenManger ?: SubPageTracker(PageAttributesTracker.currentPage).apply {
                trackSubScreenManger = this
            }
        }

    /**
     * Each read of this property builds a new CustomiseProductRepository instead of returning a
     * cached one, passing pageId converted with toInt.
     */
    override val repository: CwRepository<CwPageFetcherService>
        get() {
            return CustomiseProductRepository(
                CwPageFetcherService::class.java,
                activityPageId,
                pageId.toInt()
            )
        }

    /**
     * The parent link is the instance id of PageAttributesTracker.currentPage. Page meta merges
     * the tracking meta, when present, with screenType and customScreenProperties, and each call
     * builds a new model.
     */
    override fun getSubScreenAttributesModel(): SubPageAttributesModel {
            return SubPageAttributesModel(
                getScreenUUID(),
                PageMetaUtils.applyPageMeta(
                    pageTrackingMeta?.leMeta?.toAnalyticsPageMeta(),
                    screenType,
                    customScreenProperties
                ),
                screenEventName,
                PageAttributesTracker.currentPage.pageInstanceUniqueId
            )
        }

    override fun setupOwnerScopedStateModifiers() {
        super.setupOwnerScopedStateModifiers()
        // Any exception from binding is logged at debug level and dropped, so setup goes on
        // without the customisation modifier.
        try {
            getDefaultPreferencesManager().bindStateModifier(this@PdpFragment, ProductCustomisationStateModifier(pageId))
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }

    override fun trackScreenVisit() {
        // The current page is captured before setSubPage so that updatePageAttributes can put it
        // back later.
        pageAttributesModel = PageAttributesTracker.currentPage
        PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
        val visitHandler = getPageVisitHandler()
        // Sub-page attributes are always set, but the visit event is only tracked when
        // screenEventName is non-null after nullIfEmpty.
        if (screenEventName?.nullIfEmpty() != null) {
            visitHandler.trackSubPage(getSubScreenAttributesModel())
        }
    }

    override fun updatePageAttributes() {
        pageAttributesModel?.let { PageAttributesTracker.updatePage(it) }
        PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
        // The page for this screen's UUID is ensured only after the page and sub-page have been
        // set.
        PageEntryRegistry.ensurePage(getScreenUUID())
    }
    
    inner class PdpActionHandler : CwActionManager() {
        
        // Only customisation option and product detail actions report true; the other handled actions report false.
        override fun handleActionForData(`data`: Any?): Boolean {
            var result = true
            if (`data` is AddCustomisationOption) {
                customiseProductHelper.addOption(`data`)
            } else if (`data` is RemoveCustomisationOption) {
                customiseProductHelper.removeOption(`data`)
            } else if (`data` is AtcActionData) {
                customiseProductHelper.syncCartItem(`data`.cartItemUiData)
                result = false
            } else if (`data` is RfcActionData) {
                // Removing from the cart and removing from a bundle both reset the helper to the
                // default customisation for the item.
                customiseProductHelper.syncDefaultCustomisation(`data`.cartItemUiData)
                result = false
            } else if (`data` is SetProductDetails) {
                customiseProductHelper.setProductDetails(`data`)
            } else if (`data` is UpdateCustomisationActionData) {
                customiseProductHelper.updateCartItemCustomisations(`data`)
                result = false
            } else if (`data` is VariantUpdateActionData) {
                customiseProductHelper.updateVariant(`data`)
                result = false
            } else if (`data` is AddToBundleData) {
                customiseProductHelper.syncCartItem(`data`.cartItemUiData)
                result = false
            } else if (`data` is RemoveFromBundleData) {
                customiseProductHelper.syncDefaultCustomisation(`data`.cartItemUiData)
                result = false
            } else {
                // Any other type, including null data, gets the base class's handling and result.
                result = super.handleActionForData(`data`)
            }
            return result
        }
        
    }
    
}
