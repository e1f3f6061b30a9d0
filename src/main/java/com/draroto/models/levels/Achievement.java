/*
 * Maps one achievement record from JSON onto a Serializable bean that can also be written back
 * out: its identity, display data, owning level, reward and unlock state. Most values, ids and
 * reward_points included, are held as text, so callers must parse them before doing arithmetic.
 * Under Jackson's default coercion, a JSON number in one of those keys binds as its text form.
 * Declared properties are written in the listed order with nulls skipped, and any other keys are
 * collected in additionalProperties and written back at the top level.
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
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pk_achievement_id",
        "name",
        "image",
        "type",
        "fk_level_id",
        "reward_points",
        "description",
        "eStatus",
        "unlock_date",
        "level_name",
        "level_tag_name",
        "is_unlocked"
})
public class Achievement implements Serializable {

  @JsonProperty("pk_achievement_id")
  private String pkAchievementId;
  @JsonProperty("name")
  private String name;
  @JsonProperty("image")
  private String image;
  @JsonProperty("type")
  private String type;
  @JsonProperty("fk_level_id")
  private String fkLevelId;
  @JsonProperty("reward_points")
  private String rewardPoints;
  @JsonProperty("description")
  private String description;
  // The explicit key on this field and on its accessors keeps the JSON name exactly eStatus,
  // because the names getEStatus and setEStatus alone would not map to that key.
  @JsonProperty("eStatus")
  private String eStatus;
  // Typed as Object, so the key accepts any JSON shape. Jackson fills it with a String, number,
  // Boolean, Map or List to match the value, and callers must check the runtime type before
  // casting.
  @JsonProperty("unlock_date")
  private Object unlockDate;
  @JsonProperty("level_name")
  private String levelName;
  @JsonProperty("level_tag_name")
  private String levelTagName;
  // Boxed, so it is null when the key is absent or null. Test it with a null check or
  // Boolean.TRUE.equals before branching, because unboxing null throws.
  @JsonProperty("is_unlocked")
  private Boolean isUnlocked;
  // Holds keys that match no declared property. It is created at construction, so the any-setter
  // never meets a null map.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  // Hands out the backing map itself, so callers that change it change what the next serialization
  // writes.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @JsonProperty("eStatus")
  public String getEStatus() {
    return eStatus;
  }

  @JsonProperty("fk_level_id")
  public String getFkLevelId() {
    return fkLevelId;
  }

  @JsonProperty("image")
  public String getImage() {
    return image;
  }

  @JsonProperty("is_unlocked")
  public Boolean getIsUnlocked() {
    return isUnlocked;
  }

  @JsonProperty("level_name")
  public String getLevelName() {
    return levelName;
  }

  @JsonProperty("level_tag_name")
  public String getLevelTagName() {
    return levelTagName;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("pk_achievement_id")
  public String getPkAchievementId() {
    return pkAchievementId;
  }

  @JsonProperty("reward_points")
  public String getRewardPoints() {
    return rewardPoints;
  }

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  @JsonProperty("unlock_date")
  public Object getUnlockDate() {
    return unlockDate;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("eStatus")
  public void setEStatus(String eStatus) {
    this.eStatus = eStatus;
  }

  @JsonProperty("fk_level_id")
  public void setFkLevelId(String fkLevelId) {
    this.fkLevelId = fkLevelId;
  }

  @JsonProperty("image")
  public void setImage(String image) {
    this.image = image;
  }

  @JsonProperty("is_unlocked")
  public void setIsUnlocked(Boolean isUnlocked) {
    this.isUnlocked = isUnlocked;
  }

  @JsonProperty("level_name")
  public void setLevelName(String levelName) {
    this.levelName = levelName;
  }

  @JsonProperty("level_tag_name")
  public void setLevelTagName(String levelTagName) {
    this.levelTagName = levelTagName;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("pk_achievement_id")
  public void setPkAchievementId(String pkAchievementId) {
    this.pkAchievementId = pkAchievementId;
  }

  @JsonProperty("reward_points")
  public void setRewardPoints(String rewardPoints) {
    this.rewardPoints = rewardPoints;
  }

  @JsonProperty("type")
  public void setType(String type) {
    this.type = type;
  }

  @JsonProperty("unlock_date")
  public void setUnlockDate(Object unlockDate) {
    this.unlockDate = unlockDate;
  }

}
