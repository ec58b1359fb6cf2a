// Stand-in for the AndEngine game engine (not the engine itself).
package org.anddev.andengine.entity;

public interface IEntity {
    void setPosition(float pX, float pY);

    void setRotation(float pRotation);
}
