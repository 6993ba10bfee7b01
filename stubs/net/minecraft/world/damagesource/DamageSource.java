// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.world.damagesource;

public class DamageSource {
}
