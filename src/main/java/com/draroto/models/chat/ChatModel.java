/*
 * Plain holder for one chat item, with no serialization annotations: a title, a list of option
 * strings, an enabled flag, an integer type and an animation flag.
 */
package com.draroto.models.chat;

import java.util.List;

public class ChatModel {
    private String title;
    private boolean enabled;
    /**
     * A new instance reports type 1 until setType is called, and no other values are defined in
     * this class.
     */
    private int type=1;
    private List<String> options;
    /**
     * isShouldAnimate returns true for a new instance until setShouldAnimate(false) is called.
     */
    private boolean shouldAnimate=true;

    public List<String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShouldAnimate() {
        return shouldAnimate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
