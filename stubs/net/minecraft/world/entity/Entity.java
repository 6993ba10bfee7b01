// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final Level level;
	public int f_19797_;
	public boolean sprinting;

	public Entity(Level level) {
		this.level = level;
	}

	public int m_19879_() {
		return id;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public Level m_9236_() {
		return level;
	}

	/**
	 * Position is fixed at the origin here; Minecraft returns the entity's coordinates.
	 */
	public double m_20185_() {
		return 0;
	}

	public double m_20186_() {
		return 0;
	}

	public double m_20189_() {
		return 0;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public DamageSources m_269291_() {
		return new DamageSources();
	}
}
