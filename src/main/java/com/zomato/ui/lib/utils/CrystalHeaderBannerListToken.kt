/*
 * Gson type token that keeps the generic SnippetItemListResponse<CrystalHeaderBannerDataType1>
 * type at runtime, despite erasure, so list payloads can be parsed.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CrystalHeaderBannerListToken : TypeToken<SnippetItemListResponse<CrystalHeaderBannerDataType1>>()
