/*
 * Shows one row per Task in a RecyclerView, each row giving completed and total counts for six
 * task categories plus a reward text, a progress fraction and a date label. onBindViewHolder first
 * makes exactly one of two included layouts visible according to isAddedToday, then dispatches on
 * the shared static taskFilter to one of seven bind methods. Each bind method takes its progress
 * views from that same visible layout, parses the Task's count strings into progress values, and
 * fills the three shared text views, building the fraction through buildProgressText. Every bind
 * reads its Task by the holder's adapter position, as does isAddedToday.
 */
package com.draroto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacSocialTaskProgress;
import com.draroto.databinding.DashboardDailyProgressBinding;
import com.draroto.models.dashboardmodel.Task;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.Date;

public class DailyProgressAdapter extends RecyclerView.Adapter<DailyProgressAdapter.DailyProgressViewHolder> {

    /**
     * Used only to obtain a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Row source: getItemCount returns its size, and every bind method and isAddedToday index into
     * it by adapter position.
     */
    private ArrayList<Task> tasks;

    /**
     * Static, so one value is shared by every instance of this adapter, and each constructor call
     * replaces the value that all existing instances switch on. A null value makes the String
     * switch in onBindViewHolder throw NullPointerException.
     */
    public static String taskFilter = null;

    public DailyProgressAdapter(Context context, ArrayList<Task> tasks, String taskFilter) {
        this.context = context;
        this.tasks = tasks;
        // Writes the static field through this, so the filter passed to the most recently
        // constructed adapter applies to all of them.
        this.taskFilter = taskFilter;
    }

