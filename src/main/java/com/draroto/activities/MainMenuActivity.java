/*
 * Runs the app's main screen: a sliding drawer whose row positions map to fragments swapped into
 * one frame, under an action bar whose right icon and title change with each screen. onCreate
 * builds the drawer, loads the parallel icon and label arrays, and stores any notification or
 * deep-link data from the intent in pending fields. setupMenu then picks the first drawer row, and
 * onItemSelected builds the fragment, handing the pending fields to the Home fragment and clearing
 * them so they are used once. Rewards and profile network results return through onSuccess, keyed
 * by request codes 706 and 501. Activity and permission results are routed to the social-login
 * helpers or to the visible fragment, and local broadcasts open task and share popups.
 */
package com.draroto.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookAuthorizationException;
import com.facebook.login.LoginManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.draroto.IpacApplication;
import com.draroto.adapter.AdapterItem;
import com.draroto.adapter.ItemAdapter;
import com.draroto.adapter.OptionItem;
import com.draroto.adapter.SpacerItem;
import com.draroto.databinding.ActionBarLayoutBinding2;
import com.draroto.databinding.BaseSpinnerBinding;
import com.draroto.dialogs.BirthdayDialog;
import com.draroto.dialogs.RewardsDialog;
import com.draroto.dialogs.ShareDialogFragment;
import com.draroto.dialogs.TaskInfoDialog;
import com.draroto.dialogs.VideoDialog;
import com.draroto.fragments.ArchivesFragment;
import com.draroto.fragments.BookmarksFragment;
import com.draroto.fragments.ContactUsFragment;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.fragments.JoinWebViewFragment;
import com.draroto.fragments.NewsGalleryFragment;
import com.draroto.fragments.ProfileFragment;
import com.draroto.fragments.ReferralFragment;
import com.draroto.fragments.WalletFragment;
import com.draroto.fragments.WebViewFragment;
import com.draroto.fragments.WishFriendFragment;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.VideoCaptureHelper;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.MarkerListener;
import com.draroto.models.TermsConditionsModel;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.models.rewards.RewardsResponse;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.LocaleUtils;
import com.draroto.utils.PrefsManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import app.facebook.login.FacebookLogin;
import app.facebook.callback.FacebookLoginListener;
import app.twitter.login.TwitterLogin;
import app.lib.twitter.callback.TwitterLoginListener;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for its own drawer adapter, click targets, drag events, API
 * callbacks and dialogs, so all of those callbacks land on this one instance and share its fields.
 */
