/*
 * Handled on the server to take items out of the sending player's inventory.
 */
package com.jg.oldguns.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.NetworkEvent;

// data holds pairs of (slot index, count) to take from the sender's inventory.
public record ConsumeItemMessage(int[] data) {
	public static void encode(ConsumeItemMessage message, FriendlyByteBuf buf) {
		buf.m_130089_(message.data);
	}
	
	public static ConsumeItemMessage decode(FriendlyByteBuf buf) {
		return new ConsumeItemMessage(buf.m_130100_());
	}
	
	public static void handle(ConsumeItemMessage message, Supplier<NetworkEvent.Context> context) {
		// The change is queued onto the main thread. data must hold an even count; for example,
		// {3, 1, 7, 2} shrinks slot 3 by one and slot 7 by two.
		context.get().enqueueWork(() -> {
			Inventory inventory = context.get().getSender().m_150109_();
			for(int i = 0; i < message.data.length; i += 2) {
				inventory.m_8020_(message.data[i]).m_41774_(message.data[i + 1]);
			}
		});
		context.get().setPacketHandled(true);
	}
}
