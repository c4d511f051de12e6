/*
 * Binds the views of the qd_layout_pro_unlocked layout resource. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up
 * twelve child views by id, one after another. Only when all twelve are found does it cast the
 * root to ConstraintLayout and return a binding holding them; otherwise it throws, naming the id
 * that failed.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelia.quickdelivery.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of qd_layout_pro_unlocked, the custom alert popup: a rounded container with an image or
 * a success animation, a confetti overlay, a tag, a header, title and three subtitles, and an
 * action button next to a secondary button.
 */
public final class QdLayoutProUnlockedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZLottieAnimationView successImage;

  @NonNull
  public final ZLottieAnimationView crystalSuccessConfetti;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final ZTextView header;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView subtitle2;

  @NonNull
  public final ZTextView subtitle3;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final ZButton button;

  /**
   * Keeps the root and the twelve views as passed. bind is the path that supplies them after
   * checking that none is null.
   */
  public QdLayoutProUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ZRoundedImageView image,
      @NonNull ZLottieAnimationView successImage,
      @NonNull ZLottieAnimationView crystalSuccessConfetti, @NonNull ZTag tag,
      @NonNull ZTextView header, @NonNull ZTextView title, @NonNull ZTextView subtitle,
      @NonNull ZTextView subtitle2, @NonNull ZTextView subtitle3, @NonNull ZButton actionButton,
      @NonNull ZButton button) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.image = image;
    this.successImage = successImage;
    this.crystalSuccessConfetti = crystalSuccessConfetti;
    this.tag = tag;
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.actionButton = actionButton;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutProUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static QdLayoutProUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the parent build layout params from
    // the root's layout attributes without adding the root yet. A null parent gives no such
    // params.
    View root = inflater.inflate(R.layout.qd_layout_pro_unlocked, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up by id; the first one missing is named in the exception.
   */
  @NonNull
  public static QdLayoutProUnlockedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a failed lookup breaks out, it still holds that missing
    // view's id for the message below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control falls
    // through to the throw only when a view is missing.
    missingId:
    {
      id = R.id.ll_container;
      // A null result means no child of the root carries this id; the lookups run in field order
      // and stop at the first null.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) break missingId;
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.success_image;
      ZLottieAnimationView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) break missingId;
      id = R.id.crystal_success_confetti;
      ZLottieAnimationView crystalSuccessConfetti = ViewBindings.findChildViewById(rootView, id);
      if (crystalSuccessConfetti == null) break missingId;
      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) break missingId;
      id = R.id.header;
      ZTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missingId;
      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) break missingId;
      id = R.id.subtitle3;
      ZTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) break missingId;
      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new QdLayoutProUnlockedBinding((ConstraintLayout) rootView, llContainer, image,
          successImage, crystalSuccessConfetti, tag, header, title, subtitle, subtitle2, subtitle3,
          actionButton, button);
    }
    // Turns the numeric id into its full resource name for the message, so a missing title view
    // gives a name ending in id/title.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
