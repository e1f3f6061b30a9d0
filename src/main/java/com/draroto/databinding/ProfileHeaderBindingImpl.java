/*
 * Binds a profile header card: the CardView root is slot 0, and seven child views fill slots 1 to
 * 7 of the array mapBindings builds. The private constructor passes them to ProfileHeaderBinding,
 * whose public root field gets the ConstraintLayout from slot 5 rather than the CardView. Nothing
 * is bound by expression, so the rebind cycle only sets and clears a single flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Each id's slot decides which base field receives that view. For example, count gets slot
        // 4, the view with id tv_user_reward, and label gets slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_user_profile_image, 1);
        viewIds.put(R.id.user_ll, 2);
        viewIds.put(R.id.user_name_title, 3);
        viewIds.put(R.id.tv_user_reward, 4);
        viewIds.put(R.id.cl_referral, 5);
        viewIds.put(R.id.tv_followers_title, 6);
        viewIds.put(R.id.tv_followers_count, 7);
    }
    // views
    @NonNull
    private final CardView rootCard;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileHeaderBinding's parameter order; the LinearLayout from slot 2 is
        // passed as userLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // The CardView is kept privately because no base field takes it; its tag is cleared before
        // setRootTag links root to this binding.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value signals pending work.
                dirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
        return variableSet;
    }
}
