/*
 * Bundles a location image string with its latitude and longitude as one Serializable value.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendLocationData(val locationImage : String, val latitude : Double, val longitude : Double) : Serializable
