package app.convert;

import java.util.ArrayList;

/** FFmpeg arguments for edits given in seconds. */
public final class DurationConversions {
    private DurationConversions() {
    }

    /**
     * Cuts durS seconds from startS of inputPath into outputPath, re-encoding in the output's
     * format: the fallback when a stream copy fails (e.g. when the cut points fall between frames
     * of a format that cannot be copied from there).
     */
    public static ArrayList<String> buildCutCommand(String inputPath, String outputPath, float startS, float durS) {
        ArrayList<String> args = new ArrayList<>(9);
        args.add("-ss");
        args.add(String.valueOf(startS));
        args.add("-i");
        args.add(inputPath);
        args.add("-t");
        args.add(String.valueOf(durS));
        args.add("-vn");
        args.add("-y");
        args.add(outputPath);
        return args;
    }
}
