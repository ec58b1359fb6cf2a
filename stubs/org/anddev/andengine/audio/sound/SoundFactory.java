// Stand-in for the AndEngine game engine (not the engine itself): opens the sound's asset, and
// throws IOException when it is missing.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            return new Sound();
        }
    }
}
