/*
 * An item holding the ticks between shots and the damage per hit, both read by
 * AbstractGunModel.shoot.
 */
package com.jg.oldguns.item;

import net.minecraft.world.item.Item;

public class GunItem extends Item {
	private final int shootCooldown;
	private final float damage;
	
	public GunItem(Item.Properties properties, int shootCooldown, float damage) {
		super(properties);
		this.shootCooldown = shootCooldown;
		this.damage = damage;
	}
	
	public int getShootCooldown() {
		return shootCooldown;
	}
	
	public float getDamage() {
		return damage;
	}
}
