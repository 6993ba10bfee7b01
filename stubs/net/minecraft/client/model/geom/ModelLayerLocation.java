// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

// Names a layer only; the stand-in's EntityModelSet bakes every layer alike.
public final class ModelLayerLocation {
	public ModelLayerLocation(ResourceLocation model, String layer) {
	}
}
