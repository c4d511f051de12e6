/*
 * Subclasses Gson's TypeToken for LinkAmazonPayWalletData so its full type is kept at runtime for
 * parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData

class LinkAmazonPayWalletDataTypeToken : TypeToken<LinkAmazonPayWalletData>()
