package com.zalvara.slotsaga;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.IllegalSelectorException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Activity for the Halloween 25-line slot game: reels, pay tables, auto play and the pumpkin and
 * cauldron bonus screens. Credit, prize and bet are kept as Integer fields and unboxed in the
 * arithmetic.
 *
 * Activity that owns the reel scene and the bonus scenes. Each Show method switches mEngine to its
 * scene and re-adds the children in draw order.
 */
public class GameHalloween25L extends BaseGameActivity {

    public static final int cameraWidth = 800;
    public static final int cameraHeight = 480;

    private TextureRegion splashRegion;
    private Sprite splash;

    public BitmapTextureAtlas backgroundAtlas;
    public TextureRegion backgroundRegion;

    public BitmapTextureAtlas btnAtlas,btnAtlas2;
    public TextureRegion btnApostaRegion;
    public TextureRegion btnJogaRegion;
    public TextureRegion btnLinhaRegion;
    public TextureRegion btnTabelaRegion;
    public TextureRegion btnAutoRegion;
    public TextureRegion btnMenuRegion;
    public TextureRegion btnPararRegion;

    public BitmapTextureAtlas btnOffAtlas;
    public TextureRegion btnOffRegion;

    public TextureRegion jogaAutoRegion,btnVoltarRegion;

    public Sprite btnParar,btnAposta,btnTabela,btnAuto,btnJoga,btnLinha,btnMenu,btnOff,btnVoltar,jogaAutoSpr;

    public BitmapTextureAtlas slotsAtlas,jogaAutoAtlas;
    public TiledTextureRegion slotsRegion;

    public BitmapTextureAtlas animSlotAtlas;

    public BitmapTextureAtlas betFontAtlas,lineFontAtlas,cFontAtlas,pagaAtlas,pFontAtlas;
    public Font betFont,lineFont,pFont;

    public ChangeableText creditoText,apostaText,lineText,premioText,pagaText,paga2Text,pagoText;
    public ChangeableText betText;

    public TiledTextureRegion animSlotRegion;

    public BitmapTextureAtlas dobraAtlas,mAnimAtlas;
    public TiledTextureRegion dobraRegion,mAnimRegion,dadoAnimRegion;

    public Scene scene,dobraScene, morangoScene, aboboraScene, roletaScene,caldeiraoScene,dadosScene;
    public Camera camera;
    public TextureRegion dobraBgRegion,dadoBgRegion;
    public Sprite dobraBg,dobrouSpr, dadoBgSpr;
    public AnimatedSprite dobraSpr;

    public PathModifier.Path path[];
    private LoopEntityModifier rotationModifier;

    public Sprite background, pagaBgSpr, pagoSpr, pagaSpr;
    public TextureRegion pagaRegion;
    public TextureRegion pagoRegion;
    public Sprite[] line;
    public Sprite[] lineCrop;
    public TextureRegion[] lineRegion,lineCropRegion;
    public BitmapTextureAtlas line1Atlas,line5Atlas,line9Atlas,line15Atlas,line20Atlas,line25Atlas,numAtlas;

    public BitmapTextureAtlas dobraBgAtlas,dadoAtlas;
    public BitmapTextureAtlas moraBgAtlas, roletaBgAtlas, roletaAtlas;
    public TextureRegion moraBgRegion;
    public Sprite moraBgSpr;
    public AnimatedSprite mAnim[],miAnim[];
    public AnimatedSprite moraAnim[];
    public AnimatedSprite[] dadoAnim;

    public BitmapTextureAtlas anbAnimAtlas, anbBgAtlas;
    public TiledTextureRegion anbAnimRegion;
    public TextureRegion anbBgRegion;
    public Sprite anbBgSpr;

    public BitmapTextureAtlas caldAnimAtlas, caldBgAtlas;
    public TiledTextureRegion caldAnimRegion;
    public TextureRegion caldBgRegion;

    public TextureRegion roletaBgRegion, roletaRegion;
    public Sprite roletaBgSpr, roletaSpr;

    public boolean anbAnimTouched[], moraAnimTouched[], mAnimTouch[], roletaCanTouch, dobraCanTouch, moraCanTouch, anbCanTouch;

    public ChangeableText moraCredito, moraPremio, anbCredito, anbPremio, anbBonus;
    public ChangeableText moraBonus, roletaPremio, dobraCredito, dobraPremio, dadoPremio;
    public ChangeableText[] moraNum;

    public boolean[] caldAnimTouched;
    public boolean dadoCanTouch;
    public boolean caldCanTouch;
    public ChangeableText caldCredito, caldPremio, caldBonus;
    public int caldBns;

    public int escolha, moraBns;
    public Integer caldPrizes[] = { 0, 1, 2, 3, 8};
    public Integer caldPrizeValues[] = { 50, 75, 100, 150};
    public int caldPrizeIndex;

    public int anbPrizeIndex;
    public Integer anbPrizes[] = { 3, 4, 5, 6, 7};
    public Integer anbPrizeValues[] = { 0, 0, 0, 150, 200, 250, 500, 1000};
    public int anbBns;

