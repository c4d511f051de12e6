/*
 * Holds the child items, per-item spacing, background, border, elevation, click actions and
 * loading-overlay state for a vertical container snippet. It can also produce a copy of itself for
 * callers that need a separate instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Several fields are vars (background colour, parent flag, animation type, overlay data type), so
 * they can change after construction and are carried into clones by copy().
 */
data class VerticalContainerData(
    override val items: List<UniversalRvData>,
    override val layoutConfig: ContainerLayoutConfig? = null,
    val spacing: List<LayoutConfigData>,
    override val mandatoryItemIds: List<IdentificationData>? = null,
    override val emptyContainerActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    val bgImage: ImageData? = null,
    val snippetBorder: Border? = null,
    val cornerRadius: Float? = null,
    val elevation: Float? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var isParent: Boolean? = null,
    var containerAnimationType: String? = null,
    var loadingOverlayDataType: LoadingErrorOverlayDataType? = null,
    override var shouldRemoveStateListAnimator: Boolean? = null
) : BaseContainerData(), AccessibleItem, SecondaryActionsProvider, ParentAware, SnippetDataCloneProvider, IdentificationAware {

    /**
     * copy() is the data class copy, which is shallow: items, spacing and the other references are
     * shared with the original, not duplicated.
     */
    override fun getClone(): BaseSnippetData {
        // A data class copy only takes primary-constructor properties, so identificationData,
        // which is not one of them, is not carried over here.
        val baseSnippetDataCopy: BaseSnippetData = copy()
        val identificationData = identificationData
        // Sets the clone's identificationData to its own copy, so changing it does not touch the
        // original; a null value stays null.
        baseSnippetDataCopy.identificationData = identificationData?.copy()
        return baseSnippetDataCopy
    }
}
