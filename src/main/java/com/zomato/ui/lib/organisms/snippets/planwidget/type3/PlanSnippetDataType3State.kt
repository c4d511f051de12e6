/*
 * Gson matches these states from the JSON strings "selected" and "unselected"; the constructor
 * value is not kept as a property.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.SerializedName

enum class PlanSnippetDataType3State(value: String) {
    @SerializedName("selected")
    SELECTED("selected"),
    @SerializedName("unselected")
    UNSELECTED("unselected"),
}
