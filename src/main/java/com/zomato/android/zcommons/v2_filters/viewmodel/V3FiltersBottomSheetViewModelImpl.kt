/*
 * Extends the V2 filters bottom-sheet view model with three additions: a side panel of section
 * entries, a scroll-to-section value, and special handling for a time-slot selector filter.
 * Whenever the base class rebuilds filters through updateV2ModalFilters or refreshBottomSheet,
 * setSidePanelData rebuilds the panel from the sections and their config selection flags. Those
 * flags are the ones setSelectedSectionId writes. A tap on an item whose click action is
 * "open_time_slot_selector" opens a scheduling sheet, and the data that sheet returns drives a
 * dynamic-filters fetch through the repository; every other click action is left to the base
 * class. The media player listener callbacks all have empty bodies.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class V3FiltersBottomSheetViewModelImpl(
    model: V2FiltersBottomSheetInitModel? = null,
    snippetInteractionProvider : IBaseCommonSnippetInteractionProvider,
    filterUtils : FilterStateListener?,
    filterRepo : V2FiltersRepositoryImpl
) : V2FiltersBottomSheetViewModelImpl(
    model,
    snippetInteractionProvider,
    filterUtils,
    filterRepo
), V3FiltersBottomSheetViewModel {

    companion object

    /**
     * create ignores modelClass and always builds this class from the four stored arguments, so
     * callers must request a type this class can be assigned to.
     */
    class Factory(
        val initModel: V2FiltersBottomSheetInitModel,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val filterUtils: FilterStateListener?,
        val filterRepo : V2FiltersRepositoryImpl) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override  fun<T : ViewModel> create(modelClass: Class<T>): T {
            return V3FiltersBottomSheetViewModelImpl(
                initModel,
                snippetInteractionProvider,
                filterUtils,
                filterRepo
            ) as T
        }
    }

    /**
     * Read from the current init model on every access, so it follows later model updates and is
     * null while no model is set.
     */
    override val clearButtonActionData: ButtonData?
        get() =
            v2FiltersInitModelLD.value?.topRightActionButtonData

    /**
     * Replaced as a whole list by setSidePanelData rather than changed in place.
     */
    override val sidePanelListLD = MutableLiveData<List<UniversalRvData>>()

    /**
     * Written in setInitialData from the init model's scrollToSectionId.
     */
    override val smoothScrollToSection : MutableLiveData<String?> = MutableLiveData()

    override fun handleClickActionOnFilterSnippetItemClicked(item: BaseFilterItem?) {
        // Items without a click action return here without reaching the base handler.
        if (item?.clickAction == null)
            return
        when (item.clickAction?.actionType){
            "open_time_slot_selector" -> {
                // The action data is copied with its success action replaced, so the scheduling
                // sheet always gets this dismiss action whatever the server sent. A click action
                // whose data is not an ApiCallActionData passes null instead. The ModalMapProvider
                // callback receives the sheet's resulting action data and starts the filter fetch
                // for this item.
                snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(
                    (item.clickAction?.actionData as? ApiCallActionData)
                        ?.copy(
                            successAction = ActionItemData(
                                actionType = "dismiss_scheduling_bottom_sheet_v2_filters"
                            )
                        ),
                    ModalMapProvider { actionData ->
                        handleApiCallOnTapForScheduleTypeFilterItem(item, actionData)
                    }
                )
            }
            else -> super.handleClickActionOnFilterSnippetItemClicked(item)
        }
    }

    private fun handleApiCallOnTapForScheduleTypeFilterItem(item: BaseFilterItem, actionData: ApiCallActionData?) {
        val requestBodyMap = HashMap<String, Any>()
        // createRequestBodyMap fills the body from the action data. A null actionData also means a
        // null URL goes to the repository.
        createRequestBodyMap(requestBodyMap, actionData)
        // Marked as started before the fetch, so this state is in place before any callback from
        // the request can run.
        handleStartedApiCallAction()
        filterRepo.fetchDynamicDishFilters(
            actionData?.url,
            requestBodyMap,
            getDynamicDishFiltersApiCallBackOnFilterItemClick(item)
        )
    }

    override fun updateV2ModalFilters(updateActionData: UpdateDynamicFiltersActionData?) {
        // The base update runs first so that the side panel is rebuilt from the updated sections.
        super.updateV2ModalFilters(updateActionData)
        setSidePanelData()
    }

    override fun refreshBottomSheet(action: UpdateDynamicFiltersActionData?) {
        super.refreshBottomSheet(action)
        // Same order as in updateV2ModalFilters: the base refresh runs, then the panel is rebuilt.
        setSidePanelData()
    }

    override fun setInitialData() {
        // Set from the init model's version before the base setup runs; with no model it becomes
        // null.
        FilterSectionMapper.lastSectionId = v2FiltersInitModelLD.value?.version
        super.setInitialData()
        // Read after the base setup, from the init model as it then stands.
        smoothScrollToSection.value = v2FiltersInitModelLD.value?.scrollToSectionId
    }

    override fun setSelectedSectionId(id : String){
        // Selects every section whose id equals the given id and clears the rest. For example,
        // with sections "a" and "b" and id "b", only "b" ends up selected. Sections without a
        // config are skipped. Nothing is posted to LiveData here, so the panel only shows the
        // change at the next setSidePanelData call.
        v2FiltersInitModelLD.value
            ?.filterSections
            ?.forEach {
                it.config?.isSelected = it.id == id
            }
    }

    override fun setSidePanelData() {
        val sidePanelList = v2FiltersInitModelLD.value?.filterSections
        val tempList = mutableListOf<UniversalRvData>()
        sidePanelList?.forEach {
            // Prefers config.id over the section id; for example, config id "c1" with section id
            // "s1" gives "c1".
            val id = it.config?.id ?: it.id
            it.sectionData?.sidePanelData?.let { sectionData ->
                sectionData.id = id
                // A section without a config counts as unselected.
                sectionData.isSelected = it.config?.isSelected == true
                // Sections without side panel data are left out, so the panel can be shorter than
                // the section list.
                tempList.add(sectionData)
            }
        }
        // With no model, this posts an empty list rather than null.
        sidePanelListLD.value = tempList
    }

    /**
     * All player listener callbacks from here to the end have empty bodies, so player events cause
     * no state change in this view model.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Deprecated overloads sit beside their replacements (onIsLoadingChanged,
     * onPositionDiscontinuity with PositionInfo, onCues with CueGroup). Since all of them are
     * empty, it makes no difference which one the player calls.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Like the other callbacks, rendering the first frame leaves the filter state and LiveData
     * untouched.
     */
    override fun onRenderedFirstFrame() {
    }

}
