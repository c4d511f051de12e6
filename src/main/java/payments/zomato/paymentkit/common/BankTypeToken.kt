/*
 * Named Gson type token for ZBank, used by the action resolver for bank actions.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.banks.ZBank

class BankTypeToken : TypeToken<ZBank>()
