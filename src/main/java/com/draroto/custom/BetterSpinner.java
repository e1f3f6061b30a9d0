/*
 * Turns an auto-complete text field into a tap-to-open picker. When the field gains focus, typing
 * is switched off and the soft keyboard is hidden. A short tap then toggles the suggestion
 * drop-down, which shows the whole adapter list. Item clicks record the chosen row index, which
 * getPosition returns. The dropDownShown flag carries the open or closed state across touches,
 * item clicks and focus loss.
 */
package com.draroto.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.Calendar;

public class BetterSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {

    /**
     * Stays -1 until an item is clicked, so a -1 from getPosition means nothing has been chosen
     * yet.
     */
    private int     selectedPosition = -1;
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap from a press-and-hold.
     */
    private long    touchDownTime;
    private boolean dropDownShown;

    public BetterSpinner(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(this);
    }

    public BetterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnItemClickListener(this);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true lets filtering run even with no typed text, so the drop-down can list
        // rows while the field is empty.
        return true;
    }

    public int getPosition() {
        return selectedPosition;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if(focused) {
            // load the full, unfiltered list
            if(getAdapter() != null) {
                performFiltering("", 0);
            }

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            setKeyListener(null); // no typing into the field
            // The drop-down is closed on focus, so it opens only from the tap handling in
            // onTouchEvent, which calls showDropDown right after requestFocus.
            dismissDropDown();
        } else {
            // drop down is no longer tracked as shown after losing focus
            dropDownShown = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        dropDownShown = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled())
            return false;

        int ev = event.getAction();
        switch (ev) {

            case MotionEvent.ACTION_UP:
                long millis = Calendar.getInstance().getTimeInMillis();

                // a tap shorter than 200ms toggles the drop down
                if (millis - touchDownTime < 200) {

                    // Both checks are needed because the popup can close without passing through
                    // this code, for example on an outside touch, while dropDownShown stays true.
                    // isPopupShowing then reports false, so the next tap shows the popup again
                    // instead of dismissing one that is already closed.
                    if (!dropDownShown || !isPopupShowing()) {
                        // not showing: show
                        requestFocus();
                        showDropDown();
                        dropDownShown = true;
                    } else {
                        // showing: hide
                        dismissDropDown();
                        dropDownShown = false;
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                touchDownTime = Calendar.getInstance().getTimeInMillis();
                break;
        }

        // The base handling runs for every event, so a hold longer than 200 ms (for example 350
        // ms) reaches the text view but does not toggle the drop-down, while a 150 ms tap does
        // both.
        return super.onTouchEvent(event);
    }
}
