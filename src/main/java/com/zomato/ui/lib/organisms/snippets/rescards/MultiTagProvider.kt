package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

/**
 * Data that shows a group of tags in one row.
 */
interface MultiTagProvider {
    val multiTagData: MultiTagData?
}
