/*
 * Concrete binding for the group reservation origin layout. It maps the id'd views into an array,
 * hands them to the abstract parent's fields, and tracks pending work in one dirty-flag word
 * guarded by the instance lock. No layout expression reads the fragment variable, so setting it
 * marks no flag and requests no rebind, and executeBindings only clears the flags.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class FragmentGroupReservationOriginBindingImpl extends FragmentGroupReservationOriginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id'd view to its slot in the bindings array; slot 0 holds the root, so the five
    // children take slots 1 to 5, which is why mapBindings is asked for 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_search, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.ll_delete, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
    sViewsWithIds.put(R.id.tv_ok, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentGroupReservationOriginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentGroupReservationOriginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares no observed fields, consistent with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's tag before setRootTag lets the library later find this binding from the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit ever set here, so hasPendingBindings reports true after invalidation
        // until executeBindings zeroes the word.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the binding variable id of "fragment"
    if (3 == variableId) {
      setFragment((com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationOriginFragment) variable);
    }
    else {
      // Unknown ids return false so a caller can tell that the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationOriginFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
