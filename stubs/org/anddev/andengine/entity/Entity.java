// Stand-in for the AndEngine game engine (not the engine itself): a node of the scene graph. The
// game changes scenes from its timer threads too, so the lists take changes from any thread.
package org.anddev.andengine.entity;

import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRed = 1f;
    protected float mGreen = 1f;
    protected float mBlue = 1f;
    private Entity mParent;
    private final List<Entity> mChildren = new CopyOnWriteArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<>();

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public synchronized void attachChild(Entity pEntity) {
        synchronized (pEntity) {
            if (pEntity.mParent != null) {
                throw new IllegalStateException("pEntity already has a parent!");
            }
            pEntity.mParent = this;
        }
        mChildren.add(pEntity);
    }

    public synchronized boolean detachChild(Entity pEntity) {
        boolean removed = mChildren.remove(pEntity);
        if (removed) {
            synchronized (pEntity) {
                pEntity.mParent = null;
            }
        }
        return removed;
    }

    public synchronized void detachChildren() {
        for (Entity child : mChildren) {
            detachChild(child);
        }
    }

    public boolean detachSelf() {
        Entity parent = mParent;
        return parent != null && parent.detachChild(this);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChild(int pIndex) {
        return mChildren.get(pIndex);
    }

    public int getChildIndex(Entity pEntity) {
        return mChildren.indexOf(pEntity);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public float getRed() {
        return mRed;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    /** Runs the modifiers, then the entity's own update, then its children's. */
    public void onUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : mEntityModifiers) {
            if (modifier.onUpdate(pSecondsElapsed, this) >= 0) {
                mEntityModifiers.remove(modifier);
            }
        }
        onManagedUpdate(pSecondsElapsed);
        for (Entity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
    }

    /** Draws the entity, then its children on top, in the camera's coordinates. */
    public void onDraw(Canvas pCanvas) {
        onManagedDraw(pCanvas);
        for (Entity child : mChildren) {
            child.onDraw(pCanvas);
        }
    }

    protected void onManagedDraw(Canvas pCanvas) {
    }
}
