/*
 * Maps an integer id to one value so that a single `() -> Any?` function can stand in for many
 * different initializers. Each call to invoke evaluates the branch for id afresh. Some branches
 * construct new objects, some read singletons or configuration, and a few only run a side effect
 * and yield Unit. Any id outside 0 to 28 falls through to a new PrintConfigPreferenceListener.
 */
package com.daldelia.quickdelivery.base

import android.app.Activity
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.custom.crop.util.extensions.createMatrix
import com.daldelia.quickdelivery.common.custom.crop.util.extensions.identityMatrix
import com.daldelia.quickdelivery.common.deeplink.DeeplinkValidator
import com.daldelia.quickdelivery.common.helpers.InternationalOrderFlowHelper
import com.daldelia.quickdelivery.common.helpers.MultiOfferStripUpdateHandler
import com.daldelia.quickdelivery.common.remoteConfig.DeviceClassificationMultiplierHelperInitializer
import com.daldelia.quickdelivery.common.remoteConfig.ImageHostHelperInitializer
import com.daldelia.quickdelivery.common.ruleEvaluator.ibfd.IbfdEvaluator
import com.daldelia.quickdelivery.common.ruleEvaluator.pricing.PricingEvaluator
import com.daldelia.quickdelivery.common.ruleEvaluator.quantity.QuantityEvaluator
import com.daldelia.quickdelivery.config.helper.PageCallsHelper
import com.daldelia.quickdelivery.config.repo.ConfigRepo
import com.daldelia.quickdelivery.config.userstate.repo.LogoutRepo
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetCurateHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartDBManager
import com.daldelia.quickdelivery.ui.pagetransformer.UniversalPageTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.PrintConfigPreferenceListener
import com.calvizo.preferences.PreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Shared initializer whose produced value is selected by [id].
 */
class CompletionCallback(val id: Int) : () -> Any? {

    /**
     * Nothing is cached here, so calling invoke twice with the same id runs the branch twice, and
     * constructor branches give two distinct objects.
     */
    override fun invoke(): Any? = when (id) {
        // Each call gives a new empty stack, the same type QuickDeliveryBaseHelper keeps for its
        // activity stack.
        0 -> Stack<WeakReference<Activity>>()
        // Ids 1 and 25 do nothing and only return Unit.
        1 -> Unit
        2 -> {
            // The cart reset happens as a side effect, and the caller only receives Unit.
            CartDataProvider.resetCart()
            Unit
        }
        3 -> createMatrix()
        4 -> identityMatrix()
        5 -> HostAppUtils.hostAppConstants.versionCode
        6 -> DeeplinkValidator.config.getMap()
        7 -> {
            // The value fetched here is not used, so only the Boolean comparison below becomes the
            // branch result.
            QuickDeliveryLib.getQuickDeliverySDKCallback()
            // Comparing with `!= true` makes the branch false only when the flag reads true; any
            // other reading yields true.
            RemoteConfigUtils.remoteConfig.getBoolean(
                "is_fallback_response_handling_disabled"
            ) != true
        }
        8 -> InternationalOrderFlowHelper()
        9 -> JsonCache(ImageHostHelperInitializer())
        10 -> JsonCache(DeviceClassificationMultiplierHelperInitializer())
        11 -> PricingEvaluator()
        12 -> QuantityEvaluator()
        13 -> IbfdEvaluator()
        14 -> ConfigRepo()
        15 -> PageCallsHelper.getFeedApiParams()
        // A fixed list of four scope names in this order; asList gives a fixed-size list view over
        // the array.
        16 -> arrayOf("APPLICATION", "ACTIVITY", "FRAGMENT", "DEEPLINK").asList()
        17 -> listOf("SupportLifecycleFragmentImpl")
        18 -> LogoutRepo()
        // The `!!` throws a NullPointerException if QuickDeliveryLib.database is still null when
        // this id is invoked.
        19 -> CartDBManager(QuickDeliveryLib.database!!.getCartDao())
        20 -> UniversalPageTransformer()
        21 -> PreferencesManager.getPreferences()
        // Returns the object itself rather than a new instance, so every call yields the same
        // reference.
        22 -> GenericBottomSheetCurateHelper
        23 -> SubscriberUtils()
        24 -> PageLevelActionValidator()
        25 -> Unit
        26 -> MultiOfferStripUpdateHandler()
        // Builds a small grey line separator snippet with spacing 1.0f, and each call creates a
        // new model.
        27 -> CwBaseSnippetModel(
            "separator_v2_data",
            SeparatorV2Data(
                color = ColorData(
                    "grey",
                    "050"
                ),
                size = "small",
                type = "line",
                spacing = 1.0f
            ),
        )
        // The string resource is looked up on each call rather than once.
        28 -> ResourceUtils.getString(R.string.Edit)
        else -> PrintConfigPreferenceListener()
    }
}
