/*
 * Gson type token exposing SnackbarSnippetDataType4 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4

class SnackbarSnippetType4Token : TypeToken<SnackbarSnippetDataType4>()
