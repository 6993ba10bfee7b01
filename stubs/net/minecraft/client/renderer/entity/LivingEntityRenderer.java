// Stand-in, not Minecraft's class: only what is called.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;

@SuppressWarnings("rawtypes")
public class LivingEntityRenderer {
	protected HumanoidModel f_115290_;

	public LivingEntityRenderer(HumanoidModel model) {
		this.f_115290_ = model;
	}

	public HumanoidModel m_7200_() {
		return f_115290_;
	}
}
