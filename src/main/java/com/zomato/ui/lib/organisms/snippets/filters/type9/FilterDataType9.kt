package com.zomato.ui.lib.organisms.snippets.filters.type9

import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4

/**
 * Gson model for the filter pill type 9: a type-4 filter pill whose image is laid out by its own
 * view, so it is registered under its own type.
 */
class FilterDataType9 : FilterDataType4()
