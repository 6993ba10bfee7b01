/*
 * Base for the first-person model of one gun. It owns an Animator, the gun's named parts, and the
 * recoil and muzzle flash state, while subclasses supply poses, animations, reload and render
 * code. ClientHandler calls tick every client tick for the held gun, calls the action hooks on key
 * presses, and calls shoot when canShoot allows. Render code reads part offsets and recoil through
 * traslateRotate, lerpToTransform, shootAndRecoilTransformation and muzzleFlash. setGun must
 * receive a GunItem before shoot runs.
 */
package com.jg.oldguns.client.model.itemmodel;

import com.jg.oldguns.client.animation.Animation;
import com.jg.oldguns.client.animation.Animator;
import com.jg.oldguns.client.animation.Easing;
import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.client.model.player.JgHumanoidModel;
import com.jg.oldguns.client.render.RenderHelper;
import com.jg.oldguns.item.GunItem;
import com.jg.oldguns.utils.MeleeHelper;
import com.jg.oldguns.utils.NBTUtils;
import com.jg.oldguns.utils.ReloadUnloadUtils;
import com.jg.oldguns.utils.Utils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractGunModel {
	private static final int FLASH_TICKS = 2;
	private static final int FULL_BRIGHT = 15728880;
	private static final float RECOIL_PER_SHOT = 0.2f;
	private static final float RECOIL_FALL = 0.05f;
	
	protected final ClientHandler client;
	public final Animator animator;
	protected Item gun;
	private final Map<String, JgModelPart> parts = new HashMap<>();
	private float recoil;
	/**
	 * Starts FLASH_TICKS in the past so no flash shows at tick 0, because 0 - (-2) = 2 is not
	 * below 2.
	 */
	private int shotTick = -FLASH_TICKS;
	
	public AbstractGunModel(ClientHandler client) {
		this.client = client;
		this.animator = new Animator(this);
		// Parts come first because the animations built in initAnimations refer to them. Both
		// calls run inside this constructor, before any subclass field initializers, so those
		// fields are not yet set here.
		initParts();
		initAnimations();
	}
	
	public abstract JgHumanoidModel.ArmPose getArmPose(ItemStack stack);
	
	public abstract <T extends LivingEntity> void handleArmPose(JgHumanoidModel.ArmPose pose, ItemStack stack, JgHumanoidModel<T> playerModel, HumanoidArm arm);
	
	public abstract boolean canReload(LocalPlayer player);
	
	public abstract void reload(LocalPlayer player);
	
	public abstract Animation getLookAnimAnimation(LocalPlayer player);
	
	public abstract Animation getKickbackAnimAnimation(LocalPlayer player);
	
	public abstract Animation getMagOutAnimation(LocalPlayer player);
	
	public abstract boolean canShoot(LocalPlayer player);
	
	public abstract void afterShoot(LocalPlayer player);
	
	public abstract void cooldownFinished(LocalPlayer player);
	
	public abstract void initParts();
	
	public abstract void initAnimations();
	
	public abstract void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light);
	
	public abstract void onAnimationEnd(Animation anim);
	
	public abstract void onAnimationStart(Animation anim);
	
	public abstract void onAnimationTick(Animation anim, float prevTick, float tick);
	
	public abstract List<Animation> getAnimations();
	
	public boolean canAim(LocalPlayer player) {
		return animationIsNull();
	}
	
	public void setGun(Item gun) {
		this.gun = gun;
	}
	
	// One client tick of the held gun: its animation, and the recoil falling back.
	public void tick() {
		animator.update();
		// Recoil falls 0.05 a tick, so one shot's 0.2 is gone after four ticks. Five quick shots
		// reach the cap of 1.
		recoil = Math.max(0, recoil - RECOIL_FALL);
	}
	
	public void shoot(LocalPlayer player) {
		ItemStack stack = player.m_21205_();
		GunItem gunItem = (GunItem) gun;
		if(!player.m_7500_()) {
			// Stores one round fewer for the stack's mag path, unless m_7500_ is true.
			ReloadUnloadUtils.setMag(NBTUtils.getMagPath(stack), NBTUtils.getBullets(stack) - 1);
		}
		client.getCooldownsHandler().addCooldown(gun, gunItem.getShootCooldown());
		// Recoil and shotTick drive the recoil transform and the muzzle flash. afterShoot runs
		// last, so subclasses see the updated state.
		recoil = Math.min(1, recoil + RECOIL_PER_SHOT);
		shotTick = player.f_19797_;
		MeleeHelper.hit(client, gunItem.getDamage());
		afterShoot(player);
	}
	
	public void addPart(JgModelPart part) {
		parts.put(part.getName(), part);
	}
	
	public JgModelPart getPart(String name) {
		return parts.get(name);
	}
	
	public void traslateRotate(String name, PoseStack pose) {
		JgModelPart part = getPart(name);
		transform(pose, part.getTransform(), part.getOffset(), 1);
	}
	
	public void lerpToTransform(String name, PoseStack pose, float progress) {
		// Scales the rest transform by progress with no animation offset. Progress 0 leaves the
		// pose unchanged and 1 applies the full rest transform.
		transform(pose, getPart(name).getTransform(), new float[6], progress);
	}
	
	/**
	 * Translation comes first, then rotations about x, y and z in that order. Reordering these
	 * steps changes where a part ends up.
	 */
	private static void transform(PoseStack pose, float[] rest, float[] offset, float scale) {
		float[] t = new float[6];
		for(int i = 0; i < 6; i++) {
			t[i] = rest[i] * scale + offset[i];
		}
		pose.m_252880_(t[0], t[1], t[2]);
		pose.m_252781_(Axis.f_252529_.m_252961_(t[3]));
		pose.m_252781_(Axis.f_252436_.m_252961_(t[4]));
		pose.m_252781_(Axis.f_252403_.m_252961_(t[5]));
	}
	
	public boolean enoughBullets() {
		return NBTUtils.getBullets(Utils.handStack()) > 0;
	}
	
	public boolean animationIsNull() {
		return animator.getAnimation() == null;
	}
	
	public boolean cooldown(LocalPlayer player) {
		// True while the held item has a cooldown entry, since an entry is removed once its ticks
		// reach zero.
		return client.getCooldownsHandler().getCooldownPercent(player.m_21205_().m_41720_(), 0) > 0;
	}
	
	// True on the tick0 tick of each of the first cycles repetitions, cycleLength ticks apart.
	public boolean isRepTick(int repStart, int tick0, float tick, int cycleLength, int cycles) {
		// Example: tick0 5, cycleLength 10 and cycles 3 give true at ticks 5, 15 and 25, and false
		// at 35 or 20.5.
		float k = (tick - tick0) / cycleLength;
		return k >= 0 && k < cycles && k == (int) k;
	}
	
	public void quitAnimation() {
		animator.stop();
	}
	
	public void shootAndRecoilTransformation(PoseStack pose, Easing easing) {
		lerpToTransform("recoilaccumulation", pose, easing.get(recoil));
	}
	
	public void breath(PoseStack pose, float amplitude) {
		// Vertical sway driven by the player's tick count. The sine repeats about every 126 ticks
		// and peaks at amplitude.
		pose.m_252880_(0, (float) Math.sin(Minecraft.m_91087_().f_91074_.f_19797_ / 20f) * amplitude, 0);
	}
	
	public void muzzleFlash(PoseStack pose, MultiBufferSource.BufferSource bufferSource) {
		// Shows on the shot tick and the tick after it. The muzzle transform is pushed and popped
		// so it does not affect later rendering.
		if(Minecraft.m_91087_().f_91074_.f_19797_ - shotTick < FLASH_TICKS) {
			pose.m_85836_();
			traslateRotate("muzzle", pose);
			RenderHelper.renderSpecial(pose, Utils.handStack(), bufferSource, FULL_BRIGHT, "oldguns:special/muzzle_flash");
			pose.m_85849_();
		}
	}
}
