// Stand-in, not Minecraft's class: only what is called.
// Every layer bakes to a head and two arms.
package net.minecraft.client.model.geom;

import java.util.Map;

public class EntityModelSet {
	public ModelPart m_171103_(ModelLayerLocation layer) {
		return new ModelPart(Map.of("head", new ModelPart(Map.of()), "right_arm", new ModelPart(Map.of()), "left_arm", new ModelPart(Map.of())));
	}
}
