// Stand-in for yarolegovich's com.yarolegovich.slidingrootnav.callback.DragStateListener (sliding-root-nav is not served), in the
// form the app's build of the drawer library calls it: onDragStart when the menu starts to move, onDragEnd when it settles.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd();
}
