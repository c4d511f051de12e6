package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * Gson model for the snackbar snippet type 2 ("snackbar_snippet_type_2"): a title, a leading icon
 * and an optional button, all from BaseSnackbarData.
 */
class SnackbarSnippetDataType2 : BaseSnackbarData()
