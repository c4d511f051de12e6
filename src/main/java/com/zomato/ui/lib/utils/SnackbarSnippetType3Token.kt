/*
 * Gson type token exposing SnackbarSnippetDataType3 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

class SnackbarSnippetType3Token : TypeToken<SnackbarSnippetDataType3>()
