// Stand-in for the AndEngine game engine (not the engine itself): runs the game's updates about 60
// times a second on the main looper, timed by SystemClock.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
    private static final long FRAME_MILLIS = 1000 / 60;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final List<TimerHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final List<Runnable> mUpdateRunnables = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile Scene mScene;
    private boolean mRunning;
    private long mLastTick;
    private View mView;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public void setView(View pView) {
        mView = pView;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Runs a touch on the calling (UI) thread while, as on a device, the update thread goes on
     * beside it in real time: a touch handler that sleeps lets queued runnables and animations run.
     */
    public void onTouch(Runnable pTouch) {
        final AtomicBoolean touching = new AtomicBoolean(true);
        Thread updateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long last = System.nanoTime();
                while (touching.get()) {
                    try {
                        Thread.sleep(FRAME_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    long now = System.nanoTime();
                    synchronized (Engine.this) {
                        if (touching.get()) {
                            onUpdate((now - last) / 1e9f);
                        }
                    }
                    last = now;
                }
            }
        });
        if (mRunning) {
            updateThread.start();
        }
        try {
            pTouch.run();
        } finally {
            synchronized (this) {
                touching.set(false);
            }
        }
    }

    private void onUpdate(float pSecondsElapsed) {
        // As AndEngine's update thread: the runnables queued before this frame run, then their list is
        // cleared, so what they queue for the update thread is dropped; other threads wait for the frame.
        synchronized (mUpdateRunnables) {
            for (int i = 0, count = mUpdateRunnables.size(); i < count; i++) {
                mUpdateRunnables.get(i).run();
            }
            mUpdateRunnables.clear();
        }
        for (TimerHandler handler : mUpdateHandlers) {
            handler.onUpdate(pSecondsElapsed);
        }
        Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        if (mView != null) {
            mView.postInvalidate();
        }
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateRunnables) {
            mUpdateRunnables.add(pRunnable);
        }
    }

    public void registerUpdateHandler(TimerHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(TimerHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }
}
