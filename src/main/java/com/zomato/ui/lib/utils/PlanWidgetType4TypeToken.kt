/*
 * Captures PlanWidgetSnippetDataType4 as a Gson TypeToken, so its type can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4

class PlanWidgetType4TypeToken : TypeToken<PlanWidgetSnippetDataType4>()
