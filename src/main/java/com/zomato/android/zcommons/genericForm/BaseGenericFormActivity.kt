/*
 * Hosts a server-driven form screen. On create it binds the layout's header, list, checkbox row,
 * bottom button and overlay, observes the view model's live data and asks it to load the form. The
 * companion's static handlers take the activity as an argument and bind what was loaded: they fill
 * the list adapter, set up the optional checkbox and run the page-load and blocker actions.
 * Snippet callbacks, the checkbox and the bottom button feed values into the view model, then
 * recompute whether the bottom button is enabled from the checkbox state and the mandatory text
 * fields. Field-level API actions mark a row busy through item-change payloads while the call
 * runs.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CallbackDispatcher
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import okhttp3.Request

/**
 * Open base activity for the form. Its views are bound in onCreate, and the loaded response and
 * collected form values live in the view model.
 */
open class BaseGenericFormActivity : BaseAppCompactActivity() {

    /**
     * Static handlers take the activity as their first argument instead of using an implicit
     * receiver, so they can be called from outside an instance.
     */
    companion object {
        /** Intent extra under which the KYC flow's OpenKycFlowActionData (Serializable) is passed to this screen. */
        const val OPEN_KYC_ACTION_DATA = "open_kyc_action_data"

        /** Builds the form's view model factory over the activity's repository. */
        @JvmStatic
        fun createViewModel(activity: BaseGenericFormActivity): ViewModelProvider.Factory =
            GenericFormViewModel.GenericFormViewModelFactory(createRepo(activity))

        /** The form's network service, read through the "CHAT" network config. */
        @JvmStatic
        fun createService(activity: BaseGenericFormActivity): BaseGenericFormService =
            RetrofitHelper.createRetrofitService(BaseGenericFormService::class.java, "CHAT")

        /** The form's repository over a new service. */
        @JvmStatic
        fun createRepo(activity: BaseGenericFormActivity): BaseGenericFormRepo =
            BaseGenericFormRepo(createService(activity))

        /** Shows the loader/error state the view model posts; returns Unit to the mapper. */
        @JvmStatic
        fun onOverlayData(activity: BaseGenericFormActivity, data: NitroOverlayData?): Any {
            // With no overlay view bound, the data is dropped; a null data is passed on to setItem
            // as is.
            activity.overlay?.setItem(data)
            // The declared return type is Any, so Unit is returned explicitly.
            return Unit
        }

        /** Runs each blocker item's action as the page loads; returns Unit to the mapper. */
        @JvmStatic
        fun onBlockerItems(activity: BaseGenericFormActivity, items: List<*>?): Any {
            // A null list does nothing. Entries that are not BlockerItemData, or whose blockerData
            // is not an ActionItemData, are skipped, and the rest run in list order.
            items?.forEach { item ->
                ((item as? BlockerItemData)?.blockerData as? ActionItemData)?.let {
                    onActionItemEvent(activity, it)
                }
            }
            return Unit
        }

        /** Binds the loaded form: header, snippets, checkbox and bottom button. */
        @JvmStatic
        fun onPageLoadResponse(activity: BaseGenericFormActivity, response: GenericFormResponse?) {
            // A null response leaves formData null, so every value read from it below is null too.
            val formData = response?.response
            ViewUtils2.setTextDataOrHide(
                activity.headerTitle,
                ZTextData.create(textData = formData?.header?.title)
            )
            // The raw items pass through the UI bridge delegate. If no delegate is set this yields
            // null, and that null is handed to the adapter; null entries in the delegate's result
            // are dropped.
            val items = UiLibBridge.delegate?.buildTabSnippetDefaults(formData?.items)
                ?.filterNotNull()
            activity.rvAdapter?.setItems(items)
            // The checkbox row is shown only when the form carries a checkbox model.
            val checkBoxModel = formData?.checkboxData
            activity.checkboxContainer?.visibility =
                if (checkBoxModel != null) View.VISIBLE else View.GONE
            checkBoxModel?.let { model ->
                ViewUtils2.setTextDataOrHide(
                    activity.checkboxTitle,
                    ZTextData.create(textData = model.title)
                )
                // Setting isChecked on a CompoundButton notifies its listener, so the old listener
                // is detached first. Otherwise restoring the server state would run a change
                // handler, possibly one bound to a previous model.
                activity.checkBox?.setOnCheckedChangeListener(null)
                // A null isChecked counts as unchecked.
                activity.checkBox?.isChecked = model.isChecked == true
                activity.checkBox?.setOnCheckedChangeListener(
                    CheckedChangeHandler(2, activity, model)
                )
                // The initial checkbox value is collected even if the user never touches it.
                activity.viewModel.collectFormValues(model)
            }
            // This must come after setItems, since checkButtonEnable walks the adapter's items;
            // called earlier it would judge the previous list.
            activity.handleBottomButtonUI(
                activity.viewModel.getBottomButtonData(),
                activity.checkButtonEnable()
            )
            // The page-load action runs last, once the header, list and button are bound.
            response?.pageLoadAction?.let { onActionItemEvent(activity, it) }
        }

        /** Loads the form again. */
        @JvmStatic
        fun onRefreshEvent(activity: BaseGenericFormActivity, event: Event?) {
            // loadData cancels a load that is still running before starting a new one.
            activity.viewModel.loadData()
        }

        /** Closes the form screen. */
        @JvmStatic
        fun dismissPageEvent(activity: BaseGenericFormActivity, event: Event?) {
            activity.finish()
        }

        /** Resolves an action the form posts. */
        @JvmStatic
        fun onActionItemEvent(activity: BaseGenericFormActivity, actionItemData: ActionItemData?) {
            JsonAndActionUtils.handleClickAction(
                activity.currentTag,
                actionItemData,
                activity,
                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }

        /** Runs the bottom button's action. */
        @JvmStatic
        fun onBottomButtonClick(activity: BaseGenericFormActivity, view: View?) {
            // The button data is read afresh at tap time; with no data or no click action, the tap
            // does nothing.
            activity.viewModel.getBottomButtonData()?.clickAction?.let {
                onActionItemEvent(activity, it)
            }
        }

        /** A tap on the checkbox row toggles its checkbox. */
        @JvmStatic
        fun onCheckboxContainerClick(activity: BaseGenericFormActivity, view: View?) {
            // toggle goes through setChecked, so the checkbox's change listener fires just as for
            // a direct tap on the box.
            activity.checkBox?.toggle()
        }

        /** Stores the checkbox state, collects it and refreshes the bottom button. */
        @JvmStatic
        fun onCheckBoxChanged(
            activity: BaseGenericFormActivity,
            model: CheckBoxModel,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // checkButtonEnable reads isChecked from the checkbox model held in the form response,
            // so the new state is written onto the model before the button is recomputed.
            model.isChecked = isChecked
            activity.viewModel.collectFormValues(model)
            activity.handleBottomButtonUI(
                activity.viewModel.getBottomButtonData(),
                activity.checkButtonEnable()
            )
        }

        /** Hands an observed value to the form mapper. */
        @JvmStatic
        fun notifyObserver(mapper: GenericFormMapper, value: Any?) {
            // Both observer entry points forward the value to the same mapper call.
            mapper.invoke(value)
        }

        /** Hands an observed value to the form mapper. */
        @JvmStatic
        fun observeValue(mapper: GenericFormMapper, value: Any?) {
            mapper.invoke(value)
        }
    }

    /**
     * Created through the default factory from BaseGenericFormViewModel's no-argument constructor
     * and kept across configuration changes.
     */
    val viewModel: BaseGenericFormViewModel by viewModels()

    /**
     * These view fields stay null until onCreate binds them. Every use goes through a safe call,
     * so a view the layout lacks is simply skipped.
     */
    var rvAdapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var headerTitle: ZTextView? = null
    var closeIcon: ZIconFontTextView? = null
    var checkboxContainer: View? = null
    var checkBox: CompoundButton? = null
    var checkboxTitle: ZTextView? = null
    var bottomButton: ZButton? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_generic_form)
        headerTitle = findViewById(R.id.form_header_title)
        closeIcon = findViewById(R.id.form_close_icon)
        recyclerView = findViewById(R.id.form_recycler_view)
        checkboxContainer = findViewById(R.id.form_checkbox_container)
        checkBox = findViewById(R.id.form_checkbox)
        checkboxTitle = findViewById(R.id.form_checkbox_title)
        bottomButton = findViewById(R.id.form_bottom_button)
        overlay = findViewById(R.id.form_overlay)

