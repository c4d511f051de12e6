package com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders BTextOtpSnippetType1Data items as the type 1 OTP (pin) text snippet; each item gets a fresh BTextOtpSnippetType1VH, which binds the data itself.
 */
class BTextOtpSnippetType1VR : BaseSnippetRenderer<BTextOtpSnippetType1Data, BTextOtpSnippetType1VH>(BTextOtpSnippetType1Data::class.java) {

    override fun createView(parent: ViewGroup): BTextOtpSnippetType1VH = BTextOtpSnippetType1VH(parent.context)
}
