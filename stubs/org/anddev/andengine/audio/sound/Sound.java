// Stand-in for the AndEngine game engine (not the engine itself): a sound that plays no audio.
package org.anddev.andengine.audio.sound;

public class Sound {
    public void play() {
    }

    public void stop() {
    }

    public void setLooping(boolean pLooping) {
    }
}
