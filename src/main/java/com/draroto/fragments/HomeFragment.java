/*
 * Runs a four-page pager (news at 0, tasks at 1, connect at 2, dashboard at 3) with its own bottom
 * tab row, a date and filter row, and a bottom-sheet panel where media is attached to a task and
 * submitted. Tab clicks move the pager, and each page change runs refreshForPage and then
 * onTabSelected, which restyles the tabs, updates the host activity's toolbar and tab, and
 * refreshes or scrolls the page found through the pager adapter. Picked media goes through
 * onUriSelected, through the crop screen for images, and then through onActivityResult into
 * handleCapturedMedia. That method fills the last slot of mediaItems and starts an upload whose
 * listener keeps updating that slot. Apply checks the slots and remarks, then hands the labels,
 * joined with commas, to the task page. onViewCreated must run its four setup calls in order,
 * because later steps use the pager adapter and the bottomSheet that earlier steps create.
 */
package com.draroto.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NotificationListActivity;
import com.draroto.adapters.FragmentCountPagerAdapter;
import com.draroto.adapters.ImageUploadAdapter;
import com.draroto.databinding.TabbedFormLayoutBinding;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.VideoCaptureHelper;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.UriListener;
import com.draroto.listeners.UriOpenListener;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.HelpDialog;
import com.stalinani.R;

