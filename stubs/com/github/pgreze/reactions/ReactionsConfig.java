// Stand-in for pgreze's com.github.pgreze.reactions.ReactionsConfig (android-reactions is not served): the popup's settings.
package com.github.pgreze.reactions;

import kotlin.jvm.functions.Function1;

public final class ReactionsConfig {
    final int[] reactions;
    final int reactionSize;
    final int horizontalMargin;
    final int verticalMargin;
    final PopupGravity popupGravity;
    final Function1<Integer, CharSequence> reactionTextProvider;

    ReactionsConfig(int[] reactions, int reactionSize, int horizontalMargin, int verticalMargin,
                    PopupGravity popupGravity, Function1<Integer, CharSequence> reactionTextProvider) {
        this.reactions = reactions;
        this.reactionSize = reactionSize;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.popupGravity = popupGravity;
        this.reactionTextProvider = reactionTextProvider;
    }
}
