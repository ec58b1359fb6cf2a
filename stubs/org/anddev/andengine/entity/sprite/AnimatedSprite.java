// Stand-in for the AndEngine game engine (not the engine itself): steps through tiles in engine
// time. A zero duration skips its frame; a loop count of N plays N + 1 times, -1 without end.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
    public interface IAnimationListener {
        void onAnimationEnd(AnimatedSprite pAnimatedSprite);
    }

    private static final int LOOP_CONTINUOUSLY = -1;

    private boolean mAnimationRunning;
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mLoopCount;
    private int mLoopsPlayed;
    private int mFramePosition;
    private double mFrameMillis;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    public void animate(long pFrameDurationEach) {
        animate(pFrameDurationEach, true);
    }

    public void animate(long pFrameDurationEach, boolean pLoop) {
        long[] durations = new long[getTextureRegion().getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, pLoop);
    }

    public void animate(long[] pFrameDurations, boolean pLoop) {
        animate(pFrameDurations, pLoop, null);
    }

    public void animate(long[] pFrameDurations, boolean pLoop, IAnimationListener pAnimationListener) {
        animate(pFrameDurations, pLoop ? LOOP_CONTINUOUSLY : 0, pAnimationListener);
    }

    public void animate(long[] pFrameDurations, int pLoopCount, IAnimationListener pAnimationListener) {
        start(pFrameDurations, null, pLoopCount, pAnimationListener);
    }

    public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount) {
        start(pFrameDurations, pFrames, pLoopCount, null);
    }

    private synchronized void start(long[] pFrameDurations, int[] pFrames, int pLoopCount, IAnimationListener pAnimationListener) {
        mFrameDurations = pFrameDurations.clone();
        mFrames = pFrames == null ? null : pFrames.clone();
        mLoopCount = pLoopCount;
        mLoopsPlayed = 0;
        mFrameMillis = 0;
        mAnimationListener = pAnimationListener;
        mFramePosition = -1;
        mAnimationRunning = true;
        advance();
    }

    public synchronized void stopAnimation() {
        mAnimationRunning = false;
    }

    public synchronized void stopAnimation(int pTileIndex) {
        mAnimationRunning = false;
        setCurrentTileIndex(pTileIndex);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        IAnimationListener ended = null;
        synchronized (this) {
            if (!mAnimationRunning) {
                return;
            }
            mFrameMillis += pSecondsElapsed * 1000.0;
            while (mAnimationRunning && mFrameMillis >= mFrameDurations[mFramePosition]) {
                mFrameMillis -= mFrameDurations[mFramePosition];
                if (!advance()) {
                    ended = mAnimationListener;
                }
            }
        }
        if (ended != null) {
            ended.onAnimationEnd(this);
        }
    }

    /** Moves to the next frame with a duration, looping as set; false when the animation ends. */
    private boolean advance() {
        int frameCount = mFrameDurations.length;
        for (int step = 0; step < frameCount; step++) {
            mFramePosition++;
            if (mFramePosition == frameCount) {
                if (mLoopCount != LOOP_CONTINUOUSLY && mLoopsPlayed >= mLoopCount) {
                    mAnimationRunning = false;
                    return false;
                }
                mLoopsPlayed++;
                mFramePosition = 0;
            }
            if (mFrameDurations[mFramePosition] > 0) {
                setCurrentTileIndex(mFrames == null ? mFramePosition : mFrames[mFramePosition]);
                return true;
            }
        }
        mAnimationRunning = false;
        return false;
    }
}
