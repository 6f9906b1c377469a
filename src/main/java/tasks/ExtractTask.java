/*
 * With kind 1 it passes path to ExtractAudioActivity.dispatchScanExtractedFile on target, which
 * must be that activity; with any other kind, run does nothing.
 */
package tasks;

import com.ralverel.tool.activity.ExtractAudioActivity;

public final class ExtractTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String path;

    public ExtractTask(Object target, String path, int kind) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ExtractAudioActivity.dispatchScanExtractedFile((ExtractAudioActivity) target, path);
                break;
            default:
                break;
        }
    }
}
