/*
 * Shows a full-width reward pop-up whose background image depends on the day number passed in.
 * onCreate sets the layout and styles the window, then bindViews finds the three views and picks
 * the background, and registerListeners routes their clicks to onClick. A collect click dismisses
 * the dialog and then calls the listener, and a close click only dismisses it. A press inside the
 * window's hit rectangle also dismisses it.
 */
package com.draroto.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stalinani.R;

import io.reactivex.annotations.NonNull;

public class RewardsDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can reach the window manager service.
     */
    private Context context;
    private RewardsListener listener;
    private int day;
    private RelativeLayout rewardsLayout;
    private TextView collectButton;
    private ImageView closeButton;

    public RewardsDialog(@NonNull Context context, RewardsListener listener, int day) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.day = day;
    }

    private void bindViews() {
        rewardsLayout = findViewById(R.id.rr_rewards);
        collectButton = findViewById(R.id.tv_collect);
        closeButton = findViewById(R.id.iv_close);

        // Only days 1 to 3 have a background, so any other value keeps the layout's own
        // background.
        if (this.day == 1) {
            rewardsLayout.setBackgroundResource(R.drawable.day_1);
        } else if (this.day == 2) {
            rewardsLayout.setBackgroundResource(R.drawable.day_2);
        } else if (this.day == 3) {
            rewardsLayout.setBackgroundResource(R.drawable.day_3);
        }

    }

    /**
     * Must run after bindViews, because the three fields stay null until then. A click on the
     * rewards layout reaches onClick but matches neither id, so it does nothing.
     */
    private void registerListeners() {
        rewardsLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_pop_up);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The window size is in pixels. On a 1080x1920 display the window is 1080x1520, and the
        // factor 1.0 leaves both values unchanged.
        int width = display.getWidth();
        // Leave 400px of the screen height uncovered
        int height = display.getHeight() - 400;

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // Must follow setContentView, or findViewById finds nothing.
        bindViews();
        registerListeners();


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dismiss on a press that lands within the window's bounds
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);
            if (dialogBounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
                return false;
            }
        }
        // Other events go to Dialog's default handling, which can cancel the dialog because it is
        // cancelable on outside touch.
        return super.onTouchEvent(event);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog dismisses before the callback runs. The listener is called directly, so the
        // constructor must receive a non-null one.
        if (id == R.id.tv_collect) {
            dismiss();
            listener.onCollectClicked();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    public interface RewardsListener {
        void onCollectClicked();
    }


}
