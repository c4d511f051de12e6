/*
 * Two ways a fragment can be placed: added or replacing.
 */
package com.calvizo.base.core.extensions

enum class FragmentStackMethod {
    ADD,
    REPLACE
}
