package com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces

import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.ConfigData
import com.zomato.commons.polling.SubscriberChannel

/**
 * Interface to provide data to AerobarV2.
 */
interface AerobarDataPusher {
    
    /**
     * A wrapper method to supply all required Aerobar data to AerobarV2.
     * @param data a list of different Aerobar type.
     * @param subscriberChannel the channel which the module wants to subscribe.
     * @param config consist of the configurations of the data passed to the Aerobar.
     * @param visibleTimeInMillis visible time of the aerobar, in milliseconds.
     */
    fun pushApiDataToAerobar(
        data: ArrayList<AeroBarData>?, subscriberChannel: SubscriberChannel?, config: ConfigData?,
        visibleTimeInMillis: Long?
    )
}
