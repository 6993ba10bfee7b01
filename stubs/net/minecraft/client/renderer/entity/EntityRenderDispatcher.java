// Stand-in, not Minecraft's class: only what is called.
// Every entity is drawn by the default player renderer.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	public final Map<String, PlayerRenderer> skins = Map.of("default", new PlayerRenderer(false), "slim", new PlayerRenderer(true));

	public LivingEntityRenderer m_114382_(Entity entity) {
		return skins.get("default");
	}
}