    public Integer moraPrizes[] = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 6};
    public Integer moraPrizeValues[] = { 2, 5, 10, 20, 50, 100, 0};

    public long[] frameDuration = { 180, 180 };

    public boolean canDouble;
    public boolean canSkip;
    public boolean enterMenu = false;

    int dobraQtd = 0;

    public String menu;

    String idioma = "en";
    public String dispositivo;


    public Double acumMin, acumMed, acumMax, acupor;

    public ChangeableText acumMinText, acumMedText, acumMaxText;
    public Sound acumuladoSound, playSound, bonusSelSound, moranSound, bWinSound, bonusEndSound, premioSound,linhaSound;
    public boolean bonusShow;
    public boolean saiAcum;
    public boolean bonusFim = false;
    public boolean premiacao = false;
    public boolean verificando = false;

    public String jogoEscolhido = "Halloween 25";

    public int plna[][];
    public Integer premio;
    public Integer aposta;
    public Integer apBet;
    public Integer lineBet;
    public Integer rBonus;
    public Integer credito;

    public Random rand;


    Runnable mRunnable;
    public int bloqueado = 50;
    boolean keyboard = true;
    public int destrava = 0;
    private double score = 0;
    long jogadas = 0;

    public boolean jogaAuto;
    public boolean paga;

    public Integer dPremio;
    boolean podePagar = false;

    public int morangosEscolha = 0;

    public int bonusReplay = 0;

    public int valorPulso = 0;
    public int valorTmp = 0;


    public GeneratorNew gen = new GeneratorNew();

    public boolean displayMode;

    public Sound bonusSound;

    Handler mHandler = new Handler();

    int demoStep = 0;
    boolean showDemo = false;


    int curTab = -1;

    SharedPreferences.Editor ed;

    SharedPreferences sp;

    Scene.IOnSceneTouchListener oldTouch;


    Tracker t;

    ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(5);
    ScheduledThreadPoolExecutor stcg = new ScheduledThreadPoolExecutor(5);

    /**
     * Loads the Dobra textures and builds its sprites and texts. It needs menu and cFont to be set
     * first, because asset paths and both text fields depend on them. Nothing is attached to a
     * scene here.
     */
    private void InitDobra() {
        // --------------------------- Dobra
        dobraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        // The background sits at x 0 and the Voltar image at x 800 in the same 1024-wide atlas, so
        // the Voltar image must be at most 224 px wide to fit beside it.
        dobraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "halloween/" + menu + "telad.png", 0, 0);
        btnVoltarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "halloween/" + menu + "voltar.png", 800, 0);

        mAnimAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        // Read as 5 columns by 8 rows, giving 40 tiles shared by the four touchable cards.
        mAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimAtlas, this,"halloween/" + menu + "mii.png", 0, 0, 5, 8);
        mEngine.getTextureManager().loadTexture(dobraBgAtlas);
        mEngine.getTextureManager().loadTexture(mAnimAtlas);

        dobraBg = new Sprite(0, 0, dobraBgRegion);
        btnVoltar = new Sprite(560, 412, btnVoltarRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Clearing dobraCanTouch first makes a second tap a no-op. The card handlers also
                // test it, so no card can be picked once collecting starts.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dobraCanTouch) {
                    dobraCanTouch = false;
                    // With nothing won, the screen closes at once and the count-up below is
                    // skipped.
                    if (premio <= 0) {
                        ExitDobra();
                        return false;
                    }
                    // count the prize down into the credit in steps
                    int creditoTmp = credito;
                    int premioTmp = premio;
                    int parcela;
                    // Each pass moves one step from premioTmp to creditoTmp. The step is the
                    // largest of 5000, 1000, 500, 100, 50 or 10 that premioTmp strictly exceeds,
                    // else 1, so premioTmp lands exactly on 0 and never goes below. For example,
                    // 1234 goes down by 1000, 100, 100, 10, 10, 10, 1, 1, 1, 1: ten passes. A
                    // value equal to a bound takes the next smaller step, so 1000 is counted down
                    // in steps of 500 and then 100.
                    while (true) {
                        if (premioTmp > 5000)
                            parcela = 5000;
                        else if (premioTmp > 1000)
                            parcela = 1000;
                        else if (premioTmp > 500)
                            parcela = 500;
                        else if (premioTmp > 100)
                            parcela = 100;
                        else if (premioTmp > 50)
                            parcela = 50;
                        else if (premioTmp > 10)
                            parcela = 10;
                        else
                            parcela = 1;

                        // The real credito gets the whole prize on the first pass, and premio is
                        // then zero. Later passes add nothing to it, so creditoTmp and premioTmp
                        // only drive the displayed count.
                        credito = credito + premio;

                        dbase.SetReplayStatus(0);

                        SetDobraCredito(credito);
                        premio = 0;
                        SetDobraPremio(premio);

                        creditoTmp += parcela;
                        premioTmp -= parcela;

                        try {
                            SetDobraPremio(premioTmp);
                            SetDobraCredito(creditoTmp);
                            // The pause is 50 ms between steps, so the 1234 example shows for
                            // about 450 ms before the last step.
                            if (premioTmp >= 1)
                                Thread.sleep(50);
                            else {

                                mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        ExitDobra();
                                    }
                                };
                                // The finished totals stay on screen for 1.5 s before the screen
                                // closes. The runnable is kept in mRunnable, so it can be found
                                // again later.
                                mHandler.postDelayed(mRunnable, 1500);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so it still reaches the other touch
                // areas and the scene.
                return false;
            }
        };
        dobraCanTouch = true;

        // There is one flag per card, and each card can be picked only once per Dobra setup.
        mAnimTouch = new boolean[4];
        mAnimTouch[0] = true;
        mAnimTouch[1] = true;
        mAnimTouch[2] = true;
        mAnimTouch[3] = true;

        mAnim = new AnimatedSprite[4];
        // The cards sit 159 px apart at x 94, 253, 412 and 571, all at y 88. miAnim uses the same
        // positions.
        mAnim[0] = new AnimatedSprite(94, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[0] && dobraCanTouch) {
                    mAnimTouch[0] = false;
                    ClickDobra(0);
                }
                return false;
            }
        };

        mAnim[1] = new AnimatedSprite(253, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[1] && dobraCanTouch) {
                    mAnimTouch[1] = false;
                    ClickDobra(1);
                }
                return false;
            }
        };

        mAnim[2] = new AnimatedSprite(412, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[2] && dobraCanTouch) {
                    mAnimTouch[2] = false;
                    ClickDobra(2);
                }
                return false;
            }
        };

        mAnim[3] = new AnimatedSprite(571, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[3] && dobraCanTouch) {
                    mAnimTouch[3] = false;
                    ClickDobra(3);
                }
                return false;
            }
        };

        miAnim = new AnimatedSprite[4];
        // Each overlay gets its own deepCopy. In this engine the current tile is held by the
        // region, so this lets each overlay show a frame apart from the cards and from each other.
        miAnim[0] = new AnimatedSprite(94, 88, mAnimRegion.deepCopy());
        miAnim[1] = new AnimatedSprite(253, 88, mAnimRegion.deepCopy());
        miAnim[2] = new AnimatedSprite(412, 88, mAnimRegion.deepCopy());
        miAnim[3] = new AnimatedSprite(571, 88, mAnimRegion.deepCopy());

        // Each field holds at most 6 characters, so values up to 999999 show in full.
        dobraCredito = new ChangeableText(215, 13, cFont, "0", 6);
        dobraPremio = new ChangeableText(500, 13, cFont, "0", 6);

        // The 03_ asset set needs black text on its background.
        if (menu.equalsIgnoreCase("03_")) {
            dobraPremio.setColor(0f, 0f, 0f);
            dobraCredito.setColor(0f, 0f, 0f);
        }
    }

    /**
     * Formats with exactly two decimals, using the default locale's separator. For example, 12.5
     * gives 12.50 and 0.456 gives 0.46. At most four integer digits are kept, dropping the higher
     * ones, so values should stay below 10000.
     */
    private String formatDouble(Double nToFormat) {
        DecimalFormat f = new DecimalFormat();
        f.setMinimumFractionDigits(2);
        f.setMaximumFractionDigits(2);
        f.setMinimumIntegerDigits(1);
        f.setMaximumIntegerDigits(4);
        // No value ever has more than four integer digits, so a group size of 6 means no grouping
        // separator is ever shown.
        f.setGroupingSize(6);

        return f.format(nToFormat);
    }
	
	public void AnimSlot() {			
				
			
			for (int i = 0; i < 6; i++) {
	            // Re-attaches any reel animation that is no longer a child of the scene before it
	            // is animated again.
	            if (this.scene.getChildIndex(animSlot[i]) < 0) { 
	                	try{	                		
	                		this.scene.detachChild(animSlot[i]);
	                		this.scene.attachChild(animSlot[i]);
	                	} catch (IllegalStateException e) {	                    	
	                		this.scene.detachChild(animSlot[i]);
	                		this.scene.attachChild(animSlot[i]);
	                		
	                	}
	                }
	          
			}
	    	
	    	
			SetDbValues();
	 		SetDbLeitura(2, aposta);  
			
	        SetPago(0);		
	        RemoveLines();
	        RemoveDobraSpr();	     
	        removeAnimSlotWin();
	        bonusShow = false;
	        canDouble = false;	        
	        		
        
	        // A zero duration skips that frame, so each reel shows a different subset of frames.
	        animSlot[0].animate(new long[]{70,0,70,0,0,0,0,0,0,0}, 1, new AnimatedSprite.IAnimationListener(){
        		@Override
        		public void onAnimationEnd(AnimatedSprite pAnimatedSprite){	        			
    				// Removal is deferred to the update thread so the scene is not changed from
    				// inside the animation callback.
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {        						
    						removeAnimSlot(0);
                            // Skipping becomes possible once the first reel has finished.
                            canSkip = true;	
    					}            					
    				});
        		}	        		
	        	 
	        });

	        animSlot[1].animate(new long[]{0,70,0,70,0,70,0,0,0,0}, 1, new AnimatedSprite.IAnimationListener(){
    			@Override
    			public void onAnimationEnd(AnimatedSprite pAnimatedSprite){					
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {				
    						removeAnimSlot(1);	
    					}            					
    				});	
    			}	        		
       	 
      		});	
	        
	        animSlot[2].animate(new long[]{0,0,70,0,70,0,70,0,70,0}, 1, new AnimatedSprite.IAnimationListener(){
    			@Override
    			public void onAnimationEnd(AnimatedSprite pAnimatedSprite){					
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {				
    						removeAnimSlot(2);	
    					}            					
    				});	
    			}	        		
       	 
      		});	
	        
	        animSlot[3].animate(new long[]{0,70,0,70,0,70,0,70,0,70}, 1, new AnimatedSprite.IAnimationListener(){
    			@Override
    			public void onAnimationEnd(AnimatedSprite pAnimatedSprite){					
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {				
    						removeAnimSlot(3);	
    					}            					
    				});	
    			}
       	 
      		});	
	        
	        animSlot[4].animate(new long[]{70,0,70,0,70,0,70,0,70,70}, 1, new AnimatedSprite.IAnimationListener(){
    			@Override
    			public void onAnimationEnd(AnimatedSprite pAnimatedSprite){					
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {				
    						removeAnimSlot(4);	
    					}            					
    				});	
    			}
       	 
      		});	
	        
	        // The last reel's callback ends the spin: it restores touch, checks wins, feeds the
	        // jackpot and clears verificando.
	        animSlot[5].animate(new long[]{70,70,70,70,0,0,70,70,70,70}, 1, new AnimatedSprite.IAnimationListener(){
    			@Override
    			public void onAnimationEnd(AnimatedSprite pAnimatedSprite){	
    				
    				
    				GameHalloween25L.this.runOnUpdateThread(new Runnable() {
                        @Override
    					public void run() {				
                            if (!jogaAuto)
                                canTouch = true;

                            // A pending jackpot blocks both spinning and doubling, even when not
                            // in auto play.
                            if (saiAcum)
                            {
                            	canTouch = false;
                                canDouble = false;
                            }
                              
                            
    						removeAnimSlot(5);
    						Verifica();
    						
    						// The part of the bet not returned goes to the jackpot. Example: bet
    						// 25, prize 10 adds 15. Nothing is added when the prize covers the
    						// bet.
    						if(aposta > premio) {
    							int acumtmp = aposta-premio;
    							SetAcumulado(acumtmp);
    						}    						
    						
    						mRunnable = new Runnable() {
    						     public void run() {
    						         verificando = false;
    						     }
    						};
    						
    						// verificando is cleared 200 ms later, not at once.
    						mHandler.postDelayed(mRunnable, 200);
        					
    					}            					
    				});	
    			}
       	 
      		});
		
	}


	 public void CallBonus() {
	        bonusShow = true;
	        jogaAuto = false;
	        RemoveAuto();
			canTouch = false;
	        // Only the first pending bonus, in order 0..3, is shown per call. With none pending,
	        // bonusFim is set instead.
	        if (bonusToCall[0] > 0)
	        {
	            ShowMorango();
	        }
	        else if (bonusToCall[1] > 0)
	        {
	            ShowCaldeirao();
	        }
	        else if (bonusToCall[2] > 0)
	        {
	            ShowRoleta();
	        }
	        else if (bonusToCall[3] > 0)
	        {
	            ShowDados();
	        }
	        else
	        {
	        	bonusFim = true;

	        }
	    }
	 
	 public void ClickDobra(final int idObj)
     {
		 dbase.SetReplayStatus(0);
		 try{
 			// Detaching and re-attaching moves the chosen sprite to the end of the child list, so
 			// it draws above the others.
 			this.dobraScene.detachChild(miAnim[idObj]);
             this.dobraScene.attachChild(miAnim[idObj]);	                						
     	} catch (IllegalStateException e) {
     		e.printStackTrace();
     	} 
			 		
         dobraCanTouch = false;
         
         
         boolean ganhaDobra=false;
         // sorteioDobra is 0..9. In the first branch 7..9 wins (30%), and only while fewer than 3
         // doubles in a row have been won. Otherwise 5..9 wins (50%) with no streak limit.
         int sorteioDobra = rand.nextInt(10);
         
         if (!gen.downDificult(0))
         {        	
            if (sorteioDobra >= 7 && dobraQtd < 3)
            {
                ganhaDobra = true;
            }
            else
            {
                ganhaDobra = false;
            }	             
         }
         else if (sorteioDobra >= 5)
         {
             ganhaDobra = true;
         }
         else
         {
             ganhaDobra = false;
         }

         // Doubling stops once the prize reaches 100000, so a win at that level is treated as a
         // loss.
         if (ganhaDobra && premio < 100000)
         {
        	 dobraQtd++;
        	 bWinSound.play();
             AnimatedSprite sprite = miAnim[idObj];                 
             // Zero-length frames are skipped: the win shows frames 12..25 at 90 ms and the loss
             // frames 26..37.
             sprite.animate(new long[]{0,0,0,0,0,0,0,0,0,0,0,0,90,90,90,90,90,90,90,90,90,90,90,90,90,90,0,0, 0,0,0,0,0,0,0,0,0,0,0,0}, false, new AnimatedSprite.IAnimationListener(){
			    @Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {  
			    	dobraCanTouch = true;
			    	// The prize doubles only when the win animation ends, e.g. 50 becomes 100.
			    	// dobraCanTouch stays false until then, so a second tap cannot double twice.
			    	premio = premio*2;
			    	SetDobraPremio(premio);
				}
			});
         }
         else
         {
        	 // A loss clears the prize and the streak, then leaves the double screen 1.5 s after
        	 // the animation.
        	 dobraQtd = 0;
        	 premio = 0;
        	 SetDobraPremio(premio);
        	 AnimatedSprite sprite = miAnim[idObj];
             sprite.animate(new long[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,90,90,90,90,90,90,90,90,90,90,90,90,0,0}, false, new AnimatedSprite.IAnimationListener(){
			    @Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {  
			    	mRunnable = new Runnable() {
					     public void run() {
					         ExitDobra();						         
					     }
					};
					
					mHandler.postDelayed(mRunnable, 1500);

				}
			});
        	 
         }
       }
	 
	/**
	 * Returns true while the payout ratio (credit + paid out + valor) / taken in, as a percentage,
	 * is at or below dbase.dificul. Example: in 1000, credit 200, out 500, valor 100 gives 80%, so
	 * it passes with dificul 85.
	 */
	public boolean calcbonus(int valor)
	{
		boolean permitido = false;
		
		// GetLeitura fills dbase.leitura, so each value must be copied out before the next read
		// overwrites it.
		dbase.GetLeitura(0);
		int entrada = dbase.leitura;
		
		dbase.GetLeitura(1);
		int saida = dbase.leitura;
		
		int tmp = dbase.GetCredito() + saida + valor;
		
		Double porc= 0.0;
		
		// With nothing taken in, porc stays 0 and the check passes for any non-negative dificul.
		if (entrada>0){
			porc = (100 * ((double) tmp / entrada));			
		}
		
		Log.d("ADebugTag", "Porcentagem Atual: " + Double.toString(porc));
		
		if (porc<=dbase.dificul)		
		{
			permitido=true;
		}
		else
		{
			permitido=false;
		}
		
		return permitido;
	}
	
	/**
	 * Same ratio check as calcbonus, but credit is left out. Example: saida 400 + valor 100 over
	 * entrada 1000 gives 50%.
	 */
	public boolean calcbonusRoleta(int valor, Double entrada, Double saida, Double dificuldade)
	{
		boolean permitido = false;		
		
		Double tmp, porc;
		tmp = saida + valor;
		
		porc = 0.0;		
		
		if (entrada > 0)
		{
			porc = (100 * (tmp / entrada));
		}		
		
		if (porc<=dificuldade)
		{
			permitido=true;
		}
		else
		{
			permitido=false;
		}
		
		return permitido;
	}

	 public void CreateMora(final int a, final float x, final float y) {
		 	
			moraAnim[a] = new AnimatedSprite(x, y, this.mAnimRegion.deepCopy()) {
		        @Override
		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
		        	
		        	
		            if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (moraCanTouch)) {
		            	if (!moraAnimTouched[a])
		                {
		                	moraAnimTouched[a] = true;
		            		EscolheMorango(a);	             
		            		
		                }      	
		            	

		            }
		            // Returning false leaves the touch unconsumed, and each strawberry can be
		            // picked only once.
		            return false;
		        }
		    };	
}
	 
	 /**
	  * The demo cycles through 1, 5, 9, 15 and 25 lines every 2 s, then three table pages (5 s, 2
	  * s, 2 s), then starts again.
	  */
	 public void DisplayMode() {
		 if (showDemo){
			 canTouch = false;
			 displayMode = true;		 
			 
			 
			 int tempo = 2000;
			 
			 
			switch (demoStep) {
				case 0:
					RemoveLines();
			       	RemoveLineCrop();
					lineBet = 1;
					SetLine();
					demoStep++;
					break;
				case 1:
					RemoveLines();			       	
					RemoveLineCrop();					
					lineBet = 5;
					SetLine();	
					demoStep++;
					break;
					
				case 2:
					RemoveLines();
			       	RemoveLineCrop();			       	
					lineBet = 9;
					SetLine();
					demoStep++;
					break;
					
					
				case 3:
					RemoveLines();
			       	RemoveLineCrop();			       	
					lineBet = 15;
					SetLine();					
					demoStep++;
					break;
					
				case 4:
					RemoveLines();
			       	RemoveLineCrop();			       	
					lineBet = 25;
					SetLine();					
					demoStep++;
					break;					
					
				case 5:
					ShowTabela();
					tempo = 5000;
					demoStep++;
					break;
				
				case 6:
					ShowTabela();
					tempo = 2000;
					demoStep++;
					break;
				
				case 7:
					ShowTabela();
					tempo = 2000;
					demoStep = 0;
					break;
					

				default:
					break;
			}
			 
			// next demo step after the chosen delay; its timer ends once the step has run
			final Timer next = new Timer();
			next.schedule(new TimerTask() {
			    public void run() {
			    	next.cancel();
			    	DisplayMode();			    	
			    }
			}, tempo);
		 }		  
	  }

	/**
	 * Attach order sets draw order, so the background must be attached first to stay behind
	 * everything.
	 */
	public void DrawAll() {
		System.out.println("Draw");
		
		DrawBackground();		
		DrawSlots(); 
		DrawLines(lineBet);
        DrawButtons();
        DrawFont();
		ShowPago();
	}

	
	public void DrawBackground() {
		this.scene.attachChild(this.background);
	}
	
	public void DrawButtons() {
		this.scene.attachChild(this.btnMenu);
		this.scene.registerTouchArea(this.btnMenu);
		this.scene.attachChild(this.btnOff);
		this.scene.registerTouchArea(this.btnOff);
		
		this.scene.attachChild(this.btnJoga);
		this.scene.attachChild(this.btnAuto);
		this.scene.attachChild(this.btnAposta);
		this.scene.attachChild(this.btnLinha);
		this.scene.attachChild(this.btnTabela);
		
		this.scene.registerTouchArea(this.btnJoga);
		this.scene.registerTouchArea(this.btnAuto); 
		this.scene.registerTouchArea(this.btnAposta); 
		this.scene.registerTouchArea(this.btnLinha); 	
		this.scene.registerTouchArea(this.btnTabela); 
		
	}
	
	public void DrawFont() {
    	this.scene.attachChild(this.lineText);
    	this.scene.attachChild(this.betText);
		this.scene.attachChild(this.apostaText);
		this.scene.attachChild(this.creditoText);
		this.scene.attachChild(this.premioText);
		
		this.scene.attachChild(this.acumMinText);
		this.scene.attachChild(this.acumMedText);
		this.scene.attachChild(this.acumMaxText);

		SetAposta();
	    SetCredito();		
	    SetPremio();
	    
	    SetAcumMin();
	    SetAcumMed();
	    SetAcumMax();
		
	}
	
	public void DrawLineCrop(int qtdLinhas)
    {
        for (int c = 0; c < qtdLinhas; c++)
        {                
            // Only crops not already attached are added, so repeated calls do not attach one
            // twice.
            if (this.scene.getChildIndex(lineCrop[c]) < 0) 
            {            
                try{
                    this.scene.attachChild(lineCrop[c]);
                } catch (Exception e) {
                    
                } 
            }
        }        
    }
	
    public void DrawLines(int qtdLinhas) {
    	
        for (int c = 0; c < qtdLinhas; c++) {                
            try {
                this.scene.attachChild(line[c]);
            } catch (Exception e) {
                
            }
        }
    }
	
	public void DrawSlots() {
		 for (int e = 0; e < 5; e++) {
			 
	            for (int l = 0; l < 3; l++) {
	            	try {
	            		this.scene.attachChild(slots[e][l]);     
	            	} catch (Exception ex) {
	            		
	            	}
	            }	           
	        }
		 
		 // Fills the 5 reels x 3 rows with random symbol indexes 0..9.
		 for (int a = 0; a < 5; a++) 
         {
         	SetSlot(a, rand.nextInt(10), rand.nextInt(10), rand.nextInt(10));
         }
	}
	
	public void EscolheAbobora(final int anbAnimIDEsc)
	{
		bonusSelSound.play();

        // Blocks further pumpkin picks while this one plays.
        anbCanTouch = false;
        dbase.SetBonusToCall(0);
        
        anbAnimTouched[anbAnimIDEsc] = true;
        
        // Frames 0..5 keep a zero duration and are skipped. Playback runs 6..16 at 50 ms, 17 at 80
        // ms and 18..35 at 50 ms, about 1.5 s in all.
        long[] fps =  new long[36];
        
        fps[6] = fps[7] = fps[8] = fps[9] = fps[10] = fps[11] = fps[12] = fps[13] = fps[14]
        		= fps[15] = fps[16] = 50;
        
        fps[17] = 80;
        
        fps[18] = fps[19] = fps[20] = fps[21] =fps[22] = fps[23] = fps[24] = fps[25] = fps[26] =
        		fps[27] = fps[28] = fps[29] = fps[30] = fps[31] = fps[32] = fps[33] = fps[34] = fps[35] = 50;
        
        
        AnimatedSprite sprite = anbAnim[anbAnimIDEsc];              
        
        
        sprite.animate(fps, 0, new AnimatedSprite.IAnimationListener(){
		    @Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {  
		    	SetAnbNum(anbAnimIDEsc);
			}
	  });
		
	}
	
	public void EscolheCaldeirao(final int caldAnimIDEsc)
	{
		bonusSelSound.play();

        caldCanTouch = false;
        dbase.SetReplayStatus(0);
        
        caldAnimTouched[caldAnimIDEsc] = true;
        
        // Frames 0..15 are skipped, and 16..24 play at 80 ms each, about 0.72 s.
        long[] fps =  new long[25];
        
        fps[16] = 80;
        
        fps[17] = fps[18] = fps[19] = fps[20] =fps[21] = fps[22] = fps[23] = fps[24] = 80;
        
        
        AnimatedSprite sprite = caldAnim[caldAnimIDEsc];              
        
        
        sprite.animate(fps, 0, new AnimatedSprite.IAnimationListener(){
		    @Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {  
		    	SetCalNum(caldAnimIDEsc);
			}
	  });
		
	}
	
	/**
	 * Holds only the latest die's modifier, and each pick replaces it.
	 */
	private LoopEntityModifier dadoModifier; 
	public void EscolheDado(final int dadoAnimIDEsc)
	{
		bonusSelSound.play();

        dadoCanTouch = false;
        dbase.SetReplayStatus(0);

        
         dadoAnim[dadoAnimIDEsc].animate(15L);
            IEntityModifier[] modifiers = new IEntityModifier[1];
			
			// The die follows its own path for 0.7 s, and its result is set only when the path
			// finishes.
			modifiers[0] = new PathModifier(0.7f, path[dadoAnimIDEsc]);
			
			dadoModifier = new LoopEntityModifier(new SequenceEntityModifier(modifiers),
                    1, new IEntityModifier.IEntityModifierListener() {

                        @Override
						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                        	SetDado(dadoAnimIDEsc);
						}

                        @Override
						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
							
						}
                       
                    });
            
            dadoAnim[dadoAnimIDEsc].registerEntityModifier(dadoModifier);
	       
	        }
	
	
	public void EscolheMorango(final int escolha)
	{
		morangosEscolha++;
		// Touch stays off until the prize animation ends, so a second pick cannot start during the
		// first.
		moraCanTouch=false;
		// The prize is the table value for the chosen slot times apBet times bonusToCall[0], e.g.
		// 5 × 2 × 3 = 30. Any null Integer here throws on unboxing.
		Integer valorPremio = moraPrizeValues[moraPrizes[escolha]] * apBet * bonusToCall[0];
		// Only indices below 6 with a nonzero value pay. Any other pick ends the strawberry bonus.
		if(moraPrizes[escolha] < 6 && valorPremio != 0)
		{
			Log.d("MAINACTIVITY", "ELSE MORAPRIZES");
			// frames 12 to 24 hold the prize animation
			long[] duracoes = new long[40];
			for(int i=12;i<=24;i++)
			{
				duracoes[i]=90;
			}
			bWinSound.play();
			// A loop count of 0 plays the strip once, so the end listener fires once per pick.
			moraAnim[escolha].animate(duracoes, 0, new AnimatedSprite.IAnimationListener()
			{
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
				{
					SetMorango(escolha);
					moraCanTouch=true;
				}
			});
		}
		else
		{
			// Clearing the replay status happens before the end animation, so it is already stored
			// if the scene is left early.
			dbase.SetReplayStatus(0);
			bonusEndSound.play();
			moraCanTouch=false;
			// frames 26 to 37 hold the bonus end animation
			long[] duracoes = new long[40];
			for(int i=26;i<=37;i++)
			{
				duracoes[i]=90;
			}
			moraAnim[escolha].animate(duracoes, 0, new AnimatedSprite.IAnimationListener()
			{
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
				{
					mRunnable = new Runnable(){public void run(){
						MorangoSaida();
					}};
					// MorangoSaida is posted instead of called, so it runs on the handler's thread
					// after the engine's animation callback returns.
					mHandler.postDelayed(mRunnable, 100);
				}
			});
		}
	}

	public void ExitAbobora()
	{
		// The detach is queued for the update thread. Everything below runs on the current thread
		// first.
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				aboboraScene.detachChildren();
				aboboraScene.detachSelf();
				
		    }
		});
		anbCanTouch=true;
		anbAnimTouched[0]=false;anbAnimTouched[1]=false ;anbAnimTouched[2]=false;anbAnimTouched[3]=false;anbAnimTouched[4]=false;
		
		// Main-scene touch stays off until CallBonus decides whether another bonus is pending.
		canTouch=false;
		bonusShow=false;
		canDouble=true;
		// Zeroing bonusToCall[1] stops CallBonus from reopening this bonus.
		bonusToCall[1]=0;
		mEngine.setScene(scene);
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitCaldeirao(int dobrando)
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				caldeiraoScene.detachChildren();
				caldeiraoScene.detachSelf();
		    }
		});
		caldCanTouch=true;
		caldAnimTouched[0]=false;caldAnimTouched[1]=false;caldAnimTouched[2]=false;caldAnimTouched[3]=false;caldAnimTouched[4]=false;
		
		// A nonzero value goes straight to the pumpkin bonus without returning to the main scene.
		// bonusToCall[1] is kept, because InitAbobora uses it for anbBns.
		if(dobrando != 0)
			ShowAbobora();
		else
		{
			canTouch=false;
			canDouble=true;
			bonusShow=false;
			bonusToCall[1]=0;
			mEngine.setScene(scene);
			SetPremio();
			mRunnable = new Runnable(){public void run(){
				CallBonus();
			}};
				mHandler.postDelayed(mRunnable, 200); 
		}
	
	}
	
	public void ExitDados()
	{
		runOnUpdateThread(new Runnable() {
		    @Override
		    public void run() {
				dadosScene.detachChildren();
				dadosScene.detachSelf();
				
		    }
		});
		dadoCanTouch=true;
		mEngine.setScene(scene);
		canTouch=false;
		  canDouble=true;
		  bonusShow=false;
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitDobra()
	{
		runOnUpdateThread(new Runnable() 
		{
			
		    @Override
		    public void run() {
				dobraScene.clearTouchAreas();
				dobraScene.detachChildren();
				dobraScene.detachSelf();
				dobraCanTouch=true;
				// miAnim and mAnimTouch must hold at least 4 entries.
				for(int i=0;i<4;i++)
				{
					miAnim[i].stopAnimation(0);
					mAnimTouch[i]=true;
				}
		    }
		});
		// Leaving the double-up re-enables play directly, with no pending-bonus check.
		canDouble=false;
		canTouch=true;
		mEngine.setScene(scene);
		RemoveDobraSpr();
		SetPremio();
		SetCredito();
       
	}
	
	public void ExitMorango()
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
		morangoScene.detachChildren();
		morangoScene.detachSelf();
		    }
		});
		moraCanTouch=true;
		// The strawberry scene has 12 pickable sprites.
		for(int i=0;i<12;i++)
		{
			moraAnimTouched[i]=false;
		}

		moranSound.stop();
		canTouch=false;
		 bonusShow=false;
		 morangosEscolha=0;
		 canDouble=true;
		 // Resetting the pick count and bonusToCall[0] keeps the next strawberry bonus from
		 // starting with stale values.
		 bonusToCall[0]=0;
		mEngine.setScene(scene);
	SetPremio();
	mRunnable = new Runnable(){public void run(){
		CallBonus();
	}};
		mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitRoleta()
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				roletaScene.detachChildren();
				roletaScene.detachSelf(); 
				roletaSpr.unregisterEntityModifier(rotationModifier); 
		    }
		});
		roletaCanTouch=true;
		mEngine.setScene(scene);
		 canTouch=false;
		canDouble=true;
		 bonusShow=false;
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
		 
	}

	public void GenerateNumber(int statusReplay, String[] replay)
	{
		// prizes are only allowed once enough plays have been made
		podePagar = jogadas >= 239;
		gen.Generate(apBet, lineBet, credito, bloqueado, replay, statusReplay, podePagar);
		// This copies gen.slotVal's row references, not the values. slotTileValues needs at least
		// as many rows.
		System.arraycopy(gen.slotVal, 0, slotTileValues, 0, gen.slotVal.length);
		try
		{
			// Each bet unit adds 0.0001, and the stored value is truncated. A bet of 10 adds
			// 0.001, so the saved score rises by 1 every 1000 such plays.
			score += aposta * 0.0001;
			ed.putLong("score_halloween", (long) score);
			ed.apply();
			// Any exception in this block is swallowed and also skips this play count, which
			// podePagar depends on.
			jogadas++;
		}
		catch(Exception e)
		{
		}
	}

	public void GetDbValues()
	{
		confAposta = dbase.GetAposta();
		credito = dbase.GetCredito();
		acumMin = dbase.GetAcumulado(0);
		acumMed = dbase.GetAcumulado(1);
		acumMax = dbase.GetAcumulado(2);
		// GetAdmin must run before dbase.acupor is read.
		dbase.GetAdmin();
		acupor = dbase.acupor;
	}
	
	public void InitAbobora()
	{
		anbBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		anbBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(anbBgAtlas, this, "halloween/"+menu+"telab2.png", 0, 0);
		
		anbAnimAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);
		// The 6 × 6 tile grid gives 36 frames per pumpkin.
		anbAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(anbAnimAtlas, this, "halloween/"+menu+"anb.png", 0, 0, 6, 6);

		mEngine.getTextureManager().loadTexture(anbBgAtlas);
		mEngine.getTextureManager().loadTexture(anbAnimAtlas);
		anbCanTouch=true;
		anbAnimTouched = new boolean[5];
		
		anbAnimTouched[0]=false;anbAnimTouched[1]=false;anbAnimTouched[2]=false;anbAnimTouched[3]=false;anbAnimTouched[4]=false;
		
		// apBet and bonusToCall must already be set when this runs, including from InitAll.
		anbBns = apBet * bonusToCall[1];
		
		anbBgSpr = new Sprite(0, 0, anbBgRegion);
		anbAnim = new AnimatedSprite[5];
		
			// Each pumpkin gets its own copy of the region so it can show its own frame.
			anbAnim[0]= new AnimatedSprite(25, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
					if(anbCanTouch)
					EscolheAbobora(0);
				}
				// Returning false leaves the touch unconsumed for other touch areas.
				return false;
			}
		};
		
			anbAnim[1]= new AnimatedSprite(175, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
					if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
						if(anbCanTouch)
					EscolheAbobora(1);
				}
				return false;
			}
		};
		
			anbAnim[2]= new AnimatedSprite(325, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
						if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
						if(anbCanTouch)
						EscolheAbobora(2);
				}
				return false;
			}
		};
		
		
			anbAnim[3]= new AnimatedSprite(475, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
							if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
							if(anbCanTouch)
							EscolheAbobora(3);
				}
				return false;
			}
		};
		
			anbAnim[4]= new AnimatedSprite(625, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
								if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
								if(anbCanTouch)
								EscolheAbobora(4);
				}
				return false;
			}
		};

			// The last argument caps the text length. Longer strings do not fit.
			anbBonus = new ChangeableText (200, 372, cFont,"0",6);
			anbCredito = new ChangeableText (200, 410, cFont,"0",6);
			anbPremio = new ChangeableText (200, 446, cFont,"0",6);
	}

	public void InitAll()
	{
		// menu must be set before this, since every asset path starts with it. GetDbValues runs
		// before the inits that depend on its values.
		InitBackground();
		InitSound();
		InitSlots();
		InitAnimSlotWin();
		InitLines();
		GetDbValues();
		InitFont();
		InitButtons();
		InitAutoDobra();
		InitTabela();
		InitDobra();
		InitRoleta();
		InitDados();
		InitCaldeirao();
		InitAbobora();
		InitMorango();
	}

	public void InitAnimSlotWin()
	{
		// Indexed [reel][row]: 5 reels with 3 symbols each.
		animSlotWin = new AnimatedSprite[5][3];
		for(int j=0;j<5;j++)
		{
			for(int i=0;i<3;i++)
			{
				animSlotWin[j][i] = new AnimatedSprite(0, 0, slotsRegion.deepCopy());
			}
		}
	}

	public void InitAutoDobra()
	{
		jogaAutoAtlas = new BitmapTextureAtlas(256, 16, TextureOptions.DEFAULT);
		jogaAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "halloween/"+menu+"auto.png", 0, 0);
		pagaAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.DEFAULT);
		pagaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pagaAtlas, this, "pagamento.png", 0, 0);
		// pago.png sits at x = 152 in the 256-wide atlas shared with auto.png, so its width must
		// fit in the remaining 104 pixels.
		pagoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "pago.png", 152, 0);
		dobraAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.DEFAULT);
		// One column by two rows gives a two-frame button.
		dobraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraAtlas, this, "halloween/"+menu+"dobra.png", 0, 0, 1, 2);
		mEngine.getTextureManager().loadTexture(jogaAutoAtlas);
		mEngine.getTextureManager().loadTexture(pagaAtlas);
		mEngine.getTextureManager().loadTexture(dobraAtlas);
		jogaAutoSpr = new Sprite(333, 52, jogaAutoRegion);
		pagaSpr = new Sprite(200, 150, pagaRegion);
		pagoSpr = new Sprite(53, 57, pagoRegion);
		pFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pFont = new Font(pFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), 18, true, -1);
		mEngine.getTextureManager().loadTexture(pFontAtlas);
		mEngine.getFontManager().loadFont(pFont);
		pagoText = new ChangeableText(100, 52, pFont, "0", 6);
		pagaText = new ChangeableText(304, 244, pFont, "0", 20);
		paga2Text = new ChangeableText(364, 263, pFont, "0", 20);
		dobraSpr = new AnimatedSprite(175, 50, dobraRegion);
	}

	public void InitBackground()
	{
		backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, "halloween/"+menu+"telabot3x.png", 0, 0);
		mEngine.getTextureManager().loadTexture(backgroundAtlas);
		background = new Sprite(0, 0, backgroundRegion);
	}

	private void NovaJogada()
	{
		Log.i("Jogando", "Realizando uma nova jogada");
		canTouch=false;
		bonusFim=false;
		// The bet is taken before the spin. The credit is not checked here.
		credito = credito - aposta;
		RemoveDobraSpr();
		SetCredito();
		// Status 0 and a null replay mean a fresh draw rather than a replay.
		GenerateNumber(0, null);
		AnimSlot();
		playSound.play();
		SetCredito();
	}

	private void ParadaAntecipada()
	{
		Log.i("Jogando", "Parada antecipada");
		// Clearing canSkip first stops a second tap from queueing the early stop again.
		canSkip=false;
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				for(int i=0;i<5;i++)
				{
					if(animSlot[i].isAnimationRunning())
						removeAnimSlot(i);
				}
		    }
		});
	}

	private void CreditarJogada()
	{
		Log.i("Jogando", "Creditando o valor ganho");
		RemoveDobraSpr();
		// premio is added and logged before it is zeroed. Moving the reset earlier would credit
		// and record 0.
		credito = credito + premio;
		dbase.SetReplayStatus(0);
		SetDbLeitura(3, premio);
		SetPago(premio);
		premio = 0;
		SetPremio();
		SetCredito();
		canDouble=false;
		premiacao=false;
		canTouch=true;
	}


	/**
	 * Upper bound for apBet, which wraps back to 1 when it goes past this value.
	 */
	public int confAposta = 10;

	public boolean canTouch = false;
	// variaveis para Caldeirao de bonus.
	public Sprite caldBgSpr;


	//declaracao dos textos que estarao no caldeirao de bonus.
	public TextureRegion numRegion[];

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

							linhaSound.play();
							SetLine();
							SetAposta();
						}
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

	
    public void InitDados(){
    	    
    	dadoAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);    	
		// The tiled dice sheet is cut into 8 columns by 9 rows from the top-left corner. The
		// background is placed at y 1152, so the sheet must fit within those first 1152 rows,
		// which allows at most 128 px per tile row.
		dadoAnimRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dadoAtlas, this, "halloween/"+menu+"dado.png", 0 , 0, 8, 9);
    	dadoBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dadoAtlas, this, "halloween/"+menu+"telab3.png", 0,1152);
    	mEngine.getTextureManager().loadTexture(dadoAtlas);
    	dadoBgSpr = new Sprite(0,0,dadoBgRegion);
    	
    	dadoCanTouch = true;
    	    	
    	path = new PathModifier.Path[5];
		// Path index matches dadoAnim index. Each path starts at its die's spawn point and drops
		// from y 88 to 265, with columns 154 px apart (26, 180, 334, 488, 642).
		path[0] = new PathModifier.Path(2).to(26, 88).to(26, 265);
		path[1] = new PathModifier.Path(2).to(180, 88).to(180, 265);
		path[2] = new PathModifier.Path(2).to(334, 88).to(334, 265);
		path[3] = new PathModifier.Path(2).to(488, 88).to(488, 265);
		path[4] = new PathModifier.Path(2).to(642, 88).to(642, 265);
				
		dadoAnim = new AnimatedSprite[5];
		// Each die gets its own deepCopy of the tiled region, so each one keeps its own current
		// tile and animates apart from the others.
		dadoAnim[0] = new AnimatedSprite(26,88,dadoAnimRegion.deepCopy()) {			
    		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			// Only ACTION_DOWN counts, and only while dadoCanTouch is true. Returning false
    			// leaves the touch unconsumed.
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch) {
    				EscolheDado(0);	
    			}
    			return false;
    		 }
    	};
    	
    	dadoAnim[1] = new AnimatedSprite(180,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(1);	
    			}
    			return false;
    		}
    	};
    		
    	dadoAnim[2] = new AnimatedSprite(334,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(2);	
    			}
    			return false;
    		}
    	};
    		
    	dadoAnim[3] = new AnimatedSprite(488,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(3);	
    			}
    			return false;
    		}
    	};

    		
    	dadoAnim[4] = new AnimatedSprite(642,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(4);	
    			}
    			return false;
    		}
    	};
    	
    	// This uses cFont, so InitFont must run before InitDados. The last argument caps the prize
    	// text at 6 characters.
    	dadoPremio = new ChangeableText(650, 415, cFont, "0", 6);
    	if ( menu.equalsIgnoreCase("03_") ) {
    		dadoPremio.setColor(0,0,0);
    	}

    }
	
	
    public void InitFont() {
    	lineFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lineFont = new Font(lineFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.WHITE);
		
		betFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		betFont = new Font(betFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		
    	cFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cFont = new Font(cFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true, Color.WHITE);
	
		mEngine.getTextureManager().loadTexture(lineFontAtlas);
		mEngine.getTextureManager().loadTexture(betFontAtlas);
		mEngine.getTextureManager().loadTexture(cFontAtlas);
		
		mEngine.getFontManager().loadFont(lineFont);
		mEngine.getFontManager().loadFont(betFont);
		mEngine.getFontManager().loadFont(cFont);
		
				
		// lineBet, apBet, aposta, credito, premio and the three acum values must be set before
		// this runs. A null Integer makes toString throw here. The last argument is each text's
		// character capacity; for example, credito can show at most 7 digits.
		lineText = new ChangeableText(748, 132, lineFont, lineBet.toString() , HorizontalAlign.CENTER, 2);
		betText = new ChangeableText(545, 44, betFont, apBet.toString() , HorizontalAlign.CENTER, 2);
		apostaText = new ChangeableText(630, 12, cFont, aposta.toString() , HorizontalAlign.CENTER, 4);
		creditoText = new ChangeableText(185, 12, cFont,  credito.toString(), HorizontalAlign.CENTER, 7);
		premioText = new ChangeableText(435, 12, cFont,  premio.toString(), HorizontalAlign.CENTER, 6);
		acumMinText = new ChangeableText(100, 414, cFont, formatDouble(acumMin) , HorizontalAlign.CENTER, 7);
		acumMedText = new ChangeableText(335, 414,cFont,  formatDouble(acumMed), HorizontalAlign.CENTER, 7);
		acumMaxText = new ChangeableText(555, 414,cFont, formatDouble(acumMax), HorizontalAlign.CENTER, 7);
		
		
		if ( menu.equalsIgnoreCase("03_") ) {
			betText.setColor(0,0,0);
			creditoText.setColor(0,0,0);
			apostaText.setColor(0,0,0);
			acumMinText.setColor(0,0,0);
			acumMedText.setColor(0,0,0);
			acumMaxText.setColor(0,0,0);
			premioText.setColor(0,0,0);	
		}
	}
    
    public void InitReplay() {
    	
    	// The replay record is split on '#'. Fields 16 and 17 hold bet and lines, so fewer than 18
    	// fields, or a non-numeric field, throws.
    	String replay = dbase.GetReplaySlots();
    	    	
    	String[] replaySplit = replay.split("#");

    	lineBet = Integer.valueOf(replaySplit[17]);
    	apBet =  Integer.valueOf(replaySplit[16]);
  
    	// These run only after lineBet and apBet have been read from the replay.
    	SetAposta();
    	SetBet();
    	SetLine();   	
    	
		// A pending bonus skips the spin. It is stored in slot 1, so bonusToCall needs a length of
		// at least 2, and ShowAbobora is posted to run after the launch has shown the main scene.
		if ( bonusReplay > 0 ) {
			bonusToCall[1] = bonusReplay;
			mRunnable = new Runnable() {
					public void run() {
						ShowAbobora();
					}
			};
			mHandler.post(mRunnable);
		}else {
			// As in NovaJogada, the buttons rest while the replayed reels turn.
			canTouch = false;
			GenerateNumber(1, replaySplit);
			// An AnimSlot failure is only printed, and the replay returns normally.
			try {
				AnimSlot();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
				
		
    }
	
	
	//Textura da fonte
	public BitmapTextureAtlas mFontAtlas;
	public Font mFont,cFont; //Fonte	
	
	
	/**
	 * Builds the 25 payline overlays and their matching side markers. menu must be set first,
	 * because it prefixes every asset path and a null menu would turn into the text "null" in each
	 * path.
	 */
	public void InitLines(){
		this.lineBet = 1;
		this.apBet = 1;
		// The stake is the line count times the per-line bet, so it starts at 1 * 1 = 1.
		this.aposta = this.lineBet*this.apBet;
		this.premio = 0;
		this.bonusToCall = new int[4];
		this.bonusShow = false;
		lineRegion = new TextureRegion[25];
		lineCropRegion = new TextureRegion[25];
		// Each image is packed at a fixed x,y inside its atlas, and the images must not overlap or
		// run past the edge. Here lin1.png must be at most 659 px wide, and lin1c.png must fit in
		// the 1024 - 659 = 365 px left of the atlas and be at most 32 px tall. Atlas sizes stay
		// powers of two.
		line1Atlas = new BitmapTextureAtlas(1024,32, TextureOptions.DEFAULT);
		lineRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line1Atlas,this, "halloween/"+this.menu+"lin1.png",0,0);
		lineCropRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line1Atlas,this, "halloween/"+this.menu+"lin1c.png",659,0);
		// lineRegion[i] always comes from lin(i+1).png. Indexes 1-4 share this atlas, 5-8 the
		// next, then 9-14, 15-19 and 20-24.
		line5Atlas = new BitmapTextureAtlas(2048,512, TextureOptions.DEFAULT);
		lineRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin2.png",0,0);
		lineRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin3.png",659,0);
		lineRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin4.png",1318,0);
		lineRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin5.png",0,22);
		lineCropRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin2c.png",0,309);
		lineCropRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin3c.png",43,309);
		lineCropRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin4c.png",84,309);
		lineCropRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin5c.png",127,309);
		line9Atlas = new BitmapTextureAtlas(2048,512, TextureOptions.DEFAULT);
		lineRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin6.png",0,0);
		lineRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin7.png",659,0);
		lineRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin8.png",1318,0);
		lineRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin9.png",0,263);
		lineCropRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin6c.png",0,459);
		lineCropRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin7c.png",43,459);
		lineCropRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin8c.png",84,459);
		lineCropRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin9c.png",127,459);
		line15Atlas = new BitmapTextureAtlas(2048,1024, TextureOptions.DEFAULT);
		lineRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin10.png",0,0);
		lineRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin11.png",659,0);
		lineRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin12.png",1317,0);
		lineRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin13.png",0,275);
		lineRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin14.png",658,275);
		lineRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin15.png",1316,275);
		lineCropRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin10c.png",0,543);
		lineCropRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin11c.png",41,543);
		lineCropRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin12c.png",81,543);
		lineCropRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin13c.png",121,543);
		lineCropRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin14c.png",162,543);
		lineCropRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin15c.png",203,543);
		line20Atlas = new BitmapTextureAtlas(2048,1024, TextureOptions.DEFAULT);
		lineRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin16.png",0,0);
		lineRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin17.png",658,0);
		lineRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin18.png",1316,0);
		lineRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin19.png",0,236);
		lineRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin20.png",658,236);
		lineCropRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin16c.png",0,482);
		lineCropRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin17c.png",41,482);
		lineCropRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin18c.png",82,482);
		lineCropRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin19c.png",122,482);
		lineCropRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin20c.png",161,482);
		// Only 256 px wide, so lin25.png at x=137 and lin25c.png at x=164 must end by x=256.
		line25Atlas = new BitmapTextureAtlas(256,512, TextureOptions.DEFAULT);
		lineRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin21.png",0,0);
		lineRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin22.png",34,0);
		lineRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin23.png",69,0);
		lineRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin24.png",103,0);
		lineRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin25.png",137,0);
		lineCropRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin21c.png",0,333);
		lineCropRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin22c.png",41,333);
		lineCropRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin23c.png",82,333);
		lineCropRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin24c.png",123,333);
		lineCropRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin25c.png",164,333);
		// All regions are placed in their atlases above, before any atlas is loaded.
		this.mEngine.getTextureManager().loadTexture(line1Atlas);
		this.mEngine.getTextureManager().loadTexture(line5Atlas);
		this.mEngine.getTextureManager().loadTexture(line9Atlas);
		this.mEngine.getTextureManager().loadTexture(line15Atlas);
		this.mEngine.getTextureManager().loadTexture(line20Atlas);
		this.mEngine.getTextureManager().loadTexture(line25Atlas);
		// There are 25 rows of 5 ints, one row per line, with the same index as line and lineCrop.
		this.plna = new int[25][5];
		this.line = new Sprite[25];
		// line[i] and lineCrop[i] show the same payline. Markers 0-9 sit on the left edge at x
		// about 7, markers 10-19 on the right at x about 669, and markers 20-24 along the bottom
		// at y about 385.
		this.line[0] = new Sprite(6,219,lineRegion[0]);
		this.line[1] = new Sprite(6,121,lineRegion[1]);
		this.line[2] = new Sprite(6,309,lineRegion[2]);
		this.line[3] = new Sprite(6,50,lineRegion[3]);
		this.line[4] = new Sprite(6,118,lineRegion[4]);		
		this.line[5] = new Sprite(6,97,lineRegion[5]);
		this.line[6] = new Sprite(6,103,lineRegion[6]);
		this.line[7] = new Sprite(6,161,lineRegion[7]);
		this.line[8] = new Sprite(6,99,lineRegion[8]);
		this.line[9] = new Sprite(7,85,lineRegion[9]);
		this.line[10] = new Sprite(52,118,lineRegion[10]);
		this.line[11] = new Sprite(52,81,lineRegion[11]);
		this.line[12] = new Sprite(52,102,lineRegion[12]);
		this.line[13] = new Sprite(52,87,lineRegion[13]);
		this.line[14] = new Sprite(52,102,lineRegion[14]);
		this.line[15] = new Sprite(51,118,lineRegion[15]);
		this.line[16] = new Sprite(52,184,lineRegion[16]);
		this.line[17] = new Sprite(52,56,lineRegion[17]);
		this.line[18] = new Sprite(51,166,lineRegion[18]);
		this.line[19] = new Sprite(52,122,lineRegion[19]);
		this.line[20] = new Sprite(96,74,lineRegion[20]);
		this.line[21] = new Sprite(215,74,lineRegion[21]);
		this.line[22] = new Sprite(342,74,lineRegion[22]);
		this.line[23] = new Sprite(464,74,lineRegion[23]);
		this.line[24] = new Sprite(589,74,lineRegion[24]);
		this.lineCrop = new Sprite[25];
		this.lineCrop[0] = new Sprite(6,218,lineCropRegion[0]);
		this.lineCrop[1] = new Sprite(7,122,lineCropRegion[1]);
		this.lineCrop[2] = new Sprite(7,309,lineCropRegion[2]);
		this.lineCrop[3] = new Sprite(8,50,lineCropRegion[3]);
		this.lineCrop[4] = new Sprite(7,378,lineCropRegion[4]);		
		this.lineCrop[5] = new Sprite(7,97,lineCropRegion[5]);
		this.lineCrop[6] = new Sprite(7,344,lineCropRegion[6]);
		this.lineCrop[7] = new Sprite(7,162,lineCropRegion[7]);
		this.lineCrop[8] = new Sprite(7,273,lineCropRegion[8]);
		this.lineCrop[9] = new Sprite(7,251,lineCropRegion[9]);
		this.lineCrop[10] = new Sprite(669,290,lineCropRegion[10]);
		this.lineCrop[11] = new Sprite(669,82,lineCropRegion[11]);
		this.lineCrop[12] = new Sprite(669,349,lineCropRegion[12]);
		this.lineCrop[13] = new Sprite(669,327,lineCropRegion[13]);
		this.lineCrop[14] = new Sprite(669,103,lineCropRegion[14]);
		this.lineCrop[15] = new Sprite(669,247,lineCropRegion[15]);
		this.lineCrop[16] = new Sprite(669,185,lineCropRegion[16]);
		this.lineCrop[17] = new Sprite(669,56,lineCropRegion[17]);
		this.lineCrop[18] = new Sprite(670,369,lineCropRegion[18]);
		this.lineCrop[19] = new Sprite(669,123,lineCropRegion[19]);
		this.lineCrop[20] = new Sprite(89,384,lineCropRegion[20]);
		this.lineCrop[21] = new Sprite(210,386,lineCropRegion[21]);
		this.lineCrop[22] = new Sprite(339,385,lineCropRegion[22]);
		this.lineCrop[23] = new Sprite(460,385,lineCropRegion[23]);
		this.lineCrop[24] = new Sprite(583,385,lineCropRegion[24]);	
	}
	
	public void InitMorango(){
		int i;		
		moraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		moraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moraBgAtlas, this, "halloween/"+this.menu+"telab.png", 0, 0);
		// BILINEAR_PREMULTIPLYALPHA gives smooth, correctly blended glyph edges for the 36 px bold
		// black font.
		mFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontAtlas, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 36, true, Color.BLACK);		     
		this.mEngine.getTextureManager().loadTexture(this.moraBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mFontAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);
		this.moraCanTouch = true;
		// There is one flag per cell, so the array length must match the twelve CreateMora calls
		// and the moraNum array.
		this.moraAnimTouched = new boolean[12];
		for(i=0;i<12;i++){
			this.moraAnimTouched[i] = false;
		}
		this.moraBns = 0;
		this.moraBgSpr = new Sprite(0,0,this.moraBgRegion);
		this.moraAnim = new AnimatedSprite[12];		
		// Twelve cells form a 4 by 3 grid with the index running row by row. Columns start at x=94
		// and step 159 px, and rows start at y=79 and step 127 px, so index 6 is row 1, column 2
		// at 412,206.
		CreateMora(0,94,79);
		CreateMora(1,253,79);
		CreateMora(2,412,79);
		CreateMora(3,571,79);
		CreateMora(4,94,206);
		CreateMora(5,253,206);
		CreateMora(6,412,206);
		CreateMora(7,571,206);
		CreateMora(8,94,333);
		CreateMora(9,253,333);
		CreateMora(10,412,333);
		CreateMora(11,571,333);	
		// cFont is used here but nothing in this class creates it, so it must be set before
		// InitMorango or InitRoleta runs. Each counter has room for 6 characters, so values up to
		// 999999 fit.
		this.moraCredito = new ChangeableText(213, 8, this.cFont, "0",6);
		this.moraPremio = new ChangeableText(463, 8, this.cFont, "0",6);
		this.moraBonus = new ChangeableText(700, 8, this.cFont, "0",6);
		this.moraNum = new ChangeableText[12];
		for(i=0;i<12;i++){
			// Each number holds at most 4 characters and starts at 0,0 until it is moved
			// elsewhere.
			this.moraNum[i] = new ChangeableText(0, 0, this.mFont, "0",4);
		}
	}
	
	public void InitRoleta(){
		
		this.roletaBgAtlas =  new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.roletaBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "halloween/"+this.menu+"tela25b2.png", 0, 0);
		// parar.png starts at x=800 in a 1024-wide atlas, so it must be at most 224 px wide, and
		// tela25b2.png must be at most 800 px wide or the two images overlap.
		this.btnPararRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas,this, "halloween/"+this.menu+"parar.png",800,0);
		// BILINEAR filtering smooths the wheel's edges while it is drawn rotated.
		this.roletaAtlas =  new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		this.roletaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaAtlas, this, "halloween/"+this.menu+"roleta.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(this.roletaBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.roletaAtlas);
		
		this.roletaCanTouch = true;		
		this.roletaBgSpr = new Sprite(0,0,this.roletaBgRegion);
		// The handler acts only on ACTION_DOWN while roletaCanTouch is true, and it clears the
		// flag first, so further taps do nothing until other code sets it back to true. linhaSound
		// must be loaded before the first tap, or play() throws on null.
		this.btnParar = new Sprite(656,365,this.btnPararRegion){
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    		if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&(roletaCanTouch)) {
	    			roletaCanTouch = false;		
	    			// The replay status is set to 0 before ParaRoleta runs.
	    			dbase.SetReplayStatus(0);			
					ParaRoleta();			
					linhaSound.play();
	    		}
	    		// Returning false leaves the touch unconsumed, so other touch areas and the scene
	    		// still get the same event.
	    		return false;
	    	}
	    };
	    
	    this.roletaSpr = new Sprite(75,110,this.roletaRegion);
	    	    
	    final IEntityModifier[] rotate_qtd= {
	    		new RotationModifier(0.5f, 0, -360)
	    	};
	    
	    // One turn from 0 to -360 degrees in 0.5 s, repeated with no end, is 720 degrees per
	    // second. The modifier is only built here and is not attached to roletaSpr in this method.
	    this.rotationModifier = new LoopEntityModifier(new SequenceEntityModifier(rotate_qtd));
	     	    
		// With room for 7 characters, prizes up to 9999999 fit.
		this.roletaPremio = new ChangeableText(688, 260, this.cFont, "0",7);
	}

	
	public int[][] 			slotLinhas; 	// linha (0-2) de cada rolo, para cada uma das 25 linhas de aposta
	public int[][] 			slotTileValues; // valor esperado final, por coluna
	public TiledSprite[][] 	slots; // slots, matriz de rolos
	public AnimatedSprite[] 	animSlot, caldAnim, anbAnim;	// efeitos visuais cubos atras dos slots, animados
	public BitmapTextureAtlas[]   tabelaAtlas; 	// tabela de  premios e botoes
	public TextureRegion[]  	tabelaRegion;	   // regions das tabelas dentro dos seus atlas
	public  Sprite[]   		 	tabelaSpr, numSpr;		// sprites de tabela e numeros
	

	/**
	 * Builds the 5x3 reel grid, the cell animations and the pay-line table. The field menu must be
	 * set first, because every asset path is prefixed with it.
	 */
	public void InitSlots(){
		rand = new Random();
		gen.Init(this);
		
		canTouch = true;
		canSkip = false;
		canDouble = false;
		
		slotTileValues = new int[5][3];

		slotsAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);                   
		// The sheet is cut into 5 columns by 10 rows, giving 50 symbol tiles.
		slotsRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(slotsAtlas,this,"halloween/"+menu+"slots.png",0,0,5,10);
		mEngine.getTextureManager().loadTexture(slotsAtlas);		

		slots = new TiledSprite[5][3];
		
		// Each sprite gets its own deepCopy because the current tile index is held by the region.
		// If all sprites shared one region, every cell would show the same symbol. The grid is
		// indexed slots[column][row]: columns sit at x 50, 177, 301, 425 and 551, and rows at y
		// 75, 177 and 279, which is 102 px apart.
		slots[0][0] = new TiledSprite(50,75,slotsRegion.deepCopy());										
		slots[0][1] = new TiledSprite(50,177,slotsRegion.deepCopy());
		slots[0][2] = new TiledSprite(50,279,slotsRegion.deepCopy());
		
		slots[1][0] = new TiledSprite(177,75,slotsRegion.deepCopy());										
		slots[1][1] = new TiledSprite(177,177,slotsRegion.deepCopy());
		slots[1][2] = new TiledSprite(177,279,slotsRegion.deepCopy());
		
		slots[2][0] = new TiledSprite(301,75,slotsRegion.deepCopy());										
		slots[2][1] = new TiledSprite(301,177,slotsRegion.deepCopy());
		slots[2][2] = new TiledSprite(301,279,slotsRegion.deepCopy());
		
		slots[3][0] = new TiledSprite(425,75,slotsRegion.deepCopy());										
		slots[3][1] = new TiledSprite(425,177,slotsRegion.deepCopy());
		slots[3][2] = new TiledSprite(425,279,slotsRegion.deepCopy());
		
		slots[4][0] = new TiledSprite(551,75,slotsRegion.deepCopy());										
		slots[4][1] = new TiledSprite(551,177,slotsRegion.deepCopy());
		slots[4][2] = new TiledSprite(551,279,slotsRegion.deepCopy());
		
		animSlotAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);                   
		// Animation sheet of 5 by 2, giving 10 frames shared by every cell effect.
		animSlotRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animSlotAtlas,this,"halloween/"+menu+"ti.png",0,0,5,2);
		mEngine.getTextureManager().loadTexture(animSlotAtlas);		

		animSlot = new AnimatedSprite[6];
		
		animSlot[0] = new AnimatedSprite(50,75,animSlotRegion.deepCopy());										
		animSlot[1] = new AnimatedSprite(177,75,animSlotRegion.deepCopy());
		animSlot[2] = new AnimatedSprite(301,75,animSlotRegion.deepCopy());
		animSlot[3] = new AnimatedSprite(425,75,animSlotRegion.deepCopy());										
		animSlot[4] = new AnimatedSprite(551,75,animSlotRegion.deepCopy());
		
		animSlot[5] = new AnimatedSprite(cameraWidth,cameraHeight,animSlotRegion.deepCopy());

		slotLinhas = new int[25][5];
	    slotLinhas[0][0] = 1; slotLinhas[0][1]=1; slotLinhas[0][2]=1; slotLinhas[0][3]=1; slotLinhas[0][4]=1;
		slotLinhas[1][0] = 0; slotLinhas[1][1]=0; slotLinhas[1][2]=0; slotLinhas[1][3]=0; slotLinhas[1][4]=0;
		slotLinhas[2][0] = 2; slotLinhas[2][1]=2; slotLinhas[2][2]=2; slotLinhas[2][3]=2; slotLinhas[2][4]=2;
		slotLinhas[3][0] = 0; slotLinhas[3][1]=1; slotLinhas[3][2]=2; slotLinhas[3][3]=1; slotLinhas[3][4]=0;
		slotLinhas[4][0] = 2; slotLinhas[4][1]=1; slotLinhas[4][2]=0; slotLinhas[4][3]=1; slotLinhas[4][4]=2;
		slotLinhas[5][0] = 0; slotLinhas[5][1]=0; slotLinhas[5][2]=1; slotLinhas[5][3]=2; slotLinhas[5][4]=2;
		slotLinhas[6][0] = 2; slotLinhas[6][1]=2; slotLinhas[6][2]=1; slotLinhas[6][3]=0; slotLinhas[6][4]=0;
		slotLinhas[7][0] = 1; slotLinhas[7][1]=2; slotLinhas[7][2]=2; slotLinhas[7][3]=2; slotLinhas[7][4]=1;
		slotLinhas[8][0] = 1; slotLinhas[8][1]=0; slotLinhas[8][2]=0; slotLinhas[8][3]=0; slotLinhas[8][4]=1;
		slotLinhas[9][0] = 1; slotLinhas[9][1]=0; slotLinhas[9][2]=1; slotLinhas[9][3]=2; slotLinhas[9][4]=1;
		slotLinhas[10][0] = 1; slotLinhas[10][1]=2; slotLinhas[10][2]=1; slotLinhas[10][3]=0; slotLinhas[10][4]=1;
		slotLinhas[11][0] = 2; slotLinhas[11][1]=1; slotLinhas[11][2]=0; slotLinhas[11][3]=0; slotLinhas[11][4]=0;
		slotLinhas[12][0] = 0; slotLinhas[12][1]=1; slotLinhas[12][2]=2; slotLinhas[12][3]=2; slotLinhas[12][4]=2;
		slotLinhas[13][0] = 0; slotLinhas[13][1]=0; slotLinhas[13][2]=0; slotLinhas[13][3]=1; slotLinhas[13][4]=2;
		slotLinhas[14][0] = 2; slotLinhas[14][1]=2; slotLinhas[14][2]=2; slotLinhas[14][3]=1; slotLinhas[14][4]=0;
		slotLinhas[15][0] = 0; slotLinhas[15][1]=0; slotLinhas[15][2]=0; slotLinhas[15][3]=0; slotLinhas[15][4]=1;
		slotLinhas[16][0] = 2; slotLinhas[16][1]=2; slotLinhas[16][2]=2; slotLinhas[16][3]=2; slotLinhas[16][4]=1;
		slotLinhas[17][0] = 1; slotLinhas[17][1]=0; slotLinhas[17][2]=0; slotLinhas[17][3]=0; slotLinhas[17][4]=0;
		slotLinhas[18][0] = 1; slotLinhas[18][1]=2; slotLinhas[18][2]=2; slotLinhas[18][3]=2; slotLinhas[18][4]=2;
		slotLinhas[19][0] = 2; slotLinhas[19][1]=1; slotLinhas[19][2]=1; slotLinhas[19][3]=1; slotLinhas[19][4]=0;
		slotLinhas[20][0] = 0; slotLinhas[20][1]=1; slotLinhas[20][2]=2;
		slotLinhas[21][0] = 0; slotLinhas[21][1]=1; slotLinhas[21][2]=2;
		slotLinhas[22][0] = 0; slotLinhas[22][1]=1; slotLinhas[22][2]=2;
		slotLinhas[23][0] = 0; slotLinhas[23][1]=1; slotLinhas[23][2]=2;
		slotLinhas[24][0] = 0; slotLinhas[24][1]=1; slotLinhas[24][2]=2;
	}
	/**
	 * Any IOException skips the rest of the assignments, so the sounds after the failing file stay
	 * null.
	 */
	public void InitSound(){
		try {
			this.playSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/slots.mp3");
			this.linhaSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premio.mp3");
			this.premioSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premio4.mp3");
			this.bonusSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus11.mp3");
			this.moranSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus1.mp3");
			this.bWinSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premiobonus.mp3");
			this.bonusEndSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/fimdobonus.mp3");
			this.bonusSelSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus2.mp3");
			this.acumuladoSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/acumulado.mp3");

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads three pay-table images, each into its own 1024x512 atlas at 0,0, and puts each sprite
	 * at the screen origin.
	 */
	public void InitTabela(){

		this.tabelaAtlas = new BitmapTextureAtlas[3];
		this.tabelaAtlas[0] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		this.tabelaAtlas[1] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		this.tabelaAtlas[2] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);

		this.tabelaRegion = new TextureRegion[3];
		this.tabelaRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[0],this,"halloween/"+menu+"tabela1.png",0,0);
		this.tabelaRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[1],this,"halloween/"+menu+"tabela2.png",0,0);
		this.tabelaRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[2],this,"halloween/"+menu+"tabela3x.png",0,0);


		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[0]);
		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[1]);
		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[2]);

		tabelaSpr = new Sprite[3]; 
		tabelaSpr[0] = new Sprite(0,0, this.tabelaRegion[0]);
		tabelaSpr[1] = new Sprite(0,0, this.tabelaRegion[1]);
		tabelaSpr[2] = new Sprite(0,0, this.tabelaRegion[2]);

	}

	/**
	 * One auto-play spin. The bet is taken from credit before the spin is generated, and this
	 * spin's prize is only credited 3000 ms later in the runnable. That runnable then calls
	 * JogaAuto again, so the loop continues while jogaAuto stays true and credit covers the bet.
	 */
	public void JogaAuto(){
		try {
			canTouch = false;
			this.credito = this.credito - this.aposta;
			this.SetCredito();
			GenerateNumber(0, null);
			try {
				this.AnimSlot();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.playSound.play();
			
			// This check runs before this spin's prize is added. With credit 30 and bet 25, the
			// balance is 5 here, so auto play stops.
			if (this.credito < this.aposta){
				this.RemoveAuto();
				jogaAuto = false;
			}
			
			mRunnable = new Runnable() {
				public void run() {
					if (jogaAuto && credito >= aposta){ 
						// The prize is added, recorded, and then zeroed so the next spin cannot
						// count it a second time.
						credito = credito + premio;
						dbase.SetReplayStatus(0);
						SetDbLeitura(3,premio);
						SetPago(premio);
						premio=0;
						SetPremio();
						SetCredito();
						JogaAuto();
					}
					else {
						jogaAuto = false;
					}
				}
			};
			mHandler.postDelayed(mRunnable, 3000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	void hide_navigation_bar(){
		// These flags need API 19. With IMMERSIVE_STICKY, a swipe shows the bars only for a
		// moment.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	public void KillActionBar() {
		try {
			Runtime runtime = Runtime.getRuntime();
			String[] command = new String[3];
			command[0] = "su";
			command[1] = "-c";
			command[2] = "service call activity 42 s16 com.android.systemui";
			runtime.exec(command).waitFor();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}  


	/**
	 * The real totals are updated first: premio absorbs moraBns and moraBns becomes 0. The temp
	 * copies only drive the count-up display, which sleeps 50 ms per step on the calling thread.
	 * For a bonus of 1234, the steps are 1000, 100, 100, 10, 10, 10, 1, 1, 1, 1, which is 10 steps
	 * or about 0.5 s. The tests use strict >, so 5000 is paid out as five steps of 1000.
	 */
	public void MorangoSaida() {		

		int tempPremio = this.premio;
		int tempBonus = this.moraBns;
		this.premio = this.premio + this.moraBns;
		this.moraBns = 0;
		SetMoraPremio(this.premio);
		SetMoraBonus(this.moraBns);
		// conta o bonus para o premio aos poucos, para animar os valores
		while (tempBonus > 0) {			
			if (tempBonus > 5000) {
				tempBonus = tempBonus - 5000;
				tempPremio = tempPremio + 5000;
			}
			else if (tempBonus > 1000) {
				tempBonus = tempBonus - 1000;
				tempPremio = tempPremio + 1000;
			}
			else if (tempBonus > 500) {
				tempBonus = tempBonus - 500;
				tempPremio = tempPremio + 500;
			}
			else if (tempBonus > 100) {
				tempBonus = tempBonus - 100;
				tempPremio = tempPremio + 100;
			}
			else if (tempBonus > 50) {
				tempBonus = tempBonus - 50;
				tempPremio = tempPremio + 50;
			}
			else if (tempBonus > 10) {
				tempBonus = tempBonus - 10;
				tempPremio = tempPremio + 10;
			}
			else {
				tempBonus = tempBonus - 1;
				tempPremio = tempPremio + 1;
				}
		try {
			this.SetMoraPremio(tempPremio);
			this.SetMoraBonus(tempBonus);
			Thread.sleep(50);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}	
	// Leaves the bonus screen 2500 ms after the count ends.
	mRunnable = new Runnable() {
		public void run() {
			ExitMorango();
		}
	};
	mHandler.postDelayed(mRunnable, 2500);
}


/**
 * Unlike MorangoSaida, premio here grows step by step as the display counts. tempPremio holds the
 * size of the current step, not a running total. The bonus equals anbPrizeValues[anbPrizeIndex]
 * times anbBns.
 */
public void MostraAbobora(){
	int tempPremio = 0;
	Log.i("CALDEIRAO", "anbPrizeValues[anbPrizeIndex] "+anbPrizeValues[anbPrizeIndex]);
	int tempBonus = (anbPrizeValues[anbPrizeIndex] * this.anbBns);

	while (true) {			
		if (tempBonus > 5000) {
			tempBonus = tempBonus - 5000;
			tempPremio = 5000;
		}
		else if (tempBonus > 1000) {
			tempBonus = tempBonus - 1000;
			tempPremio = 1000;	
		}
		else if (tempBonus > 500) {
			tempBonus = tempBonus - 500;
			tempPremio = 500;	
		}
		else if (tempBonus > 100) {
			tempBonus = tempBonus - 100;
			tempPremio = 100;	
		}
		else if (tempBonus > 50) {
			tempBonus = tempBonus - 50;
			tempPremio = 50;	
		}
		else if (tempBonus > 10) {
			tempBonus = tempBonus - 10;
			tempPremio = 10;	
		}
		else {
			tempBonus = tempBonus - 1;
			tempPremio = 1;	
		}
		try {
			this.premio = this.premio + tempPremio;
			this.SetAnbBonus(tempBonus);
			this.SetAnbPremio(this.premio);
			// The exit check comes after the update, so the last step is both added and shown.
			if (tempBonus < 1) {
				break;
			}

			Thread.sleep(50);
		} catch (Exception e) {

		}
	}
	mRunnable = new Runnable() {
		public void run() {
			ExitAbobora();
		}
	};
	mHandler.postDelayed(mRunnable, 2500);
}

public void MostraCaldeirao(){

	// Only indexes below 7 add a prize, and they exit with 0. Higher indexes add nothing and exit
	// with 1.
	if (caldPrizeIndex < 7) {
		int tempPremio = 0;
		int tempBonus = (caldPrizeValues[caldPrizeIndex] * this.caldBns);
		this.SetCaldBonus(tempBonus);
		while (true) {			
			if (tempBonus > 5000) {
				tempBonus = tempBonus - 5000;
				tempPremio = 5000;
			}
			else if (tempBonus > 1000) {
				tempBonus = tempBonus - 1000;
				tempPremio = 1000;	
			}
			else if (tempBonus > 500) {
				tempBonus = tempBonus - 500;
				tempPremio = 500;	
			}
			else if (tempBonus > 100) {
				tempBonus = tempBonus - 100;
				tempPremio = 100;	
			}
			else if (tempBonus > 50) {
				tempBonus = tempBonus - 50;
				tempPremio = 50;	
			}
			else if (tempBonus > 10) {
				tempBonus = tempBonus - 10;
				tempPremio = 10;	
			}
			else {
				tempBonus = tempBonus - 1;
				tempPremio = 1;	
			}
			try {
				this.premio = this.premio + tempPremio;
				this.SetCaldBonus(tempBonus);
				this.SetCaldPremio(this.premio);
				if (tempBonus < 1) {
					break;
				}

				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		mRunnable = new Runnable() {
			public void run() {
				ExitCaldeirao(0);
			}
		};
		mHandler.postDelayed(mRunnable, 2500);	
	}
	else {
		mRunnable = new Runnable() {
			public void run() {
				ExitCaldeirao(1);
			}
		};
		mHandler.postDelayed(mRunnable, 2500);

	}		

}
/**
 * Runs on the update thread because it changes the scene graph. It shows the prize number over
 * each of the five pots except the one in escolha. Each number is centred on its pot: with a pot
 * at x 100 and width 120 and a number 40 wide, the number goes to 100 + 60 - 20 = 140.
 */
public void MostraCaldeiraoAll(){
	this.runOnUpdateThread(new Runnable() { 
		public void run()
		{									
			for (int x = 0; x < 5; x++){
				if (escolha != x){
					int i = caldPrizes[x];
					float posX 		= caldAnim[x].getX()+((caldAnim[x].getWidth()/2) - (numSpr[i].getWidth()/2));
					float posY 		= 145;	
					// Number sprite 8 sits higher, at y 78 instead of 145.
					if (i == 8){
						posY		= 78;
					}
					numSpr[i].setPosition(posX, posY);

					try{
						// The sprite is detached before it is attached, because AndEngine throws
						// IllegalStateException when an entity that already has a parent is
						// attached again.
						caldeiraoScene.detachChild(numSpr[i]);
						caldeiraoScene.attachChild(numSpr[i]);							
					}
					catch(IllegalStateException e){
						caldeiraoScene.detachChild(numSpr[i]);
						caldeiraoScene.attachChild(numSpr[i]);						
					}	


				}
			}

		}
	});	
}
/**
 * Same reveal for the pumpkin screen: the unchosen prizes are centred on anbAnim at y 128, with no
 * special case for any sprite.
 */
public void MostraAboboraAll(){
	this.runOnUpdateThread(new Runnable() { 
		public void run()
		{									
			for (int x = 0; x < 5; x++){
				if (escolha != x){
					int i = anbPrizes[x];
					float posX 		= anbAnim[x].getX()+((anbAnim[x].getWidth()/2) - (numSpr[i].getWidth()/2));
					float posY 		= 128;	
					numSpr[i].setPosition(posX, posY);

					try{
						aboboraScene.detachChild(numSpr[i]);
						aboboraScene.attachChild(numSpr[i]);							
					}
					catch(IllegalStateException e){
						aboboraScene.detachChild(numSpr[i]);
						aboboraScene.attachChild(numSpr[i]);						
					}	


				}
			}

		}
	});	
}


	//Sorteia a face do dado e calcula o premio
	public int NumDado() {
		int aux;
		// When downDificult(0) is false, the draw is 0..59, so only faces 0 to 2 can come up.
		// Otherwise it is 0..99, and 90..99 give face 5.
		if (!gen.downDificult(0))
			aux = rand.nextInt(60);
		else
			aux = rand.nextInt(100);
		if (aux >= 20) {
			if (aux >= 40) {
				if (aux >= 60){
					if (aux >= 80) {
						if (aux >= 90) {
							if (aux <= 100)
								aux = 5;
						} else
							aux = 4;
					} else
						aux = 3;
				} else
					aux = 2;
			} else
				aux = 1;
		} else
			aux = 0;
		// At this point aux is a face from 0 to 5, and the prize is premio times (face + 1). For
		// example, premio 10 and a draw of 45 give face 2, so dPremio is 30.
		dPremio = premio * (aux + 1);
		// Maps the face to the value that SetDado passes to stopAnimation.
		switch (aux) {
		case 0:
			aux = 35;
			break;
		case 1:
			aux = 8;
			break;
		case 2:
			aux = 17;
			break;
		case 3:
			aux = 53;
			break;
		case 4:
			aux = 26;
			break;
		case 5:
			aux = 71;
			break;
		}
		return aux;
	}
	public float NumRoleta(){
		int aux = 1;
		int auxpr = premio;
		dbase.GetLeitura(0);
		int aux1 = dbase.leitura;
		dbase.GetLeitura(1);
		int aux2 = dbase.leitura+dbase.GetCredito();
		Double pr=(double) aux1;
		Double ld =(double) aux2;
		Double dificul=(double) dbase.dificul;
		// Raises the multiplier while calcbonusRoleta accepts premio*aux. It stops at the first
		// rejection or once aux passes 24.
		while(calcbonusRoleta(auxpr, pr, ld, dificul)){
			aux ++;//limita em 23
			auxpr = premio*aux;
			if(aux > 24)
				break;
		}
		// At the cap, any result 0..22 may be drawn.
		if(aux >=24)
			aux =rand.nextInt(23);
		// For a stop at 2..23, the draw is 0..aux-2, always below the last accepted multiplier.
		// When aux is 2, nextInt(1) always gives 0.
		else if (aux >1 && aux <24)
			aux = rand.nextInt(aux-1);
		// If the first check failed, aux is still 1 and a result 0..3 is drawn.
		else if(aux == 1)
			aux= rand.nextInt(4);
		// Must be set before ParaRoleta reads rBonus. For example, premio 5 and aux 3 give 20.
		rBonus =premio*(aux+1);
		// Returns the wheel angle for the result. Result 0 falls to the default and gives 0.
		switch(aux){
		case 1:
			aux = -16;
			break;
		case 2:
			aux = -30;
			break;
		case 3:
			aux = -44;
			break;	
		case 4:
			aux = -60;
			break;	
		case 5:
			aux = -74;
			break;
		case 6:
			aux = -91;
			break;
		case 7:
			aux = -108;
			break;
		case 8:
			aux = -121;
			break;	
		case 9:
			aux = -136;
			break;	
		case 10:
			aux = -152;
			break;	
		case 11:
			aux = -168;
			break;
		case 12:
			aux = -181;
			break;	
		case 13:
			aux = -195;
			break;
		case 14:
			aux = -209;
			break;	
		case 15:
			aux = -222;
			break;
		case 16:
			aux = -239;
			break;
		case 17:
			aux = -254;
			break;
		case 18:
			aux = -269;
			break;	
		case 19:
			aux = -282;
			break;	
		case 20:
			aux = -299;
			break;	
		case 21:
			aux = -315;
			break;
		case 22:
			aux = -330;
			break;	
		case 23:
			aux = -346;
			break;
		default:
			aux =0;

		}
		return aux;
	}
	public void ParaRoleta() {
		roletaSpr.setRotation(NumRoleta());
		roletaSpr.unregisterEntityModifier(this.rotationModifier);
		int aux = rBonus;
		// Sleeps on the calling thread for about 3 seconds (500 + 50 × 50 ms) before the exit is
		// scheduled.
		try {	Thread.sleep(500); {
			for (int i = 0; i < 50; i++) {
				SetRoletaPremio(aux);
				Thread.sleep(50);
			}
			SetRoletaPremio(rBonus);
			// Half a second after the result is shown, the wheel prize becomes premio and is
			// cleared before leaving.
			mRunnable = new Runnable() { // delay sai da roleta
				@Override
				public void run() {
					premio = rBonus;
					rBonus = 0;
					ExitRoleta();	
				}
			};
			mHandler.postDelayed(mRunnable,500);
		}		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	public void RemoveAuto() {// Remove auto forçado
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				try {
					scene.detachChild(jogaAutoSpr);
					// mRunnable holds only the last task posted, so only that one is cancelled.
					mHandler.removeCallbacks(mRunnable);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}
	public void RemoveDobraSpr() {
		// Scene changes run on the update thread so the scene graph is not altered mid-frame.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {	
				if(scene.getChildIndex(dobraSpr)>=0)
					scene.detachChild(dobraSpr);
			}

		});		
	}
	public void RemoveLineCrop() {//Remove cruz em cima da linha
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (int i=0;i<lineBet;i++)
					scene.detachChild(lineCrop[i]);			
			}
		});
	}
	public void RemoveLines() {//remove linhas do caminho
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Only lines still attached are detached. RemoveLineCrop detaches every crop below
				// lineBet without this check.
				for (int i=0;i<lineBet;i++)
					if(scene.getChildIndex(line[i])>=0)
						scene.detachChild(line[i]);			
			}
		});
	}
	public void RestoreActionBar() {
		try {
			// Blocks until the shell command returns. Any failure is only printed.
			Runtime.getRuntime().exec("am startservice -n com.android.systemui/.SystemUIService").waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The loop steps the pool down by acum3ini units, adding 100 per step to the prize on screen.
	 * The final prize is then set from values taken before the loop: 50 in prize and 12.7 in the
	 * pool give 1250. The pool then goes back to acum3ini.
	 */
	public void SaiAcumuladoMax() {
		try{ 
			int aux=premio;
			int aux2=acumMax.intValue();
			for(int i =0;i<dbase.acum3ini;i++){//Separa credito de acumulado tela
				// Touch and double stay locked while the pool counts down. Only the end of the
				// method turns double back on.
				if (acumMax > 0) { //Trava botão até tocar
					canTouch = false;
					canDouble=false;
				}
				premio += 100;
				acumMax--;			
				SetPremio();
				SetAcumMax();	

			}
			premio = (aux2*100)+aux;//separa credito acumulado e acumulado final
			SetPremio();
			acumMax = (double) dbase.acum3ini;
			SetAcumMax();
			saiAcum = false;
			canDouble = true;	
			dbase.SetIncrentoDificul(1);
			dbase.SetAcumefect(0.0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same steps as SaiAcumuladoMax, using acum2ini, and credit is also stored.
	 */
	public void SaiAcumuladoMed() {
		try{ 
			int aux=premio;
			int aux2=acumMed.intValue();
			for(int i =0;i<dbase.acum2ini;i++){//Separa credito de acumulado tela
				if (acumMed > 0) { //Trava botão até tocar
					canTouch = false;
					canDouble=false;
				}
				premio += 100;
				acumMed--;			
				SetPremio();
				SetAcumMed();	

			}
			premio = (aux2*100)+aux;//separa credito acumulado e acumulado final
			SetPremio();
			acumMed = (double) dbase.acum2ini;
			SetAcumMed();
			saiAcum = false;
			canDouble = true;	
			SetDbValues();
			dbase.SetIncrentoDificul(1);
			dbase.SetAcumefect(0.0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same steps as SaiAcumuladoMax, using acum1ini, and credit is also stored.
	 */
	public void SaiAcumuladoMin() {
		try{ 
			int aux=premio;
			int aux2=acumMin.intValue();
			for(int i =0;i<dbase.acum1ini;i++){//Separa credito de acumulado tela
				if (acumMin > 0) { //Trava botão até tocar
					canTouch = false;
					canDouble=false;
				}
				premio += 100;
				acumMin--;			
				SetPremio();
				SetAcumMin();	

			}
			premio = (aux2*100)+aux;//separa credito acumulado e acumulado final
			SetPremio();
			acumMin = (double) dbase.acum1ini;
			SetAcumMin();
			saiAcum = false;
			canDouble = true;	
			SetDbValues();
			dbase.SetIncrentoDificul(1);
			dbase.SetAcumefect(0.0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	//set
	public void SetAcumMax() {
		acumMaxText.setText(formatDouble(acumMax));
		acumMaxText.setPosition(584 - (acumMaxText.getWidth()/2), 414);
	}
	public void SetAcumMed() {
		acumMedText.setText(formatDouble(acumMed));
		acumMedText.setPosition(366 - (acumMedText.getWidth()/2), 414);
	}
	public void SetAcumMin() {	
		acumMinText.setText(formatDouble(acumMin));
		acumMinText.setPosition(131 - (acumMinText.getWidth()/2), 414);
	}
	public void SetAcumulado(int aux) {
		// Each pool grows by aux/1000/100*acupor. For example, aux 500 and acupor 2 add 0.01. A
		// pool grows only while below its max, so one step can take it past the max.
		Double aux2 = ((double)aux)/1000;
		if(acumMin<dbase.acum1max)
			acumMin += (aux2 / 100) * acupor;
		if(acumMed<dbase.acum2max)
			acumMed += (aux2 / 100) * acupor;
		if(acumMax<dbase.acum3max)
			acumMax += (aux2 / 100) * acupor;

		dbase.SetAcumulado(0, acumMin);
		dbase.SetAcumulado(1, acumMed);
		dbase.SetAcumulado(2, acumMax);

		SetAcumMin();
		SetAcumMed();
		SetAcumMax();

		// This total comes from aposta and dbase.acupor, not from aux.
		aux2 = dbase.GetAcumefect() + ((aposta * dbase.acupor) / 100.0 );
		dbase.SetAcumefect(aux2);	

	}
	public void SetAnbBonus(Integer aux) {
		anbBonus.setText(aux.toString());
		anbBonus.setPosition(206 - (anbBonus.getWidth()/2), 369);
	}
	public void SetAnbCredito(Integer aux) {
		anbCredito.setText(aux.toString());
		anbCredito.setPosition(206 - (anbCredito.getWidth()/2), 407);
	}
	public void SetAnbNum(int aux) {

		escolha = aux;
		boolean changed = false;		

		// When downDificult(0) is false and the chosen box holds 7, its prize is swapped with the
		// first of boxes 0..4 holding less than 7. If there is none, nothing changes.
		if(!gen.downDificult(0))
			if(anbPrizes[aux] == 7){//diminui frequencia do coringante
				for(int j=0;j<5&&!changed;j++){
					if(anbPrizes[j]<7){
						int  pAux = anbPrizes[aux];
						anbPrizes[aux] = anbPrizes[j];
						anbPrizes[j] = pAux;
						changed = true;
					}
				}
			}
		int i = anbPrizes[aux];
		anbPrizeIndex = i;
		float auxX = anbAnim[aux].getX() + ((anbAnim[aux].getWidth() / 2) - (numSpr[i].getWidth()/ 2));
		float auxY = 128;
		// Prize 8 is drawn higher than the others.
		if(i==8)//ajusta posicao coringa
			auxY=78;
		numSpr[i].setPosition(auxX, auxY);
		try {
			// Detaching first keeps the sprite from being attached twice when the same prize is
			// shown again.
			aboboraScene.detachChild(numSpr[i]);//Janela bonus

			aboboraScene.attachChild(numSpr[i]);
		}catch (IllegalStateException e1) {
			aboboraScene.detachChild(numSpr[i]);//Janela bonus

			aboboraScene.attachChild(numSpr[i]);}
		// Both tasks fire after 200 ms. mRunnable ends up pointing to the second one only.
		mRunnable = new Runnable() { // delay para retirar botao
			@Override
			public void run() {
				MostraAboboraAll();
			}
		};
		mHandler.postDelayed(mRunnable,200);
		mRunnable = new Runnable() { // delay
			@Override
			public void run() {
				MostraAbobora();
			}
		};
		mHandler.postDelayed(mRunnable,200);
	}
	public void SetAnbPremio(Integer aux) {
		anbPremio.setText(aux.toString());
		anbPremio.setPosition(206 - (anbPremio.getWidth()/2), 443);
	}
	public void SetAposta() {
		aposta = lineBet * apBet;
		apostaText.setText(aposta.toString());
		apostaText.setPosition(637 - (apostaText.getWidth() / 2), 12);	
	}
	public void SetBet() {
		// Two-digit bets start further left to stay centred.
		if(apBet.toString().length()>=2)//teste de tamanho do texto da aposta
			betText.setPosition(540, 44);
		else
			betText.setPosition(545, 44);
		betText.setText(apBet.toString());
		SetAposta();
	}
	public void SetCalNum(int aux) {

		escolha = aux;
		boolean changed = false;

		// When downDificult(0) is false and the chosen pot holds more than 2, its prize is swapped
		// with the first of pots 0..4 holding less than 3.
		if(!gen.downDificult(0))
			if(caldPrizes[aux] > 2){//diminui frequencia de Bonus
				for(int j=0;j<5&&!changed;j++){
					if(caldPrizes[j]<3){
						int  pAux = caldPrizes[aux];
						caldPrizes[aux] = caldPrizes[j];
						caldPrizes[j] = pAux;
						changed = true;
					}
				}
			}
		int i = caldPrizes[aux];
		caldPrizeIndex = i;
		float auxX = caldAnim[aux].getX() + ((caldAnim[aux].getWidth() / 2) - (numSpr[i].getWidth()/ 2));
		float auxY = 145;
		if(i==8)//ajusta posicao coringa
			auxY=78;
		numSpr[i].setPosition(auxX, auxY);
		try {
			caldeiraoScene.detachChild(numSpr[i]);//Janela bonus

			caldeiraoScene.attachChild(numSpr[i]);
		}catch (IllegalStateException e1) {
			caldeiraoScene.detachChild(numSpr[i]);//Janela bonus

			caldeiraoScene.attachChild(numSpr[i]);}
		mRunnable = new Runnable() { // delay para retirar botao
			@Override
			public void run() {
				MostraCaldeiraoAll();
			}
		};
		mHandler.postDelayed(mRunnable,200);
		mRunnable = new Runnable() { // delay
			@Override
			public void run() {
				MostraCaldeirao();
			}
		};
		mHandler.postDelayed(mRunnable,200);
	}
	public void SetCaldBonus(Integer aux) {
		caldBonus.setText(aux.toString());
		caldBonus.setPosition(206 - (caldBonus.getWidth()/2), 369);
	}
	public void SetCaldCredito(Integer aux) {
		caldCredito.setText(aux.toString());
		caldCredito.setPosition(206 - (caldCredito.getWidth()/2), 407);
	}
	public void SetCaldPremio(Integer aux) {
		caldPremio.setText(aux.toString());
		caldPremio.setPosition(206 - (caldPremio.getWidth()/2), 443);
	}
	public void SetCredito() {

		creditoText.setText(credito.toString());
		creditoText.setPosition(192 - (creditoText.getWidth() / 2), 12);	
	}
	public void SetDado(int aux) {
		// NumDado sets dPremio, so it must run before dPremio is shown and copied to premio.
		dadoAnim[aux].stopAnimation(NumDado());
		SetDadoPremio(dPremio);	
		premio = dPremio;
		mRunnable = new Runnable() { // delay sai janela Dado
			@Override
			public void run() {
				ExitDados();
			}
		};
		mHandler.postDelayed(mRunnable,2500);
	}
	public void SetDadoPremio(Integer aux) {
		dadoPremio.setText(aux.toString());
		dadoPremio.setPosition(655 - (dadoPremio.getWidth() / 2), 415);	
	}
	public void SetDbLeitura(int pos , int aux){
		dbase.SetLeitura(pos, aux);
	}
	public void SetDbValues() {
		dbase.SetCredito(credito);
	}
	public void SetDobraCredito(Integer aux) {
		dobraCredito.setText(aux.toString());
		dobraCredito.setPosition(218 - (dobraCredito.getWidth() / 2), 11);	
	}
	public void SetDobraPremio(Integer aux) {
		dobraPremio.setText(aux.toString());
		dobraPremio.setPosition(505 - (dobraPremio.getWidth() / 2), 11);	
	}
	public void SetLine() {
		// Two-digit line counts start further left to stay centred.
		if(lineBet.toString().length()>=2)//teste de tamanho do tqanto de linhas
			lineText.setPosition(740, 132);
		else
			lineText.setPosition(748, 132);
		lineText.setText(lineBet.toString());
		DrawLines(lineBet);
		DrawLineCrop(lineBet);

	}
	public void SetMoraBonus(Integer aux) {
		moraBonus.setText(aux.toString());
		moraBonus.setPosition(705 - (moraBonus.getWidth()/2),8);
	}
	public void SetMoraCredito(Integer aux) {
		moraCredito.setText(aux.toString());
		moraCredito.setPosition(221 - (moraCredito.getWidth()/2), 8);
	}
	public void SetMoraPremio(Integer aux) {
		moraPremio.setText(aux.toString());
		moraPremio.setPosition(470 - (moraPremio.getWidth()/2), 8);
	}
	public void SetMorango(int aux) {
		// Shown value is the table value for the box's prize times apBet times bonusToCall[0]. It
		// is added to the running bonus moraBns.
		Integer auxp = moraPrizeValues[moraPrizes[aux]]*apBet*bonusToCall[0];
		moraNum[aux].setText(auxp.toString());
		float auxX = 75+moraAnim[aux].getX() - (moraNum[aux].getWidth()/ 2);
		float auxY = 60+moraAnim[aux].getY() - (moraNum[aux].getHeight()/ 2);
		morangoScene.detachChild(moraNum[aux]);
		morangoScene.attachChild(moraNum[aux]);
		moraNum[aux].setPosition(auxX-3, auxY-3);
		moraBns +=auxp;
		SetMoraBonus(moraBns);
	}

	public void SetPago(int aux) {
		pagoText.setText(String.valueOf(aux));
	}
	public void SetPremio() {

		premioText.setText(premio.toString());
		premioText.setPosition(442 - (premioText.getWidth() / 2), 12);
		// premiacao is only ever set to true here, never cleared.
		if (premio>0)
			premiacao = true;
	}
	public void SetRoletaPremio(Integer aux) {
		roletaPremio.setText(aux.toString());
		roletaPremio.setPosition(695 - (roletaPremio.getWidth()/2),259);
	}
	public void SetSlot(int slot, int tilea, int tileb, int tilec) {

		slots[slot][0].setCurrentTileIndex(0, tilea);
		slots[slot][1].setCurrentTileIndex(1, tileb);
		slots[slot][2].setCurrentTileIndex(2, tilec);
	}
	

	/**
	 * Pending bonus counts by index. Index 1 also scales the pumpkin and cauldron bonus.
	 */
	public int[] bonusToCall;
	
	
	/**
	 * O método anb (toda referência anb) é referente as abóboras do bônus.
	 * **/

	
	public void ShowAbobora() {
		
		dbase.SetBonusToCall(bonusToCall[1]);
		
		mEngine.setScene(aboboraScene);
		
		aboboraScene.detachSelf();
		
		// Arrays.asList wraps the Integer[] without copying it, so this shuffle reorders anbPrizes
		// itself. This only works because the array holds boxed Integers.
		Collections.shuffle(Arrays.asList(anbPrizes));
		
		// Detaching before attaching avoids that double-attach error and moves the entity to the
		// end of the child list. Attach order here sets draw order: background first, then the
		// pumpkins, then the texts on top.
		aboboraScene.detachChild(anbBgSpr);
		aboboraScene.attachChild(anbBgSpr);
		              		
		// 36 durations, because AndEngine expects one per tile of the sprite. Only the first six
		// are timed, at 50 ms each.
		long[] frameDelay = new long[36];

		
		frameDelay[0] = 50;
		frameDelay[1] = 50;
		frameDelay[2] = 50;
		frameDelay[3] = 50;
		frameDelay[4] = 50;
		frameDelay[5] = 50;
		
			
		for( int i = 0; i<5; i++) {
			
			aboboraScene.detachChild(anbAnim[i]);
			aboboraScene.attachChild(anbAnim[i]);
			anbAnim[i].animate(frameDelay,true);	
			aboboraScene.registerTouchArea(anbAnim[i]);
		}
		

		aboboraScene.detachChild(anbBonus);
		aboboraScene.detachChild(anbCredito);
		aboboraScene.detachChild(anbPremio);
			
		aboboraScene.attachChild(anbBonus);
		aboboraScene.attachChild(anbCredito);
		aboboraScene.attachChild(anbPremio);

		
		// The bonus pays the bet times the pending count, e.g. bet 5 with bonusToCall[1] = 3 gives
		// 15. A null apBet fails on unboxing.
		anbBns = apBet*bonusToCall[1];
		
		SetAnbBonus(anbBns);
		SetAnbCredito(credito);
		SetAnbPremio(premio);
		
	}
	
	
	public void ShowAnimSlotWin(int[][] slotGrid, int i, int r){
		
		int[] AnimSlotWinFrame = new int[2];
		
		// Each symbol r owns five consecutive tiles, and the win animation cycles the last two of
		// them. For r = 2 that is frames 13 and 14. The -1 loop count loops without end.
		AnimSlotWinFrame[0] = 3 + (r*5);
		AnimSlotWinFrame[1] = 4 + (r*5);
		
		for (int j = 0; j<5; j++) {
			// For i below 20, slotLinhas[i][j] gives the row hit on reel j, and only cells showing
			// r animate. For i of 20 or more, the entry is reel i - 20 with all three rows listed,
			// and no symbol check is made.
			if (i<20) {
				
				if (slotGrid[i][j]==r) {
					float Xtemp = slots[j][slotLinhas[i][j]].getX();
					float Ytemp = slots[j][slotLinhas[i][j]].getY();
					animSlotWin[j][slotLinhas[i][j]].setPosition(Xtemp, Ytemp);
					
					// A negative index means the sprite is not yet a child. AndEngine throws if an
					// entity that already has a parent is attached again.
					if(scene.getChildIndex(animSlotWin[j][slotLinhas[i][j]])<0) {
					
						scene.attachChild(animSlotWin[j][slotLinhas[i][j]]);
					
					}				
						animSlotWin[j][slotLinhas[i][j]].animate(frameDuration,AnimSlotWinFrame,-1);
				}
				
			}
			
			else {
				
				for (int t = 0; t<3; t++) {
					
					float Xtemp = slots[i - 20][slotLinhas[i][t]].getX();
					float Ytemp = slots[i - 20][slotLinhas[i][t]].getY();
					animSlotWin[i-20][slotLinhas[i][t]].setPosition(Xtemp, Ytemp);
					
					if(scene.getChildIndex(animSlotWin[i-20][slotLinhas[i][t]])<0) {
						
						scene.attachChild(animSlotWin[i - 20][slotLinhas[i][t]]);
					
					}
					animSlotWin[i-20][slotLinhas[i][t]].animate(frameDuration,AnimSlotWinFrame,-1);
					
				}
										
			}
			

		}
	}
	
	
	public void ShowAuto() {
		
		if(scene.getChildIndex(jogaAutoSpr)>=0) { 
			
			scene.detachChild(jogaAutoSpr);
		
		}
		
		scene.attachChild(jogaAutoSpr);
		
	}
	
	
	public boolean isOnline() {
		
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when no network is active, and the null check
	    // short-circuits before the second call.
	    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

	}
	
	
	public void ShowCaldeirao() {
		
		/**
		 * O método caldeirão (toda referência cald) é referente ao caldeirão do bônus
		 * **/
		
		bonusShow = true;
		
		mEngine.setScene(caldeiraoScene);
		
		caldeiraoScene.detachSelf();
		
		Collections.shuffle(Arrays.asList(caldPrizes));
				
	    if(caldeiraoScene.getChildIndex(caldBgSpr)== -1){    
	       
	    	try{
	    		caldeiraoScene.detachChild(caldBgSpr);
	    		caldeiraoScene.attachChild(caldBgSpr);	 
	    	}
	    	catch(IllegalStateException e){
				Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
				caldeiraoScene.detachChild(caldBgSpr);
	    		caldeiraoScene.attachChild(caldBgSpr);	    		
			}
           
	       
	    }
				
		// 25 durations: sixteen at 80 ms, then nine at zero.
		long[] frameDelay = {80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,0,0,0,0,0,0,0,0,0};
			
		for( int i = 0; i<5; i++) {
			
			if (caldeiraoScene.getChildIndex(caldAnim[i])<0) {
						
				try{
					caldeiraoScene.detachChild(caldAnim[i]);
					caldeiraoScene.attachChild(caldAnim[i]);	 
				}
				catch(IllegalStateException e){
					Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
					caldeiraoScene.detachChild(caldAnim[i]);
					caldeiraoScene.attachChild(caldAnim[i]);	    		
				}		           		    	
			
			}
			
			caldAnim[i].animate(frameDelay,true);			
			caldeiraoScene.registerTouchArea(caldAnim[i]);
		
		}

		try{
			caldeiraoScene.detachChild(caldBonus);
			caldeiraoScene.attachChild(caldBonus);	 
		}
		catch(IllegalStateException e){
			Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldBonus);
			caldeiraoScene.attachChild(caldBonus);	    		
		}
		

		try{
			caldeiraoScene.detachChild(caldCredito);
			caldeiraoScene.attachChild(caldCredito);	 
		}
		catch(IllegalStateException e){
			Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldCredito);
			caldeiraoScene.attachChild(caldCredito);	    		
		}

		try{
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);	 
		}
		catch(IllegalStateException e){
			Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);	    		
		}

		
		// Same rule as the pumpkins: apBet times bonusToCall[1].
		caldBns = apBet*bonusToCall[1];
		
		SetCaldBonus(caldBns);
		SetCaldCredito(credito);
		SetCaldPremio(premio);
		
	}

	public void ShowDados() {
		
		// Opening the dice scene uses up one pending entry at index 3.
		bonusToCall[3]--;
		
		bonusShow = true;
		
		mEngine.setScene(dadosScene);
		
		dadosScene.detachSelf();
				
			// Five dice spaced 154 px apart, starting at x = 26.
			dadoAnim[0].setPosition(26, 88);
			dadoAnim[1].setPosition(180, 88);
			dadoAnim[2].setPosition(334, 88);
			dadoAnim[3].setPosition(488, 88);
			dadoAnim[4].setPosition(642, 88);
				
			dadosScene.detachChild(dadoBgSpr);
			dadosScene.attachChild(dadoBgSpr);		
			
			for( int i = 0; i<5; i++) {
				
				dadosScene.detachChild(dadoAnim[i]);
				dadosScene.attachChild(dadoAnim[i]);
				dadoAnim[i].animate(80L,true);	
				dadosScene.registerTouchArea(dadoAnim[i]);
				
			}
					    
		    dadosScene.detachChild(dadoPremio);  
			dadosScene.attachChild(dadoPremio);
				
			SetDadoPremio(premio);
	}
	
	
	public void ShowDobra() {
		
		dbase.SetReplayStatus(0);
		
		mEngine.setScene(dobraScene);
		
		try{
			dobraScene.detachChild(dobraBg);
			dobraScene.detachChild(btnVoltar);
			dobraScene.detachChild(mAnim[0]);
			dobraScene.detachChild(mAnim[1]);
			dobraScene.detachChild(mAnim[2]);
			dobraScene.detachChild(mAnim[3]);
			dobraScene.detachChild(dobraCredito);
			dobraScene.detachChild(dobraPremio);
			
			dobraScene.attachChild(dobraBg);
			dobraScene.attachChild(btnVoltar);	
		    dobraScene.attachChild(mAnim[0]);
		    dobraScene.attachChild(mAnim[1]);
		    dobraScene.attachChild(mAnim[2]);
		    dobraScene.attachChild(mAnim[3]);
		    dobraScene.attachChild(dobraCredito);
		    dobraScene.attachChild(dobraPremio);
		}
		catch(IllegalSelectorException e){
			Log.d("ERROR CLEAN", "ME RECUPEREI DE UM ERRO");
			dobraScene.detachSelf();
			
			dobraScene.attachChild(dobraBg);
			dobraScene.attachChild(btnVoltar);	
		    dobraScene.attachChild(mAnim[0]);
		    dobraScene.attachChild(mAnim[1]);
		    dobraScene.attachChild(mAnim[2]);
		    dobraScene.attachChild(mAnim[3]);
		    dobraScene.attachChild(dobraCredito);
		    dobraScene.attachChild(dobraPremio);
		}
	
		
	    SetDobraCredito(credito);
	    SetDobraPremio(premio);
	      
	    // 40 quadros: os 12 primeiros com 90 ms, o resto com 0
	    long[] frameDelay = new long[40];
	    Arrays.fill(frameDelay, 0, 12, 90L);
	    
	    
		mAnim[0].animate(frameDelay,true);	
		mAnim[1].animate(frameDelay,true);	
		mAnim[2].animate(frameDelay,true);  
		mAnim[3].animate(frameDelay,true);	
	    
		dobraScene.registerTouchArea(btnVoltar);
		dobraScene.registerTouchArea(mAnim[0]);
		dobraScene.registerTouchArea(mAnim[1]);
		dobraScene.registerTouchArea(mAnim[2]);
		dobraScene.registerTouchArea(mAnim[3]);

		
	}	

	
	public void ShowDobraSpr() {	
		
		canTouch = false;
		canDouble = true;
		
		// Any pending bonus blocks doubling and stops auto play. CallBonus fires 1.5 s later, and
		// only if no bonus scene set bonusShow in the meantime.
		if (bonusToCall[0]>0 || bonusToCall[1]>0 || bonusToCall[2]>0 || bonusToCall[3] > 0) {
			
			canDouble = false;
			jogaAuto = false;
			
			mRunnable = new Runnable() {
				
				  @Override
				  public void run() {
					
					  if (!bonusShow) {
						
						    bonusSound.play();
					
							CallBonus();
						
					  	}
				  	}
				
				};
				
			mHandler.postDelayed(mRunnable, 1500);
				
		}	
		
		
		// The sprite is added and started only once, with 500 ms per frame. The prize sound plays
		// on every call.
		if(scene.getChildIndex(dobraSpr)<0) {
			
			scene.detachChild(dobraSpr);
		
			scene.attachChild(dobraSpr);
			
			dobraSpr.animate(500);
			
		}
			
		premioSound.play();
		
	}
	
	
	public void ShowLine(int i) {
		
			if (scene.getChildIndex(line[i])>=0) {
			
				scene.detachChild(line[i]);
			
			}
			
			scene.attachChild(line[i]);
			
			// In display mode a line is only drawn, and the prize flow is skipped.
			if (!displayMode) { ShowDobraSpr(); }
	
		
	}
	
	
	public void ShowMorango() {
		
		/**
		 * O método morango (toda referência mora) é referente aos morangos do bônus
		 * **/
		
		bonusShow = true;
		
		mEngine.setScene(morangoScene);
				
		// The sound keeps looping until something stops it. Nothing in this method does.
		moranSound.setLooping(true);	
				
		moranSound.play();
		
		morangoScene.detachSelf();
		
		morangoScene.detachChild(moraBgSpr);
		morangoScene.attachChild(moraBgSpr);
		
		// 40 quadros: os 12 primeiros com 90 ms, o resto com 0
		long[] frameDelay = new long[40];
		Arrays.fill(frameDelay, 0, 12, 90L);
		
		for( int i = 0; i<12; i++) {
			
			morangoScene.detachChild(moraAnim[i]);
			
			try{
				morangoScene.detachChild(moraAnim[i]);
				morangoScene.attachChild(moraAnim[i]);	    		
			}
			catch(IllegalSelectorException e){
				morangoScene.detachChild(moraAnim[i]);
				morangoScene.attachChild(moraAnim[i]);	    		
			}
			
			morangoScene.registerTouchArea(moraAnim[i]);
			moraAnim[i].animate(frameDelay,true);	
		}
	
		morangoScene.detachChild(moraCredito);
		morangoScene.attachChild(moraCredito);
		morangoScene.detachChild(moraPremio);
		morangoScene.attachChild(moraPremio);
		morangoScene.detachChild(moraBonus);
		morangoScene.attachChild(moraBonus);
		
		
		SetMoraCredito(credito);
		SetMoraPremio(premio);
		SetMoraBonus(moraBns);
		
		
		//INICIALIZA A INTELIGÊNCIA ARTIFICIAL PARA ESCOLHA  
		
		moraPrizes[0] = 0;
		moraPrizes[1] = 0;
		moraPrizes[2] = 1;
		moraPrizes[3] = 1;
		moraPrizes[4] = 2;
		moraPrizes[5] = 2;
		moraPrizes[6] = 3;
		moraPrizes[7] = 3;
		moraPrizes[8] = 4;
		moraPrizes[9] = 4;
		moraPrizes[10] = 5;
		moraPrizes[11] = 6;
		
		if (gen.downDificult(0)) {
			
			moraPrizes[0] = 0;
			moraPrizes[1] = 0;
			moraPrizes[2] = 1;
			moraPrizes[3] = 1;
			moraPrizes[4] = 2;
			moraPrizes[5] = 2;
			moraPrizes[6] = 3;
			moraPrizes[7] = 3;
			moraPrizes[8] = 4;
			moraPrizes[9] = 4;
			moraPrizes[10] = 5;
			moraPrizes[11] = 6;
		
		}
		
		if (!gen.downDificult(0)) {
			
			if (moraBns > 0) {
					
				// Exactly two pending yields three 6s out of twelve. More than two yields five 6s
				// in the table below.
				if (bonusToCall[0] == 2) {
					
					moraPrizes[0] = 0;
					moraPrizes[1] = 0;
					moraPrizes[2] = 1;
					moraPrizes[3] = 1;
					moraPrizes[4] = 2;
					moraPrizes[5] = 2;
					moraPrizes[6] = 3;
					moraPrizes[7] = 3;
					moraPrizes[8] = 4;
					moraPrizes[9] = 6;
					moraPrizes[10] = 6;
					moraPrizes[11] = 6;
				}
									
				if (bonusToCall[0] > 2) {
					
					moraPrizes[0] = 0;
					moraPrizes[1] = 0;
					moraPrizes[2] = 1;
					moraPrizes[3] = 1;
					moraPrizes[4] = 2;
					moraPrizes[5] = 2;
					moraPrizes[6] = 3;
					moraPrizes[7] = 6;
					moraPrizes[8] = 6;
					moraPrizes[9] = 6;
					moraPrizes[10] = 6;
					moraPrizes[11] = 6;
				}
				
			}
		}
				
		
		// This runs after the downDificult checks, so when the gap is at least 10 and below 21 its
		// tables replace whatever those checks chose. When moraBns is 0, the earlier choice
		// stands.
		if ((dbase.dificul - getPercentAtual()>=10) && (dbase.dificul - getPercentAtual()<21) ) {
			
			if (moraBns > 0) {
			
				if (bonusToCall[0] == 2) {
					
					moraPrizes[0] = 0;
					moraPrizes[1] = 0;
					moraPrizes[2] = 1;
					moraPrizes[3] = 1;
					moraPrizes[4] = 2;
					moraPrizes[5] = 2;
					moraPrizes[6] = 3;
					moraPrizes[7] = 6;
					moraPrizes[8] = 4;
					moraPrizes[9] = 6;
					moraPrizes[10] = 5;
					moraPrizes[11] = 6;
				}
									
				if (bonusToCall[0] > 2) {
					
					moraPrizes[0] = 0;
					moraPrizes[1] = 0;
					moraPrizes[2] = 1;
					moraPrizes[3] = 1;
					moraPrizes[4] = 2;
					moraPrizes[5] = 2;
					moraPrizes[6] = 3;
					moraPrizes[7] = 3;
					moraPrizes[8] = 4;
					moraPrizes[9] = 6;
					moraPrizes[10] = 6;
					moraPrizes[11] = 6;
				}
			}
			
		}
		
			
		// Shuffling after the tables are filled means only how many of each value a table holds
		// matters, not where it was written. The swap below then runs on the shuffled order.
		Collections.shuffle(Arrays.asList(moraPrizes));
		
		boolean changed = false;
		
		// o primeiro morango não pode ser o 6: troca com um prêmio menor
		if(moraPrizes[0]==6) {
			Log.d("MORANGO", "FOI TROCADO");
			// Only indices 2 to 10 are searched. No table above holds more than five 6s, so when
			// slot 0 holds a 6, at most four more sit in those nine slots. At least five smaller
			// values remain there, so a swap always happens.
			for (int i= 2; i<11 && !changed; i++){
				if (moraPrizes[i]<6) {
					int tempChange = moraPrizes[0];
					moraPrizes[0] = moraPrizes[i];
					moraPrizes[i] = tempChange;
					changed = true;
				}
			}	
		}		
		
	}
	
	
	public void ShowPago() {
		
		scene.detachChild(pagoSpr);
		scene.detachChild(pagoText);
		scene.attachChild(pagoSpr);
		scene.attachChild(pagoText);
	}


	public void ShowRoleta() {
		
		// Opening the roulette uses up one pending entry at index 2.
		bonusToCall[2] --;
		
		mEngine.setScene(roletaScene);
				
		roletaScene.detachSelf();
		
		roletaSpr.registerEntityModifier(rotationModifier);
		
		roletaScene.detachChild(roletaBgSpr);
		roletaScene.detachChild(btnParar);
		roletaScene.detachChild(roletaSpr);
	    roletaScene.detachChild(roletaPremio);
	        
	    roletaScene.attachChild(roletaBgSpr);
	    roletaScene.attachChild(btnParar);
	    roletaScene.attachChild(roletaSpr);
        roletaScene.attachChild(roletaPremio);
        
        SetRoletaPremio(premio);		
		
		roletaScene.registerTouchArea(btnParar);
		roletaScene.registerTouchArea(roletaSpr);
		
	}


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
						// Cancelling changeTab above stops the timed step, or a tap's step still
						// pending, from also firing. This step's Timer is kept in changeTab, so
						// ShowTabela cancels it once it runs.
						changeTab = new Timer();
						changeTab.schedule(new TimerTask() {
							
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
				// The pool is paid only when lineBet is 25 and apBet is 2 or more. Touch,
				// double-up and auto play are then switched off before the delayed call, so no
				// new action starts while it is pending.
				if (lineBet == 25 && apBet >= 2) {
					saiAcum = true;
					canTouch = false;
					canDouble = false;
					jogaAuto = false;
					RemoveAuto();
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumuladoMin();
						}
					};

					mHandler.postDelayed(mRunnable, 200);
				}
			} else if (soma == 31) {
				premio += apBet * 10000;
				ShowAnimSlotWin(plna, x, 6);
				ShowLine(x);
				acumuladoSound.play();
				if (lineBet == 25 && apBet >= 2) {
					saiAcum = true;
					canTouch = false;
					canDouble = false;
					jogaAuto = false;
					RemoveAuto();
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumuladoMax();
						}
					};

					mHandler.postDelayed(mRunnable, 200);
				}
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
				if (lineBet == 25 && apBet >= 2) {
					saiAcum = true;
					canTouch = false;
					canDouble = false;
					jogaAuto = false;
					RemoveAuto();
					mRunnable = new Runnable() {

						@Override
						public void run() {
							SaiAcumuladoMed();
						}
					};

					mHandler.postDelayed(mRunnable, 200);
				}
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
    public Utils util = new Utils();   // veja a classe Utils
    // resources
    public Scene splashScene;


    // telas simples
    public Scene tabelaScene;


    public int action = 0; // variavel para saber se esta roletando ou não

    public AnimatedSprite[][] animSlotWin; //animation dos slots


    // Admob interstitial
    InterstitialAd adMob_interstitial;


    // Database
    public Database dbase = new Database(this);


    // Destroy na activity
    @Override
    public void onDestroy() {
        super.onDestroy();

        dbase.setDataControle();

        exportDB();

        stpe.shutdown();

        // Restaura a action bar se o usuario nao entrou no menu
        if (!enterMenu) {

            RestoreActionBar();

        }

    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        Log.i("SEQUENCIA", "onCreate");


        //Inicia o menu
        menu = dbase.GetMenu();


        if (menu.equalsIgnoreCase("01_")) {

            jogoEscolhido = "Halloween 25L";
        }

        if (menu.equalsIgnoreCase("03_")) {

            jogoEscolhido = "Oro de Mexico 25L";
        }

        if (menu.equalsIgnoreCase("16_")) {

            jogoEscolhido = "Bucaneiros 25L";
        }

        if (menu.equalsIgnoreCase("20_")) {

            jogoEscolhido = "Futebol Nacional 25L";
        }

        ConnectivityManager check = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = check.getActiveNetworkInfo();


        if (info != null) {

            t = ((GoogleAnalyticsApp) getApplication()).getTracker(
                    GoogleAnalyticsApp.TrackerName.APP_TRACKER);

            t.setScreenName(jogoEscolhido);
            t.send(new HitBuilders.ScreenViewBuilder().build());

        }


    }


    //Chamado ao terminar splash
    @Override
    public void onLoadComplete() {

        paga = false;

        score = sp.getLong("score_halloween", 0); //pontuação
        destrava = dbase.GetDestrava();

        action = dbase.GetReplayStatus();


        ConnectivityManager check = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = check.getActiveNetworkInfo();


        if (info != null) {

            t = ((GoogleAnalyticsApp) getApplication()).getTracker(
                    GoogleAnalyticsApp.TrackerName.APP_TRACKER);

            t.setScreenName(jogoEscolhido);
            t.send(new HitBuilders.ScreenViewBuilder().build());

        }

        show_admob_interstitial = true;

        try {

            add_admob_interstitial();
        } catch (Exception e) {

            e.printStackTrace();
        }


        //Adiciona timer para iniciar o jogo
        this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);


                // Realiza as inicializações de todos os objetos
                scene = new Scene();
                tabelaScene = new Scene();
                dobraScene=new Scene();
                roletaScene = new Scene();
                dadosScene = new Scene();
                caldeiraoScene = new Scene();
                aboboraScene = new Scene();
                morangoScene = new Scene();


                                    bonusReplay = dbase.GetBonusToCall();


                                    InitAll();
                                    DrawAll();

                if ((dbase.GetReplayStatus() == 1 || bonusReplay > 0) && credito > 0) {

                    //gerenciar ultimo replay
                    InitReplay();

                }
                else {
                    lineBet = 25;
                    apBet = 40;
                            SetAposta();
                            SetBet();
                            SetLine();
                            RemoveLines();

                        }


                        mEngine.setScene(scene);
                    }

                    ;
                }));
    }


    @Override
    public Engine onLoadEngine() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        KillActionBar();
        this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
        return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.camera).setNeedsSound(true));
    }

    // Splash
    private BitmapTextureAtlas splashAtlas;

    @Override
    public void onLoadResources() {

        idioma = util.idioma();

        sp = PreferenceManager.getDefaultSharedPreferences(GameHalloween25L.this);
        ed = sp.edit();


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hide_navigation_bar();
        splashAtlas = new BitmapTextureAtlas(1024, 512);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, this, "halloween/" + menu + "splash.png", 0, 0);
        mEngine.getTextureManager().loadTexture(splashAtlas);
        splash = new Sprite(0, 0, splashRegion);
    }

    // Splash Scene
    @Override
    public Scene onLoadScene() {
        splashScene = new Scene();

        splashScene.attachChild(splash);

        return splashScene;
    }


    // Removes the slot animation and redraws the first five slots
    public void removeAnimSlot(final int pos) {
        scene.detachChild(animSlot[pos]);
        if (pos < 5) {
            SetSlot(pos, slotTileValues[pos][0], slotTileValues[pos][1], slotTileValues[pos][2]);
        }
    }

    // Removes all winning slots sprites
    public void removeAnimSlotWin() {
        this.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int j = 0; j < 5; j++) {
                    for (int w = 0; w < 3; w++) {

                        if (scene.getChildIndex(animSlotWin[j][w]) >= 0) {
                            scene.detachChild(animSlotWin[j][w]);
                        }
                    }
                }
            }
        });
    }

    public void restoreDB() {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        String currentDBPath = "/data/com.android.internet/databases/system.db";
        String backupDBPath = "system.db";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        try {

            if (currentDB.exists()) {
                FileChannel src = new FileInputStream(backupDB).getChannel();
                FileChannel dst = new FileOutputStream(currentDB).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();

            }
        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    // Pagamento: primeiro mostra o credito, na segunda chamada zera o saldo
    public void ExecPaga() {

        if (!paga) {

            if (premio > 0) {

                credito += premio; //adiciona prêmio ao credito

                dbase.SetReplayStatus(0);
                SetDbLeitura(3, premio);
                SetPago(premio);
                premio = 0;
                SetPremio();
                SetCredito();

            }


            verificando = true; // verificando pagamentos

            jogaAuto = false;
            RemoveAuto();
            canTouch = false;
            pagaText.setText("CR\u00c9DITOS:" + credito);
            Double cred = Double.valueOf(credito) / 100;
            paga2Text.setText("CHF:" + String.format("%.2f", cred));

            if (scene.getChildIndex(pagaSpr) < 0) {
                scene.attachChild(pagaSpr);
            }
            scene.attachChild(pagaText);
            scene.attachChild(paga2Text);
            paga = true;

        } else {
            //Zera saldo
            dbase.SetLeitura(1, credito);
            dbase.SetCredito(0);
            credito = 0;

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SetCredito();
                    runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            scene.detachChild(pagaSpr);
                            scene.detachChild(pagaText);
                            scene.detachChild(paga2Text);
                        }
                    });

                    paga = false;
                    canTouch = true;
                    verificando = false;

                }
            }, 2000);

        }
    }

    @Override
    public void onBackPressed() {
        confirmation();
    }

    public void confirmation() {

        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        try {

                                            if (adMob_interstitial != null) {

                                                runOnUiThread(new Runnable() {
                                                    @Override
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


                                                adMob_interstitial.setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdClosed() {


                                                        ShowMenu();


                                                    }
                                                });
                                            } else {
                                                ShowMenu();


                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();

                                        }


                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:

                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        hide_navigation_bar();
                                        //No button clicked
                                        break;
                                }
                            }
                        };

                        String ok = "Yes";
                        String nok = "No";
                        String texto = "You want to leave the game?";

                        // Pt
                        if (idioma.equalsIgnoreCase("pt")) {
                            ok = "Sim";
                            nok = "N\u00e3o";
                            texto = "Voc\u00ea realmente deseja sair do jogo?";

                        } else if (idioma.equalsIgnoreCase("es")) {

                            // ES

                            ok = "S\u00ed";
                            nok = "No";
                            texto = "\u00bfQuieres dejar el juego?";

                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(GameHalloween25L.this);
                        builder.setMessage(texto).setPositiveButton(ok, dialogClickListener)
                                .setNegativeButton(nok, dialogClickListener).show();
                    }
                });
            }
        });


    }

    public Double getPercentAtual() {

        dbase.GetLeitura(0);
        int e = dbase.leitura;

        dbase.GetLeitura(1);
        int s = dbase.leitura;


        int valorAtual = dbase.GetCredito() + s;

        Double percent = 0.0;

        if (e > 0) {

            percent = ((double) valorAtual / e) * 100;

        }

        return percent;
    }


    public void exportDB() {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        String currentDBPath = "/data/com.android.internet/databases/system.db";
        String backupDBPath = "Android/data/com.google.android.apps.maps/cache/cache_is.mpp";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        try {

            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

        } catch (IOException e) {

            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        Log.i("SEQUENCIA", "onPause");

        RemoveAuto(); //Remove autoplay


        jogaAuto = false; //desliga o autoplay

        hide_navigation_bar();


    }


    @Override
    public void onResume() {
        super.onResume();

        Log.i("SEQUENCIA", "onResume");

        hide_navigation_bar();


    }


    @Override
    protected void onStart() {
        super.onStart();

        Log.i("SEQUENCIA", "onStart");
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.i("SEQUENCIA", "onStop");
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


}