    @NonNull
    @Override
    public DailyProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the view itself; the holder
        // then binds the generated view binding to it.
        return new DailyProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_dashboard_daily_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyProgressViewHolder holder, int position) {
        // Only one of header and footer is shown per row. Every bind method picks its progress
        // views from a layout using this same isAddedToday test, so the visible layout and the
        // views being filled always agree for a given call.
        if (isAddedToday(position)) {
            holder.binding.includeHeader.getRoot().setVisibility(View.GONE);
            holder.binding.includeFooter.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
            holder.binding.includeFooter.getRoot().setVisibility(View.GONE);
        }

        // Matching is exact and case-sensitive: "all" and "All" both reach bindAllTasks, and any
        // unlisted value, such as "facebook" in lower case, falls to the default and shows all six
        // categories.
        switch (taskFilter) {
            case "all":
                bindAllTasks(holder);
                break;
            case "Facebook":
                bindFacebookTasks(holder);
                break;
            case "Twitter":
                bindTwitterTasks(holder);
                break;
            case "WhatsApp":
                bindWhatsappTasks(holder);
                break;
            case "YouTube":
                bindYoutubeTasks(holder);
                break;
            case "Offline-Tasks":
                bindOfflineTasks(holder);
                break;
            case "Online-Form":
                bindFormTasks(holder);
                break;
            case "All":
                bindAllTasks(holder);
                break;
            default:
                bindAllTasks(holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per task, with no extra header or footer rows added by the adapter.
        return tasks.size();
    }

    public class DailyProgressViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated view binding for the row; the bind methods reach includeHeader, includeFooter
         * and the three shared text views through it.
         */
        private DashboardDailyProgressBinding binding;

        public DailyProgressViewHolder(View itemView) {
            super(itemView);

            binding = DashboardDailyProgressBinding.bind(itemView);
        }
    }

    /**
     * Shows all six category views and fills each from its own completed and total pair, while the
     * fraction text uses the task's overall getCompletedTask and getTotalTask rather than any
     * single category.
     */
    private void bindAllTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress fbView, youtubeView, whatsAppView, twitterView, offlineView, onlineFormView;
        // Reads the task at the holder's adapter position rather than the position argument that
        // onBindViewHolder received.
        Task task = tasks.get(holder.getAdapterPosition());

        // Footer views are numbered while header views are named. The pairing here is progress1
        // for Facebook, progress4 Twitter, progress6 YouTube, progress5 WhatsApp, progress2
        // offline and progress3 form, with mediaProgress and surveyProgress as the header's
        // offline and form views; every bind method repeats this mapping, so a change must be made
        // in all seven.
        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // All six are set visible because a recycled holder may come from a single-category bind
        // that set five of them to GONE.
        fbView.setVisibility(View.VISIBLE);
        twitterView.setVisibility(View.VISIBLE);
        whatsAppView.setVisibility(View.VISIBLE);
        youtubeView.setVisibility(View.VISIBLE);
        offlineView.setVisibility(View.VISIBLE);
        onlineFormView.setVisibility(View.VISIBLE);

        // Each setter sits in its own try, so one unparsable count skips only that call. A null
        // string also lands here, since Integer.parseInt throws NumberFormatException for null.
        // The view then keeps whatever value an earlier bind gave it.
        try {
            fbView.setProgress(Integer.parseInt(task.getCompletedFbTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            fbView.setMaxProgress(Integer.parseInt(task.getTotalFbTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            twitterView.setProgress(Integer.parseInt(task.getCompletedTwitterTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            twitterView.setMaxProgress(Integer.parseInt(task.getTotalTwitterTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            whatsAppView.setProgress(Integer.parseInt(task.getCompletedWhatsappTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            whatsAppView.setMaxProgress(Integer.parseInt(task.getTotalWhatsappTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            youtubeView.setProgress(Integer.parseInt(task.getCompletedYoutubeTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            youtubeView.setMaxProgress(Integer.parseInt(task.getTotalYoutubeTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            offlineView.setProgress(Integer.parseInt(task.getCompletedOfflineTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            offlineView.setMaxProgress(Integer.parseInt(task.getTotalOfflineTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            onlineFormView.setProgress(Integer.parseInt(task.getCompletedFormTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            onlineFormView.setMaxProgress(Integer.parseInt(task.getTotalFormTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Catches any Exception rather than only parse errors; if setText fails, the text from an
        // earlier bind stays.
        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both counts must parse for the text to change; if either fails, the whole setText is
        // skipped. Example: completed "4" and total "6" give "4/6", or just "4" when isAddedToday
        // is true.
        try {
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedTask()), Integer.parseInt(task.getTotalTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // Passes getAddedOn and the two patterns to CommonUtils.convertDateFormat and
            // upper-cases what comes back, so month names appear in capitals. A null result makes
            // toUpperCase throw, which the broad catch absorbs, leaving the old label.
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each view receives the same today flag that chose footer or header for this row.
        twitterView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
        fbView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
        whatsAppView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
        youtubeView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
        offlineView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
        onlineFormView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Single-category bind: only the Facebook view is typed IpacSocialTaskProgress here, while the
     * other five are held as FrameLayout and are only set to GONE. The fraction text uses the
     * Facebook counts.
     */
    private void bindFacebookTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress fbView;
        FrameLayout twitterView, youtubeView, whatsAppView, offlineView, onlineFormView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because a recycled holder may have had this view hidden by
        // another single-category bind.
        fbView.setVisibility(View.VISIBLE);

        try {
            fbView.setProgress(Integer.parseInt(task.getCompletedFbTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            fbView.setMaxProgress(Integer.parseInt(task.getTotalFbTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Hides the other five views in the active layout only; the inactive layout is GONE as a
        // whole, so its children are left untouched.
        try {
            twitterView.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            whatsAppView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            onlineFormView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Unlike bindAllTasks, the fraction comes from the Facebook counts, so a task with 2
            // of 5 Facebook tasks done reads "2/5" whatever its overall totals are.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedFbTask()), Integer.parseInt(task.getTotalFbTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the one visible category view is animated.
        fbView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Same steps as bindFacebookTasks using the Twitter counts, except that the other five views
     * are hidden before the counts are parsed; neither step depends on the other.
     */
    private void bindTwitterTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress twitterView;
        FrameLayout fbView, youtubeView, whatsAppView, offlineView, onlineFormView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because another single-category bind may have hidden this view in
        // a recycled holder.
        twitterView.setVisibility(View.VISIBLE);

        try {
            fbView.setVisibility(View.GONE);
            whatsAppView.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            onlineFormView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            twitterView.setProgress(Integer.parseInt(task.getCompletedTwitterTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            twitterView.setMaxProgress(Integer.parseInt(task.getTotalTwitterTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fraction from the Twitter counts only; if either string fails to parse, the text
            // keeps its earlier value.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedTwitterTask()), Integer.parseInt(task.getTotalTwitterTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        twitterView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Same steps as bindTwitterTasks using the WhatsApp counts; the WhatsApp view is footer
     * progress5 or header whatsappProgress.
     */
    private void bindWhatsappTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress whatsAppView;
        FrameLayout fbView, twitterView, youtubeView, offlineView, onlineFormView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because another single-category bind may have hidden this view in
        // a recycled holder.
        whatsAppView.setVisibility(View.VISIBLE);

        try {
            fbView.setVisibility(View.GONE);
            twitterView.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            onlineFormView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            whatsAppView.setProgress(Integer.parseInt(task.getCompletedWhatsappTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            whatsAppView.setMaxProgress(Integer.parseInt(task.getTotalWhatsappTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fraction from the WhatsApp counts only, e.g. "1/3" on an earlier day or "1" when
            // isAddedToday is true.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedWhatsappTask()), Integer.parseInt(task.getTotalWhatsappTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        whatsAppView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Same steps as bindTwitterTasks using the YouTube counts; the YouTube view is footer
     * progress6 or header youtubeProgress.
     */
    private void bindYoutubeTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress youtubeView;
        FrameLayout fbView, twitterView, whatsAppView, offlineView, onlineFormView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because another single-category bind may have hidden this view in
        // a recycled holder.
        youtubeView.setVisibility(View.VISIBLE);

        try {
            fbView.setVisibility(View.GONE);
            twitterView.setVisibility(View.GONE);
            whatsAppView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            onlineFormView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            youtubeView.setProgress(Integer.parseInt(task.getCompletedYoutubeTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            youtubeView.setMaxProgress(Integer.parseInt(task.getTotalYoutubeTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fraction from the YouTube counts only; the overall getCompletedTask and getTotalTask
            // are not read in this path.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedYoutubeTask()), Integer.parseInt(task.getTotalYoutubeTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        youtubeView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Same steps as bindTwitterTasks using the offline counts; the offline view is footer
     * progress2 or header mediaProgress.
     */
    private void bindOfflineTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress offlineView;
        FrameLayout fbView, twitterView, youtubeView, whatsAppView, onlineFormView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because another single-category bind may have hidden this view in
        // a recycled holder.
        offlineView.setVisibility(View.VISIBLE);

        try {
            fbView.setVisibility(View.GONE);
            twitterView.setVisibility(View.GONE);
            whatsAppView.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            onlineFormView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            offlineView.setProgress(Integer.parseInt(task.getCompletedOfflineTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            offlineView.setMaxProgress(Integer.parseInt(task.getTotalOfflineTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fraction from the offline counts only; both strings must parse for the text to
            // change.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedOfflineTask()), Integer.parseInt(task.getTotalOfflineTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        offlineView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    /**
     * Same steps as bindTwitterTasks using the form counts; the form view is footer progress3 or
     * header surveyProgress.
     */
    private void bindFormTasks(DailyProgressViewHolder holder) {
        IpacSocialTaskProgress onlineFormView;
        FrameLayout fbView, twitterView, youtubeView, whatsAppView, offlineView;
        Task task = tasks.get(holder.getAdapterPosition());

        if (isAddedToday(holder.getAdapterPosition())) {
            fbView = holder.binding.includeFooter.progress1;
            twitterView = holder.binding.includeFooter.progress4;
            youtubeView = holder.binding.includeFooter.progress6;
            whatsAppView = holder.binding.includeFooter.progress5;
            offlineView = holder.binding.includeFooter.progress2;
            onlineFormView = holder.binding.includeFooter.progress3;
        } else {
            fbView = holder.binding.includeHeader.facebookProgress;
            twitterView = holder.binding.includeHeader.twitterProgress;
            youtubeView = holder.binding.includeHeader.youtubeProgress;
            whatsAppView = holder.binding.includeHeader.whatsappProgress;
            offlineView = holder.binding.includeHeader.mediaProgress;
            onlineFormView = holder.binding.includeHeader.surveyProgress;
        }

        // Set visible explicitly because another single-category bind may have hidden this view in
        // a recycled holder.
        onlineFormView.setVisibility(View.VISIBLE);

        try {
            fbView.setVisibility(View.GONE);
            twitterView.setVisibility(View.GONE);
            whatsAppView.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            onlineFormView.setProgress(Integer.parseInt(task.getCompletedFormTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            onlineFormView.setMaxProgress(Integer.parseInt(task.getTotalFormTask()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressValue.setText(task.getRewards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fraction from the form counts only; both strings must parse for the text to change.
            holder.binding.tvProgressPercent.setText(buildProgressText(holder.getAdapterPosition(), Integer.parseInt(task.getCompletedFormTask()), Integer.parseInt(task.getTotalFormTask())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            holder.binding.tvProgressLabel.setText(CommonUtils.convertDateFormat(task.getAddedOn(), "dd MMMM yyyy", "yyyy-MM-dd").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the form view is animated, with the same today flag that picked the layout.
        onlineFormView.showWithAnimation(isAddedToday(holder.getAdapterPosition()));
    }

    // Today's entry shows only the completed count; other days show "completed/total" with the total greyed out.
    private SpannableString buildProgressText(int position, int completedTasks, int totalTasks) {
        // The full "completed/total" string is always built, even when only the completed count
        // will be returned.
        SpannableString spannableString = new SpannableString(completedTasks + "/" + totalTasks);
        // Greys everything from the end of the completed digits onward, which is the slash and the
        // total. For 12 and 20 the text is "12/20" and the span covers indices 2 to 5, that is
        // "/20". Measuring with String.valueOf keeps the start right for any digit count,
        // including a leading minus sign.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a6aab5")), String.valueOf(completedTasks).length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The today case returns a fresh SpannableString such as "12", without the grey span.
        return isAddedToday(position) ? new SpannableString(String.valueOf(completedTasks)) : spannableString;
    }

    /**
     * Passes the task's getAddedOn string and today's date formatted as yyyy-MM-dd to
     * CommonUtils.isDateDifferent and returns that result unchanged. Today's date is recomputed on
     * every call, and the bind methods call this several times per row.
     */
    private boolean isAddedToday(int position) {
        return CommonUtils.isDateDifferent(tasks.get(position).getAddedOn(), CommonUtils.formatDate(new Date(), "yyyy-MM-dd"));
    }

}
