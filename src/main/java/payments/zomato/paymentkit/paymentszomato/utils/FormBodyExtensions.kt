package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/**
 * Adds the field [name] = [value] unless either is null or blank, so empty fields are never sent;
 * see PaymentHandlers.addFormField.
 */
fun FormBody.Builder.addFormField(name: String?, value: String?) {
    PaymentHandlers.addFormField(this, name, value)
}
