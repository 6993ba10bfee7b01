/*
 * Shortcuts for the client side. handStack gives the local player's m_21205_ stack.
 * playSoundOnServer sends the sound's m_11660_ so the server plays it around the sender.
 */
package com.jg.oldguns.utils;

import com.jg.oldguns.OldGuns;
import com.jg.oldguns.network.PlaySoundMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;

public class Utils {
	public static ItemStack handStack() {
		return Minecraft.m_91087_().f_91074_.m_21205_();
	}
	
	public static void playSoundOnServer(SoundEvent sound) {
		OldGuns.channel.sendToServer(new PlaySoundMessage(sound.m_11660_()));
	}
}
