/*
 * Abstract model for a container snippet. It is a UniversalRvData row that holds other rows.
 * Subclasses supply background color as both ColorData and a hex string, the child item list, an
 * optional layout config, the actions for an empty container and the ids of mandatory items. None
 * of these have defaults here.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.base

import com.calvizo.calvizoCommonsKit.base.ContainerItemsProvider
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseContainerData : BaseSnippetData(), UniversalRvData, ContainerItemsProvider, BgColorHolder, HasBgColorHex {
    abstract override var bgColor: ColorData?
    abstract override var bgColorHex: String?
    abstract val items: List<UniversalRvData>
    abstract val layoutConfig: ContainerLayoutConfig?
    abstract override val emptyContainerActions: List<ActionItemData>?
    abstract override val mandatoryItemIds: List<IdentificationData>?
}
