/*
 * Action payload that wraps one AutoScrollToSection, read from the auto_scroll_section_data key;
 * null when the key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class MenuPageScrollActionData(
    @SerializedName("auto_scroll_section_data")
    @Expose
    var autoScrollSectionData: AutoScrollToSection? = null
) : ActionData
