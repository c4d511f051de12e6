/*
 * Defines the shared base for the print screen repositories: an ApiActionFetcher typed to
 * PrintActivityResponse and bound to the PrintAPI service class.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.daldelia.quickdelivery.service.api.PrintAPI
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse

abstract class BaseCalvizoPrintRepo :
    ApiActionFetcher<PrintActivityResponse, PrintAPI>(clazz = PrintAPI::class.java)
