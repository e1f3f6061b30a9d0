// Stand-in for yarolegovich's com.yarolegovich.slidingrootnav.SlidingRootNav (sliding-root-nav is not served): the drawer handle.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    SlidingRootNavLayout getLayout();
}
