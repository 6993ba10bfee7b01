/*
 * Handled on the server to apply damage that the client reports for a hit. The target is looked up
 * by entity id in the sender's level.
 */
package com.jg.oldguns.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

// Hurts the entity with the given id as an attack of the sender.
public record HurtEntityMessage(int id, float damage) {
	public static void encode(HurtEntityMessage message, FriendlyByteBuf buf) {
		// The id is written before the damage, and decode reads them in the same order.
		buf.writeInt(message.id).writeFloat(message.damage);
	}
	
	public static HurtEntityMessage decode(FriendlyByteBuf buf) {
		return new HurtEntityMessage(buf.readInt(), buf.readFloat());
	}
	
	public static void handle(HurtEntityMessage message, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			ServerPlayer player = context.get().getSender();
			Entity entity = player.m_9236_().m_6815_(message.id);
			// An id with no entity in that level is ignored.
			if(entity != null) {
				entity.m_6469_(player.m_269291_().m_269075_(player), message.damage);
			}
		});
		context.get().setPacketHandled(true);
	}
}
