/*
 * Adds to ScreenInfo a choice of how the visit gets tracked.
 */
package com.daldelia.blinkitanalytics.screen

interface ScreenVisitInfo: ScreenInfo {
    val screenVisitMode: ScreenVisitTrackMode
}
