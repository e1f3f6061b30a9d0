/*
 * Fetches the contact-us categories, shows them sorted in a RecyclerView, and opens
 * `ContactUsActivity` for the tapped category together with the helpline number. In
 * `onViewCreated`, `setupList` creates the empty list and adapter before `loadCategories` sends
 * the request, because `onSuccess` fills that same list and notifies the adapter. The inner
 * adapter and view holder read the fragment's `categories`, `helplineNumber` and `activity` fields
 * directly. Each row shows the Tamil name when the app language is "ta" and the default name
 * otherwise.
 */
package com.draroto.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.draroto.activities.ContactUsActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.databinding.CategoriesBinding;
import com.draroto.databinding.ContactUsCategoryBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.contactuscategory.GetContactUsCategoryModel;
import com.draroto.models.contactuscategory.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.LocaleUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public class ContactUsFragment extends BaseScreenFragment implements ApiCallback {

    private CategoriesBinding binding;

    private FragmentActivity activity;

    private List<RESULT> categories;

    /**
     * Taken from the last successful response and attached to every category screen opened
     * afterwards.
     */
    private String helplineNumber;

    /**
     * Sends an empty parameter map under call id 0, which is the only id `onSuccess` handles.
     */
    private void loadCategories() {
        ((MainMenuActivity) activity).setLoading(true);
        HashMap<String, String> params = new HashMap<>();
        Call<ResponseBody> categoryCall = RetrofitClient.createService(activity, ApiInterface.class).getContactUsCategory(params);
        ApiRequestHelper.getInstance().enqueue(activity, categoryCall, this, 0);
    }

    /**
     * Must run before `loadCategories`, because `onSuccess` clears and fills this list.
     */
    private void setupList() {
        categories = new ArrayList<>();
        binding.categoriesList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.categoriesList.setAdapter(new CategoryAdapter());
        binding.categoriesList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Kept as a `FragmentActivity` and cast to `MainMenuActivity` wherever the loading
        // indicator is toggled.
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates `fragment_contact_us` through data binding into a `CategoriesBinding`.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        return binding.getRoot();
    }

    /**
     * An error status shows the `error` string and a transport failure shows `failure_msg`. Both
     * are shown only while the fragment is attached.
     */
    @Override
    public void onError(String call, int statusCode, String message) {
        if (this.isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        if (this.isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int responseCode, String responseBody, int id) throws IOException {
        // A response that arrives after the fragment is detached is dropped completely.
        if (this.isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            if (id == 0) {
                // Parsed with Jackson. A malformed body throws `IOException` out of this callback.
                GetContactUsCategoryModel contactUsCategoryModel = new ObjectMapper().readValue(responseBody, GetContactUsCategoryModel.class);
                if (contactUsCategoryModel.getCODE() == 200) {
                    helplineNumber = contactUsCategoryModel.getHELPLINENO();
                    categories.clear();
                    categories.addAll(contactUsCategoryModel.getRESULT());
                    // Sorts by the natural ordering of `RESULT`, which must be `Comparable` for
                    // this call to compile.
                    Collections.sort(categories);
                    binding.categoriesList.getAdapter().notifyDataSetChanged();
                    // The animation runs after the adapter has been told about the new items.
                    CommonUtils.animateRecyclerView(binding.categoriesList);
                } else {
                    CommonUtils.showToast(activity, contactUsCategoryModel.getMESSAGE());
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        loadCategories();
    }

    @Override
    String screenName() {
        return "ContactUs";
    }

    /**
     * Not static, so it reads the fragment's current `categories` list each time it binds or
     * counts rows.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_contact_us_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            // Chooses the row text by app language: "ta" shows the Tamil-named field, and any
            // other language shows the default name.
            if (LocaleUtils.getLanguage(activity).equals("ta")) {
                holder.binding.categoryText.setText(categories.get(holder.getAdapterPosition()).getCategoryNameTn());
            } else {
                holder.binding.categoryText.setText(categories.get(holder.getAdapterPosition()).getCategoryName());
            }
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /**
     * The click listener is set once per holder. It looks up the position when the click happens,
     * so a recycled holder opens the category it currently shows.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ContactUsCategoryBinding binding;

        CategoryViewHolder(View root) {
            super(root);
            binding = ContactUsCategoryBinding.bind(root);
            binding.categoryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the host activity, so the result with request code 1 goes to
                    // the activity's `onActivityResult`, not to this fragment.
                    activity.startActivityForResult(new Intent(activity, ContactUsActivity.class)
                            .putExtra("CATEGORY_EXTRA", categories.get(getAdapterPosition()))
                            .putExtra("HELP_LINE_NUMBER", helplineNumber), 1);
                }
            });
        }

    }
}
