/*
 * Shows a list of polls in a RecyclerView, one data-bound card per poll, and turns the user's
 * answer into JSON strings handed to a PollListener. Each bind picks the widgets by poll type
 * ("textarea", "radio", "linear" or "selectlist", compared ignoring case) and by whether the user
 * has voted. A poll not yet voted on gets an input and a submit handler, while a voted radio,
 * linear or selectlist poll gets one percentage bar per option. A submit checks that an answer
 * exists and that the network is up, then swaps the button for the progress bar and calls
 * onVoteSubmitted. Because holders are recycled, bind resets visibility and clears dynamically
 * added children before filling them again.
 */
package com.draroto.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.LanguageFormBinding;
import com.draroto.models.poll.Poll;
import com.draroto.models.poll.PollOption;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class PollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for strings, toasts and new option widgets, and cast to Activity to inflate result
     * rows, so it must be an Activity whenever a voted radio, linear or selectlist poll is bound.
     */
    private Context context;
    /**
     * Read by adapter position on every bind and inside every click handler, so the click always
     * works on the poll at the position captured when the holder was bound.
     */
    private List<Poll> polls;
    private LayoutInflater inflater;
    /**
     * May be null; then a valid submit does nothing at all, and the progress bar is not shown
     * either.
     */
    private PollListener listener;

    public PollAdapter(Context context, List<Poll> polls, PollListener listener) {
        this.context = context;
        this.polls = polls;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return polls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PollViewHolder) holder).bind(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        LanguageFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_poll, parent, false);
        return new PollViewHolder(binding);
    }

    class PollViewHolder extends RecyclerView.ViewHolder {
        LanguageFormBinding binding;

        PollViewHolder(@NonNull final LanguageFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the recycled card for one poll. Each branch hides the containers of the other poll
         * types, then either builds the input and a click handler or draws the results.
         */
        private void bind(final int position) {
            binding.textOne.setText(polls.get(position).getPollHeading());
            binding.textTwo.setText(polls.get(position).getPollQuestion());
            // A recycled holder may still show the progress bar from an earlier submit, so both
            // are reset before the type branches run.
            binding.progressBar.setVisibility(View.GONE);
            binding.button.setVisibility(View.VISIBLE);
            if (polls.get(position).getPollType().equalsIgnoreCase("textarea")) {
                binding.radioGroup.setVisibility(View.GONE);
                binding.layoutOne.setVisibility(View.GONE);
                binding.layoutThree.setVisibility(View.GONE);

                // Only "no" (any case) counts as not voted; any other value is treated as already
                // voted.
                if (polls.get(position).getIsvoted().equalsIgnoreCase("no")) {
                    binding.layoutTwo.setVisibility(View.GONE);
                    // Clears result rows that a previously bound poll may have left in this
                    // holder.
                    binding.layoutTwo.removeAllViews();
                    binding.editText.setVisibility(View.VISIBLE);
                    binding.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click does nothing while the button label equals the submitted
                            // string.
                            if (binding.button.getText().equals(context.getString(R.string.submitted))) {
                            } else {
                                if (TextUtils.isEmpty(binding.editText.getText())) {
                                    CommonUtils.showToast(context, context.getResources().getString(R.string.alert_write_your_answer), Toast.LENGTH_LONG);
                                } else {
                                    // The answer is wrapped in a one-element JSON array; typing
                                    // Hello gives the response ["Hello"].
                                    String[] pollUserResponse = {binding.editText.getText().toString()};
                                    JSONArray jsonArray = new JSONArray(Arrays.asList(pollUserResponse));
                                    String responses = jsonArray.toString();
                                    // A textarea poll sends the id of its first option, so its
                                    // option list needs at least one entry; an id "12" becomes
                                    // ["12"].
                                    String[] optionId = {polls.get(position).getPollOption().get(0).getOptionId()};
                                    JSONArray jsonArrayOptionId = new JSONArray(Arrays.asList(optionId));
                                    String optionIdJson = jsonArrayOptionId.toString();
                                    // The network check comes before any view change, so when
                                    // offline only a toast shows and the button stays usable.
                                    if (CommonUtils.isNetworkAvailable(context)) {
                                        if (listener != null) {
                                            // The button is hidden and the progress bar shown
                                            // before the callback, so a second tap cannot reach
                                            // the handler until the card is bound again.
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                            binding.button.setVisibility(View.GONE);
                                            listener.onVoteSubmitted(position, polls.get(position).getPollId(), optionIdJson, responses);
                                        }
                                    } else {
                                        CommonUtils.showToast(context, context.getString(R.string.no_internet));
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // A voted textarea poll shows neither the input nor results.
                    binding.editText.setVisibility(View.GONE);
                    binding.button.setVisibility(View.GONE);
                    binding.layoutTwo.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                }

            } else if (polls.get(position).getPollType().equalsIgnoreCase("radio")) {
                binding.editText.setVisibility(View.GONE);
                binding.layoutOne.setVisibility(View.GONE);
                binding.layoutThree.setVisibility(View.GONE);
                if (polls.get(position).getIsvoted().equalsIgnoreCase("no")) {
                    binding.layoutTwo.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                    binding.radioGroup.setVisibility(View.VISIBLE);
                    // Clears the buttons added by an earlier bind; without this a recycled holder
                    // would pile up options.
                    binding.radioGroup.removeAllViews();
                    for (int i = 0; i < polls.get(position).getPollOption().size(); i++) {
                        RadioButton radioButton = new RadioButton(context);
                        radioButton.setText(polls.get(position).getPollOption().get(i).getOptionName());
                        radioButton.setId(Integer.parseInt(polls.get(position).getPollOption().get(i).getOptionId()));
                        radioButton.setTextColor(Color.WHITE);

                        binding.radioGroup.addView(radioButton);
                    }

                    binding.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.button.getText().equals(context.getString(R.string.submitted))) {
                            } else {
                                // RadioGroup reports -1 when no button is checked.
                                if (binding.radioGroup.getCheckedRadioButtonId() == -1) {
                                    CommonUtils.showToast(context, context.getResources().getString(R.string.alert_an_option_to_submit), Toast.LENGTH_LONG);
                                } else {
                                    int selectedId = binding.radioGroup.getCheckedRadioButtonId();
                                    // The selected button is looked up to send its label as the
                                    // response text.
                                    RadioButton radioButton = binding.radioGroup.findViewById(selectedId);
                                    String[] pollUserResponse = {radioButton.getText().toString()};
                                    JSONArray jsonArray = new JSONArray(Arrays.asList(pollUserResponse));
                                    String responses = jsonArray.toString();
                                    String[] optionId = {selectedId + ""};
                                    JSONArray jsonArrayOptionId = new JSONArray(Arrays.asList(optionId));
                                    String optionIdJson = jsonArrayOptionId.toString();
                                    if (CommonUtils.isNetworkAvailable(context)) {
                                        if (listener != null) {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                            binding.button.setVisibility(View.GONE);
                                            listener.onVoteSubmitted(position, polls.get(position).getPollId(), optionIdJson, responses);
                                        }
                                    } else {
                                        CommonUtils.showToast(context, context.getString(R.string.no_internet));
                                    }
                                }
                            }
                        }
                    });
                } else {
                    binding.radioGroup.setVisibility(View.GONE);
                    binding.button.setVisibility(View.GONE);
                    binding.layoutTwo.setVisibility(View.VISIBLE);
                    binding.layoutTwo.removeAllViews();
                    // Vote counts arrive as strings and are parsed and summed to get the
                    // denominator for the percentages.
                    int totalVote = 0;
                    for (PollOption pollOption : polls.get(position).getPollOption()) {
                        totalVote += Integer.parseInt(pollOption.getVoteCount());
                    }
                    for (PollOption pollOption : polls.get(position).getPollOption()) {
                        // Each result row is inflated without a parent and then appended to
                        // layoutTwo.
                        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_progress_bar, null);
                        ProgressBar mProgress = view.findViewById(R.id.progress);
                        TextView start = view.findViewById(R.id.tvVoting);
                        TextView textView = view.findViewById(R.id.tvTitle);
                        // Integer math truncates: counts 3 and 1 give total 4, so 300/4 = 75% and
                        // 100/4 = 25%. Counts 1, 1, 1 give 33% each, adding up to 99.
                        int per = (Integer.parseInt(pollOption.getVoteCount()) * 100) / totalVote;
                        start.setText(per + "%");
                        textView.setText(pollOption.getOptionName());
                        mProgress.setProgress(per);
                        binding.layoutTwo.addView(view);
                    }
                }
            } else if (polls.get(position).getPollType().equalsIgnoreCase("linear")) {
                binding.editText.setVisibility(View.GONE);
                binding.radioGroup.setVisibility(View.GONE);
                binding.layoutThree.setVisibility(View.GONE);
                binding.layoutOne.setVisibility(View.GONE);

                if (polls.get(position).getIsvoted().equalsIgnoreCase("no")) {
                    binding.layoutTwo.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                    // The scale buttons come from the fixed layout inside layoutThree, not from
                    // the poll options, so their count is set by the layout.
                    binding.layoutThree.setVisibility(View.VISIBLE);

                    final RadioGroup radioGroup = binding.layoutThree.findViewById(R.id.rbChoices);
                    LinearLayout llTitles = binding.layoutThree.findViewById(R.id.llTitles);
                    // Number the scale choices from 1 and use that number as the button id
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {

                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                        radioButton.setId(i + 1);
                        // Title i labels button i, so llTitles needs at least as many children as
                        // rbChoices.
                        TextView textView = (TextView) llTitles.getChildAt(i);
                        textView.setText(" " + (i + 1) + "  ");

                    }
                    binding.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.button.getText().equals(context.getString(R.string.submitted))) {
                            } else {

                                // Scans every scale button because the group's checked id is not
                                // used for this type.
                                boolean checked = false;

                                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                    if (((RadioButton) radioGroup.getChildAt(i)).isChecked()) {
                                        checked = true;
                                    }
                                }
                                if (!checked) {
                                    CommonUtils.showToast(context, context.getResources().getString(R.string.alert_an_option_to_submit), Toast.LENGTH_LONG);
                                } else {
                                    // value is the child index of the checked button (the last one
                                    // if several are checked). It indexes the poll options, so
                                    // scale button i pairs with option i, and the ids i + 1 set at
                                    // bind time play no part here.
                                    int value = 0;
                                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                        if (((RadioButton) radioGroup.getChildAt(i)).isChecked()) {
                                            value = i;
                                        }
                                    }
                                    String[] pollUserResponse = {polls.get(position).getPollOption().get(value).getOptionName()};
                                    JSONArray jsonArray = new JSONArray(Arrays.asList(pollUserResponse));
                                    String responses = jsonArray.toString();
                                    String[] optionId = {polls.get(position).getPollOption().get(value).getOptionId()};
                                    JSONArray jsonArrayOptionId = new JSONArray(Arrays.asList(optionId));
                                    String optionIdJson = jsonArrayOptionId.toString();
                                    if (CommonUtils.isNetworkAvailable(context)) {
                                        if (listener != null) {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                            binding.button.setVisibility(View.GONE);
                                            listener.onVoteSubmitted(position, polls.get(position).getPollId(), optionIdJson, responses);
                                        }
                                    } else {
                                        CommonUtils.showToast(context, context.getString(R.string.no_internet));
                                    }
                                }
                            }
                        }
                    });

                } else {
                    // A voted linear poll shows the same percentage rows as a voted radio poll.
                    binding.button.setVisibility(View.GONE);
                    binding.layoutTwo.setVisibility(View.VISIBLE);
                    binding.layoutThree.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                    int totalVote = 0;
                    for (PollOption pollOption : polls.get(position).getPollOption()) {
                        totalVote += Integer.parseInt(pollOption.getVoteCount());
                    }
                    for (PollOption pollOption : polls.get(position).getPollOption()) {

                        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_progress_bar, null);
                        ProgressBar mProgress = view.findViewById(R.id.progress);
                        TextView start = view.findViewById(R.id.tvVoting);
                        TextView textView = view.findViewById(R.id.tvTitle);

                        // Same truncating formula as the radio branch: 2 votes out of 3 give 200/3
                        // = 66%.
                        int per = (Integer.parseInt(pollOption.getVoteCount()) * 100) / totalVote;

                        start.setText(per + "%");
                        textView.setText(pollOption.getOptionName());
                        mProgress.setProgress(per);
                        binding.layoutTwo.addView(view);
                    }
                }
            } else if (polls.get(position).getPollType().equalsIgnoreCase("selectlist")) {
                binding.editText.setVisibility(View.GONE);
                binding.radioGroup.setVisibility(View.GONE);
                binding.layoutThree.setVisibility(View.GONE);
                if (polls.get(position).getIsvoted().equalsIgnoreCase("no")) {
                    binding.layoutTwo.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                    binding.layoutOne.setVisibility(View.VISIBLE);
                    // Clears the checkboxes from an earlier bind before adding the current poll's
                    // options.
                    binding.layoutOne.removeAllViews();
                    for (int i = 0; i < polls.get(position).getPollOption().size(); i++) {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setText(polls.get(position).getPollOption().get(i).getOptionName());
                        // As with radio buttons, the numeric option id becomes the view id so it
                        // can be read back at submit time.
                        checkBox.setId(Integer.parseInt(polls.get(position).getPollOption().get(i).getOptionId()));
                        checkBox.setTextColor(Color.WHITE);

                        binding.layoutOne.addView(checkBox);
                    }

                    binding.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.button.getText().equals(context.getString(R.string.submitted))) {
                            } else {
                                // At least one box must be checked before anything is sent.
                                boolean checked = false;
                                for (int i = 0; i < binding.layoutOne.getChildCount(); i++) {

                                    CheckBox checkBox = (CheckBox) binding.layoutOne.getChildAt(i);
                                    if (checkBox.isChecked()) {
                                        checked = true;
                                    }
                                }
                                if (!checked) {
                                    CommonUtils.showToast(context, context.getResources().getString(R.string.alert_an_option_to_submit), Toast.LENGTH_LONG);

                                } else {
                                    ArrayList<String> strings = new ArrayList<>();
                                    for (int i = 0; i < binding.layoutOne.getChildCount(); i++) {

                                        CheckBox checkBox = (CheckBox) binding.layoutOne.getChildAt(i);
                                        if (checkBox.isChecked()) {
                                            // Each checked box is recorded as "id,label" in child
                                            // order.
                                            strings.add(checkBox.getId() + "," + checkBox.getText().toString());
                                        }
                                    }
                                    String[] pollResponse = new String[strings.size()];
                                    String[] pollOptionResponse = new String[strings.size()];
                                    for (int i = 0; i < strings.size(); i++) {
                                        // A limit of 2 splits only at the first comma, so a label
                                        // with commas stays whole: "7,Yes, sure" gives id "7" and
                                        // response "Yes, sure".
                                        pollOptionResponse[i] = strings.get(i).split(",", 2)[0];
                                        pollResponse[i] = strings.get(i).split(",", 2)[1];
                                    }
                                    // Both arrays keep checkbox order, so option id i matches
                                    // response i; for example ["7","9"] goes with ["Yes","No"].
                                    JSONArray jsonArrayPollResponse = new JSONArray(Arrays.asList(pollResponse));
                                    String pollResponseJson = jsonArrayPollResponse.toString();
                                    JSONArray jsonArrayOptionId = new JSONArray(Arrays.asList(pollOptionResponse));
                                    String optionIdJson = jsonArrayOptionId.toString();
                                    if (CommonUtils.isNetworkAvailable(context)) {
                                        if (listener != null) {
                                            binding.progressBar.setVisibility(View.VISIBLE);
                                            binding.button.setVisibility(View.GONE);
                                            listener.onVoteSubmitted(position, polls.get(position).getPollId(), optionIdJson, pollResponseJson);
                                        }
                                    } else {
                                        CommonUtils.showToast(context, context.getString(R.string.no_internet));
                                    }

                                }
                            }
                        }
                    });

                } else {
                    // A voted selectlist poll hides the checkboxes and shows the percentage rows.
                    binding.layoutOne.setVisibility(View.GONE);
                    binding.button.setVisibility(View.GONE);
                    binding.layoutTwo.setVisibility(View.VISIBLE);
                    binding.layoutThree.setVisibility(View.GONE);
                    binding.layoutTwo.removeAllViews();
                    int totalVote = 0;
                    for (PollOption pollOption : polls.get(position).getPollOption()) {
                        totalVote += Integer.parseInt(pollOption.getVoteCount());
                    }
                    for (PollOption pollOption : polls.get(position).getPollOption()) {
                        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_progress_bar, null);
                        ProgressBar mProgress = view.findViewById(R.id.progress);
                        TextView start = view.findViewById(R.id.tvVoting);
                        TextView textView = view.findViewById(R.id.tvTitle);

                        // Same truncating percentage as the other result branches: 1 vote out of 4
                        // gives 25%.
                        int per = (Integer.parseInt(pollOption.getVoteCount()) * 100) / totalVote;

                        start.setText(per + "%");
                        textView.setText(pollOption.getOptionName());
                        mProgress.setProgress(per);
                        binding.layoutTwo.addView(view);
                    }
                }
            }
        }
    }

    /**
     * polloptionId and response are JSON array strings of equal length. The textarea, radio and
     * linear types always send one element each, and selectlist sends one element per checked box.
     */
    public interface PollListener {
        void onVoteSubmitted(int pos, String pollId, String polloptionId, String response);
    }
}
