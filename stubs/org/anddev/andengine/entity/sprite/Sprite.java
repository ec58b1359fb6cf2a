// Stand-in for the AndEngine game engine (not the engine itself): draws its region's part of the
// asset image at its position, size and rotation.
package org.anddev.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
    private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
    protected final TextureRegion mTextureRegion;

    public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY);
        mTextureRegion = pTextureRegion;
    }

    public TextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    @Override
    public float getWidth() {
        return mTextureRegion.getWidth();
    }

    @Override
    public float getHeight() {
        return mTextureRegion.getHeight();
    }

    public boolean contains(float pX, float pY) {
        return pX >= mX && pX < mX + getWidth() && pY >= mY && pY < mY + getHeight();
    }

    /** Called when a touch falls on this sprite as a touch area; true takes the touch. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    protected void onManagedDraw(Canvas pCanvas) {
        Bitmap bitmap = mTextureRegion.getBitmap();
        if (bitmap == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        pCanvas.save();
        pCanvas.rotate(mRotation, mX + width / 2, mY + height / 2);
        pCanvas.drawBitmap(bitmap, mTextureRegion.getSourceRect(), new RectF(mX, mY, mX + width, mY + height), PAINT);
        pCanvas.restore();
    }
}
