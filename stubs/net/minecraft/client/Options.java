// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client;

public class Options {
	public final KeyMapping f_92096_ = new KeyMapping("key.attack", 0, "key.categories.gameplay");
	public final KeyMapping f_92095_ = new KeyMapping("key.use", 1, "key.categories.gameplay");
}
