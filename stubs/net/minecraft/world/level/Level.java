// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	public long gameTime;

	/**
	 * Plays nothing; prints the sound and tick, ignoring place, volume, pitch.
	 */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound.m_11660_() + " at tick " + gameTime);
	}

	public Entity m_6815_(int id) {
		return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
	}
}
