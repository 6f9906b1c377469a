package androidx.activity;

import com.ralverel.tool.activity.HuluxiaDetailsActivity;

public final class ufeb5ufeb1ufeedu639_2 implements Runnable {
    public final int kind;
    public final Object target;

    public ufeb5ufeb1ufeedu639_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                HuluxiaDetailsActivity.invokeSetupImageGrid((HuluxiaDetailsActivity) target);
                break;
            default:
                break;
        }
    }
}
