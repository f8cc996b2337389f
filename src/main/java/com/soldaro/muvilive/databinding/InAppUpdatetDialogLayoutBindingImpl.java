/*
 * Binds the in-app update dialog layout, which has no variables or expressions. The constructor
 * finds the FrameLayout root and five views that have ids, passes those views to the base class,
 * and asks for one pass. The dirty flag only records whether that pass has run. The pass itself
 * just clears the flag.
 */
package com.soldaro.muvilive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldaro.muvilive.R;

public class InAppUpdatetDialogLayoutBindingImpl extends InAppUpdatetDialogLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids fill slots 1 to 5 of a six-slot array, and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.stream_title, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.later, 5);
    }
    // views
    private final FrameLayout mboundView0;

    public InAppUpdatetDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InAppUpdatetDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: later, relativeLayout, streamTitle,
        // textView4 and update, taken from slots 5, 1, 3, 2 and 4.
        super(bindingComponent, root, 0
            , (com.soldaro.font_views.FontButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.soldaro.font_views.FontTextView) bindings[3]
            , (com.soldaro.font_views.FontTextView) bindings[2]
            , (com.soldaro.font_views.FontButton) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
