/*
 * Lifecycle callbacks for one transfer (waiting, progress, error, completion, cancellation), each
 * given its TransferRecord.
 */
package app.transfer.listener;

import app.transfer.model.TransferRecord;

public interface TransferListener2 {
    void onWaiting(TransferRecord record);
    void onProgress(TransferRecord record, int progress);
    void onError(Exception e, TransferRecord record);
    void onComplete(TransferRecord record);
    void onCancel(TransferRecord record);
}
