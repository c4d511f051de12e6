/*
 * Contract for a host that swaps the tracking screen, either to a fallback page or to a fresh
 * crystal fragment.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

interface CrystalNavigation
{
 fun openFallbackFragment(trackOrderPageResponse: CwBasePageResponse)
 fun replaceCrystalFragment(trackOrderModel: TrackOrderModel)

}
