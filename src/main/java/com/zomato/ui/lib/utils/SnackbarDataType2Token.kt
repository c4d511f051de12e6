/*
 * Gson type token that lets SnackbarSnippetDataType2 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarDataType2Token : TypeToken<SnackbarSnippetDataType2>()
