/*
 * Shows a vertical column of delivery-instruction pills: one audio pill and up to three checkbox
 * pills are created hidden in init, and setData later shows and binds them by position. When a
 * list item's type does not match the view at its index, a new pill is inserted there. The audio
 * and checkbox pills call back into this view through the AudioPillEvents and
 * AudioInstructionsView methods, which merge the audio URL into the JSON post params and forward
 * them to the listener. The overlay view is shown while an API call started through the listener
 * is running and hidden when that call ends.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsPillData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsStateHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.MicrophonePermissionCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.WeakListenerRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionsView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioPillEvents
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsRetryListener
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.math.ceil
import kotlin.math.floor

import okhttp3.Request

class InstructionsV4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val audioPlayerViewModel: InstructionsStateHolder,
    val audioRecordingViewModel: AudioPillCallbacks,
    val audioInteraction: MicrophonePermissionCallback? = null,
    val interaction: InstructionsV4Listener? = null,
    val owner: LifecycleOwner? = null,
    private val audioEventBinder: WeakListenerRegistry? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<InstructionsV4Data>,
    AudioPillEvents, AudioInstructionsView {

    /**
     * Radius given to the checkbox pill at the top or bottom end of a run of checkbox pills.
     */
    private val cornerRadius = 16f
    private var instructionsData: InstructionsV4Data? = null
    /**
     * Number of checkbox pills built ahead of time in init, after the audio pill at index 0.
     */
    private val pillCount = 3
    /**
     * Starts as the sentinel "no_url", so the first audio bind takes its URL from the data.
     * showText later sets it to the recorded URL or "", so the sentinel never comes back.
     */
    private var audioUrl: String? = "no_url"
    private var instructionsContainer : LinearLayout? = null
    private var snippetOverlayView : View? = null
    /**
     * Counts the pills added to the container: 4 after init (1 audio + 3 checkbox), plus one for
     * each pill that setData inserts. It sets how many trailing children get hidden.
     */
    private var childCount = 0
    /**
     * Holds audio pills whose observers are already attached, so binding the same pill again does
     * not register its observers twice.
     */
    private val observedAudioPills = mutableSetOf<View>()

    init {
        inflate(context, R.layout.layout_instruction_type_4, this)
        instructionsContainer = findViewById(R.id.instructions_container)
        snippetOverlayView = findViewById(R.id.snippet_overlay_view)
        clipToPadding = false
        clipChildren = false
        // The pre-built layout is index 0 for audio and indexes 1–3 for checkboxes. setData reuses
        // a view only when its type matches the item at that index.
        childCount++
        val audioPill = V2AudioInstructionPillView(
            context = context,
            stateSource = audioPlayerViewModel,
            audioCallbacks = audioRecordingViewModel,
            interaction = audioInteraction,
            audioInstructionsView = this,
            lifecycleOwner = owner,
            weakListenerRegistry = audioEventBinder
        )
        audioPill.visibility = View.GONE
        audioPill.setMarginsRes(bottom = R.dimen.sushi_spacing_extra)
        instructionsContainer?.addView(audioPill)
        for(i in 0 until pillCount){
            childCount++
            instructionsContainer?.let { container ->
                val checkboxPill  = V2CheckboxInstructionPillView(
                    context = context,
                    listener = this
                )
                checkboxPill.visibility = View.GONE
                container.addView(checkboxPill)
            }
        }
        // Clears any click listener on the overlay.
        snippetOverlayView?.setOnClickListener(null)
    }

    /**
     * Binds items to children by position. Each item reuses the child at its index if that child
     * has the expected pill type; otherwise a new pill is created and inserted at that index.
     * After binding, the children past the list are hidden, the first three children that
     * implement InstructionsRetryListener are retried, and the current post params are reported.
     * With null data, the data field is cleared and the view is left as it was.
     */
    override fun setData(data: InstructionsV4Data?) {
        instructionsData = data
        if (data == null) return
        val backgroundColor = getColorFromData(
            context, data.bgColor)
            ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        setBackgroundColor(backgroundColor)

        val instructionPillsContainer = instructionsContainer
        if (data.items != null) {
            instructionPillsContainer?.visibility = View.VISIBLE

            val itemList = data.items
            itemList?.let {
                // Index of the last item. The checkbox whose index equals it gets the bottom
                // radius.
                val totalPills = it.size - 1
                var index = 0
                for (item in it) {
                    var pillView: View? = null
                    // Pills of unsupported types are never added to the container
                    var isDataAlreadyAdded = true
                    val radius = cornerRadius
                    when (val pillData = item.data) {
                        is LocationAudioData -> {
                            pillView = (instructionPillsContainer?.getChildAt(index) as? V2AudioInstructionPillView)
                            isDataAlreadyAdded = pillView != null
                            val savedAudioUrl = instructionsData
                            // The URL saved in this view wins over the item's URL, except on the
                            // first bind or when curatedValue is set. In those cases the flag is
                            // reset and the item's URL is adopted. For example, after a recording
                            // has set audioUrl, a rebind with curatedValue false copies that URL
                            // into pillData.uploadUrl.
                            if(audioUrl == "no_url" || (savedAudioUrl != null && savedAudioUrl.curatedValue)) {
                                instructionsData?.curatedValue = false
                                audioUrl = pillData.uploadUrl
                                instructionsData?.deliveryInstructionPostParams
                            } else {
                                pillData.uploadUrl  = audioUrl
                            }
                            audioRecordingViewModel.onLocationAudioSelected(pillData)
                            pillView = (pillView
                                    ?: V2AudioInstructionPillView(
                                        context = context,
                                        stateSource = audioPlayerViewModel,
                                        audioCallbacks = audioRecordingViewModel,
                                        interaction = audioInteraction,
                                        audioInstructionsView = this,
                                        lifecycleOwner = owner,
                                        weakListenerRegistry = audioEventBinder
                                    ))
                            if (pillData.shouldRemoveBottomMargin == true) {
                                pillView.setMarginsRes(bottom = R.dimen.dimen_0)
                            } else {
                                pillView.setMarginsRes(bottom = R.dimen.sushi_spacing_extra)
                            }
                            (pillView as V2AudioInstructionPillView).apply {
                                locationAudioData = pillData
                                header = pillData.headerData
                                // Set.add returns false for a pill already registered, so takeIf
                                // skips the observer setup on rebinds. No observers are attached
                                // if the pill has no lifecycle owner.
                                lifecycleOwner?.takeIf { observedAudioPills.add(this) }?.let { owner ->
                                    // Each update goes to the pill's shared observer; the index
                                    // picks the case that handles its payload.
                                    val pill = this
                                    audioRecordingViewModel.navigationEvent.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 0).invoke(it)
                                    }
                                    audioRecordingViewModel.audioStateData.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 7).invoke(it)
                                    }
                                    weakListenerRegistry?.registerListener(
                                        WeakReference(owner),
                                        AudioInstructionPillCallback(pill, 5)
                                    )
                                    audioPlayerViewModel.errorMessage.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 4).invoke(it)
                                    }
                                    weakListenerRegistry?.unregisterListener(
                                        WeakReference(owner),
                                        AudioInstructionPillCallback(pill, 1)
                                    )
                                    audioRecordingViewModel.recordingState.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 2).invoke(it)
                                    }
                                    audioPlayerViewModel.audioStateData.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 3).invoke(it)
                                    }
                                    audioPlayerViewModel.pillStateData.observeWithOwner(owner) {
                                        AudioInstructionPillCallback(pill, 6).invoke(it)
                                    }
                                }
                            }
                        }
                        is ImageTextCheckBox3Data -> {
                            pillView = (instructionPillsContainer?.getChildAt(index) as? V2CheckboxInstructionPillView)
                            isDataAlreadyAdded = pillView != null
                            pillView =
                                (pillView
                                    ?: V2CheckboxInstructionPillView(
                                        context = context,
                                        listener = this
                                    ))

                            // Code to handle rounded corner
                            if (index == totalPills) {
                                pillData.bottomRadius = radius
                                pillData.topRadius = 0f
                            } else {
                                val prevItem = getListItemOrNull(index - 1, instructionsData?.items)
                                if (prevItem?.data !is ImageTextCheckBox3Data) {
                                    pillData.bottomRadius = 0f
                                    pillData.topRadius = radius
                                }  else {
                                    pillData.bottomRadius = 0f
                                    pillData.topRadius = 0f
                                }
                            }
                            (pillView as V2CheckboxInstructionPillView).setData(pillData)
                        }
                    }
                    // Inserting at index shifts later children right, so the pre-built views move
                    // down and can still be reused by later items of the same type.
                    pillView?.let { pill ->
                        pill.visibility = View.VISIBLE
                        if (!isDataAlreadyAdded) {
                            childCount ++
                            instructionPillsContainer?.addView(pill, index)
                        }
                    }
                    index++
                }
                // Hides the children from index items.size up to childCount - 1. For example, with
                // 2 items and childCount 4, children 2 and 3 are hidden.
                if(it.size < childCount){
                    val size = childCount - it.size
                    for(i in 0 until size) {
                        instructionPillsContainer?.getChildAt(i + it.size)?.visibility = GONE
                    }
                }
                // floor(3.3f) is 3, so only children 0–2 are checked for
                // InstructionsRetryListener.
                repeat(floor(3.3f).toInt()) {
                    (instructionPillsContainer?.getChildAt(it)  as? InstructionsRetryListener)?.onRetry()
                }
            }
        } else instructionPillsContainer?.visibility = View.GONE
        // Reported after every non-null bind, even when items is null.
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
        snippetOverlayView?.visibility = View.GONE
    }

    /**
     * The getter builds a new callback on each access. Each one shows the overlay when its call
     * starts and hides it on success or failure.
     */
    private val apiCallActionListener
        get() = object : ApiCallCallback {
            override fun onStarted() {
                snippetOverlayView?.visibility = View.VISIBLE
            }

            override fun onSuccess(response: ApiCallActionResponse?) {
                snippetOverlayView?.visibility = View.GONE
            }

            override fun onFailure(t: ApiCallActionResponse?, call: Request?) {
                snippetOverlayView?.visibility = View.GONE
            }
        }

    /**
     * Stores the recorded audio URL, with "" standing for null. It then rewrites the post params:
     * the existing JSON string is parsed into a map, the "audio_url" key is added or overwritten,
     * and the map is serialized back with Gson. The new params go to both listener callbacks.
     * Refresh is unblocked only when a non-empty URL arrives.
     */
    override fun showText(data: String?) {
        audioUrl = data ?: ""
        if (!data.isNullOrEmpty()) {
            interaction?.blockRefresh(false)
        }
        val audioPostParams : MutableMap<String, String> = HashMap()
        audioPostParams["audio_url"] = data ?: ""
        val dataNew = instructionsData?.deliveryInstructionPostParams
        val postBody = HashMap<Any?, Any?>(TimelineHelper.parseToMap(dataNew))
        postBody.putAll(audioPostParams)
        // If AtomicLibInit.gson is null, the safe call leaves the stored params null.
        instructionsData?.deliveryInstructionPostParams = AtomicLibInit.gson?.toJson(postBody)
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
        interaction?.onAudioInstructionUpdated(data.isNullOrEmpty(), instructionsData,
            data, instructionsData?.deliveryInstructionPostParams, apiCallActionListener)
    }

    override fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?) {
        // The current post params are passed unchanged, together with a fresh overlay callback.
        interaction?.onCheckboxInstructionPillClicked(instructionsData, data, instructionsData?.deliveryInstructionPostParams, apiCallActionListener)
    }

    override fun hideAudioPill() {
        // Called with true here; showText releases the block with false once a non-empty URL is
        // set.
        interaction?.blockRefresh(true)
    }

    override fun showLocationAudio(data: LocationAudioData?) {
        interaction?.onAudioPillClick(data)
    }

    override fun startAudioRecording() {
        // Forwards to the listener's deleted-audio tracking call with the first audio item's
        // tracking data.
        interaction?.trackAudioDeleted(audioTrackingData)
    }

    override fun updateProgress(integer: Int?) {
        integer?.let {
            // Converts milliseconds to whole seconds, rounding up. For example, 1500 becomes 2.0
            // and 1000 stays 1.0. A null value sends no tracking.
            val seconds = ceil(it/1000.0)
            interaction?.trackAudioSaved(audioTrackingData, seconds)
        }
    }

    override fun onAudioPillCancelled(actionData: ActionItemData?) {
        interaction?.onAudioPillCancelled(actionData)
    }

    /**
     * Takes the first item whose data is LocationAudioData and returns the first entry of its
     * trackingDataList. It is null when there is no such item or the list is empty or null.
     */
    private val audioTrackingData : TrackingData?
        get() {
            return (instructionsData?.items?.firstOrNull {
                it.data is LocationAudioData
            }?.data as? LocationAudioData)?.trackingDataList?.let { getListItemOrNull(0, it) }
        }
}
