/*
 * Concrete binding for include_list: a CoordinatorLayout root that contains one include of
 * include_recyclerview. Static tables tell mapBindings which slot each piece goes into, and the
 * constructor registers the child binding as a contained binding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner all keep this binding's dirty bitmask
 * and forward the call to the child, so the two rebind together.
 */
package com.peltenia.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yhtl.video.cgnr.R;

public class IncludeListBindingImpl extends IncludeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 holds the root and slot 1 the included binding. setIncludes(0, ...)
        // says the include sits inside the view in slot 0 and that its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_recyclerview"},
            new int[] {1},
            new int[] {R.layout.include_recyclerview});
        // No plain views with ids need a slot of their own here.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public IncludeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of length 2: the
        // CoordinatorLayout at index 0 and the include_recyclerview binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the contained binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.peltenia.video.databinding.IncludeRecyclerviewBinding) bindings[1]
            );
        // Registers this binding as the child's container, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.recyclerviewBinding);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The layout tag on the root was needed only by mapBindings. It is cleared before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it in replaces any pending bit, including flag
                // 0.
                mDirtyFlags = 0x2L;
        }
        recyclerviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the child is asked afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewBinding((com.peltenia.video.databinding.IncludeRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerviewBinding(com.peltenia.video.databinding.IncludeRecyclerviewBinding RecyclerviewBinding
, int fieldId) {
        // 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0; executeBindings later clears it together with every other bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as handled and nothing is stored, because this binding tracks no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observation in it follows this
        // binding's lifecycle.
        recyclerviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during execution
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right away instead of waiting for its own scheduled
        // frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(recyclerviewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerviewBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
