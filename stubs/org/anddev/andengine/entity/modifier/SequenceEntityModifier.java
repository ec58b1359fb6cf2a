// Stand-in for the AndEngine game engine (not the engine itself): runs its modifiers in turn.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float seconds = pSecondsElapsed;
        while (mCurrent < mModifiers.length) {
            float left = mModifiers[mCurrent].onUpdate(seconds, pItem);
            if (left < 0) {
                return -1f;
            }
            mCurrent++;
            seconds = left;
        }
        return seconds;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
