/*
 * Starts S3 uploads for transfer records and reports each transfer's progress through one shared
 * listener. Call configure, setContext and optionally setListener before the first upload, cancel
 * or deleteObject. The S3 client and transfer utility are built lazily on first use from the
 * settings at that moment, then cached and reused. Later configure calls change the bucket named
 * in each upload and URL, but not the region, credentials or default bucket of the cached objects.
 * upload and startUpload both go through uploadSync. uploadSync only starts the transfer; progress
 * and results arrive later in the TransferListener callbacks.
 */
package app.upload;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;

import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;

/**
 * Uploads a local file to the S3 bucket through the AWS transfer utility, signed with Cognito
 * identity-pool credentials. A record carries the local file path in its bucket field and the
 * object key in its hash; the uploader writes back the transfer id (file path field), the
 * percentage (state), the size (bytes) and, when done, the public URL (label).
 * Listener mapping: onComplete = progress changed, onWaiting = upload finished, onProgress =
 * transfer failed, onCancel = canceled, onError = error.
 * The system property "s3.endpoint" (e.g. http://127.0.0.1:9000) sends requests to another
 * S3-compatible endpoint, unsigned and with path-style URLs; unset means the real AWS endpoint.
 */
public class S3Uploader {

    /**
     * Read only when the S3 client is first built, and only when no s3.endpoint property is set.
     */
    private String poolId;
    private String bucketName;
    private String bucketUrl;
    /**
     * Split on dots, and its second label is taken as the region name, so it needs at least two
     * labels or getS3Client throws.
     */
    private String bucketHost;
    private Context context;
    private TransferListener2 listener;
    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;

    public void configure(String poolId, String bucketName, String bucketUrl, String bucketHost) {
        this.poolId = poolId;
        this.bucketName = bucketName;
        this.bucketUrl = bucketUrl;
        this.bucketHost = bucketHost;
    }

    /**
     * Must be set before upload or cancel, because the transfer utility is built from it on first
     * use.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(TransferListener2 listener) {
        this.listener = listener;
    }

    public void upload(TransferRecord record) {
        uploadSync(record);
    }

    public void startUpload(TransferRecord record) {
        uploadSync(record);
    }

    /**
     * Any exception thrown while starting the transfer is caught below and reported through
     * onError. File.length() gives 0 for a missing file, so bytes starts at 0 in that case.
     */
    public void uploadSync(final TransferRecord record) {
        try {
            File file = new File(record.getBucket());
            record.setBytes(file.length());
            TransferObserver observer = getTransferUtility(context).upload(bucketName, record.getHash(), file,
                    new ObjectMetadata(), null, new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // With no listener, completion is ignored as well, so state 100 and the URL
                    // are never written to the record.
                    if (listener == null) {
                        return;
                    }
                    // State and URL are written before the listener runs, so the listener sees the
                    // finished record.
                    if (state == TransferState.COMPLETED) {
                        record.setState(100);
                        record.setLabel(getObjectUrl(record.getHash()));
                        listener.onWaiting(record);
                    } else if (state == TransferState.CANCELED) {
                        listener.onCancel(record);
                    } else if (state == TransferState.FAILED) {
                        // A failed transfer passes the last percentage reached, not a separate
                        // error value.
                        listener.onProgress(record, record.getState());
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // The guard avoids dividing by zero when the total is not known yet. For
                    // example, 256 of 1024 bytes gives 256*100/1024 = 25, computed in long
                    // arithmetic.
                    if (bytesTotal > 0) {
                        record.setBytes(bytesTotal);
                        record.setState((int) (bytesCurrent * 100 / bytesTotal));
                    }
                    if (listener != null) {
                        listener.onComplete(record);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    if (listener != null) {
                        listener.onError(ex, record);
                    }
                }
            });
            // The observer id is kept as text in the file path field; cancel takes this same
            // numeric id.
            record.setObserver(observer);
            record.setFilePath(String.valueOf(observer.getId()));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e, record);
            }
        }
    }

    /**
     * This builds the transfer utility if needed, so the context must already be set.
     */
    public void cancel(int id) {
        getTransferUtility(context).cancel(id);
    }

    /**
     * Removes an uploaded object from the bucket; runs off the main thread.
     */
    public void deleteObject(Context context, final String key) {
        // The client is built on the calling thread and only the delete request runs on the new
        // thread. A failure is only printed, so the caller is never told.
        final AmazonS3Client client = getS3Client(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.deleteObject(bucketName, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private String getObjectUrl(String key) {
        String endpoint = System.getProperty("s3.endpoint");
        if (endpoint != null && !endpoint.isEmpty()) {
            return endpoint.replaceAll("/+$", "") + "/" + bucketName + "/" + key;
        }
        // The key is appended directly, so bucketUrl needs its own trailing slash.
        return bucketUrl + key;
    }

    private TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client(context))
                    .defaultBucket(bucketName)
                    .build();
        }
        return transferUtility;
    }

    private AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            // "s3.ap-south-1.amazonaws.com/app-media/" names the region in its second label.
            Regions region = Regions.fromName(bucketHost.split("\\.")[1]);
            String endpoint = System.getProperty("s3.endpoint");
            if (endpoint != null && !endpoint.isEmpty()) {
                // Path-style access puts the bucket name in the URL path rather than in the host
                // name.
                s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(region));
                s3Client.setEndpoint(endpoint);
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            } else {
                AWSCredentialsProvider credentials = new CognitoCachingCredentialsProvider(
                        context.getApplicationContext(), poolId, region);
                s3Client = new AmazonS3Client(credentials, Region.getRegion(region));
            }
        }
        return s3Client;
    }
}
