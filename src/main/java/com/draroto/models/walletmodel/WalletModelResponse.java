/*
 * Jackson-mapped wallet response carrying a status code, message, result rows, user info, wallet
 * detail, a count, the total wallet amount, levels and achievements. Jackson reads and writes each
 * key through the annotated getter and setter pair, so the JSON key names, not the Java field
 * names, are what must match the server. Keys that match no property go through the any-setter
 * into additionalProperties and are written back out by the any-getter, so a read followed by a
 * write keeps them.
 */
package com.draroto.models.walletmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.draroto.models.levels.Achievement;
import com.draroto.models.levels.SingleLevel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops null properties on output, so absent lists stay absent rather than appearing as
 * null; the listed upper-case keys are written first, in this order, ahead of the rest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
	"CODE",
	"MESSAGE",
	"RESULT",
	"USERINFO",
	"WALLET_DETAIL",
	"COUNT"
	
})
public class WalletModelResponse {
	
	
    @JsonProperty("CODE")
    private Integer code;
    
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    
    @JsonProperty("RESULT")
    private List<RESULT> rESULT = null;
    
    @JsonProperty("USERINFO")
    private USERINFO uSERINFO;
    
    @JsonProperty("WALLET_DETAIL")
    private WALLETDETAIL wALLETDETAIL;
    
    @JsonProperty("COUNT")
    private Integer cOUNT;
    
    // Kept as the raw string sent by the server; nothing here parses it as a number.
    @JsonProperty("total_wallet_amount")
    private String mTotalWalletAmount;
    
    @JsonProperty("levels")
    private List<SingleLevel> levels = null;


    @JsonProperty("achievement")
    private List<Achievement> achievement = null;// add field for the achievement lists
    
    // JsonIgnore stops the map itself appearing as an additionalProperties key; its entries are
    // flattened into the top-level object instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("achievement")
    public List<Achievement> getAchievement() {
        return achievement;
    }


    // Returns the live map, so a caller's changes show up in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("COUNT")
    public Integer getCOUNT() {
        return cOUNT;
    }

    @JsonProperty("levels")
    public List<SingleLevel> getLevels() {
        return levels;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return rESULT;
    }

    @JsonProperty("total_wallet_amount")
    public String getTotalWalletAmount() {
        return mTotalWalletAmount;
    }

    @JsonProperty("USERINFO")
    public USERINFO getUSERINFO() {
        return uSERINFO;
    }

    @JsonProperty("WALLET_DETAIL")
    public WALLETDETAIL getWALLETDETAIL() {
        return wALLETDETAIL;
    }

    @JsonProperty("achievement")
    public void setAchievement(List<Achievement> achievement) {
        this.achievement = achievement;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    @JsonProperty("COUNT")
    public void setCOUNT(Integer cOUNT) {
        this.cOUNT = cOUNT;
    }

    @JsonProperty("levels")
    public void setLevels(List<SingleLevel> levels) {
        this.levels = levels;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> rESULT) {
        this.rESULT = rESULT;
    }

    @JsonProperty("total_wallet_amount")
    public void setTotalWalletAmount(String mTotalWalletAmount) {
        this.mTotalWalletAmount = mTotalWalletAmount;
    }

    @JsonProperty("USERINFO")
    public void setUSERINFO(USERINFO uSERINFO) {
        this.uSERINFO = uSERINFO;
    }

    @JsonProperty("WALLET_DETAIL")
    public void setWALLETDETAIL(WALLETDETAIL wALLETDETAIL) {
        this.wALLETDETAIL = wALLETDETAIL;
    }

}
