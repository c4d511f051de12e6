package com.calvizo.calvizoCommonsKit.ui

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import org.json.JSONObject

object InteractiveActionUtils {

    /**
     * Null items are dropped; the rest are configured in place and collected into a new list.
     */
    fun List<ActionItemData?>.applyTransitions(
        snippetData: InteractiveBaseSnippetData?,
        context: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ): ArrayList<ActionItemData> {
        return mapNotNullTo(ArrayList<ActionItemData>()) { actionItem ->
            actionItem?.apply {
                applySharedElementTransition(
                    snippetData = snippetData,
                    context = context,
                    sharedViewProvider = sharedViewProvider,
                )
            }
        }
    }

    /**
     * Only action data implementing SharedTransitionTarget is touched. The transition name is set
     * before the options are built because the options read it back.
     */
    fun ActionItemData.applySharedElementTransition(
        snippetData: InteractiveBaseSnippetData?,
        context: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        val actionData = this.actionData

        // Using the generic interface to configure animation without depending on specific implementations
        if (actionData is SharedTransitionTarget) {
            // Without snippet identification data the name becomes null, and no options are
            // created.
            actionData.transitionName = snippetData?.identificationData?.id

            val activityOptions = sharedViewProvider?.createSharedElementTransitionActivityCompat(
                context = context,
                transitionName = actionData.transitionName
            )
            actionData.setActivityOptionsCompat(activityOptions)
        }
    }

    fun ActionItemData.applyPlaybackState(
        playbackInfo: PlaybackInfo?,
        shouldPlay: Boolean
    ) {
        val actionData = this.actionData
        
        if (actionData is ResumablePlayback) {
             // A null playbackInfo passes a null resume position.
             actionData.resumePosition = playbackInfo?.playbackPosition
             actionData.autoPlay = shouldPlay
        }
    }

    /**
     * Returns null when the activity is null, destroyed or finishing, or when there is no shared
     * view or transition name; a scene transition needs all of them.
     */
    private fun SharedViewProvider.createSharedElementTransitionActivityCompat(
        context: FragmentActivity?,
        transitionName: String?
    ): ActivityOptionsCompat? {
        return if (context == null ||
            context.isDestroyed ||
            context.isFinishing
        ) {
            null
        } else {
            // The shared view is only looked up once the activity is known to be usable
            val sharedView = getSharedView()
            if (sharedView == null || transitionName == null) {
                null
            } else {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    sharedView,
                    transitionName
                )
            }
        }
    }

    /**
     * The same as action.applySharedElementTransition(...), with the action passed first.
     */
    @JvmName("applySharedElementTransitionTo")
    fun applySharedElementTransition(
        action: ActionItemData,
        snippetData: InteractiveBaseSnippetData?,
        context: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ) = action.applySharedElementTransition(snippetData, context, sharedViewProvider)

    /**
     * The action with its shared-element transition set up, ready to dispatch.
     */
    fun prepareClickAction(
        action: ActionItemData,
        snippetData: InteractiveBaseSnippetData?,
        context: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ): ActionItemData = action.also { it.applySharedElementTransition(snippetData, context, sharedViewProvider) }

    /**
     * The actions with their shared-element transitions set up; null items are dropped.
     */
    fun prepareClickActions(
        actions: List<ActionItemData?>,
        snippetData: InteractiveBaseSnippetData?,
        context: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ): ArrayList<ActionItemData> = actions.applyTransitions(snippetData, context, sharedViewProvider)

    /**
     * The same as actions.applyTransitions(...), with the actions passed first.
     */
    @JvmName("applyTransitionsTo")
    fun applyTransitions(
        actions: List<ActionItemData?>,
        postbackParameterProvider: InteractiveBaseSnippetData?,
        activity: FragmentActivity?,
        sharedViewProvider: SharedViewProvider?,
    ): ArrayList<ActionItemData> = actions.applyTransitions(postbackParameterProvider, activity, sharedViewProvider)

    /**
     * The same as action.applyPlaybackState(...), with the action passed first.
     */
    @JvmName("applyPlaybackStateTo")
    fun applyPlaybackState(action: ActionItemData, playbackInfo: PlaybackInfo?, shouldPlay: Boolean) =
        action.applyPlaybackState(playbackInfo, shouldPlay)

    /**
     * Runs one action in the given activity through the host library; a null action does
     * nothing.
     */
    fun performAction(action: ActionItemData?, activity: FragmentActivity?) {
        action ?: return
        CommonsKitConfig.calvizoCommonsKitCallback.performActions(activity, listOf(action))
    }

    /**
     * Puts [params] into the action's postback params (a JSON object string); the keys it already has
     * stay unless [params] names them. An empty or unreadable value starts a new JSON object.
     */
    fun appendPostBackParams(action: ActionItemData?, params: Map<String, String>) {
        action ?: return
        val json = action.postBackParams?.takeIf { it.isNotBlank() }
            ?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        params.forEach { (key, value) -> json.put(key, value) }
        action.postBackParams = json.toString()
    }
}
