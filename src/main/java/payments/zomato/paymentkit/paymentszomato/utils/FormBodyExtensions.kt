package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/**
 * Adds the field [name] = [value] unless either is null or blank, so empty fields are never sent;
 * see PaymentHandlers.addFormField. Returns the builder, so calls can be chained.
 */
fun FormBody.Builder.addFormField(name: String?, value: String?): FormBody.Builder {
    PaymentHandlers.addFormField(this, name, value)
    return this
}

/**
 * Same as the extension form, for a builder passed in; a name or value that is not a string is
 * sent as its string form.
 */
fun addFormField(builder: FormBody.Builder, name: Any?, value: Any?) {
    PaymentHandlers.addFormField(builder, name?.toString(), value?.toString())
}
