/*
 * Jackson maps a category's id, name and second name field, skipping unknown keys; Serializable
 * lets the object travel in an intent extra.
 */
package com.draroto.models.contactuscategory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One contact-us category. Sent to ContactUsActivity as a Serializable extra; the list is sorted
 * by category name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RESULT implements Serializable, Comparable<RESULT> {

    @JsonProperty("category_id")
    private String categoryId;
    @JsonProperty("category_name")
    private String categoryName;
    @JsonProperty("category_name_tn")
    private String categoryNameTn;

    @JsonProperty("category_id")
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("category_name")
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("category_name_tn")
    public String getCategoryNameTn() {
        return categoryNameTn;
    }

    @Override
    public int compareTo(RESULT other) {
        // String.valueOf turns a null name into the text "null", so a row without a name sorts as
        // that word instead of throwing; case is ignored, so "apple" sorts before "Banana".
        return String.valueOf(categoryName).compareToIgnoreCase(String.valueOf(other.categoryName));
    }
}
