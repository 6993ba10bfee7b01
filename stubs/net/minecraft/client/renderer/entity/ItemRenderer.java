// Stand-in, not Minecraft's class: only what is called.
// Draws nothing: each draw prints what it draws and where (the pose's translation).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Matrix4f;

public class ItemRenderer {
	private final ModelManager models;

	public ItemRenderer(ModelManager models) {
		this.models = models;
	}

	public static void draw(String what, PoseStack pose) {
		Matrix4f matrix = pose.m_85850_().m_252922_();
		System.out.printf("draw %s at (%.2f, %.2f, %.2f)%n", what, matrix.m30(), matrix.m31(), matrix.m32());
	}

	public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
		draw(model.toString(), pose);
	}

	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffer, Level level, int seed) {
		m_115143_(stack, context, false, pose, buffer, light, overlay, m_174264_(stack, level, null, seed));
	}

	/**
	 * Builds the location item/<path> from the item's registry key and ignores level, entity and
	 * seed, so no model overrides apply, unlike Minecraft.
	 */
	public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return models.load(new ResourceLocation(key.m_135827_(), "item/" + key.m_135815_()));
	}
}
