/*
 * Binds the wallet's expense, reward and bonus amounts from JSON as raw strings and keeps any
 * other keys in a map. Each of the three getters parses its string as a float and rounds it to a
 * whole-number string, falling back to "0" with a printed stack trace. Callers such as
 * UserDataModel therefore never get null or a decimal from them.
 */
package com.draroto.models.walletmodel;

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
    "expense",
    "reward",
    "bonus"
})
public class WALLETDETAIL {

    // Kept as received; only getExpense rounds it.
    @JsonProperty("expense")
    private String expense;
    @JsonProperty("reward")
    private String reward;
    @JsonProperty("bonus")
    private String bonus;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public WALLETDETAIL() {
    }

    /**
     * 
     * @return
     *     The expense
     */
    @JsonProperty("expense")
    public String getExpense() {
        String expns;
        try {
            // "99.5" gives "100" and "0.4" gives "0"; a missing expense becomes "0" through the
            // catch below.
            expns = String.valueOf(Math.round(Float.parseFloat(WALLETDETAIL.this.expense)));
        } catch (Exception e) {
            e.printStackTrace();
            expns = String.valueOf(0);
        }

        return expns;
    }

    /**
     * 
     * @param expense
     *     The expense
     */
    @JsonProperty("expense")
    public void setExpense(String expense) {
        this.expense = expense;
    }

    /**
     * 
     * @return
     *     The reward
     */
    @JsonProperty("reward")
    public String getReward() {

        String rewrds;
        try {
            // Uses the same rounding as expense, so "10.5" gives "11". Because this getter always
            // returns a number, serialization writes reward even when it was never set.
            rewrds = String.valueOf(Math.round(Float.parseFloat(reward)));
        } catch (Exception e) {
            e.printStackTrace();
            rewrds = String.valueOf(0);
        }

        return rewrds;
    }

    /**
     * 
     * @param reward
     *     The reward
     */
    @JsonProperty("reward")
    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * 
     * @return
     *     The bonus
     */
    @JsonProperty("bonus")
    public String getBonus() {

        String bnus;
        try {
            // "7.49" gives "7"; null or text that is not a number prints the stack trace and
            // yields "0".
            bnus = String.valueOf(Math.round(Float.parseFloat(bonus)));
        } catch (Exception e) {
            e.printStackTrace();
            bnus = String.valueOf(0);
        }

        return bnus;
    }

    /**
     * 
     * @param bonus
     *     The bonus
     */
    @JsonProperty("bonus")
    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects each key other than expense, reward and bonus, and a repeated key overwrites the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
