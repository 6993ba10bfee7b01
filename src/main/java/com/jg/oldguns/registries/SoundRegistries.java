/*
 * Declares the mod's sound events on a DeferredRegister through one helper, so each RegistryObject
 * field resolves only after Forge has run the registration. GameTest sees these sounds as
 * oldguns:swing and so on.
 */
package com.jg.oldguns.registries;

import com.jg.oldguns.OldGuns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistries {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, OldGuns.MODID);
	
	public static final RegistryObject<SoundEvent> SWING = register("swing");
	public static final RegistryObject<SoundEvent> THOMPSONMAGOUT = register("thompson_mag_out");
	public static final RegistryObject<SoundEvent> THOMPSONMAGIN = register("thompson_mag_in");
	public static final RegistryObject<SoundEvent> THOMPSONCOCKING = register("thompson_cocking");
	public static final RegistryObject<SoundEvent> WINCHESTERINSERTSHELL = register("winchester_insert_shell");
	public static final RegistryObject<SoundEvent> WINCHESTERBOLTFORWARD = register("winchester_bolt_forward");
	public static final RegistryObject<SoundEvent> WINCHESTERBOLTBACK = register("winchester_bolt_back");
	
	/**
	 * One name serves as both the registry entry and the SoundEvent's own id under MODID, so the
	 * two ids always match, and renaming a sound here changes both.
	 */
	private static RegistryObject<SoundEvent> register(String name) {
		return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(OldGuns.MODID, name)));
	}
}
