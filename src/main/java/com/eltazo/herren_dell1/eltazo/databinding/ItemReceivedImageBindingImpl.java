/*
 * Implements the received-image row binding by recording changed inputs in a bit mask and applying
 * only the affected view updates on the next binding pass. The constructor maps the layout into
 * six slots, registers the included day-marker binding and invalidates everything, so the first
 * pass writes all views. Each setter stores its value, sets one bit under the object lock and
 * requests a rebind. executeBindings snapshots and clears the mask, updates the include and views
 * through ChatRoomBindingKt, then runs the include's pending work.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt;

public class ItemReceivedImageBindingImpl extends ItemReceivedImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots: 0 container, 1 profile image, 2 time text, 3 the included day marker, 4
    // card and 5 content image. The include sits inside slot 0 and fills slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"item_day_marker"},
        new int[] {3},
        new int[] {R.layout.item_day_marker});
    // These views have ids but no bound expressions. They are mapped by id to slots 4 and 5 so
    // that mapBindings can still place them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_itemReceivedImage, 4);
    sViewsWithIds.put(R.id.iv_itemReceivedImage_content, 5);
  }

  public ItemReceivedImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemReceivedImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[0]
      , (CardView) bindings[4]
      , (ItemDayMarkerBinding) bindings[3]
      , (ImageView) bindings[5]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.clItemReceivedImageContainer.setTag(null);
    setContainedBinding(this.inclItemReceivedImageDayMarker);
    this.ivItemReceivedImageProfile.setTag(null);
    this.tvItemReceivedImageTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x10 is the full-refresh bit. It overlaps every mask tested in executeBindings
            // (0x12, 0x14 and 0x18), so the next pass updates all views even though no variable
            // bit is set.
            mDirtyFlags = 0x10L;
    }
    inclItemReceivedImageDayMarker.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (inclItemReceivedImageDayMarker.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Variable ids: 9 = needsDayMarker, 7 = message, 10 = profileImgUrl
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any other id, so the caller knows the variable does not belong to this
    // layout. A value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (9 == variableId) {
      setNeedsDayMarker((Boolean) variable);
    }
    else if (7 == variableId) {
      setMessage((Message) variable);
    }
    else if (10 == variableId) {
      setProfileImgUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNeedsDayMarker(@Nullable Boolean NeedsDayMarker) {
    this.mNeedsDayMarker = NeedsDayMarker;
    // This lock matches the one executeBindings uses to read and clear the mask. A bit set from
    // another thread is therefore either captured in the current snapshot or left for the next
    // pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable Message Message) {
    this.mMessage = Message;
    synchronized(this) {
      // Bit 0x4 falls in the 0x14 mask, so a new message updates both the time text and the day
      // marker's message.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setProfileImgUrl(@Nullable String ProfileImgUrl) {
    this.mProfileImgUrl = ProfileImgUrl;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inclItemReceivedImageDayMarker.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclItemReceivedImageDayMarker((ItemDayMarkerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclItemReceivedImageDayMarker(ItemDayMarkerBinding InclItemReceivedImageDayMarker,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Bit 0x1 is in none of the masks in executeBindings. It only makes the mask
                // non-zero, so that a pass runs and reaches executeBindingsOn for the include.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the mask in one locked block means a change made during the pass sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean needsDayMarker = mNeedsDayMarker;
    java.lang.String tvItemReceivedImageTimeMessageTime = null;
    com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message message = mMessage;
    java.lang.String profileImgUrl = mProfileImgUrl;

    // Worked case: after only setMessage the snapshot is 0x4. Since 0x4 & 0x14 is non-zero, the
    // time is read and bound. Since 0x4 & 0x12 and 0x4 & 0x18 are both zero, the day-marker flag
    // and profile image are left alone. A null message passes a null time.
    if ((dirtyFlags & 0x14L) != 0) {
        if (message != null) {
          // read message.time
          tvItemReceivedImageTimeMessageTime = message.getTime();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        inclItemReceivedImageDayMarker.setIsDateChanged(needsDayMarker);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        inclItemReceivedImageDayMarker.setMessage(message);
        ChatRoomBindingKt.bindTime(this.tvItemReceivedImageTime, tvItemReceivedImageTimeMessageTime);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        ChatRoomBindingKt.bindChatImage(this.ivItemReceivedImageProfile, profileImgUrl);
    }
    // Runs last so the included binding renders with the message and flag just set on it.
    executeBindingsOn(inclItemReceivedImageDayMarker);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inclItemReceivedImageDayMarker
      flag 1 (0x2L): needsDayMarker
      flag 2 (0x4L): message
      flag 3 (0x8L): profileImgUrl
      flag 4 (0x10L): null
    flag mapping end*/
}
