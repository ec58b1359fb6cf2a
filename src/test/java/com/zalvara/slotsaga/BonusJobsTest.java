package com.zalvara.slotsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

/** One test a bonus game, each reached the way the game reaches it: by the grid of a spin. */
public class BonusJobsTest extends GameTestBase {

    Scene shown() {
        return game.getEngine().getScene();
    }

    /** Taps pot or pumpkin i, which stand 150 px apart from x 25 at y 84. */
    void tapPot(int i) {
        tap(100 + 150 * i, 184);
    }

    @Test
    public void strawberriesPayEachPickUntilTheEndingOneThenCountIntoThePrize() {
        launch(100, replay(1, 1, 6, 5, 2, 9, 5, 4, 9, 5, 8, 2, 4, 2, 2, 2, 9));
        idle(1.5);
        assertEquals(1, game.bonusToCall[0]);
        idle(1.6);
        assertSame(game.morangoScene, shown());
        int paid = 0;
        for (int i = 0; i < 12 && game.moraCanTouch; i++) {
            int value = game.moraPrizeValues[game.moraPrizes[i]];
            tap(169 + 159 * (i % 4), 139 + 127 * (i / 4));
            idle(1.5);
            paid += value;
        }
        idle(3);
        assertSame(game.scene, shown());
        assertTrue(paid > 0);
        assertEquals(paid, (int) game.premio);
        assertEquals(0, game.bonusToCall[0]);
    }

    @Test
    public void cauldronPotPaysItsPrizeTimesTheBonus() {
        launch(100, replay(1, 1, 6, 10, 2, 9, 10, 4, 9, 10, 8, 2, 4, 2, 2, 2, 9));
        idle(1.5);
        assertEquals(1, game.bonusToCall[1]);
        idle(1.6);
        assertSame(game.caldeiraoScene, shown());
        int pot = Arrays.asList(game.caldPrizes).indexOf(0);
        tapPot(pot);
        idle(4);
        assertSame(game.scene, shown());
        assertEquals(game.caldPrizeValues[game.caldPrizeIndex] * 1, (int) game.premio);
    }

    @Test
    public void cauldronBonusPotLeadsOnToThePumpkins() {
        launch(100, replay(1, 1, 6, 10, 2, 9, 10, 4, 9, 10, 8, 2, 4, 2, 2, 2, 9));
        idle(3.1);
        tapPot(Arrays.asList(game.caldPrizes).indexOf(8));
        idle(4);
        assertEquals(8, game.caldPrizeIndex);
        assertSame(game.aboboraScene, shown());
        assertEquals(0, (int) game.premio);
        tapPot(2);
        idle(6);
        assertSame(game.scene, shown());
        assertEquals(game.anbPrizeValues[game.anbPrizeIndex] * 1, (int) game.premio);
    }

    @Test
    public void pumpkinBonusPendingAtCloseIsPlayedAtLaunchThenJogaCollectsAndSpins() {
        Database db = database();
        db.SetBonusToCall(2);
        db.SetReplaySlots(replay(3, 25, 6, 8, 2, 9, 6, 4, 9, 3, 8, 2, 4, 2, 2, 2, 9));
        db.close();
        launch(100, null);
        assertSame(game.aboboraScene, shown());
        assertEquals("6", game.anbBonus.getText());
        tapPot(0);
        idle(6);
        assertSame(game.scene, shown());
        int prize = game.anbPrizeValues[game.anbPrizeIndex] * 6;
        assertEquals(prize, (int) game.premio);
        db = database();
        assertEquals(0, db.GetBonusToCall());
        db.close();
        tap(JOGA);
        assertEquals(100 + prize, (int) game.credito);
        tap(JOGA);
        assertEquals(100 + prize - 75, (int) game.credito);
    }

    @Test
    public void rouletteTurnsUntilPararAndPaysTheMultiplierItStopsOn() {
        launch(100, replay(1, 20, 2, 2, 2, 9, 6, 4, 9, 3, 8, 2, 4, 2, 2, 2, 9));
        idle(1.5);
        assertEquals(70, (int) game.premio);
        idle(1.6);
        assertSame(game.roletaScene, shown());
        float turning = game.roletaSpr.getRotation();
        idle(0.1);
        assertTrue(turning != game.roletaSpr.getRotation());
        tap(PARAR);
        int paid = game.rBonus;
        assertEquals(String.valueOf(paid), game.roletaPremio.getText());
        idle(1);
        assertSame(game.scene, shown());
        assertEquals(paid, (int) game.premio);
        assertTrue(paid % 70 == 0 && paid / 70 >= 1 && paid / 70 <= 24);
    }

    @Test
    public void dieRollsDownAndItsFaceMultipliesThePrize() {
        launch(100, replay(1, 20, 3, 3, 3, 9, 6, 4, 9, 3, 8, 2, 4, 2, 2, 2, 9));
        idle(1.5);
        assertEquals(50, (int) game.premio);
        idle(1.6);
        assertSame(game.dadosScene, shown());
        tap(86, 148);
        idle(1);
        assertEquals(265f, game.dadoAnim[0].getY(), 0.01f);
        int face = Arrays.asList(35, 8, 17, 53, 26, 71).indexOf(game.dadoAnim[0].getCurrentTileIndex());
        assertTrue(face >= 0);
        assertEquals(50 * (face + 1), (int) game.premio);
        idle(3);
        assertSame(game.scene, shown());
    }
}
