// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS
}
