/*
 * Binds the logout dialog layout, which has no variables or expressions. The constructor locates
 * the FrameLayout root and five views with ids, gives those views to the base class, and requests
 * one pass. The dirty flag only tracks whether that empty pass has run, and executeBindings simply
 * resets it.
 */
package com.soldaro.muvilive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldaro.muvilive.R;

public class LogoutDialogLayoutBindingImpl extends LogoutDialogLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 5 of a six-slot array, and slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.stream_title, 3);
        sViewsWithIds.put(R.id.logout, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    private final FrameLayout mboundView0;

    public LogoutDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LogoutDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order is cancel, logout, relativeLayout, streamTitle and textView4,
        // which come from slots 5, 4, 1, 3 and 2.
        super(bindingComponent, root, 0
            , (com.soldaro.font_views.FontButton) bindings[5]
            , (com.soldaro.font_views.FontButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.soldaro.font_views.FontTextView) bindings[3]
            , (com.soldaro.font_views.FontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it stays set until executeBindings clears it.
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
        // Takes any id and value, stores nothing and returns true.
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
            // Nothing is evaluated, so clearing the flag is the whole pass and ends any pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
