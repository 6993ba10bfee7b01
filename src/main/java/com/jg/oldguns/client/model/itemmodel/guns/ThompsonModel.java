/*
 * Drives the first-person view of one gun item. It places a set of named parts, builds five
 * keyframed animations over them and draws the arms, gun, magazine and hammer through those parts
 * each frame. It also fires sounds and magazine changes at fixed animation ticks. initParts fills
 * the part table that initAnimations and render look up by name. The five Animation fields built
 * in initAnimations are what reload, the getters and onAnimationTick compare against. reload picks
 * a reload animation from the stack's magazine path, the tick handler then changes, loads,
 * restores or clears the magazine through ReloadUnloadUtils, and the end of any animation
 * refreshes the baked model for the hand stack.
 */
package com.jg.oldguns.client.model.itemmodel.guns;

import com.jg.oldguns.client.animation.Animation;
import com.jg.oldguns.client.animation.Easing;
import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.client.handler.handlers.EasingHandler;
import com.jg.oldguns.client.model.BakedModelHandler;
import com.jg.oldguns.client.model.itemmodel.AbstractGunModel;
import com.jg.oldguns.client.model.itemmodel.JgModelPart;
import com.jg.oldguns.client.model.player.JgHumanoidModel;
import com.jg.oldguns.client.render.RenderHelper;
import com.jg.oldguns.registries.ItemRegistries;
import com.jg.oldguns.registries.SoundRegistries;
import com.jg.oldguns.utils.InventoryUtils;
import com.jg.oldguns.utils.MeleeHelper;
import com.jg.oldguns.utils.NBTUtils;
import com.jg.oldguns.utils.ReloadUnloadUtils;
import com.jg.oldguns.utils.Utils;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Keeps no state of its own besides the five animations; the animator, gun, client and part table
 * it uses come from AbstractGunModel.
 */
public class ThompsonModel extends AbstractGunModel {
	/**
	 * These are null until initAnimations runs. onAnimationTick tells them apart by reference with
	 * ==, so these exact instances must be the ones handed to the animator.
	 */
	Animation LOOK, HIT, RELOAD_WITH_MAG, RELOAD_NO_MAG, MAGOUT;
	
	public ThompsonModel(ClientHandler client) {
		super(client);
	}
	
	/**
	 * Always returns CROSSBOW_HOLD, whatever the stack, and handleArmPose below adds nothing to
	 * it.
	 */
	@Override
	public JgHumanoidModel.ArmPose getArmPose(ItemStack stack) {
		return JgHumanoidModel.ArmPose.CROSSBOW_HOLD;
	}
	
	@Override
	public <T extends LivingEntity> void handleArmPose(JgHumanoidModel.ArmPose pose, ItemStack stack, JgHumanoidModel<T> playerModel, HumanoidArm arm) {
	}
	
	/**
	 * True when the inventory search finds a THOMPSONMAG item, meaning the index is anything but
	 * -1; nothing here looks at what the gun currently holds.
	 */
	@Override
	public boolean canReload(LocalPlayer player) {
		return InventoryUtils.getIndexForItem(player, ItemRegistries.THOMPSONMAG.get()) != -1;
	}
	
	@Override
	public void reload(LocalPlayer player) {
		// An empty magazine path on the stack from player.m_21205_() selects RELOAD_NO_MAG, whose
		// last keyframe is at 120. Any other path selects RELOAD_WITH_MAG, which ends at 130 and
		// starts by taking the old mag out.
		if(NBTUtils.getMagPath(player.m_21205_()).equals("")) {
			animator.setAnimation(RELOAD_NO_MAG);
		}else {
			animator.setAnimation(RELOAD_WITH_MAG);
		}
		
		// The animation is set before play(), so play starts the one just chosen.
		animator.play();
		
	}
	
	/**
	 * Each getter hands back the shared instance, so playing it reaches the matching branch of
	 * onAnimationTick.
	 */
	@Override
	public Animation getLookAnimAnimation(LocalPlayer player) {
		return LOOK;
	}
	
	@Override
	public Animation getKickbackAnimAnimation(LocalPlayer player) {
		return HIT;
	}
	
	@Override
	public Animation getMagOutAnimation(LocalPlayer player) {
		return MAGOUT;
	}
	
