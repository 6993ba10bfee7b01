// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.resources.model;

public class BakedModel {
	private final String name;

	BakedModel(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
