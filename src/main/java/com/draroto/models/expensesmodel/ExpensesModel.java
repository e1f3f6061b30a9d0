/*
 * Models one expense entry for Jackson, with a media URL, an amount and a particular, all as
 * strings, plus unmatched keys kept in additionalProperties. Separately, it keeps a list of
 * TransferRecord items. setAddedImageList fills that list, and getCommaSeparatedImageUrlList later
 * joins the items' labels into one string. So the setter must run before the join method, because
 * the list field starts null.
 */
package com.draroto.models.expensesmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import app.transfer.model.TransferRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
    "media_url",
    "amount",
    "particular"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExpensesModel {

    @JsonProperty("media_url")
    private String mediaUrl;
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("particular")
    private String particular;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    // Starts null and is created on the first call to setAddedImageList. After that, the same list
    // object is reused and refilled on every later call.
    private ArrayList<TransferRecord> addedImageList;

    // Precondition: the list is non-empty, or get(size - 1) throws. The method returns false when
    // the last item's label is null or "", and true otherwise.
    private boolean isLastEntryComplete(ArrayList<TransferRecord> imageUrlList) {
        return !(imageUrlList.get(imageUrlList.size() - 1).getLabel() == null
                || imageUrlList.get(imageUrlList.size() - 1).getLabel().isEmpty());
    }

    public ArrayList<TransferRecord> getAddedImageList() {
        return addedImageList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    // Skips items whose label is null or empty and puts a comma before each kept label, then drops
    // the leading comma. For example, the labels "a", "", "b" build ",a,b", which returns "a,b".
    // If no label qualifies, the result is "".
    public String getCommaSeparatedImageUrlList() {
        StringBuilder builder = new StringBuilder();
        for (TransferRecord url : getAddedImageList()) {
            if (url.getLabel() != null && !url.getLabel().isEmpty()) {
                builder.append(",");
                builder.append(url.getLabel());
            }
        }
        return builder.length() > 0 ? builder.toString().substring(1) : builder.toString();
    }

    @JsonProperty("media_url")
    public String getMediaUrl() {
        return mediaUrl;
    }

    @JsonProperty("particular")
    public String getParticular() {
        return particular;
    }

    // Replaces the stored list; a trailing entry without a URL is dropped from the given list first.
    public void setAddedImageList(ArrayList<TransferRecord> addedImageList) {
        // If the caller passes the stored list itself, this step copies it first. Otherwise the
        // clear() below would also empty the argument before addAll reads it, leaving nothing to
        // add.
        if(addedImageList != null && addedImageList == this.addedImageList) {
            addedImageList = new ArrayList<>(addedImageList);
        }
        // Clears and refills the existing list rather than replacing it, so a reference obtained
        // earlier from getAddedImageList sees the new contents.
        if(this.addedImageList != null) {
            this.addedImageList.clear();
        }
        else {
            this.addedImageList = new ArrayList<>();
        }
        // A null or empty argument leaves the stored list empty. The isEmpty check also protects
        // isLastEntryComplete from an empty list.
        if(addedImageList != null && !addedImageList.isEmpty()) {
            // Removes at most one entry, the last one. For example, labels "a", "b", "" are stored
            // as "a", "b", while labels "a", "", "" are stored as "a", "", and the inner blank is
            // later skipped by the join.
            if(!isLastEntryComplete(addedImageList)) {
                addedImageList.remove(addedImageList.size() - 1);
            }
            this.addedImageList.addAll(addedImageList);
        }
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("media_url")
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @JsonProperty("particular")
    public void setParticular(String particular) {
        this.particular = particular;
    }

}
