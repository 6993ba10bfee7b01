/*
 * Extends the player model so that, after the vanilla pose is set, an entity holding a gun with a
 * model gets that gun's arm pose. The model comes from ClientHandler.INSTANCE. For CROSSBOW_HOLD
 * the vanilla crossbow hold is applied first, then handleArmPose adjusts the arms for any pose.
 */
package com.jg.oldguns.client.model.player;

import com.jg.oldguns.client.handler.ClientHandler;
import com.jg.oldguns.client.model.itemmodel.AbstractGunModel;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

// The player model with a held gun's own arm pose laid over the vanilla pose.
public class JgHumanoidModel<T extends LivingEntity> extends PlayerModel<T> {
	public enum ArmPose {
		CROSSBOW_HOLD
	}
	
	public JgHumanoidModel(ModelPart root, boolean slim) {
		super(root, slim);
	}
	
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The vanilla pose runs first, so the gun pose below overwrites it.
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		ItemStack stack = entity.m_21205_();
		AbstractGunModel model = ClientHandler.INSTANCE.getModel(stack.m_41720_());
		if(model != null) {
			ArmPose pose = model.getArmPose(stack);
			if(pose == ArmPose.CROSSBOW_HOLD) {
				AnimationUtils.m_102097_(f_102811_, f_102812_, f_102808_, entity.m_5737_() == HumanoidArm.RIGHT);
			}
			model.handleArmPose(pose, stack, this, entity.m_5737_());
		}
	}
}
