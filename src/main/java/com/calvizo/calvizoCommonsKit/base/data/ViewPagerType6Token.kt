/*
 * Gson TypeToken that keeps ViewPagerSnippetType6Data available for deserialization.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class ViewPagerType6Token : TypeToken<ViewPagerSnippetType6Data>()
