// Stand-in for videomerge.MergeListener (the videomerge library is not served): progress and outcome of a merge.
package videomerge;

public interface MergeListener {
    void onProgress(float progress);

    void onSuccess();

    void onFailure();
}
