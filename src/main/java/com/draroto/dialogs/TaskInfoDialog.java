/*
 * Pop-up showing a task's title and description. Tapping the title dismisses it and hands the task
 * to the listener. onCreate sets the layout, sizes the window to the full width and a reduced
 * height, then calls bindViews and registerListeners in that order. A press inside the window's
 * hit rectangle also dismisses it.
 */
package com.draroto.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.draroto.models.tasksresponse.RESULT;
import com.stalinani.R;

import io.reactivex.annotations.NonNull;

public class TaskInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private RESULT task;
    private TextView titleView;
    private OnTaskSelectedListener listener;

    public TaskInfoDialog(@NonNull Context context, RESULT task, OnTaskSelectedListener listener) {
        super(context);
        this.context = context;
        this.task = task;
        this.listener = listener;
    }


    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        // task must be non-null, since its title and description fill the two text views.
        titleView.setText(task.getTaskTitle());

        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(task.getTaskDescription());

    }

    /**
     * Only the title is clickable. This must run after bindViews sets titleView.
     */
    private void registerListeners() {
        titleView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_pop_up);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize gives pixels, so a 1080x2340 display gives a 1080x1940 window.
        display.getSize(size);
        int width = size.x;
        // Leave 400px of the screen height uncovered
        int height = size.y - 400;

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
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
        // The dialog dismisses before the callback. The listener is called directly, so it must be
        // non-null.
        if (id == R.id.tv_title) {
            dismiss();
            listener.onTaskSelected(task);
        }
    }

    /**
     * Receives the same task object the dialog was built with.
     */
    public interface OnTaskSelectedListener {
        void onTaskSelected(RESULT result);
    }

}
