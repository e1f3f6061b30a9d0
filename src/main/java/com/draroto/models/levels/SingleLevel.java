/*
 * Maps one level from JSON: its identity and names, a point range from start_point to end_point,
 * reward and incentive data, unlock and redeem state, and a nested list of Achievement objects
 * bound by that class's own rules. Besides the JSON properties it carries an isExpanded flag that
 * is never read from or written to JSON and lives only in memory. Unmatched keys go into
 * additionalProperties and nulls are omitted on output. Values that look numeric, such as the
 * points, stay strings.
 */
package com.draroto.models.levels;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "level_tag_name",
        "pk_level_id",
        "name",
        "start_point",
        "end_point",
        "free_reward_points",
        "incentive",
        "image",
        "description",
        "user_level_id",
        "unlock_date",
        "incentive_redeem_status",
        "can_redeem",
        "achievement",
        "is_unlocked"
})

public class SingleLevel implements Serializable {
  public static final int LEFT_SIDE_LEVEL = 1;

  public static final int RIGHT_SIDE_LEVEL = 2;
  @JsonProperty("level_tag_name")
  private String levelTagName;
  @JsonProperty("pk_level_id")
  private String pkLevelId;
  @JsonProperty("name")
  private String name;
  // name_tn is missing from the property order list, so on output it is written after the listed
  // keys rather than next to name.
  @JsonProperty("name_tn")
  private String nameTn;
  @JsonProperty("start_point")
  private String startPoint;
  @JsonProperty("end_point")
  private String endPoint;
  @JsonProperty("free_reward_points")
  private String freeRewardPoints;
  @JsonProperty("incentive")
  private String incentive;
  @JsonProperty("image")
  private String image;
  @JsonProperty("description")
  private String description;
  @JsonProperty("user_level_id")
  private String userLevelId;
  // Unlike the unlock_date in Achievement, this one is a String, so a JSON object or array under
  // this key fails binding instead of being kept as it is.
  @JsonProperty("unlock_date")
  private String unlockDate;
  // The one field held as a number rather than text. It is boxed, so it is null when absent, and
  // unboxing it without a check throws.
  @JsonProperty("incentive_redeem_status")
  private Integer incentiveRedeemStatus;
  @JsonProperty("can_redeem")
  private String canRedeem;
  // A missing key leaves this null, while an empty JSON array gives an empty list, so check for
  // null before iterating.
  @JsonProperty("achievement")
  private List<Achievement> achievement = null;
  @JsonProperty("is_unlocked")
  private Boolean isUnlocked;
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();
  // Kept in memory and out of JSON. It starts false after construction or deserialization, and
  // because it is not transient, Java serialization of the object does carry it.
  @JsonIgnore
  private boolean isExpanded=false;

  // Returns the stored list itself, so a caller's edits change this level's achievements directly.
  @JsonProperty("achievement")
  public List<Achievement> getAchievement() {
    return achievement;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonProperty("can_redeem")
  public String getCanRedeem() {
    return canRedeem;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("end_point")
  public String getEndPoint() {
    return endPoint;
  }

  @JsonProperty("free_reward_points")
  public String getFreeRewardPoints() {
    return freeRewardPoints;
  }

  @JsonProperty("image")
  public String getImage() {
    return image;
  }

  @JsonProperty("incentive")
  public String getIncentive() {
    return incentive;
  }

  @JsonProperty("incentive_redeem_status")
  public Integer getIncentiveRedeemStatus() {
    return incentiveRedeemStatus;
  }

  @JsonProperty("is_unlocked")
  public Boolean getIsUnlocked() {
    return isUnlocked;
  }

  @JsonProperty("level_tag_name")
  public String getLevelTagName() {
    return levelTagName;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name_tn")
  public String getNameTn() {
    return nameTn;
  }

  @JsonProperty("pk_level_id")
  public String getPkLevelId() {
    return pkLevelId;
  }

  @JsonProperty("start_point")
  public String getStartPoint() {
    return startPoint;
  }

  @JsonProperty("unlock_date")
  public String getUnlockDate() {
    return unlockDate;
  }

  @JsonProperty("user_level_id")
  public String getUserLevelId() {
    return userLevelId;
  }

  // Jackson would detect a boolean isX accessor as a property. @JsonIgnore here and on the setter
  // keeps the flag out of both reading and writing.
  @JsonIgnore
  public boolean isExpanded() {
    return isExpanded;
  }

  @JsonProperty("achievement")
  public void setAchievement(List<Achievement> achievement) {
    this.achievement = achievement;
  }

  // Invoked for each JSON key that has no declared property, and a key seen twice replaces the
  // earlier entry.
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("can_redeem")
  public void setCanRedeem(String canRedeem) {
    this.canRedeem = canRedeem;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("end_point")
  public void setEndPoint(String endPoint) {
    this.endPoint = endPoint;
  }

  @JsonIgnore
  public void setExpanded(boolean expanded) {
    isExpanded = expanded;
  }

  @JsonProperty("free_reward_points")
  public void setFreeRewardPoints(String freeRewardPoints) {
    this.freeRewardPoints = freeRewardPoints;
  }

  @JsonProperty("image")
  public void setImage(String image) {
    this.image = image;
  }

  @JsonProperty("incentive")
  public void setIncentive(String incentive) {
    this.incentive = incentive;
  }

  @JsonProperty("incentive_redeem_status")
  public void setIncentiveRedeemStatus(Integer incentiveRedeemStatus) {
    this.incentiveRedeemStatus = incentiveRedeemStatus;
  }

  @JsonProperty("is_unlocked")
  public void setIsUnlocked(Boolean isUnlocked) {
    this.isUnlocked = isUnlocked;
  }

  @JsonProperty("level_tag_name")
  public void setLevelTagName(String levelTagName) {
    this.levelTagName = levelTagName;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("name_tn")
  public void setNameTn(String nameTn) {
    this.nameTn = nameTn;
  }

  @JsonProperty("pk_level_id")
  public void setPkLevelId(String pkLevelId) {
    this.pkLevelId = pkLevelId;
  }

  @JsonProperty("start_point")
  public void setStartPoint(String startPoint) {
    this.startPoint = startPoint;
  }

  @JsonProperty("unlock_date")
  public void setUnlockDate(String unlockDate) {
    this.unlockDate = unlockDate;
  }

  @JsonProperty("user_level_id")
  public void setUserLevelId(String userLevelId) {
    this.userLevelId = userLevelId;
  }

}
