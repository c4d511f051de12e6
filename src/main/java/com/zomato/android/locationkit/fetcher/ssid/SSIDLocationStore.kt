/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.zomato.android.locationkit.fetcher.ssid

interface SSIDLocationStore
