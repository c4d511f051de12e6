/*
 * Routes the interactions of a dynamic form view into the owning ChatFormFragment. Text edits,
 * clears, file removals and upload retries go to the view model's form helper. Date range,
 * attachment and media preview requests open UI through the fragment's fragment manager, activity
 * and launchers. A radio selection is applied twice, first to the form data held by the view model
 * and then to the adapter items, so the stored form and the visible list agree.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.net.Uri
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.utils.helpers.openFileWithChooser
import com.zomato.chatsdk.utils.helpers.showDateRangePicker
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton5VR

class ChatDynamicFormCallbacks(@JvmField val fragment: ChatFormFragment) : ChatDynamicFormView.Interaction {
    override fun onDateRangeSelected(inputId: String) {
        // Both inputField and inputData may be null, for an unknown id or content of another type.
        // They are passed on unchanged, and the lambda keeps this same inputData for
        // onDateRangePicked.
        val inputField = fragment.viewModel?.formHelper?.findInputField(inputId)
        val inputData = inputField?.content as? ChatInputDateRangePickerData
        fragment.childFragmentManager.showDateRangePicker(inputField, inputData) {
            fragment.onDateRangePicked(inputId, inputData)
        }
    }


    override fun onAttachmentAdded(inputId: String, fileId: String) {
        // Forwards the ids to removeFile on the form helper; with no view model or helper nothing
        // happens.
        fragment.viewModel?.formHelper?.removeFile(inputId, fileId)
    }

    override fun onAttachmentRemoved(item: Any?, inputId: String) {
        // Recorded on the fragment even when the item is not an attachment action and no picker
        // opens.
        fragment.currentInputId = inputId
        val resolvedItem = item as? ChatBaseAction
        // The type is tracked as null when item is not a ChatBaseAction.
        ChatEventTracker.trackEvent("PERFORM_ACTIONS_RECEIVED", resolvedItem?.type)
        try {
            // Get the action data
            val actionData = resolvedItem?.content

            // Only attachment content opens a picker; any other content is only tracked.
            if (actionData is AttachmentActionContent) {
                // Call the media helper to show the attachment picker, with the launchers in
                // MediaResultHandler's order (camera, gallery, file results).
                val safeFragment = if (fragment.isAdded) fragment else null
                // Picks nothing when the fragment is detached or its activity is finishing or
                // destroyed, so no picker is shown then.
                safeFragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let { activity ->
                    fragment.mediaHelper.showAttachmentPicker(
                        activity,
                        actionData,
                        fragment.cameraLauncher,
                        fragment.galleryLauncher,
                        fragment.fileLauncher,
                        fragment.childFragmentManager
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from building or showing the picker is reported to the tracker and not
            // rethrown to the form view.
            ChatEventTracker.trackException(e, true)
        }
    }

    override fun onMediaSelected(inputId: String, baseLocalMediaData: BaseLocalMediaData) {
        // Retries the upload of the file identified by the media item's fileId within the given
        // input.
        fragment.viewModel?.formHelper?.retryFileUpload(inputId, baseLocalMediaData.fileId)
    }

    override fun onMediaPreviewClicked(baseLocalMediaData: LocalMediaItemData) {
        when (baseLocalMediaData.mediaType) {
            LocalMediaType.IMAGE -> {
                val safeFragment = fragment.takeIf { it.isAdded }
                safeFragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let { activity ->
                    val intent = Intent(activity, ExpandedImageActivity::class.java).apply {
                        // The uri string goes under the "image_path" extra for
                        // ExpandedImageActivity to read.
                        putExtra("image_path", baseLocalMediaData.uri)
                    }
                    activity.startActivity(intent)
                }
            }
            LocalMediaType.VIDEO -> {
                // The duration is narrowed with toInt() before it reaches the preview fragment.
                val videoFragment = VideoPreviewFragment.newInstance(baseLocalMediaData.duration.toInt(), baseLocalMediaData.uri, null)
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, videoFragment)
                // Being on the back stack, a back press pops the preview and shows the form again.
                transaction.addToBackStack(null)
                transaction.commit()
            }
            else -> {
                // Media that is neither image nor video is parsed as a Uri and opened through a
                // chooser; without an activity nothing happens.
                fragment.activity?.openFileWithChooser(Uri.parse(baseLocalMediaData.uri))
            }
        }
    }

    override fun onTextCleared(inputId: String) {
        // Clearing only marks the input as touched; it does not pass an empty text to
        // updateTextInput.
        fragment.viewModel?.formHelper?.markInputTouched(inputId)
    }

    override fun onTextChanged(inputId: String, text: String) {
        fragment.viewModel?.formHelper?.updateTextInput(inputId, text)
    }

    override fun onRadioOptionSelected(item: ZRadioButton5Data?) {
        val id = item?.id
        if (id == null) return
        val selectedDataSource = fragment.viewModel?.formHelper?.findInputField(id)?.content as? ChatRadioButton5Data
        val selectedDataId = selectedDataSource?.id
        val selectedDataParentId = selectedDataSource?.parentId

        // Without both the option id and its parent form id, neither the stored form nor the list
        // can be updated.
        if (selectedDataId == null || selectedDataParentId == null) return

        // Within the parent form, only the option whose id matches becomes the default. For
        // options A, B and C with B picked, A and C get false and B gets true. Fields whose
        // content is not a radio option are skipped through the safe call.
        fragment.viewModel?.extractFormDataFromFormId(selectedDataParentId)?.let {
            it.inputFields?.forEach { input ->
                val dataSource = input?.content as? ChatRadioButton5Data
                dataSource?.isDefaultSelected = dataSource?.id == selectedDataId
            }
        }

        fragment.dynamicFormView?.let { formView ->
            formView.adapter?.items?.forEachIndexed { fieldsAdapterPos, value ->
                (value as? ZRadioButton5Data)?.let {
                    // Only radio items of the same parent group are touched, so other radio groups
                    // in the list keep their selection.
                    if (selectedDataParentId == it.parentId) {
                        it.isSelected = it.id == item.id
                        // A payload with the new selection lets the row update without a full
                        // rebind.
                        formView.adapter?.notifyItemChanged(fieldsAdapterPos, ZRadioButton5VR.ZRadioButton5Payload(it.isSelected))
                    }
                }
            }
        }
    }

}
