/*
 * Carries the Gson-parsed payload for a timeline stepper: the step models, the links between
 * steps, and the index of the animated link. Java serialization of it succeeds only if every
 * nested value is serializable too.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

data class TimelineProgressStepperData(
                @Expose
                @SerializedName("timeline_steps")
                val timelineSteps: List<TimelineProgressStepperModel>?,
                @Expose
                @SerializedName("connecting_link")
                val connectingLink: List<ConnectingLink>?,
                @Expose
                @SerializedName("animated_connecting_link_index")
                val animatedConnectingLinkIndex: Int?

) : BaseSnippetData(), Serializable {}
