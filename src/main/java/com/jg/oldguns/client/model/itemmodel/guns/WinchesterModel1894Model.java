/*
 * Provides the first-person model for a rifle that holds up to eight rounds. It registers named
 * parts with their rest values, builds four keyframed animations over those parts, decides when
 * the player may reload, aim and shoot, and draws the arms and gun pieces each frame. initParts
 * must run before initAnimations, because the animations look parts up by the names registered
 * there, and getAnimations only works once initAnimations has filled all four fields. A reload
 * starts in reload, which sizes the repeating RELOAD animation to the missing rounds;
 * onAnimationTick then plays sounds, adds rounds and asks the server to consume ammunition as set
 * ticks are reached. When a shot's cooldown ends, SHOOT plays the lever cycle.
 */
package com.jg.oldguns.client.model.itemmodel.guns;

import com.jg.oldguns.OldGuns;
import com.jg.oldguns.client.animation.Animation;
import com.jg.oldguns.client.animation.Easing;
import com.jg.oldguns.client.animation.RepetitiveAnimation;
import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.client.handler.handlers.EasingHandler;
import com.jg.oldguns.client.model.itemmodel.AbstractGunModel;
import com.jg.oldguns.client.model.itemmodel.JgModelPart;
import com.jg.oldguns.client.model.player.JgHumanoidModel;
import com.jg.oldguns.client.render.RenderHelper;
import com.jg.oldguns.network.ConsumeItemMessage;
import com.jg.oldguns.registries.ItemRegistries;
import com.jg.oldguns.registries.SoundRegistries;
import com.jg.oldguns.utils.InventoryUtils;
import com.jg.oldguns.utils.MeleeHelper;
import com.jg.oldguns.utils.NBTUtils;
import com.jg.oldguns.utils.ReloadUnloadUtils;
import com.jg.oldguns.utils.Utils;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * The four animation fields stay null until initAnimations runs, and several overrides compare the
 * animator's current animation against them by reference.
 */
public class WinchesterModel1894Model extends AbstractGunModel {

    /**
     * Idle animation: the right arm and gun swing one way by tick 10, hold until 40, swing the
     * other way by 50, hold until 80 and ease back to rest at 100; it reaches the base class
     * through getLookAnimAnimation.
     */
    Animation LOOK;
    /**
     * Melee animation handed out as the kickback animation; onAnimationTick keys its swing sound
     * to tick 33 and the hit to tick 37.
     */
    Animation HIT;
    /**
     * The only repeating animation; reload sets its cycle count before each use, so its length
     * depends on how many rounds are missing.
     */
    RepetitiveAnimation RELOAD;
    /**
     * Lever-cycle animation started from cooldownFinished; while it plays, canAim allows aiming
     * whatever the base check says.
     */
    Animation SHOOT;

    /**
     * The client handler passed here is what render later uses to read cooldown, aim and sprint
     * progress.
     */
    public WinchesterModel1894Model(ClientHandler client) {
        super(client);
    }

    @Override
    public JgHumanoidModel.ArmPose getArmPose(ItemStack stack) {
        // Every stack gets the CROSSBOW_HOLD pose, whatever it contains.
        return JgHumanoidModel.ArmPose.CROSSBOW_HOLD;
    }

    /**
     * Left empty, so the pose from getArmPose is applied with no per-arm adjustment from this
     * class.
     */
    @Override
    public <T extends LivingEntity> void handleArmPose(JgHumanoidModel.ArmPose pose, ItemStack stack, JgHumanoidModel<T> model, HumanoidArm arm) {
    }

    /**
     * Allows a reload only when the gun holds fewer than eight rounds and the inventory has enough
     * BigBullet items to fill every empty slot. For example, 5 loaded rounds need 3, so a reload
     * with only 2 BigBullets in the inventory is refused.
     */
    @Override
    public boolean canReload(LocalPlayer player) {
        // The round count is read from the NBT of the stack returned by player.m_21205_().
        int bullets = NBTUtils.getBullets(player.m_21205_());
        // The capacity of 8 is also hard-coded in reload, and both places must change together.
        int toReload = 8 - bullets;
        // A gun holding 8 or more rounds returns here, so the inventory is not scanned.
        if (toReload <= 0) {
            return false;
        }
        // The search receives toReload as its target; only the total it reports is used here, not
        // the index.
        InventoryUtils.InvData data = InventoryUtils.getTotalCountAndIndexForItem(player, ItemRegistries.BigBullet.get(), toReload);

        // A partial supply does not start a reload, because every missing round must be available.
        return data.getTotal() >= toReload;
    }

