package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * One entry of a tabs action ("tabs"): the action meant for one tab of a page. The library reads
 * no field of it; Gson keeps the entries so the action round-trips to the page that handles it.
 */
class TabSpecificActionData : Serializable
