/*
 * Jackson-bound response envelope holding a numeric code, message text and an untyped result;
 * unknown keys are skipped.
 */
package com.draroto.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponseBean {

    public int CODE;
    public String MESSAGE;
    public Object RESULT;
}
