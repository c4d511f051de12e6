/*
 * Gives Gson the GiftCardClaimResponseData type, captured through this subclass's type argument.
 */
package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

class GiftCardClaimResponseTypeToken : TypeToken<GiftCardClaimResponseData>()
