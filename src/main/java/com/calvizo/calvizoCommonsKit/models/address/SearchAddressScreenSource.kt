/*
 * Enum of four screen-source constants, carrying no fields or behaviour.
 */
package com.calvizo.calvizoCommonsKit.models.address

enum class SearchAddressScreenSource {
    DEFAULT_SCREEN,
    BASE_APP_MAP_SCREEN,
    BASE_APP_NON_SERVICEABLE,
    SELECT_ADDRESS_SCREEN
}
