package com.zalvara.slotsaga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the Database calls the operator's program and the game make. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static final long JUNE_2024 = 1717243200000L; // 2024-06-01 12:00:00 UTC
    private Database db;

    @Before
    public void open() {
        db = new Database(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    /** Sets the clock that stamps leitura rows and the cut. */
    private static void at(int seconds) {
        SystemClock.setCurrentTimeMillis(JUNE_2024 + seconds * 1000L);
    }

    private double[] jackpots() {
        double[] acum = new double[6];
        for (int i = 0; i < 6; i++) acum[i] = db.GetAcumulado(i);
        return acum;
    }

    @Test
    public void readingsTotalAllRowsAndCurrentCountsOnlyAfterTheCut() {
        at(0);
        db.SetLeitura(0, 1000);
        db.SetLeitura(0, 250);
        db.SetLeitura(1, 700);
        db.GetLeitura(0);
        assertEquals(1250, db.leitura);
        db.GetLeituraAtual(0); // data_corte still the seed -1: every row counts
        assertEquals(1250, db.leitura);

        at(1);
        db.ZerarLeituraAtual();
        at(2);
        db.SetLeitura(0, 300);
        db.GetLeituraAtual(0);
        assertEquals(300, db.leitura);
        db.GetLeituraAtual(1);
        assertEquals(0, db.leitura);
        db.GetLeitura(0); // the total ignores the cut
        assertEquals(1550, db.leitura);
    }

    @Test
    public void lastReadingsAreTheTenNewestAfterTheCutInUnits() {
        at(0);
        db.SetLeitura(2, 999);
        at(1);
        db.ZerarLeituraAtual();
        for (int i = 1; i <= 12; i++) {
            at(1 + i);
            db.SetLeitura(2, i * 100 + 5);
        }
        db.SetLeitura(3, 1);

        db.GetLastLeitura(2);
        assertEquals(10, db.count);
        assertEquals(12.05, db.leitura_valor[0], 1e-9);
        assertEquals(3.05, db.leitura_valor[9], 1e-9);
        assertTrue(db.leitura_data[0], db.leitura_data[0].matches("\\d\\d/\\d\\d/2024 [ \\d]\\d:\\d\\d:13"));

        db.GetLastLeitura(3);
        assertEquals(1, db.count);
        assertEquals(0.01, db.leitura_valor[0], 1e-9);
    }

    @Test
    public void eraseWipesTheLogAndReseedsJackpotsFromAdminIniValues() {
        db.SetAdminAcum(600, 900, 0);
        db.SetAdminAcum(1100, 1600, 5);
        db.SetLeitura(0, 1000);
        db.SetCredito(4000);
        db.SetAcumulado(5, 1900.0);
        db.SetAcumefect(12.5);
        db.SetEntradaAnterior(77);

        db.EreaseLeitura();

        db.GetLeitura(0);
        assertEquals(0, db.leitura);
        db.GetLastLeitura(0); // only the reseeded row is left
        assertEquals(1, db.count);
        assertEquals("**/**/**** **:**:**", db.leitura_data[0]);
        assertEquals(0, db.GetCredito());
        assertArrayEquals(new double[] {600, 1000, 1500, 200, 200, 1100}, jackpots(), 0);
        assertEquals(0.0, db.GetAcumefect(), 0);
        assertEquals(0, db.GetEntradaAnterior());
        db.SetCredito(50); // still exactly one valores row
        assertEquals(50, db.GetCredito());
    }

    @Test
    public void syncOverwritesJackpotsOnlyForANewerVersionAndStepsTheVersionByOne() {
        String[] p = {"2", "55", "", "510", "520.5", "530", "1010", "1020", "1030",
                "1510", "1520", "1530", "2.5", "7", "210", "220", "230"};
        db.SyncParameters(p);
        assertEquals(1, db.GetLastVersion());
        assertArrayEquals(new double[] {520.5, 1020, 1520, 220, 200, 1000}, jackpots(), 0); // 5, 6 untouched
        db.GetAdmin();
        assertEquals(55, db.dificul);
        assertEquals(2.5, db.acupor, 0);
        assertArrayEquals(new int[] {510, 530, 1010, 1030, 1510, 1530, 210, 230, 200, 400},
                new int[] {db.acum1ini, db.acum1max, db.acum2ini, db.acum2max, db.acum3ini,
                        db.acum3max, db.acum4ini, db.acum4max, db.acum5ini, db.acum5max});
        assertEquals(7, db.GetDestrava());

        p[4] = "600";
        db.SyncParameters(p); // 2 > 1: still newer
        assertEquals(2, db.GetLastVersion());
        assertEquals(600.0, db.GetAcumulado(0), 0);

        p[4] = "999";
        p[1] = "65";
        p[13] = "8";
        db.SyncParameters(p); // 2 is not > 2: jackpots kept, limits still written
        assertEquals(2, db.GetLastVersion());
        assertEquals(600.0, db.GetAcumulado(0), 0);
        db.GetAdmin();
        assertEquals(65, db.dificul);
        assertEquals(8, db.GetDestrava());
    }

    @Test
    public void adminSettingsLandInTheirOwnColumns() {
        db.SetAdmin(2.5); // double: acupor
        db.SetAdmin(75);  // int: dificul
        for (int i = 0; i < 6; i++) db.SetAdminAcum(10 * i + 1, 10 * i + 2, i);
        db.SetIncrentoDificul(4);
        db.SetEntradaAnterior(9);

        db.GetAdmin();
        assertEquals(2.5, db.acupor, 0);
        assertEquals(75, db.dificul);
        assertArrayEquals(new int[] {1, 2, 11, 12, 21, 22, 31, 32, 41, 42, 51, 52}, new int[] {
                db.acum1ini, db.acum1max, db.acum2ini, db.acum2max, db.acum3ini, db.acum3max,
                db.acum4ini, db.acum4max, db.acum5ini, db.acum5max, db.acum6ini, db.acum6max});
        assertEquals(4, db.GetIncrementoDificul());
        assertEquals(9, db.GetEntradaAnterior());
    }

    @Test
    public void inteirosMapZeroToDefaultsAndCaixaAccumulates() {
        db.SetAposta(0);
        db.SetEscolha(0);
        db.SetCentavos(0);
        assertEquals(40, db.GetAposta());
        assertEquals(1, db.GetEscolha());
        assertEquals(1, db.GetCentavos());

        db.SetLastVersion(3);
        db.SetDestrava(4);
        db.SetAposta(5);
        db.SetEscolha(6);
        db.SetCentavos(7);
        db.SetCaixa(300);
        db.SetCaixa(200);
        assertArrayEquals(new int[] {3, 4, 5, 6, 7, 500}, new int[] {db.GetLastVersion(),
                db.GetDestrava(), db.GetAposta(), db.GetEscolha(), db.GetCentavos(), db.GetCaixa()});

        db.ZeraCaixa();
        assertEquals(0, db.GetCaixa());
        db.SetCaixa(50);
        assertEquals(50, db.GetCaixa());
    }

    @Test
    public void jackpotsByIndexIgnoreIndicesOutsideZeroToFive() {
        db.SetCredito(1234);
        for (int i = 0; i < 6; i++) db.SetAcumulado(i, 100.5 + i);
        db.SetAcumulado(6, 9.0);
        db.SetAcumulado(-1, 9.0);
        db.SetAcumefect(3.25);
        assertArrayEquals(new double[] {100.5, 101.5, 102.5, 103.5, 104.5, 105.5}, jackpots(), 0);
        assertEquals(3.25, db.GetAcumefect(), 0);
        assertEquals(1234, db.GetCredito());
    }

    @Test
    public void configAdminStringsFlagsAndReplayRecordKeepTheirOwnValues() {
        assertEquals("01_", db.GetMenu()); // the game's name prefix on a fresh install
        assertEquals("0", db.GetExpDate());
        assertEquals("null", db.GetSerial());

        at(0);
        db.setDataControle();
        db.SetDono(null);
        db.SetErro("E12");
        db.SetMenu("03_");
        db.SetSSID("wifi-a");
        db.SetMAC("aa:bb:cc:dd:ee:ff");
        db.SetDataCadastro("01/06/2024");
        db.SetSerial("SN-77");
        db.WriteNewPasswd("pw-hash");
        db.WriteExpDate("241231");
        db.SetFlag(0);
        db.SetPendrive(2);
        db.SetBloqueado(30);
        db.SetReplaySlots("0#1#2#3#4#5#6#7#8#9#10#1#2#3#4#5#2#25");
        db.SetReplayStatus(1);
        db.SetBonusToCall(3);

        assertTrue(db.GetDataControle(), db.GetDataControle().matches("2024\\d{10}"));
        assertArrayEquals(new String[] {"null", "E12", "03_", "wifi-a", "aa:bb:cc:dd:ee:ff",
                "01/06/2024", "SN-77", "pw-hash", "241231", "0#1#2#3#4#5#6#7#8#9#10#1#2#3#4#5#2#25"},
                new String[] {db.GetDono(), db.GetErro(), db.GetMenu(), db.GetSSID(), db.GetMAC(),
                        db.GetDataCadastro(), db.GetSerial(), db.GetPwd(), db.GetExpDate(), db.GetReplaySlots()});
        assertArrayEquals(new int[] {0, 2, 30, 1, 3}, new int[] {db.GetFlag(), db.GetPendrive(),
                db.GetBloqueado(), db.GetReplayStatus(), db.GetBonusToCall()});
    }
}
