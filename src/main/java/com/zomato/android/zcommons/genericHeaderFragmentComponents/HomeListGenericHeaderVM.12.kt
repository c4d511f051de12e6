package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLiveDataProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.lifecycle.Transformations
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * ViewModel behind a generic home-list header screen. Snippet interaction callbacks are forwarded
 * to snippetInteractionProvider unchanged, so this class can be handed to snippets as their
 * listener while the screen-level provider keeps the real handling.
 */
class HomeListGenericHeaderVM(
    private val homeListGenericRepo: HeaderLiveDataProvider,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val homeListHeaderHelperImpl: HeaderScrollComponents = HomeListHeaderHelperImpl(),
    private val homeListFooterHelperImpl: HomeListFooterHelper = HomeListFooterHelperImpl(),
    private val curator: HomeListGenericSnippetCurator
) : ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider,
    HeaderScrollComponents,
    HomeListFooterHelper {

    /**
     * Builds the ViewModel with the default header and footer helper implementations. Only the
     * repo, the interaction provider and the curator are supplied from outside.
     */
    class Factory(
        private val repo: HomeListGenericRepoImpl,
        private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        private val curator: HomeListGenericSnippetCurator,
    ) : ViewModelProvider.Factory {
        override fun<T : ViewModel> create(clazz: Class<T>): T {
            // The cast is unchecked. Any requested class gets a HomeListGenericHeaderVM, so this
            // factory must only be used for that type.
            return HomeListGenericHeaderVM(repo, snippetInteractionProvider, curator = curator) as T
        }
    }

    /**
     * Keeps the latest converted list from a successful repo result. Loading and error results
     * leave the previous value in place.
     */
    private val headerData: MediatorLiveData<List<UniversalRvData>> = MediatorLiveData()

    init {
        // Registered in init, so the source is attached as soon as the ViewModel exists. It only
        // emits while headerData has an active observer.
        headerData.addMediatorSource(homeListGenericRepo.resultLiveData) { it, rvData ->
            if (rvData is ResourceData.Success) {
                // Only Success carries usable data. The value set here is whatever
                // toNewLocationDataList returns, which may be null.
                it.value = rvData.data.toNewLocationDataList()
            }
        }
    }

    override fun showTooltip(tooltipData: TooltipActionData, tooltipActionType: Int, context: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, tooltipActionType, context)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * safeParentId identifies which switcher the position belongs to. It is forwarded as is, even
     * when null.
     */
    override fun updateCurrentSwitcherPosition(position: Int, safeParentId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, safeParentId)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Returns the provider's answer directly. This class keeps no playback state of its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isPlayingVideo: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isPlayingVideo)
    }

    override fun handleSoundStateChanged(shouldMute: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(shouldMute, data)
    }

    override fun updateCampaignTabLottieCount(selectedTabId: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(selectedTabId)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        it: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        audioRequestFocusResult: Int
    ) {
        // Player, view and media source are passed by reference. This ViewModel does not hold on
        // to them after the call.
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage, view, it, player, mediaSource, audioRequestFocusResult
        )
    }

    override fun onMuteButtonClicked(muting: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(muting)
    }

    /**
     * forceTrack is passed through, so any throttling of play events is decided by the provider.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isWifi: Boolean,
        forceTrack: Boolean
    ) {
        snippetInteractionProvider.trackPlay(
            videoData, currentPosition, totalDuration, isWifi, forceTrack
        )
    }

    override fun trackPause(
        videoData: BaseVideoData, position: Long, totalDuration: Long, isAutomatic: Boolean, isWifi: Boolean
    ) {
        snippetInteractionProvider.trackPause(
            videoData, position, totalDuration, isAutomatic, isWifi
        )
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, eventList: List<String>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, eventList)
    }

    override fun v2ImageTextSnippetType58ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(actionItemData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Player callback that this class does nothing with. Cues are ignored, not forwarded.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(items: MutableList<Cue>?) {
    }

    /**
     * Position jumps are ignored here as well, not forwarded to the provider.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    /**
     * Several onMuteButtonClicked overloads exist, one per video snippet type. Each forwards to
     * the matching provider overload.
     */
    override fun onMuteButtonClicked(type: V2ImageTextSnippetType68Data?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(type, shouldMute)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun updateLeftButtonEnabledState(isButtonEnabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(isButtonEnabled)
    }

    override fun trackRightIconClick(data: IconData?, buttonClicked: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, buttonClicked)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    /**
     * Lazy, so the mapper and its coroutine work start only on first access, inside
     * viewModelScope. Its work is cancelled when the ViewModel is cleared.
     */
    override val rvData by lazy {
        RvResourceDataMapper(MediatorLiveData(), viewModelScope) {
            // Reads the repo's current value directly rather than observing it. If there is no
            // result yet, the block yields null.
            homeListGenericRepo.resultLiveData?.value?.run {
                // The status of the result is not checked here, unlike in headerData. Any result
                // whose conversion yields a list is curated.
                val locationDataListNew = this.toNewLocationDataList()

                if (locationDataListNew != null) {
                    // Passes this ViewModel as the interaction listener, so snippet callbacks
                    // route back through the forwarding methods below. The header and footer
                    // helpers are passed so the curator can feed them.
                    curator.curate(locationDataListNew, this@HomeListGenericHeaderVM, homeListHeaderHelperImpl, homeListFooterHelperImpl)
                } else {
                    // A result with no convertible list produces null instead of an empty list.
                    null
                }
            }
        }
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, trackLength: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, trackLength)
    }

    /**
     * A plain MutableLiveData that nothing in this class posts to. Its values come from callers
     * holding the interface.
     */
    override val clickActionLiveData = MutableLiveData<ActionItemData?>()

    /**
     * Forwarded with clickActionVia unchanged. The caller decides which path triggered the click.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(data: ActionItemData?, clickActionVia: String?) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(data, clickActionVia)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    /**
     * Maps every repo emission, whatever its status, and reads it.data directly. A result without
     * data therefore reaches the converter, which has to handle that case.
     */
    override val bottomStickyButtonData: LiveData<ButtonData> = Transformations.map(homeListGenericRepo.resultLiveData) {
        it.data.toBottomStickyButtonData()
    }

    /**
     * Same mapping pattern as bottomStickyButtonData, but this one yields the bottom button
     * container built by toPageLevelData.
     */
    override val bottomStickyButtonContainerData: LiveData<BottomButtonContainer> = Transformations.map(homeListGenericRepo.resultLiveData) {
        it.data.toPageLevelData()
    }

    /**
     * Page-level config, recomputed from each repo emission like the two mappings above.
     */
    override val pageConfigData: LiveData<HomeListGenericResponseConfig> = Transformations.map(homeListGenericRepo.resultLiveData) { it.data.toPageConfigData() }

    override fun onCheckboxInstructionPillClicked(
        actionItemData: InstructionsV4Data?,
        pillData: ImageTextCheckBox3Data?,
        safeParentId: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        // The apiCallCallback is passed through so the provider can report the API result back to
        // the pill that started it.
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            actionItemData, pillData, safeParentId, apiCallCallback
        )
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * Two onBottomButtonClicked overloads take different data types. Overload resolution uses the
     * static argument type, so a null argument needs an explicit type.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, componentId: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, componentId, apiCallCallback)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(xrsData: ActionItemData?, timer: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(xrsData, timer)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * The ZV2ResCardVideoData3, 11, 14 and 15 overloads have identical bodies. They differ only in
     * parameter type, so a null argument must be typed to pick one.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuting: Boolean, activeViewIndex: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuting, activeViewIndex)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackVideoShowcaseClicked(tracking: MutableList<TrackingData>?, currentPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(tracking, currentPosition)
    }

    /**
     * Forwarded with the Int, name and action untouched. Their meaning is defined by the provider.
     */
    override fun onBottomButtonClicked(integer: Int?, name: String?, action: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(integer, name, action)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }
}
