/*
 * Captures ZTransactionTopImageViewData as a Gson type token, so JSON can deserialize into that
 * class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData

class ZTransactionTopImageViewType : TypeToken<ZTransactionTopImageViewData?>()
