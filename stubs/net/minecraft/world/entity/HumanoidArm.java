// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT
}
