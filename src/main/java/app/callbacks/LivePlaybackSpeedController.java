/*
 * Holds the offset bounds and speed-correction state for live playback and derives one effective
 * target offset from them. The constructor marks every offset and timestamp as C.TIME_UNSET and
 * starts at speed 1.0 within the range 0.97 to 1.03. updateTargetOffset must run after
 * measuredOffset, overrideOffset or a bound changes, since nothing else here recomputes
 * targetOffset.
 */
package app.callbacks;

import com.google.android.exoplayer2.C;

public final class LivePlaybackSpeedController implements SpeedCorrector {
    public long lastSpeedChangeMs;

    public final float speedAdjustmentRate;

    public final long liveTargetOffset;

    public final long durationUs;

    public long targetOffset;

    public long nextTargetOffset;

    public long lastCorrectionMs;

    public LivePlaybackSpeedController(long liveTargetOffset, long durationUs, float speedAdjustmentRate) {
        lastCorrectionMs = C.TIME_UNSET;
        nextTargetOffset = C.TIME_UNSET;
        targetOffset = C.TIME_UNSET;
        lastSpeedChangeMs = C.TIME_UNSET;
        currentSpeed = 1.0F;
        maxSpeed = 1.03F;
        minSpeed = 0.97F;
        pendingCorrectionMs = C.TIME_UNSET;
        maxTargetOffset = C.TIME_UNSET;
        minTargetOffset = C.TIME_UNSET;
        overrideOffset = C.TIME_UNSET;
        measuredOffset = C.TIME_UNSET;
        this.liveTargetOffset = liveTargetOffset;
        this.durationUs = durationUs;
        this.speedAdjustmentRate = speedAdjustmentRate;
    }

    public float currentSpeed;

    public long measuredOffset;

    public long overrideOffset;

    public long pendingCorrectionMs;

    public long maxTargetOffset;

    public long minTargetOffset;

    public float maxSpeed;

    public float minSpeed;

    // Recomputes the target offset, clamped to the min/max bounds, and resets correction state when it changes.
    public final void updateTargetOffset() {
        long targetOffset;
        // Without a measured offset the target stays unset even if an override exists. Otherwise
        // the override wins over the measurement, and the bounds apply after it: min first, then
        // max, so with min 6000 and max 4000 the result is 4000.
        if (measuredOffset != C.TIME_UNSET) {
            targetOffset = overrideOffset != C.TIME_UNSET ? overrideOffset : measuredOffset;
            if (minTargetOffset != C.TIME_UNSET && targetOffset < minTargetOffset) {
                targetOffset = minTargetOffset;
            }
            if (maxTargetOffset != C.TIME_UNSET && targetOffset > maxTargetOffset) {
                targetOffset = maxTargetOffset;
            }
        } else {
            targetOffset = C.TIME_UNSET;
        }
        // Returning early keeps the correction timers running when the clamped value is unchanged;
        // only a real change clears them.
        if (this.targetOffset == targetOffset) {
            return;
        }
        this.nextTargetOffset = targetOffset;
        this.pendingCorrectionMs = C.TIME_UNSET;
        this.lastSpeedChangeMs = C.TIME_UNSET;
        this.lastCorrectionMs = C.TIME_UNSET;
        this.targetOffset = targetOffset;
    }
}
