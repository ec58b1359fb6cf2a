// Stand-in for the AndEngine game engine (not the engine itself): repeats its modifier without
// end, or the given number of times and then tells its listener.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private final IEntityModifierListener mListener;
    private int mLoopsDone;
    private boolean mStarted;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        this(pEntityModifier, LOOP_CONTINUOUS, null);
    }

    public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount, IEntityModifierListener pListener) {
        mModifier = pEntityModifier;
        mLoopCount = pLoopCount;
        mListener = pListener;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        float seconds = pSecondsElapsed;
        while (true) {
            float left = mModifier.onUpdate(seconds, pItem);
            if (left < 0) {
                return -1f;
            }
            mLoopsDone++;
            if (mLoopCount != LOOP_CONTINUOUS && mLoopsDone >= mLoopCount) {
                if (mListener != null) {
                    mListener.onModifierFinished(this, pItem);
                }
                return left;
            }
            mModifier.reset();
            if (left == 0) {
                return -1f;
            }
            seconds = left;
        }
    }

    @Override
    public void reset() {
        mLoopsDone = 0;
        mStarted = false;
        mModifier.reset();
    }
}
