/*
 * Shows the user's wallet reward transactions in a paged list, with a bottom-sheet filter for
 * status and a date range. fetchRewards builds a request from the page counter and the filters map
 * and enqueues it under request type 4021. onSuccess parses the reply into the shared rewards
 * list, replacing it on a reload or appending to it for a further page. The first load,
 * pull-to-refresh and applying filters all reload from count 0, while the scroll listener asks for
 * more only once a reply has set a count. The date fields are filled through a picker and checked
 * against each other before the filters are written.
 */
package com.draroto.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draroto.adapters.RewardsAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.RewardsBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.walletmodel.RESULT;
import com.draroto.models.walletmodel.WalletModelResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class WalletTransactionsActivity extends RewardActivity implements View.OnClickListener, ApiCallback
{
	//Views
	private RewardsBinding binding;
	
	//Lists
	private ArrayList<RESULT> rewards;
	
	//Bottom sheet
	private BottomSheetBehavior bottomSheetBehavior;
	
	//Variables
	private Integer count = -1;
	/**
	 * Mode of the latest fetchRewards call, read by onSuccess to decide whether to clear the list
	 * first; one flag, so it reflects only the most recent request.
	 */
	private boolean isReload;
	/**
	 * Keys used are status, start_date and end_date; validateFilters fills it and the reset and
	 * clear buttons empty it.
	 */
	public HashMap<String, String> filters;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_transactions);
		
		rewards = new ArrayList<>();
		filters = new HashMap<>();
		
		binding.toolbar.setOnLeftIconClickListener(this);
		binding.toolbar.setOnRightIconClickListener(this);
		
		bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetFilter.rootLayout);
		// Peek height 0 together with hideable makes the collapsed sheet invisible; the toolbar's
		// right icon expands it.
		bottomSheetBehavior.setPeekHeight(0);
		bottomSheetBehavior.setHideable(true);
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		
		binding.bottomSheetFilter.fromInput.setOnClickListener(this);
		binding.bottomSheetFilter.toInput.setOnClickListener(this);
		binding.bottomSheetFilter.applyButton.setOnClickListener(this);
		binding.bottomSheetFilter.resetButton.setOnClickListener(this);
		binding.bottomSheetFilter.clearButton.setOnClickListener(this);
		
		setupRecyclerView();
		
		// The first load runs with count still -1, so scrolling cannot request more until this
		// reply arrives.
		fetchRewards(true);
		
		binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// The swipe spinner stops at once because fetchRewards shows its own progress bar
				// through showProgress.
				binding.refreshLayout.setRefreshing(false);
				if (CommonUtils.isNetworkAvailable(WalletTransactionsActivity.this))
				{
					// Resetting count blocks load-more until the fresh reply brings a new count.
					count = -1;
					fetchRewards(true);
				}
				else
				{
					CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.no_internet));
				}
			}
		});
	}
	
	@Override
	public void onBackPressed()
	{
		// An open filter sheet takes the back press first, so back closes it before leaving the
		// screen.
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
		{
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_left_icon:
				finish();
				break;
			case R.id.iv_right_icon:
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			case R.id.et_from:
			case R.id.et_to:
				// Both date fields open the same picker; the view passed decides which field is
				// filled and which bound isDateOutOfRange applies.
				showDatePicker((AppCompatEditText) v);
				break;
			case R.id.tv_apply:
				if (CommonUtils.isNetworkAvailable(WalletTransactionsActivity.this))
				{
					if (validateFilters())
					{
						fetchRewards(true);
						// The sheet hides only after validation passes, so a rejected filter
						// leaves it open with its toast.
						bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
					}
				}
				else
				{
					CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.no_internet));
				}
				break;
			case R.id.tv_reset:
				filters.clear();
				binding.bottomSheetFilter.allRadio.setChecked(true);
				// falls through to also clear the dates
			case R.id.tv_clear:
				// Clear removes only the date keys and keeps status; reset reaches here after
				// emptying the whole map.
				filters.remove("end_date");
				filters.remove("start_date");
				binding.bottomSheetFilter.toInput.getText().clear();
				binding.bottomSheetFilter.fromInput.getText().clear();
				break;
		}
	}
	
	private void setupRecyclerView()
	{
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		binding.rewardsList.setLayoutManager(layoutManager);
		binding.rewardsList.setAdapter(new RewardsAdapter(this, rewards));
		CommonUtils.animateRecyclerView(binding.rewardsList);
		
		binding.rewardsList.addOnScrollListener(new EndlessScrollListener(layoutManager)
		{
			@Override
			public void onLoadMore()
			{
				// No paging request is made before a reply has set count.
				if (count != -1)
				{
					if (CommonUtils.isNetworkAvailable(WalletTransactionsActivity.this))
					{
						fetchRewards(false);
					}
					else
					{
						CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.no_internet));
					}
				}
			}
		});
	}
	
	private void fetchRewards(boolean isReload)
	{
		this.isReload = isReload;
		showProgress(true);
		ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
		HashMap<String, String> params = new HashMap<>();
		// A reload always asks from 0; otherwise the server's last count is sent back, e.g. a
		// reply with COUNT 20 makes the next scroll request carry count 20.
		params.put("count", String.valueOf(isReload ? 0 : count));
		
		// Filters go out only once an Apply has written them, and all three keys are copied
		// together.
		if (!filters.isEmpty())
		{
			params.put("status", filters.get("status"));
			params.put("start_date", filters.get("start_date"));
			params.put("end_date", filters.get("end_date"));
		}
		
		Call<ResponseBody> call = service.getRewardsList(params);
		
		// 4021 tags this request so onSuccess parses only replies of this kind.
		ApiRequestHelper.getInstance().enqueue(this, call, this, 4021);
	}
	
	@Override
	public void onSuccess(int responseCode, String responseMessage, int requestType) throws IOException
	{
		showProgress(false);
		if (requestType == 4021)
		{
			ObjectMapper mapper = new ObjectMapper();
			WalletModelResponse responseModel = mapper.readValue(responseMessage, WalletModelResponse.class);
			
			// 200 carries rows and a new count; 202 is treated as no results and empties the list;
			// any other code only shows the server message and leaves list and count unchanged.
			if (responseModel.getCODE() == 200)
			{
				count = responseModel.getCOUNT();
				
				if (isReload)
				{
					// Old rows are dropped before new ones are added, so a refresh or filter
					// change replaces the list instead of appending duplicates.
					rewards.clear();
				}
				
				rewards.addAll(responseModel.getRESULT());
				binding.rewardsList.getAdapter().notifyDataSetChanged();
				
				binding.rewardsList.setVisibility(View.VISIBLE);
				binding.emptyText.setVisibility(View.GONE);
			}
			else if (responseModel.getCODE() == 202)
			{
				rewards.clear();
				binding.rewardsList.getAdapter().notifyDataSetChanged();
				
				binding.rewardsList.setVisibility(View.GONE);
				binding.emptyText.setVisibility(View.VISIBLE);
			}
			else
			{
				CommonUtils.showToast(this, responseModel.getMESSAGE());
			}
		}
	}
	
	@Override
	public void onError(String errorBody, int errorType, String errorMessage)
	{
		// The callback can arrive after the screen has closed; the check keeps it from touching
		// views or showing a toast then.
		if (!isDestroyed())
		{
			showProgress(false);
			CommonUtils.showToast(this, getString(R.string.error));
		}
	}
	
	@Override
	public void onFailure()
	{
		if (!isDestroyed())
		{
			showProgress(false);
			CommonUtils.showToast(this, getString(R.string.failure_msg));
		}
	}
	
	private void showProgress(boolean show)
	{
		binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	private void showDatePicker(final AppCompatEditText dateField)
	{
		Calendar today = Calendar.getInstance();
		
		// The picker opens on the date already in the field, read as dd/MM/yyyy, or on today when
		// the field is empty.
		Date fromDate = dateField.length() > 0 ?
				CommonUtils.parseDate(dateField.getText().toString().trim(), "dd/MM/yyyy") : new Date();
		
		final Date now = new Date();
		today.setTime(fromDate);
		
		// Lower bound 80 years before today; the Date constructor and getYear both count years
		// from 1900, so subtracting 80 keeps the same day and month.
		final Date minDate = new Date(now.getYear() - 80, now.getMonth(), now.getDate());
		
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				Date iDate = CommonUtils.makeDate(year, monthOfYear, dayOfMonth);
				
				// The dialog limits below restrict the picker, and the listener rechecks those
				// bounds plus the order against the other date field, rejecting each case with the
				// same toast.
				if (iDate.after(now))
				{
					CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.invalid_date));
				}
				else if (iDate.before(minDate))
				{
					CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.invalid_date));
				}
				else if (isDateOutOfRange(iDate, dateField))
				{
					CommonUtils.showToast(WalletTransactionsActivity.this, getString(R.string.invalid_date));
				}
				else
				{
					// DatePicker months are zero-based, so monthOfYear 0 becomes 1 here; day and
					// month are not zero-padded before convertDateFormat reformats the string for
					// display.
					String bDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
					String reqDate = CommonUtils.convertDateFormat(bDate, "dd/MM/yyyy", "yyyy-MM-dd");
					dateField.setText(reqDate);
				}
			}
		}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.getDatePicker().setMaxDate(now.getTime());
		datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
		datePickerDialog.show();
	}
	
	/**
	 * True when the date breaks the order against the other field: a To date may not fall before
	 * From, and any other field may not fall after To; an empty other field never counts as out of
	 * range.
	 */
	private boolean isDateOutOfRange(Date date, AppCompatEditText dateField)
	{
		switch (dateField.getId())
		{
			case R.id.et_to:
				return binding.bottomSheetFilter.fromInput.getText().length() != 0 && date.before(CommonUtils.parseDate(binding.bottomSheetFilter.fromInput.getText().toString(), "dd/MM/yyyy"));
			default:
				return binding.bottomSheetFilter.toInput.getText().length() != 0 && date.after(CommonUtils.parseDate(binding.bottomSheetFilter.toInput.getText().toString(), "dd/MM/yyyy"));
		}
	}
	
	private boolean validateFilters()
	{
		RadioGroup rgStatus = binding.bottomSheetFilter.filterGroup;
		// The checked button is matched by its visible text against localized strings, giving
		// status 0 for all, 3 for redeemed and 1 for earned; text matching none leaves any earlier
		// status in place.
		String status = ((RadioButton) rgStatus.findViewById(rgStatus.getCheckedRadioButtonId()))
				.getText().toString().trim();
		
		if (status.equalsIgnoreCase(getString(R.string.all)))
		{
			filters.put("status", "0");
		}
		else if (status.equalsIgnoreCase(getString(R.string.reward_redeemed)))
		{
			filters.put("status", "3");
		}
		else if (status.equalsIgnoreCase(getString(R.string.reward_earned)))
		{
			filters.put("status", "1");
		}
		
		// Dates are optional as a pair: if either field has text both are required, and each is
		// checked against the other in turn. Status is already written above, so a rejected date
		// still leaves the new status in filters.
		if ((binding.bottomSheetFilter.fromInput.length() != 0) || (binding.bottomSheetFilter.toInput.length() != 0))
		{
			if (binding.bottomSheetFilter.toInput.length() == 0)
			{
				CommonUtils.showToast(this, getString(R.string.select_to_date));
				return false;
			}
			else if (isDateOutOfRange(CommonUtils.parseDate(binding.bottomSheetFilter.toInput.getText().toString().trim(), "dd/MM/yyyy"),
					binding.bottomSheetFilter.toInput))
			{
				CommonUtils.showToast(this, getString(R.string.invalid_to_date));
				return false;
			}
			
			if (binding.bottomSheetFilter.fromInput.length() == 0)
			{
				CommonUtils.showToast(this, getString(R.string.select_from_date));
				return false;
			}
			else if (isDateOutOfRange(CommonUtils.parseDate(
					binding.bottomSheetFilter.fromInput.getText().toString().trim(), "dd/MM/yyyy"),
					binding.bottomSheetFilter.fromInput))
			{
				CommonUtils.showToast(this, getString(R.string.invalid_from_date));
				return false;
			}
		}
		
		// Both dates are written even when both fields are empty; what they hold then depends on
		// convertDateFormat.
		filters.put("start_date", CommonUtils.convertDateFormat(binding.bottomSheetFilter.fromInput.getText().toString().trim(),
				"yyyy-MM-dd", "dd/MM/yyyy"));
		
		filters.put("end_date", CommonUtils.convertDateFormat(binding.bottomSheetFilter.toInput.getText().toString().trim(),
				"yyyy-MM-dd", "dd/MM/yyyy"));
		
		return true;
	}
}
