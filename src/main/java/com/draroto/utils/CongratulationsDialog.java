/*
 * Shows a title-less dialog pinned to the bottom of the screen with a message, and it closes
 * itself after five seconds unless it is closed first. onCreate schedules the auto-dismiss on a
 * Handler, and dismiss cancels it so it cannot fire after the dialog closes. Tapping the view
 * button cancels the timer, passes the clicked view to the ObjectListener and then closes the
 * dialog.
 */
package com.draroto.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.draroto.listeners.ObjectListener;
import com.stalinani.R;

public class CongratulationsDialog extends Dialog implements View.OnClickListener {

    TextView headingView;
    private String message;
    private Handler handler;
    private Runnable dismissRunnable;
    private ObjectListener listener;

    public CongratulationsDialog(Context context, String message, ObjectListener listener){
        super(context);
        this.message = message;
        // The no-argument Handler binds to the current thread's Looper, so the dialog must be
        // built on a thread that has one, usually the main thread.
        handler = new Handler();
        this.listener = listener;
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // Both null checks matter because dismiss can run before onCreate has created the
        // runnable.
        if (handler != null && dismissRunnable != null){
            handler.removeCallbacks(dismissRunnable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_congratulations);
        headingView = findViewById(R.id.tv_heading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        headingView.setText(message);
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        // 5000 ms delay. The runnable calls this dialog's own dismiss, which also removes it from
        // the handler.
        handler.postDelayed(dismissRunnable, 5000);
        // The heading is wired to onClick as well, but onClick only acts on the view button, so a
        // tap on the heading does nothing.
        headingView.setOnClickListener(this);
        findViewById(R.id.btn_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_view){
            if (handler != null && dismissRunnable != null){
                handler.removeCallbacks(dismissRunnable);
            }
            // The listener is called before the dialog closes, with the button view as the object.
            // The constructor does not check it for null.
            listener.onObjectReceived(view);
            dismiss();
        }
    }
}
