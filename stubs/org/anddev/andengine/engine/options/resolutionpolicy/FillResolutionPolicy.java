// Stand-in for the AndEngine game engine (not the engine itself): the view fills the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
