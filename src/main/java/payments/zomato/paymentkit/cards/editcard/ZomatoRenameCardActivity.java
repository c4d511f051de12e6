/*
 * Screen where the user renames a saved card. The EditCardPresenter is built from the launching
 * intent's extras and supplies the card model and the view reference the click handler uses.
 * Submitting checks the new name and finishes at once when it is unchanged. Otherwise it posts
 * card_id and card_name to editCard with a CardActionCallback in edit mode, which toasts the
 * result and finishes this activity or shows an error. Finishing always reports RESULT_OK with an
 * empty intent.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.cards.addcard.CardActionCallback;
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel;
import payments.zomato.paymentkit.cards.editcard.model.CardEditRequest;

public class ZomatoRenameCardActivity extends PaymentsBaseActivity implements RenameCardView {

    private EditCardPresenter mPresenter;

    private ZTextInputField cardNameEditText;

    private ZButtonWithLoader submitButton;

    @Override
    public void finishActivity() {
        Intent returnIntent = new Intent();
        // The caller only learns that the screen closed normally; the new name is not returned in
        // the intent.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_zomato_rename_card);
        cardNameEditText = (ZTextInputField) findViewById(R.id.renamededit_text_nickname);
        submitButton = findViewById(R.id.renamedbutton_submit);
        Intent callingIntent = getIntent();
        // Without extras no presenter is created, and the submit button then does nothing.
        if (callingIntent != null && callingIntent.getExtras() != null)
            mPresenter = new EditCardPresenter(this, callingIntent.getExtras(), getApplicationContext().getResources());

        submitButton.setText(getResources().getString(R.string.renamedsubmit));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    String newName = cardNameEditText.getEditText().getText().toString();
                    Resources resources = getApplicationContext().getResources();
                    // UI feedback goes through the presenter's view reference; if it is empty, the
                    // click is ignored.
                    RenameCardView renameCardView = mPresenter.getViewRef().get();
                    if (renameCardView != null) {
                        // An empty name is rejected with a toast before any loader or request.
                        if (TextUtils.isEmpty(newName)) {
                            renameCardView.showToast(resources.getString(R.string.renamedcard_name_empty_error));
                        } else {
                            renameCardView.showLoader(true);
                            CardEditModel cardEditModel = mPresenter.getCardModel();
                            // nothing to send when the name did not change
                            if (cardEditModel != null && newName.equals(cardEditModel.getCardName())) {
                                renameCardView.showLoader(false);
                                renameCardView.finishActivity();
                            } else if (cardEditModel != null) {
                                CardEditModel renamedModel = new CardEditModel(cardEditModel.getCardID(),
                                        cardEditModel.getCardLastFourDigits(), newName);
                                CardEditErrorHandler errorHandler = new CardEditErrorHandler(mPresenter, resources);
                                String cardName = renamedModel.getCardName();
                                if (cardName != null) {
                                    CardEditRequest editRequest = new CardEditRequest(renamedModel.getCardID(), cardName);
                                    FormBody.Builder builder = new FormBody.Builder();
                                    builder.add("card_id", String.valueOf(editRequest.getCardID()));
                                    builder.add("card_name", editRequest.getCardName());
                                    FormBody body = builder.build();
                                    // The callback's edit mode finishes the screen on a "success"
                                    // status and otherwise reports through errorHandler.
                                    PaymentSdk.paymentsService.editCard(body)
                                            .enqueue(new CardActionCallback(errorHandler, resources));
                                }
                            } else {
                                // Without a card model there is nothing to rename, so the loader
                                // is simply stopped.
                                renameCardView.showLoader(false);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setCardDetails(String title, String name) {
        // The first argument becomes the window title and the second prefills the name field.
        setTitle(title);
        cardNameEditText.getEditText().setText(name);
        // The cursor is placed after the existing name.
        cardNameEditText.getEditText().setSelection(cardNameEditText.getEditText().getText().length());
    }

    @Override
    public void showLoader(boolean showLoader) {
        submitButton.runWhenLaidOut(Boolean.FALSE, showLoader);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }
}
