/*
 * Shows an alert dialog configured from a Bundle of string keys, laid out from
 * R.layout.custom_dialog_box with an optional title, icon, two images, two HTML messages, a bullet
 * list and up to three buttons. onAttach resolves the DialogResultListener, and onCreateDialog
 * copies the bundle into the public fields and hides each view whose value is absent.
 * ButtonClickListener then reports button clicks through that same listener. onSaveInstanceState
 * writes the fields back under the same keys so a recreated dialog can read them from
 * savedInstanceState, and onDismiss notifies the listener before stripping most keys from the
 * bundle.
 */
package com.calvizo.consumerappsdk.deprecated;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.deprecated.clickhandler.DialogResultListener;

import java.util.ArrayList;

public class CustomDialogBox extends DialogFragment {
    public String secondaryMessage;
    public String message;
    public String title;
    public ArrayList<String> messageList;
    public String iconText;
    /**
     * -1 means no title image; onCreateDialog reads the key with the same default.
     */
    public int imageResId = -1;
    public String positiveText;
    public String negativeText;
    public String cancelText;
    public int dialogId;
    /**
     * Used as the inflater context for bullet rows; onAttach fills it only if it was not set
     * beforehand.
     */
    public Activity activity;
    /**
     * Receives click and dismiss callbacks; onDismiss calls it unguarded, so it must be set by the
     * time the dialog closes.
     */
    public DialogResultListener listener;
    /**
     * The bundle the fields were read from, which is also handed to every listener callback.
     */
    public Bundle arguments;
    public int imageWidth;
    public int imageHeight;
    /**
     * -1 means no top image, matching the default used when reading "top_image".
     */
    public int topImageResId = -1;
    /**
     * Receives one inflated row per non-empty entry of messageList.
     */
    public LinearLayout bulletList;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (this.activity == null)
            this.activity = activity;

        if (this.listener == null) {
            if (getTargetFragment() != null && getTargetFragment() instanceof DialogResultListener)
                this.listener = (DialogResultListener) getTargetFragment();
            else if (activity instanceof DialogResultListener)
                this.listener = (DialogResultListener) activity;
            else
                throw new ClassCastException("Must implement NoticeDialogListener CustomDialogBox");
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        imageWidth = 0;
        imageHeight = 0;
        // On recreation, the saved state that onSaveInstanceState filled under the same keys
        // replaces the fragment arguments.
        if (savedInstanceState == null) arguments = getArguments();
        else arguments = savedInstanceState;
        secondaryMessage = arguments.getString("message_2");
        message = arguments.getString("message");
        messageList = arguments.getStringArrayList("message_list");
        title = arguments.getString("title");
        iconText = arguments.getString("icon");
        // Missing int keys default to -1 for images and 0 for id, width and height; missing
        // strings come back null, which hides the matching view below.
        imageResId = arguments.getInt("image", -1);
        positiveText = arguments.getString("positive");
        negativeText = arguments.getString("negative");
        cancelText = arguments.getString("cancel");
        dialogId = arguments.getInt("id", 0);
        imageWidth = arguments.getInt("image_width");
        imageHeight = arguments.getInt("image_height");
        topImageResId = arguments.getInt("top_image", -1);

        // Without an attached activity no custom view is set, and the builder creates a dialog
        // with no content.
        if (getActivity() != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_box, null);
            builder.setView(view);

            // These locals shadow the text fields of the same names; from here on, the fields are
            // reached only as this.negativeText, this.positiveText and this.cancelText.
            final TextView negativeText = view.findViewById(R.id.btn_negative);
            final TextView positiveText = view.findViewById(R.id.btn_positive);
            final TextView cancelText = view.findViewById(R.id.btn_cancel);
            final View cancelSeparator = view.findViewById(R.id.cancel_separator);
            final TextView messageText2 = view.findViewById(R.id.desc_part2);
            final TextView messageText = view.findViewById(R.id.dialog_delivery_desc);
            final TextView titleText = view.findViewById(R.id.dialog_delivery_title);
            final IconTextView titleIcon = view.findViewById(R.id.ic_dialog_pic);
            final ImageView titleImage = view.findViewById(R.id.dialog_image);
            final ScrollView bulletListParent = view.findViewById(R.id.dialog_bullet_list_parent);
            bulletList = view.findViewById(R.id.dialog_bullet_list);
            final ImageView topImage = view.findViewById(R.id.dialog_image_top);

            // A button is shown only when its label is non-null; the int given to
            // ButtonClickListener picks the callback (0 negative, 1 positive, 2 cancel).
            if (this.negativeText != null) {
                negativeText.setText(this.negativeText);
                negativeText.setOnClickListener(new ButtonClickListener(this, 0));
            } else {
                negativeText.setVisibility(View.GONE);
            }

            if (this.positiveText != null) {
                positiveText.setText(this.positiveText);
                positiveText.setOnClickListener(new ButtonClickListener(this, 1));
            } else {
                positiveText.setVisibility(View.GONE);
            }

            if (this.cancelText != null) {
                cancelText.setText(this.cancelText);
                cancelText.setOnClickListener(new ButtonClickListener(this, 2));
            } else {
                // A hidden cancel button also takes its separator line with it.
                cancelSeparator.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
            }
            if (message != null) {
                // The message is parsed as HTML, and the movement method lets text longer than the
                // view scroll inside it.
                messageText.setText(Html.fromHtml(message));
                messageText.setMovementMethod(new ScrollingMovementMethod());
            } else
                messageText.setVisibility(View.GONE);

            if (secondaryMessage != null) {
                messageText2.setText(Html.fromHtml(secondaryMessage));
                messageText2.setMovementMethod(new ScrollingMovementMethod());
            } else
                messageText2.setVisibility(View.GONE);

            // An empty list hides the container just as a null one does. Empty strings inside a
            // non-empty list are skipped, so a list like ["", ""] shows the container with no
            // rows.
            if (messageList != null && messageList.size() != 0) {
                bulletListParent.setVisibility(View.VISIBLE);

                for (String s : messageList) {
                    if (TextUtils.isEmpty(s))
                        continue;

                    // Rows are inflated from the activity field set in onAttach, not from
                    // getActivity().
                    View subView = LayoutInflater.from(activity)
                            .inflate(R.layout.single_row_bullet_item, null);
                    TextView textView = subView.findViewById(R.id.text);
                    textView.setText(Html.fromHtml(s));
                    bulletList.addView(subView);
                }
            } else
                bulletListParent.setVisibility(View.GONE);

            if (title != null) titleText.setText(title);
            else titleText.setVisibility(View.GONE);

            if (imageResId != -1) {
                titleImage.setVisibility(View.VISIBLE);
                titleImage.setImageResource(imageResId);
                // Width and height only act as a switch here: both must be non-zero for the
                // padding and margin changes to apply, and they never size the image.
                if (imageWidth != 0 && imageHeight != 0) {
                    // positiveText here is the button view, not the label field. The cast requires
                    // its parent in the layout to be a RelativeLayout.
                    if (positiveText.getVisibility() == View.VISIBLE) {
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) positiveText.getLayoutParams();
                        positiveText.setLayoutParams(layoutParams1);
                        positiveText.setPadding(positiveText.getPaddingLeft(), positiveText.getPaddingTop(),
                                positiveText.getPaddingRight(), ViewBackgroundUtils.dpToPixels(12));
                    }
                    // The cast requires the image's parent to be a LinearLayout. The margins are
                    // written into the params object the view already holds, so they apply at its
                    // first layout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleImage
                            .getLayoutParams();
                    layoutParams.leftMargin = ViewBackgroundUtils.dpToPixels(40);
                    layoutParams.rightMargin = ViewBackgroundUtils.dpToPixels(20);
                }
            } else
                titleImage.setVisibility(View.GONE);

