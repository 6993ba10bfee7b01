package com.jg.oldguns.client.handler.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

// Shot cooldowns per gun item, as {ticks left, ticks in all}.
public class CooldownsHandler {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	
	/**
	 * A new cooldown for the same item replaces any running one.
	 */
	public void addCooldown(Item item, int ticks) {
		cooldowns.put(item, new int[] {ticks, ticks});
	}
	
	// Counts every cooldown down a tick and returns the items whose cooldown ended.
	public List<Item> tick() {
		// The counter drops before the test, so addCooldown(item, 3) ends on the third tick, and 0
		// or 1 ends on the next tick.
		List<Item> finished = new ArrayList<>();
		cooldowns.entrySet().removeIf(entry -> {
			if(--entry.getValue()[0] > 0) {
				return false;
			}
			finished.add(entry.getKey());
			return true;
		});
		return finished;
	}
	
	/**
	 * Example: 4 ticks left of 8 with partial 0.5 gives 3.5 / 8 = 0.4375. With no cooldown the
	 * result is 0.
	 */
	public float getCooldownPercent(Item item, float partial) {
		int[] cooldown = cooldowns.get(item);
		return cooldown == null ? 0 : Math.max(0, (cooldown[0] - partial) / cooldown[1]);
	}
}
