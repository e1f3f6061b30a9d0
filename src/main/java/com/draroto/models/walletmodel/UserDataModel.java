/*
 * Combines a USERINFO and a WALLETDETAIL into one model for a wallet screen. setData copies values
 * from both through their getters, so the point totals arrive already rounded. The getters then
 * decrypt the bank and upi values on each call, reformat the two update dates, pick a payout icon
 * from the default option, and add reward and bonus together. A null USERINFO or WALLETDETAIL is
 * swallowed, leaving that side's fields as they were.
 */
package com.draroto.models.walletmodel;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.draroto.IpacApplication;
import com.draroto.helpers.AesCipher;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDataModel {

    private String totalPoints = "";
    private String paytmNumber;
    private String upiAddress;
    private String bankAccount;
    private String expense;
    private String reward;
    private String bonus;
    private String defaultOption;
    private String updatedDate = "";
    private String updatedExpenseDate = "";
    private Integer redeemableStatus;

    public UserDataModel() {
    }

    public UserDataModel(USERINFO userinfo, WALLETDETAIL walletdetail) {

        setData(userinfo, walletdetail);

    }

    /**
     * Option 2 gives ic_upi, 3 gives ic_bank, and 1 or any other number gives ic_patm.
     * Integer.parseInt throws NumberFormatException for a null defaultOption as well, so a missing
     * or non-numeric option falls back to 1 here.
     */
    private int getDefaultIcon() {
        int option;
        try {
            option = getDefaultOption();
        } catch (NumberFormatException e) {
            option = 1;
        }
        switch (option){

            case 2:
                return R.drawable.ic_upi;
            case 3:
                return R.drawable.ic_bank;
            default:
                return R.drawable.ic_patm;
        }

    }

    public void setData(USERINFO userinfo, WALLETDETAIL wallet) {

        // The two overloads write separate fields, so their order does not change the result.
        setData(userinfo);
        setData(wallet);
    }

    private void setData(USERINFO userinfo) {
        try {
            // A null userinfo throws on this first line and nothing changes. With a non-null
            // object the getters do not throw, so every field is copied, nulls included.
            totalPoints = userinfo.getTotalPoint();
            updatedDate = userinfo.getUpdatedDate();
            updatedExpenseDate = userinfo.getUpdateDateExpense();
            paytmNumber = userinfo.getPaytmNumber();
            upiAddress = userinfo.getUpiAddress();
            bankAccount = userinfo.getBankAccount();
            defaultOption = userinfo.getDefaultOption();
            redeemableStatus = userinfo.getRedeemableStatus();

        } catch (NullPointerException ignored) {
        }
    }

    private void setData(WALLETDETAIL walletdetail) {
        try {
            // A null walletdetail throws here, leaving expense, reward and bonus unchanged.
            expense = walletdetail.getExpense();
            reward = walletdetail.getReward();
            bonus = walletdetail.getBonus();
        } catch (NullPointerException ignored) {
        }
    }

    private void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    private void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    private void setUpdatedExpenseDate(String updatedExpenseDate) {
        this.updatedExpenseDate = updatedExpenseDate;
    }

    public String decrypt(String encryptedValue) {

        // Null or empty input returns n/a without building a cipher.
        if (encryptedValue == null || encryptedValue.isEmpty())
            return "n/a";

        // A new AesCipher is built on every call with the same fixed arguments, and both
        // getBankAccount and getUpiAddress call this method, so each read decrypts again.
        AesCipher aesCipher = new AesCipher("CIPHER_PASSWORD_PLACEHOLDER", 256, "CIPHER_SALT_PLACEHOLDER");
        return aesCipher.decryptBase64(encryptedValue);

    }

    public String getBankAccount() {
        return decrypt(bankAccount);
    }

    public String getBonus() {
        return bonus;
    }

    public Drawable getDefaultIconDrawable() {
        return ContextCompat.getDrawable(IpacApplication.getInstance().getApplicationContext(), getDefaultIcon());
    }

    public int getDefaultOption() {
        // Throws NumberFormatException for null or non-numeric text; getDefaultIcon relies on that
        // to fall back.
        return Integer.parseInt(defaultOption);
    }

    public String getExpense() {
        return expense;
    }

    public String getPaytmNumber() {
        return paytmNumber;
    }

    public Integer getRedeemableStatus() {
        return redeemableStatus;
    }

    public String getReward() {
        return reward;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getUpdatedDate() {

        // Null or empty shows --; otherwise the stored timestamp is converted with the dd MMMM
        // yyyy pattern.
        if (updatedDate != null && !updatedDate.isEmpty()) {
            return CommonUtils.convertDateFormat(updatedDate, "dd MMMM yyyy", "yyyy-MM-dd HH:mm:ss");
        } else {
            return "--";
        }
    }

    public String getUpdatedExpenseDate() {

        // Follows the same rule as getUpdatedDate, applied to the expense update timestamp.
        if (updatedExpenseDate != null && !updatedExpenseDate.isEmpty()) {
            return CommonUtils.convertDateFormat(updatedExpenseDate, "dd MMMM yyyy", "yyyy-MM-dd HH:mm:ss");
        } else {
            return "--";
        }
    }

    public String getUpiAddress() {
        return decrypt(upiAddress);
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    public void setRedeemableStatus(Integer redeemableStatus) {
        this.redeemableStatus = redeemableStatus;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }

    public int stepSize() {
        // Chooses by the character count of totalPoints: "950" (3) gives 1, "12500" (5) gives 2
        // and "12345678" (8) gives 3, and the empty default gives 1.
        return totalPoints.length() < 4 ? 1 : (totalPoints.length() > 7 ? 3 : 2);
    }

    public String totalEarnedRewards() {

        String result;
        try {
            // reward and bonus normally hold the rounded strings from WALLETDETAIL, so "120" and
            // "30" give "150". If either is null because no WALLETDETAIL was applied, or is not
            // numeric, the result is "0" and nothing is printed.
            result = String.valueOf(Math.round(Float.parseFloat(reward) + Float.parseFloat(bonus)));
        } catch (Exception e) {
            result = String.valueOf(0);
        }
        return result;
    }
}
