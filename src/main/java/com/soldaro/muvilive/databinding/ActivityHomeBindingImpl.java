/*
 * Connects activity_home's views to its three boolean flags. The public constructor has
 * mapBindings fill a seven-slot array: the root, linearLayout2, the two included bindings and
 * three views found by id. The private constructor casts those slots into the base fields,
 * registers the included bindings and invalidates everything. Each setter stores its value, sets
 * one dirty bit, notifies observers and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and recomputes all three visibilities at once. After that it runs the
 * included bindings.
 */
package com.soldaro.muvilive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldaro.muvilive.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two layouts are included straight under the root (slot 0) and take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"no_internet_layout", "no_data_layout"},
                new int[]{2, 3},
                new int[]{R.layout.no_internet_layout, R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        // linearLayout2 is slot 1, found by its binding tag; the views with only an id follow.
        sViewsWithIds.put(R.id.linearLayout3, 4);
        sViewsWithIds.put(R.id.swipe_to_refresh, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The constructor's invalidateAll overwrites this value with 0x8 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (com.soldaro.muvilive.databinding.NoDataLayoutBinding) bindings[3]
                , (com.soldaro.muvilive.databinding.NoInternetLayoutBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
        this.linearLayout2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noDataLayout);
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // The fields start false, so the first pass hides linearLayout2 and both included roots.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1, 0x2 and 0x4 mean isEmpty, noInternet and noData changed; 0x8 means
            // invalidate everything.
            mDirtyFlags = 0x8L;
        }
        // The included layouts are invalidated too, so their views rebind in the same pass.
        noInternetLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either included binding still has work, even when this binding's own
        // bits are clear.
        return noInternetLayout.hasPendingBindings() || noDataLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2, 5 and 4 are the ids of the "isEmpty", "noInternet" and "noData" variables
        if (2 == variableId) {
            // The value must be a non-null Boolean, because it is cast and then unboxed for the
            // boolean setter.
            setIsEmpty((Boolean) variable);
        } else if (5 == variableId) {
            setNoInternet((Boolean) variable);
        } else if (4 == variableId) {
            setNoData((Boolean) variable);
        } else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized (this) {
            // The bit is ORed in, so bits set by other setters stay pending until executeBindings
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNoInternet(boolean NoInternet) {
        this.mNoInternet = NoInternet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setNoData(boolean NoData) {
        this.mNoData = NoData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            // Flags are read and cleared in one locked step. A setter that runs afterwards sets
            // its bit again and requests another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        boolean noInternet = mNoInternet;
        boolean noData = mNoData;
        // Any of the four bits re-evaluates all three visibilities together. For example, isEmpty
        // true, noInternet true and noData false leaves linearLayout2 GONE, the no-internet root
        // VISIBLE and the no-data root GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            // read isEmpty && !noInternet && !noData ? View.VISIBLE : View.GONE
            this.linearLayout2.setVisibility((isEmpty && !noInternet && !noData) ? android.view.View.VISIBLE : android.view.View.GONE);
            // read noInternet ? View.VISIBLE : View.GONE
            this.noInternetLayout.getRoot().setVisibility(noInternet ? android.view.View.VISIBLE : android.view.View.GONE);
            // read noData ? View.VISIBLE : View.GONE
            this.noDataLayout.getRoot().setVisibility(noData ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // This runs on every pass. Each included binding's own dirty flags decide whether it does
        // any work.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(noDataLayout);
    }
}
