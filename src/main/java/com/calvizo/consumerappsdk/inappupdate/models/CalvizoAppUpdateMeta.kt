/*
 * Carries an optional entry source with update callbacks, and DEFAULT_ENTRY_SOURCE stands in when
 * it is missing.
 */
package com.calvizo.consumerappsdk.inappupdate.models

import com.calvizo.appupdate.core.interfaces.AppUpdateMeta

data class CalvizoAppUpdateMeta(val entrySource: String? = null) : AppUpdateMeta {
    companion object {
        const val DEFAULT_ENTRY_SOURCE: String = "in app update"
    }
}
