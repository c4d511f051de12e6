/*
 * Address labels, each paired with a lowercase snake_case string held in label.
 */
package com.calvizo.calvizoCommonsKit.utils.address.models

enum class AddressLabel(val label: String) {
    HOME("home"),
    WORK("work"),
    HOTEL("hotel"),
    FRIENDS_AND_FAMILY("friends_and_family"),
    OTHER("other")
}
