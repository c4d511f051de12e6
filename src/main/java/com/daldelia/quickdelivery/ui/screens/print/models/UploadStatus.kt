/*
 * Names the four states an upload can be in: pending, in progress, uploaded and failed.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

enum class UploadStatus {
    PENDING,
    IN_PROGRESS,
    UPLOADED,
    FAILED
}
