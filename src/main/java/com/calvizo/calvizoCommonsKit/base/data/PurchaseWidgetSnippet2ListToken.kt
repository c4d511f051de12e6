package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Gson type of a "purchase_widget_snippet_2" payload: one type 6 pager snippet, which holds its own
 * list of pages (as the generic snippet deserializer reads it).
 */
class PurchaseWidgetSnippet2ListToken : TypeToken<ViewPagerSnippetType6Data>()
