/*
 * Produces one spin of a five-reel, three-row slot grid. Generate fills the 1-based tabela cells
 * from weighted random draws and flags bonus patterns on 25 paylines. It then rewrites cells
 * according to the downDificult result, the "med" and "max" preference flags and the drawn
 * sorteio, and finally copies the grid into slotVal as 0-based values. Init must run first, since
 * it creates rand, tabela, fech, the preference handles and the Database used for replay records.
 * Fields such as sorteio, jogadas, statusReplay and the bonus flags carry state between spins and
 * between the helpers, which all read and write tabela directly.
 */
package com.zalvara.slotsaga;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Arrays;
import java.util.Random;

public class GeneratorNew {
    /**
     * Count of cells found by the last travaMin or travaAcum call, and so the tabAcum slot holding
     * the last match.
     */
    public int numSlots;
    /**
     * Raw draws for rows 1 to 3 of the reel being filled; slot 0 is never written, and each reel
     * loop overwrites the previous reel's draws.
     */
    public int[] fech;
    public int aposta;
    public int linhas;
    public int credito;
    /**
     * Picks limitador in downDificult; the value 50 also enables the 1-in-10 roll there.
     */
    public int bloqueado;
    /**
     * Output grid indexed [reel][row], each value one less than its tabela cell, so symbols 1 to
     * 10 become 0 to 9.
     */
    public int[][] slotVal;
    /**
     * Cells 1 to 15, reel by reel: reel r (0 to 4) holds cells 3r+1 to 3r+3. No method here writes
     * cell 0, so it keeps the 0 set in Init, and payline indexes 21 to 25 point their unused
     * fourth and fifth entries at it.
     */
    public int[] tabela;
    /**
     * Cell indexes of matches, stored from slot 1 so that slot numSlots holds the last match.
     */
    public int[] tabAcum;
    /**
     * Created in Init; calling Generate before Init throws NullPointerException on this field,
     * tabela or fech.
     */
    public Random rand;
    /**
     * Incremented once per downDificult call, so once per Generate, and never reset here, so the
     * jogadas < 500, < 239 and < 200 limits apply only to the first spins of this object.
     */
    public long jogadas;
    public double ajuste = 0.0001;
    /**
     * Bonus count for the current spin: each payline showing three 2s or three 3s in one reel adds
     * one inside Calcpre1, and caldeirao and Morango then add at most one each.
     */
    public int nBonus = 0;


    public boolean caldeirao = false;
    public boolean Morango = false;
    public boolean roleta = false;
    public boolean dado = false;


    /**
     * Kept across spins: when Generate does not redraw it, the sorteio < 350 test uses the value
     * left by the previous spin's med or max draw.
     */
    public int sorteio;
    /**
     * Upper bound of the med and max draws, loaded from the "sorteio" preference in Init with 200
     * as default.
     */
    public int numSorteio = 200;

    Context context;
    public Database dbase;
    /**
     * Copied from the Database in Init; 1 lets the next Generate with status 1 load a stored grid,
     * after which it is cleared to 0.
     */
    int statusReplay;

    /**
     * downDificult reassigns this from bloqueado on every call before reading it.
     */
    int limitador = 44000;
    boolean dificil = false;
    boolean max= false;
    boolean med= false;
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    /**
     * Copied from the Generate argument; med and max patterns are drawn only while this is true.
     */
    boolean podePagar = false;

    public GeneratorNew() {
        this.statusReplay = 0;
    }

