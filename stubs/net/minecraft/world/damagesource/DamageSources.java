// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource m_269075_(Player player) {
		return new DamageSource();
	}
}
