// Stand-in for FFmpegMediaMetadataRetriever (served, but its native libraries load only on
// Android): reads the same keys from the host's ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {

    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    /** Clockwise rotation in degrees (0, 90, 180 or 270). */
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";
    /** Duration in milliseconds. */
    public static final String METADATA_KEY_DURATION = "duration";

    private final Map<String, String> metadata = new HashMap<>();

    /**
     * Probes the file at path. Throws IllegalArgumentException when ffprobe cannot read it.
     */
    public void setDataSource(String path) {
        metadata.clear();
        String tagRotate = null;
        String sideRotation = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
                    "-of", "default=nw=1", path).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq);
                String value = line.substring(eq + 1).trim();
                if (value.isEmpty() || value.equals("N/A")) {
                    continue;
                }
                switch (key) {
                    case "width":
                        metadata.put(METADATA_KEY_VIDEO_WIDTH, value);
                        break;
                    case "height":
                        metadata.put(METADATA_KEY_VIDEO_HEIGHT, value);
                        break;
                    case "TAG:rotate":
                        tagRotate = value;
                        break;
                    case "rotation":
                        if (sideRotation == null) {
                            sideRotation = value;
                        }
                        break;
                    case "duration":
                        metadata.put(METADATA_KEY_DURATION,
                                String.valueOf(Math.round(Double.parseDouble(value) * 1000)));
                        break;
                }
            }
            if (process.waitFor() != 0) {
                throw new IllegalArgumentException("ffprobe could not read " + path);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
        // A video without a rotation has no rotate key, as with the library.
        int rotate;
        if (tagRotate != null) {
            rotate = Integer.parseInt(tagRotate);
        } else if (sideRotation != null) {
            // The display matrix angle is counter-clockwise; the rotate key is clockwise.
            rotate = -(int) Math.round(Double.parseDouble(sideRotation));
        } else {
            return;
        }
        metadata.put(METADATA_KEY_VIDEO_ROTATION, String.valueOf(((rotate % 360) + 360) % 360));
    }

    /**
     * Returns the value for key, or null when the file has none.
     */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    public void release() {
        metadata.clear();
    }
}
