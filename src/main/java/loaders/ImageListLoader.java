/*
 * With kind 1 it calls HuluxiaDetailsActivity.invokeLoadImageList on target, which must be that
 * activity; with any other kind, run does nothing.
 */
package loaders;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;

public final class ImageListLoader implements Runnable {
    public final int kind;
    public final Object target;

    public ImageListLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                HuluxiaDetailsActivity.invokeLoadImageList((HuluxiaDetailsActivity) target);
                break;
            default:
                break;
        }
    }
}
