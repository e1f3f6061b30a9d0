/*
 * Keeps four completion flags in one shared object and turns them into a numbered reminder of each
 * step still undone. Callers set the flags through the setters or the public fields, then call
 * getBonusRewardAlertMessage, which reads its text from string resources through the application
 * context. Only the false flags produce entries, and the numbering runs without gaps in a fixed
 * order: tasks, campaign form, reimbursement, then social profile and id proof.
 */
package com.draroto.models;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.draroto.IpacApplication;
import com.stalinani.R;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BonusRewardsData {

    /**
     * Built eagerly at class load; every caller of getInstance reads and writes the flags on this
     * one object.
     */
    private static final BonusRewardsData instance = new BonusRewardsData();

    public boolean isFirstTaskDone;
    public boolean isFormFilled;
    public boolean isReimbursementUpdated;
    public boolean isProofUpdate;

    public static BonusRewardsData getInstance(){
        return instance;
    }

    public String getBonusRewardAlertMessage(){

        // Any exception while getting the application context or a string resource is caught
        // below, so this method never throws.
        try {
            Context context = IpacApplication.getInstance().getApplicationContext();
            StringBuilder stringBuilder = new StringBuilder();
            // Counts the listed items so the numbers stay consecutive. For example, with only
            // isFormFilled and isProofUpdate true, tasks becomes item 1 and reimbursement item 2.
            int index = 0;
            stringBuilder.append(context.getString(R.string.earn_bonus_reward_on_profile_completion));

            // Setting index to 1 is equivalent to incrementing here, because index is still 0 at
            // this point. No separator is appended between items, so any spacing must come from
            // the resource strings.
            if (!isFirstTaskDone) {
                index = 1;
                stringBuilder.append(index);
                stringBuilder.append(".");
                stringBuilder.append(" ");
                stringBuilder.append(context.getString(R.string.earn_bonus_reward_complete_tasks));
            }

            if (!isFormFilled){
                index++;
                stringBuilder.append(index);
                stringBuilder.append(".");
                stringBuilder.append(" ");
                stringBuilder.append(context.getString(R.string.earn_bonus_reward_complete_campaign_from));
            }

            if (!isReimbursementUpdated){
                index++;
                stringBuilder.append(index);
                stringBuilder.append(".");
                stringBuilder.append(" ");
                stringBuilder.append(context.getString(R.string.earn_bonus_reward_complete_reimbursement));
            }

            if (!isProofUpdate) {
                index++;
                stringBuilder.append(index);
                stringBuilder.append(".");
                stringBuilder.append(" ");
                stringBuilder.append(context.getString(R.string.earn_bonus_reward_complete_social_profile_id_proof));
            }
            // When all four flags are true, only the header text is returned.
            return stringBuilder.toString();
        } catch (Exception e) {
            // An empty string signals failure; callers cannot tell this apart from a message they
            // choose not to show.
            return "";
        }
    }

    public void setFirstTaskDone(boolean firstTaskDone) {
        isFirstTaskDone = firstTaskDone;
    }

    public void setFormFilled(boolean formFilled) {
        isFormFilled = formFilled;
    }

    public void setProofUpdate(boolean proofUpdate) {
        isProofUpdate = proofUpdate;
    }

    public void setReimbursementUpdated(boolean reimbursementUpdated) {
        isReimbursementUpdated = reimbursementUpdated;
    }
}
