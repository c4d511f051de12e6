/*
 * Holds the display data for a ticket-shaped snippet shown in recycler-view lists. Every field is
 * nullable and defaults to null except id, which callers must pass, though it may be null. The
 * same ZContainerData shape fills the top, middle, second middle, bottom and right slots. The two
 * tags sit in a TagContainerData.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * Being a data class, equality and copy cover all fourteen constructor fields, including the click
 * actions and id from the interfaces. No range check is applied to scallopPositionPercent here.
 */
data class ZTicketSnippetType5Data(
    val titleData: ZTextData? = null,
    val scallopPositionPercent: Float? = null,
    val topContainerData: ZContainerData? = null,
    val bottomContainerData: ZContainerData? = null,
    val middleContainerData: ZContainerData? = null,
    val middleContainer2Data: ZContainerData? = null,
    val rightContainerData: ZContainerData? = null,
    val bottomTagContainer: TagContainerData? = null,
    val bgGradientData: GradientColorData? = null,
    val borderColorData: ColorData? = null,
    val separator: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override val id: String?,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData {

     /**
      * Unlike ZContainerData, this class does not implement Serializable.
      */
     data class TagContainerData(
        val leftTagData: TagData? = null,
        val rightTagData: TagData? = null,
        val separator: SnippetConfigSeparator? = null
    )

     /**
      * Java serialization of an instance succeeds only if each non-null field's runtime type is
      * itself serializable.
      */
     data class ZContainerData(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val leftImageData: ImageData? = null,
        val buttonData: ButtonData? = null,
        val bgColor: ColorData? = null,
        val bgGradientData: GradientColorData? = null,
        val iconData: IconData? = null,
        val separator: SnippetConfigSeparator? = null
    ): Serializable
    /**
     * This empty companion gives extension functions a Companion receiver to attach to.
     */
    companion object
}
