/*
 * Turns one wallet RESULT into display-ready values for a list row. setDate copies the fields
 * through private setters, puts a sign on the point value, converts the created timestamp into a
 * time string, and loads the icon and coin drawables through the application context. The date
 * getter, the approval text and the pending checks then derive everything else from type, status
 * and createdDate. Fields start as empty strings and drawables as null, and setDate swallows
 * NullPointerException, so a failed copy leaves the later fields as they were.
 */
package com.draroto.models.walletmodel;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.draroto.IpacApplication;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultDataModel {

    /**
     * The empty-string defaults let the status and type checks below run without a
     * NullPointerException before setDate has filled them.
     */
    private String walletId = "";
    private String userId = "";
    private String point = "";
    private String title = "";
    private String description = "";
    private String taskId = "";
    private String type = "";
    private String status = "";
    private String createdDate = "";
    private String createdTime = "";
    private String updatedDate = "";
    private Drawable iconType;

    private Drawable coinType;

    /**
     * Only setShowDate changes this, and the class itself reads it only through isShowDate.
     */
    private boolean showDate = false;
    private String pendingApprovalText = "";

    /**
     * Resolves resources through the application instance, so this works without an Activity but
     * needs IpacApplication to be initialised.
     */
    private Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(IpacApplication.getInstance().getApplicationContext(), id);
    }

    private void setCoinType() {

        // Only the word expense, in any letter case, picks ic_coin; every other type, including
        // the empty default, picks ic_reward.
        this.coinType = getDrawable(type.toLowerCase().equals("expense") ? R.drawable.ic_coin : R.drawable.ic_reward);
    }

    private void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    private void setCreatedTime(String time) {
        // The same raw created_date string that setCreatedDate stores unchanged is converted here
        // with the hh:mm a pattern, so createdTime holds the converted time text while createdDate
        // keeps the raw value for getCreatedDate.
        this.createdTime = CommonUtils.convertDateFormat(time, "hh:mm a", "yyyy-MM-dd HH:mm:ss");
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private void setIconType() {
        this.iconType = ContextCompat.getDrawable(IpacApplication.getInstance().getApplicationContext(), getDrawableResourceId(type));
    }

    private void setPoint(String point) {

        // redeem, in any letter case, gets a minus sign and every other type gets a plus, so type
        // must already be set when this runs.
        String signal = type.toLowerCase().equalsIgnoreCase("redeem") ? "-" : "+";
        // Cuts at the first dot instead of rounding: for type bonus, "12.9" becomes "+12", and for
        // type redeem, "40" becomes "-40". Values from RESULT.getPoint are already whole, so the
        // cut only changes other input.
        if (point != null && point.contains(".")) {

            String[] split = point.split("\\.");
            point = split[0];

        }
        this.point = signal + String.valueOf(point);

    }

    private void setStatus(String status) {
        this.status = status;
    }

    private void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setType(String type) {
        this.type = type;
    }

    private void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * Null until setDate reaches setCoinType.
     */
    public Drawable getCoinType() {
        return coinType;
    }

    public String getCreatedDate() {
        String convertedDate = CommonUtils.convertDateFormat(createdDate, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");
        // Compares only the calendar day. The timestamp is cut to yyyy-MM-dd, and today's date is
        // formatted and parsed the same way, so the two parsed values are equal exactly when the
        // entry was created today. In that case the text starts with Today, and the weekday
        // pattern is not used.
        if (CommonUtils.parseDate(convertedDate, "yyyy-MM-dd").equals
                (CommonUtils.parseDate(CommonUtils.formatDate2(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd")))
            return "Today, "+CommonUtils.convertDateFormat(createdDate, "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss");
        else
            return CommonUtils.convertDateFormat(createdDate, "EEEE, dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss");
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Maps a type name, in any letter case, to its icon, and unknown types fall back to ic_info.
     * Only expense also looks at status: "1" gives the approved icon and any other value the
     * pending one, so status must be set before this is called.
     */
    public int getDrawableResourceId(String type) {

        switch (type.toLowerCase()) {
            case "facebook":
                return R.drawable.ic_fb;

            case "twitter":
                return R.drawable.ic_dashboard_twitter;

            case "youtube":
                return R.drawable.ic_youtube;

            case "whatsapp":

                return R.drawable.ic_whatsapp;

            case "offline":
                return R.drawable.ic_media;

            case "expense":
                return status.equals("1") ? R.drawable.ic_approved_expences : R.drawable.ic_pending_expences;

            case "redeem":
                return R.drawable.ic_rewardreddem;

            case "bonus":
                return R.drawable.ic_coin;

            case "instagram":
                return R.drawable.ic_instagram_tasks;

            default:
                return R.drawable.ic_info;

        }
    }

    public Drawable getIconType() {
        return iconType;
    }

    public String getPendingApprovalText() {
        // Gives three outcomes from status: "1" gives approved, "4" gives not_approved, and any
        // other value gives pending_approval, because isRejected is consulted only when isPending
        // holds.
        return isPending() ?
                isRejected() ?
                        IpacApplication.getInstance().getApplicationContext().getString(R.string.not_approved) :
                        IpacApplication.getInstance().getApplicationContext().getString(R.string.pending_approval) :
                IpacApplication.getInstance().getApplicationContext().getString(R.string.approved);
    }

    public String getPoint() {
        return point;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public boolean isPending() {
        // Any status other than "1" counts as pending, including "4" and the empty default.
        return !status.equals("1");
    }

    public boolean isRejected() {
        return status.equals("4");
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isShowPendingApproval() {
        // Only expense rows, in any letter case, show approval text.
        return type.toLowerCase().equals("expense");
    }

    public void setDate(RESULT result) {

        // Order matters here: setStatus and setType run before setPoint, setIconType and
        // setCoinType, which read them. A null result or a null type throws inside this block and
        // the exception is swallowed, so the steps after the failing one are skipped and the
        // drawables may stay null.
        try {
            setTaskId(result.getTaskId());
            setUserId(result.getUserId());
            setStatus(result.getStatus());
            setUpdatedDate(result.getUpdatedDate());
            setCreatedDate(result.getCreatedDate());
            setCreatedTime(result.getCreatedDate());
            setDescription(result.getDescription());
            setType(result.getType());
            setPoint(result.getPoint());
            setTitle(result.getTitle());
            setIconType();
            setCoinType();
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Set from outside this class; nothing here derives it from the entry's data.
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
