/*
 * Shows one ContentListDetails stream on a ConstraintLayout screen. setStream, or setVariable with
 * id 6, stores the stream and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit
 * makes executeBindings read the stream's name, valid-path flag, streaming flag and HLS path. From
 * those values it sets a text, a hint, the visibility of two views, and the start button's
 * background and label. The dirty bits are read and written under the binding's own lock, so a
 * change that arrives during a pass is handled by the next pass.
 */
package com.soldaro.muvilive.databinding;

import android.view.View;

import com.soldaro.muvilive.R;

public class HomeSingleLayoutBindingImpl extends HomeSingleLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views carry ids but no expressions: root goes to slot 6 and copy goes to slot 7. Slots 0
     * to 5 hold the other views that the constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.copy, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.soldaro.font_views.FontTextView mboundView1;
    private final com.soldaro.font_views.FontTextView mboundView3;
    private final android.widget.LinearLayout mboundView4;

    public HomeSingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds an eight-slot view array, indexes 0 to 7, which the private constructor then
        // casts and hands out. The count must be greater than the highest slot used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeSingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.soldaro.font_views.FontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.soldaro.font_views.FontButton) bindings[2]
            );
        // Clearing each mapped view's tag removes the marker that mapBindings used to find the
        // view.
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldaro.font_views.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.soldaro.font_views.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.startStream.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. Assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do, whether it is 0x1 from
            // setStream or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the stream, and a value of another type throws ClassCastException at
        // the cast. Every other id returns false.
        if (6 == variableId) {
            setStream((com.soldaro.muvilive.webservice.contentList.ContentListOutput.ContentListDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStream(com.soldaro.muvilive.webservice.contentList.ContentListOutput.ContentListDetails Stream) {
        this.mStream = Stream;
        synchronized(this) {
            // Marks only the stream bit. The OR keeps any pending 0x2 request for a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A setStream that
            // arrives during the pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streamName = null;
        java.lang.String muviHlsPath = null;
        boolean streamValid = false;
        boolean isStreamStarted = false;
        // Reads mStream once so that every view in this pass uses the same object.
        com.soldaro.muvilive.webservice.contentList.ContentListOutput.ContentListDetails stream = mStream;
        boolean isEmpty = false;
        int muviHidden = 0;
        android.graphics.drawable.Drawable startBtnDrawable = null;
        java.lang.String startBtnLabel = null;

        // Mask 0x3 covers bit 0x1 (stream set) and bit 0x2 (full refresh). For example, after
        // setStream the flags are 0x1, and 0x1 & 0x3 = 1, so everything below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null stream keeps the defaults: no name, no hint, valid is false and streaming
                // is false.
                if (stream != null) {
                    // read stream.contentName
                    streamName = stream.getContentName();
                    // read stream.validPath
                    streamValid = stream.isValidPath();
                    // read stream.streamingActive
                    isStreamStarted = stream.isStreamingActive();
                    // read stream.hlsPath
                    muviHlsPath = stream.getHlsPath();
            }


                // read !stream.validPath
                isEmpty = !streamValid;
            if((dirtyFlags & 0x3L) != 0) {
                if(streamValid) {
                        // Bits 0x10 to 0x80 record which side of each choice was taken. They go
                        // only into the local copy, so they never keep hasPendingBindings true.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStreamStarted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isEmpty ? View.GONE : View.VISIBLE
                muviHidden = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read AppCompatResources.getDrawable(startStream.getContext(), isStreamStarted ? R.drawable.stop_stream_bg : R.drawable.login_btn_bg)
                startBtnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(startStream.getContext(), isStreamStarted ? R.drawable.stop_stream_bg : R.drawable.login_btn_bg);

                // read isStreamStarted ? startStream.getResources().getString(R.string.stop_stream) : startStream.getResources().getString(R.string.start_stream)
                startBtnLabel = (isStreamStarted) ? (startStream.getResources().getString(R.string.stop_stream)) : (startStream.getResources().getString(R.string.start_stream));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sets the hint of email to the HLS path, not its text.
            this.email.setHint(muviHlsPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, streamName);
            // Slots 3 and 4 share one visibility value, so they hide and show together.
            this.mboundView3.setVisibility(muviHidden);
            this.mboundView4.setVisibility(muviHidden);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.startStream, startBtnDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startStream, startBtnLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
