/*
 * Tells DiffUtil whether two UniversalRvData rows are the same item, whether their content
 * matches, and what payload to send on a change. Identity uses the runtime class's simple name
 * plus the identificationData comparisonHash, and content uses the class name plus
 * identificationData id. For horizontal containers with equal ids, the payload wraps a nested
 * callback over both containers' child item lists, so the same rules apply one level down.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.helpers

import com.calvizo.calvizoCommonsKit.base.rv.updater.BaseItemDiffCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UniversalRvDiffCallback(
    oldList: List<UniversalRvData>,
    newList: List<UniversalRvData>
) : BaseItemDiffCallback<UniversalRvData>(oldList, newList) {

    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {

        // The defaults "-1" and "-2" differ, so two rows with no hash never match by hash. For
        // example, two rows that are not IdentificationDataHolder give "-1" versus "-2" and are
        // not the same item unless a separator rule below applies.
        val oldDataID = (oldItem as? IdentificationDataHolder)?.identificationData?.comparisonHash
            ?: "-1"

        val newDataID = (newItem as? IdentificationDataHolder)?.identificationData?.comparisonHash
            ?: "-2"

        // Any two SnippetConfigSeparatorType rows count as the same item whatever their hashes,
        // and so do any two SeparatorV2Data rows. Because && binds tighter than ||, the class-name
        // check and the hash check together form the third alternative.
        return (oldItem is SnippetConfigSeparatorType && newItem is SnippetConfigSeparatorType) ||
                (oldItem is SeparatorV2Data && newItem is SeparatorV2Data) ||
                oldItem::class.java.simpleName == newItem::class.java.simpleName && oldDataID == newDataID
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // If neither row is an IdentificationDataHolder, both ids are null and null == null holds,
        // so two same-class rows without identification data count as having the same content.
        return oldItem::class.java.simpleName == newItem::class.java.simpleName &&
                (oldItem as? IdentificationDataHolder)?.identificationData?.id ==
                (newItem as? IdentificationDataHolder)?.identificationData?.id
    }

    /**
     * A null payload means DiffUtil passes no partial-update data for the change.
     */
    override fun computeChangePayload(oldItem: UniversalRvData, newItem: UniversalRvData): Any? {
        return when {
            (oldItem is ImageColorTextVariantSnippetData && newItem is ImageColorTextVariantSnippetData) ||
            (oldItem is BoxPillSnippetData && newItem is BoxPillSnippetData) -> {
                newItem
            }
            oldItem is BHorizontalContainerData && newItem is BHorizontalContainerData -> {
                // Elvis binds tighter than ==, so this compares (old id ?: -1) with (new id ?:
                // -2). When both ids are missing that is -1 versus -2, so the branch falls to the
                // plain newItem payload.
                if ((oldItem as? IdentificationDataHolder)?.identificationData?.id
                    ?: -1 == (newItem as? IdentificationDataHolder)?.identificationData?.id
                    ?: -2
                ) {
                    BaseContainerSnippet.SnippetPayload.DiffPayload(
                        UniversalRvDiffCallback(
                            oldItem.items,
                            newItem.items
                        ), newItem
                    )
                } else {
                    newItem
                }
            }
            else -> {
                null
            }
        }
    }
}
