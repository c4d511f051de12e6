/*
 * Subclassing TypeToken keeps SnippetItemListResponse<V2ImageTextSnippetDataType44> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44

class V2ImageTextType44ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType44>>()
