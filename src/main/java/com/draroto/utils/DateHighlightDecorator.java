/*
 * A calendar decorator that marks a chosen set of days with two dots below the date, one in the
 * given color and one in white.
 */
package com.draroto.utils;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DateHighlightDecorator implements DayViewDecorator {

    private int color;
    private List<CalendarDay> highlightedDays;

    public DateHighlightDecorator(int color, Collection<CalendarDay> highlightedDays){
        // The collection is copied so later changes by the caller do not change which days are
        // marked.
        this.highlightedDays = new ArrayList<>(highlightedDays);
        this.color = color;

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The lookup uses CalendarDay equality and is a linear scan of the list for each day
        // shown.
        return highlightedDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Radius 5; DotLineSpan draws one dot for each color in the array.
        view.addSpan(new DotLineSpan(5, new int[]{ color, Color.WHITE }));
    }
}
