package com.zalvara.slotsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** The rules the jobs rest on: line prizes and bonus counts, jackpots, bonus prizes, payout ratio. */
public class GameRulesTest extends GameTestBase {
    /** Filler rows around a middle row (line 0); they hold no 6 or 7 and make no win of their own. */
    static final String TOP = "14938", BOTTOM = "38253";
    static final int[] DIE_TILE = {35, 8, 17, 53, 26, 71};

    /** Answers nextInt with the given values in turn and notes each bound asked for. */
    static class Draws extends Random {
        final List<Integer> bounds = new ArrayList<>();
        private final int[] values;
        private int next;

        Draws(int... values) {
            this.values = values;
        }

        @Override
        public int nextInt(int bound) {
            bounds.add(bound);
            return values[next++];
        }
    }

    /** Checks the grid given row by row (character i is reel i) and returns the prize. */
    int verifica(int lineBet, int apBet, String top, String middle, String bottom) {
        int[][] grid = new int[5][3];
        for (int reel = 0; reel < 5; reel++) {
            grid[reel][0] = top.charAt(reel) - '0';
            grid[reel][1] = middle.charAt(reel) - '0';
            grid[reel][2] = bottom.charAt(reel) - '0';
        }
        game.slotTileValues = grid;
        game.lineBet = lineBet;
        game.apBet = apBet;
        game.premio = 0;
        game.Verifica();
        return game.premio;
    }

    /** One line (the middle row), bet 3. */
    int pays(String middle) {
        return verifica(1, 3, TOP, middle, BOTTOM);
    }

    String bonus() {
        return Arrays.toString(game.bonusToCall);
    }

    /** Makes GeneratorNew.downDificult answer easy (true) or not (false). */
    void easy(boolean easy) {
        game.gen.jogadas = easy ? 0 : 500;
        game.gen.credito = 0;
        game.gen.bloqueado = 0;
    }

    static void leituras(int in, int out) {
        Database db = database();
        db.SetLeitura(0, in);
        db.SetLeitura(1, out);
        db.close();
    }

    @Test
    public void symbolZeroPaysAnyThreeOfALineSplitOrNotThenFourAndFive() {
        launch(0, null);
        assertEquals(30, pays("01020"));
        assertEquals(150, pays("00020"));
        assertEquals(600, pays("00000"));
    }

    @Test
    public void symbolOnePaysOnlyThreeAdjacentReels() {
        launch(0, null);
        assertEquals(21, pays("21113"));
        assertEquals(0, pays("12131"));
    }

    @Test
    public void middleThreeOfTwoAndFivePayLessThanThreeFromAnEndAndOfEightNothing() {
        launch(0, null);
        assertEquals(6, pays("32223"));
        assertEquals(15, pays("22234"));
        assertEquals(6, pays("35553"));
        assertEquals(15, pays("34555"));
        assertEquals(0, pays("38883"));
        assertEquals(750, pays("23888"));
    }

    @Test
    public void symbolFourCountsStrawberryBonusesForThreeAndFourAndPaysFive() {
        launch(0, null);
        assertEquals(0, pays("44423"));
        assertEquals("[1, 0, 0, 0]", bonus());
        pays("34443");
        assertEquals("[1, 0, 0, 0]", bonus());
        pays("34444");
        assertEquals("[2, 0, 0, 0]", bonus());
        assertEquals(6000, pays("44444"));
        assertEquals("[0, 0, 0, 0]", bonus());
    }

    @Test
    public void cauldronSymbolCountsThreeFourAndFiveFromAnEnd() {
        launch(0, null);
        assertEquals(0, pays("99923"));
        assertEquals("[0, 1, 0, 0]", bonus());
        pays("23999");
        assertEquals("[0, 1, 0, 0]", bonus());
        pays("39999");
        assertEquals("[0, 2, 0, 0]", bonus());
        pays("99999");
        assertEquals("[0, 3, 0, 0]", bonus());
    }

    @Test
    public void verticalLinesPayAndCountOnlyWithTwentyLinesOrMore() {
        launch(0, null);
        // Reels of 1, 1, 2, 4, 9: no symbol on three reels, so only the verticals win.
        assertEquals(2 * (70 + 70 + 50), verifica(25, 2, "11249", "11249", "11249"));
        assertEquals("[1, 1, 2, 1]", bonus());
        assertEquals(50 + 50, verifica(20, 1, "99224", "99224", "99224"));
        assertEquals("[1, 2, 0, 2]", bonus());
        assertEquals(0, verifica(15, 1, "99224", "99224", "99224"));
        assertEquals("[0, 0, 0, 0]", bonus());
    }

    @Test
    public void onlyTheFirstLineBetLinesAreChecked() {
        launch(0, null);
        // Three 1s on line 5 only (rows 0, 0, 1 of reels 0, 1, 2).
        assertEquals(0, verifica(5, 1, "11825", "24138", "35949"));
        assertEquals(7, verifica(6, 1, "11825", "24138", "35949"));
    }

