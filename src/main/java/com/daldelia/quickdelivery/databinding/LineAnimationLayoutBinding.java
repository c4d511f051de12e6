/*
 * Holds the views of a vertically stacked animation block and can also build that block in code.
 * inflate gives each view an id through CodeLayouts.withId and chains the views top to bottom in a
 * ConstraintLayout. It then adds a Group over the line animation and caption, passes the root to
 * CodeLayouts.finish and wraps everything in a binding. The constructor only stores references.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.LineAnimationView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LineAnimationLayoutBinding implements ViewBinding {
    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final Group group;
    @NonNull
    public final LineAnimationView lineAnimation;
    @NonNull
    public final ZLottieAnimationView lottieAnimation;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    
    public LineAnimationLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Group group, @NonNull final LineAnimationView lineAnimation, @NonNull final ZLottieAnimationView lottieAnimation, @NonNull final ZTextView titleText, @NonNull final ZTextView subtitleText, @NonNull final ZTextView captionText) {
        this.rootView = rootView;
        this.group = group;
        this.lineAnimation = lineAnimation;
        this.lottieAnimation = lottieAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Builds the views in code, so no layout resource is needed: the lottie, the title, the
     * subtitle, the line animation and the caption, one under the other; the group holds the line
     * animation and the caption, which show once the lottie has made room above them.
     */
    @NonNull
    public static LineAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // Ids are needed before the loop: each view's top is tied to the id of the view above it,
        // and the Group refers to two of these ids.
        ZLottieAnimationView lottieAnimation = CodeLayouts.withId(new ZLottieAnimationView(context));
        ZTextView titleText = CodeLayouts.withId(new ZTextView(context));
        ZTextView subtitleText = CodeLayouts.withId(new ZTextView(context));
        LineAnimationView lineAnimation = CodeLayouts.withId(new LineAnimationView(context, null));
        ZTextView captionText = CodeLayouts.withId(new ZTextView(context));
        View[] column = {lottieAnimation, titleText, subtitleText, lineAnimation, captionText};
        // PARENT_ID marks the first pass, when there is no view above yet.
        int previousId = ConstraintLayout.LayoutParams.PARENT_ID;
        for (View view : column) {
            // A MATCH_CONSTRAINT width with start and end tied to the parent makes each view span
            // the full width.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // For example, the lottie gets topToTop set to the parent, the title gets topToBottom
            // set to the lottie's id, and so on until the caption sits under the line animation.
            if (previousId == ConstraintLayout.LayoutParams.PARENT_ID) {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.topToBottom = previousId;
            }
            root.addView(view, params);
            previousId = view.getId();
        }
        Group group = CodeLayouts.withId(new Group(context));
        // The Group is added without constraints. A Group draws nothing; it passes visibility and
        // elevation to the views it references.
        root.addView(group, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // After this, changing the Group's visibility shows or hides both the line animation and
        // the caption together.
        group.setReferencedIds(new int[] {lineAnimation.getId(), captionText.getId()});
        // The parent and the flag are passed on, so CodeLayouts.finish decides whether the root is
        // attached to the parent.
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new LineAnimationLayoutBinding(root, group, lineAnimation, lottieAnimation, titleText, subtitleText,
                captionText);
    }
}
