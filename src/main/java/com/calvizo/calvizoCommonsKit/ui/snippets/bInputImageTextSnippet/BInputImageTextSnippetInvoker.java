/*
 * A Kotlin Function0 whose invoke runs one of four actions on a BInputImageTextSnippetVH, chosen
 * by type. Type 1 returns a new CheckedChangeDispatcher, so callers use its result as a value.
 * Types 0, 2 and any other return Unit.INSTANCE, as a Unit-returning Kotlin lambda must. Types 0,
 * 2 and the default switch between the input group and the secondary button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet;

import android.view.View;
import com.calvizo.calvizoCommonsKit.databinding.InputSnippetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BInputImageTextSnippetInvoker implements Function0 {
    public final int type;
    public final BInputImageTextSnippetVH vh;

    public BInputImageTextSnippetInvoker(BInputImageTextSnippetVH bInputImageTextSnippetVH, int type) {
        this.type = type;
        this.vh = bInputImageTextSnippetVH;
    }

    @Override
    public final Object invoke() {
        CheckedChangeDispatcher checkedChangeDispatcher;
        int type = this.type;
        BInputImageTextSnippetVH bInputImageTextSnippetVH = this.vh;
        switch (type) {
            case 0:
                InputSnippetBinding inputSnippetBinding = bInputImageTextSnippetVH.getBinding();
                // 8 is View.GONE and 0 is View.VISIBLE: the input group (the number field and its
                // submit button) is hidden and the secondary button takes its place.
                inputSnippetBinding.zTextInputField.setVisibility(View.GONE);
                inputSnippetBinding.button.setVisibility(View.GONE);
                inputSnippetBinding.secondaryButton.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            case 1:
                // Only makes sure the view holder class is initialized.
                int initTrigger = BInputImageTextSnippetVH.initTrigger;
                // Each invoke creates a new dispatcher bound to this holder, and its type 0
                // selects that dispatcher's branch.
                checkedChangeDispatcher = new CheckedChangeDispatcher(bInputImageTextSnippetVH, 0);
                return checkedChangeDispatcher;
            case 2:
                bInputImageTextSnippetVH.getBinding().secondaryButton.setVisibility(View.GONE);
                // Because of this order, the bottom container is updated only after the secondary
                // button is already gone.
                bInputImageTextSnippetVH.updateBottomContainer();
                return Unit.INSTANCE;
            default:
                // Shows the secondary button again but, unlike type 2, does not update the bottom
                // container.
                bInputImageTextSnippetVH.getBinding().secondaryButton.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
        }
    }
}
