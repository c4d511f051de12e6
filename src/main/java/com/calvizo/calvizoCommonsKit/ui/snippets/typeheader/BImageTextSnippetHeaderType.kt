package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

/**
 * The data of the "image_text_vr_type_header" snippet under the name the page transformers and
 * the snippet type table use; it is the same data the header renderer binds.
 */
typealias BImageTextSnippetHeaderType = ImageTextDataTypeHeader
