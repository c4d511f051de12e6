/*
 * Reports clicks on the two buttons of a PaymentSnippetType3View's expanded container to its
 * interaction: id 0 means the left button and any other id the right one. The interaction and data
 * are fetched at click time, and with no interaction nothing happens.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class PaymentSnippetType3ClickListener implements View.OnClickListener {
    public final PaymentSnippetType3View view;
    public final int $id;

    public PaymentSnippetType3ClickListener(PaymentSnippetType3View view, int id) {
        this.$id = id;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        PaymentSnippetType3View.Interaction interaction;
        PaymentSnippetType3View snippetView;
        PaymentSnippetType3Data data;
        switch($id) {
            case 0:
                snippetView = view;
                interaction = snippetView.getInteraction();
                // The button data is looked up only once an interaction exists.
                if (interaction != null) {
                    PaymentSnippetType3ExpandedContainerData leftContainer;
                    ButtonData leftButtonData;
                    data = snippetView.getData();
                    // When the data or its expanded container is missing, the callback still
                    // fires, with a null button, so receivers see null rather than no call.
                    if (data != null && (leftContainer = data.getExpandedContainerData()) != null) {
                        leftButtonData = leftContainer.getLeftButtonData();
                    } else {
                        leftButtonData = null;
                    }

                    interaction.onPaymentSnippetType3ExpandedLeftButtonClicked(leftButtonData);
                }
                break;
            default:
                snippetView = view;
                interaction = snippetView.getInteraction();
                if (interaction != null) {
                    PaymentSnippetType3ExpandedContainerData rightContainer;
                    ButtonData rightButtonData;
                    data = snippetView.getData();
                    // Mirrors the left case: missing data or a missing container yields a null
                    // right button, which is still passed to the interaction.
                    if (data != null && (rightContainer = data.getExpandedContainerData()) != null) {
                        rightButtonData = rightContainer.getRightButtonData();
                    } else {
                        rightButtonData = null;
                    }

                    interaction.onPaymentSnippetType3ExpandedRightButtonClicked(rightButtonData);
                }
        }

    }
}
