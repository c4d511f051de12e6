/*
 * Supplies one element of the view's current data on demand: id 0 gives the right button, 1 the
 * subtitle button, and any other id the right icon. The data is read on each call, and null data
 * yields null rather than an error.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import kotlin.jvm.functions.Function0;

public final class PaymentSnippetType1Getter implements Function0 {
    public final PaymentSnippetType1View view;
    public final int $id;

    public PaymentSnippetType1Getter(PaymentSnippetType1View view, int id) {
        this.$id = id;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch($id) {
            case 0:
                PaymentSnippetType1Data rightButtonSource = view.data;
                return rightButtonSource != null ? rightButtonSource.getRightButtonData() : null;
            case 1:
                PaymentSnippetType1Data subtitleButtonSource = view.data;
                return subtitleButtonSource != null ? subtitleButtonSource.getSubtitleButtonData() : null;
            default:
                PaymentSnippetType1Data rightIconSource = view.data;
                return rightIconSource != null ? rightIconSource.getRightIconData() : null;
        }
    }
}