    @Test
    public void setAcumuladoGrowsEachPoolBelowItsMaxByItsShareAndStoresThem() {
        Database db = database();
        db.SetAdmin(2.0);
        db.SetAdminAcum(500, 600, 0);
        db.close();
        launch(0, null);
        game.acumMin = 599.95;
        game.acumMed = 1500.0;
        game.acumMax = 1000.0;
        game.aposta = 1000;
        game.SetAcumulado(5000);
        game.SetAcumulado(5000);
        // Each step adds 5000 / 1000 / 100 * 2 = 0.1 to a pool below its max (600, 1500, 2000).
        assertEquals(600.05, game.acumMin, 1e-9);
        assertEquals(1500.0, game.acumMed, 0);
        assertEquals(1000.2, game.acumMax, 1e-9);
        db = database();
        assertEquals(600.05, db.GetAcumulado(0), 1e-9);
        assertEquals(1500.0, db.GetAcumulado(1), 0);
        assertEquals(1000.2, db.GetAcumulado(2), 1e-9);
        assertEquals(2 * 1000 * 2 / 100.0, db.GetAcumefect(), 1e-9);
        db.close();
    }

    /** Stores the pools 650, 1200, 1800, then launches re-spinning the grid with this middle row. */
    void spin(int apBet, int lineBet, String middle) {
        Database db = database();
        db.SetAcumulado(0, 650.0);
        db.SetAcumulado(1, 1200.0);
        db.SetAcumulado(2, 1800.0);
        db.close();
        int[] cells = new int[15];
        for (int reel = 0; reel < 5; reel++) {
            cells[3 * reel] = TOP.charAt(reel) - '0' + 1;
            cells[3 * reel + 1] = middle.charAt(reel) - '0' + 1;
            cells[3 * reel + 2] = BOTTOM.charAt(reel) - '0' + 1;
        }
        launch(100, replay(apBet, lineBet, cells));
        idle(2);
    }

    @Test
    public void jackpotCombinationsPayTheirPoolOnlyWith25LinesAndABetOfTwoOrMore() {
        // Four 6s on line 0 (2000x) and three on line 19 (200x); the min pool is not paid.
        spin(1, 25, "66662");
        assertEquals(2000 + 200, (int) game.premio);
        assertEquals(650.0, game.acumMin, 0);
        spin(2, 15, "66662");
        assertEquals(2 * 2000, (int) game.premio);
        assertEquals(650.0, game.acumMin, 0);
        // Five 7s (2000x), split threes on lines 9 and 10 (200x), three on line 19 (500x).
        spin(2, 25, "77777");
        assertEquals(1200 * 100 + 2 * (2000 + 200 + 200 + 500), (int) game.premio);
        assertEquals(1000.0, game.acumMed, 0);
        assertEquals(650.0, game.acumMin, 0);
        assertEquals(1800.0, game.acumMax, 0);
        // Five 6s (10000x), threes on lines 9, 10 and 19 (200x).
        spin(2, 25, "66666");
        assertEquals(1800 * 100 + 2 * (10000 + 3 * 200), (int) game.premio);
        assertEquals(1500.0, game.acumMax, 0);
        assertEquals(1200.0, game.acumMed, 0);
    }

    @Test
    public void strawberryPicksAddTheirValueTimesBetAndBonusCountUntilTheEmptyOne() {
        launch(0, null);
        game.apBet = 3;
        game.bonusToCall[0] = 2;
        game.ShowMorango();
        // Picks 0, 1, 2 hold values 50, 5 and 0 (the end).
        game.moraPrizes = new Integer[] {4, 1, 6, 0, 0, 1, 2, 2, 3, 3, 4, 5};
        game.moraBns = 0;
        game.premio = 5;
        game.EscolheMorango(0);
        idle(1.3);
        assertEquals(50 * 3 * 2, game.moraBns);
        game.EscolheMorango(1);
        idle(1.3);
        assertEquals(300 + 5 * 3 * 2, game.moraBns);
        game.EscolheMorango(2);
        idle(1.3);
        assertFalse(game.moraCanTouch);
        assertEquals(5 + 330, (int) game.premio);
        assertEquals(0, game.moraBns);
    }

