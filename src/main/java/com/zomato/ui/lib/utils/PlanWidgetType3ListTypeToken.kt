/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<PlanWidgetSnippetDataType3> type,
 * which erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3

class PlanWidgetType3ListTypeToken : TypeToken<SnippetItemListResponse<PlanWidgetSnippetDataType3>>()
