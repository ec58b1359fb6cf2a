// Stand-in for the AndEngine game engine (not the engine itself): moves its entity along the
// path's points over its duration, at an even speed.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {
    public static class Path {
        private final float[] mXs;
        private final float[] mYs;
        private int mCount;

        public Path(int pLength) {
            mXs = new float[pLength];
            mYs = new float[pLength];
        }

        public Path to(float pX, float pY) {
            mXs[mCount] = pX;
            mYs[mCount] = pY;
            mCount++;
            return this;
        }
    }

    private final Path mPath;

    public PathModifier(float pDuration, Path pPath) {
        super(pDuration);
        mPath = pPath;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone) {
        Path path = mPath;
        float total = 0;
        for (int i = 1; i < path.mCount; i++) {
            total += (float) Math.hypot(path.mXs[i] - path.mXs[i - 1], path.mYs[i] - path.mYs[i - 1]);
        }
        float left = total * pPercentageDone;
        for (int i = 1; i < path.mCount; i++) {
            float length = (float) Math.hypot(path.mXs[i] - path.mXs[i - 1], path.mYs[i] - path.mYs[i - 1]);
            if (left <= length || i == path.mCount - 1) {
                float part = length == 0 ? 1f : Math.min(1f, left / length);
                pItem.setPosition(path.mXs[i - 1] + (path.mXs[i] - path.mXs[i - 1]) * part,
                        path.mYs[i - 1] + (path.mYs[i] - path.mYs[i - 1]) * part);
                return;
            }
            left -= length;
        }
        if (path.mCount == 1) {
            pItem.setPosition(path.mXs[0], path.mYs[0]);
        }
    }
}
