/*
 * Date picker built from three spinners (year, month and day) whose lists depend on each other; it
 * returns the chosen date as "MM/DD/year". Years run back 70 from a reference date set 15 years
 * before now. When the reference year is chosen, the month list is cut to the reference month, and
 * when that month is also chosen, the day list is cut to the reference day. This keeps every
 * selectable date on or before the reference. Each list holds a placeholder at position 0, so
 * selected positions map straight to month and day numbers. A year change rebuilds the month list
 * and clears the days; a month change rebuilds the days.
 */
package com.draroto.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroto.StyleableIds;
import com.draroto.databinding.DatePickerBinding;
import com.stalinani.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DropDownDatePicker extends FrameLayout implements AdapterView.OnItemSelectedListener {

    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> monthAdapter;
    private ArrayAdapter<String> dayAdapter;

    /**
     * Reference date, set once in setupAdapters to now minus 15 years; it caps the newest year,
     * month and day on offer.
     */
    private Calendar calendar;

    private DatePickerBinding binding;


    public DropDownDatePicker(@NonNull Context context) {
        this(context, null);
    }


    public DropDownDatePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DropDownDatePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public DropDownDatePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.applyAttributes(context, attrs);
    }


    private void applyAttributes(Context context, AttributeSet attributeSet) {

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DatePickerBinding.inflate(inflater, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.DropDownDatePicker, 0, 0);
        // Attribute index 1 supplies the drop-down row layout and index 2 the closed spinner
        // layout; both default to -1 when the attribute is missing.
        int dropDownItemLayout = typedArray.getResourceId(1, -1);
        int spinnerItemLayout = typedArray.getResourceId(2, -1);
        typedArray.recycle();

        setupAdapters(context, spinnerItemLayout, dropDownItemLayout);
    }


    /**
     * Leaves only the "Date" placeholder at position 0, so get returns "" until a real day is
     * picked again.
     */
    private void resetDays() {
        dayAdapter.clear();
        dayAdapter.add("Date");
        dayAdapter.notifyDataSetChanged();
    }

    private void setupAdapters(Context context, int spinnerTextAppearance, int dropDownTextAppearance) {

        yearAdapter = new ArrayAdapter<>(context, spinnerTextAppearance);
        yearAdapter.setDropDownViewResource(dropDownTextAppearance);
        binding.yearSpinner.setAdapter(yearAdapter);

        monthAdapter = new ArrayAdapter<String>(context, spinnerTextAppearance);
        monthAdapter.setDropDownViewResource(dropDownTextAppearance);
        binding.monthSpinner.setAdapter(monthAdapter);

        dayAdapter = new ArrayAdapter<String>(context, spinnerTextAppearance);
        dayAdapter.setDropDownViewResource(dropDownTextAppearance);
        binding.daySpinner.setAdapter(dayAdapter);

        // One listener serves all three spinners; onItemSelected tells them apart by view id.
        binding.yearSpinner.setOnItemSelectedListener(this);
        binding.monthSpinner.setOnItemSelectedListener(this);
        binding.daySpinner.setOnItemSelectedListener(this);

        calendar = Calendar.getInstance();
        // If the current year is Y, the reference year becomes Y-15, with the current month and
        // day kept.
        calendar.add(Calendar.YEAR, -15);

        populateYears();
        populateMonths(false);
        // The day list starts with only its placeholder; it is filled once both a year and a month
        // are selected.
        resetDays();
    }

    private void populateYears() {
        yearAdapter.clear();

        int currentYear = this.calendar.get(Calendar.YEAR);
        int lastYear = currentYear - 70;

        yearAdapter.add("Year");

        // Both ends are inclusive, so the adapter holds 71 years, newest first, after the "Year"
        // placeholder.
        while (currentYear >= lastYear) {
            yearAdapter.add(String.valueOf(currentYear));
            currentYear--;
        }
    }

    private void populateMonths(boolean currentYearOnly) {
        monthAdapter.clear();
        monthAdapter.add("Month");

        List<String> monthStrings = new ArrayList<>();
        String[] months = new DateFormatSymbols().getShortMonths();

        Collections.addAll(monthStrings, months);

        if (currentYearOnly) {

            int monthId = monthStrings.size();

            // Removes names from the end until the count equals the zero-based reference month
            // plus one. For a reference month index of 3 (April), the list keeps 4 names, which
            // sit at adapter positions 1 to 4.
            while (monthId > (calendar.get(Calendar.MONTH) + 1)) {
                monthStrings.remove(monthId - 1);
                monthId = monthStrings.size();
            }
        }

        monthAdapter.addAll(monthStrings);
        monthAdapter.notifyDataSetChanged();
    }

    public String get() {
        // Because of the placeholders, a month at position 3 and a day at position 9 format as
        // "03/09/" followed by the selected year text.
        if (binding.daySpinner.getSelectedItemPosition() <= 0
                || binding.monthSpinner.getSelectedItemPosition() <= 0
                || binding.daySpinner.getSelectedItemPosition() <= 0) {

            return "";
        }

        int month = binding.monthSpinner.getSelectedItemPosition();
        int day = binding.daySpinner.getSelectedItemPosition();
        String year = (String) binding.yearSpinner.getSelectedItem();

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%02d/%02d/%s", month, day, year);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Any view id other than the year and month spinners, including the day spinner, falls
        // through to default and changes nothing.
        switch (adapterView.getId()) {

            case R.id.spnYear:

                // Days are cleared first because they depend on both the year and the month.
                resetDays();

                // The "Year" placeholder never equals the reference year text, so selecting it
                // gives the full month list.
                if (String.valueOf(calendar.get(Calendar.YEAR)).equalsIgnoreCase(yearAdapter.getItem(position))) {
                    populateMonths(true);
                } else {
                    populateMonths(false);
                }

                // A month kept across the year change gets its days filled again for the new year.
                int monthPosition = binding.monthSpinner.getSelectedItemPosition();
                // The bounds check skips a kept month the trimmed list no longer holds. For
                // example, month position 6 with only 5 entries (the placeholder plus 4 months)
                // leaves the days at the placeholder.
                if (monthPosition > 0 && monthPosition < monthAdapter.getCount()) {
                    onItemSelected(binding.monthSpinner, null, monthPosition, 0);
                }

                break;

            case R.id.spnMonth:

                resetDays();

                // Days are listed only when both a real year and a real month are chosen;
                // otherwise the placeholder stays alone.
                if (binding.yearSpinner.getSelectedItemPosition() > 0 && position > 0) {

                    if (String.valueOf(calendar.get(Calendar.YEAR)).equalsIgnoreCase((String) binding.yearSpinner.getSelectedItem())
                            && position == (calendar.get(Calendar.MONTH) + 1)) {

                        // For the reference year and month, days run from 1 to the reference day
                        // of month; a reference day of 17 gives "1" through "17".
                        int day = 1;

                        while (day <= calendar.get(Calendar.DATE)) {
                            dayAdapter.add(String.valueOf(day));
                            day++;
                        }
                    } else {

                        Calendar cal = Calendar.getInstance();
                        // The day is set to 1 before the year and month. Otherwise a current day
                        // of 31 combined with a February month would roll over into March, and
                        // getActualMaximum would report 31 instead of 28 or 29.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.YEAR, Integer.parseInt((String) binding.yearSpinner.getSelectedItem()));
                        // Position minus one turns the placeholder-shifted position into the
                        // zero-based Calendar month; position 2 becomes 1, which is February.
                        cal.set(Calendar.MONTH, position - 1);

                        int day = 1;

                        while (day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            dayAdapter.add(String.valueOf(day));
                            day++;
                        }
                    }

                    dayAdapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }
    }


    /**
     * Clearing a spinner's selection leaves the other lists as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
