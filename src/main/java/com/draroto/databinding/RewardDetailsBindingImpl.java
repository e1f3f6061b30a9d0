/*
 * Fills a reward-detail row from a ResultDataModel. setModel, also reached through setVariable
 * with id 2, stores the model, sets a dirty bit and asks for a rebind. executeBindings then copies
 * and clears the flags under a lock, reads each model value once, works out visibility and the
 * approval text colour, and writes them to the views. mapBindings finds the views with expressions
 * from their layout tags and puts them in slots 1 to 7, while viewIds only adds the LinearLayout
 * at slot 8.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.ResultDataModel;
import com.stalinani.R;

public class RewardDetailsBindingImpl extends RewardDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only the view without an expression needs an id entry; slots 1 to 7 come from tags on
        // the bound views, hence the 9-slot array.
        viewIds.put(R.id.ll_rewards_details, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;

    public RewardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private RewardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            );
        // Each bound view, including the private titleText from slot 5, has its tag cleared after
        // mapping.
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.pointText.setTag(null);
        this.timeText.setTag(null);
        this.descriptionText.setTag(null);
        this.approvalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and 0x1 is set by setModel; executeBindings treats
                // either one (mask 0x5) as a reason to reread the model.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ResultDataModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires the change for property id 2, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setModel arriving during the bind
            // sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelCreatedDate = null;
        java.lang.String modelDescription = null;
        boolean modelIsRejected = false;
        android.graphics.drawable.Drawable modelIconType = null;
        boolean modelIsShowDate = false;
        java.lang.String modelCreatedTime = null;
        java.lang.String modelPendingApprovalText = null;
        // The model is read into a local once, so every value below comes from the same object
        // even if setModel runs meanwhile.
        com.draroto.models.walletmodel.ResultDataModel model = this.model;
        java.lang.String modelTitle = null;
        android.graphics.drawable.Drawable modelCoinType = null;
        boolean modelIsPending = false;
        java.lang.String modelPoint = null;
        int modelIsShowDateViewVISIBLEViewGONE = 0;
        int colorApprovalText = 0;
        int modelIsShowPendingApprovalViewVISIBLEViewGONE = 0;
        boolean modelIsShowPendingApproval = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every string stays null and every boolean false. The date and
                // approval views are then hidden, and the approval colour ends up green.
                if (model != null) {
                    // read model.createdDate
                    modelCreatedDate = model.getCreatedDate();
                    // read model.coinType
                    modelCoinType = model.getCoinType();
                    // read model.pendingApprovalText
                    modelPendingApprovalText = model.getPendingApprovalText();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.pending
                    modelIsPending = model.isPending();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isShowPendingApproval
                    modelIsShowPendingApproval = model.isShowPendingApproval();
                    // read model.isShowDate
                    modelIsShowDate = model.isShowDate();
                    // read model.point
                    modelPoint = model.getPoint();
                    // read model.iconType
                    modelIconType = model.getIconType();
                    // read model.createdTime
                    modelCreatedTime = model.getCreatedTime();
                }
            // These bits record which branch each boolean took, on the local flag copy. Only 0x40,
            // set when the entry is pending, is read later, to decide whether isRejected matters.
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelIsPending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelIsShowPendingApproval) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelIsShowDate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isShowDate ? View.VISIBLE : View.GONE
                modelIsShowDateViewVISIBLEViewGONE = modelIsShowDate ? View.VISIBLE : View.GONE;
                // read model.isShowPendingApproval ? View.VISIBLE : View.GONE
                modelIsShowPendingApprovalViewVISIBLEViewGONE = modelIsShowPendingApproval ? View.VISIBLE : View.GONE;
        }

        // isRejected is only read for pending entries; otherwise modelIsRejected keeps its false
        // default.
        if ((dirtyFlags & 0x40L) != 0) {



                if (model != null) {
                    // read model.isRejected()
                    modelIsRejected = model.isRejected();
                }
        }
        // Example: a pending, rejected entry gives holo_red_dark, and a pending entry that is not
        // rejected gives text_red.
        if ((dirtyFlags & 0x40L) != 0) {
            if(modelIsRejected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }


            // read model.isRejected() ? @android:color/holo_red_dark : @color/text_red
            colorApprovalText = modelIsRejected ? getColorFromResource(approvalText, android.R.color.holo_red_dark) : getColorFromResource(approvalText, R.color.text_red);
        }

        // This block comes after the red choice, so a pending entry keeps red and a settled one is
        // overwritten to green. When the 0x5 mask is set, one of the two always assigns the
        // colour, so the initial 0 is never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            // entries that are no longer pending are shown in green
            if(!modelIsPending) {
                    colorApprovalText = getColorFromResource(approvalText, R.color.text_green);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Views are written only when the model or the invalidate bit changed; a null drawable
            // or text is passed as is to the adapters.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, modelIconType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelCreatedDate);
            this.dateText.setVisibility(modelIsShowDateViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.pointText, modelCoinType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, modelPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelCreatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvalText, modelPendingApprovalText);
                this.approvalText.setTextColor(colorApprovalText);
                this.approvalText.setVisibility(modelIsShowPendingApprovalViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the model variable, and a value of another type throws ClassCastException at the
        // cast. Other ids return false so the caller knows nothing was set.
        if (2 == variableId) {
            setModel((ResultDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
