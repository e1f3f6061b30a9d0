/*
 * Shows a list of FAQ entries in a RecyclerView, with each row holding the entry's title and its
 * description rendered from HTML. The adapter keeps the context and list given to its constructor.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it in. The view holder's click
 * handler opens CommonDetailActivity, passing a header string along with the entry's title and raw
 * description as extras.
 */
package com.draroto.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.text.HtmlCompat;

import com.draroto.activities.CommonDetailActivity;
import com.draroto.databinding.HomeFaqBinding;
import com.draroto.models.homefaq.FAQ;
import com.stalinani.R;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    private Context context;
    private ArrayList<FAQ> faqs;

    public FaqAdapter(Context context, ArrayList<FAQ> faqs) {
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return faqs != null ? faqs.size() : 0;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FAQ faq = faqs.get(position);
        holder.binding.seeMoreText.setText(faq.getFaqTitle());
        // HtmlCompat in compact mode turns the description's markup into styled text, while the
        // click handler passes on the unparsed string.
        holder.binding.descriptionText.setText(HtmlCompat.fromHtml(faq.getFaqDescription(), Html.FROM_HTML_MODE_COMPACT));
    }


    class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomeFaqBinding binding;

        FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HomeFaqBinding.bind(itemView);
            binding.titleText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_see_more) {
                // The position is read when the click happens, so the entry matches the row's
                // current place in the list, not the place it had when it was bound.
                FAQ faq = faqs.get(getAdapterPosition());
                Intent intent = new Intent(context, CommonDetailActivity.class);
                intent.putExtra("HEADER", context.getString(R.string.knowledge_centre));
                intent.putExtra("TITLE", faq.getFaqTitle());
                intent.putExtra("DESCRIPTION", faq.getFaqDescription());
                context.startActivity(intent);
            }
        }
    }
}
