/*
 * Lists the two address tooltip kinds, INVALID and SHARE.
 */
package com.calvizo.calvizoCommonsKit.base.data

enum class AddressTooltipType {
    INVALID,
    SHARE
}
