/*
 * Binds one JSON object with faq_title and faq_description keys to a plain bean and writes it back
 * in that key order. Keys with no matching property are stored through the any-setter and written
 * again by the any-getter, so they are kept when an object is read and then written. Null fields
 * are left out on output.
 */
package com.draroto.models.homefaq;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "faq_title",
        "faq_description"
})
public class FAQ {

  @JsonProperty("faq_title")
  private String faqTitle;
  @JsonProperty("faq_description")
  private String faqDescription;
  // Left out of normal binding and filled only through setAdditionalProperty.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  // Returns the map itself, not a copy, so entries a caller adds here are written out at the next
  // serialization.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonProperty("faq_description")
  public String getFaqDescription() {
    return faqDescription;
  }

  @JsonProperty("faq_title")
  public String getFaqTitle() {
    return faqTitle;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("faq_description")
  public void setFaqDescription(String faqDescription) {
    this.faqDescription = faqDescription;
  }

  @JsonProperty("faq_title")
  public void setFaqTitle(String faqTitle) {
    this.faqTitle = faqTitle;
  }

}
