package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/**
 * One user listed on a dining blocker bottom sheet. The library reads no field of it; Gson keeps
 * the entries so the sheet data round-trips.
 */
class DineUserItem : Serializable
