/*
 * Jackson reads the dashboard payload nested under RESULT in DashboardResponse. It holds two lists
 * of Topleader (topleaders and districtTopleaders), one UserInfo, a list of Task, and state and
 * district rank and total values kept as strings. Each is bound through an annotated getter and
 * setter pair. Unbound keys gather in additionalProperties and are written back by the any-getter.
 */
package com.draroto.models.dashboardmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * districtTopleaders is listed last, after district_total, so serialized output puts that list at
 * the end even though its field is declared second.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "topleaders",
        "userInfo",
        "task",
        "state_rank",
        "district_rank",
        "state_total",
        "district_total",
        "districtTopleaders"
})
@JsonIgnoreProperties(ignoreUnknown = true)

public class RESULT {

    // Both leader lists use Topleader and stay null when their key is missing. Under NON_NULL a
    // null list is left out of the output, not written as an empty array.
    @JsonProperty("topleaders")
    private List<Topleader> topleaders = null;
    @JsonProperty("districtTopleaders")
    private List<Topleader> districtTopleaders = null;
    @JsonProperty("userInfo")
    private UserInfo userInfo;
    // The task list likewise stays null when the key is absent, so callers check for null before
    // iterating.
    @JsonProperty("task")
    private List<Task> task = null;

    // Ranks and totals are kept as strings. A numeric comparison needs parsing by the caller, and
    // a missing key gives null, not 0.
    @JsonProperty("state_rank")
    private String stateRank;

    @JsonProperty("district_rank")
    private String districtRank;
    @JsonProperty("state_total")
    private String stateTotal;
    @JsonProperty("district_total")
    private String districtTotal;
    // Catches keys such as new server fields that have no binding here. @JsonIgnore keeps the map
    // from being treated as a property of its own.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("topleaders")
    public List<Topleader> getTopleaders() {
        return topleaders;
    }

    @JsonProperty("userInfo")
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @JsonProperty("task")
    public List<Task> getTask() {
        return task;
    }

    @JsonProperty("district_rank")
    public String getDistrictRank() {
        return districtRank;
    }

    @JsonProperty("districtTopleaders")

    public List<Topleader> getDistrictTopleaders() {
        return districtTopleaders;
    }

    @JsonProperty("district_total")
    public String getDistrictTotal() {
        return districtTotal;
    }

    @JsonProperty("state_rank")
    public String getStateRank() {
        return stateRank;
    }

    @JsonProperty("state_total")
    public String getStateTotal() {
        return stateTotal;
    }

    @JsonProperty("district_rank")
    public void setDistrictRank(String districtRank) {
        this.districtRank = districtRank;
    }

    @JsonProperty("districtTopleaders")
    public void setDistrictTopleaders(List<Topleader> districtTopleaders) {
        this.districtTopleaders = districtTopleaders;
    }

    @JsonProperty("district_total")
    public void setDistrictTotal(String districtTotal) {
        this.districtTotal = districtTotal;
    }

    @JsonProperty("state_rank")
    public void setStateRank(String stateRank) {
        this.stateRank = stateRank;
    }

    @JsonProperty("state_total")
    public void setStateTotal(String stateTotal) {
        this.stateTotal = stateTotal;
    }

    @JsonProperty("topleaders")
    public void setTopleaders(List<Topleader> topleaders) {
        this.topleaders = topleaders;
    }

    @JsonProperty("userInfo")
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @JsonProperty("task")
    public void setTask(List<Task> task) {
        this.task = task;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, and its entries are written as top-level keys of this
        // object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called once per unbound key during reading, and a repeated key overwrites the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

}
