// Stand-in, not Forge's class: only what is called.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
	public static class AddLayers extends EntityRenderersEvent {
		private final Map<String, PlayerRenderer> skins;
		private final EntityModelSet models;

		public AddLayers(Map<String, PlayerRenderer> skins, EntityModelSet models) {
			this.skins = skins;
			this.models = models;
		}

		public LivingEntityRenderer getSkin(String name) {
			return skins.get(name);
		}

		public EntityModelSet getEntityModels() {
			return models;
		}
	}
}
