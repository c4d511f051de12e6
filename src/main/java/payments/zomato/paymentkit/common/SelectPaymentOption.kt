package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The data of a "select_payment_option" action. The action is recognised by its type alone: no
 * screen reads a field of its payload, so it holds none and Gson skips the payload's keys.
 */
class SelectPaymentOption : ActionData
