/*
 * Fills a detail screen from three intent extras and wires the action bar's left icon to go back.
 */
package com.draroto.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

/**
 * Shows one entry in full: HEADER in the action bar, TITLE, and DESCRIPTION as HTML.
 */
public class CommonDetailActivity extends RewardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail);
        IpacActionBar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.tv_title);
        TextView description = findViewById(R.id.tv_text_description);

        toolbar.setActionBarTitle(getIntent().getStringExtra("HEADER"));
        toolbar.setOnLeftIconClickListener(v -> onBackPressed());
        title.setText(getIntent().getStringExtra("TITLE"));
        String text = getIntent().getStringExtra("DESCRIPTION");
        // A missing description shows as empty text instead of being passed to fromHtml as null.
        description.setText(HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // LinkMovementMethod lets links in the HTML be tapped.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
