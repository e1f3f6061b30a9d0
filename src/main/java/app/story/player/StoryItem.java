package app.story.player;

import android.view.View;

/**
 * One item of a story: the view that shows it (image, video or text) and how long it stays, in
 * seconds.
 */
public class StoryItem {

    final View view;
    int duration;

    public StoryItem(View view, int duration) {
        this.view = view;
        this.duration = duration;
    }
}