    /**
     * Starts the reload animation sized to the missing rounds. It relies on canReload having
     * passed, because toReload is not checked again here.
     */
    @Override
    public void reload(LocalPlayer player) {
        int bullets = NBTUtils.getBullets(player.m_21205_());
        // This is the same computation as in canReload; for example, 2 loaded rounds give 6.
        int toReload = 8 - bullets;
        // The value passed is one less than the number of rounds to add. onAnimationTick passes
        // getCycles() + 1 to its repeat check, so with 6 missing rounds this sets 5 and the check
        // receives 6.
        RELOAD.setCycles(toReload - 1);
        // build is called on every reload, after setCycles, because the same RELOAD instance is
        // reused with a different cycle count each time.
        RELOAD.build();
        animator.setAnimation(RELOAD);
        animator.play();
    }

    @Override
    public boolean canAim(LocalPlayer player) {
        // Aiming is allowed when the base class permits it, and also whenever SHOOT is the current
        // animation.
        return super.canAim(player) || animator.getAnimation() == SHOOT;
    }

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
        // This gun has no mag-out animation, and callers receive null; rounds are added one per
        // reload cycle instead.
        return null;
    }

    @Override
    public boolean canShoot(LocalPlayer player) {
        // Both branches require animationIsNull() and no cooldown in progress. Beyond that, a shot
        // needs either enough bullets or a true result from player.m_7500_(), so the second branch
        // lets a shot through even when the gun is empty.
        return ((enoughBullets() && animationIsNull() && !cooldown(player)) || (player.m_7500_() && !cooldown(player) && animationIsNull()));
    }

    /**
     * Nothing happens straight after the shot; the lever animation waits for cooldownFinished.
     */
    @Override
    public void afterShoot(LocalPlayer player) {

    }

    @Override
    public void cooldownFinished(LocalPlayer player){
        // Replaces whatever the animator held with the lever cycle; its two sounds come from
        // onAnimationTick at ticks 8 and 21.
        animator.setAnimation(SHOOT);
        animator.play();
    }

    /**
     * Registers every animatable part by name with its rest values. The same names are looked up
     * as strings in initAnimations and render, so a renamed part must be renamed in all three
     * places. Parts given all zeros start from an untouched state and move only when animations
     * key them.
     */
    @Override
    public void initParts() {
        // The aim and sprint parts are never drawn on their own; render lerps toward them by the
        // aim and sprint progress.
        this.addPart(new JgModelPart("aim", -0.77600014f, 0.6280001f, 0.61399835f, -0.06981328f, -0.03490658f, 0.0f));
        // The all part wraps every drawn piece, and HIT keys it to move the whole view at once.
        this.addPart(new JgModelPart("all", 0.0f, 0.0f, -1.4901161e-8f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("bulletlever", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("bulletloader", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // The gun part carries the base offset for the rifle body and for the hammer, bulletlever
        // and bulletloader pieces, because render applies it before each piece's own part.
        this.addPart(new JgModelPart("gun", 0.7239993f, -0.83199984f, -0.8799995f, 0.06981317f, 0.034906585f, 0.0f));
        this.addPart(new JgModelPart("hammer", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("leftarm", -0.100000076f, -0.17999999f, -0.6399996f, 0.0f, -1.2217312f, 0.0f));
        this.addPart(new JgModelPart("leftarmgun", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("muzzle", 0.67999965f, -0.49999982f, -2.619998f, 0.0f, 0.0f, 0.0f));
        // render applies recoil lerped by the cooldown fraction, and applies it a second time in
        // full when shouldRenderDefault is true.
        this.addPart(new JgModelPart("recoil", 0.0f, 0.0f, 0.22200003f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("recoilaccumulation", 0.0f, 0.0f, 0.09999999f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("rightarm", 0.040000014f, -0.27999997f, -0.1399999f, -0.52359873f, 0.17453296f, 0.6981318f));
        this.addPart(new JgModelPart("rightarmbulletlever", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("rightarmgun", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("rightarmgunpump", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.addPart(new JgModelPart("sprint", 0.5399998f, 0.28f, 0.0f, -0.24434608f, 0.9075716f, 0.0f));
    }

    /**
     * Builds each animation from keyframes that give a part, a tick, an easing name and three
     * values. Two keyframes on one part with identical values hold a pose between their ticks; for
     * example, LOOK keeps rightarmgun still from tick 10 to tick 40. getPart only finds what
     * initParts registered, so this must run after it.
     */
    @Override
    public void initAnimations() {
        // Every part that LOOK touches is keyed back to zero at tick 100, so the view ends at
        // rest.
        LOOK = new Animation("Look")
                .translate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("leftarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 10, "easeInOutSine", 0.7399996f, 0.4999998f, 0.31999996f)
                .rotate(this.getPart("rightarmgun"), 10, "easeInOutSine", 0, 0, -0.5585053f)
                .translate(this.getPart("leftarm"), 10, "easeInOutSine", 0.3799999f, 0.2f, 0.20000003f)
                .translate(this.getPart("rightarmgun"), 40, "empty", 0.7399996f, 0.4999998f, 0.31999996f)
                .rotate(this.getPart("rightarmgun"), 40, "empty", 0, 0, -0.5585053f)
                .translate(this.getPart("leftarm"), 40, "empty", 0.3799999f, 0.2f, 0.20000003f)
                .rotate(this.getPart("leftarm"), 40, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 50, "easeInOutSine", -1.0199995f, -0.33999997f, 0.28f)
                .rotate(this.getPart("rightarmgun"), 50, "easeInOutSine", -1.1175871e-8f, 0, 0.6632252f)
                .translate(this.getPart("leftarm"), 50, "easeInOutSine", -0.51999986f, -0.080000006f, 0.5199998f)
                .rotate(this.getPart("leftarm"), 50, "easeInOutSine", 0.24434611f, 0.17453294f, 0)
                .translate(this.getPart("rightarmgun"), 80, "empty", -1.0199995f, -0.33999997f, 0.28f)
                .rotate(this.getPart("rightarmgun"), 80, "empty", -1.1175871e-8f, 0, 0.6632252f)
                .translate(this.getPart("leftarm"), 80, "empty", -0.51999986f, -0.080000006f, 0.5199998f)
                .rotate(this.getPart("leftarm"), 80, "easeInOutSine", 0.24434611f, 0.17453294f, 0)
                .translate(this.getPart("rightarmgun"), 100, "easeOutSine", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 100, "easeOutSine", 0, 0, 0)
                .translate(this.getPart("leftarm"), 100, "easeOutSine", 0, 0, 0)
                .rotate(this.getPart("leftarm"), 100, "easeOutSine", 0, 0, 0)
                .end();
        // Across ticks 5 to 20, the gun turns further on one axis at each keyframe (0.56, 1.78,
        // 2.34, 2.86). The all part then reaches its largest offset at tick 30 under easeInCirc,
        // holds until 35 and eases part of the way back by 40, and the hit at tick 37 lands inside
        // that return. Every part is back at zero by tick 64.
        HIT = new Animation("Hit")
                .translate(this.getPart("all"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("all"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("gun"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("gun"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 5, "empty", -0.13999999f, 0, 0)
                .translate(this.getPart("rightarmgun"), 5, "empty", 0, 0, -0.20000002f)
                .rotate(this.getPart("rightarmgun"), 5, "empty", 0, 0, -1.1175871e-8f)
                .translate(this.getPart("gun"), 5, "empty", 0.051202834f, 0, -0.042881846f)
                .rotate(this.getPart("gun"), 5, "empty", 0, 0.55850536f, 0)
                .translate(this.getPart("leftarm"), 5, "empty", -0.28f, 0, 0)
                .translate(this.getPart("rightarm"), 10, "empty", -0.24000004f, 0.02f, 0.22000003f)
                .translate(this.getPart("rightarmgun"), 10, "empty", 0, 0, -0.6199997f)
                .rotate(this.getPart("rightarmgun"), 10, "empty", 0, 0, -1.1175871e-8f)
                .translate(this.getPart("gun"), 10, "empty", 0.11093645f, 0.03060007f, -0.19432731f)
                .rotate(this.getPart("gun"), 10, "empty", 0, 1.7802372f, 0)
                .translate(this.getPart("leftarm"), 10, "empty", -0.7599996f, 0, 0.20000002f)
                .translate(this.getPart("rightarm"), 15, "empty", -0.17999999f, -0.04f, 0.22000003f)
                .translate(this.getPart("rightarmgun"), 15, "empty", 0, 0, -0.84000087f)
                .rotate(this.getPart("rightarmgun"), 15, "empty", 0, 0, -1.1175896e-8f)
                .translate(this.getPart("gun"), 15, "empty", 0.1426365f, 0.011258263f, -0.2889556f)
                .rotate(this.getPart("gun"), 15, "empty", 0, 2.338743f, 0)
                .translate(this.getPart("leftarm"), 15, "empty", -0.44000092f, 0, 0.3800001f)
                .translate(this.getPart("all"), 20, "empty", 0, 0, 0)
                .rotate(this.getPart("all"), 20, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 20, "empty", -0.15999998f, 0.02f, 0.57999974f)
                .translate(this.getPart("rightarmgun"), 20, "empty", -0.039999984f, 0, -1.1800005f)
                .rotate(this.getPart("rightarmgun"), 20, "empty", 0, 0, -1.1175896e-8f)
                .translate(this.getPart("gun"), 20, "empty", -0.067999616f, 0.052000478f, -0.20800449f)
                .rotate(this.getPart("gun"), 20, "empty", 0, 2.8623388f, 0)
                .translate(this.getPart("leftarm"), 20, "empty", -0.30000103f, 0, 0.44000006f)
                .translate(this.getPart("all"), 30, "easeInCirc", -0.6399997f, -0.33999994f, 1.0999993f)
                .rotate(this.getPart("all"), 30, "easeInCirc", 0.13962634f, 0.17453294f, 0)
                .translate(this.getPart("all"), 35, "empty", -0.6399997f, -0.33999994f, 1.0999993f)
                .rotate(this.getPart("all"), 35, "empty", 0.13962634f, 0.17453294f, 0)
                .translate(this.getPart("all"), 40, "easeInOutBack", -0.292835f, -0.21619356f, 0.72768474f)
                .rotate(this.getPart("all"), 40, "easeInOutBack", 0.34750757f, 0.17258854f, 0)
                .translate(this.getPart("rightarmgun"), 40, "empty", 0, 0, -1.1800005f)
                .rotate(this.getPart("rightarmgun"), 40, "empty", 0, 0, -1.1175896e-8f)
                .translate(this.getPart("gun"), 40, "empty", -0.067999616f, 0.052000478f, -0.20800449f)
                .rotate(this.getPart("gun"), 40, "empty", 0, 2.8623388f, 0)
                .translate(this.getPart("leftarm"), 40, "empty", -0.2600011f, 0, 0.30000016f)
                .translate(this.getPart("all"), 45, "empty", -0.292835f, -0.21619356f, 0.72768474f)
                .rotate(this.getPart("all"), 45, "empty", 0.34750757f, 0.17258854f, 0)
                .translate(this.getPart("rightarm"), 45, "empty", -0.15999998f, 0.02f, 0.57999974f)
                .translate(this.getPart("rightarmgun"), 45, "empty", 0, 0, -1.1800005f)
                .rotate(this.getPart("rightarmgun"), 45, "empty", 0, 0, -1.1175896e-8f)
                .translate(this.getPart("gun"), 45, "empty", -0.067999616f, 0.052000478f, -0.20800449f)
                .rotate(this.getPart("gun"), 45, "empty", 0, 2.8623388f, 0)
                .translate(this.getPart("leftarm"), 45, "empty", -0.2600011f, 0, 0.30000016f)
                .translate(this.getPart("all"), 50, "empty", -0.292835f, -0.21619356f, 0.72768474f)
                .rotate(this.getPart("all"), 50, "easeInOutBack", 0.24278785f, 0.17258854f, 0)
                .translate(this.getPart("rightarm"), 50, "empty", -0.11999997f, -0.04f, 0.32f)
                .translate(this.getPart("rightarmgun"), 50, "empty", 0, 0, -0.84000087f)
                .rotate(this.getPart("rightarmgun"), 50, "empty", 0, 0, -1.1175896e-8f)
                .translate(this.getPart("gun"), 50, "empty", 0.1426365f, 0.011258263f, -0.2889556f)
                .rotate(this.getPart("gun"), 50, "empty", 0, 2.338743f, 0)
                .translate(this.getPart("leftarm"), 50, "empty", -0.38000098f, 0, 0.26000023f)
                .translate(this.getPart("all"), 55, "easeInSine", 0, 0, 0)
                .rotate(this.getPart("all"), 55, "easeInSine", 0, 0, 0)
                .translate(this.getPart("rightarm"), 55, "empty", -0.24000002f, 0.02f, 0.24000005f)
                .translate(this.getPart("rightarmgun"), 55, "empty", 0, 0, -0.6199997f)
                .rotate(this.getPart("rightarmgun"), 55, "empty", 0, 0, -1.1175871e-8f)
                .translate(this.getPart("gun"), 55, "empty", 0.11093645f, 0.03060007f, -0.19432731f)
                .rotate(this.getPart("gun"), 55, "empty", 0, 1.7802372f, 0)
                .translate(this.getPart("leftarm"), 55, "empty", -0.7599996f, 0, 0.20000002f)
                .translate(this.getPart("all"), 58, "easeInSine", 0, 0, 0)
                .rotate(this.getPart("all"), 58, "easeInSine", 0, 0, 0)
                .translate(this.getPart("rightarm"), 58, "empty", -0.13999997f, 0.02f, -0.05999998f)
                .translate(this.getPart("rightarmgun"), 58, "empty", 0, 0, -0.20000002f)
                .rotate(this.getPart("rightarmgun"), 58, "empty", 0, 0, -1.1175871e-8f)
                .translate(this.getPart("gun"), 58, "empty", 0.051202834f, 0, -0.042881846f)
                .rotate(this.getPart("gun"), 58, "empty", 0, 0.55850536f, 0)
                .translate(this.getPart("leftarm"), 58, "empty", -0.28f, 0, 0)
                .translate(this.getPart("all"), 64, "easeInOutSine", 0, 0, 0)
                .rotate(this.getPart("all"), 64, "easeInOutSine", 0, 0, 0)
                .translate(this.getPart("rightarm"), 64, "easeInOutSine", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 64, "easeInOutSine", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 64, "easeInOutSine", 0, 0, 0)
                .translate(this.getPart("gun"), 64, "easeInOutSine", 0, 0, 0)
                .rotate(this.getPart("gun"), 64, "easeInOutSine", 0, 0, 0)
                .translate(this.getPart("leftarm"), 64, "easeInOutSine", 0, 0, 0)
                .end();
        // Keyframes at ticks 20 and 65 take an extra true argument. Between them, rightarmgunpump
        // and leftarm shift at tick 52 and return at 56, and the repeat check in onAnimationTick
        // uses 20, 48 and 55 from this stretch to insert one shell per cycle. After tick 85,
        // bulletlever moves out at 89, 92 and 95, holds until 100 and returns at 110, and every
        // part is at zero at tick 120.
        RELOAD = new RepetitiveAnimation("Reload")
                .translate(this.getPart("rightarm"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgunpump"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 10, "empty", 0.21000004f, 0.09f, -0.08f)
                .rotate(this.getPart("rightarm"), 10, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 10, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 10, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgunpump"), 10, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 10, "empty", 0.22000003f, 0.26000002f, 0.16f)
                .rotate(this.getPart("rightarmgun"), 10, "empty", 0, 0, -0.3839724f)
                .translate(this.getPart("leftarm"), 10, "empty", -0.059999995f, 0.059999995f, 0.11999998f)
                .translate(this.getPart("rightarm"), 20, "empty", 0.5999997f, 0.20000002f, -0.059999995f, true)
                .rotate(this.getPart("rightarm"), 20, "empty", 0, 0.31415927f, 0, true)
                .translate(this.getPart("bulletlever"), 20, "empty", 0, 0, 0, true)
                .rotate(this.getPart("bulletlever"), 20, "empty", 0, 0, 0, true)
                .translate(this.getPart("rightarmgunpump"), 20, "empty", 0, 0, 0, true)
                .translate(this.getPart("rightarmgun"), 20, "empty", 0.21905403f, 0.25888202f, 0.159312f, true)
                .rotate(this.getPart("rightarmgun"), 20, "empty", 0, 0, -0.38232133f, true)
                .translate(this.getPart("leftarm"), 20, "empty", -0.05983026f, 0.05983026f, 0.11966051f, true)
                .translate(this.getPart("rightarm"), 30, "easeInCirc", 0.67999965f, 0.2f, -0.059999995f)
                .rotate(this.getPart("rightarm"), 30, "easeInCirc", 0.10471975f, 0.31415927f, 0)
                .translate(this.getPart("rightarm"), 35, "empty", 0.67999965f, 0.2f, -0.059999995f)
                .rotate(this.getPart("rightarm"), 35, "empty", 0.10471975f, 0.31415927f, 0)
                .translate(this.getPart("rightarm"), 40, "empty", 0.5999997f, 0.20000002f, -0.059999995f)
                .rotate(this.getPart("rightarm"), 40, "empty", 0, 0.31415927f, 0)
                .translate(this.getPart("rightarmgunpump"), 48, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 48, "empty", -0.059354994f, 0.059354994f, 0.11870998f)
                .translate(this.getPart("rightarm"), 50, "empty", 0.5399998f, 0.20000002f, -0.059999995f)
                .translate(this.getPart("rightarmgunpump"), 52, "empty", 0, 0, -0.02f)
                .translate(this.getPart("leftarm"), 52, "empty", -0.059354994f, 0.059354994f, 0.098709986f)
                .translate(this.getPart("rightarm"), 55, "empty", 0.5399998f, 0.20000002f, -0.059999995f)
                .translate(this.getPart("rightarmgunpump"), 56, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 56, "empty", -0.059354994f, 0.059354994f, 0.11870998f)
                .translate(this.getPart("rightarm"), 65, "empty", 0.5399998f, 0.20000002f, -0.16f, true)
                .rotate(this.getPart("rightarm"), 65, "empty", 0, 0.31415927f, 0, true)
                .translate(this.getPart("bulletlever"), 65, "empty", 0, 0, 0, true)
                .rotate(this.getPart("bulletlever"), 65, "empty", 0, 0, 0, true)
                .translate(this.getPart("rightarmgunpump"), 65, "empty", 0, 0, 0, true)
                .translate(this.getPart("rightarmgun"), 65, "empty", 0.21479703f, 0.25385103f, 0.156216f, true)
                .rotate(this.getPart("rightarmgun"), 65, "empty", 0, 0, -0.37489146f, true)
                .translate(this.getPart("leftarm"), 65, "empty", -0.059017677f, 0.059017677f, 0.118035346f, true)
                .translate(this.getPart("rightarm"), 75, "empty", 0.21000004f, 0.09f, -0.08f)
                .rotate(this.getPart("rightarm"), 75, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 85, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarm"), 85, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 85, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 85, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 89, "empty", 0, -0.13599998f, -0.18799996f)
                .translate(this.getPart("bulletlever"), 92, "empty", 0, -0.23799996f, -0.36399984f)
                .translate(this.getPart("rightarmgunpump"), 93, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 93, "empty", -0.057968248f, 0.057968248f, 0.11593649f)
                .translate(this.getPart("rightarm"), 95, "empty", 0, -0.02f, -0.24000004f)
                .rotate(this.getPart("rightarm"), 95, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 95, "empty", 0, -0.31999996f, -0.5199998f)
                .rotate(this.getPart("bulletlever"), 95, "empty", 1.3962643f, 0, -1.8626451e-8f)
                .translate(this.getPart("rightarmgunpump"), 97, "empty", 0, 0, -0.02f)
                .translate(this.getPart("leftarm"), 97, "empty", -0.057968248f, 0.057968248f, 0.09593649f)
                .translate(this.getPart("rightarm"), 100, "empty", 0, -0.02f, -0.24000004f)
                .rotate(this.getPart("rightarm"), 100, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 100, "empty", 0, -0.31999996f, -0.5199998f)
                .rotate(this.getPart("bulletlever"), 100, "empty", 1.3962643f, 0, -1.8626451e-8f)
                .translate(this.getPart("rightarmgunpump"), 101, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 101, "empty", -0.057968248f, 0.057968248f, 0.11593649f)
                .translate(this.getPart("rightarm"), 110, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarm"), 110, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 110, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 110, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 110, "empty", 0.21054004f, 0.24882004f, 0.15312001f)
                .rotate(this.getPart("rightarmgun"), 110, "empty", 0, 0, -0.36746162f)
                .translate(this.getPart("leftarm"), 110, "empty", -0.05742f, 0.05742f, 0.11483999f)
                .translate(this.getPart("rightarm"), 120, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarm"), 120, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 120, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 120, "empty", 0, 0, 0)
                .translate(this.getPart("rightarmgun"), 120, "empty", 0, 0, 0)
                .rotate(this.getPart("rightarmgun"), 120, "empty", 0, 0, 0)
                .translate(this.getPart("leftarm"), 120, "empty", 0, 0, 0)
                .end();
        // The hammer moves at ticks 5 and 10, is halfway back at 20 and home at 30. bulletlever
        // and rightarm reach their offsets at 10, hold until 15 and return at 30, while all shifts
        // at 10 and returns at 30, so every part ends at zero.
        SHOOT = new Animation("Shoot")
                .translate(this.getPart("bulletloader"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("hammer"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("hammer"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 0, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("all"), 0, "empty", 0, 0, 0)
                .translate(this.getPart("hammer"), 5, "empty", 0, -0.13f, -0.12f)
                .rotate(this.getPart("hammer"), 5, "empty", 0.4363325f, 0, 0)
                .translate(this.getPart("bulletloader"), 10, "empty", 0, 0, 0.07999999f)
                .translate(this.getPart("rightarm"), 10, "easeInCirc", 0, -0.04f, -0.26000002f)
                .translate(this.getPart("hammer"), 10, "empty", 0, -0.18f, -0.28f)
                .rotate(this.getPart("hammer"), 10, "empty", 0.872665f, 0, 0)
                .translate(this.getPart("bulletlever"), 10, "easeOutBack", 0, -0.29999998f, -0.22000001f)
                .rotate(this.getPart("bulletlever"), 10, "easeOutBack", 0.97738487f, 0, 0)
                .translate(this.getPart("all"), 10, "empty", 0, 0, -0.07999999f)
                .translate(this.getPart("rightarm"), 15, "empty", 0, -0.04f, -0.26000002f)
                .translate(this.getPart("bulletlever"), 15, "empty", 0, -0.29999998f, -0.22000001f)
                .rotate(this.getPart("bulletlever"), 15, "empty", 0.97738487f, 0, 0)
                .translate(this.getPart("hammer"), 20, "empty", 0, -0.13f, -0.12f)
                .rotate(this.getPart("hammer"), 20, "empty", 0.4363325f, 0, 0)
                .translate(this.getPart("bulletloader"), 30, "empty", 0, 0, 0)
                .translate(this.getPart("rightarm"), 30, "easeInCirc", 0, 0, 0)
                .translate(this.getPart("hammer"), 30, "empty", 0, 0, 0)
                .rotate(this.getPart("hammer"), 30, "empty", 0, 0, 0)
                .translate(this.getPart("bulletlever"), 30, "empty", 0, 0, 0)
                .rotate(this.getPart("bulletlever"), 30, "empty", 0, 0, 0)
                .translate(this.getPart("all"), 30, "empty", 0, 0, 0)
                .end();
    }

    /**
     * Applies the shared transforms first (shot, recoil, breathing, all, aim and sprint), then
     * draws each arm and each gun piece in its own block, and finally draws the muzzle flash under
     * the shared transforms only. The m_85836_ and m_85849_ calls are balanced at seven each, with
     * the outermost pair wrapping the whole method, so a new block needs both calls.
     */
    @Override
    public void render(LocalPlayer player, ItemStack stack, MultiBufferSource buffer, MultiBufferSource.BufferSource impl, PoseStack matrix, int light) {
        matrix.m_85836_();
        // The easeOutExpo curve is what shootAndRecoilTransformation receives to shape the shot
        // motion.
        Easing easing = EasingHandler.INSTANCE.getEasing("easeOutExpo");
        shootAndRecoilTransformation(matrix, easing);
        // The fraction that the cooldowns handler reports for gun at index 0 sets how far the
        // recoil part is applied.
        float shootProgress = client.getCooldownsHandler().getCooldownPercent(gun, 0);
        lerpToTransform("recoil", matrix, shootProgress);
        breath(matrix, 0.01f);
        traslateRotate("all", matrix);
        // The full recoil offset is added on top of the lerped one only when shouldRenderDefault
        // is true.
        if (client.shouldRenderDefault()) {
            traslateRotate("recoil", matrix);
        }
        // Both lerps use progress reported for the stack's m_41720_() result, first toward the aim
        // part and then toward the sprint part.
        lerpToTransform("aim", matrix, client.getAimHandler().getProgress(stack.m_41720_()));
        lerpToTransform("sprint", matrix, client.getSprintHandler().getProgress(stack.m_41720_()));
        // The right arm receives rightarmgun and rightarmgunpump before its own part, so the hand
        // follows the rifle and pump motion keyed in RELOAD and LOOK.
        matrix.m_85836_();
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("rightarmbulletlever", matrix);
        traslateRotate("rightarm", matrix);
        RenderHelper.renderPlayerArm(matrix, buffer, light, 0f, 0f, HumanoidArm.RIGHT);
        matrix.m_85849_();
        matrix.m_85836_();
        // Unlike the right arm, the left arm does not receive rightarmgun, which is why LOOK and
        // RELOAD also key leftarm explicitly whenever they move the rifle.
        traslateRotate("leftarmgun", matrix);
        traslateRotate("leftarm", matrix);
        RenderHelper.renderPlayerArm(matrix, buffer, light, 0f, 0f, HumanoidArm.LEFT);
        matrix.m_85849_();

        // The rifle body takes leftarmgun, rightarmgun, rightarmgunpump and gun, in that order.
        matrix.m_85836_();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        RenderHelper.renderItem(matrix, stack, buffer, light);
        matrix.m_85849_();

        // The hammer, lever and loader blocks each repeat the body's chain up to gun and then add
        // their own part, so each piece moves with the rifle and also on its own. That chain must
        // stay the same as the body's, or the pieces will sit apart from it.
        matrix.m_85836_();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("hammer", matrix);
        RenderHelper.renderSpecial(matrix, stack, buffer, light, "oldguns:special/winchester_model_1894_hammer");
        matrix.m_85849_();

        // Only the lever piece also receives rightarmbulletlever, the same part the right arm
        // gets, placed before gun.
        matrix.m_85836_();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("rightarmbulletlever", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("bulletlever", matrix);
        RenderHelper.renderSpecial(matrix, stack, buffer, light, "oldguns:special/winchester_model_1894_bulletlever");
        matrix.m_85849_();

        matrix.m_85836_();
        traslateRotate("leftarmgun", matrix);
        traslateRotate("rightarmgun", matrix);
        traslateRotate("rightarmgunpump", matrix);
        traslateRotate("gun", matrix);
        traslateRotate("bulletloader", matrix);
        RenderHelper.renderSpecial(matrix, stack, buffer, light, "oldguns:special/winchester_model_1894_bulletloader");
        matrix.m_85849_();

        // This runs after every inner block has closed, so the flash is placed only by the shared
        // transforms.
        muzzleFlash(matrix, impl);

        matrix.m_85849_();
    }

    /**
     * Neither the start nor the end of an animation triggers anything; all timed effects live in
     * onAnimationTick.
     */
    @Override
    public void onAnimationEnd(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    /**
     * Compares tick by exact equality, so an effect fires only when the reported tick lands
     * exactly on the listed value. Because of the else-if chains, at most one effect fires per
     * call for each animation.
     */
    @Override
    public void onAnimationTick(Animation anim, float prevTick, float tick) {
        if (anim == HIT) {
            // The swing sound at tick 33 comes before the hit at 37, which falls while the all
            // part moves back from the pose it held between ticks 30 and 35.
            if (tick == 33) {
                Utils.playSoundOnServer(SoundRegistries.SWING.get());
            } else if (tick == 37) {
                MeleeHelper.hit(client, 7);
            }
        } else if (anim == RELOAD) {
            // Suppose getCycles returns the value set in reload. Then this passes the number of
            // missing rounds: with 3 missing, reload set 2 and 3 is passed here.
            if (isRepTick(20, 48, tick, 55, RELOAD.getCycles() + 1)) {
                Utils.playSoundOnServer(SoundRegistries.WINCHESTERINSERTSHELL.get());
                // One round is added per cycle, paid for by one BigBullet from the slot found below,
                // which is sent to the server to be consumed, as {index, 1}.
                int index = InventoryUtils.getIndexForItem(Minecraft.m_91087_().f_91074_, ItemRegistries.BigBullet.get());
                // When no BigBullet is found the index is -1; quitAnimation then ends the reload
                // and no round is added, even if cycles remain.
                if (index != -1) {
                    // The round is added on the client before the consume message is sent.
                    ReloadUnloadUtils.addBullet();
                    OldGuns.channel.sendToServer(new ConsumeItemMessage(new int[]{index, 1}));
                } else {
                    quitAnimation();
                }
            } else if (tick == RELOAD.getDuration() - 33) {
                // The closing sounds are counted back from getDuration, so they stay on the final
                // lever stroke however many cycles were added. Because the repeat check comes
                // first, a tick that matches both conditions fires only the insert.
                Utils.playSoundOnServer(SoundRegistries.WINCHESTERBOLTFORWARD.get());
            } else if (tick == RELOAD.getDuration() - 18) {
                Utils.playSoundOnServer(SoundRegistries.WINCHESTERBOLTBACK.get());
            }
        } else if (anim == SHOOT) {
            // The sound at tick 8 comes just before the hammer and lever reach their offsets at
            // 10, and the one at 21 comes as the hammer starts back.
            if (tick == 8) {
                Utils.playSoundOnServer(SoundRegistries.WINCHESTERBOLTFORWARD.get());
            } else if (tick == 21) {
                Utils.playSoundOnServer(SoundRegistries.WINCHESTERBOLTBACK.get());
            }
        }
    }

    @Override
    public List<Animation> getAnimations() {
        // List.of rejects null elements with a NullPointerException, so this must not be called
        // before initAnimations has assigned all four fields.
        return List.of(LOOK, HIT, RELOAD, SHOOT);
    }
}
