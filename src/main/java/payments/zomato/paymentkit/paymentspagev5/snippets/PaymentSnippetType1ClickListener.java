/*
 * Handles clicks on parts of a PaymentSnippetType1View, choosing the behavior by an id fixed at
 * construction. Id 0 toggles the sticky checkbox. Ids 1, 2, 4, 5 and any other id look for one
 * clickable element in the view's data and send its action to the interaction, falling back to a
 * container click when that element or its action is absent. Id 3 checks the radio button when
 * radio data exists. The view's data and interaction are read on each click, so later changes to
 * them take effect without a new listener.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import android.view.View;
import android.widget.CompoundButton;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

public final class PaymentSnippetType1ClickListener implements View.OnClickListener {
    public final PaymentSnippetType1View view;
    public final int $id;

    public PaymentSnippetType1ClickListener(PaymentSnippetType1View view, int id) {
        this.$id = id;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        PaymentSnippetType1View.PaymentSnippetType1Interaction interaction;

        PaymentSnippetType1Data data;
        ButtonData buttonData;
        IconData iconData;
        TextData textData;
        ActionItemData clickAction;

        switch($id) {
            case 0:
                CompoundButton checkbox = view.stickyCheckbox;
                // XOR with true flips the current state, so each click inverts the checkbox.
                checkbox.setChecked(checkbox.isChecked() ^ true);
                break;
            case 1:
                data = view.data;
                // Walks from data to the subtitle, its suffix icon and that icon's click action; a
                // null at any step skips to the container click below.
                if (data != null) {
                    textData = data.getSubtitleData();
                    if (textData != null) {
                        iconData = textData.getSuffixIcon();
                        if (iconData != null) {
                            clickAction = iconData.getClickAction();
                            if (clickAction != null) {
                                interaction = view.interaction;
                                if (interaction != null) {
                                    interaction.onPaymentSnippetType1RightIconClicked(clickAction);
                                }
                                // Returns even when interaction is null, so a present icon action
                                // is never turned into a container click.
                                return;
                            }
                        }
                    }
                }

                // Reached when any step of the chain is missing, including null data, in which
                // case the container click carries null.
                interaction = view.interaction;
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(view.data);
                }
                break;
            case 2:
                data = view.data;
                // Same chain as id 1, but through the second subtitle's suffix icon.
                if (data != null) {
                    textData = data.getSubtitle1Data();
                    if (textData != null) {
                        iconData = textData.getSuffixIcon();
                        if (iconData != null) {
                            clickAction = iconData.getClickAction();
                            if (clickAction != null) {
                                interaction = view.interaction;
                                if (interaction != null) {
                                    interaction.onPaymentSnippetType1RightIconClicked(clickAction);
                                }
                                return;
                            }
                        }
                    }
                }

                interaction = view.interaction;
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(view.data);
                }
                break;
            case 3:
                data = view.data;
                // With radio data, the click only checks the radio button and sends nothing to the
                // interaction here; without it, the snippet behaves as a plain container.
                if (data != null && data.getRadioButtonData() != null) {
                    view.radioButton.setChecked(true);
                } else {
                    interaction = view.interaction;
                    if (interaction != null) {
                        interaction.onPaymentSnippetType1ContainerClicked(view.data);
                    }
                }
                break;
            case 4:
                data = view.data;
                if (data != null) {
                    buttonData = data.getRightButtonData();
                    // The right button counts only when it has a click action; a button without
                    // one falls through to the container click.
                    if (buttonData != null && buttonData.getClickAction() != null) {
                        interaction = view.interaction;
                        if (interaction != null) {
                            data = view.data;
                            // Data is read again from the view, and the whole ButtonData is passed
                            // rather than just its action, unlike the icon cases.
                            interaction.onPaymentSnippetType1ButtonClicked(data != null ? data.getRightButtonData() : null);
                        }
                        return;
                    }
                }

                interaction = view.interaction;
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(view.data);
                }
                break;
            case 5:
                data = view.data;
                if (data != null) {
                    buttonData = data.getSubtitleButtonData();
                    // Same rule for the subtitle button: it needs a click action, or the click
                    // goes to the container.
                    if (buttonData != null && buttonData.getClickAction() != null) {
                        interaction = view.interaction;
                        if (interaction != null) {
                            data = view.data;
                            interaction.onPaymentSnippetType1SubtitleButtonClicked(data != null ? data.getSubtitleButtonData() : null);
                        }
                        return;
                    }
                }

                interaction = view.interaction;
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(view.data);
                }
                break;
            default:
                // Any id other than 0 to 5 uses the right icon's click action, with the same
                // container fallback.
                data = view.data;
                if (data != null) {
                    iconData = data.getRightIconData();
                    if (iconData != null) {
                        clickAction = iconData.getClickAction();
                        if (clickAction != null) {
                            interaction = view.interaction;
                            if (interaction != null) {
                                interaction.onPaymentSnippetType1RightIconClicked(clickAction);
                            }
                            return;
                        }
                    }
                }

                interaction = view.interaction;
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(view.data);
                }
        }

    }
}
