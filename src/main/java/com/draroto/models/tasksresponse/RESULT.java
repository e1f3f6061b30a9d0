/*
 * Maps one task from a task-list reply onto a Jackson bean. Most keys are kept as plain strings,
 * task_media_set becomes MediaResponse objects, and task_completed_user_list becomes entries of
 * the referral RESULT class. A task's identity is its id alone, compared without regard to case,
 * and equals and hashCode follow the same rule so tasks can be de-duplicated in sets and found in
 * lists. The bean also carries a local selected flag and a display date derived from created_date,
 * neither of which comes from a JSON key. Unmapped keys are kept in additionalProperties and
 * written back out.
 */
package com.draroto.models.tasksresponse;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.draroto.utils.CommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Known keys are written in this order and null fields are skipped; unlisted properties follow
 * after them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"task_id", "task_code", "task_title", "task_description", "post_url", "post_content", "post_id",
        "points", "start_date", "end_date", "state", "district", "gender", "registeration_no", "college", "ac", "pc",
        "task_type", "action", "task_status", "created_date", "status", "task_media_set", "task_completed", "latitude",
        "longitude", "radius", "twitter_follow_id", "twitter_follow_name", "facebook_follow_id", "facebook_follow_name",
        "video_id", "channel_id", "instruction_description", "instruction_video_url", "total_survay_form",
        "total_survay_form_complete", "task_completed_user_count", "task_completed_user_list"})
public class RESULT implements Serializable {

    @JsonProperty("ac")
    private String ac;
    @JsonProperty("action")
    private String action;
    @JsonProperty("channel_id")
    private String channelId;
    @JsonProperty("college")
    private String college;
    // Fully qualified because the simple name RESULT inside this file means this class; the list
    // elements belong to the referral response model.
    @JsonProperty("task_completed_user_list")
    private List<com.draroto.models.referralresponsemodel.RESULT> completedUsers;
    @JsonProperty("created_date")
    private String createdDate;
    @JsonProperty("district")
    private String district;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("facebook_follow_id")
    private String facebookFollowId;
    @JsonProperty("facebook_follow_name")
    private String facebookFollowName;
    @JsonProperty("gender")
    private String gender;
    @JsonProperty("instruction_description")
    private String instructionDescription;
    @JsonProperty("instruction_video_url")
    private String instructionVideoUrl;
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("longitude")
    private String longitude;
    @JsonProperty("pc")
    private String pc;
    // Points, latitude, longitude, radius and the various counts are all held as String. A JSON
    // number is read as its text, so callers must parse before any arithmetic or distance check.
    @JsonProperty("points")
    private String points;
    @JsonProperty("post_content")
    private String postContent;
    @JsonProperty("post_id")
    private String postId;
    @JsonProperty("post_url")
    private String postUrl;
    @JsonProperty("radius")
    private String radius;
    // The spelling registeration_no matches the JSON key, and the accessors use the same spelling.
    @JsonProperty("registeration_no")
    private String registerationNo;
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("state")
    private String state;
    @JsonProperty("status")
    private String status;
    @JsonProperty("task_code")
    private String taskCode;
    @JsonProperty("task_completed")
    private String taskCompleted;
    @JsonProperty("task_completed_user_count")
    private String taskCompletedUserCount;
    @JsonProperty("task_description")
    private String taskDescription;
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("task_status")
    private String taskStatus;
    @JsonProperty("task_title")
    private String taskTitle;
    @JsonProperty("task_type")
    private String taskType;

    // Both survey keys are spelled survay in the JSON, and both counts are kept as text.
    @JsonProperty("total_survay_form_complete")
    private String totalCompletedSurveyForms;
    @JsonProperty("total_survay_form")
    private String totalSurveyForms;

    @JsonProperty("twitter_follow_id")
    private String twitterFollowId;
    @JsonProperty("twitter_follow_name")
    private String twitterFollowName;
    @JsonProperty("video_id")
    private String videoId;
    // Null rather than empty when task_media_set is absent, so callers must check before
    // iterating.
    @JsonProperty("task_media_set")
    private List<MediaResponse> taskMediaSet = null;

