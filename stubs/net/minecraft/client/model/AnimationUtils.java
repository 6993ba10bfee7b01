// Stand-in, not Minecraft's class: only what is called.
// The crossbow hold: both arms point forward along the head's pitch, the main arm a little
// outward and the other across the body.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationUtils {
	public static void m_102097_(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
		float side = rightHanded ? 1 : -1;
		rightArm.f_104203_ = leftArm.f_104203_ = head.f_104203_ - (float) Math.PI / 2;
		(rightHanded ? rightArm : leftArm).f_104204_ = head.f_104204_ - 0.3f * side;
		(rightHanded ? leftArm : rightArm).f_104204_ = head.f_104204_ + 0.6f * side;
	}
}
