package app.story.player;

import android.view.View;

/**
 * Told by StoryPlayer when an item comes on screen and when the last item has run out.
 */
public interface StoryListener {

    void onStoryShown(View view, StoryPlayer storyPlayer, int position);

    void onStoriesFinished();
}
