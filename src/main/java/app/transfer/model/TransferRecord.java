/*
 * Mutable holder for one transfer: key, bucket, local file path, hash, byte count, integer state,
 * label and mode, plus the TransferObserver tracking it. The accessors only read and write fields;
 * no setter checks its input.
 */
package app.transfer.model;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

public class TransferRecord {
    private String key;
    private String filePath;
    private String hash;
    private String bucket;
    private long bytes;
    /**
     * Starts at 0. This class gives no meaning to any value.
     */
    private int state = 0;
    /**
     * Starts empty rather than null, so getLabel returns null only after setLabel(null).
     */
    private String label = "";
    /**
     * Defaults to the string "1", not a number, so compare it with equals.
     */
    private String mode = "1";

    private TransferObserver observer;

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public int getState() {
        return state;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getBytes() {
        return bytes;
    }

    public String getMode() {
        return mode;
    }

    public TransferObserver getObserver() {
        return observer;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setObserver(TransferObserver observer) {
        this.observer = observer;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * onMessage and onWarning have empty bodies, so calls do nothing unless a subclass overrides
     * them.
     */
    public void onMessage(String message) {
    }

    public void onWarning(String message) {
    }
}
