package com.zalvara.slotsaga;
import android.os.Handler;
import android.util.Log;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class GameHalloween25L extends BaseGameActivity {
	public PathModifier.Path path[];    
    public Sound bWinSound;
    public Sound bonusSelSound;
    public Sprite background;
    public Scene scene;
    public Scene dobraScene;
    public Sprite btnJoga, btnLinha, btnAposta, btnAuto, btnMenu, btnTabela;
    public Sprite[] line, lineCrop;
    public AnimatedSprite animSlot[];
    public AnimatedSprite caldAnim[];
    public AnimatedSprite dadoAnim[];
    public AnimatedSprite miAnim[];
    public AnimatedSprite moraAnim[];
    public AnimatedSprite anbAnim[];
    public TiledTextureRegion mAnimRegion;
    public TiledSprite[][] slots;
    public ChangeableText creditoText, premioText, betText, apostaText, lineText, acumMinText, acumMedText, acumMaxText;
    public Integer aposta, lineBet, premio;
    public boolean canSkip, canTouch, canDouble, jogaAuto, saiAcum, bonusShow, dadoCanTouch, caldCanTouch, moraCanTouch, dobraCanTouch, anbCanTouch;
    public boolean displayMode;
    public int[] bonusToCall;
    public boolean[] caldAnimTouched;
    public boolean[] anbAnimTouched;
    public boolean[] moraAnimTouched;
    public Random rand;
    Runnable mRunnable;
    int dobraQtd = 0;
    public boolean bonusFim = false, verificando = false;
    public Database dbase = new Database(this);
	public GeneratorNew gen = new GeneratorNew();	
	Handler mHandler = new Handler();
	int demoStep = 0;
	boolean showDemo = false;
	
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
         // ganharedex is 0..9. In the first branch 7..9 wins (30%), and only while fewer than 3
         // doubles in a row have been won. Otherwise 5..9 wins (50%) with no streak limit.
         int ganharedex = rand.nextInt(10);
         
         if (!gen.downDificult(0))
         {        	
            if (ganharedex >= 7 && dobraQtd < 3)
            {
                ganhaDobra = true;
            }
            else
            {
                ganhaDobra = false;
            }	             
         }
         else if (ganharedex >= 5)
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
		boolean papel = false;
		
		// GetLeitura fills dbase.leitura, so each value must be copied out before the next read
		// overwrites it.
		dbase.GetLeitura(0);
		int entrada;
		entrada=dbase.leitura;
		
		dbase.GetLeitura(1);
		int saida;
		saida=dbase.leitura;
		
		int tmp;
		
		tmp = dbase.GetCredito() + saida + valor;
		
		Double porc= 0.0;
		
		// With nothing taken in, porc stays 0 and the check passes for any non-negative dificul.
		if (Double.valueOf(entrada)>0){
			porc = (100 * (Double.valueOf(tmp) / Double.valueOf(entrada)));			
		}
		
		Log.d("ADebugTag", "Porcentagem Atual: " + Double.toString(porc));
		
		if (porc<=Double.valueOf(dbase.dificul))		
		{
			papel=true;
		}
		else
		{
			papel=false;
		}
		
		return papel;
	}
	
	/**
	 * Same ratio check as calcbonus, but credit is left out. Example: saida 400 + valor 100 over
	 * entrada 1000 gives 50%.
	 */
	public boolean calcbonusRoleta(int valor, Double entrada, Double saida, Double dificuldade)
	{
		boolean papel = false;		
		
		Double tmp, porc;
		tmp = saida + valor;
		
		porc = 0.0;		
		
		if (entrada > 0)
		{
			porc = (100 * (tmp / entrada));
		}		
		
		if (porc<=dificuldade)
		{
			papel=true;
		}
		else
		{
			papel=false;
		}
		
		return papel;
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
			 
			// next demo step after the chosen delay
			new Timer().schedule(new TimerTask() {
			    public void run() {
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
	
	public void EscolheAbobora(final int caldAnimIDEsc)
	{
		bonusSelSound.play();

        // Blocks further pumpkin picks while this one plays.
        anbCanTouch = false;
        dbase.SetBonusToCall(0);
        
        anbAnimTouched[caldAnimIDEsc] = true;
        
        // Frames 0..5 keep a zero duration and are skipped. Playback runs 6..16 at 50 ms, 17 at 80
        // ms and 18..35 at 50 ms, about 1.5 s in all.
        long[] fps =  new long[36];
        
        fps[6] = fps[7] = fps[8] = fps[9] = fps[10] = fps[11] = fps[12] = fps[13] = fps[14]
        		= fps[15] = fps[16] = 50;
        
        fps[17] = 80;
        
        fps[18] = fps[19] = fps[20] = fps[21] =fps[22] = fps[23] = fps[24] = fps[25] = fps[26] =
        		fps[27] = fps[28] = fps[29] = fps[30] = fps[31] = fps[32] = fps[33] = fps[34] = fps[35] = 50;
        
        

        AnimatedSprite sprite = anbAnim[caldAnimIDEsc];              
        
        
        
        sprite.animate(fps, 0, new AnimatedSprite.IAnimationListener(){
		    @Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {  
		    	SetAnbNum(caldAnimIDEsc);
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
	public void EscolheDado(final int caldAnimIDEsc)
	{
		bonusSelSound.play();

        dadoCanTouch = false;
        dbase.SetReplayStatus(0);

        
         dadoAnim[caldAnimIDEsc].animate(15L);
            IEntityModifier[] modifiers = new IEntityModifier[1];
			
			float time = (float) 0.7;
			
			// The die follows its own path for 0.7 s, and its result is set only when the path
			// finishes.
			modifiers[0] = new PathModifier(time, path[caldAnimIDEsc]);
			
			dadoModifier = new LoopEntityModifier(new SequenceEntityModifier(modifiers),
                    1, new IEntityModifier.IEntityModifierListener() {

                        @Override
						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                        	SetDado(caldAnimIDEsc);
						}

                        @Override
						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
							
						}
                       
                    });
            
            dadoAnim[caldAnimIDEsc].registerEntityModifier(dadoModifier);
	       
	        }
	
	
	
	

}
