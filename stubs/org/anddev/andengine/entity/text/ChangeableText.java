// Stand-in for the AndEngine game engine (not the engine itself): a text that shows at most its
// capacity of characters, in its font's size and colour.
package org.anddev.andengine.entity.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Entity {
    private final Font mFont;
    private final int mCharactersMaximum;
    private volatile String mText;

    public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
        super(pX, pY);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public ChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pCharactersMaximum) {
        this(pX, pY, pFont, pText, pCharactersMaximum);
    }

    public String getText() {
        return mText;
    }

    public void setText(String pText) {
        mText = pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText;
    }

    @Override
    public float getWidth() {
        return mFont.getPaint().measureText(mText);
    }

    @Override
    public float getHeight() {
        return mFont.getLineHeight();
    }

    @Override
    protected void onManagedDraw(Canvas pCanvas) {
        Paint paint = new Paint(mFont.getPaint());
        int color = paint.getColor();
        paint.setColor(Color.rgb((int) (Color.red(color) * mRed), (int) (Color.green(color) * mGreen),
                (int) (Color.blue(color) * mBlue)));
        pCanvas.drawText(mText, mX, mY - paint.ascent(), paint);
    }
}
