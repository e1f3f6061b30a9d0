// Stand-in for yarolegovich's com.yarolegovich.slidingrootnav.SlidingRootNavLayout (sliding-root-nav is not served): holds the
// menu view under the activity's content; opening slides the content aside to show the menu, closing slides it back.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's layout, no swipe moves the menu here; only openMenu and closeMenu do.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    /**
     * The content slides 70% of this layout's width without shrinking. The library defaults to 180
     * dp and scales the content down.
     */
    private static final float DRAG_DISTANCE_FRACTION = 0.7f;

    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private View rootView;
    private View menuView;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean menuOpened;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menuView) {
        this.menuView = menuView;
        menuView.setVisibility(INVISIBLE);
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
        rootView.setOnTouchListener((v, event) -> menuOpened && !contentClickableWhenMenuOpened);
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public void openMenu() {
        changeMenuVisibility(true);
    }

    @Override
    public void closeMenu() {
        changeMenuVisibility(false);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void changeMenuVisibility(boolean open) {
        if (open == menuOpened) {
            return;
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        menuOpened = open;
        if (open) {
            menuView.setVisibility(VISIBLE);
        }
        float distance = open ? getWidth() * DRAG_DISTANCE_FRACTION : 0f;
        rootView.animate().translationX(distance).setDuration(200).withEndAction(() -> {
            if (!menuOpened) {
                menuView.setVisibility(INVISIBLE);
            }
            for (DragStateListener listener : dragStateListeners) {
                listener.onDragEnd();
            }
        }).start();
    }
}
