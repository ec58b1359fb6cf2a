// Stand-in for the AndEngine game engine (not the engine itself): changes an entity over engine
// time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
    interface IEntityModifierListener {
        void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

        void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
    }

    /**
     * Advances the modifier; returns the seconds left over once it has finished, or a negative
     * value while it runs.
     */
    float onUpdate(float pSecondsElapsed, IEntity pItem);

    /** Makes the modifier start again from its beginning. */
    void reset();
}
