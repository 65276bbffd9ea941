package app.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * @desc 形状工具类
 */
public class ShapeUtil {
    /**
     * 创建一个通用形状
     *
     * @param borderThick  边框厚度
     * @param cornerRadius 角度值
     * @param borderColor  边框颜色
     * @param bgColor      背景颜色
     * @return Drawable
     */
    public static GradientDrawable createShapeDrawable(int borderThick, int cornerRadius, String borderColor, String bgColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        // Color.parseColor throws IllegalArgumentException for unrecognised strings. It accepts
        // forms like "#RRGGBB", "#AARRGGBB" and named colours.
        gradientDrawable.setColor(Color.parseColor(bgColor));
        // Radius and stroke width are in pixels, so convert dp first, for example with
        // AndroidUtil.dipToPx.
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(borderThick, Color.parseColor(borderColor));
        return gradientDrawable;
    }

    /**
     * 生成通用形状（边框和圆角）
     *
     * @param view         需要处理的 View
     * @param borderThick  边框厚度
     * @param cornerRadius 角度值
     * @param borderColor  边框颜色
     * @param bgColor      背景颜色
     */
    @SuppressLint("NewApi")
    public static void setShapeBackground(View view, int borderThick, int cornerRadius, String borderColor, String bgColor) {

        if (view == null) {
            return;
        }

        // 背景色或边框色为空，不需要处理
        if (AndroidUtil.isEmptyString(bgColor) || AndroidUtil.isEmptyString(borderColor)) {
            return;
        }

        view.setBackground(ShapeUtil.createShapeDrawable(borderThick, cornerRadius, borderColor, bgColor));
    }
}
