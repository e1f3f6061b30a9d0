// Stand-in for videomerge.VideoMerger (the videomerge library is not served). Joining videos needs MediaCodec/MediaMuxer, which
// cannot run here, so this one writes the inputs' bytes one after another to the output path (no re-encoding); a missing
// input reports onFailure.
package videomerge;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class VideoMerger {

    public static class MergeOptions {
        public final String outputPath;
        public int width;
        public int height;
        public int frameRate;
        public int iFrameInterval;

        public MergeOptions(String outputPath) {
            this.outputPath = outputPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void merge(List<MergeInput> inputs, MergeOptions options, MergeListener listener) {
        if (inputs == null || inputs.isEmpty() || options == null || options.outputPath == null) {
            listener.onFailure();
            return;
        }
        try (OutputStream out = new FileOutputStream(options.outputPath)) {
            for (MergeInput input : inputs) {
                try (InputStream in = new FileInputStream(input.path)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
