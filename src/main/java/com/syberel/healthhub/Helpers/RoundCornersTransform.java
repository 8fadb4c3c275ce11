/*
 * Draws the source through a clamped BitmapShader into a new ARGB_8888 bitmap of the same size, as
 * a rounded rectangle with transparent corners. Because a new bitmap is returned, the source is
 * recycled, as Picasso expects.
 */
package com.syberel.healthhub.Helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of a banner image.
 */
public class RoundCornersTransform implements Transformation {

    private static final float RADIUS_FRACTION = 0.05f;

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is 5% of the shorter side; for example, an 800 by 400 banner gets 400 × 0.05
        // = 20 px corners.
        float radius = Math.min(source.getWidth(), source.getHeight()) * RADIUS_FRACTION;
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Picasso includes this key in its cache key, so it must change if the radius rule
        // changes.
        return "round_corners";
    }
}
