/*
 * Fills the task detail views from a RESULT record. setResult() or invalidateAll() sets bits in
 * dirtyFlags and calls requestRebind(). executeBindings() then takes and clears those bits under
 * the lock, reads the title, completion flag, points, date, description and action, and writes
 * them to five text views and the status icon. invalidateAll() and executeBindings() also act on
 * the upload sheet binding, and hasPendingBindings() consults it when no local bit is set.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.tasksresponse.RESULT;
import com.stalinani.R;

public class TaskDetailBindingImpl extends TaskDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Has 25 slots, matching the count given to mapBindings. The upload sheet layout included
    // under slot 1 lands in slot 8, and ids map to slots 9 to 24. Slots 2 to 7 are not listed
    // here; the private constructor reads the title, date, points, status icon, action and
    // description views from them.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, new String[]{"bottom_sheet_upload_images"}, new int[]{8}, new int[]{R.layout.bottom_sheet_upload_images});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.ll_main_container, 10);
    sViewsWithIds.put(R.id.iv_social_icon, 11);
    sViewsWithIds.put(R.id.ll_rewards_container, 12);
    sViewsWithIds.put(R.id.fl_media_set, 13);
    sViewsWithIds.put(R.id.rv_image_video_slider, 14);
    sViewsWithIds.put(R.id.iv_singleImage, 15);
    sViewsWithIds.put(R.id.iv_play_icon, 16);
    sViewsWithIds.put(R.id.fl_social_task_action_item, 17);
    sViewsWithIds.put(R.id.tv_expire_time, 18);
    sViewsWithIds.put(R.id.tv_instruction, 19);
    sViewsWithIds.put(R.id.tv_share, 20);
    sViewsWithIds.put(R.id.rv_uploaded_images, 21);
    sViewsWithIds.put(R.id.empty_space, 22);
    sViewsWithIds.put(R.id.blur_behind, 23);
    sViewsWithIds.put(R.id.iv_fab, 24);
  }

  /**
   * Slot 0, the layout root.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Slot 1, the view that holds the include placed in slot 8 by setIncludes(1, ...).
   */
  @NonNull
  private final CoordinatorLayout coordinator;

  /**
   * Starts with all bits set. The constructor's call to invalidateAll() then replaces this with 0x4.
   */
  private long dirtyFlags = -1;

  public TaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // mapBindings walks the view tree once and returns the 25-slot array that the private
    // constructor casts.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
  }

  /**
   * Bit 0x2 marks RESULT as changed. executeBindings() recomputes every view when 0x2 or 0x4 is set.
   */
  @Override
  public void setResult(@Nullable RESULT result) {
    // Stored before requestRebind(), so the scheduled executeBindings() reads this value.
    this.mResult = result;
    synchronized (this) {
        // OR keeps other pending bits, such as 0x4 from invalidateAll().
        dirtyFlags |= 0x2L;
    }
    // 9 is the id that setVariable() routes to setResult(); listeners for that id are told the
    // property changed.
    notifyPropertyChanged(9);
    // Schedules executeBindings() rather than running it at once.
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when no local bit is set, so pending work in the sheet alone still counts.
    if (uploadSheet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // executeBindings() tests 0x6, so this bit alone makes it redo every view even if mResult
        // is unchanged.
        dirtyFlags = 0x4L;
    }
    // The sheet's views are not covered by this binding's flags, so the sheet is invalidated
    // separately.
    uploadSheet.invalidateAll();
    requestRebind();
  }

  private TaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the TaskDetailBinding parameter order. For example, blurBehind comes from
    // slot 23, the upload sheet binding from slot 8 and the title text from slot 2.
    super(bindingComponent, root, 1 , (android.view.View) bindings[23], (android.widget.Space) bindings[22]
        , (android.widget.FrameLayout) bindings[13], (android.widget.FrameLayout) bindings[17]
        , (com.draroto.databinding.UploadImagesSheetBinding) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.ImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[12]
        , (com.gtomato.android.ui.widget.CarouselView) bindings[14], (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.draroto.customviews.IpacActionBar) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    // Tags are cleared on the views executeBindings() writes to, and on the root and coordinator.
    this.statusIcon.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.coordinator.setTag(null);
    this.dateText.setTag(null);
    this.pointsText.setTag(null);
    this.actionText.setTag(null);
    this.descriptionText.setTag(null);
    this.taskTitleText.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, because it touches uploadSheet and requests a rebind
    // that reads these views.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setResult() during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String mResultTaskTitle = null;
    java.lang.String mResultPoints = null;
    android.graphics.drawable.Drawable statusIconAndroidDrawableDrawableGetRootViewContextStatusIconTasksCompletedItem1AndroidDrawableDrawableStatusIconTasksIncompleteItem1 = null;
    boolean mResultTaskCompleted1 = false;
    // Read once into a local, so the whole pass uses one record even if setResult() runs
    // meanwhile.
    com.draroto.models.tasksresponse.RESULT mResult = this.mResult;
    java.lang.String actionTextMResultActionToUpperCase = null;
    java.lang.String mResultFormattedDate = null;
    java.lang.String mResultAction = null;
    java.lang.String mResultTaskDescription = null;
    java.lang.String mResultTaskCompleted = null;

    // 0x6 combines 0x2 (result changed) and 0x4 (invalidateAll). If neither bit is set, the locals
    // keep their null or false defaults and no view is written.
    long dirtyFlagsAndInvalidateAll = dirtyFlags & 0x6L;
    if (dirtyFlagsAndInvalidateAll != 0) {



        // With a null result every string stays null, so the views below get null text and the
        // incomplete icon.
        if (mResult != null) {
          // read result.taskTitle
          mResultTaskTitle = mResult.getTaskTitle();
          // read result.taskCompleted
          mResultTaskCompleted = mResult.getTaskCompleted();
          // read result.points
          mResultPoints = mResult.getPoints();
          // read result.formattedDate
          mResultFormattedDate = mResult.getFormattedDate();
          // read result.taskDescription
          mResultTaskDescription = mResult.getTaskDescription();
          // read result.action
          mResultAction = mResult.getAction();
        }


        // read result.taskCompleted.equals("1")
        mResultTaskCompleted1 = (mResultTaskCompleted) != null ? (mResultTaskCompleted).equals("1") : false;
        // Only the exact string "1" counts as complete and picks 0x10 and the complete drawable.
        // Values such as "0", "true" or null pick 0x8 and the incomplete drawable. Either bit
        // changes only the local copy, because the field was already cleared.
        if((dirtyFlagsAndInvalidateAll) != 0) {
          if(mResultTaskCompleted1) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read result.action.toUpperCase()
        actionTextMResultActionToUpperCase = (mResultAction) != null ? (mResultAction).toUpperCase() : null;
        // read result.taskCompleted.equals("1") ? @drawable/drawable_task_complete_done : @drawable/drawable_task_incomplete_done
        statusIconAndroidDrawableDrawableGetRootViewContextStatusIconTasksCompletedItem1AndroidDrawableDrawableStatusIconTasksIncompleteItem1 = mResultTaskCompleted1 ?  ViewDataBinding.getDrawableFromResource(statusIcon, R.drawable.drawable_task_complete_done) : ViewDataBinding.getDrawableFromResource(statusIcon, R.drawable.drawable_task_incomplete_done) ;
    }
    // Views are written only when 0x2 or 0x4 was set; otherwise they keep their last values.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidDrawableDrawableGetRootViewContextStatusIconTasksCompletedItem1AndroidDrawableDrawableStatusIconTasksIncompleteItem1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, mResultFormattedDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, mResultPoints);
      // The action was upper-cased with the default locale, so "share" shows as "SHARE" and null
      // stays null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextMResultActionToUpperCase);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, mResultTaskDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitleText, mResultTaskTitle);
    }
    // The sheet's pending bindings run on every pass, even when this binding had no bits set.
    ViewDataBinding.executeBindingsOn(uploadSheet);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change notification never triggers a rebind here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Matches the id used in setResult()'s notifyPropertyChanged(); any other id returns false. A
    // non-RESULT object throws ClassCastException, while null is passed through.
    if (9 == variableId) {
      setResult((RESULT) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
