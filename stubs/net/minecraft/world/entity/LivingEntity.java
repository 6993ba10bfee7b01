// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health;

	public LivingEntity(Level level, float health) {
		super(level);
		this.health = health;
	}

	public ItemStack m_21205_() {
		return ItemStack.EMPTY;
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	public float m_21223_() {
		return health;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Plain subtraction floored at 0, without Minecraft's armor or invulnerability checks.
		health = Math.max(0, health - amount);
		return true;
	}
}
