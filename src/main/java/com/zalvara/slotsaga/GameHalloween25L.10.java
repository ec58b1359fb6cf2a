package com.zalvara.slotsaga;
import android.os.Handler;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity {
	public Scene scene;
	public Scene tabelaScene;
	public Sprite[] tabelaSpr;
	public boolean canTouch, canDouble, jogaAuto;	
	public Integer premio, lineBet, apBet;
	public int[] bonusToCall;
	public Sound acumuladoSound;
	public boolean saiAcum;
	public int[][] plna, slotLinhas, slotTileValues;
	Runnable mRunnable;
	Handler mHandler = new Handler();

	/**
	 * This steps through three pages. From -1 it shows page 0 for 30 s, then pages 1 and 2 for 3 s
	 * each. Step 2 returns to the main scene and resets to -1. When a timer triggers it, it runs
	 * on that Timer's thread.
	 */
	public void ShowTabela() {
		// A cancelled Timer takes no new tasks, so every step that schedules the next one creates
		// a new Timer. Cancelling first keeps a pending step from advancing the page again after a
		// touch has already done so.
		changeTab.cancel();
		changeTab.purge();
		switch (curTab) {
		case -1:
			canTouch = false;
			mEngine.setScene(tabelaScene);
			tabelaScene.attachChild(tabelaSpr[0]);
			curTab = 0;
			tabelaScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				
				@Override
				public boolean onSceneTouchEvent(Scene arg0, TouchEvent arg1) {
					if (arg1.isActionDown()) {
						changeTab.cancel();
						changeTab.purge();
						// This Timer is not stored in changeTab, so nothing cancels it. Cancelling
						// changeTab above stops the timed step from also firing.
						new Timer().schedule(new TimerTask() {
							
							@Override
							public void run() {
								ShowTabela();
							}
						}, 10);
					}
					return true;
				}
			});
			changeTab = new Timer();
			changeTab.schedule(new TimerTask() {
				
				@Override
				public void run() {
					ShowTabela();
				}
			}, 30000);
			break;
		case 0:
			tabelaScene.detachChild(tabelaSpr[0]);
			tabelaScene.attachChild(tabelaSpr[1]);
			curTab = 1;
			changeTab = new Timer();
			changeTab.schedule(new TimerTask() {
				
				@Override
				public void run() {
					ShowTabela();
				}
			}, 3000);
			break;
		case 1:
			tabelaScene.detachChild(tabelaSpr[1]);
			tabelaScene.attachChild(tabelaSpr[2]);
			curTab = 2;
			changeTab = new Timer();
			changeTab.schedule(new TimerTask() {
				
				@Override
				public void run() {
					ShowTabela();
				}
			}, 3000);
			break;
		case 2:
			// The listener is attached again at step -1, so each showing has one listener.
			tabelaScene.setOnSceneTouchListener(null);
			tabelaScene.detachChild(tabelaSpr[2]);
			mEngine.setScene(scene);
			curTab = -1;
			canTouch = true;
			break;

		default:
			break;
		}
	}

	/**
	 * changeTab starts as a Timer with no tasks, so the first cancel in ShowTabela has something
	 * to act on. A curTab of -1 means the table is not shown.
	 */
	Timer changeTab = new Timer();
	int curTab = -1;

	public boolean verificando = false;

	public void Verifica() {
		verificando = true;
		// The counters restart at zero for every check. The loops below only add to them.
		bonusToCall[0] = 0;
		bonusToCall[1] = 0;
		bonusToCall[2] = 0;
		bonusToCall[3] = 0;
		int maxLines = lineBet;
		if (maxLines >= 20) {
			maxLines = 20;
		}

		for (int x = 0; x < maxLines; x++) {
			for (int y = 0; y < 5; y++) {
				// slotLinhas[x][y] picks the row on reel y for line x. plna and slotLinhas need 25
				// rows when lineBet is 20 or more.
				int z = slotTileValues[y][slotLinhas[x][y]];
				plna[x][y] = z;
			}
			// bit k of soma is set when reel k of the line shows the symbol
			int soma = 0;
			if (plna[x][0] == 0)
				soma += 1;
			if (plna[x][1] == 0)
				soma += 2;
			if (plna[x][2] == 0)
				soma += 4;
			if (plna[x][3] == 0)
				soma += 8;
			if (plna[x][4] == 0)
				soma += 16;

			// Each value listed first has exactly three bits set, so symbol 0 pays 10 times apBet
			// for any three matching reels, adjacent or not; 21 is reels 0, 2 and 4. 15, 23, 27,
			// 29 and 30 are the five values with four bits set.
			if (soma == 7 || soma == 11 || soma == 19 || soma == 14 || soma == 22
					|| soma == 26 || soma == 28 || soma == 25 || soma == 21
					|| soma == 13) {
				premio += apBet * 10;
				ShowAnimSlotWin(plna, x, 0);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 50;
				ShowAnimSlotWin(plna, x, 0);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 200;
				ShowAnimSlotWin(plna, x, 0);
				ShowLine(x);
			}
			// SetPremio runs after every symbol check, even when nothing was won.
			SetPremio();

			soma = 0;
			if (plna[x][0] == 1)
				soma += 1;
			if (plna[x][1] == 1)
				soma += 2;
			if (plna[x][2] == 1)
				soma += 4;
			if (plna[x][3] == 1)
				soma += 8;
			if (plna[x][4] == 1)
				soma += 16;

			// Only 7, 14 and 28 count here, which are three adjacent reels (0-2, 1-3 or 2-4). A
			// split three such as 21 pays nothing for symbol 1.
			if (soma == 7 || soma == 14 || soma == 28) {
				premio += apBet * 7;
				ShowAnimSlotWin(plna, x, 1);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 100;
				ShowAnimSlotWin(plna, x, 1);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 150;
				ShowAnimSlotWin(plna, x, 1);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 2)
				soma += 1;
			if (plna[x][1] == 2)
				soma += 2;
			if (plna[x][2] == 2)
				soma += 4;
			if (plna[x][3] == 2)
				soma += 8;
			if (plna[x][4] == 2)
				soma += 16;

			// The middle three reels (14) pay 2 times apBet. Three from either end (7 or 28) pay 5
			// times apBet.
			if (soma == 14) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, x, 2);
				ShowLine(x);
			} else if (soma == 7 || soma == 28) {
				premio += apBet * 5;
				ShowAnimSlotWin(plna, x, 2);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 30;
				ShowAnimSlotWin(plna, x, 2);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 75;
				ShowAnimSlotWin(plna, x, 2);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 3)
				soma += 1;
			if (plna[x][1] == 3)
				soma += 2;
			if (plna[x][2] == 3)
				soma += 4;
			if (plna[x][3] == 3)
				soma += 8;
			if (plna[x][4] == 3)
				soma += 16;
			if (soma == 15 || soma == 29 || soma == 30 || soma == 23 || soma == 27) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, x, 3);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 30;
				ShowAnimSlotWin(plna, x, 3);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 4)
				soma += 1;
			if (plna[x][1] == 4)
				soma += 2;
			if (plna[x][2] == 4)
				soma += 4;
			if (plna[x][3] == 4)
				soma += 8;
			if (plna[x][4] == 4)
				soma += 16;
			// Three or four of symbol 4 only add to bonusToCall[0]. All five pay 2000 times apBet
			// instead.
			if (soma == 7 || soma == 14 || soma == 28) {
				bonusToCall[0] += 1;
				ShowAnimSlotWin(plna, x, 4);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				bonusToCall[0] += 2;
				ShowAnimSlotWin(plna, x, 4);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 2000;
				ShowAnimSlotWin(plna, x, 4);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 5)
				soma += 1;
			if (plna[x][1] == 5)
				soma += 2;
			if (plna[x][2] == 5)
				soma += 4;
			if (plna[x][3] == 5)
				soma += 8;
			if (plna[x][4] == 5)
				soma += 16;

			if (soma == 14) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, x, 5);
				ShowLine(x);
			} else if (soma == 7 || soma == 28) {
				premio += apBet * 5;
				ShowAnimSlotWin(plna, x, 5);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 7;
				ShowAnimSlotWin(plna, x, 5);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 30;
				ShowAnimSlotWin(plna, x, 5);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 6)
				soma += 1;
			if (plna[x][1] == 6)
				soma += 2;
			if (plna[x][2] == 6)
				soma += 4;
			if (plna[x][3] == 6)
				soma += 8;
			if (plna[x][4] == 6)
				soma += 16;
			if (soma == 7 || soma == 11 || soma == 19 || soma == 14
					|| soma == 22 || soma == 26 || soma == 28 || soma == 25
					|| soma == 21 || soma == 13) {
				premio += apBet * 200;
				ShowAnimSlotWin(plna, x, 6);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 2000;
				ShowAnimSlotWin(plna, x, 6);
				ShowLine(x);
				acumuladoSound.play();
				saiAcum = true;
				// Touch, double-up and auto play are switched off before the delayed call, so no
				// new action starts while it is pending.
				canTouch = false;
				canDouble = false;
				jogaAuto = false;
				RemoveAuto();
				// mRunnable is replaced only when lineBet is 25 and apBet is 2 or more. The post
				// below runs whatever mRunnable holds at that point.
				if (lineBet == 25 && apBet >= 2) {
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumualdoMin();
						}
					};

				}
				mHandler.postDelayed(mRunnable, 200);
			} else if (soma == 31) {
				premio += apBet * 10000;
				ShowAnimSlotWin(plna, x, 6);
				ShowLine(x);
				acumuladoSound.play();
				saiAcum = true;
				canTouch = false;
				canDouble = false;
				jogaAuto = false;
				RemoveAuto();
				if (lineBet == 25 && apBet >= 2) {
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumualdoMax();
						}
					};

				}
				mHandler.postDelayed(mRunnable, 200);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 7)
				soma += 1;
			if (plna[x][1] == 7)
				soma += 2;
			if (plna[x][2] == 7)
				soma += 4;
			if (plna[x][3] == 7)
				soma += 8;
			if (plna[x][4] == 7)
				soma += 16;
			// Split threes pay 200 times apBet. The adjacent threes 7, 14 and 28 are checked next
			// and pay 500 times apBet.
			if (soma == 11 || soma == 19 || soma == 22 || soma == 26
					|| soma == 25 || soma == 21 || soma == 13) {
				premio += apBet * 200;
				ShowAnimSlotWin(plna, x, 7);
				ShowLine(x);
			} else if (soma == 7 || soma == 14 || soma == 28) {
				premio += apBet * 500;
				ShowAnimSlotWin(plna, x, 7);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 1000;
				ShowAnimSlotWin(plna, x, 7);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 2000;
				ShowAnimSlotWin(plna, x, 7);
				ShowLine(x);
				acumuladoSound.play();
				saiAcum = true;
				canTouch = false;
				canDouble = false;
				jogaAuto = false;
				RemoveAuto();
				if (lineBet == 25 && apBet >= 2) {
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumualdoMed();
						}
					};

				}
				mHandler.postDelayed(mRunnable, 200);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 8)
				soma += 1;
			if (plna[x][1] == 8)
				soma += 2;
			if (plna[x][2] == 8)
				soma += 4;
			if (plna[x][3] == 8)
				soma += 8;
			if (plna[x][4] == 8)
				soma += 16;
			// Only three from either end count here. 14, the middle three, pays nothing.
			if (soma == 7 || soma == 28) {
				premio += apBet * 250;
				ShowAnimSlotWin(plna, x, 8);
				ShowLine(x);
			} else if (soma == 15 || soma == 29 || soma == 30 || soma == 23
					|| soma == 27) {
				premio += apBet * 500;
				ShowAnimSlotWin(plna, x, 8);
				ShowLine(x);
			} else if (soma == 31) {
				premio += apBet * 2000;
				ShowAnimSlotWin(plna, x, 8);
				ShowLine(x);
			}
			SetPremio();

			soma = 0;
			if (plna[x][0] == 9)
				soma += 1;
			if (plna[x][1] == 9)
				soma += 2;
			if (plna[x][2] == 9)
				soma += 4;
			if (plna[x][3] == 9)
				soma += 8;
			if (plna[x][4] == 9)
				soma += 16;
			if (soma == 7 || soma == 28) {
				bonusToCall[1] += 1;
				ShowAnimSlotWin(plna, x, 9);
				ShowLine(x);
			} else if (soma == 29) {
				bonusToCall[1] += 1;
				plna[x][0] = 0;
				ShowAnimSlotWin(plna, x, 9);
				ShowLine(x);
			} else if (soma == 30 || soma == 15) {
				bonusToCall[1] += 2;
				ShowAnimSlotWin(plna, x, 9);
				ShowLine(x);
			} else if (soma == 23) {
				bonusToCall[1] += 1;
				plna[x][4] = 0;
				ShowAnimSlotWin(plna, x, 9);
				ShowLine(x);
			} else if (soma == 31) {
				bonusToCall[1] += 3;
				ShowAnimSlotWin(plna, x, 9);
				ShowLine(x);
			}
			SetPremio();

		}
		if (lineBet >= 20) {
			// lines 20 to 24 run down the three rows of one reel each
			for (int reel = 0; reel < 5; reel++) {
				for (int row = 0; row < 3; row++) {
					// Only columns 0-2 of these plna rows are written. A soma of 7 here means all
					// three rows of the reel match.
					plna[reel + 20][row] = slotTileValues[reel][slotLinhas[reel + 20][row]];
				}
				int soma = 0;
				if (plna[reel + 20][0] == 0)
					soma += 1;
				if (plna[reel + 20][1] == 0)
					soma += 2;
				if (plna[reel + 20][2] == 0)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 100;
					ShowAnimSlotWin(plna, reel + 20, 0);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 1)
					soma += 1;
				if (plna[reel + 20][1] == 1)
					soma += 2;
				if (plna[reel + 20][2] == 1)
					soma += 4;
				if (soma == 7) {
					// Vertical lines of symbols 1 and 2 both pay and add to a bonus counter.
					premio += apBet * 70;
					bonusToCall[2] += 1;
					ShowAnimSlotWin(plna, reel + 20, 1);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 2)
					soma += 1;
				if (plna[reel + 20][1] == 2)
					soma += 2;
				if (plna[reel + 20][2] == 2)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 50;
					bonusToCall[3] += 1;
					ShowAnimSlotWin(plna, reel + 20, 2);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 3)
					soma += 1;
				if (plna[reel + 20][1] == 3)
					soma += 2;
				if (plna[reel + 20][2] == 3)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 20;
					ShowAnimSlotWin(plna, reel + 20, 3);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 4)
					soma += 1;
				if (plna[reel + 20][1] == 4)
					soma += 2;
				if (plna[reel + 20][2] == 4)
					soma += 4;
				if (soma == 7) {
					bonusToCall[0] += 1;
					ShowAnimSlotWin(plna, reel + 20, 4);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 5)
					soma += 1;
				if (plna[reel + 20][1] == 5)
					soma += 2;
				if (plna[reel + 20][2] == 5)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 20;
					ShowAnimSlotWin(plna, reel + 20, 5);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 6)
					soma += 1;
				if (plna[reel + 20][1] == 6)
					soma += 2;
				if (plna[reel + 20][2] == 6)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 300;
					ShowAnimSlotWin(plna, reel + 20, 6);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 7)
					soma += 1;
				if (plna[reel + 20][1] == 7)
					soma += 2;
				if (plna[reel + 20][2] == 7)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 250;
					ShowAnimSlotWin(plna, reel + 20, 7);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 8)
					soma += 1;
				if (plna[reel + 20][1] == 8)
					soma += 2;
				if (plna[reel + 20][2] == 8)
					soma += 4;
				if (soma == 7) {
					premio += apBet * 200;
					ShowAnimSlotWin(plna, reel + 20, 8);
					ShowLine(reel + 20);
				}

				soma = 0;
				if (plna[reel + 20][0] == 9)
					soma += 1;
				if (plna[reel + 20][1] == 9)
					soma += 2;
				if (plna[reel + 20][2] == 9)
					soma += 4;
				if (soma == 7) {
					bonusToCall[1] += 1;
					ShowAnimSlotWin(plna, reel + 20, 9);
					ShowLine(reel + 20);
				}
				SetPremio();
			}
		}
	}
}
