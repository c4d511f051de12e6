/*
 * Gson type token exposing PlanWidgetSnippetType2Data as a reflected Type for JSON parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Data

class PlanWidgetSnippetType2Token : TypeToken<PlanWidgetSnippetType2Data>()
