/*
 * Maps one task row in a task search reply, with a task id and a title, both strings. Jackson
 * binds the keys task_id and task_title through the annotated accessors. Any other key goes into
 * additionalProperties and is written back as a top-level key on output. Null fields are omitted
 * when the object is serialized.
 */
package com.draroto.models.expensesmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
    "task_id",
    "task_title"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RESULT {

    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("task_title")
    private String taskTitle;
    // Holds keys other than task_id and task_title. The same key seen twice keeps only its last
    // value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("task_id")
    public String getTaskId() {
        return taskId;
    }

    @JsonProperty("task_title")
    public String getTaskTitle() {
        return taskTitle;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("task_id")
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @JsonProperty("task_title")
    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

}
