// Stand-in for the AndEngine game engine (not the engine itself): a plain View in place of the
// renderer. It draws the current scene with Canvas, scaled from the camera to the view, and hands
// taps to the scene in the camera's coordinates.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(Context pContext, Engine pEngine) {
        super(pContext);
        mEngine = pEngine;
        pEngine.setView(this);
    }

    private float scaleX() {
        return getWidth() == 0 ? 1f : getWidth() / mEngine.getEngineOptions().getCamera().getWidth();
    }

    private float scaleY() {
        return getHeight() == 0 ? 1f : getHeight() / mEngine.getEngineOptions().getCamera().getHeight();
    }

    @Override
    protected void onDraw(Canvas pCanvas) {
        Scene scene = mEngine.getScene();
        if (scene != null) {
            pCanvas.save();
            pCanvas.scale(scaleX(), scaleY());
            scene.onDraw(pCanvas);
            pCanvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        final Scene scene = mEngine.getScene();
        if (scene != null) {
            final TouchEvent touchEvent = new TouchEvent(pEvent.getActionMasked(), pEvent.getX() / scaleX(), pEvent.getY() / scaleY());
            mEngine.onTouch(new Runnable() {
                @Override
                public void run() {
                    scene.onSceneTouchEvent(touchEvent);
                }
            });
        }
        return true;
    }
}
