/*
 * Gson type token exposing CrystalOfferSnippetData as a reflected Type for JSON parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData

class CrystalOfferSnippetToken : TypeToken<CrystalOfferSnippetData>()
