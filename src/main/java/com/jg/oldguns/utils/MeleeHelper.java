/*
 * Sends the damage, narrowed to float, in a HurtEntityMessage for the entity in f_91076_, and
 * leaves the hit to the server. When f_91076_ is null nothing is sent.
 */
package com.jg.oldguns.utils;

import com.jg.oldguns.OldGuns;
import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.network.HurtEntityMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class MeleeHelper {
	public static void hit(ClientHandler client, double damage) {
		Entity target = Minecraft.m_91087_().f_91076_;
		if(target != null) {
			OldGuns.channel.sendToServer(new HurtEntityMessage(target.m_19879_(), (float) damage));
		}
	}
}
