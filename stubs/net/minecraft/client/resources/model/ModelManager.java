// Stand-in, not Minecraft's class: only what is called.
// A model is found only when its JSON ships under assets/<namespace>/models/.
package net.minecraft.client.resources.model;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
	public final Set<ResourceLocation> additional = new HashSet<>();

	public BakedModel getModel(ResourceLocation location) {
		return additional.contains(location) ? load(location) : missing(location);
	}

	public BakedModel load(ResourceLocation location) {
		String json = "/assets/" + location.m_135827_() + "/models/" + location.m_135815_() + ".json";
		return ModelManager.class.getResource(json) != null ? new BakedModel(location.toString()) : missing(location);
	}

	private static BakedModel missing(ResourceLocation location) {
		System.out.println("missing model " + location);
		return new BakedModel("missingno");
	}
}
