package app.story.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of one story in turn inside a container: a row of progress bars on top (one per
 * item, drawn with the given progress drawable) and the current item's view below. Each item stays
 * for its duration, then the next one is shown; after the last one the listener hears
 * onStoriesFinished. A tap on the left third steps back, elsewhere skips ahead.
 */
public class StoryPlayer {

    private static final long TICK_MS = 50;

    private final List<StoryItem> items;
    private final StoryListener listener;
    private final LinearLayout root;
    private final FrameLayout content;
    private final List<ProgressBar> bars = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int index = -1;
    private long elapsed;
    private boolean paused = true;
    private boolean finished;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (paused || finished) {
                return;
            }
            // The activity drops a story by clearing the container; a player taken off the screen
            // stops.
            if (root.getParent() == null) {
                pause(true);
                return;
            }
            elapsed += TICK_MS;
            long total = items.get(index).duration * 1000L;
            bars.get(index).setProgress(total > 0 ? (int) Math.min(1000, elapsed * 1000 / total) : 1000);
            if (elapsed >= total) {
                skip();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public StoryPlayer(Context context, List<StoryItem> items, ViewGroup container, StoryListener listener,
                       int progressDrawable) {
        this.items = items;
        this.listener = listener;

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setOrientation(LinearLayout.HORIZONTAL);
        int gap = Math.round(2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            Drawable drawable = ContextCompat.getDrawable(context, progressDrawable);
            if (drawable != null) {
                bar.setProgressDrawable(drawable.mutate());
            }
            bar.setMax(1000);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, gap * 2, 1f);
            params.setMargins(gap, gap, gap, gap);
            progressRow.addView(bar, params);
            bars.add(bar);
        }
        root.addView(progressRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        content = new FrameLayout(context);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() < v.getWidth() / 3f) {
                        previous();
                    } else {
                        skip();
                    }
                }
                return true;
            }
        });
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void start() {
        finished = false;
        show(0);
    }

    /**
     * Stops the clock; with pauseMedia a playing video is paused too.
     */
    public void pause(boolean pauseMedia) {
        paused = true;
        handler.removeCallbacks(ticker);
        if (pauseMedia && index >= 0 && items.get(index).view instanceof VideoView) {
            ((VideoView) items.get(index).view).pause();
        }
    }

    /**
     * Restarts the clock (and a paused video) where it stopped.
     */
    public void resume() {
        if (!paused || finished || index < 0) {
            return;
        }
        if (items.get(index).view instanceof VideoView) {
            VideoView videoView = (VideoView) items.get(index).view;
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
        runClock();
    }

    /**
     * Shows the next item, or ends the story after the last one.
     */
    public void skip() {
        if (finished || index < 0) {
            return;
        }
        bars.get(index).setProgress(1000);
        if (index + 1 < items.size()) {
            show(index + 1);
        } else {
            pause(true);
            finished = true;
            listener.onStoriesFinished();
        }
    }

    /**
     * Sets the duration (seconds) of the item at position, e.g. a video's real length once known,
     * and lets its clock run if it is the current item.
     */
    public void setDuration(int position, int duration) {
        if (duration > 0) {
            items.get(position).duration = duration;
        }
        if (position == index) {
            resume();
        }
    }

    private void previous() {
        if (index < 0) {
            return;
        }
        bars.get(index).setProgress(0);
        show(Math.max(0, index - 1));
    }

    private void show(int position) {
        if (items.isEmpty()) {
            finished = true;
            listener.onStoriesFinished();
            return;
        }
        pause(true);
        if (index >= 0 && items.get(index).view instanceof VideoView) {
            ((VideoView) items.get(index).view).stopPlayback();
        }
        index = position;
        elapsed = 0;
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < position ? 1000 : 0);
        }
        content.removeAllViews();
        content.addView(items.get(position).view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        runClock();
        listener.onStoryShown(items.get(position).view, this, position);
    }

    private void runClock() {
        paused = false;
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK_MS);
    }
}
