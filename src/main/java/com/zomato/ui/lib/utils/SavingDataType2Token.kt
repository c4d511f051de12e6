/*
 * Gson type token that lets SavingSnippetDataType2 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2

class SavingDataType2Token : TypeToken<SavingSnippetDataType2>()
