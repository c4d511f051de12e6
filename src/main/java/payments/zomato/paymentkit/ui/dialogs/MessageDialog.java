/*
 * A dialog with no title bar that shows a message, positive and negative text buttons and a loader
 * view, configured through Builder. Builder.build creates the dialog from the Activity if one was
 * given, otherwise from the Context. It then shows the dialog, which runs onCreate and fills
 * views, and only after that sets texts, visibility and colours. Both buttons are wired to the
 * same DialogClickListener.
 */
package payments.zomato.paymentkit.ui.dialogs;

import payments.zomato.paymentkit.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.Objects;

import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;

public final class MessageDialog extends Dialog {
    /**
     * Assigned only in onCreate, so it stays null until the dialog has been shown for the first
     * time.
     */
    public DialogViews views;

    public interface DialogClickListener {
        void onNegativeClick(MessageDialog messageDialog);

        void onPositiveClick(MessageDialog messageDialog);
    }

    public static final class DialogViews {
        public ZTextView messageView;
        public ZTextView negativeButton;
        public PaymentsNoContentView loaderView;
        public ZTextView positiveButton;
    }

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView,
        // otherwise the call throws.
        requestWindowFeature(1);
        setContentView(R.layout.renameddialog_zcustom);
        Window window = getWindow();
        // getWindow can return null, and this makes that fail here with a NullPointerException
        // instead of inside setLayout.
        Objects.requireNonNull(window);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so the dialog
        // spans the screen width and fits its content vertically.
        window.setLayout(-1, -2);
        DialogViews views = new DialogViews();
        views.messageView =  findViewById(R.id.message);
        views.positiveButton =  findViewById(R.id.positive_button);
        views.negativeButton =  findViewById(R.id.negative_button);
        views.loaderView =  findViewById(R.id.loader);
        this.views = views;
    }

    public static class Builder {
        public final Context context;

        public final Activity activity;
        /**
         * Empty defaults mean a builder that is not given any text shows neither the message nor
         * either button.
         */
        public String message = "";
        public final int positiveColor;
        public String positiveText = "";
        public final int negativeColor;
        public String negativeText = "";
        public MessageDialog.DialogClickListener clickListener;

        /**
         * Leaves activity null; both button colours come from the same ghost-label theme
         * attribute.
         */
        public  Builder(Context context) {
            this.context = context;
            this.activity = null;
            this.positiveColor = ThemeUtils.getColorFromAttr(R.attr.color_button_ghost_label, context);
            this.negativeColor = ThemeUtils.getColorFromAttr(R.attr.color_button_ghost_label, context);
        }

        /**
         * Leaves context null, so build must use activity whenever one is set.
         */
        public  Builder(Activity activity) {
            this.activity = activity;
            this.context = null;
            this.positiveColor = ThemeUtils.getColorFromAttr(R.attr.color_button_ghost_label, activity);
            this.negativeColor = ThemeUtils.getColorFromAttr(R.attr.color_button_ghost_label, activity);
        }

        public final MessageDialog build() {
            MessageDialog dialog;
            if (this.activity != null) {
                dialog = new MessageDialog(this.activity);
            } else {
                dialog = new MessageDialog(this.context);
            }
            // show triggers onCreate, which fills dialog.views; without this call every line below
            // would dereference a null views.
            dialog.show();
            // Caps the positive button at one third of the screen width, for example 360 px on a
            // 1080 px wide display.
            dialog.views.positiveButton.setMaxWidth(dialog.getContext().getResources().getDisplayMetrics().widthPixels /3);
            String text = this.positiveText;
            // TextUtils.isEmpty treats null and "" alike, so either value hides the button with
            // GONE instead of showing an empty label.
            if (!TextUtils.isEmpty(text)) {
                dialog.views.positiveButton.setText(text);
                dialog.views.positiveButton.setVisibility(View.VISIBLE);
            } else {
                dialog.views.positiveButton.setVisibility(View.GONE);
            }
            // The colour is applied even when the button is hidden, so it is already set if the
            // button is shown later.
            dialog.views.positiveButton.setTextColor(this.positiveColor);

            text = this.negativeText;
            if (!TextUtils.isEmpty(text)) {
                dialog.views.negativeButton.setText(text);
                dialog.views.negativeButton.setVisibility(View.VISIBLE);
            } else {
                dialog.views.negativeButton.setVisibility(View.GONE);
            }
            dialog.views.negativeButton.setTextColor(this.negativeColor);

            text = this.message;
            if (!TextUtils.isEmpty(text)) {
                dialog.views.messageView.setText(text);
                dialog.views.messageView.setVisibility(View.VISIBLE);
            } else {
                dialog.views.messageView.setVisibility(View.GONE);
            }
            // Without a listener, a DefaultDialogClickListener is created and stored on the
            // builder, so later builds from the same builder reuse that one instance.
            if (this.clickListener != null ) {
                dialog.views.positiveButton.setOnClickListener(new PositiveClickListener(dialog, this.clickListener));
                dialog.views.negativeButton.setOnClickListener(new NegativeClickListener(dialog, this.clickListener));
            } else {
                DefaultDialogClickListener clickListener = new DefaultDialogClickListener();
                this.clickListener = clickListener;
                dialog.views.positiveButton.setOnClickListener(new PositiveClickListener(dialog, clickListener));
                dialog.views.negativeButton.setOnClickListener(new NegativeClickListener(dialog, clickListener));
            }
            return dialog;
        }
    }

}
