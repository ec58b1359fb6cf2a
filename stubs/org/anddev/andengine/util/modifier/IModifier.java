// Stand-in for the AndEngine game engine (not the engine itself).
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
}
