/*
 * Subclasses Gson's TypeToken to carry the ZUPICollect type at runtime for parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

class UpiCollectTypeToken : TypeToken<ZUPICollect>()
