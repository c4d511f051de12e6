/*
 * Binds the zv3_image_text_snippet_type30 layout to eighteen typed child fields plus its root. The
 * inflate overloads all reach the three-argument one, which inflates unattached, adds the root to
 * the parent when asked, then calls bind. bind looks the children up by id, from button to
 * left_layout, in that fixed order. The first absent view stops the lookup and is named in a
 * NullPointerException; otherwise the constructor receives all the views in the same order. The
 * root is taken as a plain View and never cast, so the layout's root type is not fixed.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import android.view.ViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CircularCountdownTimerViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the zv3_image_text_snippet_type30 layout, with the views that ZV3ImageTextSnippetType30 reads.
 */
public final class ZV3ImageTextSnippetType30Binding implements ViewBinding {
  /**
   * A plain View, so a layout with any root type binds; getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final CircularCountdownTimerViewStub timer;

  @NonNull
  public final ZTextViewStub tvMarkdown;

  @NonNull
  public final ZTextViewStub rightBottomSubtitle;

  /**
   * A standard ViewStub: once inflated it takes itself out of the hierarchy, but this field keeps
   * pointing at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub tvImageTag;

  @NonNull
  public final CustomStripViewStub bottomStrip;

  @NonNull
  public final BShapeableImageViewStub ivMarkdownPrefix;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle1;

  @NonNull
  public final ZTextView subtitle2;

  @NonNull
  public final ZTextView subtitle3;

  @NonNull
  public final ImageTextTagStack rightImageItems;

  @NonNull
  public final ZRoundedImageView ivImageTag;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Arguments are positional and several share a type (title and subtitle1 to subtitle3, image and
   * ivImageTag, tvMarkdown and rightBottomSubtitle), so a swapped pair still compiles; the call in
   * bind must keep this order.
   */
  public ZV3ImageTextSnippetType30Binding(@NonNull View rootView,
      @NonNull ZButton button,
      @NonNull CircularCountdownTimerViewStub timer,
      @NonNull ZTextViewStub tvMarkdown,
      @NonNull ZTextViewStub rightBottomSubtitle,
      @NonNull ViewStub tvImageTag,
      @NonNull CustomStripViewStub bottomStrip,
      @NonNull BShapeableImageViewStub ivMarkdownPrefix,
      @NonNull ZRoundedImageView image,
      @NonNull ZTag tag,
      @NonNull ZIconFontTextView leftIcon,
      @NonNull FrameLayout imageContainer,
      @NonNull ZTextView title,
      @NonNull ZTextView subtitle1,
      @NonNull ZTextView subtitle2,
      @NonNull ZTextView subtitle3,
      @NonNull ImageTextTagStack rightImageItems,
      @NonNull ZRoundedImageView ivImageTag,
      @NonNull LinearLayout leftLayout) {
    this.rootView = rootView;
    this.button = button;
    this.timer = timer;
    this.tvMarkdown = tvMarkdown;
    this.rightBottomSubtitle = rightBottomSubtitle;
    this.tvImageTag = tvImageTag;
    this.bottomStrip = bottomStrip;
    this.ivMarkdownPrefix = ivMarkdownPrefix;
    this.image = image;
    this.tag = tag;
    this.leftIcon = leftIcon;
    this.imageContainer = imageContainer;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.rightImageItems = rightImageItems;
    this.ivImageTag = ivImageTag;
    this.leftLayout = leftLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ZV3ImageTextSnippetType30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ZV3ImageTextSnippetType30Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ZV3ImageTextSnippetType30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zv3_image_text_snippet_type30, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so a bind failure leaves the root already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ZV3ImageTextSnippetType30Binding bind(@NonNull View rootView) {
    // The id being looked up; after a break it names the view that was missing.
    int id;
    // A break exits this block past the return, straight to the throw. For example, a layout
    // without subtitle2 passes the first thirteen lookups, breaks with id set to R.id.subtitle2,
    // and the message names that entry.
    missingId: {
      id = R.id.button;
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.timer;
      CircularCountdownTimerViewStub timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_markdown;
      ZTextViewStub tvMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkdown == null) {
        break missingId;
      }

      id = R.id.right_bottom_subtitle;
      ZTextViewStub rightBottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_image_tag;
      // If this stub was already inflated before bind, it is no longer in the tree, so the lookup
      // finds tv_image_tag only if the inflated view took that same id.
      ViewStub tvImageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTag == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      CustomStripViewStub bottomStrip = ViewBindings.findChildViewById(rootView, id);
      if (bottomStrip == null) {
        break missingId;
      }

      id = R.id.iv_markdown_prefix;
      BShapeableImageViewStub ivMarkdownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkdownPrefix == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ZIconFontTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // title and the three subtitles are all ZTextView and told apart only by id, so each id must
      // stay paired with its own local.
      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      ZTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.right_image_items;
      ImageTextTagStack rightImageItems = ViewBindings.findChildViewById(rootView, id);
      if (rightImageItems == null) {
        break missingId;
      }

      id = R.id.iv_image_tag;
      ZRoundedImageView ivImageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTag == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      // Reached only when every lookup found a view; the arguments follow the constructor's order.
      return new ZV3ImageTextSnippetType30Binding(rootView, button, timer, tvMarkdown, rightBottomSubtitle, tvImageTag, bottomStrip, ivMarkdownPrefix, image, tag, leftIcon, imageContainer, title, subtitle1, subtitle2, subtitle3, rightImageItems, ivImageTag, leftLayout);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing view can be found in the layout
    // without working out what the number is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
