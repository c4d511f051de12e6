package com.daldelia.analyticsnotifier.model

/**
 * The title of a section of the event detail list, e.g. "Event Properties" or the name of a
 * global property group.
 */
data class SectionHeaderViewData(
    val title: String,
)