    @Test
    public void potAndPumpkinPicksSwapTheirTopPrizeAwayOnlyWhenNotEasy() {
        launch(0, null);
        easy(false);
        game.caldPrizes = new Integer[] {3, 8, 0, 1, 2};
        game.SetCalNum(1);
        assertEquals(0, game.caldPrizeIndex);
        assertEquals("[3, 0, 8, 1, 2]", Arrays.toString(game.caldPrizes));
        game.SetCalNum(0);
        assertEquals(0, game.caldPrizeIndex);
        assertEquals("[0, 3, 8, 1, 2]", Arrays.toString(game.caldPrizes));
        game.SetCalNum(4);
        assertEquals(2, game.caldPrizeIndex);
        game.anbPrizes = new Integer[] {5, 7, 6, 3, 4};
        game.SetAnbNum(1);
        assertEquals(5, game.anbPrizeIndex);
        assertEquals("[7, 5, 6, 3, 4]", Arrays.toString(game.anbPrizes));
        game.SetAnbNum(2);
        assertEquals(6, game.anbPrizeIndex);

        easy(true);
        game.SetCalNum(2);
        assertEquals(8, game.caldPrizeIndex);
        game.SetAnbNum(0);
        assertEquals(7, game.anbPrizeIndex);
        assertEquals("[7, 5, 6, 3, 4]", Arrays.toString(game.anbPrizes));
    }

    @Test
    public void rouletteDrawsBelowTheFirstMultiplierThePayoutRatioRefuses() {
        launch(200, null);
        game.premio = 50;
        game.dbase.dificul = 75;
        Draws draws = new Draws(0);
        game.rand = draws;
        // Nothing taken in: every multiplier passes, up to the cap.
        assertEquals(0f, game.NumRoleta(), 0);
        assertEquals(50, (int) game.rBonus);
        assertEquals("[23]", draws.bounds.toString());
        // (100 paid out + 200 credit + 50 x 9) / 1000 = 75 % is the last accepted multiplier.
        leituras(1000, 100);
        game.rand = draws = new Draws(8);
        assertEquals(-121f, game.NumRoleta(), 0);
        assertEquals(50 * 9, (int) game.rBonus);
        assertEquals("[9]", draws.bounds.toString());
        game.dbase.dificul = 30;
        game.rand = draws = new Draws(3);
        assertEquals(-44f, game.NumRoleta(), 0); // 35 % already refused: a draw of 0..3
        assertEquals(50 * 4, (int) game.rBonus);
        assertEquals("[4]", draws.bounds.toString());
        // (300 + 50 x 2) / 1000 = 40 % is the last accepted: a draw of 1 stands, with no second draw.
        game.dbase.dificul = 40;
        game.rand = draws = new Draws(1);
        assertEquals(-16f, game.NumRoleta(), 0);
        assertEquals(50 * 2, (int) game.rBonus);
        assertEquals("[2]", draws.bounds.toString());
    }

    void roll(int draw, int bound, int face) {
        Draws draws = new Draws(draw);
        game.rand = draws;
        assertEquals(DIE_TILE[face], game.NumDado());
        assertEquals(10 * (face + 1), (int) game.dPremio);
        assertEquals("[" + bound + "]", draws.bounds.toString());
    }

    @Test
    public void dieFaceMultipliesThePrizeAndOnlyTheLowThreeComeWhenNotEasy() {
        launch(0, null);
        game.premio = 10;
        easy(false);
        roll(19, 60, 0);
        roll(20, 60, 1);
        roll(59, 60, 2);
        easy(true);
        roll(0, 100, 0);
        roll(39, 100, 1);
        roll(40, 100, 2);
        roll(60, 100, 3);
        roll(79, 100, 3);
        roll(80, 100, 4);
        roll(89, 100, 4);
        roll(90, 100, 5);
        roll(99, 100, 5);
    }

    void pick(int draw) {
        game.rand = new Draws(draw);
        game.ClickDobra(0);
    }

    @Test
    public void doubleUpWinsOnHighCardsWithinItsStreakLimitAndLosesAtTheCap() {
        launch(0, null);
        game.premio = 10;
        game.ShowDobra();
        easy(false);
        game.dobraQtd = 2;
        pick(7);
        assertEquals(10, (int) game.premio);
        idle(1.5);
        assertEquals(20, (int) game.premio);
        pick(9);
        assertEquals(0, (int) game.premio);
        assertEquals(0, game.dobraQtd);
        game.premio = 10;
        pick(6);
        assertEquals(0, (int) game.premio);

        easy(true);
        game.premio = 10;
        game.dobraQtd = 5;
        pick(5);
        idle(1.5);
        assertEquals(20, (int) game.premio);
        pick(4);
        assertEquals(0, (int) game.premio);
        game.premio = 100000;
        pick(9);
        assertEquals(0, (int) game.premio);
    }

    @Test
    public void calcbonusPassesWhileCreditPaidOutAndValorStayWithinDificulOfMoneyIn() {
        launch(200, null);
        game.dbase.dificul = 0;
        assertTrue(game.calcbonus(100));
        assertEquals(0.0, game.getPercentAtual(), 0);
        leituras(1000, 400);
        assertEquals(60.0, game.getPercentAtual(), 1e-9);
        game.dbase.dificul = 75;
        assertTrue(game.calcbonus(150));
        assertFalse(game.calcbonus(151));
        game.dbase.dificul = 60;
        assertTrue(game.calcbonus(0));
        assertFalse(game.calcbonus(1));
    }
}
