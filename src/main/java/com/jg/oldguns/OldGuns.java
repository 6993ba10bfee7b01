/*
 * Sets the mod up when it loads. The constructor registers the item and sound registers on the mod
 * event bus and opens one network channel carrying five message types. On the physical client it
 * also hands ClientHandler's static listeners to that same bus, and ClientHandler.setup later
 * creates the client instance.
 */
package com.jg.oldguns;

import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.network.ConsumeItemMessage;
import com.jg.oldguns.network.GiveMagMessage;
import com.jg.oldguns.network.HurtEntityMessage;
import com.jg.oldguns.network.PlaySoundMessage;
import com.jg.oldguns.network.SetMagMessage;
import com.jg.oldguns.registries.ItemRegistries;
import com.jg.oldguns.registries.SoundRegistries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(OldGuns.MODID)
public class OldGuns {
	public static final String MODID = "oldguns";
	/**
	 * Each side accepts a peer only when that peer's protocol string equals this one, so changing
	 * it makes builds with a different value refuse to connect.
	 */
	private static final String PROTOCOL = "1";
	public static SimpleChannel channel;
	
	public OldGuns() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ItemRegistries.ITEMS.register(bus);
		SoundRegistries.SOUNDS.register(bus);
		
		channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
		// The numeric ids tag each packet on the wire, so both sides must register the same class
		// under the same id. Renumbering breaks play between builds.
		channel.registerMessage(0, ConsumeItemMessage.class, ConsumeItemMessage::encode, ConsumeItemMessage::decode, ConsumeItemMessage::handle);
		channel.registerMessage(1, SetMagMessage.class, SetMagMessage::encode, SetMagMessage::decode, SetMagMessage::handle);
		channel.registerMessage(2, GiveMagMessage.class, GiveMagMessage::encode, GiveMagMessage::decode, GiveMagMessage::handle);
		channel.registerMessage(3, PlaySoundMessage.class, PlaySoundMessage::encode, PlaySoundMessage::decode, PlaySoundMessage::handle);
		channel.registerMessage(4, HurtEntityMessage.class, HurtEntityMessage::encode, HurtEntityMessage::decode, HurtEntityMessage::handle);
		
		// Registering a class rather than an instance subscribes only its static listener methods.
		// The instance listeners are added to the Forge bus in ClientHandler.setup.
		if(FMLEnvironment.dist == Dist.CLIENT) {
			bus.register(ClientHandler.class);
		}
	}
}
