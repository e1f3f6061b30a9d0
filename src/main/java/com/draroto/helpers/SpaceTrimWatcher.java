/*
 * Keeps an EditText free of a lone leading space and of doubled spaces by rewriting its text after
 * each change and moving the cursor to the end.
 */
package com.draroto.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class SpaceTrimWatcher implements TextWatcher {

    private View view;

    public SpaceTrimWatcher(View view){
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trim;
        // A one-character text consisting of a space becomes empty, so input cannot begin with a
        // space.
        if(editable.length() == 1){
            trim = editable.toString().replaceAll(" ", "");
        }else{
            // One replaceAll pass is not enough on its own: three spaces in "a   b" become "a  b",
            // and the setText below re-runs the watcher, which reduces it to "a b".
            trim = editable.toString().replaceAll("  ", " ");
        }
        // Setting text only when it changed ends the re-entrant calls that setText triggers. The
        // view must be an EditText, or the cast fails.
        if(!editable.toString().equals(trim)){
            ((EditText) view).setText(trim);
            try {
                ((EditText) view).setSelection(((EditText) view).getText().length());
            } catch (Exception ex){
            }
        }
    }
}
