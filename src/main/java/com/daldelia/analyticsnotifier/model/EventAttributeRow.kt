package com.daldelia.analyticsnotifier.model

/**
 * One row of the event detail list: [type] picks the row layout and [viewData] carries what it
 * shows, a [KeyValueViewData] for a key-value row or a [SectionHeaderViewData] for a header.
 */
class EventAttributeRow(
    val type: EventAttributesType,
    val viewData: Any,
)
