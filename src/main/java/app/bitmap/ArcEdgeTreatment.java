/*
 * Draws one edge of a Material shape as a straight line broken by a circular cutout centered at a
 * given x position. The cutout is a main circle joined to the edge by two small fillet arcs whose
 * circles touch it from outside, so the outline turns smoothly. The interpolation factor scales
 * the fillet radius.
 */
package app.bitmap;

import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.material.shape.ShapePath;

import com.google.android.material.shape.EdgeTreatment;

/**
 * 圆弧边缘处理类
 */
public final class ArcEdgeTreatment extends EdgeTreatment {

    public final float cornerDepth;
    public final float innerOffset;
    public final float arcSize;
    public final float edgeOffset;


    /**
     * 构造函数
     *
     * @param resources 资源对象，用于获取屏幕密度以进行尺寸单位转换。
     */
    public ArcEdgeTreatment(Resources resources) {
        // Each size is converted from dp to pixels with the screen density; at density 2, arcSize
        // is 112 px.
        arcSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0F, resources.getDisplayMetrics());
        cornerDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
        edgeOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics());
        // 0 dp is 0 px at any density, so innerOffset * interpolation below adds nothing.
        innerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, resources.getDisplayMetrics());
    }

    /**
     * 定义边缘路径
     *
     * @param length        边的长度，路径最后连到此处
     * @param center        圆弧中心的横坐标
     * @param interpolation 插值系数
     * @param shapePath     边缘的形状路径对象
     */
    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {

        float arcSize = this.arcSize;

        // 如果弧形大小为0，则直接连到边的终点
        if (arcSize != 0.0F) {
            // radius is half of arcSize plus both corner depths: at density 1 this is (24 + 56) /
            // 2 = 40.
            float radius = (cornerDepth * 2.0F + arcSize) / 2.0F;
            // spaceSize is the fillet radius: 24 dp at interpolation 1, shrinking to 0 at
            // interpolation 0.
            float spaceSize = interpolation * edgeOffset;
            float arcLeft = center + 0.0F;
            float arcRight = androidx.appcompat.graphics.drawable.InterpolationHelper.remainderMultiplyAdd(1.0F, interpolation, radius, innerOffset * interpolation);

            // 如果圆弧的中心点深度超过圆弧的半径，则不绘制圆弧
            if (!(arcRight / radius >= 1.0F)) {

                // 计算切线斜率和偏移
                float tan = (float) Math.sqrt(((radius + spaceSize) * (radius + spaceSize) - (arcRight + spaceSize) * (arcRight + spaceSize)));
                // tan is the horizontal distance from the cutout center to each fillet center,
                // chosen so the centers lie radius + spaceSize apart; with radius 40, spaceSize 24
                // and arcRight 8 it is sqrt(64² − 32²) ≈ 55.4.
                float left = arcLeft - tan;
                float right = arcLeft + tan;
                // In that example angle1 = atan(55.4 / 32) = 60°, making angle2 30°.
                float angle1 = (float) Math.toDegrees(Math.atan((tan / (arcRight + spaceSize))));
                float angle2 = (90.0F - angle1) + 0.0F;

                // 连到圆弧的左端点
                shapePath.lineTo(left, 0.0F);

                // 绘制左侧的圆弧
                float realLeft = left - spaceSize;
                // The left fillet's oval is centered at (left, -spaceSize), so it touches the edge
                // line at y = 0.
                float realTop = -spaceSize * 2.0F;
                float realRight = left + spaceSize;
                float realBottom = 0.0F;
                float startAngle = -270.0F;
                float sweepAngle = -angle1;
                shapePath.addArc(realLeft, realTop, realRight, realBottom, startAngle, sweepAngle);

                // 计算和绘制内部弧形
                float diff = (180.0F - angle2);
                // The main circle is centered at (center, arcRight); in the example its arc starts
                // at 150° and sweeps 240°.
                realLeft = arcLeft - radius;
                realTop = arcRight - radius;
                realRight = arcLeft + radius;
                realBottom = arcRight + radius;
                shapePath.addArc(realLeft, realTop, realRight, realBottom, diff, angle2 * 2.0F + 180.0F);

                // 绘制右侧的圆弧
                startAngle = angle1 + -270.0F;
                sweepAngle = -angle1;
                shapePath.addArc(right - spaceSize, -spaceSize * 2.0F, right + spaceSize, 0.0F, startAngle, sweepAngle);
            }
        }

        // 连到边的终点
        shapePath.lineTo(length, 0.0F);
    }
}
