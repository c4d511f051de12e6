package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * Extra data a click action hands to the location page it opens, carried along in the page's
 * starter config. The location kit reads none of it itself, so it holds no fields of its own.
 */
class OpenLocationPageData : Serializable
