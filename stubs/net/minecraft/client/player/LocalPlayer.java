// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(Level level, Inventory inventory) {
		super(level, inventory);
	}
}
