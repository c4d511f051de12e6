/*
 * Constants naming where an address selection comes from; they carry no data beyond their name and
 * declaration order.
 */
package com.calvizo.calvizoCommonsKit.utils.address.constants

enum class AddressSelectionType {
    SOURCE_FEED,
    SOURCE_CART,
    SOURCE_MAP,
    SOURCE_LOCATION_FETCHING_FAILURE,
    SOURCE_LOCATION_DENIED,
    SOURCE_INVALID_ADDRESS,
    SOURCE_FAR_AWAY_ADDRESS_PROMPT,
    SOURCE_SELECT_ADDRESS_WITHOUT_REFRESH,
}
