package com.zalvara.slotsaga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The menu panel. This project holds one game, so its one button opens GameHalloween25L again.
 */
public class PainelScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button jogar = new Button(this);
        jogar.setText(R.string.jogar);
        jogar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PainelScreen.this, GameHalloween25L.class));
            }
        });
        setContentView(jogar);
    }
}
