package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of the "red_data" part of the home data (the membership programme's home payload). The
 * app reads none of its fields, so none are declared.
 */
class RedData : Serializable
