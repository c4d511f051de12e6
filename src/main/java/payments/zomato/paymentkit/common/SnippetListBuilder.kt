/*
 * Builds the renderer list for payment screens. The five payment snippet renderers and an
 * empty-snippet renderer come first, followed by every renderer the shared factory builds from the
 * same interaction provider plus any extraRenderers.
 */
package payments.zomato.paymentkit.common

import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5VR

object SnippetListBuilder {

    /**
     * Order matters: renderers added here come first, and the factory's output is appended after
     * them. A null extraRenderers is passed straight to the factory.
     */
    fun createSnippetList(snippetInteractionProvider: PaymentsSnippetInteractionProvider, extraRenderers: ArrayList<Any>? = null) : ArrayList<Any> {
        val snippetList = ArrayList<Any>()
        // Handed to the factory as its base list. It starts empty and is never returned itself.
        val baseSnippetList = ArrayList<Any>()
        snippetList.add(PaymentSnippetType1VR(snippetInteractionProvider))
        snippetList.add(PaymentSnippetType2VR(snippetInteractionProvider))
        snippetList.add(PaymentSnippetType3VR(snippetInteractionProvider))
        snippetList.add(PaymentSnippetType4VR(snippetInteractionProvider))
        snippetList.add(PaymentSnippetType5VR(snippetInteractionProvider))
        snippetList.add(EmptySnippetVR())
        // Nulls from the factory are dropped so the returned list holds only real renderers.
        snippetList.addAll(SnippetRendererFactory.buildAllRenderers(snippetInteractionProvider, extraRenderers, baseSnippetList, null, false, false, null).filterNotNull())
        return snippetList
    }

}