	/**
	 * There are two ways to fire, and cooldown blocks both: having enough bullets with no
	 * animation running, or player.m_7500_() being true, which skips the bullet and animation
	 * checks. Example: an empty gun that is mid-reload, out of cooldown, with m_7500_() true,
	 * still returns true.
	 */
	@Override
	public boolean canShoot(LocalPlayer player) {
		return (enoughBullets() && animationIsNull() && !cooldown(player)) || (!cooldown(player) && player.m_7500_());
	}
	
	@Override
	public void afterShoot(LocalPlayer player) {

	}
	
	@Override
	public void cooldownFinished(LocalPlayer player) {

	}
	
	/**
	 * initAnimations fetches parts with getPart by these exact strings, so it depends on this list
	 * being filled first, and a renamed part must be renamed there and in render as well. Parts
	 * whose six floats are all zero are moved only by animations.
	 */
	@Override
	public void initParts() {
		// "aim" and "sprint" are never applied in full in render. Each is only blended by
		// lerpToTransform with the aim or sprint handler's progress.
		this.addPart(new JgModelPart("aim",-0.2942006f,0.49199992f,0.25600058f,-0.11170116f,-0.03490658f,0f)); //aim
		this.addPart(new JgModelPart("all",-0.43999985f,0.16f,0.26000002f,0,0,0)); //all
		this.addPart(new JgModelPart("gun",0.7179999f,-0.836f,-1.0380193f,0.132645f,0.034906585f,0f)); //gun
		this.addPart(new JgModelPart("gunwithhammer",0,0,0,0,0,0)); //gunwithhammer
		this.addPart(new JgModelPart("hammer",0,0,0,0,0,0)); //hammer
		// "hammerrecoil" is used only in the hammer block of render, blended by the same cooldown
		// progress as "recoil".
		this.addPart(new JgModelPart("hammerrecoil",0.0023999996f,-0.0087999925f,0.082799844f,0,0,0)); //hammerrecoil
		this.addPart(new JgModelPart("leftarm",-0.100000076f,-0.17999999f,-0.6999996f,0f,-1.2217312f,0f)); //leftarm
		this.addPart(new JgModelPart("leftarmgun",0,0,0,0,0,0)); //leftarmgun
		this.addPart(new JgModelPart("leftarmmag",0,0,0,0,0,0)); //leftarmmag
		// "mag" is applied last in the magazine block, after the whole gun chain, so the magazine
		// follows every gun movement plus this offset.
		this.addPart(new JgModelPart("mag",0,0,0,0,0,0)); //mag
		this.addPart(new JgModelPart("muzzle",0.65999967f,-0.45999986f,-2.1799984f,0,0,0)); //muzzle
		// "recoil" is blended by cooldown progress, and when shouldRenderDefault is true it is
		// also applied in full.
		this.addPart(new JgModelPart("recoil",0,0,0.04f,0,0,0)); //recoil
		this.addPart(new JgModelPart("recoilaccumulation",0,0,0.13999999f,0,0,0)); //recoilaccumulation
		this.addPart(new JgModelPart("rightarm",0.040000014f,-0.23999998f,-0.1399999f,-0.52359873f,0.17453296f,0.6981318f)); //rightarm
		this.addPart(new JgModelPart("rightarmgun",0,0,0,0,0,0)); //rightarmgun
		// "rightarmgunpump" sits in the right-arm, gun, magazine and hammer chains right after
		// "rightarmgun".
		this.addPart(new JgModelPart("rightarmgunpump",0,0,0,0,0,0)); //rightarmgunpump
		this.addPart(new JgModelPart("sprint",0.99999934f,0.28f,0f,-0.24434608f,0.9075716f,0f)); //sprint
	}

