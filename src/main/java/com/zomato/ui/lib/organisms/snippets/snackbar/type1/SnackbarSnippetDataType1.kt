package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * Gson model for the snackbar snippet type 1 ("snackbar_snippet_type_1"): the plain snackbar of
 * the family, a title, a leading icon and an optional button, all from BaseSnackbarData.
 */
class SnackbarSnippetDataType1 : BaseSnackbarData()
