package com.zalvara.slotsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: GeneratorNew builds the spin's grid. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorNewTest {

    /** Answers nextInt(bound) with the queued draws, then rest, each kept below bound. */
    static class Draws extends Random {
        final ArrayDeque<Integer> queue = new ArrayDeque<>();
        final int rest;

        Draws(int rest, int... first) {
            this.rest = rest;
            for (int v : first) queue.add(v);
        }

        @Override
        public int nextInt(int bound) {
            return Math.min(queue.isEmpty() ? rest : queue.poll(), bound - 1);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private GeneratorNew gen;

    @Before
    public void init() {
        gen = new GeneratorNew();
        gen.Init(context);
    }

    @After
    public void close() {
        gen.dbase.close();
    }

    /** Init again, as a new launch does, reading the stored replay status and preferences. */
    private void relaunch() {
        gen.dbase.close();
        gen.Init(context);
    }

    /** Puts cells 1..15 of the grid (column c in 3c+1..3c+3). */
    private void grid(int... cells) {
        System.arraycopy(cells, 0, gen.tabela, 1, 15);
    }

    private int count(int symbol) {
        int n = 0;
        for (int i = 1; i < 16; i++) if (gen.tabela[i] == symbol) n++;
        return n;
    }

    @Test
    public void spinFillsTheGridAndRecordsTheReplay() {
        gen.rand = new Random(1);
        gen.Generate(2, 25, 5000, 0, null, 0, true);

        StringBuilder replay = new StringBuilder();
        for (int t : gen.tabela) replay.append(t).append('#');
        assertEquals(replay + "2#25", gen.dbase.GetReplaySlots());
        assertEquals(1, gen.dbase.GetReplayStatus());
        for (int c = 0; c < 5; c++) {
            for (int r = 0; r < 3; r++) {
                int symbol = gen.tabela[3 * c + r + 1];
                assertTrue(symbol >= 1 && symbol <= 10);
                assertEquals(symbol - 1, gen.slotVal[c][r]);
            }
        }
        assertEquals(1, gen.jogadas);
    }

    @Test
    public void pendingReplayCopiesTheStoredGridOnlyWhenInitReadStatusOne() {
        String stored = "0#5#5#5#7#7#7#7#2#2#2#3#3#3#10#10#1#25";
        gen.dbase.SetReplaySlots(stored);
        gen.dbase.SetReplayStatus(1);
        relaunch();
        gen.Generate(1, 25, 1000, 0, stored.split("#"), 1, false);
        assertEquals("[0, 5, 5, 5, 7, 7, 7, 7, 2, 2, 2, 3, 3, 3, 10, 10]", Arrays.toString(gen.tabela));
        assertEquals(6, gen.slotVal[1][0]);
        assertEquals(stored, gen.dbase.GetReplaySlots()); // a replay does not rewrite the record
        gen.dbase.SetReplayStatus(0); // the replayed spin is settled
        gen.Generate(1, 25, 1000, 0, null, 0, false);
        assertEquals(1, gen.dbase.GetReplayStatus()); // the next spin is recorded for replay again

        gen.dbase.SetReplayStatus(0);
        relaunch();
        gen.rand = new Draws(7); // column 1 draws symbol 1
        gen.Generate(1, 25, 100000, 0, stored.split("#"), 1, false);
        assertEquals(1, gen.tabela[1]);
    }

    @Test
    public void travaMinBreaksExactlyFourSevens() {
        gen.rand = new Draws(2);
        grid(7, 1, 7, 2, 7, 3, 4, 4, 4, 7, 6, 6, 6, 6, 6);
        gen.travaMin(7);
        assertEquals(3, gen.tabela[5]); // the third 7 becomes 1..5
        assertEquals(3, count(7));

        for (int sevens : new int[] {3, 5}) {
            grid(7, 7, 7, 7, 7, 4, 4, 4, 4, 6, 6, 6, 6, 6, 6);
            for (int i = sevens + 1; i <= 5; i++) gen.tabela[i] = 2;
            gen.travaMin(7);
            assertEquals(sevens, count(7));
        }
        grid(8, 8, 8, 8, 4, 4, 4, 4, 4, 6, 6, 6, 6, 6, 6);
        gen.travaMin(8); // only 7s are broken up
        assertEquals(4, count(8));
    }

    @Test
    public void travaAcumCutsFiveOrSixToThreeAndLeavesOtherCounts() {
        gen.rand = new Draws(0);
        grid(7, 1, 7, 2, 7, 3, 4, 4, 4, 7, 6, 7, 6, 6, 6);
        gen.travaAcum(7);
        assertEquals(3, count(7));
        assertEquals(1, gen.tabela[3]);  // second of five
        assertEquals(1, gen.tabela[12]); // fifth of five

        grid(8, 8, 8, 8, 8, 8, 4, 4, 4, 6, 6, 6, 6, 6, 6);
        gen.travaAcum(8);
        assertEquals(3, count(8));
        assertEquals(1, gen.tabela[1]);

        for (int n : new int[] {4, 7}) {
            grid(7, 7, 7, 7, 7, 7, 7, 4, 4, 4, 6, 6, 6, 6, 6);
            for (int i = n + 1; i <= 7; i++) gen.tabela[i] = 2;
            gen.travaAcum(7);
            assertEquals(n, count(7));
        }
    }

    @Test
    public void calcpre1SetsBonusFlagsPerLine() {
        grid(2, 2, 2, 3, 3, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        gen.Calcpre1(20, 1, 2, 3, 0, 0);
        gen.Calcpre1(20, 4, 5, 6, 0, 0);
        assertFalse(gen.roleta || gen.dado); // roulette and dice only on lines 21..25
        gen.Calcpre1(21, 1, 2, 3, 0, 0);
        gen.Calcpre1(22, 4, 5, 6, 0, 0);
        assertTrue(gen.roleta && gen.dado);
        assertEquals(2, gen.nBonus);

        grid(5, 1, 1, 5, 1, 1, 1, 1, 1, 5, 1, 1, 5, 1, 1); // four 5s of five
        gen.Calcpre1(2, 1, 4, 7, 10, 13);
        assertTrue(gen.Morango);
        assertEquals(2, gen.nBonus); // counted once per spin by Generate, not here

        grid(1, 1, 1, 10, 1, 1, 10, 1, 1, 10, 1, 1, 1, 1, 1); // 10s in the middle three only
        gen.Calcpre1(2, 1, 4, 7, 10, 13);
        assertFalse(gen.caldeirao);
        gen.tabela[1] = 10;
        gen.Calcpre1(2, 1, 4, 7, 10, 13);
        assertTrue(gen.caldeirao);
    }

    private boolean difficult(int bloqueado, int credito, long jogadas, int sorteDraw) {
        gen.rand = new Draws(sorteDraw);
        gen.bloqueado = bloqueado;
        gen.credito = credito;
        gen.jogadas = jogadas;
        return gen.downDificult(0);
    }

    @Test
    public void downDificultFollowsCreditLimitSpinsAndBloqueado() {
        assertTrue(difficult(0, 42499, 499, 0));
        assertEquals(500, gen.jogadas);
        assertFalse(difficult(0, 42499, 500, 0));
        assertFalse(difficult(0, 42500, 0, 0));
        int[] bloq = {5, 10, 15, 20, 30};
        int[] limit = {50000, 100000, 150000, 200000, 300000};
        for (int i = 0; i < bloq.length; i++) {
            assertTrue(difficult(bloq[i], limit[i] - 1, 0, 0));
            assertFalse(difficult(bloq[i], limit[i], 0, 3));
        }
        assertTrue(difficult(50, 1000000, 238, 3)); // sorte 4
        assertFalse(difficult(50, 1000000, 239, 3));
        assertFalse(difficult(50, 1000000, 0, 4));
        assertTrue(difficult(50, 42499, 0, 0)); // 50 keeps the 42500 limit
    }

    @Test
    public void faixaMapsDrawRangesToSymbols() {
        int[][] drawSymbol = {{0, 7}, {1, 7}, {2, 10}, {6, 10}, {7, 1}, {10, 1}, {11, 2}, {18, 2},
                {19, 3}, {30, 3}, {31, 6}, {49, 6}, {50, 4}, {74, 4}, {75, 9}, {76, 9}, {77, 8},
                {78, 8}, {79, 5}, {82, 5}, {83, 0}}; // 83 is not below limite5: cell kept
        for (int[] ds : drawSymbol) {
            gen.tabela[1] = 0;
            gen.fech[1] = ds[0];
            gen.faixa(1, 0, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
            assertEquals("draw " + ds[0], ds[1], gen.tabela[1]);
        }
        gen.fech[2] = 0;
        gen.faixa(2, 12, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
        assertEquals(7, gen.tabela[14]);
    }

    @Test
    public void columnOneUsesTheDifficultRangesOnlyInDifficultMode() {
        gen.rand = new Draws(7);
        gen.Generate(1, 25, 100000, 0, null, 0, false);
        assertEquals("[1, 1, 1]", Arrays.toString(Arrays.copyOfRange(gen.tabela, 1, 4)));

        gen.rand = new Draws(7);
        gen.Generate(1, 25, 0, 0, null, 0, false);
        assertEquals("[10, 10, 10]", Arrays.toString(Arrays.copyOfRange(gen.tabela, 1, 4)));
    }

    @Test
    public void maxJackpotIsCappedUntilPayableThenForcedOnceOnLineFour() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("max", true).commit();
        relaunch();
        // sorte, then per column one 7 on top and two 6s: five 7s on the top row
        gen.rand = new Draws(40, 0, 0, 40, 40, 0, 40, 40, 0, 40, 40, 0, 40, 40, 0, 40, 40);
        gen.Generate(2, 25, 100000, 0, null, 0, false);
        assertEquals(3, count(7));

        int[] sixes = new int[16];
        Arrays.fill(sixes, 40);
        gen.rand = new Draws(0, sixes); // sorte and a grid of 6s, then the max draw 0
        gen.Generate(2, 25, 100000, 0, null, 0, true);
        for (int cell : new int[] {1, 5, 9, 11, 13}) assertEquals(7, gen.tabela[cell]);
        assertEquals(5, count(7));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("max", true));
    }
}
