package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

/**
 * Turns the page's footer data into the list item that shows it, or null when the footer type
 * has no item.
 */
interface HomeListFooterHelper {

    fun getRvDataFromFooterTypes(footerData: FooterSnippetData?): UniversalRvData?
}