            if (iconText != null) {
                titleIcon.setText(iconText);
            } else {
                titleIcon.setVisibility(View.GONE);
                // With no icon, the title and message are left-aligned; with an icon, they keep
                // the gravity set in the layout.
                messageText.setGravity(Gravity.LEFT);
                titleText.setGravity(Gravity.LEFT);
            }

            if (topImageResId != -1) {
                topImage.setImageResource(topImageResId);
                topImage.setVisibility(View.VISIBLE);
            } else
                topImage.setVisibility(View.GONE);
        }

        return builder.create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window features such as FEATURE_NO_TITLE have to be requested before the window's
        // content is added. The transparent background means only the inflated layout draws the
        // dialog's visible area.
        if (getDialog() != null) {
            // request a window without the title
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // make dialog itself transparent
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told first, while the bundle still holds every key. The removals then
        // act on getArguments() on first creation, or on the saved-state bundle after recreation.
        listener.onDialogDismiss(this, arguments, dialogId);
        arguments.remove("message");
        arguments.remove("title");
        arguments.remove("icon");
        arguments.remove("image");
        arguments.remove("positive");
        arguments.remove("negative");
        arguments.remove("cancel");
        arguments.remove("id");
        arguments.remove("image_width");
        arguments.remove("image_height");
        arguments.remove("top_image");
        super.onDismiss(dialog);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
        outState.putString("message_2", secondaryMessage);
        outState.putStringArrayList("message_list", messageList);
        outState.putString("title", title);
        outState.putString("icon", iconText);
        outState.putInt("image", imageResId);
        outState.putString("positive", positiveText);
        outState.putString("negative", negativeText);
        outState.putString("cancel", cancelText);
        outState.putInt("id", dialogId);
        outState.putInt("image_width", imageWidth);
        outState.putInt("image_height", imageHeight);
        // putAll copies every entry of arguments over the values just written, so a key present
        // there wins over the field. Because the fields were read from that bundle, the two
        // normally agree. top_image is written afterwards, so it always comes from the field.
        outState.putAll(arguments);
        outState.putInt("top_image", topImageResId);
    }
}
