/*
 * Declares the mod's four items on a DeferredRegister. Each supplier runs only when Forge fills
 * the item registry. The name passed to register becomes the id that GameTest gives items by, such
 * as oldguns:thompson.
 */
package com.jg.oldguns.registries;

import com.jg.oldguns.OldGuns;
import com.jg.oldguns.item.GunItem;
import com.jg.oldguns.item.MagItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistries {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, OldGuns.MODID);
	
	public static final RegistryObject<Item> THOMPSON = ITEMS.register("thompson", () -> new GunItem(new Item.Properties(), 2, 4));
	public static final RegistryObject<Item> WINCHESTER = ITEMS.register("winchester_model_1894", () -> new GunItem(new Item.Properties(), 5, 10));
	/**
	 * GameTest expects a fresh thompson_mag to load 30 rounds into the Thompson.
	 */
	public static final RegistryObject<Item> THOMPSONMAG = ITEMS.register("thompson_mag", () -> new MagItem(new Item.Properties(), 30));
	public static final RegistryObject<Item> BigBullet = ITEMS.register("big_bullet", () -> new Item(new Item.Properties()));
}
