/*
 * Serializable enum of three cache states: valid, or past its hard or soft TTL.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.constants

import java.io.Serializable

enum class CwCacheState : Serializable {
    VALID,
    HARD_TTL_EXPIRED,
    SOFT_TTL_EXPIRED
}
