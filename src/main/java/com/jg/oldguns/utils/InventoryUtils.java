/*
 * Scans the player's f_35974_ slots for an Item. Items are compared by identity, so count and tag
 * play no part.
 */
package com.jg.oldguns.utils;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class InventoryUtils {
	/**
	 * Gives the first matching slot, or -1 when no slot matches.
	 */
	public static int getIndexForItem(Player player, Item item) {
		Inventory inventory = player.m_150109_();
		for(int i = 0; i < inventory.f_35974_.size(); i++) {
			if(inventory.m_8020_(i).m_41720_() == item) {
				return i;
			}
		}
		return -1;
	}
	
	// Counts the item over the inventory, stopping once the needed amount is found.
	public static InvData getTotalCountAndIndexForItem(Player player, Item item, int needed) {
		Inventory inventory = player.m_150109_();
		int total = 0;
		// Whole stacks are added, so the total can pass needed: stacks of 5 and 5 with needed 8
		// give 10. A needed of 0 or less skips the loop and gives 0.
		for(int i = 0; i < inventory.f_35974_.size() && total < needed; i++) {
			ItemStack stack = inventory.m_8020_(i);
			if(stack.m_41720_() == item) {
				total += stack.m_41613_();
			}
		}
		return new InvData(total);
	}
	
	public static class InvData {
		private final int total;
		
		public InvData(int total) {
			this.total = total;
		}
		
		public int getTotal() {
			return total;
		}
	}
}
