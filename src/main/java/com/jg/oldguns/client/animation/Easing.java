package com.jg.oldguns.client.animation;

// Shapes a progress from 0 to 1.
@FunctionalInterface
public interface Easing {
	/**
	 * The easings in EasingHandler map 0 to 0 and 1 to 1. The back easings overshoot in between.
	 */
	float get(float progress);
}
