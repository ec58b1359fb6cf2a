package com.zalvara.slotsaga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Launches the real game under Robolectric on an 800x480 screen, with state put in the way the
 * operator's program does, and drives it by taps on its view and by game time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
    // Centres of the slot screen's buttons, in camera coordinates.
    static final float[] TABELA = {750, 48}, LINHA = {750, 144}, APOSTA = {750, 240}, AUTO = {750, 336},
            JOGA = {750, 430}, MENU = {40, 20}, OFF = {20, 465}, VOLTAR = {660, 440}, PARAR = {726, 415};

    ActivityController<GameHalloween25L> controller;
    GameHalloween25L game;
    View view;

    static Database database() {
        return new Database(RuntimeEnvironment.getApplication());
    }

    /** Stores the credit and, when given, a replay record to be spun again; then launches. */
    GameHalloween25L launch(int credit, String replay) {
        Database db = database();
        db.SetCredito(credit);
        if (replay != null) {
            db.SetReplaySlots(replay);
            db.SetReplayStatus(1);
        }
        db.close();
        return start();
    }

    /** Launches the game as Android does, and lets the splash pass. */
    GameHalloween25L start() {
        controller = Robolectric.buildActivity(GameHalloween25L.class).setup();
        game = controller.get();
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        idle(0.5);
        return game;
    }

    /**
     * A replay record for the grid given column by column, top row first, symbols 1..10 as the
     * generator writes them.
     */
    static String replay(int apBet, int lineBet, int... cells) {
        StringBuilder record = new StringBuilder("0");
        for (int cell : cells) {
            record.append('#').append(cell);
        }
        return record.append('#').append(apBet).append('#').append(lineBet).toString();
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(float[] at) {
        tap(at[0], at[1]);
    }

    void tap(float x, float y) {
        float viewX = x * view.getWidth() / 800f;
        float viewY = y * view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
    }
}
