/*
 * Declares a fetcher for file-validation calls, typed to PrintActivityResponse over PrintAPI, with
 * its own log tag and no overrides.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.daldelia.quickdelivery.service.api.PrintAPI
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse

class ValidateFilesRepo : ApiActionFetcher<PrintActivityResponse, PrintAPI>(
    clazz = PrintAPI::class.java,
    TAG = "ValidateUploadTag"
)
