/*
 * Three modes for visit tracking: automatic, manual, or none.
 */
package com.daldelia.blinkitanalytics.screen

enum class ScreenVisitTrackMode {
    AUTO,
    MANUAL,
    NONE
}
