/*
 * Computes the pixel spacing a screen reserves for the strips stacked at its bottom. Strip
 * visibility comes from the information strip rules state, where a null state or null flag counts
 * as hidden. The total is an upper part (cart strip, or the caller's height) plus a lower part
 * (aero bar if shown, otherwise the information strip).
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors.selectInformationStripRulesState
import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState
import com.zomato.commons.helpers.ResourceUtils

object ScreenBottomViewHelper {

    fun createViewData(
        rulesState: InformationStripRulesState?
    ) =
        ScreenBottomViewData(
            isInformationStripVisible = rulesState?.isInformationStripVisible == true,
            isCartStripVisible = rulesState?.isCartStripVisible == true,
            isAeroBarVisible = rulesState?.isAeroBarVisible == true
        )

    /**
     * The default data reads the store at call time, so omitting it reflects the latest rules.
     */
    @JvmOverloads
    fun calculateBottomSpacing(
        data: ScreenBottomViewData = createViewData(selectInformationStripRulesState(getDefaultPreferencesManager().state)),
        bottomInformationStripHeight: Int? = null,
        isBottomCartStripVisible: Boolean
    ): Int {
        val cartBottomSpacing =
            when {
                // The cart gap shrinks to zero when the information strip sits below it.
                data.isInformationStripVisible -> { ResourceUtils.getDimension(R.dimen.dimen_0).toInt() }
                else -> { ResourceUtils.getDimension(R.dimen.sushi_spacing_mini).toInt() }
            }

        val topInformationStripHeight = when{
            // Without the cart strip, the caller's height, or failing that the cart gap, stands in
            // for the upper part.
            data.isCartStripVisible -> { cartBottomSpacing + ResourceUtils.getDimension(R.dimen.qd_bottom_cart_strip_v2_height).toInt() }
            else -> bottomInformationStripHeight ?: cartBottomSpacing
        }

        val bottomInformationStripHeightUpdated = when {
            // A visible information strip uses a fixed height, ignoring any height passed in.
            data.isInformationStripVisible -> { ResourceUtils.getDimension(R.dimen.size_62).toInt() }
            else -> bottomInformationStripHeight ?: ResourceUtils.getDimension(R.dimen.dimen_0).toInt()
        }

        val aeroBarHeight = when{
            // Counted only when the store flag and the caller's cart flag are both true; the
            // rollout flavor selects the taller bar.
            data.isAeroBarVisible && isBottomCartStripVisible ->{
                if (HostAppUtils.appFlavors?.contains("track-order-v2-aerobar-version-rollout") == true) {
                    ResourceUtils.getDimension(R.dimen.size_64).toInt()
                } else {
                    ResourceUtils.getDimension(R.dimen.size_56).toInt()
                }
            }
            else -> null
        }

        // A visible aero bar takes the place of the bottom information strip
        val viewBottomSpacing = topInformationStripHeight + (aeroBarHeight ?: bottomInformationStripHeightUpdated)
        // For example, with the information and cart strips visible and no aero bar, the result is
        // 0 + cart strip height + size_62.
        return viewBottomSpacing
    }
}
