package payments.zomato.paymentkit.deserializer

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One snippet of a payments page response. Parsed by PaymentsSnippetJsonDeserializer, which knows
 * the payment snippet types on top of the common ones.
 */
@JsonAdapter(PaymentsSnippetJsonDeserializer::class)
class PaymentsSnippetResponseData : SnippetResponseData()
