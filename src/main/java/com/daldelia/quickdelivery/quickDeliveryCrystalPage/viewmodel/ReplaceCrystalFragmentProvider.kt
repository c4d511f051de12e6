/*
 * Declares one read-only LiveData of TrackOrderModel, which CrystalViewModelApi inherits for
 * observers.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel

interface ReplaceCrystalFragmentProvider {
    val replaceCrystalFragmentForOrderId: LiveData<TrackOrderModel>
}
