// Stand-in for the AndEngine game engine (not the engine itself): an asset image, or nothing when
// the asset was missing.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TextureRegion {
    protected final String mAssetPath;
    protected final Bitmap mBitmap;

    public TextureRegion(String pAssetPath, Bitmap pBitmap) {
        mAssetPath = pAssetPath;
        mBitmap = pBitmap;
    }

    /** The asset the image came from. */
    @Override
    public String toString() {
        return mAssetPath;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getWidth() {
        return mBitmap == null ? 0 : mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap == null ? 0 : mBitmap.getHeight();
    }

    /** The part of the image that is shown. */
    public Rect getSourceRect() {
        return new Rect(0, 0, getWidth(), getHeight());
    }
}
