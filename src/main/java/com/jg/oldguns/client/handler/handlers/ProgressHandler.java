package com.jg.oldguns.client.handler.handlers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

// A progress from 0 to 1 per gun item that rises while its condition holds and falls otherwise.
public class ProgressHandler {
	private static final float STEP = 0.2f;
	private final Map<Item, Float> progress = new HashMap<>();
	
	public void update(Item item, boolean rising) {
		// Steps of 0.2 are clamped to 0..1, so a full rise or fall takes 5 ticks. An item that was
		// never updated reads 0.
		progress.put(item, Math.max(0, Math.min(1, getProgress(item) + (rising ? STEP : -STEP))));
	}
	
	public float getProgress(Item item) {
		return progress.getOrDefault(item, 0f);
	}
}