import app.upload.S3Uploader;
import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class HomeFragment extends Fragment implements View.OnClickListener, ApiCallback, MainMenuActivity.SocialLoginCallback, UriListener, MainMenuActivity.Refreshable, UriOpenListener {
    /**
     * The four bottom tab views, in the same order as the pager positions that indexOfFragment
     * returns (home 0, task 1, connect 2, dashboard 3); highlightTab walks this array.
     */
    int[] tabIds = new int[]{R.id.tv_home, R.id.tv_task, R.id.tv_connect, R.id.tv_dashboard};
    /**
     * Set by openMediaSheet. It decides whether the upload click opens the video options or the
     * photo options, which message Apply shows when nothing is attached, and whether remarks are
     * required.
     */
    public TaskActionCallback.TaskActionType mediaType;
    @SuppressLint("StaticFieldLeak")
    public static ImagePicker imagePicker;
    @SuppressLint("StaticFieldLeak")
    public static VideoCaptureHelper videoPicker;
    /**
     * Created in openInitialScreen and null before that, so setupListeners, openMediaSheet,
     * collapseBottomSheet and hideBottomSheet all depend on openInitialScreen having run first.
     */
    private BottomSheetBehavior<View> bottomSheet;
    private TabbedFormLayoutBinding binding;
    /**
     * Set to true when an upload starts. Any listener callback (waiting, progress, error or
     * cancel) clears it. Apply refuses to submit while it is true.
     */
    private boolean uploading;
    /**
     * For images this is the crop output file; for videos it is the picked uri itself.
     * handleCapturedMedia reads the local path from this field, not from its argument, so it must
     * be set before that call.
     */
    private Uri photoUri;

    /**
     * Media slots for the sheet's list. setupRecyclerView and openMediaSheet both leave exactly
     * one empty placeholder, and new media always overwrites the last slot. A slot counts as
     * attached when its label is non-empty.
     */
    public ArrayList<TransferRecord> mediaItems;
    /**
     * The task given to openMediaSheet. It is passed back unchanged to submitTaskCompletion when
     * Apply succeeds.
     */
    public RESULT task;
    /**
     * Captured in onAttach and used as the Context for drawables, dialogs, toasts, pickers and
     * analytics, and cast to MainMenuActivity for toolbar and tab calls.
     */
    private Activity activity;

    /**
     * Any id other than connect, dashboard or home, including tv_task, falls to the default branch
     * and gets the tasks icon.
     */
    private Drawable getTabSelectedIcon(int viewId) {
        switch (viewId) {
            case R.id.tv_connect:
                return ContextCompat.getDrawable(activity, R.drawable.ic_leader_connect_selected);
            case R.id.tv_dashboard:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_selectdashboard);
            case R.id.tv_home:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_selectnews);
            default:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_selecttasks);
        }
    }

    /**
     * Same mapping as getTabSelectedIcon, but with the unselected drawables; the task tab again
     * comes from the default branch.
     */
    private Drawable getTabUnselectedIcon(int viewId) {
        switch (viewId) {
            case R.id.tv_connect:
                return ContextCompat.getDrawable(activity, R.drawable.ic_leader_connect);
            case R.id.tv_dashboard:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_dashboard);
            case R.id.tv_home:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_news);
            default:
                return ContextCompat.getDrawable(activity, R.drawable.ic_tasks_tasks);
        }
    }

    /**
     * Runs when a page is selected, before onTabSelected. Only the task page (1) and the dashboard
     * page (3) have filters to reset; positions 0 and 2 do nothing here.
     */
    private void refreshForPage(int position) {
        if (position == 1) {
            resetTaskFilters();
        } else if (position == 3) {
            resetDashboardFilters();
        }
    }

    /**
     * Casts the current page, so it throws ClassCastException when that page does not implement
     * FilterListener. Both callers wrap the call in a try block for that reason.
     */
    private FilterListener getFilterListener() {
        return (FilterListener) getCurrentFragment();
    }


    /**
     * Receives picker results. Code 5902 goes through the crop screen before anything is stored;
     * code 5903 goes straight to handleCapturedMedia.
     */
    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        // 5902: image request, 5903: video request
        if (requestCode == 5902) {
            // A null or relative uri is dropped without feedback, and no slot changes.
            if (uri != null && uri.isAbsolute()) {
                // The crop result arrives later in onActivityResult under its own code, so the
                // original request code is kept here to tell handleCapturedMedia that the result
                // is an image.
                pendingRequestCode = requestCode;
                try {
                    // Creates the file the crop screen will write to. If this throws IOException,
                    // the stack trace is printed and the crop screen never opens.
                    photoUri = Uri.fromFile(imagePicker.createImageFile());
                    CropImage.ActivityBuilder cropOptions = CropImage.activity(uri);
                    cropOptions.setGuidelines(CropImageView.Guidelines.OFF);
                    cropOptions.setCropShape(CropImageView.CropShape.RECTANGLE);
                    cropOptions.setBorderLineColor(Color.WHITE);
                    cropOptions.setBackgroundColor(Color.TRANSPARENT);
                    // The 80:80 ratio starts the frame as a square. The setFixAspectRatio(false)
                    // call that comes after it leaves the user free to reshape the frame.
                    cropOptions.setAspectRatio(80, 80);
                    cropOptions.setFixAspectRatio(false);
                    cropOptions.setBorderLineThickness(5.0F);
                    cropOptions.setOutputUri(photoUri);
                    cropOptions.setMultiTouchEnabled(true);
                    // Launched from the host activity, not from this fragment, so onActivityResult
                    // below only sees the crop result if the activity passes it on.
                    cropOptions.start(activity);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 5903) {
            // Videos skip cropping, so the picked uri itself becomes the source of the path that
            // handleCapturedMedia reads.
            photoUri = uri;
            handleCapturedMedia(uri, requestCode);
        }
    }

    /**
     * The names array and the values array below are parallel: showFilterPopup shows the names and
     * sends the value at the same index to the current page.
     */
    private String[] getPlatformFilterNames() {
        return getResources().getStringArray(R.array.platform_filter);
    }

    private String[] getPlatformFilterValues() {
        return getResources().getStringArray(R.array.platform_filter_api);
    }

    /**
     * Parallel to getStatusFilterValues by index, as with the platform arrays.
     */
    private String[] getStatusFilterNames() {
        return getResources().getStringArray(R.array.status_filter);
    }

    private String[] getStatusFilterValues() {
        return getResources().getStringArray(R.array.status_filter_api);
    }

    /**
     * Also hides the divider that openMediaSheet shows. The sheet callback calls this whenever the
     * sheet settles in the collapsed state.
     */
    private void hideBottomSheet() {
        bottomSheet.setState(5);
        binding.divider.setVisibility(View.GONE);
    }

    /**
     * Picks the first page from the arguments. It checks "notif_type" first, then "type", then
     * "show_home", and falls back to the task page when none is present. It then wires the upload
     * panel, the default date, the bottom sheet and the pickers.
     */
    private void openInitialScreen() {
        if (getArguments() != null && getArguments().getString("notif_type") != null) {
            String fragmentToOpen = getArguments().getString("notif_type");
            // These four notification types all open the news page and pass "news_id" on to it
            // under the key "id".
            if ("add_news".equalsIgnoreCase(fragmentToOpen)
                    || "edit_news".equalsIgnoreCase(fragmentToOpen)
                    || "add_gallery".equalsIgnoreCase(fragmentToOpen)
                    || "add_article".equalsIgnoreCase(fragmentToOpen)) {

                String id = getArguments().getString("news_id");
                highlightTab(R.id.tv_home);
                // When CommonUtils.isDisabled() returns true, the toolbar gets the fixed literal
                // title instead of title_home. The same choice is repeated in every home branch.
                if (CommonUtils.isDisabled()) {
                    ((MainMenuActivity) activity).setToolbarTitle("Staging - 3.5");
                } else {
                    ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_home));
                }
                ((MainMenuActivity) activity).selectTab(0);
                // showFragment posts this bundle to the page once the pager has switched;
                // NewsFragment receives it through logBundle.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                showFragment(new NewsFragment(), bundle);
                setFilterRowVisibility(false, R.id.tv_home);
                logScreenView("Home");
            } else if ("add_task".equalsIgnoreCase(fragmentToOpen)
                    || "edit_task".equalsIgnoreCase(fragmentToOpen)) {
                // The host activity's tab index for tasks is 3, even though the pager position is
                // 1; the activity's indices do not match the pager's.
                String id = getArguments().getString("task_id");
                highlightTab(R.id.tv_task);
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
                ((MainMenuActivity) activity).selectTab(3);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                showFragment(new ContentFragment(), bundle);
                setFilterRowVisibility(false, R.id.tv_task);
                logScreenView("Tasks");
            } else {
                if (CommonUtils.isDisabled()) {
                    ((MainMenuActivity) activity).setToolbarTitle("Staging - 3.5");
                } else {
                    ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_home));
                }
                ((MainMenuActivity) activity).selectTab(0);
                showFragment(new NewsFragment(), null);
                highlightTab(R.id.tv_home);
                setFilterRowVisibility(false, R.id.tv_home);
                logScreenView("Home");
            }
        } else if (getArguments() != null && getArguments().getString("type") != null) {
            String loadType = getArguments().getString("type");
            if ("news".equalsIgnoreCase(loadType)) {
                String id = getArguments().getString("news_id");
                if (CommonUtils.isDisabled()) {
                    ((MainMenuActivity) activity).setToolbarTitle("Staging - 3.5");
                } else {
                    ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_home));
                }
                ((MainMenuActivity) activity).selectTab(0);
                highlightTab(R.id.tv_home);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                showFragment(new NewsFragment(), bundle);
                setFilterRowVisibility(false, R.id.tv_home);
                logScreenView("Home");
            } else if ("tasks".equalsIgnoreCase(loadType)) {
                highlightTab(R.id.tv_task);
                String id = getArguments().getString("task_id");
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
                ((MainMenuActivity) activity).selectTab(3);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                showFragment(new ContentFragment(), bundle);
                setFilterRowVisibility(false, R.id.tv_task);
                logScreenView("Tasks");
            } else if ("task_pop_up".equalsIgnoreCase(loadType)) {
                highlightTab(R.id.tv_task);
                String id = getArguments().getString("task_id");
                // For a pop-up, the Serializable task and the type string are also forwarded, so
                // ContentFragment.handleNotificationData gets everything it needs to show the
                // task.
                RESULT task = (RESULT) getArguments().getSerializable("task");
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
                ((MainMenuActivity) activity).selectTab(3);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putSerializable("task", task);
                bundle.putString("type", loadType);
                showFragment(new ContentFragment(), bundle);
                setFilterRowVisibility(false, R.id.tv_task);
                logScreenView("Tasks");
            } else {
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
                ((MainMenuActivity) activity).selectTab(3);
                showFragment(new ContentFragment(), null);
                highlightTab(R.id.tv_task);
                setFilterRowVisibility(false, R.id.tv_task);
                logScreenView("Tasks");
            }
        } else if (getArguments() != null && getArguments().getBoolean("show_home", false)) {

            if (CommonUtils.isDisabled()) {
                ((MainMenuActivity) activity).setToolbarTitle("Staging - 3.5");
            } else {
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_home));
            }
            ((MainMenuActivity) activity).selectTab(0);
            showFragment(new NewsFragment(), null);
            highlightTab(R.id.tv_home);
            setFilterRowVisibility(false, R.id.tv_home);
            logScreenView("Home");
        } else {
            ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
            ((MainMenuActivity) activity).selectTab(3);
            showFragment(new ContentFragment(), null);
            highlightTab(R.id.tv_task);
            setFilterRowVisibility(false, R.id.tv_task);
            logScreenView("Tasks");
        }
        // The four upload-panel text views all route to onClick; what each one does depends on the
        // ids handled there.
        binding.uploadInclude.secondText.setOnClickListener(this);
        binding.uploadInclude.thirdText.setOnClickListener(this);
        binding.uploadInclude.fourthText.setOnClickListener(this);
        binding.uploadInclude.firstText.setOnClickListener(this);
        // The start field shows today in "dd MMM, yyyy". showDatePicker and onDatePicked parse
        // that exact format back, so anything written here must keep it.
        binding.dateInput.setText(CommonUtils.formatDate(new Date(), "dd MMM, yyyy"));
        binding.dateInput.setOnClickListener(this);
        // The sheet is set to collapsed and made hideable here, before the callback in
        // setupListeners exists, so this first collapse does not trigger hideBottomSheet.
        bottomSheet = BottomSheetBehavior.from(binding.panelInclude.uploadContainer);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheet.setPeekHeight(-10);
        bottomSheet.setHideable(true);
        // Both pickers are rebuilt each time the view is created, with this fragment as the
        // listener, which replaces the shared static instances.
        imagePicker = ImagePicker.create(activity, this);
        videoPicker = VideoCaptureHelper.create(activity, this);
    }

    /**
     * Starts the list with one empty placeholder, so hasMediaAttached and the Apply check have a
     * slot to read.
     */
    private void setupRecyclerView() {
        mediaItems = new ArrayList<>();
        mediaItems.add(new TransferRecord());
        binding.panelInclude.imagesRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.panelInclude.imagesRecycler.setAdapter(new ImageUploadAdapter());
        // Turns off the list's own nested scrolling inside the sheet.
        ViewCompat.setNestedScrollingEnabled(binding.panelInclude.imagesRecycler, false);
        CommonUtils.animateRecyclerView(binding.panelInclude.imagesRecycler);
    }

    private void setupViewPager() {
        try {
            // Overrides a private ViewPager field through reflection
            Field field = ViewPager.class.getDeclaredField("L");
            field.setAccessible(true);
            // If the field cannot be found or set, the failure is only logged and pager setup
            // continues.
            field.set(binding.viewPager, 5);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The adapter is built with a count of 4. getCurrentFragment relies on its
        // getFragment(position) to reach the live pages.
        binding.viewPager.setAdapter(new FragmentCountPagerAdapter(getChildFragmentManager(), 4));
        // A limit of 4 is more than the 3 neighbours a 4-page pager can have, so all pages stay
        // alive and the casts in this class can find them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Filters are reset on the newly selected page first, and then onTabSelected updates
            // the chrome and refreshes that page.
            @Override
            public void onPageSelected(int position) {
                refreshForPage(position);
                onTabSelected(position);
            }
        });
    }

    /**
     * Shows the no_internet toast and returns false when the network is down. Callers only need to
     * stop.
     */
    private boolean checkInternet() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            return true;
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
        return false;
    }

    /**
     * Looks only at the last slot. It needs a non-empty list, otherwise get(size - 1) throws, so
     * callers check emptiness first.
     */
    private boolean hasMediaAttached() {
        return mediaItems.get(mediaItems.size() - 1).getLabel() != null && !mediaItems.get(mediaItems.size() - 1).getLabel().isEmpty();
    }

    /**
     * Resets the dashboard to the range from the first day of this month to today. The start field
     * gets the month start and the end field gets today, both shown as "dd MMM, yyyy". The
     * dashboard's title and subtitle get the same two dates as "yyyy-MM-dd".
     * CommonUtils.convertDateFormat takes the value, then the output format, then the input
     * format.
     */
    private void resetDashboardFilters() {
        try {
            String start = CommonUtils.convertDateFormat(formatMonthStart(new Date()), "yyyy-MM-dd", "dd MMM, yyyy");
            String end = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
            setDateLabel(CommonUtils.convertDateFormat(start, "dd MMM, yyyy", "yyyy-MM-dd"));
            setStartDateLabel(CommonUtils.convertDateFormat(end, "dd MMM, yyyy", "yyyy-MM-dd"));
            resetPlatformLabel();
            // Any exception, including a failed cast when the current page is not the dashboard,
            // is swallowed after the labels have already been reset.
            resetStatusLabel();
            ((DashboardFragment) getCurrentFragment()).taskPlatform = "";
            ((DashboardFragment) getCurrentFragment()).title = start;
            ((DashboardFragment) getCurrentFragment()).subtitle = end;
            ((DashboardFragment) getCurrentFragment()).resetPlatformFilter();
        } catch (Exception ignored) {
        }
    }

    /**
     * descriptionInput is the platform filter field. Resetting it shows the "all" label only; the
     * page's own filter value is reset by the callers.
     */
    private void resetPlatformLabel() {
        binding.descriptionInput.setText(getString(R.string.all));
    }

    /**
     * amountInput is the status filter field. It is reset to the "all" label in the same way.
     */
    private void resetStatusLabel() {
        binding.amountInput.setText(getString(R.string.all));

    }

    /**
     * Puts the start label back to today for display, clears the task page's platform and status
     * filters, and sets its startDate to today in "yyyy-MM-dd". Errors, such as a failed cast, are
     * swallowed.
     */
    private void resetTaskFilters() {
        try {
            setDateLabel(CommonUtils.formatDate(new Date(), "dd MMM, yyyy"));
            resetPlatformLabel();
            resetStatusLabel();
            ((ContentFragment) getCurrentFragment()).platformFilter = "";
            ((ContentFragment) getCurrentFragment()).statusFilter = "";
            ((ContentFragment) getCurrentFragment()).startDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
        } catch (Exception ignored) {
        }
    }

    /**
     * Camera and gallery both use code 5902, so both paths go through cropping in onUriSelected.
     */
    private void showPhotoOptions() {
        CharSequence[] options = new CharSequence[]{
                getString(R.string.take_photo),
                getString(R.string.choose_from_library),
                getString(R.string.cap_c_cancel)

        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.add_photo_);
        builder.setItems(options, (dialog, which) -> {
            // Option indices follow the options array: 0 is camera, 1 is gallery, 2 is cancel.
            if (which == 0) {
                imagePicker.requestCamera(5902);
            } else if (which == 1) {
                imagePicker.pickFromGallery(5902);

            } else if (which == 2) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Capture and pick both use code 5903, which onUriSelected hands straight to
     * handleCapturedMedia without cropping.
     */
    private void showVideoOptions() {
        CharSequence[] options = new CharSequence[]{
                getString(R.string.take_video),
                getString(R.string.choose_from_library),
                getString(R.string.cap_c_cancel)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.add_video_);
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                videoPicker.captureVideo(5903);
            } else if (which == 1) {
                videoPicker.pickVideo(5903);

            } else if (which == 2) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Wires the date, filter and tab fields to onClick. It must run after openInitialScreen,
     * because it attaches a callback to bottomSheet.
     */
    private void setupListeners() {
        binding.dateInput.setOnClickListener(this);
        binding.tabThird.setOnClickListener(this);
        binding.titleInput.setOnClickListener(this);
        binding.tabFirst.setOnClickListener(this);
        binding.descriptionInput.setOnClickListener(this);
        binding.tabSecond.setOnClickListener(this);
        binding.amountInput.setOnClickListener(this);
        binding.tabFourth.setOnClickListener(this);
        binding.panelInclude.titleText.setOnClickListener(this);
        binding.panelInclude.cancelButton.setOnClickListener(this);
        binding.panelInclude.emptyText.setText(getString(R.string.add_1_image));
        // Whenever the sheet settles in the collapsed state, it is hidden at once along with the
        // divider. So collapseBottomSheet effectively closes the panel.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideBottomSheet();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Holds 5902 between launching the crop screen and receiving its result, then goes back to 0.
     */
    private int pendingRequestCode;

    /**
     * Routes results by request code: picker codes go to imagePicker, 203 to the crop handling,
     * and the video helper codes go to videoPicker. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    imagePicker.handleActivityResult(requestCode, resultCode, data);
                } catch (Exception ignored) {
                }
            }
        } else if (requestCode == 203) {
            // Result of the image crop screen
            if (resultCode == Activity.RESULT_OK) {
                // The crop screen wrote to photoUri. If pendingRequestCode were 0 here,
                // handleCapturedMedia would build an item but neither store it in a slot nor
                // upload it, because both steps require 5902 or 5903.
                handleCapturedMedia(photoUri, pendingRequestCode);
                pendingRequestCode = 0;
            }
        } else if (requestCode == VideoCaptureHelper.pickRequestCode || requestCode == VideoCaptureHelper.captureRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    videoPicker.onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Stores the activity instead of the given context, because this class casts the field to
        // MainMenuActivity.
        activity = getActivity();
    }

    /**
     * Covers the date and filter fields, the four tabs, the upload trigger and Apply. Clicking the
     * tab of the page already shown runs an in-page action instead of switching; switching runs
     * onPageSelected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.til_start_end:
            case R.id.et_start_date:
                // true means the start field: its picker starts at the start date, and the chosen
                // date is written to dateInput.
                showDatePicker(true);
                break;
            case R.id.til_end_date:
            case R.id.et_end_date:
                showDatePicker(false);
                break;
            case R.id.til_platform:
            case R.id.et_filter_platform:
                // The platform names and API values are passed as parallel arrays, and the popup
                // writes the chosen name into et_filter_platform.
                showFilterPopup(v, getPlatformFilterNames(), getPlatformFilterValues(), R.id.et_filter_platform);
                break;
            case R.id.til_status:
            case R.id.et_filter_status:
                showFilterPopup(v, getStatusFilterNames(), getStatusFilterValues(), R.id.et_filter_status);
                break;
            case R.id.tv_connect:
                if (!(getCurrentFragment() instanceof ConnectTabsFragment)) {
                    // Switching pages fires onPageSelected, which does the refresh. A repeat click
                    // on the connect tab only clears its state.
                    binding.viewPager.setCurrentItem(2, true);
                } else {
                    ((ConnectTabsFragment) getCurrentFragment()).clearState();
                }
                break;
            case R.id.tv_dashboard:
                if (!(getCurrentFragment() instanceof DashboardFragment)) {
                    binding.viewPager.setCurrentItem(3, true);
                } else {
                    ((DashboardFragment) getCurrentFragment()).scrollToTop();
                }
                break;
            case R.id.tv_home:
                if (!(getCurrentFragment() instanceof NewsFragment)) {
                    binding.viewPager.setCurrentItem(0, true);
                } else {
                    ((NewsFragment) getCurrentFragment()).scrollToTop();
                }
                break;
            case R.id.tv_task:
                if (!(getCurrentFragment() instanceof ContentFragment)) {
                    binding.viewPager.setCurrentItem(1, true);
                } else {
                    ((ContentFragment) getCurrentFragment()).scrollToTop();
                }
                break;

            case R.id.ipac_file_upload:
            case R.id.tv_file_upload:
                // Only OFFLINE_VIDEO opens the video options; every other media type, including
                // null, opens the photo options.
                if (mediaType == TaskActionCallback.TaskActionType.OFFLINE_VIDEO) {
                    showVideoOptions();
                    break;
                }
                showPhotoOptions();
                break;
            case R.id.tv_apply:
                // Blocks Apply while an upload is still marked as running.
                if (uploading) {
                    CommonUtils.showToast(activity, getString(R.string.please_wait_while_image_is_uploaded));
                    return;
                }
                // Checks the first slot. With one empty placeholder its label is null or empty, so
                // Apply shows a message chosen by mediaType and stops.
                if (mediaItems != null && (mediaItems.size() < 1 || mediaItems.get(0).getLabel() == null || mediaItems.get(0).getLabel().isEmpty())) {
                    if (TaskActionCallback.TaskActionType.WHATSAPP_SET_DP == mediaType) {
                        CommonUtils.showAlertDialog(activity, "", getString(R.string.please_add_whatsapp_profile), false, (dialog, which) -> dialog.dismiss());
                        break;
                    } else if (TaskActionCallback.TaskActionType.INSTAGRAM_SET_DP == mediaType) {
                        CommonUtils.showAlertDialog(activity, "", getString(R.string.please_add_instagram_profile), false, (dialog, which) -> dialog.dismiss());
                        break;

                    } else if (TaskActionCallback.TaskActionType.OFFLINE_IMAGE == mediaType) {
                        CommonUtils.showAlertDialog(activity, "", getString(R.string.validation_add_task_image), false, (dialog, which) -> dialog.dismiss());
                        break;
                    } else if (TaskActionCallback.TaskActionType.OFFLINE_VIDEO == mediaType) {
                        CommonUtils.showAlertDialog(activity, "", getString(R.string.validation_add_task_video), false, (dialog, which) -> dialog.dismiss());
                        break;

                    } else {
                        CommonUtils.showAlertDialog(activity, "", getString(R.string.please_add_image), false, (dialog, which) -> dialog.dismiss());

                        break;
                    }
                }
                // Remarks are required only for OFFLINE_IMAGE and OFFLINE_VIDEO; whitespace-only
                // input counts as empty.
                if ((TaskActionCallback.TaskActionType.OFFLINE_IMAGE == mediaType || TaskActionCallback.TaskActionType.OFFLINE_VIDEO == mediaType) && binding.panelInclude.inputField.getText().toString().trim().isEmpty()) {
                    CommonUtils.showAlertDialog(activity, "", getString(R.string.validation_task_remarks), false, (dialog, which) -> dialog.dismiss());
                    return;

                }
                // The sheet is hidden before the isAdded and network checks, so a failed check
                // still leaves the panel closed.
                hideBottomSheet();
                if (!isAdded() || !checkInternet()) {
                    return;
                }
                // Submission only happens when the task page is current. The labels of every slot
                // are joined with ", ", so labels A and B become "A, B". Errors are logged.
                if (getCurrentFragment() instanceof ContentFragment) {
                    try {
                        StringBuilder images = new StringBuilder();
                        for (int i = 0; i < mediaItems.size(); i++) {
                            if (i != 0) {
                                images.append(", ");
                            }
                            images.append(mediaItems.get(i).getLabel());
                        }
                        ((ContentFragment) getCurrentFragment()).submitTaskCompletion(task,
                                binding.panelInclude.inputField.getText().toString(), images.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for the lifetime of the view; every other method reaches views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the pager needs its adapter before openInitialScreen calls showFragment,
        // and setupListeners needs the bottomSheet that openInitialScreen creates.
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        openInitialScreen();
        setupRecyclerView();
        setupListeners();


    }

    private void setDateLabel(String date) {
        binding.dateInput.setText(date);
    }

    /**
     * Gives the matching tab the selected icon and colour, and gives the other three the
     * unselected ones. An id outside tabIds leaves all four unselected.
     */
    public void highlightTab(int id) {
        for (int tabId : tabIds) {
            if (tabId == id) {
                ((AppCompatTextView) binding.getRoot().findViewById(tabId)).setCompoundDrawablesWithIntrinsicBounds(null, getTabSelectedIcon(tabId), null, null);
                ((AppCompatTextView) binding.getRoot().findViewById(tabId)).setTextColor(ContextCompat.getColor(activity, R.color.tab_selected_text));
            } else {
                ((AppCompatTextView) binding.getRoot().findViewById(tabId)).setCompoundDrawablesWithIntrinsicBounds(null, getTabUnselectedIcon(tabId), null, null);
                ((AppCompatTextView) binding.getRoot().findViewById(tabId)).setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected_text));
            }
        }
    }


    /**
     * Called after each page change. Every branch hides the filter row, highlights the tab, sets
     * the toolbar title and the activity tab, and logs a screen view.
     */
    public void onTabSelected(int position) {

        switch (position) {
            case 0:
                setFilterRowVisibility(false, R.id.tv_home);
                highlightTab(R.id.tv_home);
                if (CommonUtils.isDisabled()) {
                    ((MainMenuActivity) activity).setToolbarTitle("Staging - 3.5");
                } else {
                    ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_home));
                }
                ((MainMenuActivity) activity).selectTab(0);
                ((MainMenuActivity) activity).setRightIcon(R.drawable.rotated_bell_notification_icon);
                showFragment(new NewsFragment(), null);
                // If the current page is already a news page it scrolls to the top; otherwise
                // refreshFragmentAt(0) runs, which returns early when the page is null or not
                // added.
                if (!(getCurrentFragment() instanceof NewsFragment)) {
                    refreshFragmentAt(0);
                } else {
                    ((NewsFragment) getCurrentFragment()).scrollToTop();
                }
                logScreenView("Home");
                break;
            case 1:
                setFilterRowVisibility(false, R.id.tv_task);
                highlightTab(R.id.tv_task);
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.title_task));
                ((MainMenuActivity) activity).selectTab(3);
                ((MainMenuActivity) activity).setRightIcon(R.drawable.ic_help_outline);
                showFragment(new ContentFragment(), null);
                if (!(getCurrentFragment() instanceof ContentFragment)) {
                    refreshFragmentAt(1);
                } else {
                    ((ContentFragment) getCurrentFragment()).scrollToTop();
                }
                logScreenView("Tasks");
                break;
            case 2:
                setFilterRowVisibility(false, R.id.tv_connect);
                highlightTab(R.id.tv_connect);
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.txt_connect));
                ((MainMenuActivity) activity).selectTab(0);
                ((MainMenuActivity) activity).setRightIcon(R.drawable.rotated_bell_notification_icon);
                showFragment(new ConnectTabsFragment(), null);
                if (!(getCurrentFragment() instanceof ConnectTabsFragment)) {
                    refreshFragmentAt(2);
                } else {
                    ((ConnectTabsFragment) getCurrentFragment()).clearState();
                }
                logScreenView("LeadersConnect");

                break;
            case 3:
                setFilterRowVisibility(false, R.id.tv_dashboard);
                highlightTab(R.id.tv_dashboard);
                ((MainMenuActivity) activity).setToolbarTitle(getString(R.string.menu_dashboard));
                ((MainMenuActivity) activity).selectTab(2);
                ((MainMenuActivity) activity).setRightIcon(R.drawable.rotated_bell_notification_icon);
                // Unlike the other pages, the dashboard is always refreshed, never just scrolled.
                showFragment(new DashboardFragment(), null);
                refreshFragmentAt(3);
                logScreenView("Dashboard");

                break;
        }
    }

    /**
     * Logs a standard screen_view event with the given screen name; the screen class is always the
     * literal "MainMenuActivity".
     */
    private void logScreenView(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setStartDateLabel(String start) {
        binding.titleInput.setText(start);
    }

    /**
     * Does nothing when the current page is missing or not added. Position 1 and any value not
     * listed go to the default branch, so refreshFragmentAt(5) refreshes the task page.
     */
    public void refreshFragmentAt(int position) {
        if (getCurrentFragment() == null || !getCurrentFragment().isAdded()) {
            return;
        }
        switch (position) {
            case 0:
                ((NewsFragment) getCurrentFragment()).refresh();
                break;
            case 2:
                ((ConnectTabsFragment) getCurrentFragment()).resetState();
                break;

            case 3:
                ((DashboardFragment) getCurrentFragment()).refreshDashboard();
                break;
            default:
                ((ContentFragment) getCurrentFragment()).refreshTasks();
                break;
        }
    }

    /**
     * With four or more slots the button is hidden. With fewer, it is shown only when the last
     * slot has media; with two slots and an empty last slot, visibility stays as it was.
     */
    public void updateAddButtonVisibility() {
        if (mediaItems.size() >= 4) {
            binding.panelInclude.cancelButton.setVisibility(View.GONE);

        } else if (!mediaItems.isEmpty() && hasMediaAttached()) {
            binding.panelInclude.cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only if the sheet was expanded and has now been asked to collapse; that
     * collapse triggers the callback that hides it.
     */
    public boolean collapseBottomSheet() {
        if (!isAdded()) {
            return false;
        }
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    /**
     * Only the type of the fragment argument is used, through indexOfFragment; the new instance
     * itself is never added. The post runs after the current message on the main thread, and then
     * hands the bundle, which may be null, to the task or news page.
     */
    public void showFragment(Fragment fragment, Bundle bundle) {
        binding.viewPager.setCurrentItem(indexOfFragment(fragment), true);
        binding.viewPager.post(() -> {
            if (getCurrentFragment() instanceof ContentFragment) {
                ((ContentFragment) getCurrentFragment()).handleNotificationData(bundle);
            } else if (getCurrentFragment() instanceof NewsFragment) {
                ((NewsFragment) getCurrentFragment()).logBundle(bundle);
            }
        });

    }

    /**
     * Needs the adapter from setupViewPager; before that, getAdapter() is null and the cast
     * throws.
     */
    public Fragment getCurrentFragment() {
        return ((FragmentCountPagerAdapter) binding.viewPager.getAdapter()).getFragment(binding.viewPager.getCurrentItem());
    }


    /**
     * The ApiCallback methods are no-ops, so any response delivered to this fragment is ignored.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(int tag, String response, int size) {

    }

    @Override
    public void onError(String errMessage, int tag, String token) {

    }

    /**
     * Implemented by pages that take filter input. setStartDate gets both range ends in
     * "yyyy-MM-dd" and a flag saying which end changed.
     */
    public interface FilterListener {
        void setStartDate(String start, String end, boolean isStartDate);

        void setPlatformFilter(String platform);

        void setStatusFilter(String status);
    }

    /**
     * The result is forwarded only when the task page is current, by casting that page to
     * SocialLoginCallback; on any other page it is dropped.
     */
    @Override
    public void onSocialLoginResult(int socialType, String token, String tokenSecret) {
        if (getCurrentFragment() instanceof ContentFragment) {
            ((MainMenuActivity.SocialLoginCallback) getCurrentFragment()).onSocialLoginResult(socialType, token, tokenSecret);
        }
    }

    /**
     * Maps a page type to its pager position; any unlisted type, including NewsFragment, maps to
     * 0.
     */
    private int indexOfFragment(Fragment fragment) {
        if (fragment instanceof ContentFragment) {
            return 1;
        } else if (fragment instanceof DashboardFragment) {
            return 3;
        } else if (fragment instanceof ConnectTabsFragment) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Resets the panel for a new task: one empty placeholder, cleared remarks, and the sheet
     * expanded with its divider showing.
     */
    public void openMediaSheet(TaskActionCallback.TaskActionType type, RESULT task) {
        this.mediaType = type;
        this.task = task;
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.divider.setVisibility(View.VISIBLE);
        mediaItems.clear();
        mediaItems.add(new TransferRecord());
        Objects.requireNonNull(binding.panelInclude.imagesRecycler.getAdapter()).notifyDataSetChanged();
        // With only the empty placeholder, size 1 and no media make this false, so the apply text
        // starts with the disabled look.
        setApplyButtonEnabled(!mediaItems.isEmpty() && (mediaItems.size() != 1 || hasMediaAttached()));
        binding.panelInclude.inputField.setText("");
        binding.panelInclude.inputField.clearFocus();
        // Titles and hints change only for OFFLINE_IMAGE and OFFLINE_VIDEO; other types keep
        // whatever text and input visibility were set last.
        if (type == TaskActionCallback.TaskActionType.OFFLINE_IMAGE) {
            binding.panelInclude.titleText.setText(R.string.upload_images);
            binding.panelInclude.emptyText.setText(R.string.message_add_image);
            binding.panelInclude.inputField.setVisibility(View.VISIBLE);
        } else if (type == TaskActionCallback.TaskActionType.OFFLINE_VIDEO) {
            binding.panelInclude.titleText.setText(R.string.upload_videos);
            binding.panelInclude.emptyText.setText(R.string.message_add_video);
            binding.panelInclude.inputField.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every call in this class passes false, so in practice it only hides cardView. The per-tab
     * setup runs only when visible is true.
     */
    private void setFilterRowVisibility(boolean visible, int tabId) {
        binding.cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            switch (tabId) {
                case R.id.tv_dashboard:
                    binding.tabFirst.setVisibility(View.VISIBLE);
                    binding.tabFourth.setVisibility(View.GONE);
                    binding.tabTitle.setHint(getString(R.string.start_date));
                    break;
                case R.id.tv_task:
                    binding.tabFirst.setVisibility(View.GONE);
                    binding.tabFourth.setVisibility(View.VISIBLE);
                    binding.tabTitle.setHint(getString(R.string.task_date));
                    break;
                case R.id.tv_home:
                    break;
            }
        }
    }

    /**
     * The picker starts at the end date on the dashboard and at the start date elsewhere, parsed
     * from the "dd MMM, yyyy" text.
     */
    private void showDatePicker(final boolean isStartDate) {
        Calendar calendar = Calendar.getInstance();
        if (getCurrentFragment() instanceof DashboardFragment) {
            calendar.setTime(CommonUtils.parseDate(Objects.requireNonNull(binding.titleInput.getText()).toString().trim(), "dd MMM, yyyy"));
        } else {
            calendar.setTime(CommonUtils.parseDate(Objects.requireNonNull(binding.dateInput.getText()).toString().trim(), "dd MMM, yyyy"));
        }
        Calendar calendarMinDate = new GregorianCalendar(1941, Calendar.JANUARY, 1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                onDatePicked(view, year, monthOfYear, dayOfMonth, isStartDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (getCurrentFragment() instanceof DashboardFragment) {
            // On the dashboard, the start date cannot pass the current end date and the end date
            // cannot pass now. Other pages allow up to now plus 10000 ms, so today stays
            // selectable.
            if (isStartDate) {
                datePickerDialog.getDatePicker().setMaxDate(CommonUtils.parseDate(binding.titleInput.getText().toString().trim(), "dd MMM, yyyy").getTime());
            } else {
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() + 10000);
        }
        try {
            datePickerDialog.getClass().getDeclaredField("mDatePicker").setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lower limit comes from calendarMinDate and is the same on every page.
        datePickerDialog.getDatePicker().setMinDate(calendarMinDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Only changes the background and text colour of titleText; clicks still reach onClick, where
     * Apply does its own checks.
     */
    private void setApplyButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.panelInclude.titleText.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.action_button_bg));
            binding.panelInclude.titleText.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
        } else {
            binding.panelInclude.titleText.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_stroke_rect_progress_background_black));
            binding.panelInclude.titleText.setTextColor(ContextCompat.getColor(activity, R.color.text_color_normal));
        }
    }

    /**
     * On the task page this shows the help dialog; on any other page it opens the notification
     * list with a title extra.
     */
    @Override
    public void onRefresh() {
        if (getCurrentFragment() instanceof ContentFragment) {
            new HelpDialog(activity).show();
        } else {
            startActivity(new Intent(activity, NotificationListActivity.class).putExtra("title", getString(R.string.title_notification)));
        }
    }


    /**
     * DatePicker months start at 0, so the month is increased by 1 before the "yyyy-MM-dd" string
     * is converted to "dd MMM, yyyy"; a month value of 0 is written as 1.
     */
    private void onDatePicked(DatePicker view, int year, int month, int dayOfMonth, boolean isStartDate) {
        Date date = CommonUtils.makeDate(year, month, dayOfMonth);
        String selectedDate = CommonUtils.convertDateFormat(year + "-" + (month + 1) + "-" + dayOfMonth, "dd MMM, yyyy", "yyyy-MM-dd");
        // A new start date is always written to dateInput. An end date earlier than the current
        // start shows invalid_end_date and returns before anything is updated.
        if (isStartDate) {
            if (isBeforeDate(CommonUtils.parseDate(Objects.requireNonNull(binding.titleInput.getText()).toString().trim(), "dd MMM, yyyy"), date)) {
                binding.dateInput.setText(formatMonthStart(date));
            }
            binding.dateInput.setText(selectedDate);
        } else {
            if (isBeforeDate(date, CommonUtils.parseDate(Objects.requireNonNull(binding.dateInput.getText()).toString().trim(), "dd MMM, yyyy"))) {
                CommonUtils.showToast(activity, getString(R.string.invalid_end_date));
                return;
            }
            binding.titleInput.setText(selectedDate);
        }
        // Both fields are converted back to "yyyy-MM-dd" and sent to the current page. Failures
        // are logged, including the cast in getFilterListener when the page is not a
        // FilterListener.
        try {
            if (getFilterListener() != null) {
                getFilterListener().setStartDate(CommonUtils.convertDateFormat(Objects.requireNonNull(binding.dateInput.getText()).toString().trim(), "yyyy-MM-dd", "dd MMM, yyyy"),
                        CommonUtils.convertDateFormat(Objects.requireNonNull(binding.titleInput.getText()).toString().trim(), "yyyy-MM-dd", "dd MMM, yyyy"), isStartDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message and the label use the current slot count, so with one slot the label becomes
     * "File1". The hash comes from buildUniqueId with the extension, filePath is the string "-1",
     * and the local path is stored in the bucket field.
     */
    private TransferRecord createMediaItem(String filePath, String extension) {
        TransferRecord mediaItem = new TransferRecord();
        mediaItem.onMessage("" + mediaItems.size());
        mediaItem.setHash(CommonUtils.buildUniqueId(extension));
        mediaItem.setFilePath(String.valueOf(-1));
        mediaItem.setLabel("File" + mediaItems.size());
        mediaItem.setBucket(filePath);
        return mediaItem;
    }

    /**
     * Only null-checks captureUri; the path comes from photoUri. Codes 5903 get ".mp4" and all
     * others ".jpg".
     */
    private void handleCapturedMedia(Uri captureUri, int requestCode) {
        if (captureUri != null) {
            String bucket = photoUri.getPath();
            TransferRecord mediaItem = createMediaItem(bucket, requestCode == 5903 ? ".mp4" : ".jpg");

            // Only image and video codes replace the last slot with the new item, set its state to
            // 10 and redraw that row.
            if (requestCode == 5902 || requestCode == 5903) {
                mediaItems.set(mediaItems.size() - 1, mediaItem);
                mediaItems.get(mediaItems.size() - 1).setState(10);
                binding.panelInclude.imagesRecycler.getAdapter().notifyItemChanged(mediaItems.size() - 1);
            }

            // The upload starts only when photoUri has a non-empty path.
            if (bucket != null && !bucket.equalsIgnoreCase("")) {
                uploadMedia(requestCode, mediaItem);
            }
        }
    }

    /**
     * Builds the first day of the given date's month. The getYear() offset goes back into the
     * constructor unchanged, so the year stays the same, and the result is formatted as "dd MMM,
     * yyyy".
     */
    public String formatMonthStart(Date date) {
        return CommonUtils.formatDate(new Date(date.getYear(), date.getMonth(), 1), "dd MMM, yyyy");

    }

    /**
     * Strictly before: equal dates return false, so a start and end on the same day are accepted.
     */
    private boolean isBeforeDate(Date selectedDate, Date date) {
        return selectedDate.before(date);
    }

    /**
     * Shows the labels in a drop-down under the anchor. Being focusable and touchable outside lets
     * a tap elsewhere dismiss it.
     */
    private void showFilterPopup(View anchor, String[] labels, String[] ids, @IdRes final int viewId) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.popup_content, null);
        popupWindow.setContentView(layout);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth((int) getResources().getDimension(R.dimen._120sdp));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_round_white_rect));
        popupWindow.showAsDropDown(anchor);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                R.layout.simple_text_view,
                R.id.tv_list_item,
                labels);

        ListView listView = layout.findViewById(R.id.lv_more_option);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // labels and ids are read at the same position, so the field shows the name while
                // the page receives the matching API value.
                String item = ids[position];
                String label = labels[position];
                ((AppCompatEditText) binding.getRoot().findViewById(viewId)).setText(label);
                // Only the platform and status fields reach the current page. Any failure,
                // including a failed FilterListener cast, is swallowed after the field text has
                // already changed.
                try {
                    switch (viewId) {
                        case R.id.et_filter_platform:
                            getFilterListener().setPlatformFilter(item);
                            break;
                        case R.id.et_filter_status:
                            getFilterListener().setStatusFilter(item);
                            break;
                        default:
                            break;
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Does nothing for other codes or when offline. Otherwise it marks the upload as running,
     * hides cancelButton, and configures a fresh uploader with the AppConstants bucket settings.
     */
    private void uploadMedia(int requestCode, TransferRecord mediaItem) {
        if (requestCode == 5902 || requestCode == 5903) {
            if (checkInternet()) {
                uploading = true;
                binding.panelInclude.cancelButton.setVisibility(View.GONE);
                S3Uploader transferHelper = new S3Uploader();
                transferHelper.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
                transferHelper.setContext(activity);
                transferHelper.setListener(new TransferListener2() {
                    @Override
                    public void onWaiting(TransferRecord record) {
                        // The uploader's record replaces the last slot. With a single slot, the
                        // apply text gets the enabled look again.
                        uploading = false;
                        mediaItems.set(mediaItems.size() - 1, record);
                        if (mediaItems.size() == 1) {
                            setApplyButtonEnabled(true);
                        }
                        if (mediaItems.size() < 1) {
                            mediaItems.add(new TransferRecord());
                        }
                        Objects.requireNonNull(binding.panelInclude.imagesRecycler.getAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete(TransferRecord record) {
                        try {
                            // Copies the uploader's state into the last slot and redraws it. Index
                            // and null errors are only logged.
                            mediaItems.get(mediaItems.size() - 1).setState(record.getState());
                            Objects.requireNonNull(binding.panelInclude.imagesRecycler.getAdapter()).notifyItemChanged(mediaItems.size() - 1);
                        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(TransferRecord record, int bytesCurrent) {
                        // The first progress event already clears uploading, so Apply is unblocked
                        // from then on and cancelButton shows again.
                        uploading = false;
                        binding.panelInclude.cancelButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e, TransferRecord record) {
                        // Errors and cancels clear uploading and show cancelButton, and they leave
                        // the slot as it is.
                        uploading = false;
                        binding.panelInclude.cancelButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(TransferRecord record) {
                        uploading = false;
                        binding.panelInclude.cancelButton.setVisibility(View.VISIBLE);
                    }
                });
                // Images go through upload() and videos through uploadSync(), both on the same
                // configured uploader and listener.
                if (requestCode == 5902) {
                    transferHelper.upload(mediaItem);
                } else {
                    transferHelper.uploadSync(mediaItem);
                }
            }
        }
    }
}
