/*
 * Draws the pieces of a first-person gun through the client's renderers: the local player's arm,
 * the gun item, a mag item and extra models named by path. All of them use no display transform,
 * so the caller's pose stack alone places them.
 */
package com.jg.oldguns.client.render;

import com.jg.oldguns.client.model.BakedModelHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RenderHelper {
	public static void renderPlayerArm(PoseStack matrix, MultiBufferSource buffer, int light, float equip, float swing, HumanoidArm arm) {
		Minecraft mc = Minecraft.m_91087_();
		// Calls the right-arm or left-arm method of the local player's renderer, depending on arm.
		PlayerRenderer renderer = (PlayerRenderer) mc.m_91290_().m_114382_(mc.f_91074_);
		if(arm == HumanoidArm.RIGHT) {
			renderer.m_117770_(matrix, buffer, light, mc.f_91074_);
		}else {
			renderer.m_117813_(matrix, buffer, light, mc.f_91074_);
		}
	}
	
	public static void renderItem(PoseStack matrix, ItemStack stack, MultiBufferSource buffer, int light) {
		// Uses BakedModelHandler's cached model instead of resolving it every frame.
		Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemDisplayContext.NONE, false, matrix, buffer, light, OverlayTexture.f_118083_, BakedModelHandler.INSTANCE.getModel(stack));
	}
	
	public static void renderMag(PoseStack matrix, ItemStack stack, MultiBufferSource buffer, int light) {
		Minecraft mc = Minecraft.m_91087_();
		// Here the item renderer resolves this stack's model itself, in the client level with seed
		// 0.
		mc.m_91291_().m_269128_(stack, ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, matrix, buffer, mc.f_91073_, 0);
	}
	
	public static void renderSpecial(PoseStack matrix, ItemStack stack, MultiBufferSource buffer, int light, String modelPath) {
		Minecraft mc = Minecraft.m_91087_();
		// The paths in ClientHandler's SPECIAL_MODELS are the ones registered as extra models for
		// this lookup.
		mc.m_91291_().m_115143_(stack, ItemDisplayContext.NONE, false, matrix, buffer, light, OverlayTexture.f_118083_, mc.m_91304_().getModel(new ResourceLocation(modelPath)));
	}
}
