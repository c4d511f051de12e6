package payments.zomato.paymentkit.common

import android.content.Intent
import android.util.Base64

/**
 * Drops the first five characters, Base64-decodes the rest as UTF-8 and splits on the first colon
 * only. Example: a decoded "a:b:c" gives ["a", "b:c"].
 */
fun String.parseArguments() : Array<String> {
    // Skip the five-character prefix before the encoded part
    val newUrl = substring(5)
    val trimmedUrl = newUrl.trim()
    val decodedUrl = Base64.decode(trimmedUrl.toByteArray(), Base64.DEFAULT).toString(charset = Charsets.UTF_8)
    val data = decodedUrl.split(Regex(":"), 2).toTypedArray()
    return data
}

/**
 * Skips null, empty and whitespace-only values so no blank extra is put.
 */
fun Intent.putExtraIfNotBlank(key: String, value: String?) {
    value?.let { if(it.isNotBlank())  putExtra(key, it) }
}
