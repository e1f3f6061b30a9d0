// Stand-in for pgreze's com.github.pgreze.reactions.ReactionsConfigBuilder (android-reactions is not served).
package com.github.pgreze.reactions;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public class ReactionsConfigBuilder {
    private final Context context;
    private int[] reactions = new int[0];
    private int reactionSize;
    private int horizontalMargin;
    private int verticalMargin;
    private PopupGravity popupGravity = PopupGravity.DEFAULT;
    private Function1<Integer, CharSequence> reactionTextProvider;

    public ReactionsConfigBuilder(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        reactionSize = Math.round(36 * density);
        horizontalMargin = Math.round(4 * density);
        verticalMargin = horizontalMargin;
    }

    public ReactionsConfigBuilder withReactions(int[] reactions) {
        this.reactions = reactions;
        return this;
    }

    public ReactionsConfigBuilder withReactionSize(int reactionSize) {
        this.reactionSize = reactionSize;
        return this;
    }

    public ReactionsConfigBuilder withHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
        return this;
    }

    public ReactionsConfigBuilder withVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
        return this;
    }

    public ReactionsConfigBuilder withPopupGravity(PopupGravity popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public ReactionsConfigBuilder withReactionTexts(Function1<Integer, CharSequence> reactionTextProvider) {
        this.reactionTextProvider = reactionTextProvider;
        return this;
    }

    public ReactionsConfig build() {
        return new ReactionsConfig(reactions, reactionSize, horizontalMargin, verticalMargin, popupGravity, reactionTextProvider);
    }
}
