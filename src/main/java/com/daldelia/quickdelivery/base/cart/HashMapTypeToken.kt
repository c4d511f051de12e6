/*
 * Gson type token used when cart meta maps become JSON.
 */
package com.daldelia.quickdelivery.base.cart

import com.google.gson.reflect.TypeToken

class HashMapTypeToken: TypeToken<HashMap<String, Any>>()
