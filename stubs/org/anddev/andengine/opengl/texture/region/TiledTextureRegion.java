// Stand-in for the AndEngine game engine (not the engine itself): an image split into columns x
// rows of tiles. The current tile is held here, and deepCopy gives a region with a tile of its own.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private volatile int mCurrentTileIndex;

    public TiledTextureRegion(String pAssetPath, Bitmap pBitmap, int pTileColumns, int pTileRows) {
        super(pAssetPath, pBitmap);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public TiledTextureRegion deepCopy() {
        TiledTextureRegion copy = new TiledTextureRegion(mAssetPath, mBitmap, mTileColumns, mTileRows);
        copy.mCurrentTileIndex = mCurrentTileIndex;
        return copy;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }

    public void setCurrentTileIndex(int pTileColumn, int pTileRow) {
        mCurrentTileIndex = pTileRow * mTileColumns + pTileColumn;
    }

    @Override
    public int getWidth() {
        return super.getWidth() / mTileColumns;
    }

    @Override
    public int getHeight() {
        return super.getHeight() / mTileRows;
    }

    @Override
    public Rect getSourceRect() {
        int left = (mCurrentTileIndex % mTileColumns) * getWidth();
        int top = (mCurrentTileIndex / mTileColumns) * getHeight();
        return new Rect(left, top, left + getWidth(), top + getHeight());
    }
}
