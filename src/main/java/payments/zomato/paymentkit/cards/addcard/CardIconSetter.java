/*
 * Runnable that shows a bitmap as the right-hand icon of the add-card number field, wrapping it in
 * a BitmapDrawable built from the activity's resources so its density matches the screen; it
 * touches a view, so it must run on the main thread.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class CardIconSetter implements Runnable {
    public final Bitmap bitmap;
    public final ZomatoAddCardActivity.AddCardActivityCallback callback;

    public CardIconSetter(ZomatoAddCardActivity.AddCardActivityCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ZomatoAddCardActivity.AddCardActivityCallback addCardActivityCallback = this.callback;
        Bitmap bitmap = this.bitmap;
        BitmapDrawable cardDrawable = new BitmapDrawable(addCardActivityCallback.activity.getResources(), bitmap);
        // Arguments are left, top, right, bottom: the right slot gets the icon and the other three
        // are cleared.
        ZomatoAddCardActivity.getCardNumberEditText(addCardActivityCallback.activity).getEditText()
                .setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);
    }
}
