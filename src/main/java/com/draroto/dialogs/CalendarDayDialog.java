/*
 * Builds a full-screen dialog for one calendar day, with its window sized to the display and a
 * transparent background. Its only control is a close button that dismisses it. The date label is
 * filled once, at the end of onCreate, after the binding is inflated and set as content.
 */
package com.draroto.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.draroto.databinding.DialogEventBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.stalinani.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Full-screen dialog that shows the given CalendarDay as text. It formats day.getDate() with "EEE dd"
 * and then appends an English ordinal suffix chosen from day.getDay().
 */
public class CalendarDayDialog extends Dialog {

    private DialogEventBinding binding;
    /**
     * Each dialog owns its formatter. Locale.ENGLISH keeps weekday abbreviations in English,
     * matching the English suffixes appended after them.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd", Locale.ENGLISH);
    private CalendarDay day;


    public CalendarDayDialog(@NonNull Context context, CalendarDay day) {
        super(context);
        this.day = day;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogEventBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setCancelable(true);

        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final int width = size.x;
        final int height = size.y;
        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
        }

        binding.ivClose.setOnClickListener(view -> dismiss());
        showDate();
    }

    /**
     * Example: a date formatting as "Wed 22" gives 22 % 10 = 2, so "nd" and "Wed 22nd". A 31 gives
     * "Wed 31st". A 12 falls in the 11 to 13 range, so it gets "th" instead of "nd".
     */
    private void showDate(){
        StringBuilder dateToSet = new StringBuilder(dateFormat.format(day.getDate()));
        // getDay() is the day of month, 1 to 31, and only it decides the suffix. The text before
        // the suffix comes from getDate().
        final int date = day.getDay();
        // 11th, 12th and 13th take "th" whatever their last digit
        if(date >= 11 && date <= 13){
            dateToSet.append("th");
        } else {
            // Here only the last digit matters: 1, 21 and 31 take "st"; 2 and 22 take "nd"; 3 and
            // 23 take "rd"; every other day takes "th".
            switch (date % 10) {
                case 1:
                    dateToSet.append("st");
                    break;
                case 2:
                    dateToSet.append("nd");
                    break;
                case 3:
                    dateToSet.append("rd");
                    break;
                default:
                    dateToSet.append("th");
                    break;
            }
        }
        binding.tvDate.setText(dateToSet.toString());
    }


}
