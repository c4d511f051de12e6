/*
 * Captures TickerContainer<ResBottomContainer> as a runtime Type so Gson keeps the nested generic
 * argument when deserializing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.TickerContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class ResBottomTickerToken : TypeToken<TickerContainer<ResBottomContainer>>()
