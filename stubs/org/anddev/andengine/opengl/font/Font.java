// Stand-in for the AndEngine game engine (not the engine itself): a typeface at a size and colour.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final Paint mPaint = new Paint();

    public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public Paint getPaint() {
        return mPaint;
    }

    public float getLineHeight() {
        return mPaint.descent() - mPaint.ascent();
    }
}
