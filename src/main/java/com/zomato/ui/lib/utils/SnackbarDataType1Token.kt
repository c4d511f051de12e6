/*
 * Gson type token that lets SnackbarSnippetDataType1 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1

class SnackbarDataType1Token : TypeToken<SnackbarSnippetDataType1>()
