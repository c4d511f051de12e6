/*
 * Holds one header as a fixed name and value pair.
 */
package com.zomato.commons.network.utils

data class Header2(val name: String, val value: String)