    /**
     * Runs one spin. The reel draws must come before Calcpre1 so the bonus flags see the fresh
     * grid. The adjusting steps that follow change cells without recomputing those flags, and
     * slotVal is filled last so that it reflects the replay and every adjustment. Status 0 records
     * the resulting grid; status 1 with a pending replay replaces it with the stored one.
     */
    public void Generate(int aposta, int linhas, int credito, int bloqueado, String[] valoresReplay, int status, boolean podePagar) {
        Log.d("ADebugTag", "Iniciou: " + nBonus);
        this.aposta = aposta;
        this.linhas = linhas;
        this.credito = credito;
        this.bloqueado = bloqueado;
        int index = 0;
        nBonus = 0;
        caldeirao = false;
        Morango = false;
        dado = false;
        roleta = false;
        this.podePagar = podePagar;
        // Also counts this spin in jogadas; true selects the second threshold set for every reel
        // and turns off the removal of all-2 columns further down.
        this.dificil = this.downDificult(0);

        // Reel 1 fills cells 1 to 3. With the first threshold set, a draw d in 0..83 maps as
        // follows: d<2 gives 7, <7 gives 10, <11 gives 1, <19 gives 2, <31 gives 3, <50 gives 6,
        // <75 gives 4, <77 gives 9, <79 gives 8 and <83 gives 5. d = 83 writes nothing, so that
        // cell keeps its previous value. The second set ends at 85, above every draw, so every
        // cell is rewritten.
        for(index = 1; index < 4; ++index) {
            this.fech[index] = this.rand.nextInt(84);
            if (!this.dificil) {
                faixa( index, 0, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
            }
            else {
                Log.d("ADebugTag", "Modo Pagamento");
                faixa( index, 0, 2, 10, 18, 29, 42, 57, 74, 77, 80, 85);
            }
        }

        // Reels 2 to 5 work the same with offsets 3, 6, 9 and 12; in the first set the largest
        // possible draw of each reel again leaves its cell untouched, while the second set covers
        // every draw.
        for(index = 1; index < 4; ++index) {
            fech[index] = this.rand.nextInt(85);
            if (!this.dificil) {
                faixa( index, 3, 3, 8, 12, 20, 32, 51, 76, 78, 80, 84);
            }else {
                faixa( index, 3, 3, 11, 19, 30, 43, 58, 75, 78, 81, 86);
            }
        }

        for(index = 1; index < 4; ++index) {
            fech[index] = this.rand.nextInt(86);
            if (!this.dificil) {
                faixa( index, 6, 4, 9, 13, 21, 33, 52, 77, 79, 81, 85);
            }else {
                faixa( index, 6, 4, 12, 20, 31, 44, 59, 76, 79, 82, 87);
            }
        }

        for(index = 1; index < 4; ++index) {
            fech[index] = this.rand.nextInt(85);
            if (!this.dificil) {
                faixa( index, 9, 3, 8, 12, 20, 32, 51, 74, 78, 80, 84);
            }else {
                faixa( index, 9, 3, 11, 19, 30, 43, 58, 75, 78, 81, 86);
            }
        }

        for(index = 1; index < 4; ++index) {
            fech[index] = this.rand.nextInt(84);
            if (!this.dificil) {
                faixa( index, 12, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
            }else {
                faixa( index, 12, 2, 10, 18, 29, 42, 57, 74, 77, 80, 85);
            }
        }

        // Paylines 1 to 20 take one cell per reel; for example payline 2 uses cells 1, 4, 7, 10
        // and 13 (the top row), and payline 1 the middle row 2, 5, 8, 11, 14.
        Calcpre1(1, 2, 5, 8, 11, 14);
        Calcpre1(2, 1, 4, 7, 10, 13);
        Calcpre1(3, 3, 6, 9, 12, 15);
        Calcpre1(4, 1, 5, 9, 11, 13);
        Calcpre1(5, 3, 5, 7, 11, 15);
        Calcpre1(6, 1, 4, 8, 12, 15);
        Calcpre1(7, 3, 6, 8, 10, 13);
        Calcpre1(8, 2, 6, 9, 12, 14);
        Calcpre1(9, 2, 4, 7, 10, 14);
        Calcpre1(10, 2, 4, 8, 12, 14);
        Calcpre1(11, 2, 6, 8, 10, 14);
        Calcpre1(12, 3, 5, 7, 10, 13);
        Calcpre1(13, 1, 5, 9, 12, 15);
        Calcpre1(14, 1, 4, 7, 11, 15);
        Calcpre1(15, 3, 6, 9, 11, 13);
        Calcpre1(16, 1, 4, 7, 10, 14);
        Calcpre1(17, 3, 6, 9, 12, 14);
        Calcpre1(18, 2, 4, 7, 10, 13);
        Calcpre1(19, 2, 6, 9, 12, 15);
        Calcpre1(20, 3, 5, 8, 11, 13);

        Calcpre1(20, 3, 5, 8, 11, 13);
        // Paylines 21 to 25 check the three cells of a single reel. Their fourth and fifth entries
        // hold 0 from cell 0, so only the three-cell patterns of Calcpre1 can match, and only
        // these paylines can set roleta or dado.
        Calcpre1(21, 1, 2, 3, 0, 0);
        Calcpre1(22, 4, 5, 6, 0, 0);
        Calcpre1(23, 7, 8, 9, 0, 0);
        Calcpre1(24, 10, 11, 12, 0, 0);
        Calcpre1(25, 13, 14, 15, 0, 0);

        // Each flag adds one however many paylines matched it, while roleta and dado already added
        // one per matching payline.
        if(caldeirao) nBonus++;
        if(Morango) nBonus++;

        // More than one bonus triggered: scatter symbols over the grid
        if(nBonus > 1){
            // Writes 15 fixed values to random cells; draws can repeat a cell, so later writes win
            // and fewer than 15 cells may change. The bonus flags and nBonus keep their values.
            Log.d("ADebugTag", "Entrou: " + nBonus);
            this.tabela[1 + this.rand.nextInt(15)] = 4;
            this.tabela[1 + this.rand.nextInt(15)] = 9;
            this.tabela[1 + this.rand.nextInt(15)] = 4;
            this.tabela[1 + this.rand.nextInt(15)] = 6;
            this.tabela[1 + this.rand.nextInt(15)] = 5;
            this.tabela[1 + this.rand.nextInt(15)] = 6;
            this.tabela[1 + this.rand.nextInt(15)] = 4;
            this.tabela[1 + this.rand.nextInt(15)] = 1;
            this.tabela[1 + this.rand.nextInt(15)] = 4;
            this.tabela[1 + this.rand.nextInt(15)] = 6;
            this.tabela[1 + this.rand.nextInt(15)] = 1;
            this.tabela[1 + this.rand.nextInt(15)] = 1;
            this.tabela[1 + this.rand.nextInt(15)] = 6;
            this.tabela[1 + this.rand.nextInt(15)] = 1;
            this.tabela[1 + this.rand.nextInt(15)] = 4;

            Log.d("ADebugTag", "Saiu: " + nBonus);
        }


        //Inicia Matematica;

        if (this.dificil && jogadas < 200) {
            // Ranges over 1..numSorteio+200, which is 1..400 with the default 200; a draw of 350
            // or more (51 of 400 values) is one of the conditions that skip travaMin below.
            this.sorteio = this.rand.nextInt(this.numSorteio + 200) + 1;
        }

        // travaMin(7) runs unless all four of these hold: 20 or more lines, a bet other than 1,
        // sorteio at least 350, and dificil true.
        if (this.linhas < 20 || this.aposta == 1 || this.sorteio < 350 || !this.dificil) {
            travaMin(7);
        }


        // With med and podePagar both true, a spin on 20 or more lines with a bet other than 1 may
        // get a five-cell pattern; otherwise travaAcum(8) trims five or six 8s.
        if((med)&&(podePagar)){

            if(this.linhas < 20 || this.aposta == 1){
                travaAcum(8);
            }else
            {
                // Values 1 to 13 paint a pattern and clear med, so at most one pattern is painted
                // while med stays false; with the default 200 that is 13 chances in 200 per
                // eligible spin. Values 1 to 5 write 8 on paylines 4, 5, 2, 1 and 3. Values 6 to 9
                // write 9, and 10 to 13 write 5, on paylines 5, 2, 1 and 3.
                this.sorteio = this.rand.nextInt(this.numSorteio) + 1;
                Log.i("MATEMATICA", "Sorteio Med : " + this.sorteio);
                if (this.sorteio == 1) {
                    // apply writes the preference asynchronously; the field is cleared too, so the
                    // next spin skips the draw without rereading preferences.
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[1] = 8;
                    this.tabela[5] = 8;
                    this.tabela[9] = 8;
                    this.tabela[11] = 8;
                    this.tabela[13] = 8;

                } else if (this.sorteio == 2) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 8;
                    this.tabela[5] = 8;
                    this.tabela[7] = 8;
                    this.tabela[11] = 8;
                    this.tabela[15] = 8;

                } else if (this.sorteio == 3) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[1] = 8;
                    this.tabela[4] = 8;
                    this.tabela[7] = 8;
                    this.tabela[10] = 8;
                    this.tabela[13] = 8;

                } else if (this.sorteio == 4) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[2] = 8;
                    this.tabela[5] = 8;
                    this.tabela[8] = 8;
                    this.tabela[11] = 8;
                    this.tabela[14] = 8;

                } else if (this.sorteio == 5) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 8;
                    this.tabela[6] = 8;
                    this.tabela[9] = 8;
                    this.tabela[12] = 8;
                    this.tabela[15] = 8;

                } else if (this.sorteio == 6) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 9;
                    this.tabela[5] = 9;
                    this.tabela[7] = 9;
                    this.tabela[11] = 9;
                    this.tabela[15] = 9;

                } else if (this.sorteio == 7) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[1] = 9;
                    this.tabela[4] = 9;
                    this.tabela[7] = 9;
                    this.tabela[10] = 9;
                    this.tabela[13] = 9;

                } else if (this.sorteio == 8) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[2] = 9;
                    this.tabela[5] = 9;
                    this.tabela[8] = 9;
                    this.tabela[11] = 9;
                    this.tabela[14] = 9;

                } else if (this.sorteio == 9) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 9;
                    this.tabela[6] = 9;
                    this.tabela[9] = 9;
                    this.tabela[12] = 9;
                    this.tabela[15] = 9;

                }  else if (this.sorteio == 10) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 5;
                    this.tabela[5] = 5;
                    this.tabela[7] = 5;
                    this.tabela[11] = 5;
                    this.tabela[15] = 5;

                } else if (this.sorteio == 11) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[1] = 5;
                    this.tabela[4] = 5;
                    this.tabela[7] = 5;
                    this.tabela[10] = 5;
                    this.tabela[13] = 5;

                } else if (this.sorteio == 12) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[2] = 5;
                    this.tabela[5] = 5;
                    this.tabela[8] = 5;
                    this.tabela[11] = 5;
                    this.tabela[14] = 5;

                } else if (this.sorteio == 13) {
                    this.ed.putBoolean("med", false);
                    this.ed.apply();
                    this.med = false;
                    this.tabela[3] = 5;
                    this.tabela[6] = 5;
                    this.tabela[9] = 5;
                    this.tabela[12] = 5;
                    this.tabela[15] = 5;
                }

            }
        } else {
            travaAcum(8);
        }

        // Same scheme for max with symbol 7, but here trimming replaces the draw only when there
        // are fewer than 20 lines and the bet is also 1. Values 1 to 5 paint 7 on paylines 4, 5,
        // 2, 1 and 3 and clear max, which is 5 chances in 200 with the default.
        if((max)&&(podePagar)){

            if(this.linhas < 20 && this.aposta == 1){
                travaAcum(7);
                Log.i("MATEMATICA", "Sorteio Max : " + sp.getBoolean("max", false));
            }else
                {
                // Overwrites sorteio, so this draw can also decide the sorteio < 350 test on the
                // next spin.
                this.sorteio = this.rand.nextInt(this.numSorteio) + 1;
                Log.i("MATEMATICA", "Sorteio Max : " + this.sorteio);
                if (this.sorteio == 1) {
                    this.ed.putBoolean("max", false);
                    this.ed.apply();
                    this.max = false;
                    this.tabela[1] = 7;
                    this.tabela[5] = 7;
                    this.tabela[9] = 7;
                    this.tabela[11] = 7;
                    this.tabela[13] = 7;

                } else if (this.sorteio == 2) {
                    this.ed.putBoolean("max", false);
                    this.ed.apply();
                    this.max = false;
                    this.tabela[3] = 7;
                    this.tabela[5] = 7;
                    this.tabela[7] = 7;
                    this.tabela[11] = 7;
                    this.tabela[15] = 7;

                } else if (this.sorteio == 3) {
                    this.ed.putBoolean("max", false);
                    this.ed.apply();
                    this.max = false;
                    this.tabela[1] = 7;
                    this.tabela[4] = 7;
                    this.tabela[7] = 7;
                    this.tabela[10] = 7;
                    this.tabela[13] = 7;

                } else if (this.sorteio == 4) {
                    this.ed.putBoolean("max", false);
                    this.ed.apply();
                    this.max = false;
                    this.tabela[2] = 7;
                    this.tabela[5] = 7;
                    this.tabela[8] = 7;
                    this.tabela[11] = 7;
                    this.tabela[14] = 7;

                } else if (this.sorteio == 5) {
                    this.ed.putBoolean("max", false);
                    this.ed.apply();
                    this.max = false;
                    this.tabela[3] = 7;
                    this.tabela[6] = 7;
                    this.tabela[9] = 7;
                    this.tabela[12] = 7;
                    this.tabela[15] = 7;
                }

            }

        } else {
            // travaMin(7) above may already have cut four 7s down to three before this trims five
            // or six.
            travaAcum(7);
            Log.i("MATEMATICA", "Sorteio Max : " + sp.getBoolean("max", false));
        }

        // Outside dificil, a reel holding 2 in all three cells has its top cell replaced. The
        // nested tests stop at the first reel that is not all 2s, so reel 3 is changed only when
        // reels 1 and 2 were. Every changed reel gets the same substitute, and the list leaves out
        // 2, so a changed reel never stays all 2s.
        if (!this.dificil) {

            int[] substitutos = new int[]{1, 3, 4, 5, 6, 7, 8, 9, 10};
            int sorteado = this.rand.nextInt(9);
            if (this.tabela[1] == 2 && this.tabela[2] == 2 && this.tabela[3] == 2) {
                this.tabela[1] = substitutos[sorteado];
                if (this.tabela[4] == 2 && this.tabela[5] == 2 && this.tabela[6] == 2) {
                    this.tabela[4] = substitutos[sorteado];
                    if (this.tabela[7] == 2 && this.tabela[8] == 2 && this.tabela[9] == 2) {
                        this.tabela[7] = substitutos[sorteado];
                        if (this.tabela[10] == 2 && this.tabela[11] == 2 && this.tabela[12] == 2) {
                            this.tabela[10] = substitutos[sorteado];
                            if (this.tabela[13] == 2 && this.tabela[14] == 2 && this.tabela[15] == 2) {
                                this.tabela[13] = substitutos[sorteado];
                            }
                        }
                    }
                }
            }
        }

        // A replay replaces the whole grid with the stored one. valoresReplay needs at least 16
        // numeric entries, and entry 0 is skipped. Once replayed, later spins mark their own record.
        if (status == 1 && this.statusReplay == 1) {
            for(index = 1; index < 16; ++index) {
                this.tabela[index] = Integer.valueOf(valoresReplay[index]);
            }
            this.statusReplay = 0;
        }

        // Stores "t0#t1#...#t15#aposta#linhas"; split on #, this puts cell i at position i, aposta
        // at 16 and linhas at 17, which lines up with the replay branch reading entry i into cell
        // i.
        if (status == 0) {
            String replayStr = "";
            for(int tab : this.tabela) {
                replayStr = replayStr + tab + "#";
            }

            replayStr = replayStr + this.aposta;
            replayStr = replayStr + "#" + this.linhas;
            Log.d("REPLAY SLOTS", replayStr);
            this.dbase.SetReplaySlots(replayStr);
            // While a replay is pending (statusReplay 1), the grid is still recorded but the
            // status is not set again.
            if (this.statusReplay == 0) {
                this.dbase.SetReplayStatus(1);
            }
        }



        // Reel r, row c reads cell 3r+c+1 minus 1; for example, slotVal[2][1] comes from cell 8.
        this.slotVal[0][0] = this.tabela[1] - 1;
        this.slotVal[0][1] = this.tabela[2] - 1;
        this.slotVal[0][2] = this.tabela[3] - 1;
        this.slotVal[1][0] = this.tabela[4] - 1;
        this.slotVal[1][1] = this.tabela[5] - 1;
        this.slotVal[1][2] = this.tabela[6] - 1;
        this.slotVal[2][0] = this.tabela[7] - 1;
        this.slotVal[2][1] = this.tabela[8] - 1;
        this.slotVal[2][2] = this.tabela[9] - 1;
        this.slotVal[3][0] = this.tabela[10] - 1;
        this.slotVal[3][1] = this.tabela[11] - 1;
        this.slotVal[3][2] = this.tabela[12] - 1;
        this.slotVal[4][0] = this.tabela[13] - 1;
        this.slotVal[4][1] = this.tabela[14] - 1;
        this.slotVal[4][2] = this.tabela[15] - 1;

    }

    /**
     * Counts cells 0 to 15 holding symbol and stores their indexes in tabAcum from slot 1. The
     * grid changes only when symbol is 7 and exactly four cells match: the third match becomes a
     * random value from 1 to 5. For example, 7s at cells 2, 5, 9 and 14 give tabAcum[3] = 9, so
     * cell 9 is redrawn. Three or five 7s are left as they are.
     */
    public void travaMin(int symbol) {
        this.tabAcum = new int[20];
        this.numSlots = 0;

        // Positions are stored from index 1 on
        for(int slot = 0; slot < 16; ++slot) {
            if (this.tabela[slot] == symbol) {
                this.numSlots = this.numSlots + 1;
                this.tabAcum[this.numSlots] = slot;
            }
        }

        if (this.numSlots != 4 || symbol != 7) {
            return;
        }
        this.tabela[this.tabAcum[3]] = this.rand.nextInt(5) + 1;
    }

    /**
     * Counts matches the same way as travaMin. Five matches redraw the second and fifth, and six
     * redraw the first, third and fifth; any other count changes nothing. For example, 8s at cells
     * 2, 5, 8, 11 and 14 redraw cells 5 and 14. Generate passes 7 and 8, which a 1-to-5 redraw
     * cannot produce, so exactly three matches remain.
     */
    public void travaAcum(int symbol) {
        // Room for every one of the 16 positions, stored from index 1 on
        this.tabAcum = new int[17];
        this.numSlots = 0;

        for(int slot = 0; slot < 16; ++slot) {
            if (this.tabela[slot] == symbol) {
                this.numSlots = this.numSlots + 1;
                this.tabAcum[this.numSlots] = slot;
            }
        }

        if (this.numSlots == 5) {
            this.tabela[this.tabAcum[2]] = this.rand.nextInt(5) + 1;
            this.tabela[this.tabAcum[5]] = this.rand.nextInt(5) + 1;
        }else if(this.numSlots == 6) {
            this.tabela[this.tabAcum[1]] = this.rand.nextInt(5) + 1;
            this.tabela[this.tabAcum[3]] = this.rand.nextInt(5) + 1;
            this.tabela[this.tabAcum[5]] = this.rand.nextInt(5) + 1;
        }

    }

    /**
     * Must run before Generate. The preference handles are created only when both are null, so
     * repeated calls reuse them, while med, max and numSorteio are reread each time. A new
     * Database, Random and grid are made on every call, with cells 1 to 15 set to 1..10 then 1..5
     * and cell 0 set to 0.
     */
    public void Init(Context con) {
        this.context = con;
        this.dbase = new Database(con);
        this.statusReplay = this.dbase.GetReplayStatus();
        if ((this.ed == null)&& (this.sp == null)) {
            this.sp = PreferenceManager.getDefaultSharedPreferences(con);
            this.ed = this.sp.edit();
        }

        this.med = this.sp.getBoolean("med", false);
        this.max = this.sp.getBoolean("max", false);
        this.numSorteio = this.sp.getInt("sorteio", 200);


        this.dbase.GetAdmin();
        // Seeded from nanoTime, so each Init starts a different sequence.
        this.rand = new Random(System.nanoTime());
        this.slotVal = new int[5][3];
        this.tabela = new int[16];
        this.fech = new int[4];
        Arrays.fill(this.tabela, 0);
        Arrays.fill(this.fech, 0);
        this.tabela[1] = 1;
        this.tabela[2] = 2;
        this.tabela[3] = 3;
        this.tabela[4] = 4;
        this.tabela[5] = 5;
        this.tabela[6] = 6;
        this.tabela[7] = 7;
        this.tabela[8] = 8;
        this.tabela[9] = 9;
        this.tabela[10] = 10;
        this.tabela[11] = 1;
        this.tabela[12] = 2;
        this.tabela[13] = 3;
        this.tabela[14] = 4;
        this.tabela[15] = 5;
    }

    /**
     * Returns true when the spin should use the second threshold set. limitador comes from
     * bloqueado: 5, 10, 15, 20 and 30 map to 50000 through 300000, and any other value to 42500.
     * For example, bloqueado 10, credito 80000 and jogadas 100 give 80000 < 100000 and 100 < 500,
     * so the result is true.
     */
    public boolean downDificult(int index) {
        boolean dificulta = false;
        int sorte = this.rand.nextInt(10) + 1;
        Log.d("MATEMATICA", "Sorte: " + sorte);
        if (this.bloqueado == 5) {
            this.limitador = 50000;
        } else if (this.bloqueado == 10) {
            this.limitador = 100000;
        } else if (this.bloqueado == 15) {
            this.limitador = 150000;
        } else if (this.bloqueado == 20) {
            this.limitador = 200000;
        } else if (this.bloqueado == 30) {
            this.limitador = 300000;
        } else{
            limitador = 42500;
        }

        // && binds tighter than ||, so this reads (credit below limitador and jogadas < 500) or
        // (sorte is 4, jogadas < 239 and bloqueado is 50).
        if (this.credito < this.limitador && this.jogadas < 500 || sorte == 4 && this.jogadas < 239 && this.bloqueado == 50) {
            dificulta = true;
        } else
        {
            dificulta = false;
        }
        // Counted after the tests, so the first call compares jogadas as 0.
        this.jogadas++;
        Log.i("MATEMATICA", "jogadas: " + this.jogadas);

        Log.i("MATEMATICA", "bloqueado: " + this.bloqueado);
        Log.i("MATEMATICA", "dowDificult: " + dificulta);

        return dificulta;
    }

    // Checks one payline for strawberry, cauldron, roulette and dice bonuses
    public void Calcpre1(int tabIndex, int v1, int v2, int v3, int v4, int v5) {
        // A single else-if chain, so a payline sets at most one outcome and the earlier patterns
        // win: any 5 run that sets Morango stops the 10 checks for caldeirao. 5 matches on all
        // five cells, any four of the five, or three consecutive cells. 10 matches on all five,
        // the first or last four, or the first or last three.
        if(this.tabela[v1] == 5 && this.tabela[v2] == 5 && this.tabela[v3] == 5 && this.tabela[v4] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 5 && this.tabela[v2] == 5 && this.tabela[v3] == 5 && this.tabela[v4] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 5 && this.tabela[v2] == 5 && this.tabela[v3] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 5 && this.tabela[v2] == 5 && this.tabela[v4] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 5 && this.tabela[v3] == 5 && this.tabela[v4] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v2] == 5 && this.tabela[v3] == 5 && this.tabela[v4] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 5 && this.tabela[v2] == 5 && this.tabela[v3] == 5) {
            this.Morango = true;
        } else if(this.tabela[v2] == 5 && this.tabela[v3] == 5 && this.tabela[v4] == 5) {
            this.Morango = true;
        } else if(this.tabela[v3] == 5 && this.tabela[v4] == 5 && this.tabela[v5] == 5) {
            this.Morango = true;
        } else if(this.tabela[v1] == 10 && this.tabela[v2] == 10 && this.tabela[v3] == 10 && this.tabela[v4] == 10 && this.tabela[v5] == 10) {
            this.caldeirao = true;
        } else if(this.tabela[v1] == 10 && this.tabela[v2] == 10 && this.tabela[v3] == 10 && this.tabela[v4] == 10) {
            this.caldeirao = true;
        } else if(this.tabela[v2] == 10 && this.tabela[v3] == 10 && this.tabela[v4] == 10 && this.tabela[v5] == 10) {
            this.caldeirao = true;
        } else if(this.tabela[v1] == 10 && this.tabela[v2] == 10 && this.tabela[v3] == 10) {
            this.caldeirao = true;
        } else if(this.tabela[v3] == 10 && this.tabela[v4] == 10 && this.tabela[v5] == 10) {
            this.caldeirao = true;
        }else if(this.tabela[v1] == 2 && this.tabela[v2] == 2 && this.tabela[v3] == 2 && tabIndex >= 21) {
            roleta = true;
            nBonus++;
        }else if(this.tabela[v1] == 3 && this.tabela[v2] == 3 && this.tabela[v3] == 3 && tabIndex >= 21) {
            dado = true;
            nBonus++;
        }

    }

    // Maps the drawn value in fech to a symbol by range thresholds
    public void faixa(int tabIndex, int offset, int limite7, int limite10, int limite1, int limite2, int limite3, int limite6, int limite4, int limite9, int limite8, int limite5) {
        // Thresholds must ascend in argument order. The first threshold the draw falls below picks
        // the symbol named in its parameter, checked in the order 7, 10, 1, 2, 3, 6, 4, 9, 8, 5.
        // Each band's width is its chance: in reel 1's first set, 4 takes draws 50 to 74, which is
        // 25 of 84. A draw at or above limite5 leaves the cell unchanged.
        if (this.fech[tabIndex] >= limite7) {
            if (this.fech[tabIndex] >= limite10) {
                if (this.fech[tabIndex] >= limite1) {
                    if (this.fech[tabIndex] >= limite2) {
                        if (this.fech[tabIndex] >= limite3) {
                            if (this.fech[tabIndex] >= limite6) {
                                if (this.fech[tabIndex] >= limite4) {
                                    if (this.fech[tabIndex] >= limite9) {
                                        if (this.fech[tabIndex] >= limite8) {
                                            if (this.fech[tabIndex] < limite5) {
                                                this.tabela[tabIndex + offset] = 5;
                                            }
                                        } else {
                                            this.tabela[tabIndex + offset] = 8;
                                        }
                                    } else {
                                        this.tabela[tabIndex + offset] = 9;
                                    }
                                } else {
                                    this.tabela[tabIndex + offset] = 4;
                                }
                            } else {
                                this.tabela[tabIndex + offset] = 6;
                            }
                        } else {
                            this.tabela[tabIndex + offset] = 3;
                        }
                    } else {
                        this.tabela[tabIndex + offset] = 2;
                    }
                } else {
                    this.tabela[tabIndex + offset] = 1;
                }
            } else {
                this.tabela[tabIndex + offset] = 10;
            }
        } else {
            this.tabela[tabIndex + offset] = 7;
        }
    }


}
