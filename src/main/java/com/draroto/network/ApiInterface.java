/*
 * Retrofit declaration of the server's HTTP endpoints; Retrofit generates the implementation, and
 * RetrofitClient.createService builds it with the base URL and a header interceptor, so each
 * relative path here resolves against that base URL. Nearly every method returns
 * Call<ResponseBody>, which leaves the raw body to be read as text by ApiRequestHelper and handed
 * to the caller's listener, while viewrank returns a Gson-parsed JsonElement. Form-encoded POST
 * and PUT methods send their data as body fields through @Field or @FieldMap, and GET methods send
 * it as query parameters through @Query or @QueryMap.
 */
package com.draroto.network;

import com.google.gson.JsonElement;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

	/**
	 * FieldMap entries become form fields named by their keys; Retrofit throws if the map holds a
	 * null key or value, so callers must drop empty entries first.
	 */
	@FormUrlEncoded
	@POST("registration")
	Call<ResponseBody> userRegistration(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("Register_User")
	Call<ResponseBody> registerUser(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("login")
	Call<ResponseBody> login(@FieldMap HashMap<String, String> hashMap);

	/**
	 * Takes no arguments, so the request carries only the headers the RetrofitClient interceptor
	 * adds, including Accesstoken when one is stored.
	 */
	@PUT("logout")
	Call<ResponseBody> logout();

	@FormUrlEncoded
	@POST("verifyotp")
	Call<ResponseBody> verifyOtp(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("resendotp")
	Call<ResponseBody> resendOtp(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("forgot")
	Call<ResponseBody> forgotPassword(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("resetpass")
	Call<ResponseBody> reset(@FieldMap HashMap<String, String> hashMap);

	@GET("home_faq")
	Call<ResponseBody> homeFAQ();


	@FormUrlEncoded
	@POST("campaign_expence")
	Call<ResponseBody> postCampaignExpense(@FieldMap HashMap<String, String> hashMap);

	/**
	 * Each QueryMap entry is appended to the URL as name=value, URL-encoded by Retrofit.
	 */
	@GET("News")
	Call<ResponseBody> home(@QueryMap HashMap<String, String> hashMap);

	@GET("address")
	Call<ResponseBody> getAddress(@QueryMap HashMap<String, String> hashMap);

	/**
	 * A null id makes Retrofit leave the district_id parameter out entirely.
	 */
	@GET("address/block")
	Call<ResponseBody> getBlocks(@Query("district_id") String id);

	@GET("address/panchayat")
	Call<ResponseBody> getPanchayat(@Query("block_id") String id);

	@GET("getpartylist")
	Call<ResponseBody> getParty(@QueryMap HashMap<String, String> hashMap);

	@GET("JoinDMK")
	Call<ResponseBody> joinDmk();

	@GET("Profile")
	Call<ResponseBody> getProfile(@QueryMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("Profile")
	Call<ResponseBody> postProfile(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("signup")
	Call<ResponseBody> signUp(@FieldMap HashMap<String, String> hashMap);

	/**
	 * Uses the same signup path as the form variant above, but as multipart so a file part can
	 * travel with the fields; each text field must already be wrapped in a RequestBody keyed by
	 * its part name.
	 */
	@Multipart
	@POST("signup")
	Call<ResponseBody> signUpMultipaty(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> hashMap);

	@FormUrlEncoded
	@PUT("update_profile")
	Call<ResponseBody> updateProfile(@FieldMap HashMap<String, String> hashMap);


	@GET
	Call<ResponseBody> checkTweets(@Url String url);


	@GET("level")
	Call<ResponseBody> getLevel(@QueryMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("redeem")
	Call<ResponseBody> redeemIncentive(@Field("user_level_id") String user_level_id);


	@GET("notification")
	Call<ResponseBody> getNotification(@QueryMap HashMap<String, String> hashMap);

	@GET("offline_task")
	Call<ResponseBody> offlineTaskNames(@Query("search_key") String searchKey);

	@GET("wallet_logs")
	Call<ResponseBody> getRewardsList(@QueryMap HashMap<String, String> hashMap);

	@GET("task")
	Call<ResponseBody> getTaskList(@QueryMap HashMap<String, String> hashMap);

	@GET("leaderboard")
	Call<ResponseBody> getDashboardContent(@QueryMap HashMap<String, String> hashMap);

	@GET("referal_user_list")
	Call<ResponseBody> referralUserList(@Query("count") String count);


	@GET("poll")
	Call<ResponseBody> poll();

	/**
	 * Declared with Map rather than HashMap, so any map implementation can be passed.
	 */
	@FormUrlEncoded
	@POST("poll/votepoll")
	Call<ResponseBody> votePoll(@FieldMap Map<String, String> hashMap);

	@GET("twitter")
	Call<ResponseBody> twitterTwitter();

	/**
	 * A POST with no body parameter; Retrofit sends an empty request body.
	 */
	@POST("livesession")
	Call<ResponseBody> liveSession();


	@FormUrlEncoded
	@POST("livesession/addlike")
	Call<ResponseBody> addLike(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("livesession/leavesession")
	Call<ResponseBody> leaveSession(@FieldMap HashMap<String, String> hashMap);

	@GET("biography")
	Call<ResponseBody> biography();

	@GET("podcasts")
	Call<ResponseBody> podcasts();

	//News
	@FormUrlEncoded
	@POST("news/bookmarknews")
	Call<ResponseBody> bookmarkNews(@FieldMap HashMap<String, String> hashMap);

	@GET("news/bookmarklisting")
	Call<ResponseBody> bookmarks(@QueryMap HashMap<String, String> hashMap);

	@GET("news/archivelisting")
	Call<ResponseBody> archives(@QueryMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("news/sharenews")
	Call<ResponseBody> shareNews(@Field("news_id") String news_id);

	@FormUrlEncoded
	@POST("news/dislikenews")
	Call<ResponseBody> dislikeApi(@Field("news_id") String news_id);

	@FormUrlEncoded
	@POST("news/likenews")
	Call<ResponseBody> likeApi(@Field("news_id") String news_id, @Field("like_type") String like_type);


	/**
	 * Any of these fields passed as null is skipped rather than sent empty, so a caller can omit
	 * parent_id and sub_parent_id by passing null.
	 */
	@FormUrlEncoded
	@POST("news/addcomment")
	Call<ResponseBody> addComment(@Field("news_id") String news_id, @Field("parent_id") String parent_id,
								  @Field("sub_parent_id") String sub_parent_id, @Field("user_comment") String user_comment, @Field("news_title") String news_title);

	@FormUrlEncoded
	@POST("news/editcomment")
	Call<ResponseBody> submitEditComment(@Field("news_id") String news_id, @Field("user_comment") String user_comment,
										 @Field("parent_id") String parent_id, @Field("comment_id") String comment_id);

	@FormUrlEncoded
	@POST("news/dislikecomment")
	Call<ResponseBody> dislikeCommentApi(@Field("comment_id") String comment_id);

	@FormUrlEncoded
	@POST("news/likecomment")
	Call<ResponseBody> likeCommentApi(@Field("comment_id") String comment_id, @Field("like_type") String like_type);


	@FormUrlEncoded
	@POST("news/deletecomment")
	Call<ResponseBody> deleteComment(@Field("id") String id);

	@FormUrlEncoded
	@POST("news/getallcomments")
	Call<ResponseBody> getComment(@Field("count") String count, @Field("news_id") String news_id);

	@FormUrlEncoded
	@POST("news/getPeerGroup")
	Call<ResponseBody> totalLikedFriend(@Field("count") String count, @Field("news_id") String news_id);

	@FormUrlEncoded
	@POST("logs")
	Call<ResponseBody> logSession(@FieldMap HashMap<String, String> hashMap);

	@GET("contactus")
	Call<ResponseBody> getContactUsCategory(@QueryMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("contactus")
	Call<ResponseBody> postContactUs(@FieldMap HashMap<String, String> hashMap);


	//Chat
	@FormUrlEncoded
	@POST("chat/fetchcategories")
	Call<ResponseBody> chatCategory(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("chat/fetchsubcategories")
	Call<ResponseBody> chatSubCategory(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("chat/fetchQA")
	Call<ResponseBody> chatQA(@FieldMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("chat/storeChatResponse")
	Call<ResponseBody> submitChatQA(@FieldMap HashMap<String, String> hashMap);

	/**
	 * Both overloads post to the same task path that getTaskList reads with GET; this one sends
	 * only task_id, and the next sends whatever fields the map holds.
	 */
	@FormUrlEncoded
	@POST("task")
	Call<ResponseBody> updateTaskCompleteService(@Field("task_id") String task_id);

	@FormUrlEncoded
	@POST("task")
	Call<ResponseBody> updateTaskCompleteService(@FieldMap Map<String, String> hashMap);


	//Change password
	@FormUrlEncoded
	@POST("Change_Password")
	Call<ResponseBody> changePassword(@FieldMap HashMap<String, String> hashMap);

	@GET("App_Version")
	Call<ResponseBody> getAppVersion(@QueryMap HashMap<String, String> hashMap);

	@FormUrlEncoded
	@POST("termconditionaccept")
	Call<ResponseBody> acceptTerms(@Field("app_version") String app_version, @Field("term_condition_version") String term_condition_version);

	/**
	 * Returns Call<JsonElement>, so the Gson converter parses the body and this call cannot be
	 * passed to ApiRequestHelper.enqueue, which takes Call<ResponseBody>; the user id and token
	 * travel as form fields on top of the interceptor headers.
	 */
	@FormUrlEncoded
	@POST("viewrank")
	Call<JsonElement> viewrank(@Field("pk_user_id") String pk_user_id,
							   @Field("token") String token , @Field("start_date") String start_date
			,@Field("end_date") String end_date);

	@FormUrlEncoded
	@POST("user_uploads")
	Call<ResponseBody> userUploads(@FieldMap HashMap<String, String> hashMap);

	@GET("task/dailyreward")
	Call<ResponseBody> getDailyRewards();

	@FormUrlEncoded
	@POST("update_payment_method")
	Call<ResponseBody> updatePaymentOption(@Field("payment_method") String payment_method);

	@FormUrlEncoded
	@POST("deleteproof")
	Call<ResponseBody> deleteProof(@FieldMap HashMap<String, String> hashMap);
	/**
	 * Another getPeerGroup path, under task rather than news, taking its fields as a map.
	 */
	@FormUrlEncoded
	@POST("task/getPeerGroup")
	Call<ResponseBody> taskCompletedList(@FieldMap Map<String, String> hashMap);


}
