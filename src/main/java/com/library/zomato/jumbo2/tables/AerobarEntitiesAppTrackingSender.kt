package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/**
 * Records this event through Jumbo: its JSON ([AerobarEntitiesAppTracking.toJson]) is written into
 * the aerobar entities table on Jumbo's worker thread, so the caller neither waits nor hears of a
 * failure (failures are logged by Jumbo).
 */
fun AerobarEntitiesAppTracking.send() {
    val record = this
    Jumbo.worker.execute {
        try {
            Jumbo.saveEvent(AerobarEntitiesAppTracking.TABLE_NAME, AerobarEntitiesAppTracking.toJson(record), null, false)
        } catch (th: Throwable) {
            Jumbo.logError(th)
        }
    }
}
