/*
 * Serializable marker with no fields for a close-snippet-loader action.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CloseSnippetLoaderData : Serializable
