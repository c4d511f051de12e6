/*
 * Subclassing Gson's TypeToken keeps AutoScrollToSectionData as the runtime type argument for
 * parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

class AutoScrollToSectionDataTypeToken: TypeToken<AutoScrollToSectionData>()
