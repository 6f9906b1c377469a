package app.callbacks;

public final class LivePlaybackSpeedController implements SpeedCorrector {
    public long lastSpeedChangeMs;

    public final float speedAdjustmentRate;

    public final long liveTargetOffset;

    public final long durationUs;

    public long targetOffset;

    public long nextTargetOffset;

    public long lastCorrectionMs;

    public LivePlaybackSpeedController(long liveTargetOffset, long durationUs, float speedAdjustmentRate) {
        lastCorrectionMs = -9223372036854775807L;
        nextTargetOffset = -9223372036854775807L;
        targetOffset = -9223372036854775807L;
        lastSpeedChangeMs = -9223372036854775807L;
        currentSpeed = 1.0F;
        maxSpeed = 1.03F;
        minSpeed = 0.97F;
        pendingCorrectionMs = -9223372036854775807L;
        maxTargetOffset = -9223372036854775807L;
        minTargetOffset = -9223372036854775807L;
        overrideOffset = -9223372036854775807L;
        measuredOffset = -9223372036854775807L;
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
        if (measuredOffset != -9223372036854775807L) {
            targetOffset = overrideOffset != -9223372036854775807L ? overrideOffset : measuredOffset;
            if (minTargetOffset != -9223372036854775807L && targetOffset < minTargetOffset) {
                targetOffset = minTargetOffset;
            }
            if (maxTargetOffset != -9223372036854775807L && targetOffset > maxTargetOffset) {
                targetOffset = maxTargetOffset;
            }
        } else {
            targetOffset = -9223372036854775807L;
        }
        if (this.targetOffset == targetOffset) {
            return;
        }
        this.nextTargetOffset = targetOffset;
        this.pendingCorrectionMs = -9223372036854775807L;
        this.lastSpeedChangeMs = -9223372036854775807L;
        this.lastCorrectionMs = -9223372036854775807L;
        this.targetOffset = targetOffset;
    }
}
