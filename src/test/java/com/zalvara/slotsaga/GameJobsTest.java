package com.zalvara.slotsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the slot screen, through the launched game. */
public class GameJobsTest extends GameTestBase {
    /** Middle row 1, 1, 1 on the first three reels: the one win of line 1, 10 times the bet. */
    static final String WIN = replay(1, 1, 6, 1, 2, 9, 1, 4, 9, 1, 8, 2, 4, 2, 2, 2, 9);

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    static int leitura(int id) {
        Database db = database();
        db.GetLeitura(id);
        db.close();
        return db.leitura;
    }

    static boolean screenViewSent(String name) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.contains(name) && item.msg.contains("screenview")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchShowsTheSplashThenTheSlotScreenBuiltFromTheDatabase() {
        Database db = database();
        db.SetCredito(5000);
        db.close();
        game = Robolectric.buildActivity(GameHalloween25L.class).setup().get();
        assertSame(game.splashScene, game.getEngine().getScene());
        idle(0.5);
        assertSame(game.scene, game.getEngine().getScene());
        assertEquals("halloween/01_telabot3x.png", game.backgroundRegion.toString());
        assertEquals("5000", game.creditoText.getText());
        assertEquals("25", game.lineText.getText());
        assertEquals("40", game.betText.getText());
        assertEquals("1000", game.apostaText.getText());
        assertEquals("1500.00", game.acumMaxText.getText());
        assertEquals(1f, game.creditoText.getRed(), 0f);
        assertTrue(screenViewSent("Halloween 25L"));
        assertTrue(game.adMob_interstitial.isLoaded());
    }

    @Test
    public void killActionBarRunsItsCommandThroughAShell() {
        launch(0, null);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        System.setErr(new PrintStream(err));
        try {
            game.KillActionBar();
        } finally {
            System.setErr(systemErr);
        }
        assertFalse(err.toString().contains("NullPointerException"));
    }

    @Test
    public void menuPrefixNamesTheGameAndPicksItsArtAnd03ShowsBlackText() {
        Database db = database();
        db.SetMenu("03_");
        db.close();
        launch(0, null);
        assertEquals("Oro de Mexico 25L", game.jogoEscolhido);
        assertEquals("halloween/03_telabot3x.png", game.backgroundRegion.toString());
        assertEquals(0f, game.creditoText.getRed(), 0f);
    }