	@Override
	public void initAnimations() {
		// Keyframes at 0, 10, 60, 70, 120 and 130 move rightarmgun and leftarm into one pose, hold
		// it, swing to an opposite pose, hold again and return to zero. The same values are
		// repeated at 10 and 60 and again at 70 and 120 to mark each hold.
		LOOK = new Animation("Look")
			.translate(getPart("rightarmgun"), 0, "empty", 0,0,0)
			.rotate(getPart("rightarmgun"), 0, "empty", 0,0,0)
			.translate(getPart("leftarm"), 0, "empty", 0,0,0)
			
			.translate(getPart("rightarmgun"), 10, "empty", 0.7199996f,0.45999986f,0)
			.rotate(getPart("rightarmgun"), 10, "empty", 0,0,-0.48171076f)
			.translate(getPart("leftarm"), 10, "empty", -0.69999963f,0,0)
			
			.translate(getPart("rightarmgun"), 60, "empty", 0.7199996f,0.45999986f,0)
			.rotate(getPart("rightarmgun"), 60, "empty", 0,0,-0.48171076f)
			.translate(getPart("leftarm"), 60, "empty", -0.69999963f,0,0)
			
			.translate(getPart("rightarmgun"), 70, "empty", -0.87999946f,-0.22000003f,0.16f)
			.rotate(getPart("rightarmgun"), 70, "empty", 0,0,0.5585053f)
			.translate(getPart("leftarm"), 70, "empty", -0.6199997f,0.2f,0.22000001f)
			
			.translate(getPart("rightarmgun"), 120, "empty", -0.87999946f,-0.22000003f,0.16f)
			.rotate(getPart("rightarmgun"), 120, "empty", 0,0,0.5585053f)
			.translate(getPart("leftarm"), 120, "empty", -0.6199997f,0.2f,0.22000001f)
			
			.translate(getPart("rightarmgun"), 130, "empty", 0,0,0)
			.rotate(getPart("rightarmgun"), 130, "empty", 0,0,0)
			.translate(getPart("leftarm"), 130, "empty", 0,0,0)
			.end();
		
		// Arms and gun wind up by tick 25, then "all" moves at 35 and swings with easeInOutBack at
		// 40, and everything eases back to zero by 70. The swing sound at 33 and the hit at 38 in
		// onAnimationTick are timed against these keyframes, so moving the keyframes means moving
		// those numbers too.
		HIT = new Animation("Hit")
			.translate(getPart("leftarm"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("gun"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.rotate(getPart("gun"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("rightarm"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("all"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.rotate(getPart("all"),0, "empty",0.00000000f, 0.00000000f, 0.00000000f)

			.translate(getPart("leftarm"),5, "easeInOutSine",-0.4599998f, 0.09999999f, 0.15199995f)
			.translate(getPart("rightarm"),5, "easeInOutSine",-0.3039999f, 0.011999999f, -0.152f)

			.translate(getPart("leftarm"),10, "empty",-0.7849995f, 0.085f, 0.28399986f)
			.translate(getPart("rightarm"),10, "empty",-0.59299964f, -0.0010000002f, -0.179f)

			.translate(getPart("leftarm"),15, "empty",-0.96333265f, 0.04333333f, 0.509333f)
			.translate(getPart("rightarm"),15, "empty",-0.7086662f, -0.014f, -0.166f)

			.translate(getPart("leftarm"),17, "empty",-0.95866597f, -0.089333326f, 0.55946636f)

			.translate(getPart("leftarm"),20, "empty",-0.951666f, 0.011666665f, 0.6346663f)
			.translate(getPart("rightarm"),20, "empty",-0.7643329f, -0.026999999f, -0.07299997f)

			.translate(getPart("leftarm"),25, "empty",-0.79999954f, 0.0f, 0.65999967f)
			.translate(getPart("gun"),25, "empty",-0.8199995f, 0.059999995f, -0.5999997f)
			.rotate(getPart("gun"),25, "empty",0.00000000f, 3.0368686f, 0.00000000f)
			.translate(getPart("rightarm"),25, "empty",-0.8199995f, -0.04f, -0.26000002f)

			.translate(getPart("all"),35, "empty",-0.16f, 0.0f, 0.6199997f)
			.rotate(getPart("all"),35, "empty",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("all"),40, "easeInOutBack",0.02f, 0.0f, 0.33999997f)
			.rotate(getPart("all"),40, "easeInOutBack",0.31415927f, 0.00000000f, 0.00000000f)

			.translate(getPart("leftarm"),45, "empty",-0.79999954f, 0.0f, 0.65999967f)
			.translate(getPart("gun"),45, "empty",-0.8199995f, 0.059999995f, -0.5999997f)
			.rotate(getPart("gun"),45, "empty",0.00000000f, 3.0368686f, 0.00000000f)
			.translate(getPart("rightarm"),45, "empty",-0.8199995f, -0.04f, -0.26000002f)

			.translate(getPart("all"),45, "empty",0.02f, 0.0f, 0.33999997f)
			.rotate(getPart("all"),45, "empty",0.31415927f, 0.00000000f, 0.00000000f)

			.translate(getPart("leftarm"),50, "empty",-0.8799994f, -0.11999998f, 0.72799957f)
			.translate(getPart("rightarm"),50, "empty",-0.7559995f, -0.031999998f, -0.06799999f)
			.translate(getPart("leftarm"),55, "empty",-1.0799992f, -0.010000015f, 0.59099966f)
			.translate(getPart("rightarm"),55, "empty",-0.7669994f, -0.023999995f, -0.031000001f)

			.translate(getPart("leftarm"),60, "empty",-0.7733327f, 0.06666666f, 0.23399988f)
			.translate(getPart("rightarm"),60, "empty",-0.54466623f, -0.015999999f, -0.13399997f)
			.translate(getPart("leftarm"),65, "empty",-0.29666644f, 0.04333333f, 0.05699992f)
			.translate(getPart("rightarm"),65, "empty",-0.09509261f, 0.0011715731f, -0.11924767f)
			.translate(getPart("leftarm"),67, "empty",-0.114170685f, 0.028362032f, 0.037306935f)

			.translate(getPart("leftarm"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("gun"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.rotate(getPart("gun"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("rightarm"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.translate(getPart("all"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.rotate(getPart("all"),70, "easeInOutSine",0.00000000f, 0.00000000f, 0.00000000f)
			.end();
		
		// leftarmmag reaches (-0.62, -0.64, 0) at tick 30, holds until 60 and is back at zero by
		// 70. render applies leftarmmag to the left arm and the magazine but not to the gun, so
		// hand and mag leave together while the gun stays. The hammer reaches 0.08 on z at 100,
		// holds to 110 and returns by 120.
		RELOAD_WITH_MAG = new Animation("Reload with mag")
			.translate(getPart("leftarmmag"),0, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.rotate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.translate(getPart("leftarm"),0, "empty", 0,0,0)
			.translate(getPart("hammer"),0, "empty", 0,0,0)
			
			.translate(getPart("rightarmgun"),10, "empty", 0.7199996f,0.28f,-0.10133322f)
			.rotate(getPart("rightarmgun"),10, "empty", 0,0,-0.5235987f)
			.translate(getPart("leftarm"),10, "empty",-0.0018665195f,0,0)
			
			.translate(getPart("leftarmmag"),20, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),20, "empty", 0.7199996f,0.28f,-0.10133322f)
			.rotate(getPart("rightarmgun"),20, "empty", 0,0,-0.5235987f)
			.translate(getPart("leftarm"),20, "empty",0.23813352f,-0.16f,0)
			
			.translate(getPart("rightarmgun"),24, "empty", 0.69999963f,0.26000002f,-0.10133322f)
			.rotate(getPart("rightarmgun"),24, "empty", 0,0,-0.5235987f)	
			.translate(getPart("rightarmgun"),28, "empty", 0.7199996f,0.28f,-0.10133322f)	
			.rotate(getPart("rightarmgun"),28, "empty", 0,0,-0.5235987f)
			
			.translate(getPart("leftarmmag"),30, "empty", -0.6199997f,-0.6399997f,0)
			
			.translate(getPart("leftarmmag"),60, "empty", -0.6199997f,-0.6399997f,0)
			
			.translate(getPart("rightarmgun"),60, "empty", 0.7199996f, 0.28f, -0.10133322f)
			.rotate(getPart("rightarmgun"),60, "empty", 0,0, -0.5235987f)
			
			.translate(getPart("rightarmgun"),69, "empty", 0.7199996f, 0.28f, -0.10133322f)
			
			.translate(getPart("leftarmmag"),70, "empty", 0,0,0)
			
			.translate(getPart("rightarmgun"),74, "empty", 0.7599996f, 0.29999998f, -0.10133322f)
			
			.translate(getPart("leftarmmag"),79, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),79, "empty", 0.7199996f, 0.28f, -0.10133322f)
			.rotate(getPart("rightarmgun"),79, "empty", 0,0, -0.5235987f)
			.translate(getPart("leftarm"),79, "empty",0.23813352f, -0.16f, 0)
			
			.translate(getPart("rightarmgun"),90, "empty", -0.39999992f, -0.24000005f, -0.10133322f)
			.rotate(getPart("rightarmgun"),90, "empty", 0.03490659f, 0, 0.34906587f)
			.translate(getPart("leftarm"),90, "empty", -0.3818665f, 0.29999992f, 0.35999995f)
			.translate(getPart("hammer"),90, "empty", 0, 0, 0)
			
			.translate(getPart("leftarm"),100, "easeInCirc", -0.38186648f, 0.29999992f, 0.5999997f)
			.translate(getPart("hammer"),100, "empty", 0, 0, 0.07999999f)
			
			.translate(getPart("leftarm"),110, "empty", -0.38186648f, 0.29999992f, 0.5999997f)
			.translate(getPart("hammer"),110, "empty", 0, 0, 0.07999999f)
			
			.translate(getPart("rightarmgun"),120, "empty", -0.33076435f, -0.20785493f, -0.10133322f)
			.rotate(getPart("rightarmgun"),120, "empty", 0.03274875f, 0, 0.29511994f)
			.translate(getPart("leftarm"),120, "easeOutBack", -0.6218663f, 0.33999988f, 0.5999997f)
			.translate(getPart("hammer"),120, "empty", 0, 0, 0)
			
			.translate(getPart("leftarmmag"),130, "empty", 0, 0, 0)
			.translate(getPart("rightarmgun"),130, "empty", 0, 0, 0)
			.rotate(getPart("rightarmgun"),130 ,"empty", 0, 0, 0)
			.translate(getPart("leftarm"),130, "empty", 0, 0, 0)
			.translate(getPart("hammer"),130, "empty", 0, 0, 0)
			.end();
		
		// Same motions as RELOAD_WITH_MAG minus the rightarmgun shake at 24 and 28. The mag window
		// therefore runs 20 to 60, and every later keyframe sits ten ticks earlier, e.g. 90
		// becomes 80 and 130 becomes 120.
		RELOAD_NO_MAG = new Animation("Reload no mag")
			.translate(getPart("leftarmmag"),0, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.rotate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.translate(getPart("leftarm"),0, "empty", 0,0,0)
			.translate(getPart("hammer"),0, "empty", 0,0,0)
			
			.translate(getPart("leftarm"),10, "empty",-0.0018665195f,0,0)
			
			.translate(getPart("rightarmgun"),18, "empty", 0.7199996f,0.28f,-0.10133322f)	
			.rotate(getPart("rightarmgun"),18, "empty", 0,0,-0.5235987f)
			
			.translate(getPart("leftarmmag"),20, "empty", -0.6199997f,-0.6399997f,0)
			.translate(getPart("leftarm"),20, "empty",0.23813352f,-0.16f,0)
			
			.translate(getPart("leftarmmag"),50, "empty", -0.6199997f,-0.6399997f,0)
			
			.translate(getPart("rightarmgun"),50, "empty", 0.7199996f, 0.28f, -0.10133322f)
			.rotate(getPart("rightarmgun"),50, "empty", 0,0, -0.5235987f)
			
			.translate(getPart("rightarmgun"),59, "empty", 0.7199996f, 0.28f, -0.10133322f)
			
			.translate(getPart("leftarmmag"),60, "empty", 0,0,0)
			
			.translate(getPart("rightarmgun"),64, "empty", 0.7599996f, 0.29999998f, -0.10133322f)
			
			.translate(getPart("leftarmmag"),69, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),69, "empty", 0.7199996f, 0.28f, -0.10133322f)
			.rotate(getPart("rightarmgun"),69, "empty", 0,0, -0.5235987f)
			.translate(getPart("leftarm"),69, "empty",0.23813352f, -0.16f, 0)
			
			.translate(getPart("rightarmgun"),80, "empty", -0.39999992f, -0.24000005f, -0.10133322f)
			.rotate(getPart("rightarmgun"),80, "empty", 0.03490659f, 0, 0.34906587f)	
			.translate(getPart("leftarm"),80, "empty", -0.3818665f, 0.29999992f, 0.35999995f)
			.translate(getPart("hammer"),80, "empty", 0, 0, 0)	
			
			.translate(getPart("leftarm"),90, "easeInCirc", -0.38186648f, 0.29999992f, 0.5999997f)
			.translate(getPart("hammer"),90, "easeInCirc", 0, 0, 0.07999999f)
			
			.translate(getPart("leftarm"),100, "empty", -0.38186648f, 0.29999992f, 0.5999997f)
			.translate(getPart("hammer"),100, "empty", 0, 0, 0.07999999f)
			
			.translate(getPart("rightarmgun"),110, "empty", -0.33076435f, -0.20785493f, -0.10133322f)
			.rotate(getPart("rightarmgun"),110, "empty", 0.03274875f, 0, 0.29511994f)
			.translate(getPart("leftarm"),110, "easeOutBack",-0.6218663f, 0.33999988f, 0.5999997f)
			.translate(getPart("hammer"),110, "easeInCirc", 0, 0, 0)
			
			
			.translate(getPart("leftarmmag"),120, "empty", 0, 0, 0)
			.translate(getPart("rightarmgun"),120, "empty", 0, 0, 0)
			.rotate(getPart("rightarmgun"),120, "empty", 0, 0, 0)
			.translate(getPart("leftarm"),120, "empty", 0, 0, 0)
			.translate(getPart("hammer"),120, "empty", 0, 0, 0)
			.end();
		
		// Repeats the first 30 ticks of the mag-removal motion, with leftarmmag reaching (-0.62,
		// -0.64, 0) at 30. It then eases every part back to zero with easeInOutSine by 40 instead
		// of bringing the mag back toward the gun.
		MAGOUT = new Animation("Mag out")
			.translate(getPart("leftarmmag"),0, "empty", 0,0,0)
			.translate(getPart("leftarm"),0, "empty", 0,0,0)
			.translate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.rotate(getPart("rightarmgun"),0, "empty", 0,0,0)
			.translate(getPart("hammer"),0, "empty", 0,0,0)
			
			.translate(getPart("leftarm"),10, "empty",-0.0018665195f,0,0)
			.translate(getPart("rightarmgun"),10, "empty", 0.7199996f,0.28f,-0.10133322f)
			.rotate(getPart("rightarmgun"),10, "empty",0,0,-0.5235987f)

			.translate(getPart("leftarmmag"),20, "empty", 0,0,0)
			.translate(getPart("leftarm"),20, "empty",0.23813352f,-0.16f,0)
			
			.translate(getPart("rightarmgun"),20, "empty", 0.7199996f,0.28f,-0.10133322f)
			.rotate(getPart("rightarmgun"),20, "empty",0,0,-0.5235987f)
			
			.translate(getPart("rightarmgun"),24, "empty", 0.69999963f,0.26000002f,-0.10133322f)
			.rotate(getPart("rightarmgun"),24, "empty", 0,0,-0.5235987f)	
			.translate(getPart("rightarmgun"),28, "empty", 0.7199996f,0.28f,-0.10133322f)	
			.rotate(getPart("rightarmgun"),28, "empty",0,0,-0.5235987f)	
			
			.translate(getPart("leftarmmag"),30, "empty", -0.6199997f,-0.6399997f,0)
			.translate(getPart("leftarm"),30, "empty",0.23813352f,-0.16f,0)
			.translate(getPart("rightarmgun"),30, "empty", 0.7199996f,0.28f,-0.10133322f)
			.rotate(getPart("rightarmgun"),30, "empty",0,0,-0.5235987f)	
			.translate(getPart("hammer"),30, "empty", 0,0,0)
			
			.translate(getPart("leftarmmag"),40, "easeInOutSine", 0,0,0)
			.translate(getPart("leftarm"),40, "easeInOutSine",0,0,0)
			.translate(getPart("rightarmgun"),40, "easeInOutSine",0,0,0)
			.rotate(getPart("rightarmgun"),40, "easeInOutSine",0,0,0)
			.translate(getPart("hammer"),40, "easeInOutSine", 0,0,0)
			
			.end();
	}

	/**
	 * Everything is drawn inside one outer m_85836_/m_85849_ pair, after the shared transforms set
	 * up here. Each part then gets its own inner pair, with a chain listing every layer that part
	 * must follow.
	 */
	@Override
	public void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light) {
		
		matrix.m_85836_();
		// easeOutBack is looked up by name on every frame and passed to
		// shootAndRecoilTransformation.
		Easing easing = EasingHandler.INSTANCE.getEasing("easeOutBack");
		shootAndRecoilTransformation(matrix,easing);
		// shootProgress is read once, with 0f as the second argument, and reused for both "recoil"
		// and "hammerrecoil", so body and hammer kick back in step.
		float shootProgress = client.getCooldownsHandler().getCooldownPercent(gun, 0f);
		lerpToTransform("recoil", matrix, shootProgress);
		breath(matrix, 0.01f);
		
		traslateRotate("all", matrix);
		// When shouldRenderDefault is true, the full "recoil" offset is applied on top of the
		// blended one.
		if(client.shouldRenderDefault())
			traslateRotate("recoil", matrix);
		
		// Aim and sprint are blended after "all" and recoil, so both poses build on them. Each
		// progress value is looked up for the item from stack.m_41720_().
		lerpToTransform("aim",matrix,client.getAimHandler().getProgress(stack.m_41720_()));
		lerpToTransform("sprint",matrix,client.getSprintHandler().getProgress(stack.m_41720_()));
		
		// The right arm applies rightarmgun and rightarmgunpump before its own rightarm pose. The
		// gun block repeats those two layers, so animating either one moves the arm and the gun
		// together.
		matrix.m_85836_();
			traslateRotate("rightarmgun", matrix);
			traslateRotate("rightarmgunpump", matrix);
			traslateRotate("rightarm", matrix);
			RenderHelper.renderPlayerArm(matrix,buffer,light,0,0,HumanoidArm.RIGHT);
		matrix.m_85849_();
		
		// The left arm applies leftarmgun and leftarmmag. The gun block shares leftarmgun but not
		// leftarmmag, which only the magazine block repeats, so leftarmmag moves the left hand and
		// the mag together while the gun stays put.
		matrix.m_85836_();
			traslateRotate("leftarmgun", matrix);
			traslateRotate("leftarmmag", matrix);
			traslateRotate("leftarm", matrix);
			RenderHelper.renderPlayerArm(matrix,buffer,light,0,0,HumanoidArm.LEFT);
		matrix.m_85849_();
		
		// The gun chain ends with "gun", which carries the fixed offset from initParts plus the
		// HIT keyframes between ticks 25 and 70.
		matrix.m_85836_();
			traslateRotate("leftarmgun", matrix);
			traslateRotate("rightarmgun", matrix);
			traslateRotate("rightarmgunpump", matrix);
			traslateRotate("gun", matrix);
			RenderHelper.renderItem(matrix, stack, buffer, light);
		matrix.m_85849_();
		
		// The magazine is drawn only when the stack's mag path is non-empty. It is a new
		// THOMPSONMAG stack each frame, so what is drawn does not depend on the stored mag.
		if(!NBTUtils.getMagPath(stack).equals("")) {
			matrix.m_85836_();
				// leftarmmag comes first so the mag follows the hand during reloads. The full gun
				// chain follows so that at rest the mag stays on the gun, and its own "mag" offset
				// comes last.
				traslateRotate("leftarmmag", matrix);
				traslateRotate("leftarmgun", matrix);
				traslateRotate("rightarmgun", matrix);
				traslateRotate("rightarmgunpump", matrix);
				traslateRotate("gun", matrix);
				traslateRotate("mag", matrix);
				RenderHelper.renderMag(matrix, new ItemStack(ItemRegistries.THOMPSONMAG.get()), buffer, light);
			matrix.m_85849_();
		}
		
		// The hammer is a separate special model, oldguns:special/thompson_hammer, placed on the
		// gun chain plus gunwithhammer and hammer. The reload animations can therefore slide it
		// 0.08 on z without moving the gun.
		matrix.m_85836_();
			// hammerrecoil is blended before the gun chain by the same shootProgress as the body,
			// and when shouldRenderDefault is true it is also applied in full.
			lerpToTransform("hammerrecoil",matrix,shootProgress);
			if(client.shouldRenderDefault())
				traslateRotate("hammerrecoil",matrix);
			traslateRotate("leftarmgun", matrix);
			traslateRotate("rightarmgun", matrix);
			traslateRotate("rightarmgunpump", matrix);
			traslateRotate("gun", matrix);
			traslateRotate("gunwithhammer", matrix);
			traslateRotate("hammer", matrix);
			RenderHelper.renderSpecial(matrix, stack, buffer, light, "oldguns:special/thompson_hammer");
		matrix.m_85849_();
		
		// The muzzle flash is drawn last inside the outer pair and takes impl rather than buffer.
		muzzleFlash(matrix,impl);
		
		matrix.m_85849_();
	}

	/**
	 * Runs for every animation, because anim is never checked. It updates the baked model for the
	 * hand stack after ticks that may have changed, loaded, restored or cleared the mag.
	 */
	@Override
	public void onAnimationEnd(Animation anim) {
		BakedModelHandler.INSTANCE.update(Utils.handStack());
	}

	@Override
	public void onAnimationStart(Animation anim) {
		
	}

	/**
	 * Events are tied to exact tick values compared with ==, so an event fires only when the
	 * animator reports a tick exactly equal to that number.
	 */
	@Override
	public void onAnimationTick(Animation anim, float prevTick, float tick) {
		if(anim == HIT) {
			// 33 comes just before "all" moves at 35, and 38 falls between that keyframe and the
			// easeInOutBack swing at 40.
			if(tick == 33) {
				Utils.playSoundOnServer(SoundRegistries.SWING.get());
			}else if(tick == 38) {
				// Each HIT play passes client and 5.0 to MeleeHelper.hit once, at tick 38.
				MeleeHelper.hit(client, 5.0);
			}
		}else if(anim == RELOAD_WITH_MAG) {
			// 13 falls after rightarmgun tilts at 10 and before the left hand grabs at 20. 62
			// comes just after the mag's hold ends at 60, as it heads back toward the gun by 70.
			// 93 falls while the hammer moves between 90 and 100.
			if(tick == 13) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONMAGOUT.get());
			}else if(tick == 62) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONMAGIN.get());
				// changeMag gets the mag item and the hand stack, whereas the no-mag branch calls
				// loadMag with the item alone.
				ReloadUnloadUtils.changeMag(ItemRegistries.THOMPSONMAG.get(),Utils.handStack());
			}else if(tick == 93) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONCOCKING.get());
			}
		}else if(anim == RELOAD_NO_MAG) {
			// Without a mag, this animation is 10 ticks shorter than RELOAD_WITH_MAG, so its event
			// ticks are also shifted. The mag goes in at 52 instead of 62, and cocking plays at 83
			// instead of 93. Any retiming of the keyframes must move these numbers too.
			if(tick == 52) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONMAGIN.get());
				// loadMag is used here instead of changeMag because reload() chooses this
				// animation only when the mag path is empty.
				ReloadUnloadUtils.loadMag(ItemRegistries.THOMPSONMAG.get());
			}else if(tick == 83) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONCOCKING.get());
			}
		}else if(anim == MAGOUT){
			// The mag-out sound and restoreMag fire at 14, before the mag starts moving away at
			// 20. setMag("", 0) runs at 30, when leftarmmag reaches its farthest point, before
			// every part eases back by 40.
			if(tick == 14) {
				Utils.playSoundOnServer(SoundRegistries.THOMPSONMAGOUT.get());
				ReloadUnloadUtils.restoreMag(Utils.handStack());
			}else if(tick == 30) {
				// Passes the same empty string that reload() and render() compare the mag path
				// against.
				ReloadUnloadUtils.setMag("", 0);
			}
		}
	}

	/**
	 * Returns all five animations in a fixed order. List.of builds an unmodifiable list and
	 * rejects null elements, so this must run after initAnimations has assigned every field.
	 */
	@Override
	public List<Animation> getAnimations() {
		return List.of(LOOK,HIT,RELOAD_WITH_MAG,RELOAD_NO_MAG,MAGOUT);
	}
	
}
