/*
 * Named Gson type token for ZWallet, used by the action resolver for wallet actions.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.wallets.ZWallet

class WalletTypeToken : TypeToken<ZWallet>()
