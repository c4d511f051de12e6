/*
 * Repository giving the GenericBottomSheetApi service through its ServiceRepository base.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.calvizo.network.repository.ServiceRepository

class GenericBottomSheetRepo : ServiceRepository<GenericBottomSheetApi>(
    GenericBottomSheetApi::class.java
)
