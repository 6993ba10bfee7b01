// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory;
	public boolean creative;

	public Player(Level level, Inventory inventory) {
		super(level, 20);
		this.inventory = inventory;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public boolean m_36356_(ItemStack stack) {
		return inventory.m_36054_(stack);
	}

	/**
	 * A plain flag here; Minecraft asks the player's game mode.
	 */
	public boolean m_7500_() {
		return creative;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.m_36056_();
	}
}
