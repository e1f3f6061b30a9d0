/*
 * Binds the live stream screen, whose views include a player view, a hearts animation view, a
 * comment list, a message field and accept and reject buttons. The public constructor lets
 * mapBindings fill a sixteen-slot array from the id table. The private constructor passes fifteen
 * views to the superclass in that class's parameter order and keeps slot 0 as the FrameLayout
 * root. invalidateAll, executeBindings and hasPendingBindings share one dirty flag under the
 * object's lock, and a pass only resets it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.petersamokhin.android.floatinghearts.HeartsView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.stalinani.R;

public class LiveStreamBinding extends VideoHeartsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 1 to 15 are assigned here, and the count of 16 passed to mapBindings covers these
        // plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLive, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.youtubePlayerView, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tvLiveCount, 5);
        sViewsWithIds.put(R.id.rvComments, 6);
        sViewsWithIds.put(R.id.heartsView, 7);
        sViewsWithIds.put(R.id.ivHeart, 8);
        sViewsWithIds.put(R.id.rlMessage, 9);
        sViewsWithIds.put(R.id.edtMessage, 10);
        sViewsWithIds.put(R.id.ivSend, 11);
        sViewsWithIds.put(R.id.rlAnswer, 12);
        sViewsWithIds.put(R.id.tvLive, 13);
        sViewsWithIds.put(R.id.accept, 14);
        sViewsWithIds.put(R.id.reject, 15);
    }

    public LiveStreamBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Only clears the flag under the lock, so hasPendingBindings returns false until invalidateAll
     * runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LiveStreamBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Slots are not read in order: accept and reject (slots 14 and 15) are the first and
        // seventh arguments. A layout change that alters a view's type must update the matching
        // cast.
        super(bindingComponent, root, 0,
                (FloatingActionButton) bindings[14],
                (AppCompatEditText) bindings[10],
                (HeartsView) bindings[7],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[11],
                (FloatingActionButton) bindings[15],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[9],
                (RecyclerView) bindings[6],
                (ScrollView) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[5],
                (YouTubePlayerView) bindings[3]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's layout tag once the array is built.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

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
