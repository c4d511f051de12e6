/*
 * Holds typed references to the views of a large card, and the caller builds it only through the
 * constructor: no inflate or bind exists, so every view must be found elsewhere and passed in
 * parameter order. The constructor copies 44 child views and one nested binding into fields, then
 * searches the root by id for two more views. Callers read the views through the public fields and
 * the root through getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZSwitch;
import com.zomato.ui.lib.snippets.ZImageTagView;

/**
 * Binding for a large card layout with many controls, guidelines, progress views, a nested
 * TopRightIconBinding and a bottom strip stub. All fields are final and set once. CrystalSnippetType6
 * builds it from R.layout.qd_layout_crystal_snippet_type_6, passing the views in field order.
 */
public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZLottieAnimationView bgAnimationView;
    @NonNull
    public final FrameLayout bgContainer;
    @NonNull
    public final ZRoundedImageView bgImage;
    /**
     * bottomButton, bottomContainerButton and footerButton are all ZButton, so the compiler cannot
     * catch a swap among them in the constructor call.
     */
    @NonNull
    public final ZButton bottomButton;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final ZButton bottomContainerButton;
    @NonNull
    public final ZTextView bottomContainerText;
    @NonNull
    public final CustomStripViewStub bottomStrip;
    @NonNull
    public final View dummyView;
    @NonNull
    public final ZButton footerButton;
    /**
     * The four guidelines are passed as separate arguments of one type, in the order bottom, end,
     * start, top; passing them in another order compiles but binds each field to a different
     * guideline. A ConstraintLayout Guideline is a positioning helper that is not drawn.
     */
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final FrameLayout leftContainer;
    /**
     * bgImage, leftFooterImage, rightImage and topLeftImage share the ZRoundedImageView type, so a
     * misplaced argument among them compiles.
     */
    @NonNull
    public final ZRoundedImageView leftFooterImage;
    @NonNull
    public final ZIconFontTextView leftIcon;
    @NonNull
    public final BShapeableImageView leftImage;
    @NonNull
    public final ImageTextTagStack leftImageStack;
    /**
     * loader is a ZProgressBar and pbBottomButton a plain ProgressBar; they are separate fields,
     * each taking its own constructor argument.
     */
    @NonNull
    public final ZProgressBar loader;
    @NonNull
    public final ProgressBar pbBottomButton;
    @NonNull
    public final FrameLayout pillContainer;
    @NonNull
    public final ZLottieAnimationView rightAnimationView;
    /**
     * A ConstraintLayout Barrier takes its position from the views it references and draws nothing
     * itself.
     */
    @NonNull
    public final Barrier rightBarrier;
    @NonNull
    public final FrameLayout rightContainer;
    /**
     * leftIcon, rightIcon and rightIcon1 share the ZIconFontTextView type, so the compiler does
     * not catch a swap among them.
     */
    @NonNull
    public final ZIconFontTextView rightIcon;
    @NonNull
    public final ZIconFontTextView rightIcon1;
    @NonNull
    public final FrameLayout rightIcon1Container;
    @NonNull
    public final View rightIcon1Highlight;
    @NonNull
    public final ZRoundedImageView rightImage;
    @NonNull
    public final ZTextView rightTag;
    /**
     * bottomContainerText, rightTag, subtitle, title and tvLeftImageTag are all ZTextView; five
     * arguments of one type spread across the parameter list are the easiest to misplace.
     */
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZSwitch switchView;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ConstraintLayout titleSubtitleContainer;
    @NonNull
    public final ZImageTagView titleTag;
    @NonNull
    public final ZRoundedImageView topLeftImage;
    @NonNull
    public final ButtonWithLoaderSnippet topRightButton;
    /**
     * topRightIconLayout is a nested binding, not a View. Its views are reached through its own
     * fields and its own root.
     */
    @NonNull
    public final TopRightIconBinding topRightIconLayout;
    @NonNull
    public final FrameLayout topRightIconLayoutContainer;
    @NonNull
    public final ImageView triangleViewAbove;
    @NonNull
    public final ImageView triangleViewBelow;
    @NonNull
    public final ZTextView tvLeftImageTag;
    /**
     * The inner layout and the overlay container are looked up in the root by id when the binding
     * is built; the snippet's constraint callbacks read their ids.
     */
    @NonNull
    public final View innerLayout;
    @NonNull
    public final View overlayContainer;

    /**
     * Takes the root and then 44 children in the alphabetical order of the field names, with the
     * nested topRightIconLayout binding in its alphabetical place; the call is positional, so the
     * caller's argument order must match this list exactly.
     */
    public CardLayoutBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ZLottieAnimationView animationView,
            @NonNull final ZLottieAnimationView bgAnimationView,
            @NonNull final FrameLayout bgContainer,
            @NonNull final ZRoundedImageView bgImage,
            @NonNull final ZButton bottomButton,
            @NonNull final ConstraintLayout bottomContainer,
            @NonNull final ZButton bottomContainerButton,
            @NonNull final ZTextView bottomContainerText,
            @NonNull final CustomStripViewStub bottomStrip,
            @NonNull final View dummyView,
            @NonNull final ZButton footerButton,
            @NonNull final Guideline guidelineBottom,
            @NonNull final Guideline guidelineEnd,
            @NonNull final Guideline guidelineStart,
            @NonNull final Guideline guidelineTop,
            @NonNull final FrameLayout leftContainer,
            @NonNull final ZRoundedImageView leftFooterImage,
            @NonNull final ZIconFontTextView leftIcon,
            @NonNull final BShapeableImageView leftImage,
            @NonNull final ImageTextTagStack leftImageStack,
            @NonNull final ZProgressBar loader,
            @NonNull final ProgressBar pbBottomButton,
            @NonNull final FrameLayout pillContainer,
            @NonNull final ZLottieAnimationView rightAnimationView,
            @NonNull final Barrier rightBarrier,
            @NonNull final FrameLayout rightContainer,
            @NonNull final ZIconFontTextView rightIcon,
            @NonNull final ZIconFontTextView rightIcon1,
            @NonNull final FrameLayout rightIcon1Container,
            @NonNull final View rightIcon1Highlight,
            @NonNull final ZRoundedImageView rightImage,
            @NonNull final ZTextView rightTag,
            @NonNull final ZTextView subtitle,
            @NonNull final ZSwitch switchView,
            @NonNull final ZTextView title,
            @NonNull final ConstraintLayout titleSubtitleContainer,
            @NonNull final ZImageTagView titleTag,
            @NonNull final ZRoundedImageView topLeftImage,
            @NonNull final ButtonWithLoaderSnippet topRightButton,
            @NonNull final TopRightIconBinding topRightIconLayout,
            @NonNull final FrameLayout topRightIconLayoutContainer,
            @NonNull final ImageView triangleViewAbove,
            @NonNull final ImageView triangleViewBelow,
            @NonNull final ZTextView tvLeftImageTag) {
        // Arguments are stored exactly as given, without checks; the @NonNull marks are
        // annotations only and do not reject a null at run time.
        this.rootView = rootView;
        this.animationView = animationView;
        this.bgAnimationView = bgAnimationView;
        this.bgContainer = bgContainer;
        this.bgImage = bgImage;
        this.bottomButton = bottomButton;
        this.bottomContainer = bottomContainer;
        this.bottomContainerButton = bottomContainerButton;
        this.bottomContainerText = bottomContainerText;
        this.bottomStrip = bottomStrip;
        this.dummyView = dummyView;
        this.footerButton = footerButton;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.leftContainer = leftContainer;
        this.leftFooterImage = leftFooterImage;
        this.leftIcon = leftIcon;
        this.leftImage = leftImage;
        this.leftImageStack = leftImageStack;
        this.loader = loader;
        this.pbBottomButton = pbBottomButton;
        this.pillContainer = pillContainer;
        this.rightAnimationView = rightAnimationView;
        this.rightBarrier = rightBarrier;
        this.rightContainer = rightContainer;
        this.rightIcon = rightIcon;
        this.rightIcon1 = rightIcon1;
        this.rightIcon1Container = rightIcon1Container;
        this.rightIcon1Highlight = rightIcon1Highlight;
        this.rightImage = rightImage;
        this.rightTag = rightTag;
        this.subtitle = subtitle;
        this.switchView = switchView;
        this.title = title;
        this.titleSubtitleContainer = titleSubtitleContainer;
        this.titleTag = titleTag;
        this.topLeftImage = topLeftImage;
        this.topRightButton = topRightButton;
        this.topRightIconLayout = topRightIconLayout;
        this.topRightIconLayoutContainer = topRightIconLayoutContainer;
        this.triangleViewAbove = triangleViewAbove;
        this.triangleViewBelow = triangleViewBelow;
        this.tvLeftImageTag = tvLeftImageTag;
        // View.findViewById matches rootView itself or any descendant with that id and returns the
        // first match in depth-first order, unlike findChildViewById, which skips the root; it
        // returns null when no view has the id.
        this.innerLayout = rootView.findViewById(R.id.inner_layout);
        this.overlayContainer = rootView.findViewById(R.id.overlay_container);
    }

    /**
     * Returns the outer ConstraintLayout. Nested views, including the topRightIconLayout binding's
     * root, lie inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
