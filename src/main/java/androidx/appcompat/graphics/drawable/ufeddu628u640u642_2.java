package androidx.appcompat.graphics.drawable;

public final class ufeddu628u640u642_2 {

    public static float ﻝبـق(float whole, float fraction, float value, float offset) {
        return (whole - fraction) * value + offset;
    }
}
