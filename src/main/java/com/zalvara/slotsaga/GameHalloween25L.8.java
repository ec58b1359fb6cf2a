package com.zalvara.slotsaga;

import android.os.Handler;
import java.util.Random;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity {
	public Database dbase = new Database(this);
	public boolean premiacao = false;
	public Integer lineBet,
	apBet,
	aposta,
	credito,
	dPremio,
	rBonus,
	premio;
	public Integer[] 
			caldPrizes,
			anbPrizes,
			moraPrizes,
			moraPrizeValues;

	public boolean 
			canDouble,
			saiAcum,
			canTouch;

	public int escolha,
	caldPrizeIndex,
	anbPrizeIndex,
	moraBns;
	
	
	Handler mHandler = new Handler();
	Runnable mRunnable;
	private LoopEntityModifier rotationModifier;
	public Scene aboboraScene;
	public Scene caldeiraoScene;
	public Scene morangoScene;
	public Double acumMin,acumMed,acumMax,acupor;
	public Sprite[] line;
	public Sprite[] lineCrop,numSpr;
	public Sprite jogaAutoSpr,roletaSpr;
	public TiledSprite[][] slots;
	public AnimatedSprite dobraSpr;
	public AnimatedSprite[] dadoAnim,caldAnim;
	public AnimatedSprite[] anbAnim;
	public AnimatedSprite[] moraAnim;
	public Scene scene;
	public ChangeableText premioText,creditoText,apostaText,acumMinText,acumMedText,
	acumMaxText,lineText,dobraPremio,dobraCredito,dadoPremio,caldPremio,caldCredito,caldBonus,
	anbPremio,anbCredito,anbBonus,
	moraBonus,moraCredito,moraPremio,pagoText,roletaPremio,betText;
	public ChangeableText[] moraNum;
	public int[] bonusToCall;
	public Random rand;
	public GeneratorNew gen = new GeneratorNew();

	//Sorteia a face do dado e calcula o premio
	public int NumDado() {
		int aux;
		// When downDificult(0) is false, the draw is 0..59, so only faces 0 to 2 can come up.
		// Otherwise it is 0..99, and 90..99 give face 5.
		if (gen.downDificult(0) != true)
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
		if (aux >1 && aux <24)
			aux = rand.nextInt(aux-1);
		// If the first check failed, aux is still 1 and a result 0..3 is drawn.
		if(aux == 1)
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
	public void SaiAcumualdoMax() {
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
	 * Same steps as SaiAcumualdoMax, using acum2ini, and credit is also stored.
	 */
	public void SaiAcumualdoMed() {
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
	 * Same steps as SaiAcumualdoMax, using acum1ini, and credit is also stored.
	 */
	public void SaiAcumualdoMin() {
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
		boolean cres = false;		

		// When downDificult(0) is false and the chosen box holds 7, its prize is swapped with the
		// first of boxes 0..4 holding less than 7. If there is none, nothing changes.
		if(gen.downDificult(0)!=true)
			if(anbPrizes[aux] == 7){//diminui frequencia do coringante
				for(int j=0;j<5&&cres!=true;j++){
					if(anbPrizes[j]<7){
						int  pAux = anbPrizes[aux];
						anbPrizes[aux] = anbPrizes[j];
						anbPrizes[j] = pAux;
						cres = true;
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
		boolean cres = false;

		// When downDificult(0) is false and the chosen pot holds more than 2, its prize is swapped
		// with the first of pots 0..4 holding less than 3.
		if(gen.downDificult(0)!=true)
			if(caldPrizes[aux] > 2){//diminui frequencia de Bonus
				for(int j=0;j<5&&cres!=true;j++){
					if(caldPrizes[j]<3){
						int  pAux = caldPrizes[aux];
						caldPrizes[aux] = caldPrizes[j];
						caldPrizes[j] = pAux;
						cres = true;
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
	





}
