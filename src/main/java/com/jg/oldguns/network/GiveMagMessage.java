/*
 * Handled on the server: builds a mag stack from the item registry, stores its round count and
 * passes it to the sending player.
 */
package com.jg.oldguns.network;

import com.jg.oldguns.utils.NBTUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

// Gives the sender a mag of the item at path, holding the given rounds.
public record GiveMagMessage(String path, int bullets) {
	public static void encode(GiveMagMessage message, FriendlyByteBuf buf) {
		// The path is written before the round count, and decode must read them in that order.
		buf.m_130070_(message.path).writeInt(message.bullets);
	}
	
	public static GiveMagMessage decode(FriendlyByteBuf buf) {
		return new GiveMagMessage(buf.m_130277_(), buf.readInt());
	}
	
	public static void handle(GiveMagMessage message, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			// path must name a registered item. The stack is built inside the queued main-thread
			// work.
			ItemStack mag = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(message.path)));
			NBTUtils.setBullets(mag, message.bullets);
			context.get().getSender().m_36356_(mag);
		});
		context.get().setPacketHandled(true);
	}
}
