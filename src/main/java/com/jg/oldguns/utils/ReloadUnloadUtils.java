/*
 * Builds reload steps out of messages: each step reads the local gun or inventory, then sends
 * SetMagMessage, ConsumeItemMessage or GiveMagMessage.
 */
package com.jg.oldguns.utils;

import com.jg.oldguns.OldGuns;
import com.jg.oldguns.item.MagItem;
import com.jg.oldguns.network.ConsumeItemMessage;
import com.jg.oldguns.network.GiveMagMessage;
import com.jg.oldguns.network.SetMagMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Each change to the held gun or the inventory is carried out on the server.
public class ReloadUnloadUtils {
	public static void setMag(String path, int bullets) {
		OldGuns.channel.sendToServer(new SetMagMessage(path, bullets));
	}
	
	public static void addBullet() {
		ItemStack gun = Utils.handStack();
		// A gun with no tag gives an empty path and 0, so its first shell sends a count of 1 with
		// an empty path.
		setMag(NBTUtils.getMagPath(gun), NBTUtils.getBullets(gun) + 1);
	}
	
	public static void loadMag(Item mag) {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		int index = InventoryUtils.getIndexForItem(player, mag);
		if(index != -1) {
			// mag must be a MagItem for this cast. The rounds are read from the slot before the
			// consume message for that index and 1 is sent.
			int bullets = ((MagItem) mag).getBullets(player.m_150109_().m_8020_(index));
			OldGuns.channel.sendToServer(new ConsumeItemMessage(new int[] {index, 1}));
			setMag(ForgeRegistries.ITEMS.getKey(mag).toString(), bullets);
		}
	}
	
	public static void restoreMag(ItemStack gun) {
		giveMag(NBTUtils.getMagPath(gun), NBTUtils.getBullets(gun));
	}
	
	public static void changeMag(Item mag, ItemStack gun) {
		// The old path and count are taken before loadMag, so the mag given back keeps its own
		// rounds. In GameTest a mag fired down to 28 comes back with bullets=28.
		String oldPath = NBTUtils.getMagPath(gun);
		int oldBullets = NBTUtils.getBullets(gun);
		loadMag(mag);
		giveMag(oldPath, oldBullets);
	}
	
	private static void giveMag(String path, int bullets) {
		// An empty path sends nothing, so an unloaded gun gives no mag back.
		if(!path.equals("")) {
			OldGuns.channel.sendToServer(new GiveMagMessage(path, bullets));
		}
	}
}
