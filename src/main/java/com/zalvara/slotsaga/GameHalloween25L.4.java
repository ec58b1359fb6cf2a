package com.zalvara.slotsaga;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity {

	public String menu;
	/**
	 * Upper bound for apBet, which wraps back to 1 when it goes past this value.
	 */
	public int confAposta = 10;

	public boolean canTouch = false;
	public boolean canSkip;
	public Integer premio;
	public Integer credito;
	public Integer aposta;
	public Integer apBet;
	public Integer lineBet;
	public boolean canDouble;
	public boolean jogaAuto;
	public boolean paga;
	public boolean premiacao = false;
	public boolean verificando = false;
	public int[] bonusToCall;
	public AnimatedSprite[] animSlot;
	public Font cFont;
	public Sound linhaSound;
	public Database dbase = new Database(this);
	// variaveis para Caldeirao de bonus.
	public Sprite caldBgSpr;
	public AnimatedSprite[] caldAnim;
	public TextureRegion caldBgRegion;
	public TiledTextureRegion caldAnimRegion;
	public BitmapTextureAtlas caldBgAtlas;
	public BitmapTextureAtlas caldAnimAtlas;
	public boolean[] caldAnimTouched;
	public boolean caldCanTouch;
	public boolean bonusFim = false;
	public int caldPrizeIndex;
	public int caldBns;

	public BitmapTextureAtlas btnAtlas, btnAtlas2, btnOffAtlas;
	public TextureRegion btnJogaRegion, btnAutoRegion, btnApostaRegion, btnTabelaRegion,
			btnLinhaRegion, btnMenuRegion, btnOffRegion;
	public Sprite btnJoga, btnAuto, btnAposta, btnLinha, btnMenu, btnTabela, btnOff;

	//declaracao dos textos que estarao no caldeirao de bonus.
	public TextureRegion numRegion[];
	public Sprite numSpr[];
	public BitmapTextureAtlas numAtlas;
	public ChangeableText caldBonus;
	public ChangeableText caldCredito;
	public ChangeableText caldPremio;

	/**
	 * Define botoes da tela
	 */
	public void InitButtons() {
		//CRIANDO BOTAO QUE FECHA/DESLIGA O APLICATIVO
		btnOffAtlas = new BitmapTextureAtlas(32, 32, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		btnOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnOffAtlas, this, "off.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.btnOffAtlas);
		//BOTOES DA BARRA DE JOGADA
		btnAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		btnAtlas2 = new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		btnJogaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas, this, "halloween/" + menu + "joga.png", 0, 0);
		btnAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas, this, "halloween/" + menu + "btnauto.png", 87, 0);
		btnApostaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas, this, "halloween/" + menu + "aposta.png", 174, 0);
		btnLinhaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas, this, "halloween/" + menu + "linha.png", 261, 0);
		btnTabelaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas, this, "halloween/" + menu + "tabela.png", 348, 0);
		btnMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.btnAtlas2, this, "btnmenu.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.btnAtlas);
		this.mEngine.getTextureManager().loadTexture(this.btnAtlas2);

		//BOTAO JOGA/PAGA
		btnJoga = new Sprite(713, 384, btnJogaRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!jogaAuto) {
					// While verificando is set, this button only pays out (when paga is set) and
					// never starts a spin. The else branch runs only when none of the first four
					// bonusToCall entries is positive, so any pending bonus blocks new spins.
					if (verificando) {
						if (paga) {
							ExecPaga();
						}
					} else if (bonusToCall[0] <= 0 && bonusToCall[1] <= 0 && bonusToCall[2] <= 0 && bonusToCall[3] <= 0) {

						// credito and aposta are Integer fields, so this comparison throws if
						// either is null. With canTouch set, a pending prize is credited and
						// otherwise a new spin starts.
						if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canTouch && credito >= aposta && !jogaAuto) {
							if (!premiacao) {
								NovaJogada();
							} else {
								CreditarJogada();
							}
						} else if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {
							if (premiacao) {
								CreditarJogada();
							} else {
								NovaJogada();
							}
						} else if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canSkip && !jogaAuto) {
							ParadaAntecipada();
						}

						// After a bonus round ends, every press here re-enables touch, whatever
						// branch ran above.
						if (bonusFim) {
							canTouch = true;
						}

						// Runs after every press that gets past the bonus check, even when no
						// branch above acted.
						SetDbValues();
					}
				}

				// Returning false leaves the touch unconsumed, as every handler in this class
				// does.
				return false;
			}
		};

		//BOTAO QUE FECHA/DESLIGA O JOGO
		btnOff = new Sprite(5, 450, btnOffRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					confirmation();
				}

				return false;
			}
		};

		//BOTAO RETORNAR A TELA DE MENU
		btnMenu = new Sprite(0, 0, btnMenuRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						// If no interstitial was ever created, go straight to the menu. Otherwise
						// ShowMenu runs either right away when no ad is shown, or from onAdClosed
						// after the ad.
						if (adMob_interstitial == null)
							ShowMenu();
						else {
							runOnUiThread(new Runnable() {

								public void run() {
									if (adMob_interstitial.isLoaded() && show_admob_interstitial) {
										Log.i("ADMOB", "AD IS LOAD");
										adMob_interstitial.show();
									} else {
										Log.i("ADMOB", "AD IS NOT LOAD");
										ShowMenu();
									}
								}
							});

							// This replaces any listener set by displayInterstitial, so closing
							// the ad now leads to the menu instead of only clearing
							// show_admob_interstitial.
							adMob_interstitial.setAdListener(new AdListener() {

								@Override
								public void onAdClosed() {
									ShowMenu();
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				return false;
			}
		};

		//BOTAO AUTOPLAY
		btnAuto = new Sprite(713, 288, btnAutoRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Credit is saved on every touch event, including moves and releases, before any
				// checks.
				dbase.SetCredito(GameHalloween25L.this.credito);
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canTouch && !jogaAuto && credito >= aposta) {
					canTouch = false;
					jogaAuto = true;
					ShowAuto();
					JogaAuto();
				} else if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && !canTouch && jogaAuto && animSlot[5].isAnimationRunning()) {
					RemoveAuto();
					jogaAuto = false;
				}

				return false;
			}
		};

		//BOTAO MUDA VALOR DA APOSTA
		btnAposta = new Sprite(713, 192, btnApostaRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
					// apBet cycles from 1 to confAposta. With confAposta 10, a press at 10 gives
					// 11, which wraps to 1.
					apBet++;

					if (apBet > confAposta) {
						apBet = 1;
					}

					SetBet();

					linhaSound.play();
				}

				return false;
			}
		};

		//BOTAO MUDA VALOR DA LINHAS
		btnLinha = new Sprite(713, 96, btnLinhaRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!jogaAuto) {
					// While a prize can be doubled and normal touch is off, this button opens the
					// double screen instead of changing lines.
					if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {
						ShowDobra();
					} else {
						if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
							// lineBet cycles 1, 5, 9, 15, 25, then back to 1. Any other value is
							// left unchanged. Each step removes the drawn lines and pauses the
							// calling thread for 200 ms before the value changes.
							switch (lineBet) {
							case 1:
								try {
									RemoveLines();
									RemoveLineCrop();
									Thread.sleep(200);
									lineBet = 5;
								} catch (Exception e) {
									e.printStackTrace();
								}

								break;
							case 5:
								try {
									RemoveLines();
									RemoveLineCrop();
									Thread.sleep(200);
									lineBet = 9;
								} catch (Exception e) {
									e.printStackTrace();
								}

								break;
							case 9:
								try {
									RemoveLines();
									RemoveLineCrop();
									Thread.sleep(200);
									lineBet = 15;
								} catch (Exception e) {
									e.printStackTrace();
								}

								break;
							case 15:
								try {
									RemoveLines();
									RemoveLineCrop();
									Thread.sleep(200);
									lineBet = 25;
								} catch (Exception e) {
									e.printStackTrace();
								}

								break;
							case 25:
								try {
									RemoveLines();
									RemoveLineCrop();
									Thread.sleep(200);
									lineBet = 1;
								} catch (Exception e) {
									e.printStackTrace();
								}

								break;
							}
						}
	
						linhaSound.play();
						SetLine();
						SetAposta();
					}
				}

				return false;
			}
		};

		//BOTAO TABELA DE PREMIOS
		btnTabela = new Sprite(713, 0, btnTabelaRegion) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
					ShowTabela();
				}

				return false;
			}
		};

	}

	/**
	 * The pending prize is added to credit and saved before premio is cleared, so it carries over
	 * to the menu. Both fields must be non-null.
	 */
	public void ShowMenu() {
		credito += premio;
		dbase.SetCredito(credito);
		premio = 0;
		dbase.SetReplayStatus(0);
		Intent i = new Intent(GameHalloween25L.this, PainelScreen.class);
		i.putExtra("notload", true);						
		// finish() keeps this game screen off the back stack once the panel opens.
		startActivity(i);
		finish();
	}

	/**
	 * Depends on menu, apBet, bonusToCall and cFont, so they must be set before this is called.
	 */
	public void InitCaldeirao() {
		//INICIALIZANDO SPRITES PARA O MODO CALDEIRAO DE BONUS.
		caldBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		caldBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.caldBgAtlas, this, "halloween/" + menu + "telab2b.png", 0, 0);
		caldAnimAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);
		caldAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.caldAnimAtlas, this, "halloween/" + menu + "cal.png", 0, 0, 5, 5);

		//SPRITES DE TEXTOS
		numAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.DEFAULT);
		numRegion = new TextureRegion[9];

		numRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "50.png", 0, 0);
		numRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "75.png", 77, 0);
		numRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "100.png", 156, 0);
		numRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "150.png", 272, 0);
		numRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "200.png", 0, 51);
		numRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "250.png", 96, 51);
		numRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "500.png", 192, 51);
		numRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "1000.png", 286, 51);
		numRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.numAtlas, this, "halloween/" + menu + "bonus.png", 0, 93);

		//CARREGANDO TEXTURAS PARA OS SPRITES.
		this.mEngine.getTextureManager().loadTexture(this.caldBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.caldAnimAtlas);
		this.mEngine.getTextureManager().loadTexture(this.numAtlas);

		//INICIANDO VARIAVEIS.
		caldCanTouch = true;
		caldAnimTouched = new boolean[5];
		caldAnimTouched[0] = false;
		caldAnimTouched[1] = false;
		caldAnimTouched[2] = false;
		caldAnimTouched[3] = false;
		caldAnimTouched[4] = false;

		// The bonus pot scales with the bet, e.g. apBet 3 and bonusToCall[1] 2 give caldBns 6.
		caldBns = apBet * bonusToCall[1];
		// Index 8 is the "bonus.png" region in numRegion.
		caldPrizeIndex = 8;

		//ADICIONANDO AO SPRITE DO BACKGROUND A SUA IMAGEM.
		caldBgSpr = new Sprite(0, 0, caldBgRegion);

		caldAnim = new AnimatedSprite[5];

		// Each cauldron gets its own deepCopy of the tiled region so their animation frames change
		// independently. The five sprites sit 150 px apart.
		caldAnim[0] = new AnimatedSprite(25, 84, caldAnimRegion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && caldCanTouch) {
					EscolheCaldeirao(0);
				}

				return false;
			}
		};

		caldAnim[1] = new AnimatedSprite(175, 84, caldAnimRegion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && caldCanTouch) {
					EscolheCaldeirao(1);
				}

				return false;
			}
		};

		caldAnim[2] = new AnimatedSprite(325, 84, caldAnimRegion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && caldCanTouch) {
					EscolheCaldeirao(2);
				}

				return false;
			}
		};

		caldAnim[3] = new AnimatedSprite(475, 84, caldAnimRegion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && caldCanTouch) {
					EscolheCaldeirao(3);
				}

				return false;
			}
		};

		caldAnim[4] = new AnimatedSprite(625, 84, caldAnimRegion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_DOWN && caldCanTouch) {
					EscolheCaldeirao(4);
				}

				return false;
			}
		};

		//INICIALIZANDO SPRITES DE NUMEROS.
		numSpr = new Sprite[9];

		for (int i = 0; i < 9; i++) {
			numSpr[i] = new Sprite(0, 0, numRegion[i]);
		}

		// These texts hold at most 6 characters.
		caldBonus = new ChangeableText(200, 369, cFont, "0", 6);
		caldCredito = new ChangeableText(200, 407, cFont, "0", 6);
		caldPremio = new ChangeableText(200, 443, cFont, "0", 6);
	}

	/**
	 * Needs add_admob_interstitial to have run first, since adMob_interstitial is used without a
	 * null check.
	 */
	protected void displayInterstitial() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (adMob_interstitial.isLoaded() && show_admob_interstitial) {
					Log.i("ADMOB", "AD IS LOAD");
					adMob_interstitial.show();
				} else {
					Log.i("ADMOB", "AD IS NOT LOAD");
				}
			}

		});

		adMob_interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// After one ad closes, later calls show nothing until show_admob_interstitial is
				// set true again.
				show_admob_interstitial = false;
			}
		});

	}

	InterstitialAd adMob_interstitial;
	/**
	 * Starts false, so no interstitial is shown until it is set true.
	 */
	boolean show_admob_interstitial = false;

	/**
	 * Loading runs asynchronously, and isLoaded() stays false until the request completes.
	 */
	void add_admob_interstitial() {
		adMob_interstitial = new InterstitialAd(this);
		adMob_interstitial.setAdUnitId(this.getString(R.string.adMob_interstitial));

		AdRequest.Builder builder = new AdRequest.Builder();
		adMob_interstitial.loadAd(builder.build());
	}
}
