/*
 * Walks the adapter's category cards and, in one pass, puts the new count suffix on the selected
 * card's labels and then moves the selection to the card whose id equals selectedId. A null count
 * leaves labels alone and a null selectedId leaves selection alone, but every category card is
 * still written back through setItemAt.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class CategoryItemDataUpdater(val count: Int? = null, val selectedId: String? = null) :
    AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, item ->
            if (item is ImageTextSnippetDataTypeCategoryCard) {
                // The count is applied while isSelected still holds the old selection, because the
                // selectedId step runs after it for the same card.
                count?.let {
                    if (item.isSelected == true) {
                        item.count = it
                        // Example with count 5: "Fruits (3)" is cut at " (" to "Fruits" and
                        // becomes "Fruits (5)". With count 0 it stays "Fruits", since appendCount
                        // adds only positive counts.
                        item.nameData.let { pair ->
                            pair.text = item.nameData.text?.substringBefore(" (").orEmpty()
                                .appendCount(it)
                            item.unselectedNameData?.text = item.nameData.text?.substringBefore(
                                " ("
                            ).orEmpty().appendCount(it)
                        }
                    }
                }
                selectedId?.let {
                    item.isSelected = item.identificationData?.id?.equals(it) ?: false
                }
                adapter.setItemAt(index = index, data = item)
            }
        }
    }

    fun String.appendCount(count: Int): String {
        return if (count in 1..Int.MAX_VALUE) "$this ($count)" else this
    }

}
