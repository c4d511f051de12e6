/*
 * Returns, on demand, the left button (id 0) or right button (any other id) of the view's expanded
 * container, using the same null checks as PaymentSnippetType3ClickListener. The data is fetched
 * from the view on every call, so each result reflects the view's data at that moment.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.jvm.functions.Function0;

public final class PaymentSnippetType3Getter implements Function0 {
    public final PaymentSnippetType3View view;
    public final int $id;

    public PaymentSnippetType3Getter(PaymentSnippetType3View view, int id) {
        this.$id = id;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ButtonData buttonData;
        switch($id) {
            case 0:
                PaymentSnippetType3Data leftData = view.getData();
                PaymentSnippetType3ExpandedContainerData leftContainer;
                // Null data or a null expanded container yields null rather than throwing; the
                // branch below does the same for the right button.
                if (leftData != null && (leftContainer = leftData.getExpandedContainerData()) != null) {
                    buttonData = leftContainer.getLeftButtonData();
                } else {
                    buttonData = null;
                }

                return buttonData;
            default:
                PaymentSnippetType3Data rightData = view.getData();
                PaymentSnippetType3ExpandedContainerData rightContainer;
                if (rightData != null && (rightContainer = rightData.getExpandedContainerData()) != null) {
                    buttonData = rightContainer.getRightButtonData();
                } else {
                    buttonData = null;
                }

                return buttonData;
        }
    }
}
