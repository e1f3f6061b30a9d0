/*
 * Holds an id and a name that Jackson binds through getName and setName, so the JSON key is name
 * rather than the field's collegeName.
 */
package com.draroto.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CollegeBean {

    private String id;
    private String  collegeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return collegeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String collegeName) {
        this.collegeName = collegeName;
    }
}