        closeIcon?.setOnClickListener(FinishClickListener(this))
        // The bottom button and checkbox row share one listener class, told apart by the index
        // passed with each.
        bottomButton?.setOnClickListener(GenericFormClickListener(this, 0))
        checkboxContainer?.setOnClickListener(GenericFormClickListener(this, 1))

        // A null currentTag is replaced with an empty tag for the snippet interaction.
        val adapter = UniversalAdapter(
            SnippetRendererFactory.buildAllRenderers(FormSnippetInteraction(currentTag ?: ""))
        )
        rvAdapter = adapter
        // A vertical list; the spacing between rows comes from each item's own spacing
        // configuration.
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SpacingItemDecoration(SpacingProvider(adapter)))

        // Read before loadData below, because loadFormData builds its request address from this
        // data's url. A missing extra, or one of another type, leaves it null.
        viewModel.kycFlowActionData =
            intent?.getSerializableExtra(OPEN_KYC_ACTION_DATA) as? OpenKycFlowActionData
        // The observers are bound to the activity's lifecycle. The two change observers and the
        // two dispatchers are told apart by the indices passed with each.
        viewModel.formResponseLiveData.observe(this, GenericFormChangeObserver(this, 0))
        viewModel.actionEvent.observe(this, GenericFormChangeObserver(this, 3))
        viewModel.overlayLiveData.observe(this, CallbackDispatcher(GenericFormMapper(this, 0), 13))
        viewModel.blockerItemsLiveData.observe(this, CallbackDispatcher(GenericFormMapper(this, 1), 14))
        // Starts the first load; a refresh event starts another.
        viewModel.loadData()
    }

    /** Shows the bottom button with its data, enabled as the form's state allows. */
    fun handleBottomButtonUI(buttonData: ButtonData?, isEnabled: Boolean) {
        // Called after each change that can affect validity: page load, checkbox changes and form
        // field interactions.
        bottomButton?.setButtonData(buttonData)
        bottomButton?.isEnabled = isEnabled
    }

    /**
     * True when the form's checkbox (if any) is checked and every mandatory text field of the
     * listed form fields holds a valid, non-blank value.
     */
    fun checkButtonEnable(): Boolean {
        val checkBoxModel = viewModel.formResponseLiveData.value?.response?.checkboxData
        // A form with a checkbox needs it checked, and a null isChecked counts as unchecked.
        if (checkBoxModel != null && checkBoxModel.isChecked != true) return false
        // Example: items [banner, FormFieldDataType2 with a mandatory field whose text is "  "]
        // give false because the text is blank. With text "ab" and isValid null the result is
        // true. An empty or missing list passes, as do non-text fields, optional fields and items
        // of other types.
        return rvAdapter?.items.orEmpty().all { item ->
            (item as? FormFieldDataType2)?.inputFields.orEmpty().all { field ->
                val data = field.formFieldData as? TextFieldData
                data == null || data.isMandatory != true ||
                    (!data.text?.text.isNullOrBlank() && data.isValid != false)
            }
        }
    }

    /**
     * Returns the adapter position of the first FormFieldDataType2 whose id matches, e.g. 2 for a
     * match in the third row. It returns -1 for a null id, a missing adapter or no match.
     */
    fun findRequiredFormFieldPosition(interactionId: String?): Int {
        if (interactionId == null) return -1
        return rvAdapter?.items?.indexOfFirst {
            (it as? FormFieldDataType2)?.id == interactionId
        } ?: -1
    }

    /**
     * Supplies per-row styling to SnippetHelper. Radii are looked up in the activity's current
     * adapter, while the background colour uses the adapter passed in.
     */
    class SnippetStyleProvider(
        private val adapter: UniversalAdapter,
        private val activity: BaseGenericFormActivity
    ) : SnippetHelper.SnippetStyleProvider {

        private fun getRvData(position: Int): UniversalRvData? =
            activity.rvAdapter?.items?.let { CommonUtils.getOrNull(position, it) }

        /**
         * No separator colour, decoration, shadow, corner data, background data or margins are
         * supplied; these overrides return null.
         */
        override fun getSeparatorColor(position: Int): Int? = null

        override fun getDecorationConfig(position: Int): DecorationSettings? = null

        override fun getTopRadius(position: Int): Float? {
            return (getRvData(position) as? CornerRadiusHolder)?.topRadius
        }

        override fun getBottomRadius(position: Int): Float? {
            return (getRvData(position) as? CornerRadiusHolder)?.bottomRadius
        }

        override fun getBackgroundColor(position: Int): Int? {
            // A position with no item gets no colour. Pill rows use the pill colour helper and
            // rows holding a bg colour use that colour; everything else, including rows with no
            // colour set, falls back to the primary surface token.
            val data = CommonUtils.getOrNull(position, adapter.items) ?: return null
            return when (data) {
                is HorizontalPillRvData -> {
                    val backgroundColor = data.backgroundColor
                    if (backgroundColor != null) {
                        ViewUtils2.getPillColorFromData(activity, backgroundColor)
                    } else {
                        ViewUtils2.getColorFromData(
                            activity,
                            ColorData(
                                "white",
                                "500",
                                bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
                            )
                        )
                    }
                }

                is BgColorHolder -> {
                    val bgColor = data.bgColor
                    if (bgColor != null) {
                        ViewUtils2.getColorFromData(activity, bgColor)
                    } else {
                        ViewUtils2.getColorFromData(
                            activity,
                            ColorData(
                                "white", "500",
                                bucket = BucketData(
                                    ColorToken.COLOR_SURFACE_PRIMARY
                                )
                            )
                        )
                    }
                }

                else -> ViewUtils2.getColorFromData(
                    activity,
                    ColorData(
                        "white", "500",
                        bucket = BucketData(
                            ColorToken.COLOR_SURFACE_PRIMARY
                        )
                    )
                )
            }
        }

        override fun getSeparatorPosition(position: Int): String? = null

        override fun hasShadow(position: Int): Boolean? = null

        override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

        override fun getBackgroundData(position: Int): SnippetData? = null

        override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null

    }

    /**
     * Routes snippet callbacks from the list into the view model and the bottom button state. The
     * player listener callbacks further down do nothing on this screen.
     */
    inner class FormSnippetInteraction(tag: String) :
        BaseCommonsSnippetInteraction(tag, this@BaseGenericFormActivity) {

        override fun handleFormField(formField: FormFieldData) {
            // Only checkbox models are collected through this path; FormFieldDataType2 values
            // reach the view model through onFormFieldType2SnippetInteracted.
            if (formField is CheckBoxModel) {
                viewModel.collectFormValues(formField)
            }
        }

        override fun onV2ImageTextSnippetType38ItemClicked(clickedData: V2ImageTextSnippetDataType38?) {
            // When the view model exposes no imageSnippetLiveData, the clicked data is dropped.
            viewModel.imageSnippetLiveData?.value = clickedData
        }

        override fun onAddRattingSnippetType1RatingChanged(
            data: ActionItemData?,
            rating: Int?,
            feedbackId: String?
        ) {
            // The rating callbacks run their snippet's action only when one is present.
            data?.let { handleClickAction(it) }
        }

        override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
            handleClickAction(clickAction)
        }

        override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, rating: Int?) {
            data?.let { handleClickAction(it) }
        }

        override fun onZCheckBoxType4Clicked(clickedData: CheckBoxSnippetType4Data?) {
            // Recomputes the button's enabled state without collecting anything, since the clicked
            // checkbox data is not passed to the view model here.
            handleBottomButtonUI(
                viewModel.getBottomButtonData(),
                checkButtonEnable(),
            )
        }

        override fun onFormFieldType2SnippetInteracted(
            data: FormFieldDataType2?, clickAction: ActionItemData?,
            actionItemDataList: List<ActionItemData>?
        ) {
            // Values are collected before the button is recomputed and the action runs after both,
            // so a field change updates validity even when it carries no action.
            viewModel.collectFormValues(data)
            handleBottomButtonUI(
                viewModel.getBottomButtonData(),
                checkButtonEnable(),
            )

            // The callback marks the interacted row busy while the API call runs: VisibilityChange
            // true on start, false on success or failure.
            clickAction?.let { actionItemData ->
                JsonAndActionUtils.handleClickAction(
                    this@BaseGenericFormActivity.currentTag,
                    actionItemData,
                    this@BaseGenericFormActivity,
                    object : ApiCallCallback {

                        private var requiredSnippetPosition = -1

                        override fun onStarted() {
                            // The position is looked up when the call starts and kept in this
                            // callback's own field, so onFailure and onSuccess hide the same row
                            // that was shown even if they run later.
                            requiredSnippetPosition =
                                findRequiredFormFieldPosition(data?.id)
                            // A value of -1 means no row with the field's id was found, so no row
                            // is updated. Passing a payload to notifyItemChanged lets the row's
                            // renderer apply just this change.
                            if (requiredSnippetPosition != -1) {
                                rvAdapter?.notifyItemChanged(
                                    requiredSnippetPosition,
                                    FormFieldType2Renderer.FormFieldInteraction2.VisibilityChange(
                                        actionItemData.interactionId,
                                        true
                                    )
                                )
                            }
                        }

                        override fun onFailure(
                            response: ApiCallActionResponse?,
                            request: Request?
                        ) {
                            // Failure and success both reset the same row, so the busy state is
                            // cleared whichever way the call ends.
                            if (requiredSnippetPosition != -1) {
                                rvAdapter?.notifyItemChanged(
                                    requiredSnippetPosition,
                                    FormFieldType2Renderer.FormFieldInteraction2.VisibilityChange(
                                        actionItemData.interactionId,
                                        false
                                    )
                                )
                            }
                        }

                        override fun onSuccess(response: ApiCallActionResponse?) {
                            if (requiredSnippetPosition != -1) {
                                rvAdapter?.notifyItemChanged(
                                    requiredSnippetPosition,
                                    FormFieldType2Renderer.FormFieldInteraction2.VisibilityChange(
                                        actionItemData.interactionId,
                                        false
                                    )
                                )
                            }
                        }
                    }, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

        }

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

        override fun onPlayerErrorChanged(playbackException: PlaybackException?) {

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

        override fun onSeekForwardIncrementChanged(seekForwardInreemsMs: Long) {

        }

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {

        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

        }

        override fun onVolumeChanged(volume: Float) {

        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {

        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {

        }

        override fun onRenderedFirstFrame() {

        }

        override fun onCues(cues: List<Cue>) {

        }

        override fun onCues(cueGroup: CueGroup) {

        }

        override fun onMetadata(metadata: Metadata) {

        }

        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        }

        override fun onLoadingChanged(isLoading: Boolean) {

        }

        /**
         * Focus clearing needs no handling on this screen.
         */
        override fun onFormFieldType2FocusClear(triggerGroup: Boolean) {
        }
    }

    /**
     * Close-icon listener whose only effect is finishing the activity.
     */
    class FinishClickListener(private val activity: BaseGenericFormActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            activity.finish()
        }

    }

    class SpacingProvider(private val adapter: UniversalAdapter) :
        SpacingItemDecoration.SpacingProvider {
        override fun getSpacing(
            position: Int,
            view: View,
            parent: RecyclerView
        ): SpacingConfiguration? {
            // Rows whose item is not a SpacingConfigurationHolder get null spacing from this
            // provider.
            return (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
        }

    }
}
