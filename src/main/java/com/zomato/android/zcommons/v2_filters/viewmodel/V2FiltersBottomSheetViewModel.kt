/*
 * Declares, with no bodies, a view-model contract that extends
 * IBaseCommonSnippetInteractionProvider. It adds state holders for filter key sets, tab and
 * section lists, show-more lists, the header, scroll position and update events, plus entry points
 * that set that state. Most methods return Unit, so the LiveData properties are the only channel
 * this interface gives for handing state back to observers. Any holder of the interface can both
 * observe and write these properties, and the interface fixes no call order of its own. Every
 * member marked override is re-declared without a body, which in Kotlin makes it abstract again,
 * so each implementing class must supply all of them.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference
import java.util.Date

import kotlin.Pair

/**
 * Members without override are the ones this interface adds: the tab-snippet callbacks, the
 * LiveData properties, the setters and getters, shouldUpdateItem, the apply, clear and back
 * actions, resetShowMore and hasFilterSelectionChanged. Every member marked override must match a
 * member of IBaseCommonSnippetInteractionProvider, or Kotlin rejects it as overriding nothing.
 */
interface V2FiltersBottomSheetViewModel : IBaseCommonSnippetInteractionProvider {

    /**
     * All four arguments are nullable, so an implementation has to decide what a click means when
     * itemId, tabIndex, position or sectionPosition is missing; the type system checks none of
     * them. Of the four tab-snippet callbacks, only this one carries a sectionPosition.
     */
    fun onBaseTabSnippetItemClicked(
        itemId: String?,
        tabIndex: Int?,
        position: Int?,
        sectionPosition: Int?
    )

    /**
     * Takes the same item id, tab index and position as the click callback above but no section
     * position, so this call alone cannot tell the implementation which section the item sat in.
     */
    fun onBaseTabSnippetItemUnSelected(
        itemId: String?,
        tabIndex: Int?,
        position: Int?
    )

    /**
     * The show-more variants narrow the arguments further: this click takes only a nullable item
     * id and tab index, with no position at all.
     */
    fun onShowMoreBaseTabSnippetItemClicked(
        itemId: String?,
        tabIndex: Int?
    )

    /**
     * Receives only a nullable item id, so any tab or position context for the unselect has to
     * come from state the implementation already holds.
     */
    fun onShowMoreBaseTabSnippetItemUnSelected(
        itemId: String?
    )

    /**
     * The Boolean flag says whether the tapped item was already selected, and the Boolean result
     * is the whole answer; nothing in this interface constrains how it is decided.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(clickedItemAlreadySelected: Boolean): Boolean
    /**
     * The type argument is a non-null String, yet a MutableLiveData value reads as null until it
     * is first set, which the nullable getter below has to allow for.
     */
    val activeShowMoreSectionId: MutableLiveData<String>

    /** Current value of the active show-more section id. */
    fun getActiveShowMoreSectionIdValue(): String?
    val updateSectionItemsEvent: MutableLiveData<V2FilterUpdateSectionItemData>

    /**
     * Maps a String key to a Pair of an Int and a nullable HeaderItem list. A lookup for an absent
     * key gives null, and a present key can still carry a null list, so readers need both checks.
     * Changing the HashMap in place does not notify observers; only setting or posting a value on
     * the LiveData does.
     */
    val tabSelectionMapLD: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>?>>>
    /**
     * Takes no argument and returns nothing, so whatever it changes is internal to the
     * implementation; this interface exposes no property to read it back.
     */
    override fun incrementMediaRequestCount()

    /**
     * Two-level lookup: an outer String key, then an Int key, then a list of UniversalRvData. For
     * example, map["k"]?.get(0) is null when either "k" or key 0 is missing, and an empty list
     * stored under 0 is a different case from a missing entry.
     */
    val tabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>

    /**
     * Same shape as tabSectionToFilterMapLD but a separate object, so writing one never updates
     * the other; code that needs both in step has to set each LiveData itself.
     */
    val showMoreTabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>

    /**
     * This and the show-more event below both carry an UpdateTabItemChildDataProvider, but they
     * are separate LiveData objects, so an observer of one never sees values posted to the other.
     */
    val universalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider>

    val showMoreUniversalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider>

    /**
     * The payload is Any?, so observers must check its runtime type and accept null as a legal
     * value. A null here cannot be passed on to shouldUpdateItem, whose payload parameter is a
     * non-null Any.
     */
    val updateItemEvent: MutableLiveData<Any?>

    /**
     * Typed to a nullable FilterShimmerPayload, so a posted null is a real value that observers
     * must handle, not an absent event.
     */
    val updateShimmerItemEvent: MutableLiveData<FilterShimmerPayload?>

