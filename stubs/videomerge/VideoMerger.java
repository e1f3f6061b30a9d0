// Stand-in for videomerge.VideoMerger (the videomerge library is not served). Joining videos needs MediaCodec/MediaMuxer, which
// cannot run here, so this one only handles a single input, copied to the output path; two or more inputs report onFailure.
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
        if (inputs == null || inputs.size() != 1 || options == null || options.outputPath == null) {
            listener.onFailure();
            return;
        }
        try (InputStream in = new FileInputStream(inputs.get(0).path);
             OutputStream out = new FileOutputStream(options.outputPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
