/*
 * TypeToken subclass that keeps the generic HashMap<String, String> type available to Gson at
 * runtime.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, String>>()
