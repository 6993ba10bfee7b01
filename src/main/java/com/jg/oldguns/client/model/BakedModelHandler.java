/*
 * Caches one resolved baked model per item. getModel resolves it on the first request for an item.
 * update replaces it with a model resolved for the given stack, the client level and the local
 * player, and every stack of that item shares it until the next update.
 */
package com.jg.oldguns.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public enum BakedModelHandler {
	INSTANCE;
	
	private final Map<Item, BakedModel> models = new HashMap<>();
	
	public void update(ItemStack stack) {
		Minecraft mc = Minecraft.m_91087_();
		models.put(stack.m_41720_(), mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0));
	}
	
	public BakedModel getModel(ItemStack stack) {
		if(!models.containsKey(stack.m_41720_())) {
			update(stack);
		}
		return models.get(stack.m_41720_());
	}
}
