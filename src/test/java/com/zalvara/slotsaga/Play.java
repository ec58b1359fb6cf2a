package com.zalvara.slotsaga;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android would, with Robolectric as the host: mvn -q test -Dtest=Play
 * -Dcredit=N -Dtaps="x,y x,y". After the launch and after each tap (3 s of game time) it prints
 * the shown screen's background asset and texts, and writes the screen to target/play-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        String credit = System.getProperty("credit");
        if (credit != null) {
            Database database = new Database(RuntimeEnvironment.getApplication());
            database.SetCredito(Integer.parseInt(credit));
            database.close();
        }
        GameHalloween25L game = Robolectric.buildActivity(GameHalloween25L.class).create().start().resume().visible().get();
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(game, view, 0);
        String taps = System.getProperty("taps", "").trim();
        int step = 1;
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            float x = Float.parseFloat(xy[0]) * view.getWidth() / 800f;
            float y = Float.parseFloat(xy[1]) * view.getHeight() / 480f;
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(game, view, step++);
        }
    }

    private static void show(GameHalloween25L game, View view, int step) throws Exception {
        Scene scene = game.getEngine().getScene();
        StringBuilder line = new StringBuilder("play-" + step + ":");
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChild(i);
            if (i == 0 && child instanceof Sprite) {
                line.append(" background=").append(((Sprite) child).getTextureRegion());
            } else if (child instanceof ChangeableText) {
                line.append(" [").append(((ChangeableText) child).getText()).append(']');
            }
        }
        System.out.println(line);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/play-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
