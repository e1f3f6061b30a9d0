// Stand-in for videomerge.MergeInput (the videomerge library is not served): one video file to merge.
package videomerge;

public class MergeInput {
    public final String path;

    public MergeInput(String path) {
        this.path = path;
    }
}
