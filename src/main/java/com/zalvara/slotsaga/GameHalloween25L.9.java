package com.zalvara.slotsaga;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import java.nio.channels.IllegalSelectorException;
import java.util.Arrays;
import java.util.Collections;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that owns the reel scene and the bonus scenes. Each Show method switches mEngine to its
 * scene and re-adds the children in draw order.
 */
public class GameHalloween25L extends BaseGameActivity{
	
	public Scene scene;
	
	public TiledSprite[][] slots;
	public AnimatedSprite[][] animSlotWin;
	
	public Sprite[] line;

	public Scene dobraScene;
	public Sprite dobraBg;
	public Sprite btnVoltar;
	public AnimatedSprite[] mAnim;
	
	public AnimatedSprite dobraSpr;
	
	
	public Sprite btnParar;
	public Sprite jogaAutoSpr;
	public ChangeableText dobraCredito;
	public ChangeableText dobraPremio;
	
	public ChangeableText moraCredito;
	public ChangeableText moraPremio;
	public ChangeableText moraBonus;
	
	public ChangeableText anbCredito;
	public ChangeableText anbPremio;
	public ChangeableText anbBonus;
	
	public ChangeableText caldCredito;
	public ChangeableText caldPremio;
	public ChangeableText caldBonus;
	
	public Scene aboboraScene;
	public Sprite anbBgSpr;

	public Sound bonusSound;
	public Sound premioSound;
	
	public Scene morangoScene;
	public Sprite moraBgSpr;
	
	public Scene caldeiraoScene;
	public Sprite caldBgSpr;

	public Integer[] caldPrizes;
	public Integer[] anbPrizes;
	public Integer[] moraPrizes;
	public Sound moranSound;
	
	public AnimatedSprite[] anbAnim;
	public AnimatedSprite[] moraAnim;
	public AnimatedSprite[] caldAnim;
	
	private LoopEntityModifier rotationModifier;
	
	
	
	public Scene dadosScene;
	public AnimatedSprite[] dadoAnim;
	
	public Sprite dadoBgSpr;
	
	public ChangeableText dadoPremio;
	public Scene roletaScene;
		
	public Sprite roletaBgSpr;
	
	public Sprite roletaSpr;	
		
	public ChangeableText roletaPremio;
	
	public Sprite pagoSpr;
	public ChangeableText pagoText;

	Runnable mRunnable;
	
	
	public boolean jogaAuto;
	public boolean displayMode;
	/**
	 * Pending bonus counts by index. Index 1 also scales the pumpkin and cauldron bonus.
	 */
	public int[] bonusToCall;
	
	public boolean canTouch;
	public boolean canDouble;
	
	public boolean bonusShow;
	
	
	public int anbBns;
	public int caldBns;
	public int moraBns;
	
	public Database dbase = new Database(this);
	public GeneratorNew gen = new GeneratorNew();
	
	Handler mHandler = new Handler();
	
	public Integer premio;
	public Integer apBet;
	public Integer credito;
	
	public int[][] slotLinhas;

	public long[] frameDuration;
	

	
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
		long[] frameDelay;
		frameDelay = new long[36];

		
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
		
		if(scene.getChildIndex(jogaAutoSpr)<0) { 
			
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
				dadoAnim[i].animate((long)80,true);	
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
		
			if (scene.getChildIndex(line[i])<0) {
			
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


	
}
