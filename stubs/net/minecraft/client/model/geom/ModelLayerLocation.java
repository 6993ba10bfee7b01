// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayerLocation {
	private final ResourceLocation model;

	public ModelLayerLocation(ResourceLocation model, String layer) {
		this.model = model;
	}

	@Override
	public String toString() {
		return model.toString();
	}
}
