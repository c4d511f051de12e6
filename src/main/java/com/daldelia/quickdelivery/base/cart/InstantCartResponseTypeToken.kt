/*
 * Captures the InstantCartData type as a Gson TypeToken for deserializing through Gson.
 */
package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.ui.screens.cart.models.InstantCartData

class InstantCartResponseTypeToken : com.google.gson.reflect.TypeToken<InstantCartData>()