    /**
     * Kept apart from updateItemEvent, so main-list and show-more updates travel on different
     * objects; it is also Any?, and needs the same runtime type checks.
     */
    val updateShowMoreItemEvent: MutableLiveData<Any?>

    /**
     * Carries a nullable String, so observers must cope with a null message.
     */
    val showToastLD: SingleLiveEvent<String?>

    /**
     * The API action may be null but modalMapProvider may not, so a caller must always have a
     * ModalMapProvider before calling.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        apiCallActionData: ApiCallActionData?,
        modalMapProvider: ModalMapProvider
    )

    /**
     * Both the Type72 item and the returned action may be null. The next method receives an
     * accepted ActionItemData? and a nullable permission status String, and nothing in the types
     * ties its argument to what this one returned.
     */
    override fun getRequiredClickActionForV2Type72(item: V2ImageTextSnippetDataType72?): ActionItemData?

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        acceptedItem: ActionItemData?,
        permissionStatus: String?
    )

    /**
     * Holds the init model under a non-null type argument; like every MutableLiveData here, its
     * value reads as null before the first set.
     */
    val v2FiltersInitModelLD: MutableLiveData<V2FiltersBottomSheetInitModel>

    /**
     * The default, applied and initial key sets are LinkedHashSet<String>, so each keeps keys in
     * insertion order and ignores a duplicate add. Comparing two of them with == checks contents
     * only: a set built as "a","b" equals one built as "b","a".
     */
    val defaultKeysLD: MutableLiveData<LinkedHashSet<String>>

    /**
     * Adding a key to the set already stored here does not notify observers; for example, adding
     * "k" to appliedKeysLD.value stays invisible to them until a set is assigned through setValue
     * or postValue.
     */
    val appliedKeysLD: MutableLiveData<LinkedHashSet<String>>

    /**
     * Has the same type as the default and applied sets, so the three can be compared directly;
     * nothing in this interface says which of them hasFilterSelectionChanged reads.
     */
    val initialKeysLD: MutableLiveData<LinkedHashSet<String>>

    /**
     * Values are Any?, so a key can be present with a null value; in that case containsKey returns
     * true while get returns null, and the two checks give different answers.
     */
    val postFiltersMap: MutableLiveData<HashMap<String, Any?>>

    /**
     * Values are non-null Strings, so a null from get here means only that the key is absent.
     */
    val postKeyToId: MutableLiveData<HashMap<String, String>>

    /**
     * Keys are String ids and values are non-null FilterObject.FilterItem, so a null from get
     * again means only a missing id.
     */
    val filterIdToFilterItem: MutableLiveData<HashMap<String, FilterObject.FilterItem>>

    /**
     * Takes no argument, so it can only read state the implementation already holds; the interface
     * does not say which properties it writes or whether it must run before other calls.
     */
    fun setInitialData()

    /**
     * The parameter is nullable while headerLD's type argument is not, so the interface leaves it
     * to the implementation how a null header is handled.
     */
    fun setupHeader(header: Header?)

    val headerLD: MutableLiveData<Header>

    /**
     * scrollPosition and moveToScrollPosition below are two separate Int holders; a value set on
     * one is never seen by observers of the other.
     */
    val scrollPosition: MutableLiveData<Int>

    /**
     * Takes Int? while scrollPosition holds Int, so the implementation must handle the null case
     * before anything reaches the LiveData.
     */
    fun setScrollPosition(position: Int?)

    val moveToScrollPosition: MutableLiveData<Int>

    /**
     * The six animation-flag members come in get and set pairs of Booleans. The interface declares
     * no property for them, so where each flag lives, and how long it lasts, is left to the
     * implementation.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(hasShown: Boolean)

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun setShownPureVegFleetCheckboxAnimation(hasShown: Boolean)

    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    override fun setShownSaveTipCheckboxAnimation(hasShown: Boolean)

    /**
     * Same shape as the snippet-4 check: a Boolean in and a Boolean out, with the rule entirely in
     * the implementation.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(clickedItemAlreadySelected: Boolean): Boolean

    /**
     * The parameter and filterSectionListLD differ in element type, FilterSection against
     * UniversalRvData. Nothing here ties one to the other, so any conversion lives in the
     * implementation. A null list is a legal argument.
     */
    fun setFilterSectionList(filterSectionList: List<FilterSection>?)

    /**
     * The type argument is a nullable list, so a posted null is a real value and differs from an
     * empty list.
     */
    val filterSectionListLD: MutableLiveData<List<UniversalRvData>?>

    /**
     * Follows the same nullable-list rule as filterSectionListLD, but in its own LiveData.
     */
    val showMoreV2FiltersListLD: MutableLiveData<List<UniversalRvData>?>

    /**
     * Typed to ShowMoreV2FiltersInitModel?, so observers must tell a posted null apart from a real
     * init model.
     */
    val openShowMoreV2FiltersLD: MutableLiveData<ShowMoreV2FiltersInitModel?>

    /**
     * Takes the same nullable type that openShowMoreV2FiltersLD holds.
     */
    fun setShowMorePageInitialData(initModel: ShowMoreV2FiltersInitModel?)

    /**
     * Unlike the setter above, this requires a non-null FilterSection, so a caller must have a
     * section in hand before calling.
     */
    fun setShowMorePageRvData(filterSection: FilterSection)

    /**
     * The single parameter is named timestamp and is a nullable String; callers using named
     * arguments must write timestamp.
     */
    fun setInteractedSectionId(timestamp: String?)

    /**
     * Holds String?, so null can be an explicit value as well as the unset state; the getter below
     * returns whichever is current.
     */
    val interactedSectionId: MutableLiveData<String?>

    /** Current value of the interacted section id. */
    fun getInteractedSectionIdValue() : String?

    fun shouldUpdateItem(data: UniversalRvData, currentPayload: Any): Boolean

    /**
     * The apply, clear and back actions take no arguments, so they can act only on state the
     * implementation holds; the interface does not say which key sets or maps each one touches.
     */
    fun onApplyClicked()

    fun onClearClicked()

    fun onBackButtonClicked()

    /**
     * From here on most members carry override and are re-declared without a body, so the
     * implementer must write every one, even ones with nothing to do. The signature is the only
     * input contract: a non-null parameter such as data here is guaranteed for Kotlin callers,
     * while a nullable one such as itemData is not.
     */
    override fun resolveClickAction(data: PromoApplyData, itemData: ActionItemData?)

    /**
     * The View is non-null.
     */
    override fun setImageZoomable(view: View)

    /**
     * Only the ZTooltipDataContainer is required; the message, anchor View and interaction
     * listener may each be null, so an implementation must cope with a missing anchor.
     */
    override fun showToolTip(message: String?, anchorView: View?, toolTipDataContainer: ZTooltipDataContainer, onTooltipInteraction: ZTooltipView.TooltipInteraction?)

    /**
     * onButtonClicked is overloaded: this form takes one ActionItemData?, and the form below adds
     * a TimerSnippetDataType2?. A one-argument call always resolves here, since the other form
     * declares no default for its second parameter.
     */
    override fun onButtonClicked(actionItem: ActionItemData?)

    /**
     * This method and onCollectionsInteracted take data as Any?, so the implementation must check
     * its runtime type; position is a non-null Int.
     */
    override fun onFavInteracted(data: Any?, position: Int)

    override fun onCollectionsInteracted(data: Any?, position: Int)

    override fun onButtonClicked(actionItem: ActionItemData?, timerData: TimerSnippetDataType2?)

    /**
     * The id and url are both nullable.
     */
    override fun onVideoCompleted(id: String?, url: String?)

    /**
     * This method and the update variant below share the signature (String?, Boolean, Long), so
     * swapping them at a call site still compiles; only updateCarousalGalleryCurrentItemId takes a
     * nullable playing flag.
     */
    override fun onVideoCarouselPositionChange(id: String?, playing: Boolean, millis: Long)

    override fun onVideoCarouselPositionUpdate(id: String?, playing: Boolean, millis: Long)

    /**
     * playing is Boolean? here, so there are three states to handle: true, false and null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, playing: Boolean?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    /**
     * onMenuItemDescriptionExpanded is overloaded for Type36 and Type38 data, and both forms are
     * nullable. A literal null argument is therefore ambiguous, and Kotlin callers must give it a
     * type, for example null as ImageTextSnippetDataType36?.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)

    override  fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    /**
     * The stepper pair is asymmetric: decrement returns nothing, while increment below returns a
     * Boolean, so only increment lets the implementation answer its caller.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?)

    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean

    override fun onMaxQuantityAdded(data: ActionDataProvider?)

    /**
     * Takes no data and returns a Boolean decided entirely by the implementation.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?)

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?)

    /**
     * The long-press action may be null, but the Type37 data may not.
     */
    override fun onSnippetType37Clicked(longPressActionData: ActionItemData?, data: ImageTextSnippetDataType37)

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    /**
     * onSnippetClicked has four overloads, taking ImageTextSnippetDataType24?,
     * ImageTextSnippetDataType12, ImageTextSnippetDataType15? and ActionItemData?. Three of them
     * accept null, so onSnippetClicked(null) does not compile without a cast, while an argument
     * with a non-null static type picks its overload by that type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun checkCrystalOfferCollisions(offer: CrystalOfferSnippetData?)

    override fun onVideoThresholdReached(actionItem: ActionItemData?)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    /**
     * The offer data may be null, but the action item is required.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionItem: ActionItemData)

    /**
     * Only id, a non-null String, is required; the View arrives in a parameter named position, and
     * type may be null.
     */
    override fun onToggleInteracted(type: ToggleButtonData?, id: String, position: View?)

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, viewModel: ImageTextSnippetDataType37?)

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?)

    /**
     * position is a plain Int, so there is no null case.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int)

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, itemData: ZCarouselGalleryRvData?)

    /**
     * This overload requires non-null ImageTextSnippetDataType12 data, unlike the other
     * onSnippetClicked forms.
     */
    override fun onSnippetClicked(viewModel: ImageTextSnippetDataType12)

    override fun onImageTextSnippetType33Clicked(viewModel: ImageTextSnippetDataType33)

    /**
     * Both Type34 callbacks take non-null data, so a caller must have the snippet or its bottom
     * container in hand.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextType33ButtonClick(actionItem: ActionItemData?)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onRadioButtonSnippet7SelectedChanged(item: ZRadioButton7Data?)

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?)

    /**
     * The snippet-4 selection argument is non-null, as are the snippet-5 and snippet-6 forms
     * further down, while the snippet-3 and snippet-7 callbacks accept null.
     */
    override fun onRadioButtonSnippet4SelectedChanged(item: ZRadioButton4Data)

    /**
     * data is Any?, so its type must be checked at runtime.
     */
    override fun onType14ItemClicked(data: Any?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)

    override fun onSnippetClicked(viewModel: ImageTextSnippetDataType15?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    /**
     * The two InteractiveSnippetDataType3 stepper callbacks take the same nullable type under
     * different parameter names, data and viewModel; only named-argument calls see the difference.
     */
    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperDecrementIconClicked(viewModel: InteractiveSnippetDataType3?)

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)

    override fun onTicketSnippetType7Click(data: ActionItemData?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType4Click(viewModel: ImageTextSnippetDataType4?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onInteractiveSnippetType2Clicked(viewModel: InteractiveSnippetDataType2?)

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    /**
     * The three Timeline Type3 callbacks share the same two nullable parameters, so each must work
     * when either TimelineData or TimelineDataType3 is missing.
     */
    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        model: TimelineDataType3?
    )

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        model: TimelineDataType3?
    )

    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        model: TimelineDataType3?
    )

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onTimelineType3RightButtonClicked(data: ButtonData?)

    override fun onInteractiveSnippetType3DropdownClicked(actionItem: ActionItemData?)

    override fun onInteractiveSnippetType3Clicked(viewModel: InteractiveSnippetDataType3?)

    override fun onZCheckBoxType5CheckboxToggled(viewModel: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionItem: ActionItemData?)

    override fun onRadioButtonSnippet5SelectedChanged(radioButton: ZRadioButton5Data)

    override fun onRadioButtonSnippet5ButtonClicked(radioButton: ZRadioButton5Data)

    /**
     * The radio button data is required, and position is a non-null Int.
     */
    override fun onZRadioButtonChecked(radioButton: ZRadioButtonData, position: Int)

    override fun onType47ItemButtonClicked(actionItem: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?)

    override fun onZVideoSnippetType4AdapterImpression(videoSnippetDataType4: VideoSnippetDataType4?)

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    /**
     * Both Ints are non-null, and the switch data is required.
     */
    override fun onPositionSelected(position: Int, clickPosition: Int, data: ZTvSwitchDataWithEndText)

    override fun onErrorButtonClicked(button: ButtonData)

    override fun onErrorStateChanged(isError: Boolean)

    override fun onMultilineType4ButtonClicked(button: ButtonData?)

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?)

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    override fun onCounterSnippetType1ButtonClicked(button: ButtonData?)

    override fun onMultilineTextSnippet1Clicked(viewModel: MultilineTextSnippetDataType1?)

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, viewModel: MultilineTextSnippetDataType1?)

    override fun titleButtonClicked(data: TitleRvData)

    override fun onMultilineType2SnippetClick(viewModel: MultilineTextSnippetDataType2?)

    /**
     * This is the one property typed as read-only LiveData rather than MutableLiveData, so code
     * holding only this interface can observe overlay data but cannot set it.
     */
    val overlayLD: LiveData<NitroOverlayData>

    /**
     * saveData and actionItem are both ActionItemData?, so they can be told apart only by position
     * or name, not by type.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?, saveData: ActionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    /**
     * All three arguments are non-null.
     */
    override fun onTextboxEditTextFocusChange(view: View, viewModel: TextBoxSnippet, hasFocus: Boolean)

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)

    override fun onTooltipSnippetType2Clicked(viewModel: TooltipSnippetType2Data?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onTipsSnippetType1ToggleKeyboard(visible: Boolean)

    override fun onPillSnippetType2Clicked(viewModel: PillSnippetType2Data?, pill: PillSnippetType2Tag?)

    /**
     * Takes two non-null Ints named s and count; the interface says nothing about their range.
     */
    override fun onOtpTextChange(s: Int, count: Int)

    override fun onPillSnippetType2TextChanged(viewModel: PillSnippetType2Data?, text: String)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onZTextFieldType6PillClicked(position: Int?, pill: TextFieldSnippetType6Data.PillData?)

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItem: ActionItemData?)

    override fun onTabLayoutScrolled(scrollX: Int)

    override fun onVideoSoundToggled(isMuted: Boolean)

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?)

    /**
     * All three arguments are nullable.
     */
    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pill: ZTipPillViewData?, viewModel: TipsSnippetDataType3?)

    override fun onTextChanged(text: String?)

    override fun onAudioPillCancelled(data: ActionItemData?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?)

    override fun onCrystalSnippetType5ExpandCollapseClick(viewModel: CrystalSnippetDataType5?, expand: Boolean?)

    override fun onTextSnippetType21Clicked(data: ActionItemData?)

    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, viewModel: CheckboxSnippetType8Data?)

    override fun onCarouselType9ItemRatingClicked(rating: Int, data: ActionItemData?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onRadioButtonSnippet6SelectedChanged(radioButton: ZRadioButton6Data)

    override fun onTextSnippetType2Clicked(data: ActionItemData)

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?)

    override fun onImageTextType2Click(viewModel: ImageTextSnippetDataType2?)

    override fun onTextSnippetType20Clicked(viewModel: TextSnippetType20Data?)

    /**
     * date is a required java.util.Date, which is mutable, so an implementation that keeps the
     * object sees any later change the caller makes to it. The two Booleans are required.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, viewModel: CalendarSnippetDataType1?, isFutureBlockedMode: Boolean, isPastBlockedMode: Boolean)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    override fun onInfoRailType5ButtonClicked(viewModel: InfoRailType5Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(viewModel: ZOrderHistorySnippetType1Data?)

    override fun onType6TimerComplete(data: ActionItemData?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * The ApiCallCallback may be null, so an implementation that reports back through it must
     * check it first.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, callback: ApiCallCallback?)

    override fun onTextSnippetType22Clicked(data: ActionItemData?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)

    override fun onImageVideoSnippetMuteIconClick(data: Boolean)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)

    override fun onTimerFinish(data: ActionItemData?)

    override fun onTextSnippetType10Clicked(viewModel: TextSnippetType10Data)

    /**
     * onMuteButtonClicked is overloaded: this form takes one Boolean, and the form further down
     * takes nullable video card data plus a Boolean, so the argument count alone picks the form.
     */
    override fun onMuteButtonClicked(isSoundOn: Boolean)

    override fun onVideoSnippetType4Impression(itemData: ActionItemData?, uniqueId: String?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?)

    override fun handleV4Type2SnippetClick(data: ActionItemData?)

    override fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, clearAllLastCreatedData: ApiCallCallback?)

    override fun onCalculationItemClick(viewModel: ZCalculationsSnippetDataType1?)

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?)

    override fun onPillSnippetType2InputFieldFocusChange(viewModel: PillSnippetType2Data?)

    override fun onTimelineType3Clicked(model: TimelineDataType3?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onTextSnippetType5Clicked(actionItem: ActionItemData?)

    /**
     * Of the seven parameters, only viewType, a non-null Int, is required; the action, callback,
     * text, focus map, tracking data and extra info may each be null. curFocus maps String to Any,
     * so its values need runtime type checks.
     */
    override fun handleOtpTypeTextChange(
        data: ActionItemData?,
        callback: ApiCallCallback?,
        filledText: String?,
        viewType: Int,
        curFocus: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        extraInfo: Map<String, String>?
    )

    override fun handleMastHeadScratchCardClickEvent(actionItem: ActionItemData?, scratchCard: MastHeadScratchCardDataType1?)

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?)

    override fun onSnippetHeaderClicked(data: ActionItemData?)

    override fun onDropdownItemClicked(data: FormFieldDataType2?, pluAction: ActionItemData?)

    /**
     * Both the tab snippet and the scroll data may be null.
     */
    override fun onTab8ScrollStateChanged(viewModel: BaseTabSnippet?, data: RecyclerViewScrollData?)

    override fun onFooterType3Clicked(data: ActionItemData?)

    override fun onV2Type13RightButtonClicked(actionItem: ButtonData?, formKey: String?)

    /**
     * The third parameter is a non-null Boolean.
     */
    override fun onType36ItemClicked(actionItem: ActionItemData?, snippet: ImageTextSnippetDataType36?, clearAllLastCreatedData: Boolean)

    override fun onZInfoRailType18Clicked(actionData: ZInfoRailType18Data?)

    override fun onSingleTagItemClicked(tagAction: ActionItemData)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(snippetType: ZV3VideoTextSnippetDataType45?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onImageTextType22Impression(viewModel: ImageTextSnippetDataType22?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    /**
     * This is the only non-override member among the callbacks. It takes and returns nothing, and
     * the interface does not list what it resets; the state declared here for show-more is
     * showMoreV2FiltersListLD, openShowMoreV2FiltersLD, activeShowMoreSectionId and
     * showMoreTabSectionToFilterMapLD.
     */
    fun resetShowMore()

    /**
     * onRightIconClicked is overloaded by arity: this form needs a non-null View plus nullable
     * data, while the DeliveryInstructionsV2Data? form takes a single parameter.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?)

    override fun onRadioButtonSnippet3SelectedChanged(radioButton: ZRadioButton3Data?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    /**
     * handleSoundStateChanged is overloaded for MastHeadVideoSnippetDataType1? and
     * ResTopHeaderData?, and both accept null, so a literal null as the second argument is
     * ambiguous and needs a cast.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, data: MastHeadVideoSnippetDataType1?)

    override fun onExpandableTextClicked(viewModel: ZTextSnippetType6Data?)

    override fun onTopRightImageClicked(actionData: ImageData?)

    override fun onV2Type72RightIconClicked(actionItem: ActionItemData?)

    /**
     * onLeftImageClicked is overloaded for CrystalSnippetDataType1 and CrystalSnippetDataType2,
     * both non-null, so the argument's static type always decides the form.
     */
    override fun onLeftImageClicked(viewModel: CrystalSnippetDataType1)

    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    /**
     * The Type23 click and button callbacks take a nullable snippet plus a required Boolean; the
     * increment-failed and decremented callbacks take only the snippet.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, clearAllLastCreatedData: Boolean)

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, clearAllLastCreatedData: Boolean)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    /**
     * onRetryClicked, onCarouselTouch and onComplete take no arguments, so they carry no context
     * from the caller.
     */
    override fun onRetryClicked()

    override fun onMultiImageClicked(actionItem: ActionItemData?)

    /**
     * The first parameter is a ButtonData? and the second is the Type43 snippet;
     * onImageTextType43Click further down takes an ActionItemData? first instead.
     */
    override fun onImageTextType43ButtonClick(clearAllLastCreatedData: ButtonData?, viewModel: ImageTextSnippetDataType43?)

    override fun onZTicketSnippetType1Clicked(viewModel: TicketSnippetType1Data?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onImageTextType10BottomButtonClick(viewModel: ImageTextSnippetDataType10?)

    /**
     * commonData is a nullable TrackingSource.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, commonData: TrackingSource?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onApplyPromoClicked(promoData: PromoApplyData)

    override fun onV3ImageTextType26Click(viewModel: V3ImageTextSnippetDataType26?)

    override fun handleAccordionSnippetType15Tap(accordionSnippetDataType15: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType15RightButtonTap(accordionSnippetDataType15: AccordionSnippetDataType15?, actionDataButton: ActionItemData?)

    override fun onBottomButtonClicked(carouselData: SectionHeaderVR.Data?)

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(viewModel: TicketSnippetType2Data?)

    /**
     * The rail provider is required, but the View may be null.
     */
    override fun onHorizontalRailImpression(horizontalListProvider: HorizontalListProvider, view: View?)

    override fun onZTagLayout5Clicked(viewModel: TagLayoutDataType5?)

    override fun onZTagLayout6Clicked(viewModel: TagLayoutDataType6?)

    override fun onZV2ImageTextSnippetType22Clicked(viewModel: ZV2ImageTextSnippetDataType22?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?)

    override fun onInfoRailType7BottomViewClick(cardViewModel: V2RestaurantCardDataType4?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun OnImageTextSnippetClicked13(viewModel: ImageTextSnippetDataType13)

    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?)

    override fun onCarouselTouch()

    override fun onZAccordionSnippetType10ContainerClicked(viewModel: AccordionSnippetDataType10?)

    override fun onSubItemButtonClicked(actionItem: ActionItemData?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onTimerSnippetType4ButtonClicked(viewModel: ActionItemData?)

    override fun handleClickAction(data: ActionItemData)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onAudioPillClick(audioPillData: LocationAudioData?)

    override fun onEditButtonClick(data: ActionItemData?)

    override fun onExpandableFormSnippetType1Clicked(viewModel: ExpandableFormSnippetType1Data?)

    override fun handleSoundStateChanged(isSoundOn: Boolean, viewModel: ResTopHeaderData?)

    /**
     * Takes nothing and returns a Boolean decided by the implementation.
     */
    override fun videoPlaybackEnded(): Boolean

    /**
     * actionData and parentId are required; only buttonId may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionData: ActionItemData, parentId: String, buttonId: String?)

    override fun onTextSnippetType16Clicked(viewModel: ActionItemData?)

    /**
     * onBillBoardType1Clicked and onBillBoardType1PageSelected share the signature (Int,
     * ZViewPagerV2Data?), so swapping them at a call site still compiles.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, clearAllLastCreatedData: ActionItemData?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onType7SnippetStepperDecrease(viewModel: ZTextSnippetType7Data?)

    override fun onCustomIconViewClicked(actionItem: ActionItemData?)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?)

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    override fun onTextSnippetType3Click(viewModel: TextSnippetType3Data?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV3ImageTextType26BottomButtonClicked(actionData: ActionItemData?)

    override fun onHorizontalRVItemInteraction(pageTag: String?, horizontalRailData: HorizontalListProvider?)

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType15TitleButtonClicked(actionItem: ActionItemData?)

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?)

    override fun onInteractiveSnippetType4DropdownClicked(actionItem: ActionItemData?)

    override fun onFormFieldType3SnippetInteracted(formField: FormFieldDataType3?)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    override fun onToggleSnippetType1Toggled(viewModel: ToggleSnippetDataType1?)

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)

    override fun onPromoCodeTapped(data: PromoApplyData?)

    override fun onZInputType5FocusChanged(isFocused: Boolean?)

    /**
     * This is the ActionItemData? overload of onSnippetClicked; because three overloads accept
     * null, a null argument must be cast to ActionItemData? to reach this one.
     */
    override fun onSnippetClicked(data: ActionItemData?)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)

    override fun onInfoType7ButtonClicked(data: ButtonData?)

    override fun onInfoRailType4Clicked(data: ActionItemData)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onZInfoRailType14BottomContainerClicked(infoRailType14Data: InfoRailType14Data?)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)

    /**
     * isChecked is required, while the instruction String may be null.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, model: TimelineDataType1?, isChecked: Boolean, instruction: String?)

    override fun onAddRatingSnippetType2BottomButtonClicked(data: ActionItemData)

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    /**
     * parentId is required and selectedId may be null, the same split as in
     * onZViewPagerSnippetType2ButtonTapped.
     */
    override fun onZViewPagerSnippetType2ItemSelected(parentId: String, selectedId: String?)

    override fun onRiderTipAmountClicked(actionData: ActionItemData?, data: ZTipPillViewData?)

    override fun onMultilineTextSnippetType3ButtonClicked(snippetData: MultilineTextSnippetDataType3?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, snippetType: V2ImageTextSnippetDataType20?)

    override fun onTextSnippetType21RightIconClicked(actionData: ActionItemData?)

    override fun onRatingInfoClicked(actionItem: ActionItemData)

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2)

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)

    /**
     * Both the video data and the PlaybackInfo are required.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playBackInfo: PlaybackInfo)

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData)

    override fun onZInfoRailType14Clicked(snippetType: InfoRailType14Data?)

    override fun onSnippetViewClicked(data: ActionItemData?)

    /**
     * Both the promo data and the row data are required.
     */
    override fun onKnowMoreClicked(promoData: PromoApplyData, rvData: UniversalRvData)

    /**
     * Both the position and the rail type String are required.
     */
    override fun updateCurrentSwitcherPosition(position: Int, horizontalRailType: String)

    override fun onSubtitleIconClicked(data: ActionItemData?)

    override fun onTimelineType3HeaderLongClicked(model: TimelineDataType3?)

    override fun onV2Type68BottomRightIconClicked(icon: IconData?)

    /**
     * clickArgs is a nullable list of non-null ActionItemData, so a present list holds no null
     * elements but may be empty.
     */
    override fun onFormFieldType2SnippetInteracted(
        snippetData: FormFieldDataType2?,
        actionItem: ActionItemData?,
        clickArgs: List<ActionItemData>?
    )

    override fun onZV2ResCardType18Click(viewModel: ZV2ResCardDataType18?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onTipsSnippetType1ApplyClicked(pill: ZTipPillViewData?)

    /**
     * onRightButtonClicked has two forms, ButtonData? and a non-null CrystalSnippetDataType1; a
     * literal null resolves to this form, since only it accepts null.
     */
    override fun onRightButtonClicked(data: ButtonData?)

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?)

    override fun onHorizontalListActionViewed(horizontalListActionData: ZHorizontalListActionData?)

    override fun onZV2ImageTextSnippetType19Clicked(viewModel: V2ImageTextSnippetDataType19?, view: View?)

    override fun onMultiLineTextSnippetType10Clicked(viewModel: MultilineTextSnippetDataType10?)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, clearAllLastCreatedData: Boolean)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItem: ActionItemData?)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2)

    override fun onFeedbackButtonClicked(actionItem: ActionItemData?, position: Int?)

    override fun onV3ImageTextType26AddIconClick(actionItem: ActionItemData?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onBottomRightButtonClicked(actionData: ActionItemData?)

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)

    /**
     * rating is a non-null Int; selectedItem and data may be null.
     */
    override fun onRatingSelected(rating: Int, selectedItem: String?, data: ActionItemData?)

    /**
     * isFleet is a required Boolean; the action item and the snippet may be null.
     */
    override fun onPreferenceCheckBoxClick(
        isFleet: Boolean,
        actionItem: ActionItemData?,
        viewModel: V3ImageTextSnippetDataType43?)

    override fun onInstructionParamsUpdated(params: String?)

    override fun onOrderHistoryType1SnippetClicked(clearAllLastCreatedData: ZOrderHistorySnippetType1Data?)

    override fun onFormSnippetEditTextHasFocus(formField: ZFormSnippetDataType1?)

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?)

    override fun trackRightIconClick(icon: IconData?, isSelected: Boolean)

    /**
     * The second parameter is an ApiCallCallback? named kotlinPairClickableUiEntity; positional
     * callers need only its type.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2,
                                       kotlinPairClickableUiEntity: ApiCallCallback?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItem: ActionItemData?)

    /**
     * The first parameter is a required Boolean named filePath; the remaining four arguments may
     * each be null.
     */
    override fun onAudioInstructionUpdated(filePath: Boolean, instructionsV4Data: InstructionsV4Data?, audioID: String?, oderID: String?, callback: ApiCallCallback?)

    /**
     * filterId may be null.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, filterId: String?)

    /**
     * position is an Int? here, unlike most position parameters in this interface.
     */
    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, position: Int?)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2)

    /**
     * Both the Int position and the button String may be null.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionItem: ActionItemData?, positionInBlockList: Int?, button: String?)

    /**
     * viewModel is a WeakReference to a View and may itself be null. Even when it is present, get
     * can return null once the View has been garbage-collected, so both must be checked.
     */
    override  fun onImageTextType5TopRightIconClick(actionData: ActionItemData?, viewModel: WeakReference<View>?)

    override fun onTextSnippetType15TooltipButtonClicked(actionItem: ActionItemData?, tag: String?)

    override fun onType38ItemDecremented(viewModel: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?)

    override fun onSubtitleButtonClicked(data: ActionItemData?)

    /**
     * trackingData values are Any, so they need runtime type checks.
     */
    override fun onInfoRailType17ItemClicked(data: ActionItemData?, trackingData: Map<String, Any>?)

    override fun onRightButtonInteracted(button: ButtonData?)

    /**
     * The callback may be null, so it must be checked before use.
     */
    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun onInfoRailType9ButtonClick(data: ButtonData?)

    override fun onImageTextType43Click(clearAllLastCreatedData: ActionItemData?, viewModel: ImageTextSnippetDataType43?)

    override fun onComplete()

    override fun onOrderHistoryType2SnippetClicked(viewModel: OrderHistorySnippetType2Data?)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    /**
     * ratingValue is a non-null Int.
     */
    override fun onOrderHistoryType2RatingChanged(snippet: OrderHistorySnippetType2Data?, actionItem: ActionItemData?, ratingValue: Int)

    override fun onType29ButtonClicked(data: ActionItemData?)

    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onOverlayAnimationClick(data: UniversalRvData?)

    /**
     * Takes nothing and returns a Boolean, so it can only compare state the implementation holds;
     * the interface does not say which key sets or maps it uses.
     */
    fun hasFilterSelectionChanged(): Boolean

    /**
     * PreviousState, UpdateHeaderAndFooterState and BaseTabSectionData have no import, so they
     * resolve from this same package.
     */
    val previousStateLD: MutableLiveData<PreviousState>

    val updateHeaderAndFooterStateLD: MutableLiveData<UpdateHeaderAndFooterState>

    /**
     * The selected and unselected section data use separate LiveData holders with nullable type
     * arguments, so null is a legal posted value in each, and an observer of one does not see the
     * other.
     */
    val baseTabSectionSelectedLD: MutableLiveData<BaseTabSectionData?>

    val baseTabSectionUnSelectedLD: MutableLiveData<BaseTabSectionData?>
}
