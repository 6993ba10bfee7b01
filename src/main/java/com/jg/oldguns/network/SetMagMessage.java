/*
 * A message from client to server that writes a mag path and a round count into the sender's
 * m_21205_ stack. ReloadUnloadUtils.setMag sends it. decode reads the string before the int
 * because encode writes them in that order.
 */
package com.jg.oldguns.network;

import com.jg.oldguns.utils.NBTUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

// Sets the mag path and the rounds of the sender's held gun.
public record SetMagMessage(String path, int bullets) {
	public static void encode(SetMagMessage message, FriendlyByteBuf buf) {
		buf.m_130070_(message.path).writeInt(message.bullets);
	}
	
	public static SetMagMessage decode(FriendlyByteBuf buf) {
		return new SetMagMessage(buf.m_130277_(), buf.readInt());
	}
	
	public static void handle(SetMagMessage message, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			ItemStack gun = context.get().getSender().m_21205_();
			NBTUtils.setMagPath(gun, message.path);
			NBTUtils.setBullets(gun, message.bullets);
		});
		context.get().setPacketHandled(true);
	}
}
