/*
 * A message that carries a sound's id from client to server. encode and decode must keep the same
 * order in the buffer. handle looks the id up in the Forge sound registry and plays the sound at
 * the sender's position.
 */
package com.jg.oldguns.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

// Plays a registered sound where the sender stands, for every player around.
public record PlaySoundMessage(ResourceLocation sound) {
	public static void encode(PlaySoundMessage message, FriendlyByteBuf buf) {
		buf.m_130085_(message.sound);
	}
	
	public static PlaySoundMessage decode(FriendlyByteBuf buf) {
		return new PlaySoundMessage(buf.m_130281_());
	}
	
	public static void handle(PlaySoundMessage message, Supplier<NetworkEvent.Context> context) {
		// The lookup and playback run later, on the server thread. setPacketHandled below marks
		// the packet as handled at once.
		context.get().enqueueWork(() -> {
			ServerPlayer player = context.get().getSender();
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(message.sound), SoundSource.PLAYERS, 1, 1);
		});
		context.get().setPacketHandled(true);
	}
}
