/*
 * Implements the stop-stream dialog binding by locating views once at construction and copying the
 * message string into the title text view whenever it is marked dirty. mDirtyFlags uses bit 0x1
 * for a changed message and bit 0x2 for a full invalidation. setMessage and invalidateAll set bits
 * and request a rebind, and executeBindings later takes and clears the flags under the instance
 * lock before applying the text. The lock keeps a setter on one thread from losing a bit that a
 * bind on another thread is clearing.
 */
package com.soldaro.muvilive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldaro.muvilive.R;

public class StopStreamDialogLayoutBindingImpl extends StopStreamDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // and slot 1 is streamTitle, which has a binding expression and is found by tag instead.
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.start_stream, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StopStreamDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the bound title, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StopStreamDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.soldaro.font_views.FontButton) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.soldaro.font_views.FontButton) bindings[4]
                , (com.soldaro.font_views.FontTextView) bindings[1]
                , (com.soldaro.font_views.FontTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so later binding
        // passes do not treat them as unbound.
        this.mboundView0.setTag(null);
        this.streamTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit; executeBindings tests against 0x3, so this bit alone
            // is enough to re-apply the message.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "message" variable
        if (3 == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 3, the message, changed, and then
        // schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        // Example: after setMessage alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is set; with flags 0 the view is left as is. A null message is handed to setText
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamTitle, message);
        }
    }
}
