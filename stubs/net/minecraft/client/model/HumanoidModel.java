// Stand-in, not Minecraft's class: only what is called.
// setupAnim leaves the arms at rest and turns the head by the given yaw and pitch.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
	public final ModelPart f_102808_, f_102811_, f_102812_;

	public HumanoidModel(ModelPart root) {
		f_102808_ = root.m_171324_("head");
		f_102811_ = root.m_171324_("right_arm");
		f_102812_ = root.m_171324_("left_arm");
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
		f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
		for(ModelPart arm : new ModelPart[] {f_102811_, f_102812_}) {
			// Minecraft also swings and bobs arms; here zeroed.
			arm.f_104203_ = arm.f_104204_ = arm.f_104205_ = 0;
		}
	}
}
