/*
 * Builds a contact screen for MainMenuActivity. One click handler routes taps by view id to chat,
 * a phone dialer, an email chooser, a file-upload sheet or one of two live-stream activities. A
 * month calendar highlights today and tomorrow and opens CalendarDayDialog for any tapped day.
 * onAttach must run first because every branch and the calendar setup use the cast host activity,
 * and the binding exists only after onCreateView, so listeners and calendar setup wait until
 * onViewCreated.
 */
package com.draroto.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.activities.ChatActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.PeriscopeLiveActivity;
import com.draroto.databinding.MksConnectBinding;
import com.draroto.dialogs.CalendarDayDialog;
import com.draroto.dialogs.FileUploadSheet;
import com.draroto.live.YoutubeLiveActivity;
import com.draroto.utils.DateHighlightDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.stalinani.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class ConnectHomeFragment extends Fragment implements View.OnClickListener {
    private MainMenuActivity mainActivity;
    private MksConnectBinding binding;
    /**
     * Formats the full month name in English whatever the device locale, e.g. "March"; both places
     * that fill tvSubtitle share it.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);

    /**
     * Registers this fragment for all six section layouts; onClick tells them apart only by view
     * id, and an id with no matching case does nothing.
     */
    private void setClickListeners() {
        binding.llSectionOne.setOnClickListener(this);
        binding.llSectionThree.setOnClickListener(this);
        binding.llSectionTwo.setOnClickListener(this);
        binding.llSectionFive.setOnClickListener(this);
        binding.llSectionSix.setOnClickListener(this);
        binding.llSectionFour.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainMenuActivity; any other host throws
        // ClassCastException at attach time.
        mainActivity = (MainMenuActivity) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChat:
                startActivity(new Intent(mainActivity, ChatActivity.class));
                break;
            case R.id.llCall:
                // The number is whatever text tvFooter shows at tap time; ACTION_DIAL only opens
                // the dialer with it filled in, so the user still places the call.
                String number = binding.tvFooter.getText().toString();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: " + number));
                startActivity(intent);
                // Logged right after the dialer is launched, with no event parameters.
                FirebaseAnalytics.getInstance(mainActivity).logEvent("leader_connect_call", null);
                break;
            case R.id.llEmail:
                // The recipient is the current text of tvTitle; ACTION_SENDTO with a mailto Uri
                // limits the chooser to apps that handle that scheme, and the chooser is titled
                // with the tab title string.
                String mail = binding.tvTitle.getText().toString();
                Intent intArr = new Intent(Intent.ACTION_SENDTO);
                intArr.setData(Uri.parse("mailto:" + mail));
                startActivity(Intent.createChooser(intArr, getString(R.string.tab_title_mks_connect)));
                FirebaseAnalytics.getInstance(mainActivity).logEvent("leader_connect_email", null);
                break;
            case R.id.llImage:
                FileUploadSheet sheet = new FileUploadSheet();
                // Shown on the activity's fragment manager rather than this fragment's child
                // manager, under a fixed tag.
                sheet.show(mainActivity.getSupportFragmentManager(), "UploadDocumentBottomSheetDialogFragment");
                break;
            case R.id.llLive:
                startActivity(new Intent(mainActivity, YoutubeLiveActivity.class));
                break;
            case R.id.periscope_live:
                Intent periIntent = new Intent(mainActivity, PeriscopeLiveActivity.class);
                // The live activity gets its stream address only through the "periscope_url"
                // extra, and the value passed here is fixed.
                periIntent.putExtra("periscope_url", "https://live.example/w/broadcast");
                startActivity(periIntent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MksConnectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // Selecting today also makes the calendar open on the current month.
        binding.calendar.setSelectedDate(new Date());
        // Every date tap, whether it selects or deselects, opens a dialog for that day.
        binding.calendar.setOnDateChangedListener((widget, date, selected) -> new CalendarDayDialog(mainActivity, date).show());
        binding.calendar.setOnMonthChangedListener((widget, date) -> binding.tvSubtitle.setText(monthFormat.format(date.getDate())));
        // Drops any decorators already on the widget so only the two highlights added below apply.
        binding.calendar.removeDecorators();
        CalendarDay now = CalendarDay.today();
        Calendar calendarTomorrow = Calendar.getInstance();
        // Calendar.add carries over into the month and year, so on the last day of a month
        // tomorrow becomes the first day of the next month.
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);
        CalendarDay tomorrow = CalendarDay.from(calendarTomorrow);
        // Two decorators, each holding one day: today in yellow and tomorrow in green.
        binding.calendar.addDecorator(new DateHighlightDecorator(ContextCompat.getColor(mainActivity, R.color.yellow), Collections.singletonList(now)));
        binding.calendar.addDecorator(new DateHighlightDecorator(ContextCompat.getColor(mainActivity, R.color.Green), Collections.singletonList(tomorrow)));
        // With the built-in title bar hidden, tvSubtitle acts as the month label; it is filled
        // once here because the month-changed listener fires only when the user pages to another
        // month.
        binding.calendar.setTopbarVisible(false);
        binding.tvSubtitle.setText(monthFormat.format(binding.calendar.getCurrentDate().getDate()));
    }
}
