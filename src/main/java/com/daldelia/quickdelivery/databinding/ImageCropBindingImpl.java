/*
 * Builds the crop layout binding from an already inflated root by collecting views into indexed
 * slots and casting each slot into the matching field of ImageCropBinding. sViewsWithIds maps each
 * view id to its slot, the public constructor asks mapBindings for a 17-entry array, and the
 * private constructor unpacks it, tags the root and schedules a first rebind. With no variables or
 * observed fields, executeBindings only clears mDirtyFlags, and 0x2 is the one dirty value set
 * here, by both the constructor and invalidateAll.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.daldelia.quickdelivery.R;

public class ImageCropBindingImpl extends ImageCropBinding  {

    /**
     * Slot 0 is kept for the root, so ids here use slots 1 to 16; with the root that gives the
     * array length 17 passed to mapBindings, and these numbers must stay in step with the indexes
     * the private constructor reads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar_search, 1);
        sViewsWithIds.put(R.id.nitro_overlay, 2);
        sViewsWithIds.put(R.id.cropView, 3);
        sViewsWithIds.put(R.id.image_overlay, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.progress_title, 6);
        sViewsWithIds.put(R.id.autoImage, 7);
        sViewsWithIds.put(R.id.horizontalBarrier, 8);
        sViewsWithIds.put(R.id.imageViewRotate, 9);
        sViewsWithIds.put(R.id.leftRotate, 10);
        sViewsWithIds.put(R.id.rightRotate, 11);
        sViewsWithIds.put(R.id.recyclerViewAspectRatios, 12);
        sViewsWithIds.put(R.id.bgColorHeader, 13);
        sViewsWithIds.put(R.id.bgColorInfoStrip, 14);
        sViewsWithIds.put(R.id.bgColorOptions, 15);
        sViewsWithIds.put(R.id.imageViewApply, 16);
    }

    public ImageCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the root and the views listed in sViewsWithIds into an array indexed by their binding slot
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ImageCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks the view mapBindings found for the id mapped to it, e.g. R.id.cropView
        // is slot 3 and becomes cropView; slot 1 is wrapped by ToolbarBinding.bind instead of
        // being cast.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6) bindings[13]
            , (com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripV1SnippetVH) bindings[14]
            , (android.widget.GridLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daldelia.quickdelivery.common.custom.crop.cropview.CropView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZButtonWithLoader) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[1] != null ? com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[10]
            , (com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioRecyclerView) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[11]
            );
        // rootLayout is the root view (slot 0); its tag is cleared now that mapping has placed the
        // views in fields.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the runtime can later return it for that view
        // instead of creating another.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so running bindings only resets the flags; afterwards
        // hasPendingBindings returns false until invalidateAll sets 0x2 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, for example right after construction
        // (0x2) until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: with zero local fields there are no observed objects whose changes could reach
     * this method.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the same 0x2 value as the constructor and then requests a rebind; the lock keeps this
     * write from interleaving with executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is set here.
        return false;
    }
}
