/*
 * Two client custom attribute keys used for tracking: cart and favourites.
 */
package com.calvizo.calvizoCommonsKit.base.tracking

enum class ClientCustomAttributes {
    CART,
    FAVOURITES
}
