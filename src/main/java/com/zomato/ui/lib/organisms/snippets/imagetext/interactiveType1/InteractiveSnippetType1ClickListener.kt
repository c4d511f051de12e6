/*
 * Handles clicks on an interactive snippet according to the click type fixed at construction. The
 * head and tail types, and their text variants, send the snippet's matching radio-button tracking
 * data to the tracking provider and then call the matching interaction callback. Any other type
 * tracks the default button instead. The current "head" or "tail" selection is first merged as
 * var1 into each tracking payload, and the merged list is written back onto the button. The
 * interaction then receives the data, the selection and whether an API call is needed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.JsonParserProvider

class InteractiveSnippetType1ClickListener(
    private val snippet: InteractiveSnippetType1,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(snippet) {
            when (clickType) {
                // A radio button and its text label behave the same: HEAD and HEAD_TEXT both fire
                // the head tracking and callback, and TAIL and TAIL_TEXT both fire the tail ones.
                HEAD_CLICK_LISTENER -> {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(headRadioButtonData)
                    interaction?.interactiveSnippetType1HeadRadioButtonClick()
                }
                TAIL_CLICK_LISTENER -> {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(tailRadioButtonData)
                    interaction?.interactiveSnippetType1TailRadioButtonClick()
                }
                TAIL_TEXT_CLICK_LISTENER -> {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(tailRadioButtonData)
                    interaction?.interactiveSnippetType1TailRadioButtonClick()
                }
                HEAD_TEXT_CLICK_LISTENER -> {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(headRadioButtonData)
                    interaction?.interactiveSnippetType1HeadRadioButtonClick()
                }
                else -> {
                    // Every click type other than the four constants ends up here.
                    val snippetData = snippet.snippetData
                    val trackingDataList = snippetData?.defaultButton?.trackingDataList
                    // Holds at most one entry, because var1 is put only when currentSelection is
                    // exactly "head" or "tail"; a null or other selection leaves the map empty.
                    val additionalPayload = HashMap<String, String>().apply {
                        clear()
                        if (snippetData?.currentSelection == CURRENT_SELECTION_TYPE_HEAD)
                            put("var1", CURRENT_SELECTION_TYPE_HEAD)
                        else if (snippetData?.currentSelection == CURRENT_SELECTION_TYPE_TAIL)
                            put("var1", CURRENT_SELECTION_TYPE_TAIL)
                    }
                    // Copies the tracking data with the current selection merged into each common payload
                    val newTrackingDataList = trackingDataList?.takeIf { it.isNotEmpty() }?.let { list ->
                        if (additionalPayload.isEmpty()) {
                            // With no selection to add, the existing list is reused as it is.
                            list
                        } else {
                            list.map {
                                TrackingData(
                                    tableName = it.tableName,
                                    commonPayload = it.commonPayload,
                                    eventNames = it.eventNames
                                ).apply {
                                    // A missing or unparseable payload starts from an empty map,
                                    // and putAll overwrites any earlier var1, so repeated clicks
                                    // replace it rather than add another. For example, {"a":"1"}
                                    // with selection "tail" gives a map with a=1 and var1=tail.
                                    val existingPayload = JsonParserProvider.parseToMap(commonPayload)
                                        ?: HashMap<String, Any>()
                                    existingPayload.putAll(additionalPayload)
                                    // If Gson is null or throws, the copy's commonPayload becomes
                                    // null.
                                    commonPayload = try {
                                        AtomicLibInit.gson?.toJson(existingPayload)
                                    } catch (throwable: Throwable) {
                                        null
                                    }
                                }
                            }
                        }
                    }
                    // The button keeps the merged payloads for later clicks; a list that was empty
                    // is stored back as null.
                    snippetData?.defaultButton?.trackingDataList = newTrackingDataList
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(snippetData?.defaultButton)
                    // This only ever sets shouldCallApi to true, so a true value from an earlier
                    // click stays.
                    if (choiceImage.visibility == View.INVISIBLE) {
                        snippetData?.shouldCallApi = true
                    }
                    snippetData?.let {
                        val shouldCallApi = it.shouldCallApi
                        interaction?.interactiveSnippetType1ButtonClick(
                            it,
                            it.currentSelection,
                            shouldCallApi
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The values expected in clickType; any other value takes the default-button path.
         */
        const val HEAD_CLICK_LISTENER = 0
        const val TAIL_CLICK_LISTENER = 1
        const val TAIL_TEXT_CLICK_LISTENER = 2
        const val HEAD_TEXT_CLICK_LISTENER = 3

        const val CURRENT_SELECTION_TYPE_HEAD = "head"
        const val CURRENT_SELECTION_TYPE_TAIL = "tail"
    }
}
