// Stand-in for gtomato's com.gtomato.android.ui.widget.CarouselView (carouselview is not served): a horizontal RecyclerView that
// snaps one item at a time, with the members the app calls.
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position, int adapterPosition);
    }

    public interface ViewTransformer {
        /** position is the child's offset from the centre, in items (0 = centred). */
        void transform(View view, float position);
    }

    private final LinearLayoutManager layoutManager;
    private ViewTransformer transformer;
    private OnItemClickListener onItemClickListener;
    private boolean infinite;
    private boolean enableFling = true;
    private int extraVisibleChilds;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (onItemClickListener != null && position != NO_POSITION) {
                        onItemClickListener.onItemClick(getAdapter(), v, position, position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void setTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    /**
     * Only the view cache size follows this value here, while the library uses it for how many
     * extra items show beside the centred one.
     */
    public void setExtraVisibleChilds(int extraVisibleChilds) {
        this.extraVisibleChilds = extraVisibleChilds;
        setItemViewCacheSize(Math.max(2, extraVisibleChilds));
    }

    /**
     * The flag only makes smoothScrollToPosition wrap its target here; the list itself never
     * loops, unlike the library's infinite carousel, which scrolls round without end.
     */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The position of the item nearest the centre, or NO_POSITION when empty. */
    public int getCurrentPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        if (best == NO_POSITION) {
            best = layoutManager.findFirstVisibleItemPosition();
        }
        return best == NO_POSITION ? 0 : best;
    }

    public int getCurrentAdapterPosition() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        int position = getCurrentPosition();
        return count == 0 ? position : position % count;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        if (infinite) {
            position = ((position % count) + count) % count;
        } else if (position < 0 || position >= count) {
            return;
        }
        super.smoothScrollToPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return enableFling && super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            transformer.transform(child, ((child.getLeft() + child.getRight()) / 2f - center) / width);
        }
    }
}
