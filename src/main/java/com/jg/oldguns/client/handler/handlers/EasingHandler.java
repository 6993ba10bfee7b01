/*
 * Maps the easing names used by keyframes to curves over progress 0 to 1. The map is fixed by
 * Map.of, and getEasing returns null for any name not in it.
 */
package com.jg.oldguns.client.handler.handlers;

import com.jg.oldguns.client.animation.Easing;

import java.util.Map;

public enum EasingHandler {
	INSTANCE;
	
	private static final float BACK = 1.70158f;
	private static final float BACK_IN_OUT = BACK * 1.525f;
	private static final float PI = (float) Math.PI;
	
	/**
	 * empty is linear. The two back curves leave the 0 to 1 range before settling. easeOutExpo
	 * returns exactly 1 at the end, since 1 - 2^-10 would stop just short.
	 */
	private final Map<String, Easing> easings = Map.of(
		"empty", x -> x,
		"easeInSine", x -> 1 - (float) Math.cos(x * PI / 2),
		"easeOutSine", x -> (float) Math.sin(x * PI / 2),
		"easeInOutSine", x -> -((float) Math.cos(PI * x) - 1) / 2,
		"easeInCirc", x -> 1 - (float) Math.sqrt(1 - x * x),
		"easeOutBack", x -> 1 + (BACK + 1) * (x - 1) * (x - 1) * (x - 1) + BACK * (x - 1) * (x - 1),
		"easeInOutBack", x -> x < 0.5f ? (2 * x) * (2 * x) * ((BACK_IN_OUT + 1) * 2 * x - BACK_IN_OUT) / 2 : ((2 * x - 2) * (2 * x - 2) * ((BACK_IN_OUT + 1) * (2 * x - 2) + BACK_IN_OUT) + 2) / 2,
		"easeOutExpo", x -> x == 1 ? 1 : 1 - (float) Math.pow(2, -10 * x));
	
	public Easing getEasing(String name) {
		return easings.get(name);
	}
}
