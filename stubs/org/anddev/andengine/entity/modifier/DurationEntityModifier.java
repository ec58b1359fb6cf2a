// Stand-in for the AndEngine game engine (not the engine itself): a modifier that runs for a
// duration and sets its entity from the part of it that has passed.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;

    DurationEntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        mSecondsElapsed += pSecondsElapsed;
        float done = mDuration <= 0 ? 1f : Math.min(1f, mSecondsElapsed / mDuration);
        onSetValue(pItem, done);
        return done < 1f ? -1f : mSecondsElapsed - mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
    }
}