public class MainMenuActivity
		extends RewardActivity
		implements
		ItemAdapter.SelectionListener,
		View.OnClickListener,
		DragStateListener,
		MarkerListener, TaskInfoDialog.OnTaskSelectedListener, ApiCallback
		, RewardsDialog.RewardsListener {


	/**
	 * Created lazily by initSocialLogin; onActivityResult hands request code 64206 to it.
	 */
	public FacebookLogin loginHelper;
	/**
	 * Stays null until the server returns non-empty Twitter keys in initTwitterLogin; request code
	 * 140 in onActivityResult calls it directly, and the surrounding catch absorbs the failure
	 * while it is still null.
	 */
	public TwitterLogin twitterLoginHelper;
	/**
	 * Created first in onCreate because onActivityResult forwards most results to it before doing
	 * its own routing.
	 */
	public com.facebook.CallbackManager facebookCallbackManager;
	/**
	 * Labels and icons are parallel arrays indexed by drawer position; createMenuItem reads both
	 * at the same index, so both resource arrays must cover index 14.
	 */
	private String[] drawerOptions;
	private Drawable[] drawerIcons;
	private SlidingRootNav drawer;

	/**
	 * -1 means nothing is selected, so the first selection always passes isDifferentPosition;
	 * onTaskSelected resets it to -1 to force the Home screen to be rebuilt.
	 */
	private int selectedPosition = -1;
	private Fragment currentFragment = null;
	private ActionBarLayoutBinding2 mainBinding;
	private BaseSpinnerBinding profileViewBinding;

	/**
	 * The pending fields below carry notification, deep-link or popup data until a HomeFragment is
	 * built in onItemSelected cases 0 or 3, which copy them into the fragment arguments and then
	 * null them.
	 */
	private String pendingType;
	private String notificationType,newsId;
	private String taskId;
	private RESULT pendingTask;
	/**
	 * Stays true for 2000 ms after the first back press on the content tab; a second press inside
	 * that window falls through to the default back handling.
	 */
	public boolean backPressedOnce;
	private boolean profileCheckPending;

	/**
	 * Builds one drawer row from the icon and label at the same index; selected and unselected
	 * colours are both set to main_color, so selection never changes the row's colour.
	 */
	private AdapterItem createMenuItem(int index) {
		OptionItem item = new OptionItem(drawerIcons[index], drawerOptions[index]);

		item.setTextColorUnselected(ContextCompat.getColor(this, R.color.main_color));
		item.setIconColorUnselected(ContextCompat.getColor(this, R.color.main_color));

		item.withContext(this);
		item.setIconColorSelected(ContextCompat.getColor(this, R.color.main_color));
		item.setTextColorSelected(ContextCompat.getColor(this, R.color.main_color));

		return item;
	}

	/**
	 * onItemSelected uses this check so that tapping the row that is already shown does not
	 * rebuild its fragment.
	 */
	private boolean isDifferentPosition(int position) {
		return selectedPosition != position;
	}

	/**
	 * Does nothing when offline; the call is tagged 706 so that onSuccess parses it as a rewards
	 * response and shows RewardsDialog for the returned reward day.
	 */
	private void fetchDailyRewards() {
		if (CommonUtils.isNetworkAvailable(this)) {
			/* MAKE API  CALL*/
			ApiInterface service = RetrofitClient.createService(MainMenuActivity.this, ApiInterface.class);
			retrofit2.Call<ResponseBody> responseCall = service.getDailyRewards();
			ApiRequestHelper.getInstance().enqueue(MainMenuActivity.this, responseCall, this, 706);
		}
	}

	/**
	 * Returns true only when the Home screen reports it collapsed its bottom sheet, letting
	 * onBackPressed spend that press on the collapse alone.
	 */
	private boolean isHomeBusy() {
		if (getCurrentFragment() instanceof HomeFragment) {

			return ((HomeFragment) getCurrentFragment()).collapseBottomSheet();
		}
		return false;
	}

	/**
	 * Maps the visible fragment back to its drawer position so the matching row can be
	 * highlighted, for example WalletFragment gives 5. A WebViewFragment is matched by its URL,
	 * and an unknown URL or fragment type gives -1, which callers treat as nothing to highlight.
	 */
	private int getFragmentMenuId() {
		if (getCurrentFragment() instanceof HomeFragment) {
			return 3;
		} else if (getCurrentFragment() instanceof ProfileFragment) {
			return 1;
		} else if (getCurrentFragment() instanceof WalletFragment) {
			return 5;
		} else if (getCurrentFragment() instanceof WebViewFragment) {

			String url = ((WebViewFragment) getCurrentFragment()).url;
			if (url.equalsIgnoreCase("https://portal.example/privacy"))
				return 12;
			else if (url.equalsIgnoreCase("https://portal.example/faq"))
				return 11;
		} else if (getCurrentFragment() instanceof JoinWebViewFragment) {
			return 2;
		} else if (getCurrentFragment() instanceof ContactUsFragment) {
			return 10;
		} else if (getCurrentFragment() instanceof ReferralFragment) {
			return 9;
		} else if (getCurrentFragment() instanceof BookmarksFragment) {
			return 7;
		} else if (getCurrentFragment() instanceof ArchivesFragment) {
			return 8;
		}
		return -1;
	}

	/**
	 * Sends an empty parameter map and tags the call 501, so onSuccess handles the reply as a
	 * profile response.
	 */
	private void fetchProfile() {
		if (CommonUtils.isNetworkAvailable(this)) {
			retrofit2.Call<ResponseBody> profileCall = RetrofitClient.createService(MainMenuActivity.this, ApiInterface.class)
					.getProfile(new HashMap<>());
			ApiRequestHelper.getInstance().enqueue(MainMenuActivity.this, profileCall, this, 501);
		}
	}

	/**
	 * Shows the progress bar while the request runs and hides it on any reply or failure. Codes
	 * 200, 401 and 101 all end the local session, any other code shows the server's MESSAGE, and a
	 * body that cannot be parsed is ignored.
	 */
	private void logout() {
		if (CommonUtils.isNetworkAvailable(this)) {
			setLoading(true);
			RetrofitClient.createService(MainMenuActivity.this, ApiInterface.class)
					.logout()
					.enqueue(new retrofit2.Callback<ResponseBody>() {
						@Override
						public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
							setLoading(false);
							JSONObject object;
							try {
								object = new JSONObject(response.body().string());
								if (object.getInt("CODE") == 200) {

									CommonUtils.logout(MainMenuActivity.this);
								} else if (object.getInt("CODE") == 401
										|| object.getInt("CODE") == 101) {
									CommonUtils.logout(MainMenuActivity.this);
								} else {
									CommonUtils.showToast(MainMenuActivity.this, object.getString("MESSAGE"));
								}
							} catch (Exception ignored) {
							}
						}

						@Override
						public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
							setLoading(false);
						}
					});
		} else {
			CommonUtils.showToast(this, getString(R.string.no_internet));
		}

	}

	/**
	 * Rebuilds the header with the language spinner, then creates 15 rows where index 13 is a
	 * spacer, so every row index equals its drawer array index and logout stays at 14.
	 */
	private void setupMenu() {
		refreshProfileHeader(true);
		AdapterItem homeItem = createMenuItem(0);
		homeItem.setSelected(true);
		ItemAdapter adapter = new ItemAdapter(Arrays.asList(
				/* 0 */homeItem,
				/* 1 */createMenuItem(1),
				/* 2 */createMenuItem(2),
				/* 3 */createMenuItem(3),
				/* 4 */createMenuItem(4),
				/* 5 */createMenuItem(5),
				/* 6 */createMenuItem(6),
				/* 7 */createMenuItem(7),
				/* 8 */createMenuItem(8),
				/* 9 */createMenuItem(9),
				/* 10 */createMenuItem(10),
				/* 11 */createMenuItem(11),
				/* 12 */createMenuItem(12),
				/* 13 */new SpacerItem(45),
				/* 14 */createMenuItem(14)
		));
		adapter.setSelectionListener(this);
		RecyclerView list = findViewById(R.id.list);
		list.setNestedScrollingEnabled(false);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		// The first row is picked in priority order: a true "profile" extra opens row 1, a
		// notification launch opens row 0, update_profile opens row 1, and anything else opens row
		// 0 after an optional bonus dialog.
		if (getIntent().hasExtra("profile") && getIntent().getBooleanExtra("profile", false)) {
			adapter.onItemClicked(1);
		} else if (getIntent().hasExtra("from")
				&& "notification".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
			adapter.onItemClicked(0);
		} else if (getIntent().hasExtra("notifType")
				&& "update_profile".equalsIgnoreCase(getIntent().getStringExtra("notifType"))) {
			adapter.onItemClicked(1);
		} else {
			if (getIntent().hasExtra("notifType")
					&& "bonus_received".equalsIgnoreCase(getIntent().getStringExtra("notifType"))) {
				showBonusReceivedDialog(getIntent().getStringExtra("title"), getIntent().getStringExtra("message"));
			}
			adapter.onItemClicked(0);
		}

	}

	/**
	 * Every listener is this activity, so all these clicks end in onClick, which branches on the
	 * view id.
	 */
	private void bindClickListeners() {
		mainBinding.actionBar.setOnLeftIconClickListener(this);
		mainBinding.actionBar.setOnRightIconClickListener(this);
		mainBinding.actionBar.setOnClickListener(this);
		mainBinding.divider.setOnClickListener(this);
		mainBinding.frame.setOnClickListener(this);
		mainBinding.container.setOnClickListener(this);

	}

	/**
	 * Two intent shapes are read. "from"=notification stores notif_type and news_id, while
	 * "notifType" skips update_profile (setupMenu handles it), shows the share popup at once for
	 * "13", and stores any other type with its news, task id and task for the Home screen.
	 */
	private void handleIntentExtras() {
		if (getIntent().getStringExtra("from") != null) {
			if ("notification".equalsIgnoreCase(getIntent().getStringExtra("from"))) {
				notificationType = getIntent().getStringExtra("notif_type");
				newsId = getIntent().getStringExtra("news_id");
			}
		} else if (getIntent().getStringExtra("notifType") != null) {
			String type = getIntent().getStringExtra("notifType");
			if (!"update_profile".equalsIgnoreCase(type)){
				if ("13".equalsIgnoreCase(type))
					showPopup(getIntent().getStringExtra("title"),getIntent().getStringExtra("message"),getIntent().getStringExtra("image"));
				else{
					pendingType = type;
					newsId =getIntent().getStringExtra("news_id");
					taskId =getIntent().getStringExtra("task_id");
					pendingTask =(RESULT) getIntent().getSerializableExtra("task");
				}
			}

		}

		// A stored item_id of "0" means no pending deep link; otherwise a news or task type opens
		// its detail screen, and the stored values are reset afterwards so the link fires only
		// once.
		SharedPreferences deepLinkPrefs = getSharedPreferences("com.example.deeplinks", MODE_PRIVATE);
		String itemId = deepLinkPrefs.getString("item_id","0");
		if (!"0".equalsIgnoreCase(itemId)){
			String itemType = deepLinkPrefs.getString("item_type","");
			if ("news".equalsIgnoreCase(itemType))
				startActivity(new Intent(this, NewsDetailActivity.class).putExtra("news_id",itemId));
			else if ("task".equalsIgnoreCase(itemType))
				startActivity(new Intent(this, TaskActivity.class).putExtra("task_id",itemId));
			deepLinkPrefs.edit().putString("item_id","0").putString("item_type","")
					.apply();
		}
	}

	/**
	 * Entries without a resource id stay null in the result; the typed array is recycled after the
	 * loop because obtainTypedArray requires its caller to release it.
	 */
	private Drawable[] loadDrawerIcons() {
		TypedArray array = getResources().obtainTypedArray(R.array.drawer_menu_icons);

		Drawable[] images = new Drawable[array.length()];

		for (int i = 0; i < array.length(); i++) {
			int id = array.getResourceId(i, 0);

			if (id != 0) {
				images[i] = ContextCompat.getDrawable(this, id);
			}
		}
		array.recycle();
		return images;
	}

	private String[] loadDrawerOptions() {
		return getResources().getStringArray(R.array.drawer_menu_options);
	}


	/**
	 * The name label and the avatar both open the image viewer with a shared-element transition on
	 * the avatar; request code 1112 makes onActivityResult reload the avatar when the viewer
	 * returns OK.
	 */
	private void setListener() {
		try {

			View.OnClickListener imageClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainMenuActivity.this, ProfileImageViewActivity.class);
					intent.putExtra("image_url", PrefsManager.getInstance().getStringOrNull(MainMenuActivity.this, "user_image"));

					String transitionName = getString(R.string.transition_string);
					RoundedImageView sharedView = profileViewBinding.userImage;
					ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MainMenuActivity.this, sharedView, transitionName);
					ActivityCompat.startActivityForResult(MainMenuActivity.this, intent, 1112, options.toBundle());
				}
			};

			profileViewBinding.label.setOnClickListener(imageClickListener);
			profileViewBinding.userImage.setOnClickListener(imageClickListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Uses request code 14001, whose result in onRequestPermissionsResult starts the birthday,
	 * rewards and profile sequence; below API 23 no request is made.
	 */
	private void requestStoragePermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA}, 14001);
		}
	}

	/**
	 * The flag is cleared by a delayed post 2000 ms later, which sets the window for the double
	 * back press in onBackPressed.
	 */
	private void startBackPressTimer() {
		backPressedOnce = true;

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				backPressedOnce = false;
			}
		}, 2000);
	}

	/**
	 * Posted to run after the current message, then marks a pending profile check when the bonus
	 * key is missing, empty or "0" and the visible fragment is not the profile screen.
	 */
	private void checkPendingProfile(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if ((PrefsManager.getInstance().getStringOrNull(MainMenuActivity.this,PrefsManager.isBonusReceivedKey) == null
						|| PrefsManager.getInstance().getStringOrNull(MainMenuActivity.this,PrefsManager.isBonusReceivedKey).isEmpty()
						|| PrefsManager.getInstance().getStringOrNull(MainMenuActivity.this,PrefsManager.isBonusReceivedKey).equalsIgnoreCase("0"))
						&& getCurrentFragment() != null
						&& !(getCurrentFragment() instanceof  ProfileFragment))
					profileCheckPending = true;
			}
		},1);
	}

	/**
	 * Blinking depends on the current right icon: only the bell icon blinks, and only while
	 * have_notification is true, so other icons never blink.
	 */
	private void updateNotificationIcon() {
		if (mainBinding.actionBar.getActionBarRightIcon() == R.drawable.rotated_bell_notification_icon)
			mainBinding.actionBar.setBlinking(PrefsManager.getInstance().getBoolean(this, "have_notification"));
		else
			mainBinding.actionBar.setBlinking(false);
	}

	/**
	 * 0 highlights drawer row 0; any other value highlights row 3. Neither call scrolls the list.
	 */
	public void selectTab(int i) {
		if (i == 0)
			setTabAdapterState(0, false);
		else
			setTabAdapterState(3, false);
	}

	public void setToolbarTitle(String title) {
		mainBinding.actionBar.setActionBarTitle(title);
	}


	/**
	 * Idempotent: the helper is built once. onProfile casts the visible fragment to
	 * SocialLoginCallback and reports type 1, so that fragment must implement the interface when a
	 * Facebook login finishes.
	 */
	public void initSocialLogin() {

		if (loginHelper == null) {
			FacebookLoginListener listener = new FacebookLoginListener() {
				@Override
				public void onProfile(JSONObject user) {
					{
						try {
							((SocialLoginCallback) getCurrentFragment()).onSocialLoginResult(1,
									user.getString("id"), user.getString("name"));
						} catch (JSONException e) {
							e.printStackTrace();
							CommonUtils.showToast(MainMenuActivity.this, getString(R.string.error));
						}
					}
				}

				@Override
				public void onError(com.facebook.FacebookException error) {
					// An authorization error or a cancel while an access token still exists logs
					// that token out and asks the user to retry.
					if (error instanceof FacebookAuthorizationException) {
						if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
							LoginManager.getInstance().logOut();
							CommonUtils.showToast(MainMenuActivity.this, getString(R.string.retry));
						}
					}
				}

				@Override
				public void onCancel() {
					if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
						LoginManager.getInstance().logOut();
						CommonUtils.showToast(MainMenuActivity.this, getString(R.string.retry));
					}

				}
			};

			loginHelper = new FacebookLogin();
			loginHelper.setActivity(this);
			loginHelper.setListener(listener);

		}
	}


	/**
	 * Twitter keys come from the server first. The helper is built only for CODE 200 with both key
	 * strings non-empty, and getString throws on a missing key, which the catch absorbs and leaves
	 * the helper null.
	 */
	public void initTwitterLogin() {
		if (twitterLoginHelper == null) {
			RetrofitClient.createService(MainMenuActivity.this, ApiInterface.class).twitterTwitter()
					.enqueue(new retrofit2.Callback<ResponseBody>() {
						@Override
						public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
							JSONObject object;
							try {

								String jsonString = response.body().string();
								object = new JSONObject(jsonString);
								if (object.getInt("CODE") == 200) {
									if (object.getJSONObject("RESULT").getString("twitter_secret_key") != null
											&& !object.getJSONObject("RESULT").getString("twitter_secret_key").isEmpty()
											&& object.getJSONObject("RESULT").getString("twitter_consumer_key") != null
											&& !object.getJSONObject("RESULT").getString("twitter_consumer_key").isEmpty()) {

										IpacApplication.twitterKey =
												object.getJSONObject("RESULT").getString("twitter_secret_key");
										IpacApplication.twitterSecret =
												object.getJSONObject("RESULT").getString("twitter_consumer_key");



										// Twitter is initialised only after the application-wide
										// key fields are set, so the initialisation can read them.
										IpacApplication.getInstance().initTwitter();

										TwitterLoginListener pCallback = new TwitterLoginListener() {

											// Reports login type 2 with the user id and name to
											// the visible fragment, which must implement
											// SocialLoginCallback.
											@Override
											public void onSuccess(com.twitter.sdk.android.core.Result<TwitterSession> result) {
												((SocialLoginCallback) getCurrentFragment()).onSocialLoginResult(2,
														String.valueOf(result.data.getUserId()), String.valueOf(result.data.getUserName()));
											}

											@Override
											public void onFailure(TwitterException exception) {

											}
										};


										twitterLoginHelper = new TwitterLogin();
										twitterLoginHelper.setActivity(MainMenuActivity.this);
										twitterLoginHelper.setListener(pCallback);
									}
								}


							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

						}
					});
		}
	}


	/**
	 * Shows the wallet screen with the add icon and row 5's label, then highlights row 5;
	 * selectedPosition is left unchanged.
	 */
	public void openAddTask() {
		Fragment fragment = new WalletFragment();
		setRightIcon(R.drawable.ic_add);
		mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
		mainBinding.actionBar.setActionBarTitle(drawerOptions[5]);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(mainBinding.frame.getId(), fragment);
		ft.commit();
		selectPosition(5);
	}

	/**
	 * The order matters. The Facebook callback manager sees every code except 64206, share-dialog
	 * results stop there, media codes go only to the Home screen, and the switch handles the rest.
	 * Any exception is printed rather than thrown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode != 64206) {
				facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
			}

			/* do not handle the result if the returned result is share dialog's result for fb share dialog manager*/
			if (requestCode == com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode())
				return;
			// Code 203 and the image and video picker codes are forwarded only when HomeFragment
			// is visible and attached, and they never reach the switch.
			if (requestCode == 203
					|| requestCode == ImagePicker.galleryRequestCode
					|| requestCode == ImagePicker.cameraRequestCode
					|| requestCode == VideoCaptureHelper.captureRequestCode
					|| requestCode == VideoCaptureHelper.pickRequestCode) {
				if (getCurrentFragment() instanceof HomeFragment) {
					if (getCurrentFragment().isAdded())
						getCurrentFragment().onActivityResult(requestCode, resultCode, data);
				}
				return;
			}

			switch (requestCode) {
				case 140:
					twitterLoginHelper.onActivityResult(requestCode, resultCode, data);
					break;
				case 64206:
					loginHelper.onActivityResult(requestCode, resultCode, data);
					break;
				// These two codes go to the content fragment nested inside the Home screen.
				case 23801:
				case 25801:
					forwardActivityResult(requestCode, resultCode, data);
					break;
				// The image viewer returned OK, so the avatar is reloaded from the stored
				// user_image, with the default avatar used while loading and on error.
				case 1112:
					if (resultCode == RESULT_OK) {

						Picasso picasso = Picasso.get();

						com.squareup.picasso.RequestCreator
								loadImageRequest =
								picasso.load(PrefsManager.getInstance().getStringOrNull(this, "user_image"));
						loadImageRequest.error(R.drawable.ic_avtaar);
						loadImageRequest.fit();
						loadImageRequest.centerCrop();
						loadImageRequest.placeholder(R.drawable.ic_avtaar);
						loadImageRequest.into(profileViewBinding.userImage);
					}
					break;
				// A cancelled terms screen is turned into accept status "1" with the version it
				// sent back, so handleHomeTermsStatus shows the terms dialog again; for example,
				// cancelling version X prompts again for version X.
				case 4232:
					if (resultCode == RESULT_CANCELED) {
						TermsConditionsModel model = new TermsConditionsModel();
						model.setTermAcceptStatus("1");
						model.setVersion(data.getStringExtra("UPDATED_TERMS"));
						handleHomeTermsStatus(model);
					}
					break;

				case 1301:
					/*notify profile fragment*/
					if (resultCode == RESULT_OK) {
						// After the profile edit the header is refreshed with false, keeping the
						// existing language spinner, and the result is passed on to an attached
						// ProfileFragment.
						refreshProfileHeader(false);
						if (getCurrentFragment() instanceof ProfileFragment) {
							if (getCurrentFragment().isAdded())
								getCurrentFragment().onActivityResult(requestCode, resultCode, data);
						}
					}

					break;


			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * A busy Home screen consumes the press. On the content tab the first press reloads
	 * ContentFragment and starts the 2000 ms timer, and a second press in time does the default
	 * back. On another Home tab the default runs. Any other screen returns to Home instead of
	 * leaving.
	 */
	@Override
	public void onBackPressed() {

		if (isHomeBusy())
			return;
		else if (getCurrentFragment() instanceof HomeFragment) {
			if (((HomeFragment) getCurrentFragment()).getCurrentFragment() instanceof ContentFragment) {
				if (!backPressedOnce) {
					((HomeFragment) getCurrentFragment()).highlightTab(R.id.tv_task);
					((HomeFragment) getCurrentFragment()).showFragment(new ContentFragment(), null);
					startBackPressTimer();
				} else
					super.onBackPressed();
			} else
				super.onBackPressed();

			// Re-highlights the drawer row for whatever fragment is now shown, skipped when the id
			// is -1 or the activity is finishing.
			if (getFragmentMenuId() != -1 && !isFinishing())
				selectPosition(getFragmentMenuId());
		} else {
			onItemSelected(0);
			selectPosition(0);
		}
	}

	/**
	 * The left icon opens the drawer. The right icon refreshes the wallet or Home screen, both
	 * cast to Refreshable, and otherwise opens the notification list. The other ids close an open
	 * drawer, and view_layer also hides the divider.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left_icon:
				drawer.openMenu();
				break;
			case R.id.iv_right_icon:
				if (getCurrentFragment() instanceof WalletFragment)
					((Refreshable) getCurrentFragment()).onRefresh();
				else if (getCurrentFragment() instanceof HomeFragment)
					((Refreshable) getCurrentFragment()).onRefresh();
				else
					startActivity(new Intent(this, NotificationListActivity.class)
							.putExtra("title", getString(R.string.title_notification)));
				break;
			case R.layout.activity_main_menu:
			case R.id.toolbar:
			case R.id.view_layer:
			case R.id.container:
				if (v.getId() == R.id.view_layer)
					mainBinding.divider.setVisibility(View.GONE);
				if (drawer.isMenuOpened())
					drawer.closeMenu();
				break;
			default:
				break;
		}
	}

	/**
	 * The callback manager must exist before any result arrives. The drawer is injected before
	 * setupMenu, because refreshProfileHeader reads the drawer layout, and handleIntentExtras runs
	 * before setupMenu so the pending fields are set when Home is built.
	 */
	@Override
	@SuppressLint("ResourceType")
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
		// Registered for the whole lifetime of the activity and unregistered in onDestroy.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(taskPopupReceiver, new IntentFilter("task_pop_up"));
		mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_menu);
		SlidingRootNavBuilder builder = new SlidingRootNavBuilder(this);
		builder.withMenuOpened(false);
		builder.withContentClickableWhenMenuOpened(true);
		builder.withSavedState(savedInstanceState);
		builder.withMenuLayout(R.layout.layout_drawer_main_menu);
		builder.addDragStateListener(this);
		drawer = builder.inject();



		drawerIcons = loadDrawerIcons();
		drawerOptions = loadDrawerOptions();
		handleIntentExtras();

		setupMenu();
		bindClickListeners();
		setListener();
		initSocialLogin();
		initTwitterLogin();

		// On the first run the intro video plays and permissions are requested only after it is
		// dismissed; later runs request them at once.
		if (PrefsManager.getInstance().getBoolean(this,PrefsManager.introVideoShownKey))
			requestStoragePermissions();
		else {
			VideoDialog videoDialog = new VideoDialog();
			videoDialog.show(getSupportFragmentManager(),"IntroVideoPopup");
			videoDialog.setOnDismissListener((dialogInterface ->{
				requestStoragePermissions();
			}));
		}

	}

	/**
	 * Implemented by fragments that start a social login; the code passes type 1 for Facebook and
	 * 2 for Twitter.
	 */
	public interface SocialLoginCallback {
		void onSocialLoginResult(int aLoginType, String aSocialId, String aName);
	}

	/**
	 * The right icon calls this on the wallet and Home screens, so both must implement it.
	 */
	public interface Refreshable {
		public void onRefresh();
	}

	@Override
	protected void onDestroy() {
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(taskPopupReceiver);
		super.onDestroy();
	}

	/**
	 * Codes 3, 4 and 5 go to the Home screen's static image and video pickers, and only while
	 * HomeFragment is attached.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 3
				|| requestCode == 4
				|| requestCode == 5) {


			if (getCurrentFragment() instanceof HomeFragment) {
				if (getCurrentFragment().isAdded()) {
					HomeFragment.imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
					HomeFragment.videoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			}
		} else if (requestCode == 14001) {

			// The stored count defaults to -1 when absent. For a count of 0 to 2 the birthday
			// dialog shows and rewards are fetched when it closes; for -1 or 3 and above rewards
			// are fetched at once. The profile is fetched in both cases.
			long msTime = PrefsManager.getInstance().getLong(this, PrefsManager.bdayPopUpCountKey,-1L);
			if (msTime >= 0 && msTime < 3) {
				Dialog dialog = new BirthdayDialog(this);
				dialog.setOnDismissListener((dialogInterface) -> {
					fetchDailyRewards();
				});

				dialog.show();

			} else
				fetchDailyRewards();
			fetchProfile();
		} else if (requestCode == 33312) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				// The dialog appears only when storage was denied and no rationale may be shown,
				// and its button opens this app's system settings page.
				if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
						&& !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					CommonUtils.showAlertDialog(this, getString(R.string.permissions),
							getString(R.string.required_permissions), false, (d, w) -> {
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package", getPackageName(), null);
								intent.setData(uri);
								startActivity(intent);
							});
				}
			}
		}
	}

	/**
	 * The popup receiver is active only between onStart and onStop, so share popups are not shown
	 * while the screen is hidden.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		PrefsManager.getInstance().setBoolean(this,PrefsManager.youtubeActivityVisibleKey,false);
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(popupReceiver, new IntentFilter("popup"));
		updateNotificationIcon();
	}

	@Override
	protected void onStop() {
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
		super.onStop();
	}

	/**
	 * Builds a TaskInfoDialog from the "task" extra with this activity as its listener, so
	 * choosing the task ends in onTaskSelected.
	 */
	protected BroadcastReceiver taskPopupReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			RESULT result = (RESULT) intent.getSerializableExtra("task");
			new TaskInfoDialog(MainMenuActivity.this, result, MainMenuActivity.this).show();
		}
	};



	/**
	 * Passes the broadcast's title, message and image straight to showPopup.
	 */
	protected BroadcastReceiver popupReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String title = intent.getStringExtra("title");
			String message = intent.getStringExtra("message");
			String image = intent.getStringExtra("image");
			showPopup(title,message,image);
		}
	};

	/**
	 * Code 706 is parsed with Jackson into a rewards response and code 501 with Gson into a
	 * profile response; any other code is ignored.
	 */
	@Override
	public void onSuccess(int status, String body, int code) throws IOException {
		if (code == 706) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				RewardsResponse profileModel = mapper.readValue(body, RewardsResponse.class);
				if (profileModel.getcODE() == 200) {
					int day = profileModel.getResult().getRewardDay();
					new RewardsDialog(this, this, day).show();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (code == 501) {
			try {
				Gson gson = new Gson();
				ProfileModelGetRequest profileModelGetRequest = gson.fromJson(body, ProfileModelGetRequest.class);

				if (profileModelGetRequest.getCODE() == 200) {
					com.draroto.models.profile.RESULT result = profileModelGetRequest.getRESULT();

					// Because && binds tighter than ||, the dialog shows when the AC name is
					// missing, when the block name is missing, or when both ward fields are
					// missing.
					if (result.getAcName() == null || result.getAcName().isEmpty()
							|| result.getBlockName() == null || result.getBlockName().isEmpty()
							|| (result.getWardPanchayatName() == null || result.getWardPanchayatName().isEmpty())
							&& (result.getWardPanchayatOther() == null || result.getWardPanchayatOther().isEmpty())) {
						showUpdateAreaDialog(result);
					}
					// Stores whether the profile reports a received notification as "1", then
					// refreshes the bell so it blinks to match.
					PrefsManager.getInstance().setBoolean(MainMenuActivity.this, "have_notification", "1".equalsIgnoreCase(result.getIsNotificationReceived()));
					updateNotificationIcon();


				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// A profile parse failure is passed to onFailure.
				onFailure();
			}


		}

	}

	@Override
	public void onError(String error, int code, String errorCode) {

	}

	@Override
	public void onFailure() {

	}

	/**
	 * Logout (14) only asks for confirmation and is never recorded as the selection. Any other new
	 * position first resets the right icon to a hidden bell, then each case sets its own icon and
	 * fragment.
	 */
	@Override
	public void onItemSelected(int position) {
		if (position == 14) {
			CommonUtils.showAlertDialog(this, getString(R.string._title_logout_dialog),
					getString(R.string.logout_confirmation),
					getString(R.string.affirmation_logout),
					getString(R.string.cancel),
					false,
					(dialog, which) -> {

						if (which == DialogInterface.BUTTON_POSITIVE) {

							if (CommonUtils.isNetworkAvailable(this))
								logout();
							else
								CommonUtils.showToast(this, getString(R.string.no_internet));
						}
					});
			drawer.closeMenu();
			return;
		}

		if (isDifferentPosition(position)) {
			selectedPosition = position;
			mainBinding.actionBar.setVisibilityRightIcon(View.GONE);
			setRightIcon(R.drawable.rotated_bell_notification_icon);
			switch (position) {
				// Rows 0 and 3 both build HomeFragment. Row 0 adds show_home and keeps the bell,
				// while row 3 shows the help icon and keeps the current title; both consume the
				// pending fields.
				case 0:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					setRightIcon(R.drawable.rotated_bell_notification_icon);
					currentFragment = new HomeFragment();
					Bundle bundle = new Bundle();
					bundle.putBoolean("show_home", true);
					bundle.putString("type",pendingType);
					bundle.putString("notif_type",notificationType);
					bundle.putString("news_id",newsId);
					bundle.putString("task_id",taskId);
					bundle.putSerializable("task",pendingTask);
					currentFragment.setArguments(bundle);
					pendingType = null;
					notificationType = null;
					taskId = null;
					newsId = null;
					pendingTask = null;
					break;
				case 1:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					currentFragment = new ProfileFragment();


					break;
				case 2:
					currentFragment = new JoinWebViewFragment();

					break;
				case 4:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					setRightIcon(R.drawable.rotated_bell_notification_icon);
					currentFragment = new NewsGalleryFragment();
					break;
				case 6:
					currentFragment = new WishFriendFragment();
					break;

				case 10:
					currentFragment = new ContactUsFragment();

					break;
				case 11: {
					Bundle faqArgs = new Bundle();
					faqArgs.putString("URL_EXTRA", "https://portal.example/faq");
					currentFragment = new WebViewFragment();
					currentFragment.setArguments(faqArgs);

				}
				break;

				case 12: {
					Bundle privacyArgs = new Bundle();
					privacyArgs.putString("URL_EXTRA", "https://portal.example/privacy");
					currentFragment = new WebViewFragment();
					currentFragment.setArguments(privacyArgs);
				}
				break;
				case 3:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					setRightIcon(R.drawable.ic_help_outline);
					currentFragment = new HomeFragment();
					Bundle bun = new Bundle();
					bun.putString("type",pendingType);
					bun.putString("notif_type",notificationType);
					bun.putString("news_id",newsId);
					bun.putString("task_id",taskId);
					bun.putSerializable("task",pendingTask);
					currentFragment.setArguments(bun);
					pendingType = null;
					notificationType = null;
					taskId = null;
					newsId = null;
					pendingTask = null;
					break;
				case 5:
					setRightIcon(R.drawable.ic_add);
					mainBinding.actionBar.setVisibilityRightIcon(View.GONE);
					currentFragment = new WalletFragment();

					break;
				case 7:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					setRightIcon(R.drawable.rotated_bell_notification_icon);
					currentFragment = new BookmarksFragment();

					break;
				case 9:
					currentFragment = new ReferralFragment();

					break;
				case 8:
					mainBinding.actionBar.setVisibilityRightIcon(View.VISIBLE);
					setRightIcon(R.drawable.rotated_bell_notification_icon);
					currentFragment = new ArchivesFragment();

					break;
				default:
					break;
			}

			// The title is the drawer label at the same index; row 3 skips setting it, so the
			// previous title remains.
			String title = "";
			try {
				title = drawerOptions[position];
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}

			if (position != 3) {
				mainBinding.actionBar.setActionBarTitle(title);
			}




			/* replace fragment in frame layout*/
			if (currentFragment != null) {
				// Only one fragment lives in the frame; replace swaps out whatever was there.
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.replace(mainBinding.frame.getId(), currentFragment);
				ft.commit();
			}
		}

		drawer.closeMenu();
	}

	/**
	 * Highlights the row and scrolls the list to the top.
	 */
	public void selectPosition(int position) {

		setTabAdapterState(position, true);
	}

	/**
	 * Blinking depends on which icon is set, so it is re-evaluated after every icon change.
	 */
	public void setRightIcon(int iconId) {
		mainBinding.actionBar.setActionBarRightIcon(iconId);
		updateNotificationIcon();
	}

	/**
	 * Reads the frame itself, so a commit() that has not run yet still returns the previous
	 * fragment.
	 */
	public Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentById(mainBinding.frame.getId());
	}

	public void setLoading(boolean which) {
		mainBinding.progressBar.setVisibility(which ? View.VISIBLE : View.GONE);
	}


	/**
	 * Skipped while finishing; the list's adapter is cast to ItemAdapter, and the whole list is
	 * redrawn so the old highlight is cleared.
	 */
	public void setTabAdapterState(int index, boolean scrollTop) {
		if (!isFinishing()) {
			RecyclerView list = findViewById(R.id.list);
			((ItemAdapter) list.getAdapter()).selectItem(index, scrollTop);
			list.getAdapter().notifyDataSetChanged();
		}
	}


	/**
	 * Assumes the visible fragment is HomeFragment; the cast fails otherwise, and
	 * onActivityResult's catch absorbs the exception.
	 */
	private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
		if (((HomeFragment) getCurrentFragment()).getCurrentFragment() instanceof ContentFragment) {
			if (((HomeFragment) getCurrentFragment()).getCurrentFragment().isAdded())
				((HomeFragment) getCurrentFragment()).getCurrentFragment().onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Status "1" shows a non-cancelable dialog that opens the terms screen for the given version;
	 * a null model or any other status goes to checkPendingProfile instead.
	 */
	public void handleHomeTermsStatus(TermsConditionsModel data) {
		try {
			/* check terms updated status , if updated open terms screen*/
			if (data == null || data.getTermAcceptStatus() == null || data.getTermAcceptStatus().isEmpty()
					|| !data.getTermAcceptStatus().equalsIgnoreCase("1")) {
				checkPendingProfile();
			} else {
				CommonUtils.showAlertDialog(this, getString(R.string.title_terms_conditions),
						getString(R.string.terms_update_message), false
						, (d, which) -> {
							d.dismiss();
							openTermsActivity(data.getVersion());
						});
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The same rule as the overload above, applied to the Home screen's terms model.
	 */
	public void handleHomeTermsStatus(com.draroto.models.home.TermsConditionsModel data) {
		try {
			/* check terms updated status , if updated open terms screen*/

			if (data == null || data.getTermAcceptStatus() == null || data.getTermAcceptStatus().isEmpty()
					|| !data.getTermAcceptStatus().equalsIgnoreCase("1")) {
				checkPendingProfile();

			} else {
				CommonUtils.showAlertDialog(this, getString(R.string.title_terms_conditions),
						getString(R.string.terms_update_message), false
						, (d, which) -> {
							d.dismiss();
							openTermsActivity(data.getVersion());
						});
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sends the version as UPDATED_TERMS, which the 4232 case reads back when the terms screen is
	 * cancelled.
	 */
	public void openTermsActivity(String version) {
		startActivityForResult(new Intent(this, TermsConditionsActivity.class).
						putExtra("URL_EXTRA", "https://portal.example/term")
						.putExtra("WEB_VIEW_TITLE", getString(R.string.title_terms_conditions))
						.putExtra("UPDATED_TERMS",version),
				4232);
	}

	/**
	 * The divider is hidden while the drawer is dragged and shown again when the drag ends.
	 */
	@Override
	public void onDragStart() {
		mainBinding.divider.setVisibility(View.GONE);
	}

	@Override
	public void onDragEnd() {
		mainBinding.divider.setVisibility(View.VISIBLE);

	}

	/**
	 * Stores the chosen task as a task_pop_up pending type and clears selectedPosition, so the
	 * next selection of row 3 passes isDifferentPosition and rebuilds Home with that task.
	 */
	@Override
	public void onTaskSelected(RESULT data) {
		notificationType = null;
		pendingType = "task_pop_up";
		pendingTask = data;
		selectedPosition = -1;
		selectPosition(3);
	}

	@Override
	public void onCollectClicked() {
	}

	/**
	 * Add opens the profile editor with the profile under "PROFILE_DATE" and request code 1301,
	 * whose OK result refreshes the header; Cancel only dismisses.
	 */
	private void showUpdateAreaDialog(com.draroto.models.profile.RESULT result) {
		new AlertDialog.Builder(this)
				.setMessage(R.string.update_area)
				.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

						Intent intent = new Intent(MainMenuActivity.this, EditProfileActivity.class);
						intent.putExtra("PROFILE_DATE", result);
						startActivityForResult(intent, 1301);

					}
				})
				.setNegativeButton(getString(R.string.cap_c_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();

					}
				}).create().show();
	}

	/**
	 * Shows a share dialog fragment built from title, message and image; this path serves both the
	 * popup broadcast and notification type "13".
	 */
	private void showPopup(String title ,String message, String image){
		ShareDialogFragment fragment = new ShareDialogFragment();
		Bundle bundle =new Bundle();
		bundle.putString("title",title);
		bundle.putString("message",message);
		bundle.putString("image",image);
		fragment.setArguments(bundle);
		fragment.show(getSupportFragmentManager(),"PopUpFragment");
	}


	/**
	 * Rebinds the drawer header on every call, and loads the avatar only when a non-empty
	 * user_image is stored. Any exception is printed.
	 */
	public void refreshProfileHeader(boolean checkLang){
		try {
			View header = drawer.getLayout().findViewById(R.id.inc_menu_user_profile);
			profileViewBinding = DataBindingUtil.bind(header);
			String name = PrefsManager.getInstance().getStringOrNull(this, "user_name");

			profileViewBinding.label.setText(name);
			profileViewBinding.label.setVisibility(View.VISIBLE);

			if (PrefsManager.getInstance().getStringOrNull(this, "user_image") != null
					&& !PrefsManager.getInstance().getStringOrNull(this, "user_image").isEmpty()) {
				Picasso picasso = Picasso.get();
				com.squareup.picasso.RequestCreator load = picasso.load(PrefsManager.getInstance().getStringOrNull(this, "user_image"));
				load.error(R.drawable.ic_avtaar);
				load.fit();
				load.centerCrop();
				load.placeholder(R.drawable.ic_avtaar);

				load.into(profileViewBinding.userImage);
			}



			// The spinner is set up only when asked. Picking item 0 stores "en" and any other item
			// stores "ta", then the locale is applied and the activity recreated to reload its
			// strings.
			if(checkLang) {
				profileViewBinding.spinner.setAdapter(ArrayAdapter.createFromResource(this,R.array.language,R.layout.layout_item_dropdown));
				profileViewBinding.spinner.setText(PrefsManager.getLanguage(this).equalsIgnoreCase("en")?R.string.label_english:R.string.label_tamil);

				profileViewBinding.spinner.setOnItemClickListener((adapterView, view, i, l) -> {
					PrefsManager.setLanguage(MainMenuActivity.this,(i == 0)?"en":"ta");
					LocaleUtils.applyLocale(MainMenuActivity.this);
					recreate();
				});
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
