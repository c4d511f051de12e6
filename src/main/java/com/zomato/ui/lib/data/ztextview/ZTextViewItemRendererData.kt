/*
 * Holds the data for one text-based snippet row in a list: a required main text item, an optional
 * subtitle and right icon, and styling such as background, border, corner radii, spacing,
 * highlight and padding, plus an id, a comparison hash and a click action. By implementing the
 * shared list interfaces, it lets generic list and decoration code read background colour,
 * spacing, identification and action data without knowing this concrete type.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.utils.rv.data.ZTriangleData
import java.io.Serializable

/**
 * The open class and its open properties (isInactive, sideType, comparisonHash, borderColor) let
 * subclasses override those values. Each override property fills a member declared by
 * BaseSnippetData or one of the listed interfaces. Most properties are var, so a change made after
 * construction is seen by every holder of the same instance. visiblity defaults to View.VISIBLE
 * but also accepts null.
 */
open class ZTextViewItemRendererData(
    var textViewItemData: ZTextViewItemData,
    var visiblity: Int? = View.VISIBLE,
    var subtitleTextViewItemData: ZTextViewItemData? = null,
    var rightIconData: IconData? = null,
    val snippetBgColour: ZColorData? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    open var isInactive: Boolean = false,
    var maxLines: Int = Int.MIN_VALUE,
    open val sideType: Int? = null,
    override val id: String? = null,
    override var cornerRadius: Int? = null,
    open val comparisonHash: String? = null,
    val containerViewData: ContainerViewData? = null,
    override var identificationData: IdentificationData? = null,
    val zTriangleData: ZTriangleData? = null,
    open var borderColor: ColorData? = null,
    var cornerRadiusData: Float? = null,
    val clickActionData: ActionItemData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null,
    override var shouldUseDecoration: Boolean? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var shouldUseBorderDecoration: Boolean? = null,
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,
    override var shouldRemoveOffset: Boolean? = null,
    override var itemSpacing: ItemSpacing? = null,
    var overriddenTrackingId: String? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, Serializable, SpacingConfigurationHolder, SpanAwareMarker, IdentifiableData, ActionDataHolder
