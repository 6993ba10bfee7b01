// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	NONE
}
