/*
 * Plays a horizontal list of stories passed through intent extras and turns each story into a
 * StoryPlayer sequence of text, image or video items inside container. currentPosition selects the
 * story in both the list and the adapter, and currentIndex tracks the item being shown within it.
 * nextStory, previousStory and onViewPositioned change the story, scroll the list and rebuild the
 * player. The player's callbacks load each item's media, pausing and resuming or skipping as
 * needed, and either advance to the next story or finish after the last one.
 */
package com.draroto.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.IpacApplication;
import com.draroto.adapters.NewsAdapter;
import com.draroto.databinding.ContentListBinding;
import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.home.MediaResponse;
import com.draroto.models.home.RESULT;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import app.story.player.StoryItem;
import app.story.player.StoryListener;
import app.story.player.StoryPlayer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StoriesActivity extends RewardActivity implements ViewPositionListener, StoryListener {

    private ContentListBinding binding;
    /**
     * Horizontal and not reversed, so position 0 is at the left edge.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(StoriesActivity.this,
            LinearLayoutManager.HORIZONTAL, false);
    /**
     * Index into the stories list and into the adapter's selection; it starts at the
     * "clicked_position" extra.
     */
    private int currentPosition;
    private ArrayList<RESULT> stories;
    private NewsAdapter adapter;
    private StoryPlayer storyPlayer;
    /**
     * Set to -1 before any item of the current story has been shown, and compared in onStoryShown
     * to detect a repeat of item 0.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stories);

        setupStories();

        binding.imageView.setOnClickListener(view -> finish());
    }

    private void smoothScrollTo(int position) {
        // SNAP_TO_START aligns the target item with the list's start edge on both axes.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Does no bounds check of its own; onStoriesFinished calls it only when the current story is
     * not the last.
     */
    private void nextStory() {
        currentPosition++;
        adapter.setSelectedPosition(currentPosition);
        smoothScrollTo(currentPosition);
        showStoryContent();
    }

    /**
     * Called only from onStoryShown when currentPosition is not 0, so the index never drops below
     * 0.
     */
    private void previousStory() {
        currentPosition--;
        adapter.setSelectedPosition(currentPosition);
        smoothScrollTo(currentPosition);
        showStoryContent();
    }

    private void setupStories() {
        binding.recyclerView.setLayoutManager(layoutManager);

        // Defaults to the first story when the extra is missing.
        currentPosition = getIntent().getIntExtra("clicked_position", 0);
        // Unchecked cast of the serialized list; a missing extra leaves stories null, and
        // showStoryContent then fails on stories.get.
        stories = (ArrayList<RESULT>) getIntent().getSerializableExtra("stories");
        adapter = new NewsAdapter(stories, this, currentPosition);
        binding.recyclerView.setAdapter(adapter);

        smoothScrollTo(currentPosition);
        showStoryContent();
    }

    private void showStoryContent() {
        // Clears the previous story's views before a new StoryPlayer is built for the current
        // story.
        binding.container.removeAllViews();

        RESULT result = stories.get(currentPosition);

        currentIndex = -1;
        // From here on this local list hides the stories field, which has already been read above.
        List<StoryItem> stories = new ArrayList<>();
        // A non-numeric category makes parseInt throw here, outside the try below. Category 9
        // becomes a single centered HTML text item.
        if (9 == Integer.parseInt(result.getNewsCategory())) {
            TextView textView = new TextView(StoriesActivity.this);
            textView.setTextColor(ContextCompat.getColor(StoriesActivity.this, R.color.main_color));
            textView.setText(HtmlCompat.fromHtml(result.getNewsDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            textView.setGravity(Gravity.CENTER);
            stories.add(new StoryItem(textView, 10));
        } else {
            List<MediaResponse> mediaResponse = result.getContentMediaSet();
            if (mediaResponse != null) {
                for (MediaResponse media : mediaResponse) {
                    // Media type "1" becomes an image item; any other value, including null,
                    // becomes a video item.
                    if ("1".equalsIgnoreCase(media.getMediaType())) {
                        //Image View
                        ImageView imageView = new ImageView(StoriesActivity.this);
                        // The URL is kept in the view's tag and read back when the player shows
                        // this item.
                        imageView.setTag(media.getMediaUrl());
                        stories.add(new StoryItem(imageView, 10));
                    } else {
                        //Video View
                        VideoView videoView = new VideoView(StoriesActivity.this);
                        // Video is played through the application's proxy cache URL rather than
                        // the original address.
                        videoView.setTag(IpacApplication.getProxyCacheServer(StoriesActivity.this)
                                .getProxyUrl(media.getMediaUrl()));
                        // 60 is a starting duration that playVideo replaces with the video's real
                        // length once rendering begins.
                        stories.add(new StoryItem(videoView, 60));
                    }
                }
            }
        }

        // If building or starting the player throws, the error is only logged and storyPlayer
        // keeps its previous value.
        try {
            storyPlayer = new StoryPlayer(this, stories, binding.container, this,
                    R.drawable.green_lightgrey_drawable);
            storyPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // storyPlayer is first assigned in onCreate, before onStart; if that failed, the resulting
        // exception is caught here.
        try {
            storyPlayer.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            storyPlayer.pause(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewPositioned(View view, int position) {
        // Jumps straight to the story tapped in the list and restarts playback from that story's
        // first item.
        currentPosition = position;
        smoothScrollTo(currentPosition);
        showStoryContent();
    }

    @Override
    public void onStoriesFinished() {
        // Finishing the last story closes the activity; any earlier story advances to the next
        // one.
        if (currentPosition == stories.size() - 1) {
            finish();
        } else {
            nextStory();
        }
    }

    @Override
    public void onStoryShown(@NotNull View view, @NotNull StoryPlayer storyPlayer, int position) {
        // Item 0 shown again while item 0 is already current moves to the previous story, except
        // on the first story. For example, with currentPosition 3, currentIndex 0 and position 0,
        // story 2 is shown next.
        if (currentPosition != 0 && currentIndex == 0 && position == 0) {
            previousStory();
            return;
        }

        currentIndex = position;

        if (view instanceof ImageView) {
            // Playback pauses until the image arrives. The memory policy makes each load bypass
            // Picasso's memory cache and skip storing the result there.
            storyPlayer.pause(true);

            RequestCreator creator = Picasso.get().load((String) view.getTag());
            creator.memoryPolicy(MemoryPolicy.NO_CACHE,
                    MemoryPolicy.NO_STORE);
            creator.into(((ImageView) view), new Callback() {
                @Override
                public void onSuccess() {
                    try {
                        // Resumes only after the image has loaded, so the item's time starts once
                        // the image is visible.
                        storyPlayer.resume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    try {
                        // A failed image load skips the item instead of leaving the player paused.
                        storyPlayer.skip();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } else if (view instanceof VideoView) {
            // The player stays paused while the video is prepared; playVideo only updates the
            // item's duration when rendering starts.
            storyPlayer.pause(true);
            playVideo((VideoView) view, position, storyPlayer);
        }
    }

    private void playVideo(VideoView videoView, int position, StoryPlayer storyPlayer) {
        videoView.setVideoURI(Uri.parse((String) videoView.getTag()));
        videoView.requestFocus();
        videoView.suspend();
        videoView.start();
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                Log.d("VideoInfo", what + " == " + extra);

                // When the first frame renders, the item's duration becomes the video length in
                // whole seconds. For example, 45,300 ms becomes 45.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    try {
                        storyPlayer.setDuration(position,
                                videoView.getDuration() / 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                try {
                    storyPlayer.skip();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
