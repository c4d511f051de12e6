/*
 * Subclassing TypeToken gives Gson the Attributes type for reading or writing JSON.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.google.gson.reflect.TypeToken

class CustomisationAttributesTypeToken : TypeToken<Attributes>()
