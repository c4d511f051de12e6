package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/** Gson TypeToken for money selection bottom sheet data. */
class MoneySelectionBottomSheetTypeToken : TypeToken<MoneySelectionBottomSheetData>()
