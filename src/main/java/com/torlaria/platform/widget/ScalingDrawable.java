package com.torlaria.platform.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Wraps one drawable and scales only the intrinsic size it reports. Layout sizes it by the
 * factors, while drawing still fills the given bounds.
 */
public class ScalingDrawable extends LayerDrawable {

    float scaleX;
    float scaleY;

    ScalingDrawable(Drawable drawable, float scaleX, float scaleY) {
        super(new Drawable[]{drawable});
        setScale(scaleX, scaleY);
    }

    ScalingDrawable(Drawable drawable, float scale) {
        this(drawable, scale, scale);
    }

    /**
     * Scales this drawable by the specified amount.
     * @param scaleX Scales this drawable by a factor of scaleX along the
     * x-axis.
     * @param scaleY Scales this drawable by a factor of scaleY along the
     * y-axis.
     */
    void setScale(float scaleX, float scaleY) {
        // Changing the factors does not invalidate anything. Set them before the drawable is
        // measured.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Scales this drawable by the specified amount.
     * @param scale Scales this drawable by a factor of scale along the x- and
     * y-axes.
     */
    void setScale(float scale) {
        setScale(scale, scale);
    }

    @Override
    public int getIntrinsicWidth() {
        // The cast truncates, e.g. 25px at 0.5 gives 12. An intrinsic width of -1 (no size) scaled
        // by values below 1 truncates to 0.
        return (int) (super.getIntrinsicWidth() * scaleX);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (super.getIntrinsicHeight() * scaleY);
    }

}
