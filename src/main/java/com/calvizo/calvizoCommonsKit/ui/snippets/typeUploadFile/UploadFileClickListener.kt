/*
 * Callback for a tapped file-selection control, passed that item's data, possibly null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

interface UploadFileClickListener {
    fun onSelectFileClicked(unit: Unit, uploadFileData: UploadFileData?)
}
