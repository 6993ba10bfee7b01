// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
