// Stand-in for pgreze's com.github.pgreze.reactions.PopupGravity (android-reactions is not served): where the popup opens.
package com.github.pgreze.reactions;

public enum PopupGravity {
    DEFAULT,
    PARENT_LEFT,
    PARENT_RIGHT,
    SCREEN_LEFT,
    SCREEN_RIGHT,
    CENTER
}
