/*
 * Captures OtpFieldSnippetType1Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data

class OtpFieldSnippetType1Type : TypeToken<OtpFieldSnippetType1Data?>()
