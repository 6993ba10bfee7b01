// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer {
	public PlayerRenderer(boolean slim) {
		super(new PlayerModel<>(new EntityModelSet().m_171103_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim));
	}

	/**
	 * Renders no arm model or skin, unlike Minecraft; both hands only print a label.
	 */
	public void m_117770_(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
		ItemRenderer.draw("right arm", pose);
	}

	public void m_117813_(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
		ItemRenderer.draw("left arm", pose);
	}
}
