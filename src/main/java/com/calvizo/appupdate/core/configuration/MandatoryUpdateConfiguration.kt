/*
 * Serializable settings for mandatory updates; by default, user interaction is blocked during the
 * download.
 */
package com.calvizo.appupdate.core.configuration

import java.io.Serializable

class MandatoryUpdateConfiguration(
    val blockUserInteractionDuringDownload: Boolean = true,
) : Serializable