    // Has no JSON annotation and no matching key in the reply; it is changed only through
    // setSelected. With Jackson's default getter detection, the isSelected/setSelected pair still
    // exposes it as a property named selected, and being primitive it is never skipped as null.
    private boolean isSelected;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Two tasks are equal when their task ids match ignoring case, so "t12" equals "T12", and
    // every other field is ignored. The other object's id is dereferenced, so both ids must be set
    // before comparing. The taskcompleted RESULT is a different type and never compares equal.
    @Override
    public boolean equals(Object obj) {

        if (obj == this)
            return true;

        if (!(obj instanceof RESULT))
            return false;

        return ((RESULT) obj).getTaskId().equalsIgnoreCase(this.taskId);

    }

    @JsonProperty("ac")
    public String getAc() {
        return ac;
    }

    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    // Returns the live map, so entries a caller adds are written out as top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("channel_id")
    public String getChannelId() {
        return channelId;
    }

    @JsonProperty("college")
    public String getCollege() {
        return college;
    }

    @JsonProperty("task_completed_user_list")
    public List<com.draroto.models.referralresponsemodel.RESULT> getCompletedUsers() {
        return completedUsers;
    }

    @JsonProperty("created_date")
    public String getCreatedDate() {
        return createdDate;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("end_date")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("facebook_follow_id")
    public String getFacebookFollowId() {
        return facebookFollowId;
    }

    @JsonProperty("facebook_follow_name")
    public String getFacebookFollowName() {
        return facebookFollowName;
    }

    // Has no JSON key of its own. It builds a display string by passing created_date and two date
    // patterns to CommonUtils.convertDateFormat. "MMMM dd 'at,' hh:mm a" names the full month, the
    // day, the literal text "at,", a 12-hour time and an AM/PM marker, while "yyyy-MM-dd HH:mm:ss"
    // is a 24-hour timestamp. With default getter detection, Jackson would also write this value
    // as formattedDate.
    public String getFormattedDate() {
        return CommonUtils.convertDateFormat(this.createdDate, "MMMM dd 'at,' hh:mm a", "yyyy-MM-dd HH:mm:ss");
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("instruction_description")
    public String getInstructionDescription() {
        return instructionDescription;
    }

    @JsonProperty("instruction_video_url")
    public String getInstructionVideoUrl() {
        return instructionVideoUrl;
    }

    @JsonProperty("latitude")
    public String getLatitude() {
        return latitude;
    }

    @JsonProperty("longitude")
    public String getLongitude() {
        return longitude;
    }

    @JsonProperty("pc")
    public String getPc() {
        return pc;
    }

    @JsonProperty("points")
    public String getPoints() {
        return points;
    }

    @JsonProperty("post_content")
    public String getPostContent() {
        return postContent;
    }

    @JsonProperty("post_id")
    public String getPostId() {
        return postId;
    }

    @JsonProperty("post_url")
    public String getPostUrl() {
        return postUrl;
    }

    @JsonProperty("radius")
    public String getRadius() {
        return radius;
    }

    @JsonProperty("registeration_no")
    public String getRegisterationNo() {
        return registerationNo;
    }

    @JsonProperty("start_date")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("task_code")
    public String getTaskCode() {
        return taskCode;
    }

    @JsonProperty("task_completed")
    public String getTaskCompleted() {
        return taskCompleted;
    }

    @JsonProperty("task_completed_user_count")
    public String getTaskCompletedUserCount() {
        return taskCompletedUserCount;
    }

    @JsonProperty("task_description")
    public String getTaskDescription() {
        return taskDescription;
    }

    @JsonProperty("task_id")
    public String getTaskId() {
        return taskId;
    }

    @JsonProperty("task_media_set")
    public List<MediaResponse> getTaskMediaSet() {
        return taskMediaSet;
    }

    @JsonProperty("task_status")
    public String getTaskStatus() {
        return taskStatus;
    }

    @JsonProperty("task_title")
    public String getTaskTitle() {
        return taskTitle;
    }

    @JsonProperty("task_type")
    public String getTaskType() {
        return taskType;
    }

    @JsonProperty("total_survay_form_complete")
    public String getTotalCompletedSurveyForms() {
        return totalCompletedSurveyForms;
    }

    @JsonProperty("total_survay_form")
    public String getTotalSurveyForms() {
        return totalSurveyForms;
    }

    @JsonProperty("twitter_follow_id")
    public String getTwitterFollowId() {
        return twitterFollowId;
    }

    @JsonProperty("twitter_follow_name")
    public String getTwitterFollowName() {
        return twitterFollowName;
    }

    @JsonProperty("video_id")
    public String getVideoId() {
        return videoId;
    }

    // Mirrors equals by folding each character through toUpperCase and then toLowerCase, the same
    // folding String.equalsIgnoreCase accepts, so ids that are equal ignoring case always hash
    // alike. For "A1": start at 17; 'A' folds to 'a' (97), giving 31*17+97 = 624; then '1' (49)
    // gives 31*624+49 = 19393. "a1" yields the same value. Large ids simply wrap around in int
    // arithmetic. A null taskId throws here, so the id must be set before the task enters a
    // hash-based collection.
    @Override
    public int hashCode() {
        int hash = 17;
        for (int i = 0; i < taskId.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(taskId.charAt(i)));
        }
        return hash;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @JsonProperty("ac")
    public void setAc(String ac) {
        this.ac = ac;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    // Receives every key that has no field here; a repeated key overwrites the earlier value in
    // the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("channel_id")
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @JsonProperty("college")
    public void setCollege(String college) {
        this.college = college;
    }

    // Stores the given list reference as is, so later changes to that list are visible through
    // this task.
    @JsonProperty("task_completed_user_list")
    public void setCompletedUsers(List<com.draroto.models.referralresponsemodel.RESULT> completedUsers) {
        this.completedUsers = completedUsers;
    }

    @JsonProperty("created_date")
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("end_date")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("facebook_follow_id")
    public void setFacebookFollowId(String facebookFollowId) {
        this.facebookFollowId = facebookFollowId;
    }

    @JsonProperty("facebook_follow_name")
    public void setFacebookFollowName(String facebookFollowName) {
        this.facebookFollowName = facebookFollowName;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("instruction_description")
    public void setInstructionDescription(String instructionDescription) {
        this.instructionDescription = instructionDescription;
    }

    @JsonProperty("instruction_video_url")
    public void setInstructionVideoUrl(String instructionVideoUrl) {
        this.instructionVideoUrl = instructionVideoUrl;
    }

    @JsonProperty("latitude")
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("longitude")
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @JsonProperty("pc")
    public void setPc(String pc) {
        this.pc = pc;
    }

    @JsonProperty("points")
    public void setPoints(String points) {
        this.points = points;
    }

    @JsonProperty("post_content")
    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    @JsonProperty("post_id")
    public void setPostId(String postId) {
        this.postId = postId;
    }

    @JsonProperty("post_url")
    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @JsonProperty("radius")
    public void setRadius(String radius) {
        this.radius = radius;
    }

    @JsonProperty("registeration_no")
    public void setRegisterationNo(String registerationNo) {
        this.registerationNo = registerationNo;
    }

    // Changes only local state; equals and hashCode ignore it, so toggling it does not move a task
    // within a set or map.
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @JsonProperty("start_date")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("task_code")
    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    @JsonProperty("task_completed")
    public void setTaskCompleted(String taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    @JsonProperty("task_completed_user_count")
    public void setTaskCompletedUserCount(String taskCompletedUserCount) {
        this.taskCompletedUserCount = taskCompletedUserCount;
    }

    @JsonProperty("task_description")
    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    // Changing the id changes the results of equals and hashCode. A task already held in a
    // HashSet, or used as a HashMap key, will no longer be found after its id is replaced.
    @JsonProperty("task_id")
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @JsonProperty("task_media_set")
    public void setTaskMediaSet(List<MediaResponse> taskMediaSet) {
        this.taskMediaSet = taskMediaSet;
    }

    @JsonProperty("task_status")
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    @JsonProperty("task_title")
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    @JsonProperty("task_type")
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @JsonProperty("total_survay_form_complete")
    public void setTotalCompletedSurveyForms(String totalCompletedSurveyForms) {
        this.totalCompletedSurveyForms = totalCompletedSurveyForms;
    }

    // Bound to the key total_survay_form, whose spelling differs from the method name; the
    // annotation, not the method name, decides the JSON key.
    @JsonProperty("total_survay_form")
    public void setTotalSurveyForms(String totalSurveyForms) {
        this.totalSurveyForms = totalSurveyForms;
    }

    @JsonProperty("twitter_follow_id")
    public void setTwitterFollowId(String twitterFollowId) {
        this.twitterFollowId = twitterFollowId;
    }

    @JsonProperty("twitter_follow_name")
    public void setTwitterFollowName(String twitterFollowName) {
        this.twitterFollowName = twitterFollowName;
    }

    @JsonProperty("video_id")
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
