/*
 * Reads and writes a gun's mag path and round count in its item tag. On a stack whose m_41782_ is
 * false the getters give "" and 0 without reading any tag, and ReloadUnloadUtils takes that empty
 * path as no mag loaded.
 */
package com.jg.oldguns.utils;

import net.minecraft.world.item.ItemStack;

public class NBTUtils {
	private static final String MAG_PATH = "magPath";
	private static final String BULLETS = "bullets";
	
	public static String getMagPath(ItemStack stack) {
		return stack.m_41782_() ? stack.m_41783_().m_128461_(MAG_PATH) : "";
	}
	
	public static void setMagPath(ItemStack stack, String path) {
		stack.m_41784_().m_128359_(MAG_PATH, path);
	}
	
	public static int getBullets(ItemStack stack) {
		return stack.m_41782_() ? stack.m_41783_().m_128451_(BULLETS) : 0;
	}
	
	public static void setBullets(ItemStack stack, int bullets) {
		stack.m_41784_().m_128405_(BULLETS, bullets);
	}
}
