/*
 * Connects a selectable snippet data type to its view type, and passes the data class and span
 * size (default 1) to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet

import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

abstract class BaseSelectableSnippetVR<T, DATA : BaseSelectableSnippetData<T>, V : BaseSelectableSnippetView<T, DATA>>(
    dataClass: Class<out DATA>,
    spanSize: Int = 1) : BaseSnippetRenderer<DATA, V>(dataClass, spanSize)
