package com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces

/**
 * Implemented by modules that supply aerobar data.
 */
interface AerobarDataProvider {

    /**
     * Fetches the aerobar data and hands it to [dataPusher].
     * */
    fun getAerobarDataFromServer(dataPusher: AerobarDataPusher)
}
