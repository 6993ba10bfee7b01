package com.jg.oldguns.item;

import com.jg.oldguns.utils.NBTUtils;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MagItem extends Item {
	/**
	 * capacity is used only for stacks with no tag. Once a tag exists, the stored count is used as
	 * it is.
	 */
	private final int capacity;
	
	public MagItem(Item.Properties properties, int capacity) {
		super(properties);
		this.capacity = capacity;
	}
	
	// A mag stack that carries no rounds tag is a new, full mag.
	public int getBullets(ItemStack stack) {
		return stack.m_41782_() ? NBTUtils.getBullets(stack) : capacity;
	}
}