    @Test
    public void offlineLaunchSendsNoScreenView() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch(0, null);
        assertSame(game.scene, game.getEngine().getScene());
        assertFalse(screenViewSent("Halloween 25L"));
    }

    @Test
    public void jogaSpinsTheBetAndSettlesOnTheRecordedGrid() {
        launch(1500, null);
        tap(JOGA);
        assertEquals(500, (int) game.credito);
        idle(0.1);
        assertTrue(game.animSlot[5].isAnimationRunning());
        idle(1.5);
        assertFalse(game.animSlot[5].isAnimationRunning());
        assertFalse(game.verificando);
        Database db = database();
        String[] record = db.GetReplaySlots().split("#");
        assertEquals(1, db.GetReplayStatus());
        db.close();
        assertEquals("40", record[16]);
        assertEquals("25", record[17]);
        for (int column = 0; column < 5; column++) {
            for (int row = 0; row < 3; row++) {
                int symbol = Integer.parseInt(record[3 * column + row + 1]) - 1;
                assertEquals(symbol, game.slots[column][row].getCurrentTileIndex() / 5);
                assertEquals(symbol, game.slotTileValues[column][row]);
            }
        }
        assertEquals(String.valueOf(game.premio), game.premioText.getText());
        assertEquals(1000, leitura(2));
        if (game.premio < 1000) {
            assertTrue(game.acumMin > 500);
        }
    }

    @Test
    public void jogaDoesNotSpinWithoutEnoughCredit() {
        launch(999, null);
        tap(JOGA);
        idle(0.1);
        assertEquals(999, (int) game.credito);
        assertFalse(game.animSlot[5].isAnimationRunning());
        assertEquals(0, leitura(2));
    }

    @Test
    public void jogaWhileTheReelsTurnStopsThemOnTheSameGrid() {
        launch(1000, null);
        tap(JOGA);
        idle(0.4);
        tap(JOGA);
        idle(0.05);
        for (int reel = 0; reel < 5; reel++) {
            assertTrue(game.scene.getChildIndex(game.animSlot[reel]) < 0);
            for (int row = 0; row < 3; row++) {
                assertEquals(game.slotTileValues[reel][row], game.slots[reel][row].getCurrentTileIndex() / 5);
            }
        }
        assertEquals(0, (int) game.credito);
    }

    @Test
    public void jogaAfterAWinCollectsThePrize() {
        launch(100, WIN);
        idle(1.5);
        assertEquals(10, (int) game.premio);
        tap(JOGA);
        assertEquals(110, (int) game.credito);
        assertEquals(0, (int) game.premio);
        assertEquals("10", game.pagoText.getText());
        assertEquals(10, leitura(3));
        Database db = database();
        assertEquals(0, db.GetReplayStatus());
        db.close();
    }

    @Test
    public void apostaStepsTheBetPerLineUpToTheStoredLimitThenBackToOne() {
        Database db = database();
        db.SetAposta(2);
        db.close();
        launch(0, null);
        tap(APOSTA);
        assertEquals("1", game.betText.getText());
        assertEquals("25", game.apostaText.getText());
        tap(APOSTA);
        assertEquals("2", game.betText.getText());
        tap(APOSTA);
        assertEquals("1", game.betText.getText());
    }

    @Test
    public void linhaStepsTheLinesAndShowsThem() {
        launch(0, null);
        int[] expected = {1, 5, 9, 15, 25, 1};
        for (int lines : expected) {
            tap(LINHA);
            idle(0.1);
            assertEquals(String.valueOf(lines), game.lineText.getText());
            assertEquals(String.valueOf(lines * 40), game.apostaText.getText());
            for (int i = 0; i < 25; i++) {
                assertEquals(i < lines, game.scene.getChildIndex(game.line[i]) >= 0);
            }
        }
    }

    @Test
    public void tabelaTurnsItsThreePagesByTapOrTimerThenReturns() throws Exception {
        launch(0, null);
        tap(TABELA);
        assertSame(game.tabelaScene, game.getEngine().getScene());
        assertTrue(game.tabelaScene.getChildIndex(game.tabelaSpr[0]) >= 0);
        tap(400, 240);
        Thread.sleep(300);
        assertTrue(game.tabelaScene.getChildIndex(game.tabelaSpr[1]) >= 0);
        Thread.sleep(3300);
        assertTrue(game.tabelaScene.getChildIndex(game.tabelaSpr[2]) >= 0);
        tap(400, 240);
        Thread.sleep(300);
        assertSame(game.scene, game.getEngine().getScene());
        assertTrue(game.canTouch);
    }

    @Test
    public void autoSpinsEveryThreeSecondsCreditingEachPrizeUntilTheCreditFallsShort() {
        launch(2000, null);
        game.gen.rand = new Random(7);
        tap(AUTO);
        assertTrue(game.jogaAuto);
        assertEquals(1000, (int) game.credito);
        idle(2.9);
        int firstPrize = game.premio;
        idle(0.2);
        assertEquals(2000, leitura(2));
        assertEquals(firstPrize, leitura(3));
        assertEquals(firstPrize, (int) game.credito);
        idle(3.1);
        assertFalse(game.jogaAuto);
        assertEquals(2000, leitura(2));
    }

    @Test
    public void autoTappedAgainWhileTheReelsTurnStops() {
        launch(3000, null);
        tap(AUTO);
        idle(0.3);
        tap(AUTO);
        assertFalse(game.jogaAuto);
        idle(3.5);
        assertEquals(1000, leitura(2));
        assertTrue(game.scene.getChildIndex(game.jogaAutoSpr) < 0);
    }

    @Test
    public void autoStoppedByAJackpotStartsAgainAfterTheCollect() {
        launch(3000, null);
        // sorte; per reel the draws for rows 0-2: 1s on top, 7s in the middle (a 4 on the last
        // reel), 6s below; then a sorteio of 350, so the four 7s stay.
        game.gen.rand = new GeneratorNewTest.Draws(0, 0, 15, 0, 50, 15, 0, 50, 15, 0, 50, 15, 0, 50, 15, 60, 50, 349);
        tap(AUTO);
        idle(3.5);
        assertFalse(game.jogaAuto);
        assertTrue(game.canDouble);
        tap(JOGA);
        tap(AUTO);
        assertTrue(game.jogaAuto);
        assertTrue(game.scene.getChildIndex(game.jogaAutoSpr) >= 0);
    }

    @Test
    public void doubleUpCardDoublesThePrizeAndVoltarCountsItIn() {
        launch(100, WIN);
        idle(1.5);
        tap(LINHA);
        assertSame(game.dobraScene, game.getEngine().getScene());
        game.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 9;
            }
        };
        tap(169, 148);
        idle(1.5);
        assertEquals(20, (int) game.premio);
        tap(VOLTAR);
        assertEquals(120, (int) game.credito);
        idle(2);
        assertSame(game.scene, game.getEngine().getScene());
        assertEquals("120", game.creditoText.getText());
        assertTrue(game.canTouch);
    }

    @Test
    public void jackpotPaysItsPoolOnFourSevensWith25LinesAndBet2ThenJogaCollectsItAndSpins() {
        launch(100, replay(2, 25, 6, 7, 2, 9, 7, 4, 9, 7, 8, 2, 7, 2, 2, 2, 9));
        idle(1.5);
        assertFalse(game.saiAcum);
        assertEquals(500 * 100 + 2 * 2000 + 2 * 200, (int) game.premio);
        assertEquals(500.0, game.acumMin, 0);
        Database db = database();
        assertEquals(1, db.GetIncrementoDificul());
        assertEquals(0.0, db.GetAcumefect(), 0);
        db.close();
        assertTrue(game.canDouble);
        tap(JOGA);
        assertEquals(100 + 54400, (int) game.credito);
        assertEquals("54400", game.pagoText.getText());
        tap(JOGA);
        assertEquals(100 + 54400 - 50, (int) game.credito);
    }

    @Test
    public void fourSevensWithABetOf1PayTheLinePrizeWithoutThePoolAndPlayGoesOn() {
        launch(100, replay(1, 25, 6, 7, 2, 9, 7, 4, 9, 7, 8, 2, 7, 2, 2, 2, 9));
        idle(1.5);
        assertEquals(2000 + 200, (int) game.premio);
        tap(JOGA);
        assertEquals(100 + 2200, (int) game.credito);
        game.gen.rand = new Random(1);
        tap(JOGA);
        idle(1.5);
        assertEquals(0, (int) game.premio);
        tap(JOGA);
        assertEquals(2300 - 2 * 25, (int) game.credito);
    }

    @Test
    public void aSpinInterruptedByClosingIsPlayedAgainAtLaunch() {
        launch(1500, null);
        tap(JOGA);
        int[][] grid = new int[5][];
        for (int reel = 0; reel < 5; reel++) {
            grid[reel] = game.slotTileValues[reel].clone();
        }
        controller.pause().stop().destroy();
        start();
        tap(APOSTA);
        idle(1.5);
        for (int reel = 0; reel < 5; reel++) {
            for (int row = 0; row < 3; row++) {
                assertEquals(grid[reel][row], game.slots[reel][row].getCurrentTileIndex() / 5);
            }
        }
        assertEquals(500, (int) game.credito);
        assertEquals(1000, (int) game.aposta);
    }

    @Test
    public void payOutShowsCreditAndChfThenJogaEmptiesTheCredit() throws Exception {
        launch(1234, null);
        game.ExecPaga();
        assertEquals("CR\u00c9DITOS:1234", game.pagaText.getText());
        assertEquals("CHF:12.34", game.paga2Text.getText());
        tap(JOGA);
        assertEquals(0, (int) game.credito);
        assertEquals(1234, leitura(1));
        Database db = database();
        assertEquals(0, db.GetCredito());
        db.close();
        Thread.sleep(2300);
        idle(0.1);
        assertTrue(game.scene.getChildIndex(game.pagaSpr) < 0);
        assertTrue(game.canTouch);
    }

    @Test
    public void offButtonAsksToLeaveAndNoStays() {
        launch(0, null);
        tap(OFF);
        idle(0.1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You want to leave the game?", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backAsksInPortugueseAndYesGoesToTheMenuThroughTheAdAndThePanelReopensTheGame() {
        Locale.setDefault(new Locale("pt", "BR"));
        launch(100, WIN);
        idle(1.5);
        game.onBackPressed();
        idle(0.1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Voc\u00ea realmente deseja sair do jogo?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertFalse(game.adMob_interstitial.isLoaded());
        assertTrue(game.isFinishing());
        Intent menu = shadowOf(game).getNextStartedActivity();
        assertEquals(PainelScreen.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("notload", false));
        Database db = database();
        assertEquals(110, db.GetCredito());
        db.close();
        PainelScreen panel = Robolectric.buildActivity(PainelScreen.class, menu).setup().get();
        ((Button) ((android.view.ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0)).performClick();
        assertEquals(GameHalloween25L.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaveDialogSpeaksSpanish() {
        Locale.setDefault(new Locale("es", "ES"));
        launch(0, null);
        game.confirmation();
        idle(0.1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u00bfQuieres dejar el juego?", shadowOf(dialog).getMessage());
        assertEquals("S\u00ed", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void menuButtonGoesToTheMenuWithoutAsking() {
        launch(0, null);
        tap(MENU);
        idle(0.1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(game.isFinishing());
        assertEquals(PainelScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseStopsAutoPlayAndClosingStoresTheDateAndBacksUpTheDatabase() throws Exception {
        File current = new File(Environment.getDataDirectory(), "/data/com.android.internet/databases/system.db");
        File backup = new File(Environment.getExternalStorageDirectory(), "Android/data/com.google.android.apps.maps/cache/cache_is.mpp");
        current.getParentFile().mkdirs();
        backup.getParentFile().mkdirs();
        Files.write(current.toPath(), new byte[] {1, 2, 3});
        SystemClock.setCurrentTimeMillis(1798113600000L);
        launch(3000, null);
        tap(AUTO);
        controller.pause();
        assertFalse(game.jogaAuto);
        idle(3.5);
        assertEquals(1000, leitura(2));
        controller.stop().destroy();
        Database db = database();
        assertTrue(db.GetDataControle().startsWith("2026"));
        db.close();
        assertEquals("[1, 2, 3]", java.util.Arrays.toString(Files.readAllBytes(backup.toPath())));
    }

    @Test
    public void restoreDbCopiesTheBackupOverTheDatabase() throws Exception {
        File current = new File(Environment.getDataDirectory(), "/data/com.android.internet/databases/system.db");
        current.getParentFile().mkdirs();
        Files.write(current.toPath(), new byte[] {1, 2, 3});
        Files.write(new File(Environment.getExternalStorageDirectory(), "system.db").toPath(), new byte[] {7, 8});
        launch(0, null);
        game.restoreDB();
        assertEquals("[7, 8]", java.util.Arrays.toString(Files.readAllBytes(current.toPath())));
    }

    @Test
    public void demoModeCyclesTheLines() throws Exception {
        launch(0, null);
        game.showDemo = true;
        game.DisplayMode();
        assertFalse(game.canTouch);
        assertEquals(1, (int) game.lineBet);
        Thread.sleep(2300);
        idle(0.1);
        assertEquals(5, (int) game.lineBet);
        assertEquals("5", game.lineText.getText());
        game.showDemo = false;
    }
}
